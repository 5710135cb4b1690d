/*
 * Serializes a list of LimitedTimes into a JSON array string with Gson for storage, and rebuilds
 * the list when the row is read.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.LimitedTimes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LimitedTimesListConverter implements PropertyConverter<List<LimitedTimes>, String> {

    @Override
    public String convertToDatabaseValue(List<LimitedTimes> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    @Override
    public List<LimitedTimes> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            // Missing or empty text gives a new empty ArrayList, so a list saved as null comes
            // back as an empty list.
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, new LimitedTimesListTypeToken(this).getType());
    }
}
