// Stand-in for Google Analytics' event hit builder (obfuscated name).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class h {
	private final Map<String, String> hit = new HashMap<>();

	public h() {
		hit.put("&t", "event");
	}

	/** Category. */
	public h a(String category) {
		hit.put("&ec", category);
		return this;
	}

	/** Action. */
	public h b(String action) {
		hit.put("&ea", action);
		return this;
	}

	/** Label. */
	public h c(String label) {
		hit.put("&el", label);
		return this;
	}

	/** Value. */
	public h a(long value) {
		hit.put("&ev", Long.toString(value));
		return this;
	}

	public Map<String, String> a() {
		return new HashMap<>(hit);
	}
}
