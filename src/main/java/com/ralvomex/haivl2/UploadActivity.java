package com.ralvomex.haivl2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.http.RequestSender;
import app.http.RequestSigner;
import app.http.ResponseCallback;

import facebook.MessageBarActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

import user.a.ErrorMessages;

/**
 * Posts a picture to the site with its title and source, as the logged-in user. The picture comes
 * from a share, or is picked on the device.
 */
public class UploadActivity extends MessageBarActivity implements ResponseCallback {
    public static final String EXTRA_IMAGE_URI = "image_uri";
    private static final int PICK_IMAGE = 1;

    Uri imageUri;
    ImageView imageView;
    EditText titleInput;
    EditText sourceInput;
    ProgressDialog progressDialog;

    public static void startShare(Context context, Uri uri) {
        Intent intent = new Intent(context, UploadActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, uri);
        context.startActivity(intent);
    }

    public static void startBlank(Context context) {
        context.startActivity(new Intent(context, UploadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        getSupportActionBar().setTitle("Đăng ảnh");
        imageView = (ImageView) findViewById(R.id.upload_image);
        titleInput = (EditText) findViewById(R.id.txt_title);
        sourceInput = (EditText) findViewById(R.id.txt_source);
        setImage((Uri) getIntent().getParcelableExtra(EXTRA_IMAGE_URI));
    }

    private void setImage(Uri uri) {
        imageUri = uri;
        if (uri != null) {
            imageView.setImageURI(uri);
        }
    }

    /**
     * Hooked from the layout.
     */
    public void pickImage(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            setImage(data.getData());
        }
    }

    private byte[] readImage() throws IOException {
        InputStream in = getContentResolver().openInputStream(imageUri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Hooked from the layout. The server checks the title, source and picture.
     */
    public void uploadImage(View view) {
        if (imageUri == null) {
            getAlertBar().showMessage("Hãy chọn ảnh!", 3, 1);
            return;
        }
        HttpPost request;
        try {
            String url = "https://api.photosite.example/api/method/photos.upload?title="
                    + URLEncoder.encode(titleInput.getText().toString(), "UTF-8")
                    + "&source=" + URLEncoder.encode(sourceInput.getText().toString(), "UTF-8");
            request = new HttpPost(url);
            RequestSigner.signRequest(request, url);
            request.setHeader("Content-Type", "application/octet-stream");
            request.setEntity(new ByteArrayEntity(readImage()));
        } catch (IOException e) {
            getAlertBar().showMessage("Không đọc được ảnh!", 3, 1);
            return;
        }
        HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
        progressDialog = ProgressDialog.show(this, "", "Đang đăng ảnh...");
        RequestSender.send(request, this);
    }

    @Override
    public void onResult(JSONObject json) {
        progressDialog.dismiss();
        if (json != null && json.optBoolean("Success")) {
            Toast.makeText(this, "Đăng ảnh thành công!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            int errCode = json == null ? 9669 : json.optInt("Error");
            getAlertBar().showMessage(ErrorMessages.getErrorMessage(errCode, json), 3, 1);
        }
    }
}
