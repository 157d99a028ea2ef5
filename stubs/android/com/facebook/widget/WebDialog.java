// Stand-in for the Facebook SDK's WebDialog feed dialog: a plain dialog titled "Facebook" showing
// the post's name and link, with "Share" (android.R.id.button1, completes with a "post_id") and
// "Cancel" (android.R.id.button2, completes with a FacebookOperationCanceledException).
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	private static int postCount;

	private final String accessToken;
	private final OnCompleteListener listener;
	private boolean completed;

	WebDialog(Context context, Session session, Bundle params, OnCompleteListener listener) {
		super(context);
		this.accessToken = session != null ? session.getAccessToken() : null;
		this.listener = listener;
		setTitle("Facebook");

		int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		TextView text = new TextView(context);
		StringBuilder post = new StringBuilder();
		if (params != null && params.getString("name") != null) {
			post.append(params.getString("name"));
		}
		if (params != null && params.getString("link") != null) {
			if (post.length() > 0) {
				post.append('\n');
			}
			post.append(params.getString("link"));
		}
		text.setText(post.toString());
		root.addView(text);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button share = new Button(context);
		share.setId(android.R.id.button1);
		share.setText("Share");
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle values = new Bundle();
				values.putString("post_id", newPostId());
				complete(values, null);
				dismiss();
			}
		});
		Button cancel = new Button(context);
		cancel.setId(android.R.id.button2);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				completeCancelled();
				dismiss();
			}
		});
		buttons.addView(share);
		buttons.addView(cancel);
		root.addView(buttons);
		setContentView(root);

		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				completeCancelled();
			}
		});
	}

	private String newPostId() {
		int user = accessToken != null ? accessToken.hashCode() & 0x7fffffff : 0;
		synchronized (WebDialog.class) {
			postCount++;
			return user + "_" + postCount;
		}
	}

	private void completeCancelled() {
		complete(null, new FacebookOperationCanceledException("User canceled the feed dialog."));
	}

	private void complete(Bundle values, FacebookException error) {
		if (completed) {
			return;
		}
		completed = true;
		if (listener != null) {
			listener.onComplete(values, error);
		}
	}

	public static class FeedDialogBuilder {

		private final Context context;
		private final Session session;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.session = session;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, session, params, listener);
		}
	}
}
