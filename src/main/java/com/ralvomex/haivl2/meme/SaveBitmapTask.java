/*
 * Renders meme text off the main thread and saves the result through the MemeSaver it is given,
 * using its activity, emptyResult and saveBitmap. doInBackground copies the picture, calls
 * drawText for the top and the bottom line, and passes the copy to saver.saveBitmap.
 * onPostExecute, back on the main thread, dismisses the activity's progress and reports the
 * SaveResult in the alert bar.
 */
package com.ralvomex.haivl2.meme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;

/**
 * Draws the top and bottom text on a copy of the picture and saves it off the main thread.
 */
class SaveBitmapTask extends AsyncTask<Void, Void, SaveResult> {
    final MemeSaver saver;
    private final Bitmap bitmap;
    private final String topText;
    private final String bottomText;

    SaveBitmapTask(MemeSaver saver, Bitmap bitmap, String topText, String bottomText) {
        this.saver = saver;
        this.bitmap = bitmap;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    /**
     * White capitals with a black outline, a tenth of the picture's height, centred.
     */
    private void drawText(Canvas canvas, String text, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Sizes follow the canvas: a 600 px tall picture gets 60 px text and a 6 px outline
        // stroke.
        paint.setTextSize(canvas.getHeight() / 10f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paint.getTextSize() / 10f);
        paint.setColor(Color.BLACK);
        // The stroke pass is drawn first and the fill on top at the same anchor, so the white
        // letters sit inside the black outline; y is the text baseline.
        String upper = text.toUpperCase();
        canvas.drawText(upper, canvas.getWidth() / 2f, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(upper, canvas.getWidth() / 2f, y, paint);
    }

    @Override
    protected SaveResult doInBackground(Void... params) {
        // With no picture, the saver's shared emptyResult is returned, so nothing is drawn or
        // written.
        if (bitmap == null) {
            return saver.emptyResult;
        }
        // The copy is mutable, as a Canvas needs, and the source bitmap is left unchanged.
        Bitmap meme = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(meme);
        // Baselines sit at 15% and 95% of the height; for 600 px that is 90 and 570, so the 60 px
        // top line starts near 30 px.
        drawText(canvas, topText, meme.getHeight() * 0.15f);
        drawText(canvas, bottomText, meme.getHeight() * 0.95f);
        return saver.saveBitmap(saver.activity, meme);
    }

    @Override
    protected void onPostExecute(SaveResult result) {
        // The progress is dismissed in both cases; result.path is shown only on success.
        saver.activity.dismissProgress();
        if (result.success) {
            saver.activity.getAlertBar().showMessage("Đã lưu ảnh: " + result.path, 3, 3);
        } else {
            saver.activity.getAlertBar().showMessage("Không lưu được ảnh!", 3, 1);
        }
    }
}
