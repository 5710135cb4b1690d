/*
 * Carries the fields sent to log in or register an account. The Context constructor prefills
 * device identity, meaning imei from a stored or newly created UUID, the OS release and a
 * model-based device ID, while password, platform, appType and uid are left to setters.
 */
package com.lanlalin.center.entity;

import android.content.Context;
import android.os.Build;

import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;

public class LoginRegisterAccountForm {
    /**
     * An int flag, 0 unless a constructor or setNeedReward sets it; isNeedReward returns it as is.
     */
    private int needReward =0;

    /**
     * The no-argument constructor leaves every device field null and needReward at 0.
     */
    public LoginRegisterAccountForm(){}
    public LoginRegisterAccountForm(int needReward){
        this.needReward = needReward;
    }

    private String appType;
    private String confirmPassword;
    private String deviceId;
    private String imei;
    private String os;
    private String password;
    private String platform;
    private String uid;

    public LoginRegisterAccountForm(Context context){
        String uuid = CommonHelper.getUUId(context);
        // Fallback order: when no UUID exists yet, one is created; a non-empty UUID is used
        // directly; an empty one is replaced by the string stored under app.visitor.uuid.
        if (uuid == null){
            uuid = CommonHelper.createUUId(context);
            setImei(uuid);
        }else if (!"".equals(uuid)){
            setImei(uuid);
        }else{
            uuid = SharedUtils.getString(context,"app.visitor.uuid");
            setImei(uuid);
        }
        setOs(android.os.Build.VERSION.RELEASE);
        // The model string is prefixed, so a model named X yields "Android:X".
        setDeviceId("Android:"+ Build.MODEL);
    }

    public String getAppType() {
        return appType;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getOs() {
        return os;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }


    public String getUid() {
        return uid;
    }

    public int isNeedReward() {
        return needReward;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNeedReward(int needReward) {
        this.needReward = needReward;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
