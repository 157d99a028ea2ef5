/*
 * Base activity that creates one MessageBanner for itself in onCreate and exposes it through
 * getAlertBar, which returns null before onCreate has run.
 */
package facebook;

import android.os.Bundle;

import app.promo.MessageBanner;

import com.actionbarsherlock.app.SherlockFragmentActivity;

public class MessageBarActivity extends SherlockFragmentActivity{
	
	private MessageBanner messageBanner;
	
	public MessageBanner getAlertBar()
	{
		return messageBanner;
	}
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		messageBanner = new MessageBanner(this);
	}
}
