/*
 * A full-width, focusable popup with three size buttons and a night-mode checkbox. Each control
 * saves its choice in UserPrefs first and then posts a SettingInfo on the default EventBus.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.priberel.app.moto.R;
import com.priberel.app.moto.mode.SettingInfo;
import com.priberel.app.moto.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Practice settings: font size (1 small, 2 standard, 3 large) and night mode. Each change is
 * stored and posted as a SettingInfo for the open question pages.
 */
public class SettingPopup extends PopupWindow {

    public SettingPopup(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_setting, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        View root = getContentView();
        int[] sizes = {R.id.tv_size_small, R.id.tv_size_normal, R.id.tv_size_large};
        for (int i = 0; i < sizes.length; i++) {
            // Index 0, 1 and 2 become sizes 1, 2 and 3, matching the order of the ids above.
            final int size = i + 1;
            root.findViewById(sizes[i]).setOnClickListener(v -> {
                UserPrefs.setFontSize(size, activity);
                // A font change posts with the first flag true and the size, while the night
                // change below sets the third flag and the new state instead.
                EventBus.getDefault().post(new SettingInfo(true, size, false, false));
            });
        }
        final CheckBox night = root.findViewById(R.id.cb_night);
        // The box is checked before the listener is attached, so restoring the saved state neither
        // stores nor posts anything.
        night.setChecked(UserPrefs.isNightMode(activity));
        night.setOnCheckedChangeListener((button, on) -> {
            UserPrefs.setNightMode(on, activity);
            EventBus.getDefault().post(new SettingInfo(false, 0, true, on));
        });
    }
}
