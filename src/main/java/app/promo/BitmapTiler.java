/*
 * Turns a bitmap into a drawable after cutting 30 pixels off its bottom. Images up to 1024 pixels
 * in each direction become one BitmapDrawable. Larger ones are cut into a grid of tiles of at most
 * 1024 pixels, stacked in a LayerDrawable, with each tile inset to its grid position. The source
 * bitmap is recycled in the finally block whether or not tiling succeeds, so callers must not use
 * it afterwards.
 */
package app.promo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public class BitmapTiler {

	public static Drawable tileBitmap(Context context, Bitmap sourceBitmap) {
		Drawable drawable = null;  
		Bitmap tempBitmap;
		
		// Create "tiles" of the image
		int w = sourceBitmap.getWidth();
		int h = sourceBitmap.getHeight();

		try {
			 
			final int maxSize = 1024;  // Tile size in pixels
			h = h - 30;
			if ((w <= maxSize) && (h <= maxSize)) {  

				tempBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h);
				drawable = new BitmapDrawable(tempBitmap); 
			} else {

				// Example: w 2500 and trimmed h 1500 give 3 columns and 2 rows; the last column is
				// 452 pixels wide and the last row 476 high.
				int rows = (int) Math.ceil((float) h/maxSize);
				int cols = (int) Math.ceil((float) w/maxSize);

				Drawable[] tiles = new Drawable[rows*cols];
				BitmapDrawable tempDrawable;

				int i = 0;
				for (int y = 0; y < rows; ++y) {

					int top = (y*maxSize);	
					int bottom = top + maxSize;
					if (y == rows - 1) {
						bottom = h;
					}	

					for (int x = 0; x < cols; ++x) {

						int left = (x*maxSize);
						int right = left + maxSize; 
						if (x == cols - 1) {
							right = w;
						}

						tempBitmap = Bitmap.createBitmap(sourceBitmap, left, top, right-left, bottom-top);

						tempDrawable = new BitmapDrawable(context.getResources(), tempBitmap);
						tempDrawable.setGravity(Gravity.TOP | Gravity.LEFT);
						tiles[i++] = tempDrawable;  
					}
				}

				LayerDrawable bgLayerDrawable = new LayerDrawable(tiles);

				drawable = bgLayerDrawable;

				for (int y = 0; y < rows; ++y) {
					for (int x = 0; x < cols; ++x) {
						// Matches the row-major order in which the tiles array was filled.
						int idx = x + y * cols;

						bgLayerDrawable.setLayerInset(idx, x*maxSize, y*maxSize, 0, 0);

					}
				}
			}  
		} finally {
			sourceBitmap.recycle();
		}

		return drawable;
	}
}
