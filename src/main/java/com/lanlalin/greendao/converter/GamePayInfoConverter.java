/*
 * Keeps a GamePayInfo in one text column as Gson JSON and parses it back when the entity is
 * loaded. A null object becomes a null column, and null or empty text becomes a null object again.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.GamePayInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GamePayInfoConverter implements PropertyConverter<GamePayInfo, String> {

    @Override
    public GamePayInfo convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, GamePayInfo.class);
    }

    @Override
    public String convertToDatabaseValue(GamePayInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
