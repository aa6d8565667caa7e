/*
 * Edits one question's note and stores it in private preferences. The note is keyed by the
 * question id as a string.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

/**
 * The user's note on a question (its "id"), starting from the note it has ("note"). Notes are
 * kept in the "notes" preferences, one per question.
 */
public class EditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ((TextView) findViewById(R.id.title_text)).setText("笔记");
        // Without an "id" extra the note is saved under the key "0".
        final int id = getIntent().getIntExtra("id", 0);
        final EditText note = findViewById(R.id.et_note);
        // A missing "note" extra leaves the field empty.
        note.setText(getIntent().getStringExtra("note"));
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        findViewById(R.id.ll_save).setOnClickListener(v -> {
            String text = note.getText().toString().trim();
            // Text made only of spaces counts as empty after trim, so nothing is saved and the
            // screen stays open.
            if (TextUtils.isEmpty(text)) {
                showToast("笔记不能为空");
                return;
            }
            // apply writes to disk in the background. Saving replaces any earlier note for the
            // same id.
            getSharedPreferences("notes", MODE_PRIVATE).edit().putString(String.valueOf(id), text).apply();
            showToast("保存成功");
            finish();
        });
    }
}
