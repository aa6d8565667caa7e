/*
 * A single no-argument hook that the caller runs when its wait is over.
 */
package com.priberel.app.moto.utils;

/** Runs once what it waited for is ready (e.g. the user is logged in). */
public interface SimpleCallback {
    void onReady();
}
