package com.cyletec.cardscreator.helpers;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's single event bus. Subscribers register and unregister on the main thread, and events
 * are delivered there whatever thread posts them.
 */
public class BusHelper {

    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.post(event);
        } else {
            MAIN_HANDLER.post(() -> BUS.post(event));
        }
    }
}
