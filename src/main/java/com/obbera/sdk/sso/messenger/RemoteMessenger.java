/*
 * Hands the data bundle of every Message sent to a lazily created Messenger to the subclass hook
 * onDataReceived, on the main looper. The Messenger returned by getContentObserver is backed by
 * the same handler that subclasses use to post their own work.
 */
package com.obbera.sdk.sso.messenger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

public abstract class RemoteMessenger {
    public static final String EXTRA_KEY_MESSENGER = "extra_key_messenger";

    protected final Handler handler;
    private final Object lock = new Object();

    private MessengerHolder holder;

    /**
     * Using the main Looper Handler if you don't specify a Handler Looper.
     */
    RemoteMessenger() {
        this(Looper.getMainLooper());
    }

    /**
     * Using the specified Handler Looper.
     */
    private RemoteMessenger(Looper looper) {
        // Returning true marks the message as handled. peekData does not create a Bundle, so the
        // data passed on is null when a message carries none.
        handler = new Handler(looper, message -> {
            onDataReceived(message.peekData());
            return true;
        });
    }

    protected abstract void onDataReceived(Bundle data);


    /**
     * Get the Messenger through which replies reach this one.
     *
     * @return The Messenger.
     */
    public Messenger getContentObserver() {
        // The lock makes concurrent first calls create only one holder, so every caller gets the
        // same Messenger.
        synchronized (lock) {
            if (null == holder) {
                holder = new MessengerHolder(this);
            }
            return holder.messenger;
        }
    }

    /**
     * hold the Messenger
     */
    private final static class MessengerHolder {
        private final Messenger messenger;

        MessengerHolder(RemoteMessenger remoteMessenger) {
            messenger = new Messenger(remoteMessenger.handler);
        }
    }
}
