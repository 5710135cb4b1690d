/*
 * Write-only bean: both fields have setters but no getters, and each stays null until its setter
 * is called.
 */
package com.lanlalin.indiegame.entity;

/**
 * Body of the change-password request.
 */
public class ChangePasswordForm {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
