// Stand-in for Google Analytics' screen-view hit builder, under the name the app calls: k, whose
// fA() builds the hit.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class k {

	public Map<String, String> fA() {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("type", "screenview");
		return hit;
	}
}
