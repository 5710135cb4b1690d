/*
 * Build-time flags; isChina simply mirrors isChinaDefault, which is false.
 */
package com.lanlalin.indiegame;

public final class AppFlags {
    public static final Boolean isChinaDefault = false;
    public static final Boolean isChina = isChinaDefault;

}
