package facebook;

import android.os.Bundle;

import app.promo.MessageBanner;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base activity that gives each screen a MessageBanner; getAlertBar returns null until onCreate
 * has run.
 */
public class MessageBarActivity extends SherlockFragmentActivity{
	
	private MessageBanner mBarAlert;
	
	public MessageBanner getAlertBar()
	{
		return mBarAlert;
	}
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		mBarAlert = new MessageBanner(this);
	}
}
