/*
 * Parcelable message parameters: four public header fields (kind, flags, size, label) plus a
 * Bundle of keyed values, filled through the put methods and read back through typed getters. The
 * put methods create the Bundle when it is null, so an instance rebuilt from a parcel that carried
 * no Bundle can still take values. A Parcel round-trip relies on the constructor reading fields in
 * exactly the order writeToParcel writes them.
 */
package com.lanlalin.messager.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 消息的参数
 */

public class MessageParams implements Parcelable{

    //消息类型
    public int kind;

    //方式
    public int flags;

    //附带的数据大小
    public int size;

    //描述
    public String label;

    //包含的数据
    private Bundle bundle;

    /**
     * Reads in the same order writeToParcel writes: kind, flags, size, label, bundle. Adding or
     * reordering a field in one method without the other shifts every later value.
     */
    protected MessageParams(Parcel in) {
        kind = in.readInt();
        flags = in.readInt();
        size = in.readInt();
        label = in.readString();
        bundle = in.readBundle();
    }

    public int getInt(String key, int defaultValue) {
        return bundle != null ? bundle.getInt(key, defaultValue) : 0;
    }

    public long getLong(String key, long defaultValue) {
        return bundle != null ? bundle.getLong(key, defaultValue) : 0L;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Serializable getSerializable(String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public String getString(String key, String defaultValue) {
        return bundle != null ? bundle.getString(key, defaultValue) : "";
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putInt(String name, int value) {
        if (bundle == null) bundle = new Bundle();
        bundle.putInt(name, value);
    }

    public void putLong(String name, long value) {
        if (bundle == null) bundle = new Bundle();
        bundle.putLong(name, value);
    }

    public void putString(String name, String value) {
        if (bundle == null) bundle = new Bundle();
        bundle.putString(name, value);
    }

    public void putSerializable(String name, Serializable value) {
        if (bundle == null) bundle = new Bundle();
        bundle.putSerializable(name, value);
    }

    public boolean getBoolean(String name, boolean deft) {
        return bundle != null ? bundle.getBoolean(name, deft) : false;
    }

    /**
     * Starts with an empty Bundle, so getters on a new instance return stored values or their
     * given defaults rather than the null-bundle fallbacks.
     */
    public MessageParams() {
        bundle = new Bundle();
    }

    public static final Creator<MessageParams> CREATOR = new ParamsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        // this.flags is the field; the bare flags parameter holds the Parcelable write flags and
        // is not stored.
        dest.writeInt(this.flags);
        dest.writeInt(size);
        dest.writeString(label);
        dest.writeBundle(bundle);
    }
}
