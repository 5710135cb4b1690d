/*
 * Mutable request bean: the password and its confirmation have getters and setters, while userId
 * is set-only; nothing here checks that the two passwords match, and the boxed Long userId stays
 * null unless set.
 */
package com.lanlalin.indiegame.entity;

/**
 * Body of the set-password request.
 */
public class SetPasswordForm {
    private String password;
    private String confirmPassword;
    private Long userId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
