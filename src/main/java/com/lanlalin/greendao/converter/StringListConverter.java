/*
 * Maps a List<String> to a Gson JSON array string, such as ["a","b"], and back again through
 * StringListTypeToken. A null list is written as null, and null or empty text reads as null, not
 * as an empty list.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new StringListTypeToken(this).getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
