package com.lanlalin.messager.entity;

/**
 * MessageBus receiver for a topic that carries MessageParams.
 */
public interface MessageReceiver {
    void onCall(MessageParams params);
}
