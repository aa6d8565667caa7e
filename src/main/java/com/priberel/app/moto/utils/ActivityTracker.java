/*
 * Keeps a weak reference to the most recently resumed Activity. Each onActivityResumed call
 * replaces it, and once that screen is collected the reference yields null.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers which screen was resumed last (weakly, so it never keeps a closed screen). */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
