/*
 * Holds the signed-in user's profile and balances as ObservableFields for data binding, in one
 * shared instance reached through newInstance, which creates it on first call.
 * CenterCache.loadAccount may replace that instance with one parsed from stored JSON via
 * setInstance. updateAccount copies a User into it and persists it through putAccountInfo, which
 * saves JSON only while login is true. logout resets fields to visitor defaults and writes an
 * empty string to storage. Setters write the fields in place, so bound views update without
 * swapping objects.
 */
package com.lanlalin.center.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.lanlalin.center.R;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;

/***
 * AccountInfo 中心，使用单例模式
 */


public class AccountCenter extends BaseObservable {

    private static AccountCenter instance;
    public ObservableField<Long> userId;
    public ObservableField<String> token;
    public ObservableField<String> nickName;
    public ObservableField<String> picUrl;
    public ObservableField<Integer> sex;
    public ObservableField<String> detail;
    public ObservableField<String> birthday;
    public ObservableField<Boolean> login;
    public ObservableField<String> telephone;
    public ObservableField<String> email;
    public ObservableField<Long> diamonds;
    public ObservableField<Long> gDiamonds;
    public ObservableField<Long> golds;
    public ObservableField<String> expireDate;
    public ObservableField<Integer> vip;
    public ObservableField<Boolean> hasPassword;
    public ObservableField<Boolean> hasBinding;
    public ObservableField<Boolean> isFinishSecretQuestion;
    public ObservableField<Integer> authentication;
    public ObservableField<Integer> playCount;
    public ObservableField<String> moreGameText;


    /**
     * Defaults describe a visitor: the nickname and the detail line come from string resources, so
     * BaseApplication's context must be ready before the first construction; expireDate starts
     * null and playCount starts at -1.
     */
    public AccountCenter() {
        this.userId = new ObservableField<>(0L);
        this.token = new ObservableField<>("");
        this.nickName = new ObservableField<>(BaseApplication.getContext().getResources().getString(R.string.more_fragment_visitor));
        this.picUrl = new ObservableField<>("");
        this.sex = new ObservableField<>(0);
        this.detail = new ObservableField<>(BaseApplication.getContext().getResources().getString(R.string.more_fragment_details, BaseApplication.getContext().getResources().getString(R.string.more_fragment_no_details)));
        this.birthday = new ObservableField<>("");
        this.login = new ObservableField<>(false);
        this.telephone = new ObservableField<>("");
        this.email = new ObservableField<>("");
        this.diamonds = new ObservableField<>(0L);
        this.gDiamonds = new ObservableField<>(0L);
        this.golds = new ObservableField<>(0L);
        this.expireDate = new ObservableField<>();
        this.vip = new ObservableField<>(0);
        this.hasPassword = new ObservableField<>(false);
        this.hasBinding = new ObservableField<>(false);
        this.isFinishSecretQuestion = new ObservableField<>(false);
        this.authentication = new ObservableField<>(0);
        this.playCount = new ObservableField<>(-1);
        this.moreGameText = new ObservableField<>("More Game");
    }

    /**
     * 从本地缓存读取AccountInfo
     */
    public static void getAccountInfo() {
        CenterCache.getInstance().loadAccount();
    }

    /**
     * 将AccountInfo 清除
     */
    public static void logout() {

        // Works on the existing instance rather than replacing it, so views bound to these fields
        // see the reset.
        AccountCenter accountCenter = AccountCenter.newInstance();
        accountCenter.setNickName(BaseApplication.getApp().getResources().getString(R.string.more_fragment_visitor));
        accountCenter.setUserId(0L);
        accountCenter.setToken("");
        accountCenter.setDetail("");
        accountCenter.setSex(0);
        accountCenter.setPicUrl("");
        accountCenter.setBirthday("");
        accountCenter.setLogin(false);
        accountCenter.setTelephone("");
        accountCenter.setEmail("");
        accountCenter.setDiamonds(0);
        accountCenter.setGolds(0);
        accountCenter.setExpireDate("");
        accountCenter.setVip(0);
        accountCenter.setHasPassword(false);
        accountCenter.setHasBinding(false);
        accountCenter.setAuthentication(0);

        CenterCache.getInstance().saveAccount("");
    }

    /**
     * Lazily creates the shared instance; after setInstance(null) the next call builds fresh
     * defaults.
     */
    public static AccountCenter newInstance() {
        if (instance == null) {
            instance = new AccountCenter();
        }
        return instance;
    }


    /**
     * Synchronized on the class so concurrent putAccountInfo calls run one at a time; a logged-in
     * account is stored as the Gson JSON of the whole instance, otherwise null is written.
     */
    public static synchronized void putAccountInfo() {

        if (AccountCenter.newInstance().login.get()) {
            Gson gson = new Gson();
            CenterCache.getInstance().saveAccount(gson.toJson(instance));
        } else {
            CenterCache.getInstance().saveAccount(null);
        }
    }

