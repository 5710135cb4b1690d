package com.lanlalin.messager.entity;

/**
 * MessageBus receiver for a topic that carries no data.
 */
public interface MessageCallback {
    void onCall();
}
