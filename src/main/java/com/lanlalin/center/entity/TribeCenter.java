/*
 * Holds the current user's tribe data as observable fields, so data-bound views refresh when a
 * setter changes a value. newInstance lazily creates one shared object. updateBaseInfo,
 * updateDetailInfo and logout all write through that shared object: the first two push in fresh
 * data and logout returns every field to its starting value. Two helpers format text for display:
 * the name with a localized tab label, and a current/max count.
 */
package com.lanlalin.center.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

import rx.functions.Action0;

/**
 * Tribe basic data manager class
 */

public class TribeCenter extends BaseObservable {
    /**
     * Each field starts at zero or empty, the same values logout restores, so a cleared object
     * looks like a fresh one.
     */
    public ObservableField<Long> tribeClanId = new ObservableField<Long>(0L);
    public ObservableField<Integer> tribeRole = new ObservableField<>(0);
    public ObservableField<Long> tribeGolds = new ObservableField<>(0L);
    public ObservableField<String> tribeName = new ObservableField<>("");
    public ObservableField<String> tribeHead = new ObservableField<>("");
    public ObservableField<Integer> tribeLevel= new ObservableField<>(0);
    public ObservableField<Integer> verification= new ObservableField<>(0);
    public ObservableField<Long> experience = new ObservableField<Long>(0L);
    public ObservableField<Integer> currentCount = new ObservableField<>(0);
    public ObservableField<Integer> maxCount = new ObservableField<>(0);

    /**
     * Shared object created by newInstance; the update and logout methods write to it rather than
     * to this.
     */
    private static TribeCenter instance;
    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static TribeCenter newInstance() {
        if(instance == null) {
            instance = new TribeCenter();
        }
        return instance;
    }


    /**
     * Current user role (elder or ordinary member)
     */
    public void setTribeRole(int role) {
        tribeRole.set(role);
    }

    /**
     * Tribe ID
     */
    public void setTribeClanId(long tribeId) {
        tribeClanId.set(tribeId);
    }


    /**
     * Current stock of tribe
     */
    public void setTribeGolds(long golds) {
        tribeGolds.set(golds);
    }

    public void setTribeLevel(int tribeLevel) {
        this.tribeLevel.set(tribeLevel);
    }

    public void setTribeHead(String tribeHead) {
        this.tribeHead.set(tribeHead);
    }

    public void setTribeName(String tribeName) {
        this.tribeName.set(tribeName);
    }

    public void setExperience(long experience) {
        this.experience.set(experience);
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount.set(currentCount);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount.set(maxCount);
    }

    public void setVerification(int verification) {
        this.verification.set(verification);
    }

    public String getTribeNameText() {
        // Appends the localized tab label in parentheses, so name Foo gives Foo(label text); it
        // needs the application context from BaseApplication.
        return tribeName.get() + "(" + BaseApplication.getContext().getString(R.string.tribe_tab_name) + ")";
    }

    /**
     * Calculation format: current/max value
     */
    public static String getCurrentTotalCount(int currentCount, int maxCount) {
        // Static and reads no field: current 3 and max 50 give "3/50".
        return currentCount + "/" + maxCount;
    }

    /**
     * Updates the shared instance's base info, then runs the callback if given
     */
    public void updateBaseInfo(String tribeName, String isoCode, int level, int verification, Action0 onSuccess) {
        // Writes through instance, not this, so the shared object changes whichever object the
        // call came from; the ISO code lands in tribeHead.
        instance.setTribeName(tribeName);
        instance.setTribeHead(isoCode);
        instance.setTribeLevel(level);
        instance.setVerification(verification);
        // A null callback is skipped; otherwise it runs only after all four fields are set, so it
        // sees the new values.
        if(onSuccess != null) {
            onSuccess.call();
        }
    }

    public void updateDetailInfo(TribeDetail tribeDetail) {
        // Copies name, head, level, verification, experience and both counts; clan ID, role and
        // golds keep their current values.
        instance.setTribeName(tribeDetail.getName());
        instance.setTribeHead(tribeDetail.getHeadPic());
        instance.setTribeLevel(tribeDetail.getLevel());
        instance.setVerification(tribeDetail.getFreeVerify());
        instance.setExperience(tribeDetail.getLongExperience());
        instance.setCurrentCount(tribeDetail.getCurrentCount());
        instance.setMaxCount(tribeDetail.getMaxCount());
    }

    /**
     * Log out
     */
    public void logout() {
        // Resets all ten fields to their initial values; tribeGolds gets int 0 widened to long.
        instance.setTribeClanId(0L);
        instance.setTribeRole(0);
        instance.setTribeGolds(0);
        instance.setTribeName("");
        instance.setTribeHead("");
        instance.setTribeLevel(0);
        instance.setVerification(0);
        instance.setExperience(0);
        instance.setCurrentCount(0);
        instance.setMaxCount(0);
    }
}
