/*
 * Shows the update screen: it inflates fragment_refresh_data, builds UpdateViewModel from the host
 * activity and binds the two together.
 */
package com.lanlalin.indiegame.update;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.UpdateFragmentBinding;

public class UpdateFragment extends TemplateFragment<UpdateViewModel, UpdateFragmentBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_data;
    }

    @Override
    protected UpdateViewModel getViewModel() {
        return new UpdateViewModel(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only the first, so each return to this page counts as another
        // entry.
        ReportDataAdapter.onEvent(context,"enter_update_page");
    }

    @Override
    protected void bindViewModel(UpdateFragmentBinding binding, UpdateViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
