/*
 * Lets the user edit a single text field of the user profile and send it to the server. A caller
 * starts it through startEdit with a display title, the current value and the field key. On save,
 * the trimmed text is posted as a one-key JSON object. On a success status the screen returns
 * result code 9999 with the new value and key before closing. Failures show a toast and keep the
 * screen open.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit1Activity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_note)
    EditText etNote;

    /**
     * Starts for a result with request code 888; the extras name, name1 and title carry the
     * current value, the field key and the title.
     */
    static public void startEdit(Activity activity, String title, String text, String nameKey) {
        activity.startActivityForResult(new Intent(activity, Edit1Activity.class).putExtra("name", text).putExtra("name1", nameKey).putExtra("title",
                title), 888);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit1_activity);
        ButterKnife.bind(this);
        titleText.setText("修改" + getIntent().getStringExtra("title"));
        etNote.setText(getIntent().getStringExtra("name"));
        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns: once the text is ten or more characters, every further change shows
                // the toast again, and the text itself is not cut.
                if (etNote.getText().toString().length() > 9) {
                    showToast("最多输入10个字符");
                }

            }
        });
    }

    @OnClick({R.id.back_rl, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_save:
                saveNote();
                break;
        }
    }

    private void saveNote() {
        // Trimmed before the check, so whitespace-only input counts as empty and the key is never
        // sent with a blank value.
        String note = etNote.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            showToast(getIntent().getStringExtra("title") + "不能为空");
            return;
        }
        submitChange(getIntent().getStringExtra("name1"), note);
    }

    /**
     * 提交单个字段的修改
     *
     * @param name  字段
     * @param value 值
     */
    public void submitChange(String name, String value) {
        showLoadingDialog("");
        JSONObject mJsonObject = new JSONObject();
        // If put throws, the trace is printed and the request is still sent with whatever the
        // object holds.
        try {
            mJsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, ApiUrls.userInfoEditUrl, mJsonObject, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                // Only status code 1 counts as saved; any other code keeps the screen open so the
                // user can retry.
                if (JsonUtils.parseStatusCode(response) == 1) {
                    showToast("修改成功");
                    Intent intent = new Intent();
                    intent.putExtra("name", value);
                    intent.putExtra("nameKey", getIntent().getStringExtra("name1"));
                    // The caller receives the saved value under name and the field key under
                    // nameKey; result code 9999 tells a save apart from backing out.
                    setResult(9999, intent);
                    finish();
                } else {
                    showToast("修改失败");
                }
            }

            @Override
            public void onFailure(Request call, Exception e) {
                e.printStackTrace();
                showToast("修改失败");
                // Both callbacks dismiss the dialog shown at the start, so it does not stay up
                // after any reply.
                dismissLoadingDialog();
            }
        }, this);
    }
}
