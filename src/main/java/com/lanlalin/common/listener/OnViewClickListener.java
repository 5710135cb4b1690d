package com.lanlalin.common.listener;

/**
 * Click callback of the campaign dialogs.
 */
public interface OnViewClickListener {
    void onClick();
}
