/*
 * Single-method listener called when a dialog is cancelled.
 */
package com.lanlalin.indiegame.interfaces;

public interface DialogCallback {
    void onCancel();
}
