/*
 * Persists a FriendPartyStatus as JSON text via Gson and restores it on read. Each call builds its
 * own Gson instance. A null object maps to a null column, and null or empty column text maps back
 * to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.greendao.entity.FriendPartyStatus;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FriendPartyStatusConverter implements PropertyConverter<FriendPartyStatus, String> {
    @Override
    public FriendPartyStatus convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, FriendPartyStatus.class);
    }

    @Override
    public String convertToDatabaseValue(FriendPartyStatus entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
