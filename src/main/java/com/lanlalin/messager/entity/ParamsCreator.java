/*
 * Rebuilds MessageParams from a Parcel through its Parcel constructor, and makes MessageParams
 * arrays of a given size for Parcelable unmarshalling.
 */
package com.lanlalin.messager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of MessageParams.
 */
class ParamsCreator implements Parcelable.Creator<MessageParams> {
    @Override
    public MessageParams createFromParcel(Parcel in) {
        return new MessageParams(in);
    }

    @Override
    public MessageParams[] newArray(int size) {
        return new MessageParams[size];
    }
}
