/*
 * Keeps one list of topic entries shared by every register and unregister call, guarded by locking
 * on that list. send picks the path: with a context set it broadcasts and the BroadcastReceiver
 * calls deliver, and without one it calls deliver directly. The many register, send and unregister
 * names are aliases that funnel into add, send(String, MessageParams) and unregister(int).
 * unregister(Context) also drops every entry.
 */
package com.lanlalin.messager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lanlalin.messager.entity.MessageCallback;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The message bus between the app's processes. Receivers are registered under a key (the owner's
 * hashCode) and a topic. Once a process has joined with register(Context), a message sent on a
 * topic goes out as a broadcast limited to the app's own package, and every process that has
 * joined delivers it on its main thread to the receivers of that topic. Before a process joins,
 * a message reaches only its own receivers, at once.
 */
public class MessageBus {

    /**
     * One action serves all topics; the topic and params travel as extras, and deliver picks
     * receivers by topic.
     */
    private static final String ACTION = "com.lanlalin.messager.MESSAGE";

    private static final MessageBus INSTANCE = new MessageBus();

    private final List<Entry> entries = new ArrayList<>();
    /**
     * volatile so that a thread calling send sees a context set or cleared on another thread; null
     * means the process has not joined.
     */
    private volatile Context context;
    /**
     * Registered without a Handler, so onReceive runs on the main thread.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // params arrives as a copy unparcelled from the intent, so receivers in the sending
            // process also get a copy and not the sender's object.
            deliver(intent.getStringExtra("topic"), intent.getParcelableExtra("params"));
        }
    };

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
        context = app;
        // From Android 13 a runtime receiver can be marked not exported; RECEIVER_NOT_EXPORTED
        // keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, new IntentFilter(ACTION));
        }
    }

    public void unregister(Context app) {
        // The null check makes a second call skip unregisterReceiver, which throws for a receiver
        // that is not registered.
        if (context != null) {
            context = null;
            app.unregisterReceiver(receiver);
        }
        synchronized (entries) {
            // Every topic entry is removed as well, not only this process's link to the broadcast.
            entries.clear();
        }
    }

    /**
     * key only groups entries for unregister(int). One key may hold many topics, and the same
     * callback registered twice is delivered twice.
     */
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

    /**
     * Removes every entry with this key, whatever its topic; a key with no entries changes
     * nothing. Removing through the iterator avoids a ConcurrentModificationException.
     */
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
        // Reading the volatile field once keeps the check and the use on the same value even if
        // unregister runs in between.
        Context app = context;
        if (app == null) {
            // Synchronous: receivers run on the sender's thread before send returns.
            deliver(topic, params);
        } else {
            // setPackage limits the broadcast to this package. Once the process has joined, even
            // its own receivers get the message only through the broadcast, later and on the main
            // thread.
            app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName())
                    .putExtra("topic", topic).putExtra("params", params));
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

    /**
     * Entries are only appended, with no check for duplicates.
     */
    private void add(int key, String topic, Object receiver) {
        synchronized (entries) {
            entries.add(new Entry(key, topic, receiver));
        }
    }

    private void deliver(String topic, MessageParams params) {
        // Receivers are copied under the lock and called outside it, so a callback may register or
        // unregister without blocking or changing the list during the loop.
        List<Object> receivers = new ArrayList<>();
        synchronized (entries) {
            for (Entry entry : entries) {
                // A null topic matches no entry.
                if (entry.topic.equals(topic)) {
                    receivers.add(entry.receiver);
                }
            }
        }
        for (Object receiver : receivers) {
            // The public methods add only MessageCallback and MessageReceiver objects, so anything
            // that is not a MessageReceiver is cast to MessageCallback here. Only MessageReceiver
            // gets the params.
            if (receiver instanceof MessageReceiver) {
                ((MessageReceiver) receiver).onCall(params);
            } else {
                ((MessageCallback) receiver).onCall();
            }
        }
    }

    /**
     * One registration: the owner key, the topic and a receiver object of either kind.
     */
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