    /**
     * Used by CenterCache.loadAccount to install a deserialized account; views already bound to
     * the old instance's fields keep observing those old field objects.
     */
    public static void setInstance(AccountCenter instance) {
        AccountCenter.instance = instance;
    }

    public static void updateAccount(User user) {

        // Each setter writes into the existing field objects, and login is set true so
        // putAccountInfo saves the JSON rather than null.
        AccountCenter accountCenter = AccountCenter.newInstance();
        accountCenter.setUserId(user.getUserId());
        accountCenter.setToken(user.getAccessToken());

        // Writes back the field's current value, so hasBinding keeps its prior state instead of
        // coming from the User.
        accountCenter.setHasBinding(AccountCenter.newInstance().hasBinding.get());
        accountCenter.setNickName(user.getNickName());
        accountCenter.setDetail(user.getDetails());
        accountCenter.setSex(user.getSex());
        accountCenter.setPicUrl(user.getPicUrl());
        accountCenter.setBirthday(user.getBirthday());
        accountCenter.setLogin(true);
        accountCenter.setTelephone(user.getTelephone());
        accountCenter.setEmail(user.getEmail());
        accountCenter.setDiamonds(user.getDiamonds());
        accountCenter.setGDiamonds(user.getGDiamonds());
        accountCenter.setGolds(user.getGolds());
        accountCenter.setExpireDate(user.getExpireDate());
        accountCenter.setVip(user.getVip());
        accountCenter.setHasPassword(user.getHasPassword());
        // authentication is reset to 0 on every update regardless of the User.
        accountCenter.setAuthentication(0);
        putAccountInfo();
    }

    public String getMoreGameText() {
        return moreGameText.get();
    }

    public Integer getPlayCount() {
        return playCount.get();
    }

    /**
     * Prefixes the given text, e.g. "1024" becomes "ID:1024".
     */
    public String getStingID(String ID) {
        return "ID:" + ID;
    }

    public boolean isPerfectUserInfo(){
        // True only when birthday and picUrl are both non-empty and either detail is non-empty or
        // a per-user flag is set; the flag key is the user ID followed by
        // friend.match.is.perfect.data, e.g. user 42 reads "42friend.match.is.perfect.data",
        // defaulting to false.
        return !TextUtils.isEmpty(birthday.get()) &&
                !TextUtils.isEmpty(picUrl.get()) &&
                (!TextUtils.isEmpty(detail.get())||
                        SharedUtils.getBoolean(BaseApplication.getContext(),
                                newInstance().userId.get()+"friend.match.is.perfect.data", false));
    }

    /**
     * ObservableField.set notifies bound observers only when the new reference differs from the
     * stored one, since it compares with != rather than equals.
     */
    public void setAuthentication(int authentication) {
        this.authentication.set(authentication);
    }

    public void setBirthday(String birthday) {
        this.birthday.set(birthday);
    }

    public void setDetail(String detail) {
        this.detail.set(detail);
    }

    public void setDiamonds(long diamonds) {
        this.diamonds.set(diamonds);
    }

    public void setEmail(String email) {
        this.email.set(email);
    }

    public void setExpireDate(String expireDate) {
        this.expireDate.set(expireDate);
    }

    public void setGDiamonds(long GDiamonds) {
        this.gDiamonds.set(GDiamonds);
    }

    public void setGolds(long golds) {
        this.golds.set(golds);
    }

    public void setHasBinding(boolean hasBinding) {
        this.hasBinding.set(hasBinding);
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword.set(hasPassword);
    }

    public void setIsFinishSecretQuestion(boolean isFinishSecretQuestion) {
        this.isFinishSecretQuestion.set(isFinishSecretQuestion);
    }

    public void setLogin(boolean login) {
        this.login.set(login);
    }

    public void setMoreGameText(String moreGameText) {
        this.moreGameText.set(moreGameText);
    }

    public void setNickName(String nickName) {
        this.nickName.set(nickName);
    }

    public void setPicUrl(String picUrl) {
        this.picUrl.set(picUrl);
    }

    public void setPlayCount(Integer playCount) {
        this.playCount.set(playCount);
    }

    public void setSex(int sex) {
        this.sex.set(sex);
    }

    public void setTelephone(String telephone) {
        this.telephone.set(telephone);
    }

    public void setToken(String token) {
        this.token.set(token);
    }

    public void setUserId(long userId) {
        this.userId.set(userId);
    }

    public void setVip(int vip) {
        this.vip.set(vip);
    }
}
