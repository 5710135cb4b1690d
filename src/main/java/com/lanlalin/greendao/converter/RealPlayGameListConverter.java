/*
 * Writes a RealPlayGame list to its column as a Gson JSON array, and rebuilds it with the element
 * type captured by RealPlayGameListTypeToken.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.RealPlayGame;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RealPlayGameListConverter implements PropertyConverter<List<RealPlayGame>, String> {
    @Override
    public String convertToDatabaseValue(List<RealPlayGame> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    @Override
    public List<RealPlayGame> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            // Null or empty text reads as a new empty list, so an entity saved with a null list
            // loads with an empty one.
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new RealPlayGameListTypeToken(this).getType());
    }
}
