/*
 * Plain holder for one reward's name and picture string, kept in UserSignInList's rewards list; it
 * has no logic and sends no change notification.
 */
package com.lanlalin.indiegame.entity;

public class SignInReward {
    private String rewardName;
    private String rewardPic;

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardPic() {
        return rewardPic;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardPic(String rewardPic) {
        this.rewardPic = rewardPic;
    }
}
