/*
 * Landscape host page. The caller puts a Fragment class under FRAGMENT_NAME_KEY, an optional
 * argument bundle under FRAGMENT_PARAMS_KEY and a title under LEFT_TEXT_KEY. bindViewModel shows
 * the title, wires the back button to finish and adds the fragment. Its view model is a plain
 * ViewModel that adds nothing.
 */
package com.lanlalin.indiegame.view.activity.base;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * Landscape page that hosts one fragment, named by class in the intent, under a bar with a back
 * button and the caller's label.
 */
public class TemplateLandActivity extends HideNavigationActivity<ViewModel, ViewDataBinding> {
    public static final String FRAGMENT_NAME_KEY = "fragment.name";
    public static final String FRAGMENT_PARAMS_KEY = "fragment.params";
    public static final String LEFT_TEXT_KEY = "left.text";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template_land;
    }

    @Override
    protected ViewModel getViewModel() {
        return new ViewModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((TextView) findViewById(R.id.tvTemplateTitle)).setText(getIntent().getStringExtra(LEFT_TEXT_KEY));
        findViewById(R.id.ibTemplateLeft).setOnClickListener(view -> finish());
        // After a re-creation the fragment manager restores the fragment already in the container,
        // so adding only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.flTemplateContainer) == null) {
            // The extra must be a Class object put in as a Serializable; the unchecked cast
            // depends on that.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flTemplateContainer, (Class<? extends Fragment>) getIntent().getSerializableExtra(FRAGMENT_NAME_KEY),
                            getIntent().getBundleExtra(FRAGMENT_PARAMS_KEY))
                    .commit();
        }
    }

    @Override
    public void finish() {
        // The fade is set right after super.finish(), so it replaces the default exit transition
        // for every finish() call, including the back button's.
        super.finish();
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
    }
}
