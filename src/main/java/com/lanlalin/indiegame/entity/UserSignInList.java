/*
 * One day's entry in the sign-in list: server id, status, special flag and its rewards, plus an
 * isSelect flag. It does not extend BaseObservable, so changing isSelect does not by itself
 * refresh any view.
 */
package com.lanlalin.indiegame.entity;

import java.util.List;

public class UserSignInList {

    private int signInId;
    private int status;
    private int isSpecial;
    private List<SignInReward> rewards;
    private boolean isSelect;

    public int getIsSpecial() {
        return isSpecial;
    }

    public List<SignInReward> getRewards() {
        return rewards;
    }

    public int getSignInId() {
        return signInId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public void setRewards(List<SignInReward> rewards) {
        this.rewards = rewards;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSignInId(int signInId) {
        this.signInId = signInId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
