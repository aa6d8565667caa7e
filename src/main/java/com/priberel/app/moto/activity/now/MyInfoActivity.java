/*
 * Displays and edits the user's profile, and onCreate loads the name, brief and avatar from the
 * server. A new avatar goes through a chain of steps. addPhoto checks the storage permission and
 * opens the gallery, and onActivityResult resolves the picked image to a file path in
 * selectedImages. fetchUploadToken then fetches and decrypts an upload token, uploadAvatar sends
 * the file to storage, and updateUserField saves the resulting URL as the "pic" field. Results
 * with request code 888 update the name or brief text.
 */
package com.priberel.app.moto.activity.now;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.FileUtil;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import okhttp3.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyInfoActivity extends BaseActivity {
    /**
     * Holds at most one path, because onActivityResult clears it before adding and uploadAvatar
     * reads index 0.
     */
    private List<String> selectedImages = new ArrayList<>();

    /**
     * Set by fetchUploadToken from the decrypted server token and read by uploadAvatar, which is
     * only called after that assignment.
     */
    private String uploadToken = "";

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brief)
    TextView tvBrief;

    private void uploadAvatar() {

        // 构建上传配置
        Configuration.Builder builder = new Configuration.Builder();
        // The timeouts are 90 with a single retry. HTTPS is used for uploads only when the API
        // base URL itself starts with https. The upload host is pinned through FixedZone instead
        // of being looked up.
        builder.connectTimeout(90);
        builder.useHttps(ApiUrls.apiBase.startsWith("https"));
        builder.retryMax(1);
        builder.responseTimeout(90);
        builder.zone(new FixedZone(new String[]{ApiUrls.qiniuUpHost}));
        Configuration config = builder.build();
        UploadManager uploadManager = new UploadManager(config);

        //上传文件
        String filePath = selectedImages.get(0);
        File f = new File(filePath);
        String filename = f.getName();
        // The extension is the text after the last dot; for "IMG_1.jpg" the key becomes 32 hex
        // characters plus ".jpg". With no dot, lastIndexOf returns -1, so the whole file name
        // becomes the extension.
        String ext = filename.substring(filename.lastIndexOf(".") + 1);
        String key = UUID.randomUUID().toString().replace("-", "") + "." + ext;
        uploadManager.put(filePath, key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On success the public URL is the CDN base plus the same key, and updateUserField
                // shows and closes its own loading dialog. On failure only the dialog is closed,
                // with no message.
                if (info.isOK()) {
                    String url = ApiUrls.cdnUrl + key;//上传服务端
                    updateUserField("pic", url);
                } else {
                    dismissLoadingDialog();
                }
            }
        }, null);
    }

    private String getImageDirectory() {
        // A directory on external storage; mkdirs runs on every call so the path exists, and the
        // failure paths of fetchUploadToken delete it.
        String path = Environment.getExternalStorageDirectory() + "/kwmmoto/image/";
        new File(path).mkdirs();
        return path;
    }


    private void loadUserInfo() {


        HashMap<String, String> map = new HashMap<>();
        // A failed request shows a toast and closes the screen. A response whose code is not 1
        // leaves the views as they were.
        HttpClient.get(this, ApiUrls.userInfoAltUrl, map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception ex) {
                ex.printStackTrace();
                showToast("获取用户信息失败");
                finish();
            }

            @Override
            public void onSuccess(String response) {
                int code = JsonUtils.getCode(response);

                if (code == 1) {

                    if (!response.isEmpty()) {
                        JSONObject jsonObject = JsonUtils.toJsonObject(response);
                        User user = JsonUtils.parseObject(jsonObject, User.class);
                        if (user != null) {
                            tvName.setText(user.getName());
                            // A missing description falls back to a fixed default text, while an
                            // empty non-null one is shown as it is.
                            if (user.getDesc() == null) {
                                tvBrief.setText("快乐驾驶，你我同行");
                            } else {
                                tvBrief.setText(user.getDesc());
                            }
                            // The avatar is loaded only for a non-empty image URL; otherwise the
                            // view keeps what it already shows.
                            if (!TextUtils.isEmpty(user.getImg())) {
                                ImageLoader.loadImage(MyInfoActivity.this, user.getImg(), ivAvatar);
                            }
                        }
                    }
                }
            }


        });
    }

    private void fetchUploadToken() {
        final HashMap<String, String> map = new HashMap<>();
        HttpClient.post(this, ApiUrls.qiniuTokenUrl, map, new HttpCallbacks.ResponseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception ex) {
                dismissLoadingDialog();
                ex.printStackTrace();
                Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.upload_head_failed), Toast.LENGTH_SHORT).show();
                FileUtil.deleteDirectory(getImageDirectory());

            }

            @Override
            public void onSuccess(String response) {
                int code = JsonUtils.getCode(response);
                if (code == 1) {
                    dismissLoadingDialog();
                    JSONObject jsonObject = JsonUtils.toJsonObject(response);
                    // The token arrives as comma-separated signed byte values; for example,
                    // "12,-5,40" becomes the bytes {12, -5, 40}, which are then decrypted into the
                    // upload token string.
                    String token = JsonUtils.getStringField(jsonObject, "token");
                    try {
                        //解密token
                        String[] str = token.split(",");
                        byte[] data = new byte[str.length];
                        for (int i = 0; i < str.length; i++) {
                            data[i] = Byte.parseByte(str[i]);
                        }

                        uploadToken = new String(CryptoUtils2.decrypt(data, "YOUR_RSA_PRIVATE_KEY"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.upload_head_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Runs only with a decrypted token.
                    uploadAvatar();
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.upload_head_failed), Toast.LENGTH_SHORT).show();
                    FileUtil.deleteDirectory(getImageDirectory());
                }
            }


        }, this);
    }

    /**
     * EasyPermissions calls this method again once request 1 is granted. So the same method both
     * asks for the permission and, when the permission is held, opens the gallery with request
     * code 1.
     */
    @AfterPermissionGranted(1)
    public void addPhoto() {

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 1);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.no_permission), 1, permissions);
        }


    }
    /**
     * Sends a JSON object with one key, for example {"pic": url}. showLoadingDialog is paired with
     * dismissLoadingDialog in both callbacks.
     */
    public void updateUserField(String keyName, String value) {
        showLoadingDialog("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(keyName, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, ApiUrls.userInfoEditUrl, jsonObject, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception ex) {
                ex.printStackTrace();
                showToast("修改失败");
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                int code = JsonUtils.getCode(response);
                showToast(code == 1 ? "修改成功" : "修改失败");
            }
        }, this);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery pick started by addPhoto.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    String selectedImagePath;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // The chosen content URI is resolved to a file path through its DATA column,
                    // because uploadManager.put takes a path.
                    Cursor cursor = this.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    selectedImagePath = cursor.getString(columnIndex);
                    selectedImages.clear();
                    selectedImages.add(selectedImagePath);

                    // The preview is shown before the upload, and fetchUploadToken then starts the
                    // token, upload and save chain.
                    Glide.with(this).load(selectedImagePath).into(ivAvatar);
                    cursor.close();
                    fetchUploadToken();
                }

            }
        }else if (requestCode==888&&data!=null){
            String nameKey = data.getStringExtra("nameKey");
            // nameKey "name" updates the name. Any other key, including "desc" from the brief row,
            // updates the brief; both read the "name" extra.
            if (Objects.equals(nameKey, "name")){
                tvName.setText(data.getStringExtra("name"));
            }else {
                tvBrief.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        // loadUserInfo is asynchronous, and the views are bound just before it so its callback can
        // fill them.
        loadUserInfo();
        titleText.setText("用户信息");
    }


    @OnClick({R.id.back, R.id.rl_avater,R.id.rl_name,R.id.rl_brief})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_avater:
                addPhoto();
                break;
            case R.id.rl_name:
                // Each edit row passes its current trimmed text, a title and its field key ("name"
                // or "desc") to Edit1Activity.
                String name = tvName.getText().toString().trim();
                Edit1Activity.startEdit(this,"昵称",name,"name");
                break;
            case R.id.rl_brief:
                String brief = tvBrief.getText().toString().trim();
                Edit1Activity.startEdit(this,"个人简介",brief,"desc");
                break;
        }
    }
}
