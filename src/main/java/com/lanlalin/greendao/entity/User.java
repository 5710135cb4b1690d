/*
 * Mutable holder of one account's fields, used both as the service's answer and as the USER row
 * that UserDao writes and reads. UserDao calls the all-fields constructor when it builds a User
 * from a cursor.
 */
package com.lanlalin.greendao.entity;

/**
 * The player's account as the user service returns it (login, device login, profile). Stored by
 * UserDao under the user id.
 */
public class User {
    /**
     * This is a boxed Long because it is the table key. Null means no id yet: an insert lets
     * SQLite pick the row id, and UserDao copies it back here.
     */
    private Long userId;
    private String accessToken;
    private String nickName;
    private String details;
    private int sex;
    private String picUrl;
    private String birthday;
    private String telephone;
    private String email;
    private long diamonds;
    private long gDiamonds;
    private long golds;
    private String expireDate;
    private int vip;
    /**
     * Stored as 1 or 0 in an INTEGER column; any non-zero value reads back as true.
     */
    private boolean hasPassword;

    /**
     * No-argument constructor for code that fills the fields through setters.
     */
    public User() {
    }

    /**
     * Parameter order matches the USER column order, which UserDao's readEntity relies on: the
     * fifth argument is sex from column 4, and the tenth is diamonds from column 9. Swapping two
     * arguments of the same type would still compile but would silently mix up the fields.
     */
    public User(Long userId, String accessToken, String nickName, String details, int sex,
            String picUrl, String birthday, String telephone, String email, long diamonds,
            long gDiamonds, long golds, String expireDate, int vip, boolean hasPassword) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.nickName = nickName;
        this.details = details;
        this.sex = sex;
        this.picUrl = picUrl;
        this.birthday = birthday;
        this.telephone = telephone;
        this.email = email;
        this.diamonds = diamonds;
        this.gDiamonds = gDiamonds;
        this.golds = golds;
        this.expireDate = expireDate;
        this.vip = vip;
        this.hasPassword = hasPassword;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getGDiamonds() {
        return gDiamonds;
    }

    public void setGDiamonds(long gDiamonds) {
        this.gDiamonds = gDiamonds;
    }

    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }
}
