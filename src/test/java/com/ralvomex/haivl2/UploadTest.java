/*
 * Tests picture upload, started from the drawer and from a share intent, against a live test
 * server. Pictures are generated as PNG files in the app cache, chosen through a simulated picker
 * result, titled and sent; each send waits for the progress dialog to close and returns the
 * screen's message, which is null on success. uploadsToday reads the server's photo listing for
 * the logged-in user and keeps the entries created today, which lets the upload test check
 * captions, byte-identical images and the daily limit. The error test covers a missing picture, an
 * empty title and a picture of the wrong size.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.Session;

import support.AppTest;
import support.Wait;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest extends AppTest {

    /** A picture of the given size in the app's cache, as a file:// Uri. */
    private static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Red depends on the width, so pictures of different sizes differ in content; e.g. 400
        // wide gives red 400 % 256 = 144.
        bitmap.eraseColor(Color.rgb(width % 256, 120, 200));
        File file = File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    /** The logged-in user's photos uploaded today, newest first, as the server lists them. */
    private static JSONArray uploadsToday() throws Exception {
        URLConnection connection = new URL("http://api.photosite.example/api/method/users.photos?page=1").openConnection();
        // The listing is authorised by the cached user token in the H-User header, so a login must
        // come first.
        connection.setRequestProperty("H-User", HaivlApp.getInstance().getUserManager().getCachedUserInfo().userToken);
        JSONArray photos, today = new JSONArray();
        try (InputStream in = connection.getInputStream()) {
            photos = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONArray("Photos");
        }
        for (int i = 0; i < photos.length(); i++) {
            // CreatedAt is matched on its date prefix in the yyyy-MM-dd form LocalDate.toString
            // yields, using the test machine's current day.
            if (photos.getJSONObject(i).getString("CreatedAt").startsWith(LocalDate.now().toString())) {
                today.put(photos.getJSONObject(i));
            }
        }
        return today;
    }

    private UploadActivity openUpload() throws Exception {
        click(main, R.id.go_photo_upload);
        return open(UploadActivity.class, nextStarted(main));
    }

    /** The pick button, and the picture chosen in the picker it opens. */
    private static void pick(UploadActivity upload, Uri picture) {
        click(upload, R.id.btn_pick);
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Delivers an OK result carrying the picture's Uri as if the user had chosen it; the
        // drawable check confirms the activity loaded it.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertNotNull(upload.imageView.getDrawable());
    }

    private static String send(UploadActivity upload, String title) throws Exception {
        ((EditText) upload.findViewById(R.id.txt_title)).setText(title);
        click(upload, R.id.btn_upload);
        // The send is asynchronous; the closed progress dialog marks that the server has answered.
        Wait.until(() -> !upload.progressDialog.isShowing());
        return message(upload);
    }

    @Test
    public void drawerUploadPostsPictureAndTitleUntilTheDailyCountThenSaysError21() throws Exception {
        // Only this test uploads successfully, as user 2, and at most three times per server run.
        login("fbtoken-user2");
        startMain();
        // Counts from today's existing uploads, so a rerun only fills the remaining slots up to
        // three before the over-limit upload.
        for (int count = uploadsToday().length(); count < 3; count++) {
            Uri picture = picture(400, 300);
            UploadActivity upload = openUpload();
            pick(upload, picture);
            assertNull(send(upload, "Ảnh thử số " + count));
            assertEquals("Đăng ảnh thành công!", ShadowToast.getTextOfLatestToast());
            assertTrue(upload.isFinishing());
            JSONArray today = uploadsToday();
            assertEquals(count + 1, today.length());
            // Index 0 is the newest entry, the upload just sent.
            JSONObject photo = today.getJSONObject(0);
            assertEquals("Ảnh thử số " + count, photo.getString("Caption"));
            try (InputStream in = new URL("http://s.funsite.example" + photo.getString("ImageUrl")).openStream()) {
                // The stored image must equal the PNG file byte for byte, so the upload sends the
                // file unchanged.
                assertArrayEquals(Files.readAllBytes(new File(picture.getPath()).toPath()), in.readAllBytes());
            }
        }
        UploadActivity upload = openUpload();
        pick(upload, picture(400, 300));
        // Past three uploads today the server refuses and the screen shows the daily-limit
        // message.
        assertEquals("Hết lượt đăng ảnh trong ngày!", send(upload, "Một ảnh nữa"));
    }

    @Test
    public void uploadWithoutPictureBadTitleOrBadSizeShowsTheReason() throws Exception {
        login("fbtoken-user1");
        startMain();
        UploadActivity upload = openUpload();
        // Uploading before picking a picture reports the missing picture at once, with no wait for
        // a send.
        click(upload, R.id.btn_upload);
        assertEquals("Hãy chọn ảnh!", message(upload));
        pick(upload, picture(400, 300));
        // An empty title is refused with the title message.
        assertEquals("Tiêu đề hoặc nguồn ảnh không phù hợp!", send(upload, ""));
        // A 150 by 300 picture is refused with the size message, while 400 by 300 passes that
        // check.
        pick(upload, picture(150, 300));
        assertEquals("Ảnh tải lên quá lớn hoặc quá nhỏ!", send(upload, "Ảnh quá nhỏ"));
    }

    @Test
    public void sharedPictureOpensUploadAfterLoginWhenNeeded() throws Exception {
        Uri shared = picture(400, 300);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, shared);
        // The system offers the app for the share through the manifest's filter.
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(share, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        // The session token is what the login prompt will use; without a prior login, the share
        // must ask for one first.
        Session.deviceAccessToken = "fbtoken-user1";
        startMain(share);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hãy đăng nhập để chia sẻ ảnh!", shadowOf(prompt).getMessage().toString());
        // Nothing starts until the user accepts the login prompt.
        assertNull(nextStarted(main));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // After login the upload screen is started with the shared Uri in its extra.
        assertEquals(shared, nextStarted(main).getParcelableExtra(UploadActivity.EXTRA_IMAGE_URI));

        // Now logged in, a second share goes straight to the upload screen with the shared picture
        // already loaded.
        startMain(share);
        UploadActivity upload = open(UploadActivity.class, nextStarted(main));
        assertEquals(shared, upload.imageUri);
        assertNotNull(upload.imageView.getDrawable());
    }
}
