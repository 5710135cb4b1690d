/*
 * Switches the more-games screen between four tabs of game lists, each a MoreGameModeFragment
 * created on first use and kept for later switches. A radio-group change calls switchGameType,
 * which records the checked id, builds arguments naming game type 0 to 3, and hands the old and
 * new fragments to FragmentSwitcher. The constructor runs the same switch for the first tab, and
 * closeCommand finishes the activity.
 */
package com.lanlalin.indiegame.view.activity.moregame;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.FragmentSwitcher;
import com.lanlalin.indiegame.moregame.MoreGameModeFragment;

public class MoreGameViewModel extends ViewModel {
    private MoreGameActivity activity;
    private MoreGameModeFragment allGameFragment;
    private MoreGameModeFragment pvpGameFragment;
    private MoreGameModeFragment operatingGameFragment;
    private MoreGameModeFragment riskGameFragment;

    /**
     * The fragment last handed to FragmentSwitcher; it is null until the first switch, which the
     * constructor makes.
     */
    private MoreGameModeFragment currentGameFragment;

    /**
     * Holds the checked radio id. It starts at 0, which no generated view id equals, so the
     * constructor's first switch is not skipped.
     */
    public ObservableField<Integer> selectedGameType = new ObservableField<>(0);
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> onCheckedChanged = new ReplyCommand<>(checkedDataWrapper -> {
        int checkedId = checkedDataWrapper.getCheckedId();
        switchGameType(checkedId);
    });
    public ReplyCommand closeCommand = new ReplyCommand(() -> finishActivity());

    public MoreGameViewModel(MoreGameActivity activity) {
        this.activity = activity;
        selectDefaultTab();
    }

    private void switchGameType(int checkedId) {
        if (checkedId == selectedGameType.get()) {
            return;
        }
        // Set before the switch, so an id with no matching case is still recorded while the shown
        // fragment stays the same.
        selectedGameType.set(checkedId);

        Bundle bundle = new Bundle();
        // Every tab gets the same mode; only "all.game.type" differs, from 0 for rbAllGame to 3
        // for rbRiskGame.
        bundle.putString("all.game.mode", "onlineTime");

        switch (checkedId) {
            case R.id.rbAllGame:
                if (allGameFragment == null) {
                    allGameFragment = new MoreGameModeFragment();
                }
                bundle.putInt("all.game.type", 0);
                FragmentSwitcher.switchFragment(activity, R.id.rlGameType, currentGameFragment, allGameFragment, bundle, false);
                currentGameFragment = allGameFragment;
                break;
            case R.id.rbPvpGame:
                if (pvpGameFragment == null) {
                    pvpGameFragment = new MoreGameModeFragment();
                }
                bundle.putInt("all.game.type", 1);
                FragmentSwitcher.switchFragment(activity, R.id.rlGameType, currentGameFragment, pvpGameFragment, bundle, false);
                currentGameFragment = pvpGameFragment;
                break;
            case R.id.rbOperatingGame:
                if (operatingGameFragment == null) {
                    operatingGameFragment = new MoreGameModeFragment();
                }
                bundle.putInt("all.game.type", 2);
                FragmentSwitcher.switchFragment(activity, R.id.rlGameType, currentGameFragment, operatingGameFragment, bundle, false);
                currentGameFragment = operatingGameFragment;
                break;
            case R.id.rbRiskGame:
                if (riskGameFragment == null) {
                    riskGameFragment = new MoreGameModeFragment();
                }
                bundle.putInt("all.game.type", 3);
                FragmentSwitcher.switchFragment(activity, R.id.rlGameType, currentGameFragment, riskGameFragment, bundle, false);
                currentGameFragment = riskGameFragment;
                break;
            default:
                break;
        }

    }

    private void selectDefaultTab() {
        switchGameType(R.id.rbAllGame);
    }

    private void finishActivity() {
        // Skips the call when there is no activity or a finish is already under way.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

}
