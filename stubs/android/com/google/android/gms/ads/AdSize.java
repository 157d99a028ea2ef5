// Stand-in for AdMob's AdSize: BANNER (a 320x50 dp banner) and SMART_BANNER (the full width,
// 50 dp high).
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	/** In dp; a negative width means the full width. */
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
