/*
 * Base for full-screen pages. Subclasses supply a layout id, a view model and a binding step, and
 * onCreate runs them in that order once data binding has inflated the layout. The system bars are
 * hidden on create and again whenever the window regains focus. Resume, pause and destroy are
 * forwarded to the view model.
 */
package com.lanlalin.indiegame.view.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Full-screen activity without the navigation bar. It binds its layout to the view model it builds
 * once in onCreate, and passes its lifecycle on to that view model.
 */
public abstract class HideNavigationActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity {
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    protected abstract void bindViewModel(B binding, VM viewModel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B binding = DataBindingUtil.setContentView(this, getLayoutId());
        hideNavigationBar();
        // viewModel is assigned only here, so onResume, onPause and onDestroy depend on onCreate
        // having run first; getViewModel is called once per onCreate.
        viewModel = getViewModel();
        bindViewModel(binding, viewModel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus comes back, for example after a dialog closes, the flags are applied again so
        // the bars stay hidden.
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    private void hideNavigationBar() {
        // With IMMERSIVE_STICKY a swipe shows the bars for a moment without clearing the hide
        // flags. The LAYOUT flags lay content out as if the bars were absent, so it does not shift
        // when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
