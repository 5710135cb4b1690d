/*
 * Shows one fragment in a container and hides or removes the previous one in the same transaction,
 * so both changes are committed together.
 */
package com.lanlalin.indiegame.helper;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.app.TemplateFragment;

/**
 * 用于切换多个Fragment
 *
 */
public class FragmentSwitcher {

    /**
     * Switch fragment
     *
     * @param containerViewId Fragment 容器Id
     * @param previousFrag 上一个显示的Fragment
     * @param curFragment 当前需要显示的Fragment
     * @param args 传递参数
     * @param removeFragment 是否需要真正的删除Fragment
     */
    public static void switchFragment(BaseActivity activity, int containerViewId, final TemplateFragment previousFrag,
                               TemplateFragment curFragment, Bundle args, boolean removeFragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (curFragment != null) {

                // A fragment is added only once; later switches only show it. args are applied
                // only on that first add, so arguments passed on later switches to an already
                // added fragment are ignored.
                if (!curFragment.isAdded()) {
                    transaction.add(containerViewId,curFragment);
                    if (args != null) {
                        curFragment.setArguments(args);
                    }
                }
                transaction.show(curFragment);
                if (previousFrag != null) {
                    // Removing tears down the previous fragment; hiding keeps it added, so
                    // switching back later only has to show it.
                    if (removeFragment) {
                        transaction.remove(previousFrag);
                    } else {
                        transaction.hide(previousFrag);
                    }
                }
                // commit() schedules the transaction, so the change appears after this method
                // returns.
                transaction.commit();
            }
        }
    }


}
