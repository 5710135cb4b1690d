/*
 * Converts a BannerEntity list into a JSON array string for its database column with Gson, and
 * parses it back when the row is read.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BannerEntityListConverter implements PropertyConverter<List<BannerEntity>, String> {

    @Override
    public String convertToDatabaseValue(List<BannerEntity> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    @Override
    public List<BannerEntity> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            // Null or empty column text loads as an empty mutable list, not null, so a list saved
            // as null comes back empty.
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new com.lanlalin.greendao.converter.BannerEntityListTypeToken(this).getType());
    }
}
