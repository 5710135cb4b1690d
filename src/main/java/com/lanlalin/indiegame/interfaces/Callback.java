/*
 * Single-method callback that receives a successful result of type T.
 */
package com.lanlalin.indiegame.interfaces;

public interface Callback<T> {
    void onSuccess(T t);
}
