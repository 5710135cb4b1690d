/*
 * Plain member record whose numeric role code drives both a display color and a localized role
 * label, read from app resources through BaseApplication.
 */
package com.lanlalin.center.entity;

import com.lanlalin.center.R;
import com.lanlalin.common.base.app.BaseApplication;

/**
 * Tribe member information
 */

public class TribeClanMembersBean {
    private String headPic;
    private int role;// 20 chief, 10 elder, otherwise member
    private int userId;

    public int getColor() {
        // Only role 20 gets opaque green (ARGB 0xff00ff00); every other role, elders included,
        // gets opaque red.
        if (role == 20) {
            return 0xff00ff00;
        } else {
            return 0xffff0000;
        }
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getStringRole() {
        // Maps 20 to chief, 10 to elder, and any other value, including the default 0, to the
        // member string.
        if (role == 20) {
            return BaseApplication.getContext().getString(R.string.tribe_chief);
        } else if (role == 10) {
            return BaseApplication.getContext().getString(R.string.tribe_elder);
        } else {
            return BaseApplication.getContext().getString(R.string.tribe_member);
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
