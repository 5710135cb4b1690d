package com.lanlalin.messager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanlalin.messager.entity.MessageCallback;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One in-process message bus. Receivers are registered under a key (the owner's hashCode) and a
 * topic; a message sent on a topic reaches every receiver of that topic. Once the app has joined
 * with register(Context), a message sent from another thread is delivered on the main thread; one
 * sent from the main thread is delivered before send returns.
 */
public class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    private final List<Entry> entries = new ArrayList<>();
    private volatile Handler mainHandler;

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public static MessageBus get() {
        return INSTANCE;
    }

    public static MessageBus getDefault() {
        return INSTANCE;
    }

    public void register(Context app) {
        mainHandler = new Handler(app.getMainLooper());
    }

    public void unregister(Context app) {
        mainHandler = null;
        synchronized (entries) {
            entries.clear();
        }
    }

    public void register(int key, String topic, MessageCallback callback) {
        add(key, topic, callback);
    }

    public void register(int key, String topic, MessageReceiver receiver) {
        add(key, topic, receiver);
    }

    public void registerMsg(int key, String topic, MessageCallback callback) {
        add(key, topic, callback);
    }

    public void registerMsg(int key, String topic, MessageReceiver receiver) {
        add(key, topic, receiver);
    }

    public void registerReceiver(int key, String topic, MessageCallback callback) {
        add(key, topic, callback);
    }

    public void unregister(int key) {
        synchronized (entries) {
            for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
                if (it.next().key == key) {
                    it.remove();
                }
            }
        }
    }

    public void unRegisterMsg(int key) {
        unregister(key);
    }

    public void unregisterReceiver(int key) {
        unregister(key);
    }

    public void send(String topic) {
        send(topic, new MessageParams());
    }

    public void send(String topic, MessageParams params) {
        Handler handler = mainHandler;
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            deliver(topic, params);
        } else {
            handler.post(() -> deliver(topic, params));
        }
    }

    public void sendMessage(String topic) {
        send(topic);
    }

    public void sendMessage(String topic, MessageParams params) {
        send(topic, params);
    }

    public void sendMsg(String topic) {
        send(topic);
    }

    public void sendMsg(String topic, MessageParams params) {
        send(topic, params);
    }

    public void sendEmpty(String topic) {
        send(topic);
    }

    private void add(int key, String topic, Object receiver) {
        synchronized (entries) {
            entries.add(new Entry(key, topic, receiver));
        }
    }

    private void deliver(String topic, MessageParams params) {
        List<Object> receivers = new ArrayList<>();
        synchronized (entries) {
            for (Entry entry : entries) {
                if (entry.topic.equals(topic)) {
                    receivers.add(entry.receiver);
                }
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof MessageReceiver) {
                ((MessageReceiver) receiver).onCall(params);
            } else {
                ((MessageCallback) receiver).onCall();
            }
        }
    }

    private static final class Entry {
        final int key;
        final String topic;
        final Object receiver;

        Entry(int key, String topic, Object receiver) {
            this.key = key;
            this.topic = topic;
            this.receiver = receiver;
        }
    }
}
