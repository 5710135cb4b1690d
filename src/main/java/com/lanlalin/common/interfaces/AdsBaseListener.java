package com.lanlalin.common.interfaces;

/**
 * Common type of the ad listeners.
 */
public interface AdsBaseListener {
}
