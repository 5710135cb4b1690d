/*
 * Stores an AuthorInfo property in one text column as Gson JSON and rebuilds it on load. A null
 * object is written as null, and null or empty column text reads back as null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.AuthorInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AuthorInfoConverter implements PropertyConverter<AuthorInfo, String> {
    @Override
    public AuthorInfo convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, AuthorInfo.class);
    }

    @Override
    public String convertToDatabaseValue(AuthorInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
