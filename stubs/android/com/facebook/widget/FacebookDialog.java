// Stand-in for the Facebook SDK's FacebookDialog: as on a device without the Facebook app, the
// native share dialog is never present, so callers share through WebDialog's feed.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;

public class FacebookDialog {

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public static class PendingCall {
		PendingCall() {
		}
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		return false;
	}

	private FacebookDialog() {
	}

	public PendingCall present() {
		return new PendingCall();
	}

	public static class ShareDialogBuilder {

		public ShareDialogBuilder(Activity activity) {
		}

		public ShareDialogBuilder setLink(String link) {
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog();
		}
	}
}
