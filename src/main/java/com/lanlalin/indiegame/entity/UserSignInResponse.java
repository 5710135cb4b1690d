/*
 * Observable sign-in state holding the remaining time, a status flag and the per-day entry list.
 * Status changes are the only ones that notify observers, and getSignInStatusText maps the flag to
 * display text read from the application context.
 */
package com.lanlalin.indiegame.entity;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.List;

public class UserSignInResponse extends BaseObservable {
    private long remainingTime;
    /**
     * 0 maps to the sign_in_get string in getSignInStatusText, and any other value maps to
     * sign_in_has_get.
     */
    private int signInStatus;
    private List<UserSignInList> userSignInList;


    public long getRemainingTime() {
        return remainingTime;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public String getSignInStatusText() {
        return signInStatus == 0 ? BaseApplication.getContext().getString(R.string.sign_in_get) : BaseApplication.getContext().getString(R.string.sign_in_has_get);
    }

    public List<UserSignInList> getUserSignInList() {
        return userSignInList;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSignInStatus(int signInStatus) {
        // This is the only setter that notifies, so it also refreshes bindings on the derived
        // status text. Setting remainingTime or the list alone shows nothing until some
        // notification runs.
        this.signInStatus = signInStatus;
        notifyChange();
    }

    public void setUserSignInList(List<UserSignInList> userSignInList) {
        this.userSignInList = userSignInList;
    }
}
