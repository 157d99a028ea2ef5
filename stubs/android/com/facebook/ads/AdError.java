// Stand-in for Facebook's ad SDK AdError: the type of a failed load. The stand-in's loads never
// fail, so none is made.
package com.facebook.ads;

public class AdError {

	private AdError() {
	}
}
