/*
 * Base activity that runs like, share and login actions through the Facebook SDK session,
 * deferring an action when a login or a permission grant is needed first. pendingAction records
 * which action is waiting (PENDING_LIKE, PENDING_SHARE or PENDING_LOGIN, or -1 for none),
 * alongside the photo it concerns. Once the session opens, through either the loginFB callback or
 * the UiLifecycleHelper callback, onUpdatedSession replays that action. If an authorization is
 * cancelled or refused while an action is waiting, logInCancelledCallback runs instead. The
 * lifecycle overrides forward to UiLifecycleHelper, which onCreate creates before any other call.
 * loggedInCallback and logInCancelledCallback are empty hooks for subclasses.
 */
package facebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.promo.EventLogger;
import app.promo.PhotoUtils;

import bean.ImageInfo;

import com.facebook.AppEventsLogger;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookActivity extends MessageBarActivity {

	private UiLifecycleHelper uiHelper;

	/**
	 * The codes are positive because the `pendingAction > 0` checks treat any positive value as
	 * "something waiting" and -1 as none.
	 */
	public static final int PENDING_LIKE = 1;
	public static final int PENDING_SHARE = 2;
	public static final int PENDING_LOGIN = 3;
	
	private int pendingAction;

	private ImageInfo pendingLikePhoto;
	private ImageInfo pendingSharePhoto;
	
	private static final List<String> PERMISSIONS = new ArrayList<String>() {{
		add("publish_actions");
	}};

	
	/**
	 * Check if we got publish permission
	 * 
	 * @return true if got permission
	 */
	private boolean hasPublishPermission() {
		// If publish_actions is missing, the session is asked to refresh its permission list, and
		// the check is repeated against whatever the session holds after that call.
		Session session = Session.getActiveSession();
		EventLogger.logEvent("hasPublishPermission: " + session.getPermissions().toString());
		
		if (session != null && !session.getPermissions().contains("publish_actions")) {	        
	        session.refreshPermissions();  
	        EventLogger.logEvent("hasPublishPermission: refreshPermissions");
	    }

		return session != null && session.getPermissions().contains("publish_actions");
	}

	private void loginFB()
	{
		// Opens with the email and user_birthday read permissions and allows the login UI; states
		// in which the session is not open are ignored.
		Session.openActiveSession(this, true, Arrays.asList("email", "user_birthday"), new Session.StatusCallback() {

			public void call(Session session, SessionState state, Exception exception) {
				if (session.isOpened()) 
				{
					onUpdatedSession();			
				}
			}
		});
	}
	
	/**
	 * Session state callback for the lifecycle helper
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		
		public void call(Session session, SessionState state, Exception exception) 
		{
			onSessionStateChange(session, state, exception);
		} 
	};
	
	final void onSessionStateChange(Session session, SessionState state, Exception exception) {
		EventLogger.logEvent("FB callback2: state: " + state + " session open?: " + session.isOpened() + ",  pendingAction: " + pendingAction);
		
		// The cancel handling applies only while an action is waiting; with nothing pending, or
		// for other exception types, control falls through to the isOpened check.
		if (pendingAction > 0 && (exception instanceof FacebookOperationCanceledException || exception instanceof FacebookAuthorizationException)) {		    
			logInCancelledCallback(pendingAction);
			// Clearing the action keeps a later open-session callback from replaying the cancelled
			// action.
			pendingAction = -1;
			
		} else if (session.isOpened()) {
			onUpdatedSession();
		} 
	}
	
	final void onUpdatedSession()
	{
		
		EventLogger.logEvent("onUpdatedSession: pendingAction: " + pendingAction);
		// When pendingAction is -1, nothing is replayed.
		if (pendingAction == PENDING_SHARE) 
		{
			sharePhoto(pendingSharePhoto);
		} 
		else if (pendingAction == PENDING_LIKE) 
		{
			EventLogger.logEvent("onUpdatedSession: PENDING_LIKE");
			likePhoto(pendingLikePhoto);
		}else if (pendingAction == PENDING_LOGIN) 
		{
			loginAction();
		}
	}
	
	public void likePhoto(ImageInfo imageInfo)
	{
		// The action is recorded before the session checks, so a login or permission grant can
		// replay it through onUpdatedSession.
		pendingAction = PENDING_LIKE;
    	pendingLikePhoto = imageInfo;
		
    	EventLogger.logEvent("Pending like!");
    	
		Session activeSession = Session.getActiveSession();
		
		if(Session.getActiveSession() != null && Session.getActiveSession().isOpened())
		{       					
			if (hasPublishPermission()) 
            {        			    
				EventLogger.logEvent("Got publish permission => run like task");
    			runLikeTask();
            } 	
            else 
            {
            	try{
            		EventLogger.logEvent("START Request like permission");
        			// The grant comes back through onActivityResult and the helper's callback,
        			// which reaches likePhoto again with pendingLikePhoto.
        			activeSession.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, PERMISSIONS));
        			
            	}catch(Exception e){
            		Log.e("FB", "Request like permission ERROR");
            		e.printStackTrace();
            	}
            
            }			    				
		}
		else
		{
			EventLogger.logEvent("session not open");
				
			pendingAction = PENDING_LIKE;
	    	loginFB();
		}
	}
	
	public void loginAction () {
		pendingAction = PENDING_LOGIN;
		
		if(Session.getActiveSession() != null && Session.getActiveSession().isOpened())
		{
			EventLogger.logEvent("session openned");
			// When the session is already open, the token is reported at once, and pendingAction
			// is cleared only after the callback returns.
			loggedInCallback (Session.getActiveSession().getAccessToken());
			pendingAction = -1;
		}else {
			EventLogger.logEvent("session not open");
			
			pendingAction = PENDING_LOGIN;
	    	loginFB();
		}
	}
	
	public void loggedInCallback (String accessToken) {
			
	}
	
	public void logInCancelledCallback (int pendingAction) {
		
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		EventLogger.logEvent("FB callback: requestCode: " + requestCode + ", resultCode: " + resultCode);
		super.onActivityResult(requestCode, resultCode, data);

		// Forwarding the result lets the SDK finish login, permission and share-dialog flows,
		// whose state changes then reach callback.
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uiHelper = new UiLifecycleHelper(this, callback);
		uiHelper.onCreate(savedInstanceState);

		// pendingAction is not saved in onSaveInstanceState, so a recreated activity starts with
		// no waiting action.
		pendingAction = -1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uiHelper.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiHelper.onResume();
		// Reports an app activation to the SDK's app-events logger on each resume.
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}
	
	public void runLikeTask()
	{
		// Runs only when an action is waiting and a photo has been recorded; clearing
		// pendingAction first means a repeated session callback does not post the like twice.
		if(pendingAction > 0 && pendingLikePhoto != null)
		{
			EventLogger.logEvent("Post Like actually");
			pendingAction = -1;	
			LikeTask task = new LikeTask();
			// The token is read on the UI thread and handed to LikeTask, which posts it together
			// with the photo URL.
			task.token = Session.getActiveSession().getAccessToken();
        	task.execute("http://photos.example/photo/" + pendingLikePhoto.imageId);
		}
	}
	public void sharePhoto(ImageInfo imageInfo) {
		// A null imageInfo does nothing and leaves any waiting action unchanged.
		if(imageInfo != null)
		{
			pendingSharePhoto = imageInfo;
			pendingAction = PENDING_SHARE;
			
			// The share dialog is preferred; the helper tracks its result, and the pending action
			// is cleared at once because the dialog handles the share.
			if (FacebookDialog.canPresentShareDialog(getApplicationContext(),FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) 
			{
				FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
				.setLink("http://photos.example/photo/" + pendingSharePhoto.imageId)
				.build();
				uiHelper.trackPendingDialogCall(shareDialog.present());
	
				pendingAction = -1;
				
			} else if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) 
			{
				EventLogger.logEvent("session openned ");
				// The share is done here, so a later session callback does not share it again.
				pendingAction = -1;
	
				PhotoUtils.shareOnFacebook(this, pendingSharePhoto);
			} else {
				EventLogger.logEvent("session not open");
				
				// After login, onUpdatedSession calls sharePhoto again with pendingSharePhoto.
				pendingAction = PENDING_SHARE;
		    	loginFB();
			}
		}
	}	
}
