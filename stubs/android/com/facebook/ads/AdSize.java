// Stand-in for Facebook's ad SDK AdSize: full-width banners 50 or 90 dp high.
package com.facebook.ads;

public class AdSize {

	public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
	public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

	/** In dp; a negative width means the full width. */
	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
