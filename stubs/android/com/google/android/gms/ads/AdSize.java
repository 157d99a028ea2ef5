// Stand-in for AdMob's AdSize, with the names the app calls: lG (a 320x50 dp banner) and lM (a
// smart banner: the full width, 50 dp high).
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize lG = new AdSize(320, 50);
	public static final AdSize lM = new AdSize(-1, 50);

	/** In dp; a negative width means the full width. */
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
