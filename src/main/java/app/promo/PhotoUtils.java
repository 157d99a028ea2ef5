/*
 * Static helpers that the photo screens call for sharing, liking, saving and opening content, plus
 * analytics through the application's Tracker. Several actions cast the given Context to Activity,
 * MainActivity or FacebookActivity, so callers must pass a matching activity. Saving writes a JPEG
 * to external storage and then hands its path to a media scan. The static saving flag and
 * mediaScanner connection are shared with MediaScanClient, which ends the save when the scan
 * completes. Links to other apps either launch the installed package or open a fallback URL.
 */
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;

import bean.ImageInfo;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.PromoteView;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.ViewComments;
import com.ralvomex.haivl2.ViewPhotoActivity;
import com.ralvomex.haivl2.YoutubeView;
import com.ralvomex.haivl2.photo.download.ImageRequest;
import com.ralvomex.haivl2.photo.download.ImageSaveTask;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import customview.LikeButton;

import facebook.FacebookActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class PhotoUtils {


	/**
	 * True from the start of a save until its media scan completes or the write fails; while it is
	 * set, savePhoto returns -1 at once.
	 */
	static boolean saving = false;
	/**
	 * The single scanner connection: each scanMedia call replaces it, and MediaScanClient uses it
	 * to scan and disconnect.
	 */
	static MediaScannerConnection mediaScanner;
	/**
	 * Pads to two digits: 7 gives "07" and 12 gives "12".
	 */
	public static String intToString(int value) { 
		return (value < 10 ? "0" : "") + value;
	} 
	
	public static void sharePhoto(Context context, ImageInfo imgInfo) {
		
		if (HaivlApp.getInstance().getUserManager().isLoggedIn()) {
			String facebookId = HaivlApp.getInstance().getUserManager().getCachedUserInfo().facebookId;
			Log.d("HaivlLogTag", "Share id:" + facebookId);
			// A user whose Facebook id matches either listed value gets the photo's web page
			// through a view intent instead of the share flow; if that start fails, the method
			// returns quietly.
			if (facebookId.equals("1000000001") || facebookId.equals("1000000002")) {
				
				 try
                {
					 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://xem.vn/photo/" + imgInfo.imageId));
						 
                    context.startActivity(intent);
                }
                catch (Exception ex)
                {
                    return;
                }
			
				return;
			}
			
		}
		
		 
		// Everyone else is tracked and handed to MainActivity.sharePhoto, so context must be a
		// MainActivity.
		PhotoUtils.trackEvent((Activity) context, "Clicks","Button",  "Share"); 
		
		MainActivity facebookActivity = (MainActivity) context;
		facebookActivity.sharePhoto(imgInfo);
		
	}
	public static void trackScreen(Activity activity, String text) {
		
		// The application must be a HaivlApp; when the tracker is null, nothing is sent.
		Tracker t = ((HaivlApp)activity.getApplication())
				.getTracker();
		if (t != null) {
			t.setScreenName(text);
	        t.send(new HitBuilders.AppViewBuilder().build());
		}
		
		 
	} 
	
	public static void trackEvent(Activity activity, String category, String action, String label) {
		
		Tracker t = ((HaivlApp)activity.getApplication())
				.getTracker();
		if (t != null) {
			t.send(new HitBuilders.EventBuilder().setCategory(category)
			        .setAction(action)
			        .setLabel(label)
			        .build());
		}
	} 
	
	/**
	 * youtubeId is passed as the video id. If the player throws an Exception or an Error, the
	 * same value goes into a YouTube watch URL instead. A null imgInfo does nothing.
	 */
	public static void openVideo(Context context, ImageInfo imgInfo) {
		 
		if (imgInfo != null) {
			try {
				Intent i = new Intent(context, YoutubeView.class);
				i.putExtra("video_id", String.valueOf(imgInfo.youtubeId));
				i.putExtra("video_title", imgInfo.caption);
				context.startActivity(i);					
			} catch (Exception | Error ex) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+ imgInfo.youtubeId)));
			}
		}
	 
	}
	
	public static void openComments(Context context, ImageInfo imgInfo) {
		 
		trackEvent((Activity) context, "Clicks","Button",  "Comments"); 
		Intent in = new Intent(context, ViewComments.class);
		// The image id travels as a string extra, next to the caption as the title.
		in.putExtra("com.ralvomex.haivl.MESSAGE", String.valueOf(imgInfo.imageId));
		in.putExtra("com.ralvomex.haivl.TITLE", imgInfo.caption);
		context.startActivity(in);	
	}
	
	public static void openOtherClip(Context context) {
		try
        {
			// Both values come from AppConfig. An installed package wins over the URL, and an
			// empty or literal "null" URL opens nothing.
			String packageName =AppConfig.getInstance().getCachedString(AppConfig.moreVideosOpenKey);
			String url =AppConfig.getInstance().getCachedString(AppConfig.moreVideosUrlKey);
			if (PhotoUtils.isPackageInstalled(context, packageName)
					) {
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				context.startActivity(intent);
			} else if (url != null && !url.equals("") && !url.equals("null")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				context.startActivity(intent);
			}
			// Tracking runs even when neither branch launched anything. It is skipped when
			// startActivity throws ActivityNotFoundException, because that jumps to the empty
			// catch.
			PhotoUtils.trackEvent( (Activity) context, "Clicks","Button", "Clip Khác");  
        } catch (ActivityNotFoundException ex){
         	 
        }
	}
	
	/**
	 * Same flow as openOtherClip, with the package and URL passed in; the analytics label is the
	 * package name.
	 */
	public static void openApp(Context context, String packageName, String url) {
		try {

			if (isPackageInstalled(context, packageName)) {
				Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				context.startActivity(intent);
			} else if (url != null && !url.equals("") && !url.equals("null")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				context.startActivity(intent);
			}
			PhotoUtils.trackEvent( (Activity) context, "Clicks","Button", packageName);  
		} catch (ActivityNotFoundException ex){
			
		}
	}
	

	public static void openPromoteView(Context context) {
		 
		Intent promoteIntent = new Intent(context, PromoteView.class); 
		// PromoteView receives the URL from AppConfig.getPromoteOtherUrl under its own extra key.
		promoteIntent.putExtra(PromoteView.EXTRA_PROMOTE_URL, AppConfig.getInstance().getPromoteOtherUrl());
		context.startActivity(promoteIntent);
		
	}
	
	/**
	 * Flips the stored like state and moves imgInfo.likeCount by one. Only a new like goes through
	 * FacebookActivity, so context must be one when liking.
	 */
	public static void toggleLike(Context context, ImageInfo imgInfo, LikeButton likeButton) {
		 
		if (imgInfo != null ) { 

			// Example: an already liked photo with 10 likes drops to 9 and leaves the like store.
			// Otherwise the count rises to 11, the photo is stored, and FacebookActivity.likePhoto
			// is called.
			if (AppConfig.getInstance().likeManager.isLiked(imgInfo.imageId)) {
				imgInfo.likeCount--;
				likeButton.setLiked(false); 
				AppConfig.getInstance().likeManager.removeLiked(imgInfo.imageId);
			} else {
				imgInfo.likeCount++;
				likeButton.setLiked(true);
				AppConfig.getInstance().likeManager.addLiked(imgInfo.imageId);
				FacebookActivity facebookActivity = (FacebookActivity) context;
				facebookActivity.likePhoto(imgInfo);
			} 
			
			// Runs on both branches, so the button shows the updated count.
			likeButton.setLike(imgInfo.likeCount);
			
			PhotoUtils.trackEvent((Activity) context, "Clicks","Button",  "Like"); 
			 
		}
		
	}
	
	public static Integer savePhoto(Context context, Bitmap selectedImage) {
		if (saving) return -1;
		// The Save event is tracked even for a null bitmap, but not while a save is already
		// running.
		trackEvent((Activity) context, "Clicks","Button",  "Save"); 
		if (selectedImage == null) {
			return -1;
		}
		// Set only once a bitmap is known, and left set on success so MediaScanClient can clear it
		// after the scan.
		saving = true;
    	// Files go to an xem.vn folder at the external storage root; mkdir leaves an existing
    	// folder in place.
    	File path = Environment.getExternalStorageDirectory();
		File dir = new File(path, "xem.vn");
		dir.mkdir();
		Calendar c = Calendar.getInstance(); 
		String timeString = PhotoUtils.intToString(c.get(Calendar.MONTH)) ;
		// Calendar months are zero-based, and each part is padded to two digits before the parts
		// are joined.
		timeString += PhotoUtils.intToString(c.get(Calendar.DAY_OF_MONTH)) + PhotoUtils.intToString(c.get(Calendar.YEAR)) + PhotoUtils.intToString(c.get(Calendar.HOUR_OF_DAY)) + PhotoUtils.intToString(c.get(Calendar.MINUTE)) + PhotoUtils.intToString(c.get(Calendar.SECOND));
		
		// The name joins month, day, year, hour, minute and second, then .jpg.
		File imgFile = new File(dir, timeString + ".jpg");
		
		try (FileOutputStream fos = new FileOutputStream(imgFile)) {
			selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush(); 
			fos.close();
			// Scanning starts only after the stream is flushed and closed, so the scanner reads
			// the whole file.
			scanMedia(context,imgFile.toString());
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			// A failed write clears the flag here, since no scan will run to clear it.
			saving = false;
		}
		
		
		return -1;
	}
	
	public static boolean isPackageInstalled(Context context, String packagename) {
		// Null, empty or literal "null" names return false without asking the PackageManager.
		if (packagename == null || packagename.equals("") || packagename.equals("null")) return false;
	    PackageManager pm = context.getPackageManager();
	    try {
	        // getPackageInfo throws NameNotFoundException for a package that is not installed,
	        // which maps to false.
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	    return true;
	}
	
   public static void openPhoto(Context context, ImageInfo imageInfo){  
	   
		Intent myIntent = new Intent(context, ViewPhotoActivity.class);
		// The whole ImageInfo is passed as one extra for ViewPhotoActivity to read.
		myIntent.putExtra(ViewPhotoActivity.EXTRA_PHOTO_INFO, imageInfo);
		context.startActivity(myIntent);
		 
	}
   
  
   
   /**
    * The request's url comes from imageInfo.imageUrl and its position is 0. It runs against the
    * shared image cache.
    */
   public static void runPhotoTask(Context context, ImageInfo imageInfo) { 
		  
	      if (imageInfo != null) { 
	    	  ImageRequest request = new ImageRequest();
	    	  request.id = imageInfo.imageId;
	    	  request.url = imageInfo.imageUrl;
	    	  request.position = 0;
	    	  
	    	  // A null imageInfo does nothing. The task's context and cache are set before execute
	    	  // starts it.
	    	  ImageSaveTask task = new ImageSaveTask();
	    	  task.context = context;
	    	  task.imageCache = AppConfig.getInstance().photoController.getImageCache();
	    	  task.execute(request);
	      }
	}
   
public static void scanMedia(Context context, String path) {
		
		// Built on the application context, so the connection does not hold the calling activity.
		// connect is asynchronous, and MediaScanClient starts the scan once it is connected.
		mediaScanner = new MediaScannerConnection(
                context.getApplicationContext(), new MediaScanClient(path));
        mediaScanner.connect();
 
 
        
	}

/**
 * Builds the link and picture from imageId and thumbnailUrl, and uses the active Facebook session.
 */
public static void shareOnFacebook(Activity activity,
		ImageInfo imgInfo) {
	
	Bundle params = new Bundle();
	params.putString("name", imgInfo.caption);
	params.putString("caption", "xem.vn");
	params.putString("description",
			"Click để xem hình ảnh và tham gia chém gió");
	String url = "http://xem.vn/photo/" + imgInfo.imageId;
	String pictureUrl = "http://s.xem.vn" + imgInfo.thumbnailUrl;
	params.putString("link", url);
	params.putString("picture", pictureUrl);

	// The feed dialog runs on the active Facebook session, and ShareCompleteListener turns its
	// result into a toast.
	WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(activity,
			Session.getActiveSession(), params))
			.setOnCompleteListener(new ShareCompleteListener(activity))
			.build();
	feedDialog.show();
	
	
} 

public static boolean showChangeLog(Activity activity) {
		
		// Get changelog information to determine what to display
		boolean showChangeLog = AppUtils.shouldShowChangelog(activity);
		
		if (showChangeLog) {
			Dialog dialog = new Dialog(activity);
			// Touches outside do not close the dialog; only its button, wired to
			// ChangeLogDismissListener, or the back key does.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setTitle("Mới cập nhật");
			dialog.setContentView(R.layout.check_change_log);				
			
			Button dismissButton = (Button) dialog.findViewById(R.id.button);
			dismissButton.setOnClickListener(new ChangeLogDismissListener(dialog)); 
			dialog.show();
			return true;
		}
		return false;
	}
}
