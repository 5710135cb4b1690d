/*
 * Persists UserGameCareerTotalData as one JSON text column. convertToDatabaseValue serializes it
 * with a fresh Gson, and convertToEntityProperty parses the text back into the class. Null objects
 * and null or empty text both map to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.UserGameCareerTotalData;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserGameCareerTotalDataConverter implements PropertyConverter<UserGameCareerTotalData, String> {
    @Override
    public UserGameCareerTotalData convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, UserGameCareerTotalData.class);
    }

    @Override
    public String convertToDatabaseValue(UserGameCareerTotalData entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
