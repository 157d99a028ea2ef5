// Stand-in for Google Analytics' HitBuilders: AppViewBuilder makes a screen-view hit, EventBuilder
// an event hit.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	private HitBuilders() {
	}

	public static class AppViewBuilder {

		public Map<String, String> build() {
			Map<String, String> hit = new LinkedHashMap<String, String>();
			hit.put("type", "screenview");
			return hit;
		}
	}

	public static class EventBuilder {

		private final Map<String, String> hit = new LinkedHashMap<String, String>();

		public EventBuilder() {
			hit.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(hit);
		}
	}
}
