/*
 * Shows a title, a back button and the app name followed by its version name.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

/** About the app: its name and version. */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.title_text)).setText("关于我们");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        // If the package lookup fails, the version stays empty. The line then shows just the app
        // name and a trailing space.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " " + version);
    }
}
