/*
 * Keeps one lazily created registry of activities in a static stack, which getInstance sets up on
 * first call and addActivity and removeActivity then change.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
	private static ActivityStack instance;
	private static Stack<Activity> activities;

	private ActivityStack() {}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
			activities = new Stack<Activity>();
		}
		return instance;
	}
	public void addActivity(Activity activity) {
		// contains compares with equals, so each activity is stored at most once.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
