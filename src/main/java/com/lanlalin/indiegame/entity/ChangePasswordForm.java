package com.lanlalin.indiegame.entity;

/**
 * Body of the change-password request. Nothing fills it yet, so its fields are not known.
 */
public class ChangePasswordForm {
}
