/*
 * Drives the start screen. On construction it adds a hidden PropagandaFragment, fires every
 * startup request through one StartRequester, registers for "token.change.start.page" and then
 * shows the propaganda fragment. When that message arrives, an UpdateFragment is added hidden and
 * swapped in. currentFragment tracks the visible fragment so that each switch can hide the
 * previous one.
 */
package com.lanlalin.indiegame.view.activity.start;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.update.UpdateFragment;
import com.lanlalin.indiegame.ui.fragment.propaganda.PropagandaFragment;

public class StartViewModel extends ViewModel {
    private StartActivity activity;
    private StartRequester requester;
    private PropagandaFragment propagandaFragment;
    private UpdateFragment checkUpdateFragment;
    private BaseFragment currentFragment;

    public StartViewModel(StartActivity activity) {
        this.activity = activity;
        requester = new StartRequester();
        initPropagandaFragment();
        startRequests();
        registerMessenger();
        switchFragment(propagandaFragment);
    }

    /**
     * Hide and show run in one transaction, so the two fragments change together;
     * commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws once the
     * activity has saved its state.
     */
    private void switchFragment(BaseFragment targetFragment) {
        final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(targetFragment);
        transaction.commitAllowingStateLoss();
        currentFragment = targetFragment;
    }

    private void showCheckUpdateFragment() {
        try {
            // Creating and adding happen only on the first call; later calls do nothing, and the
            // tag lookup keeps a second fragment from being added under "CheckUpdateFragment".
            if (checkUpdateFragment == null) {
                checkUpdateFragment = new UpdateFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                if (fragmentManager.findFragmentByTag("CheckUpdateFragment") == null && !checkUpdateFragment.isAdded()) {
                    fragmentTransaction.add(R.id.rlStart, checkUpdateFragment, "CheckUpdateFragment");
                    fragmentTransaction.hide(checkUpdateFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void startRequests() {
        // All seven calls go out back to back without waiting on each other; autoLogin gets no
        // ResultCallback, so its outcome is visible only through AppInfoCenter and AccountCenter.
        requester.autoLogin(activity, null, false);
        requester.fetchSubPackConfig(activity);
        requester.fetchAppConfig(activity);
        requester.fetchAdsCdConfig(activity);
        requester.fetchResCheck(activity);
        requester.fetchLatestVersion(activity);
        requester.countDaily(activity);
    }

    private void initPropagandaFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (propagandaFragment == null) {
            propagandaFragment = new PropagandaFragment();

            if (fragmentManager.findFragmentByTag("PropagandaFragment") == null) {
                fragmentTransaction.add(R.id.rlStart, propagandaFragment, "PropagandaFragment");
                fragmentTransaction.hide(propagandaFragment);
            }
        }
        // A plain commit, unlike the other transactions in this class, so it throws if the
        // activity state has already been saved.
        fragmentTransaction.commit();
    }

    // ========== Messenger Methods ==========

    private void registerMessenger() {
        // The handler takes no payload; it first makes sure the update fragment exists, then shows
        // it and hides the current one.
        Messenger.getDefault().register(this, "token.change.start.page", () -> {
            showCheckUpdateFragment();
            switchFragment(checkUpdateFragment);
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in registerMessenger, so the handler no longer runs after
        // this view model is destroyed.
        Messenger.getDefault().unregister(this);
    }

}
