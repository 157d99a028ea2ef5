/*
 * Decides when to show an interstitial by counting the distinct ids passed to trackCall. The first
 * show comes when the count reaches the configured start, then one every configured step after
 * that. The call count survives activity recreation through the saved-state bundle, but the list
 * of seen ids does not. init must run before any other method, because it creates the manager and
 * the id list.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import app.prefs.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class InterstitialController {
	private long callCount;
	private long startCount;
	private long stepCount;
	
	InterstitialManager interstitialManager;
	List<Integer> recentIds;
	
	private void loadConfig() {
		long skipA = AppConfig.getInstance().getCachedLong(AppConfig.interstitialSkipAKey);
		long skipB = AppConfig.getInstance().getCachedLong(AppConfig.interstitialSkipBKey);
		
		// A zero or negative setting becomes 1000, which also keeps stepCount from being zero in
		// the modulo.
		if (skipA <= 0) {
			skipA = 1000;
		}
		if (skipB <= 0) {
			skipB = 1000;
		}
		
		setFrequency(skipA, skipB);
		
		interstitialManager.loadConfig();
	}
	
	private boolean shouldShow() {
		boolean should = false;
		// For example, with start 3 and step 5, calls 3, 8 and 13 show an ad, and calls 1 and 2
		// never do.
		if (callCount == startCount) {
			should = true;
		} else if (callCount > startCount) {
			long delta = callCount - startCount;
			if (delta % stepCount == 0) {
				should = true;
			}
		}
		return should;
	}
	
	private void setFrequency(long skipped, long step) {
		startCount = skipped;
		stepCount = step;
	}
	
	private boolean recordUnique(int photoId) {
		boolean isUnique = true;
		for (Integer id : recentIds) {
			if (id.intValue() == photoId) {
				isUnique = false;
				break;
			}
		}
		if (isUnique) {
			recentIds.add(photoId);
			// Keeps at most 500 ids and drops the oldest, so an id dropped earlier counts as new
			// again.
			if (recentIds.size() > 500) {
				recentIds.remove(0);
			}
		}
		return isUnique;
	}
	
	public void trackCall(int photoId) {
		// Only record if unique id
		if (recordUnique(photoId)) {
			callCount++;
			if (shouldShow()) {
				interstitialManager.showAd();
			}
		}
	}
	
	public void onDestroy() {
		interstitialManager.onDestroy();
	}
	
	public void onRestoreInstanceState(Bundle outState) {
		callCount = outState.getLong("hvl_interstitial_callcount", 0);
		// Re-reads the start, step and network settings, which live only in memory and are not
		// saved in the bundle.
		loadConfig();
	}
	
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong("hvl_interstitial_callcount", callCount);
	}
	
	public void init(Activity activity) {
		interstitialManager = new InterstitialManager();
		
		loadConfig();
		
		interstitialManager.init(activity);
		recentIds = new ArrayList<Integer>();
	}
}
