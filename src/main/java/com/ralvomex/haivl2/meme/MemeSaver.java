/*
 * Saves a finished meme as a JPEG in a folder on external storage and asks the media scanner to
 * index the file. createMeme shows the activity's progress dialog and starts a SaveBitmapTask.
 * saveBitmap writes the file and returns a SaveResult. The saving flag turns away new saves while
 * it is set. saveBitmap sets the flag before writing and clears it here only on failure.
 */
package com.ralvomex.haivl2.meme;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class MemeSaver {
    boolean saving;
    /**
     * One shared result with an empty path and false, returned for every refused or failed save.
     */
    SaveResult emptyResult = new SaveResult(this, "", false);
    MemeMakingActivity activity;
    MediaScannerConnection mediaScanner;

    public MemeSaver(MemeMakingActivity activity) {
        this.activity = activity;
    }

    public static String intToString(int i) {
        // Pads to two digits: 5 becomes "05" and 12 stays "12". A four-digit year stays four
        // digits.
        return (i < 10 ? "0" : "") + i;
    }


    public SaveResult saveBitmap(Context c, Bitmap bitmap) {

        if (saving) {
            return emptyResult;
        }

        if (bitmap == null) {
            return emptyResult;
        }
        //create a file to write bitmap data

        saving = true;
        File file = new File(Environment.getExternalStorageDirectory(), "xem.vn");
        // The result of mkdir is not checked. A folder that cannot be created shows up as a
        // failure when the stream opens.
        file.mkdir();
        Calendar calendar = Calendar.getInstance();
        // The name is made of month (zero-based), day, year, hour, minute and second, each padded
        // to two digits. For example, hour 9, minute 5 and second 30 add "090530".
        String name = intToString(calendar.get(Calendar.MONTH))
                + intToString(calendar.get(Calendar.DAY_OF_MONTH))
                + intToString(calendar.get(Calendar.YEAR))
                + intToString(calendar.get(Calendar.HOUR_OF_DAY))
                + intToString(calendar.get(Calendar.MINUTE))
                + intToString(calendar.get(Calendar.SECOND));
        // Two saves within the same second get the same name, and FileOutputStream replaces the
        // earlier file.
        File f = new File(file, name + ".jpg");

        // Write the bitmap as JPEG and let the media scanner pick it up
        try (FileOutputStream fileoutputstream = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            fileoutputstream.flush();
            fileoutputstream.close();
            scanFile(c, f.toString());
            return new SaveResult(this, f.getAbsolutePath(), true);
        } catch (Exception ex) {
            ex.printStackTrace();
            saving = false;
            return emptyResult;
        } catch (Error e) {
            // Errors thrown while compressing, such as running out of memory, are also caught and
            // reported as the empty result.
            e.printStackTrace();
            saving = false;
            return emptyResult;
        }
    }

    public void createMeme(Bitmap bitmap, String topText, String bottomText) {
        // While a save is in progress, a second request returns without showing the dialog.
        if (saving) {
            return;
        }
        activity.showProgress("Đang lưu ảnh...");
        new SaveBitmapTask(this, bitmap, topText, bottomText).execute();
    }

    public void scanFile(Context c, String path) {
        // Each scan replaces the stored connection. The listener is given the path to scan.
        mediaScanner = new MediaScannerConnection(c.getApplicationContext(),new ScanCompletedListener(this, path));
        mediaScanner.connect();
    }
}
