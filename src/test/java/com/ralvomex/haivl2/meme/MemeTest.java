/*
 * Tests the meme feature: the grid of memes loaded from the server, its failure cases, and the
 * maker screen, which draws a top and a bottom text onto a picture and saves it as a JPEG that is
 * then passed to a media scan. The nested provider, registered under the media authority, receives
 * each scan call and blocks it on a latch, so a test can press create again while a scan is
 * pending. openMaker logs in, opens the grid, waits for all eight memes and opens the maker for
 * one grid position. rowDiff compares the source bitmap with the decoded JPEG row by row to find
 * where text was drawn.
 */
package com.ralvomex.haivl2.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralvomex.haivl2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;
import support.Wait;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeTest extends AppTest {

    /** The device's media store as the scanner reaches it; each scan waits for release. */
    public static class MediaStore extends ContentProvider {
        /**
         * Path passed to each scan call, in order; static so the test can read it, and cleared by
         * the test before use.
         */
        static final List<String> scanned = new ArrayList<>();
        /**
         * Must be set before any scan runs; call waits on it for up to 20 seconds and then goes on
         * even if it was never released.
         */
        static CountDownLatch release;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            scanned.add(arg);
            Bundle out = new Bundle();
            // Returns a content Uri under EXTRA_STREAM as the scan's result.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Folder the maker saves into; tests count its files and make it fail on purpose.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "xem.vn");

    private MemeActivity openMemes() throws Exception {
        click(main, R.id.go_meme);
        return open(MemeActivity.class, nextStarted(main));
    }

    private MemeMakingActivity openMaker(int position) throws Exception {
        login("fbtoken-user1");
        startMain();
        MemeActivity memes = openMemes();
        // The grid must hold all eight memes before a position is tapped, or the child at that
        // position may not exist.
        Wait.until(() -> memes.gridAdapter.getCount() == 8);
        GridView grid = (GridView) memes.findViewById(R.id.grid_meme);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        MemeMakingActivity maker = open(MemeMakingActivity.class, nextStarted(memes));
        Wait.until(() -> maker.bitmap != null);
        return maker;
    }

    /** Mean difference of the red and green channels along row y. */
    private static long rowDiff(Bitmap a, Bitmap b, int y) {
        // getPixel returns an ARGB int, so the low byte is blue and the next byte green; those two
        // absolute differences are summed over the row and divided by a's width, e.g. blue 10
        // against 40 with green equal adds 30 for that pixel. Both bitmaps must be at least as
        // wide as a.
        long sum = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            int p = a.getPixel(x, y), q = b.getPixel(x, y);
            sum += Math.abs((p & 0xff) - (q & 0xff)) + Math.abs(((p >> 8) & 0xff) - ((q >> 8) & 0xff));
        }
        return sum / a.getWidth();
    }

    @Test
    public void memeEntryAsksForLoginThenShowsTheServersMemesWithTheirPictures() throws Exception {
        startMain();
        click(main, R.id.go_meme);
        assertEquals("Hãy đăng nhập để sử dụng chức năng này!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(nextStarted(main));

        login("fbtoken-user1");
        MemeActivity memes = openMemes();
        Wait.until(() -> memes.gridAdapter.getCount() == 8);
        assertEquals("Forever Alone", memes.memeRepository.getMeme(0).caption);
        GridView grid = (GridView) memes.findViewById(R.id.grid_meme);
        // Passes only when at least one cell exists and every visible cell shows a drawable, so an
        // empty grid cannot pass.
        Wait.until(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        });
    }

    @Test
    public void memeGridSaysSoWhenTheServerCannotBeReachedOrRefusesAndEmptiesOnAnEmptyList() throws Exception {
        login("fbtoken-user1");
        startMain();
        // The block runs with the server unreachable, so the grid shows the load error and stays
        // empty.
        withoutServer(() -> {
            MemeActivity memes = openMemes();
            Wait.until(() -> message(memes) != null);
            assertEquals("Không tải được meme!", message(memes));
            assertEquals(0, memes.gridAdapter.getCount());
            return null;
        });

        MemeActivity memes = openMemes();
        Wait.until(() -> memes.gridAdapter.getCount() == 8);
        // Feeding the handler a refused response directly must show the same load error as a
        // network failure.
        new MemesResponseHandler(memes.memeRepository).onResult(new JSONObject("{\"Success\":false,\"Error\":5}"));
        assertEquals("Không tải được meme!", message(memes));
        // An empty but successful list empties the grid.
        new MemesResponseHandler(memes.memeRepository).onResult(new JSONObject("{\"Success\":true,\"Memes\":[]}"));
        assertEquals(0, ((GridView) memes.findViewById(R.id.grid_meme)).getCount());
    }

    @Test
    public void createDrawsBothTextsIntoAScannedJpegAndIsIgnoredWhileSaving() throws Exception {
        MediaStore.scanned.clear();
        // A new latch of count one keeps the scan blocked until the test counts it down.
        MediaStore.release = new CountDownLatch(1);
        Robolectric.setupContentProvider(MediaStore.class, "media");
        MemeMakingActivity maker = openMaker(2);
        assertEquals("Troll Face", maker.getSupportActionBar().getTitle());
        assertNotNull(maker.imageView.getDrawable());
        maker.topTextInput.setText("Hỏi bài");
        maker.bottomTextInput.setText("Tự làm đi");
        click(maker, R.id.btn_create);
        Wait.until(() -> message(maker) != null);
        File saved = folder.listFiles()[0];
        assertEquals("Đã lưu ảnh: " + saved.getAbsolutePath(), message(maker));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the file is written, even though the scan is still
        // blocked.
        assertFalse(progress.isShowing());

        // The scan has not finished: a second create does nothing.
        click(maker, R.id.btn_create);
        // No new dialog was shown, so the second create was ignored while the saver was still
        // saving.
        assertSame(progress, ShadowDialog.getLatestDialog());
        MediaStore.release.countDown();
        Wait.until(() -> !maker.memeSaver.saving);
        // Exactly one scan for the saved file's path, and no second file was written.
        assertEquals(List.of(saved.getAbsolutePath()), MediaStore.scanned);
        assertEquals(1, folder.list().length);

        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(saved.getName().endsWith(".jpg") && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        Bitmap out = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int height = maker.bitmap.getHeight();
        // Rows at 11% and 91% of the height cross the top and bottom text and must differ; the
        // middle row must stay nearly equal, e.g. height 500 checks rows 55, 455 and 250.
        assertTrue(rowDiff(maker.bitmap, out, height * 11 / 100) > 10);
        assertTrue(rowDiff(maker.bitmap, out, height * 91 / 100) > 10);
        assertTrue(rowDiff(maker.bitmap, out, height / 2) < 3);
    }

    @Test
    public void aFailedSaveSaysSoAndTheNextCreateSaves() throws Exception {
        folder.getParentFile().mkdirs();
        // An empty file at the folder's path keeps the folder from being created there, so the
        // save fails.
        new FileOutputStream(folder).close();
        MemeMakingActivity maker = openMaker(0);
        click(maker, R.id.btn_create);
        Wait.until(() -> message(maker) != null);
        assertEquals("Không lưu được ảnh!", message(maker));

        // With the file gone, the next create can make the folder and save into it.
        folder.delete();
        click(maker, R.id.btn_create);
        Wait.until(() -> message(maker).startsWith("Đã lưu ảnh: "));
        assertEquals(1, folder.list().length);
    }
}
