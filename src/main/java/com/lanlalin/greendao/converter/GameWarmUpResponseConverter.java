/*
 * Saves a GameWarmUpResponse as a Gson JSON string in a database column and parses it back into
 * the object on load.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.GameWarmUpResponse;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GameWarmUpResponseConverter implements PropertyConverter<GameWarmUpResponse, String> {
    @Override
    public GameWarmUpResponse convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            // Null or empty text means nothing was stored, since convertToDatabaseValue writes
            // null for a null object.
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, GameWarmUpResponse.class);
    }

    @Override
    public String convertToDatabaseValue(GameWarmUpResponse entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
