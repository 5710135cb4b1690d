/*
 * Keeps one list of registrations shared by every sender and receiver, and guards it with a lock
 * on the list itself. add, unregister and find each take that lock. find copies the matching
 * registrations, so the actions run outside the lock, and an action that registers or unregisters
 * while a message is being delivered does not disturb the loop. A receiver should call unregister
 * when it is done, because the list holds the recipient and its actions until then.
 */
package com.lanlalin.common.messenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * In-process messenger between view models. A receiver registers actions under a token:
 * sendNoMsg(token) runs the Action0 ones, send(message, token) runs the Action1 ones whose class
 * the message is an instance of. Delivery is synchronous, on the sender's thread.
 */
public class Messenger {

    /**
     * One process-wide instance: every caller of getDefault shares the same registrations.
     */
    private static final Messenger DEFAULT = new Messenger();

    /**
     * Each access synchronizes on this list.
     */
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, String token, Action0 action) {
        add(new Registration(recipient, token, null, action));
    }

    public <T> void register(Object recipient, String token, Class<T> tClass, Action1<T> action) {
        add(new Registration(recipient, token, tClass, action));
    }

    public void unregister(Object recipient) {
        synchronized (registrations) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                // Compares by identity, and drops every registration of the recipient under all
                // tokens.
                if (it.next().recipient == recipient) {
                    it.remove();
                }
            }
        }
    }

    public void sendNoMsg(String token) {
        for (Registration registration : find(token)) {
            // Action0 registrations are the ones stored with a null messageClass, so sendNoMsg
            // skips the Action1 ones and send skips these.
            if (registration.messageClass == null) {
                ((Action0) registration.action).call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, String token) {
        for (Registration registration : find(token)) {
            // isInstance lets a message of a subclass reach a handler registered for its
            // superclass. A null message matches no registration.
            if (registration.messageClass != null && registration.messageClass.isInstance(message)) {
                ((Action1<T>) registration.action).call(message);
            }
        }
    }

    private void add(Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
    }

    /**
     * Returns a snapshot, so delivery iterates a private copy and not the shared list.
     */
    private List<Registration> find(String token) {
        List<Registration> found = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.token.equals(token)) {
                    found.add(registration);
                }
            }
        }
        return found;
    }

    private static final class Registration {
        final Object recipient;
        final String token;
        final Class<?> messageClass;
        /**
         * Holds an Action0 when messageClass is null, otherwise an Action1 of that class.
         */
        final Object action;

        Registration(Object recipient, String token, Class<?> messageClass, Object action) {
            this.recipient = recipient;
            this.token = token;
            this.messageClass = messageClass;
            this.action = action;
        }
    }
}
