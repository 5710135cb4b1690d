/*
 * Mutable bean that carries an address and its verification code; each stays null until set, and
 * the setters do no validation.
 */
package com.lanlalin.indiegame.entity;

/**
 * Body of the bind-email request.
 */
public class EmailBindForm {
    private String email;
    private String verifyCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
