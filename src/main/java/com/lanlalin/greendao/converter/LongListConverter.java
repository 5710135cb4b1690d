/*
 * Stores a List<Long> as Gson JSON text, for example the values 3 and 7 as [3,7]. It parses that
 * text back using the type captured by LongListTypeToken.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongListConverter implements PropertyConverter<List<Long>, String> {
    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            // Empty or null text yields null rather than an empty list, so callers must check for
            // null.
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new LongListTypeToken(this).getType());
    }
}
