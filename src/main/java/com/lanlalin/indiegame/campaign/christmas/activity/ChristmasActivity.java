/*
 * Hosts the Christmas campaign screen. It gives the HideNavigationActivity base its layout id, a
 * new ChristmasViewModel built with this activity and the step that binds that view model, then
 * reports the act_showtime event.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.os.Bundle;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChristmasActivityBinding2;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;

public class ChristmasActivity extends HideNavigationActivity<ChristmasViewModel,ChristmasActivityBinding2> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_christmas;
    }

    @Override
    protected ChristmasViewModel getViewModel() {
        return new ChristmasViewModel(this);
    }

    @Override
    protected void bindViewModel(ChristmasActivityBinding2 binding, ChristmasViewModel viewModel) {
        binding.setActivity(viewModel);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported after super.onCreate, so the base setup has already run.
        ReportDataAdapter.onEvent(this,"act_showtime");
    }
}
