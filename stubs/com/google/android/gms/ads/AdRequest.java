/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no open registry serves:
 * an ad request and its builder. No ad is ever loaded.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * This stub drops deviceId, while the library records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
