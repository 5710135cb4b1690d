/*
 * Drives a three-tab account screen where a radio group picks between set-password, bind-email and
 * third-party binding fragments, all placed in the same container. On construction every fragment
 * is added hidden in one transaction, then the tab held in checkedId is shown. Each later radio
 * change stores the new id and runs a transaction that hides the fragment last shown and shows the
 * chosen one. The fragments stay alive and keep their state between switches.
 */
package com.lanlalin.indiegame.view.dialog.account;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.bindemail.BindEmailFragment;
import com.lanlalin.indiegame.ui.fragment.setpassword.SetPasswordFragment;
import com.lanlalin.indiegame.bindthirdpart.BindThirdPartFragment;

public class AccountSafeViewModel extends ViewModel {

    /**
     * Starts on the set-password tab, so that fragment is the one shown once initFragments
     * finishes.
     */
    public ObservableField<Integer> checkedId = new ObservableField<>(R.id.rbSetPassword);
    /**
     * Finishes the hosting activity, which also plays its fade-out transition.
     */
    public ReplyCommand closeCommand = new ReplyCommand(() -> this.dialog.finish());
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedChangeCommand = new ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper>((checkDataWrapper) -> {
        selectTab(checkDataWrapper.getCheckedId());
    });

    /**
     * Null until the first showFragment call; after that it holds the fragment last passed to
     * showFragment.
     */
    private TemplateFragment currentFragment;
    private AccountSafeDialog dialog;
    private SetPasswordFragment setPasswordFragment;
    private BindEmailFragment bindEmailFragment;
    private BindThirdPartFragment thirdPartFragment;

    public AccountSafeViewModel(AccountSafeDialog dialog) {
        this.dialog = dialog;
        initFragments();
    }

    private void selectTab(int checkedId) {
        // The id is stored before the switch, so an id matching none of the three cases is still
        // kept but leaves the visible fragment unchanged.
        this.checkedId.set(checkedId);
        TemplateFragment templateFragment = null;
        switch (checkedId){
            case R.id.rbBindEmail:
                templateFragment = bindEmailFragment;
                break;
            case R.id.rbSetPassword:
                templateFragment = setPasswordFragment;
                break;
            case R.id.rbThirdPart:
                templateFragment = thirdPartFragment;
                break;
            default:
                return;
        }

        showFragment(templateFragment);
    }

    private void showFragment(TemplateFragment templateFragment){
        FragmentTransaction transaction = dialog.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);

        if (currentFragment != null){
            transaction.hide(currentFragment);
        }

        transaction.show(templateFragment);
        transaction.commit();

        // Kept so the next switch can hide the previous tab before showing the new one.
        currentFragment = templateFragment ;

    }

    /**
     * Each fragment field is filled once. If the manager already holds a fragment with the same
     * tag, the add is skipped and the held fragment is kept in the field instead.
     */
    private void initFragments(){
        FragmentManager fm = dialog.getSupportFragmentManager();
        Fragment fragment = null;
        // One transaction collects all adds, so the three fragments enter the container together
        // in a single commit.
        FragmentTransaction transaction = fm.beginTransaction();

        if (setPasswordFragment == null) {
            setPasswordFragment = new SetPasswordFragment();
            tag:
            {
                // After the activity is recreated the manager already holds the old fragments, so
                // without this lookup each would be added a second time to flAccountSafe.
                fragment = fm.findFragmentByTag("setPasswordFragment");
                if (fragment != null) {
                    setPasswordFragment = (SetPasswordFragment) fragment;
                    break tag;
                }
                transaction.add(R.id.flAccountSafe, setPasswordFragment, "setPasswordFragment");
                // Added hidden so that only selectTab decides which fragment becomes visible.
                transaction.hide(setPasswordFragment);
            }
        }

        if (bindEmailFragment == null) {
            bindEmailFragment = new BindEmailFragment();
            tag:
            {
                fragment = fm.findFragmentByTag("bindEmailFragment");
                if (fragment != null) {
                    bindEmailFragment = (BindEmailFragment) fragment;
                    break tag;
                }
                transaction.add(R.id.flAccountSafe, bindEmailFragment, "bindEmailFragment");
                transaction.hide(bindEmailFragment);
            }
        }

        if (thirdPartFragment == null) {
            thirdPartFragment = new BindThirdPartFragment();
            tag:
            {
                // This tag differs from the field name; any lookup elsewhere must use
                // bindThirdPartFragment.
                fragment = fm.findFragmentByTag("bindThirdPartFragment");
                if (fragment != null) {
                    thirdPartFragment = (BindThirdPartFragment) fragment;
                    break tag;
                }
                transaction.add(R.id.flAccountSafe, thirdPartFragment, "bindThirdPartFragment");
                transaction.hide(thirdPartFragment);
            }
        }

        transaction.commit();
        // Runs after the add commit is queued, so the show transaction follows the adds; with the
        // default checkedId this shows setPasswordFragment.
        selectTab(checkedId.get());
    }
}
