/*
 * Fragment with its own layout and an empty base ViewModel, binding nothing; its only behaviour is
 * one delayed message sent after the view exists.
 */
package com.lanlalin.indiegame.ui.fragment.propaganda;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The splash page of the start screen. Once it has been shown for two seconds it asks the start
 * screen to move on to the update page.
 */
public class PropagandaFragment extends TemplateFragment<ViewModel, ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_propaganda;
    }

    @Override
    protected ViewModel getViewModel() {
        return new ViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // delay runs on RxJava's computation scheduler, so observeOn moves the send back to the
        // main thread; bindUntilEvent stops the stream when the host activity is destroyed, so no
        // message goes out after that, and the cast requires the host to be an
        // ActivityLifecycleProvider.
        Observable.just(true)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(done -> Messenger.getDefault().sendNoMsg("token.change.start.page"));
    }
}
