/*
 * Runs the main photo-browsing screen. It combines a side drawer menu, an action bar whose title
 * follows the current list type, an empty-state panel, ads and a notification count box, and it
 * turns drawer clicks into list-type changes or launches of other screens. Photo list state lives
 * in the photoController held by the AppConfig singleton. onCreate attaches the config, sizes list
 * items, installs the image cache and registers the controller for requests, and the save and
 * restore callbacks carry the photo list, page and type across recreation. onResume and onPause
 * pair event-bus registration, like and read-state persistence, the task scheduler and the
 * notification alarm. Bus events then arrive in the @Subscribe handlers.
 */
package com.ralvomex.haivl2;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvomex.haivl2.fragment.MenuFragment;
import com.ralvomex.haivl2.fragment.PhotoViewPager;
import com.ralvomex.haivl2.meme.MemeActivity;
import com.ralvomex.haivl2.photo.LikeManager;
import com.ralvomex.haivl2.photo.ViewWrapper;
import com.ralvomex.haivl2.photo.task.TaskScheduler;
import com.ralvomex.haivl2.photo.read.ReadStateManager;
import com.ralvomex.haivl2.event.PhotoEvent;
import com.ralvomex.haivl2.event.CountEvent;
import com.ralvomex.haivl2.event.ShareData;
import com.ralvomex.haivl2.service.NotificationService;
import com.squareup.otto.Subscribe;
import com.facebook.Session;

import ads.AdBanner;
import ads.InterstitialController;
import app.http.RequestManager;
import app.http.RequestSender;
import app.http.RequestSigner;
import app.prefs.AppConfig;
import app.promo.AdManager;
import app.promo.AppUtils;
import app.promo.EventLogger;
import app.promo.PhotoUtils;
import app.promo.UpdateChecker;
import app.rate.AppRater;
import imagecache.ImageCache;

import customview.NotiBox;
import customview.ObservableListView;

import facebook.FacebookActivity;

import org.apache.http.client.methods.HttpPost;

/**
 * Activity hosting the photo list and pager, the drawer menu and the login flows inherited from
 * FacebookActivity.
 */
public class MainActivity extends FacebookActivity {

    LinearLayout emptyView;
    Button viewMoreButton;
    TextView noDataText;
    DrawerLayout mDrawerLayout;
    MenuFragment menuFragment;
    private LinearLayout adBar;
    ViewWrapper photoListController;

    ActionBarDrawerToggle drawerToggle;
    ViewGroup menuFrame;
    /**
     * Set by setEmptyState and read when btn_view_more is clicked. 1 switches to the vote list, 2
     * retries the current list, and any other value only logs the click.
     */
    int viewMoreMode;

    /**
     * Shown from the profile item when the user is not logged in. It is dismissed when that login
     * is cancelled, and it can still be null if no login was started from there.
     */
    ProgressDialog loginProgressDialog;

    LikeManager likeManager;

    NotiBox notiBox;
    /**
     * 50dp converted to pixels in onCreate. The notification box slides by this distance, down
     * when the action bar shows and up when it hides.
     */
    private int actionBarOffset;

    AdBanner adBanner;
    InterstitialController interstitialController;

    TaskScheduler taskScheduler;

    public boolean isPendingRefresh = false;

    // A shared picture waiting for the login; LoginErrorListener opens the upload after it.
    Uri pendingShareUri;


    /**
     * When requireLoginWithMessage reports a satisfied login, the upload opens at once. Otherwise
     * the prompt runs with MainLoginListener and the Uri waits in pendingShareUri.
     */
    private void uploadSharedImage(Uri sharedFile) {
        if (HaivlApp.getInstance().getUserManager().requireLoginWithMessage(MainActivity.this,
                new MainLoginListener(MainActivity.this),
                "Hãy đăng nhập để chia sẻ ảnh!")) {
            UploadActivity.startShare(MainActivity.this, sharedFile);
        }
        else
            pendingShareUri = sharedFile;
    }

    /**
     * "new" shows the bar icon in place of a title, and every other type shows a text title. Any
     * unmatched type, such as "random" from the old-photos item, falls to the last branch. Only
     * "vote" makes the vote view visible, and every other type hides it.
     */
    private void setListType(String type) {

        boolean vote = false;

        if (type.equals("new")){
            barIcon.setVisibility(View.VISIBLE);
            barTitle.setVisibility(View.INVISIBLE);
        }
        else {
            barIcon.setVisibility(View.INVISIBLE);
            barTitle.setVisibility(View.VISIBLE);
            if (type.equals("hot"))
                barTitle.setText("HOT");
            else if (type.equals("vote")){
                vote = true;
                barTitle.setText("Bình chọn");
            }
            else if (type.equals("unread")){
                barTitle.setText("Chưa xem");
            } else
                barTitle.setText("Cũ");
        }

        photoListController.setVoteViewVisible(vote);
    }



    /**
     * visible switches the whole panel, while subVisible switches the button and the text
     * together. mode decides what the view-more button does later.
     */
    public void setEmptyState(int visible, int subVisible, String mainText, String buttonText, int mode) {
        emptyView.setVisibility(visible);
        viewMoreButton.setVisibility(subVisible);
        noDataText.setVisibility(subVisible);
        viewMoreButton.setText(buttonText);
        noDataText.setText(mainText);
        viewMoreMode = mode;
    }

    public void refreshPhotoList() {
        photoListController.resetIfPager();
    }



    /**
     * Called from finish after the image cache is closed. It detaches the shared config and
     * cancels outstanding requests.
     */
    public void releaseServices() {
        AppConfig.getInstance().detach();
        RequestManager.getInstance().cancel();
    }


    /**
     * Acts only when an opened Facebook session exists. Its access token is exchanged through the
     * user manager, with the result going to LoginSuccessListener. Without an open session nothing
     * happens.
     */
    public void loginSilently() {
        EventLogger.logEvent("Run silent login!");
        if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
            String token = Session.getActiveSession().getAccessToken();
            HaivlApp.getInstance().getUserManager().loginWithAccessToken(token, new LoginSuccessListener(this));
        }
    }

    /**
     * Brings the action bar back before showing the connection error in the alert bar.
     */
    public void onError() {
        showActionBar();
        getAlertBar().showMessage("Không thể kết nối tới server", 2, 1);
    }

    /**
     * Mirrors hideActionBar: the box slides by the positive offset here and by the negative one
     * there.
     */
    public void showActionBar(){
        getSupportActionBar().show();
        notiBox.slideBy(actionBarOffset);
    }

    public void hideActionBar(){
        getSupportActionBar().hide();
        notiBox.slideBy(-actionBarOffset);
    }

    private ImageView barIcon;
    private TextView barTitle;

    /**
     * Sends read state, closes the image cache and releases services before the activity finishes.
     * The cache is reached through AppConfig, so it is closed before releaseServices detaches the
     * config. Any exception is swallowed so super.finish still runs.
     */
    @Override
    public void finish() {
        EventLogger.logEvent("Fisnish Main!");
        try {

            HaivlApp.getInstance().getReadStateTracker().sendReadState();

            AppConfig.getInstance().photoController.getImageCache().close();
            releaseServices();
        }
        catch (Exception ex) {

        }


        super.finish();


    }

    @Override
    public void logInCancelledCallback(int pendingAction) {
        super.logInCancelledCallback(pendingAction);
        // Only a cancelled login produces a message and dismisses the login dialog. Other pending
        // actions are left to the superclass.
        if (pendingAction == PENDING_LOGIN) {
            showActionBar();
            getAlertBar().showMessage("Không đăng nhập!", 1, 2);
            // Null when the login did not come from the profile item.
            if (loginProgressDialog != null)
                loginProgressDialog.dismiss();
        }
    }

    /**
     * Called with the token from a completed Facebook login. The user manager exchanges it, and
     * LoginErrorListener handles the outcome.
     */
    @Override
    public void loggedInCallback(String token) {
        HaivlApp.getInstance().getUserManager().loginWithAccessToken(token, new LoginErrorListener(this));
    }

    /**
     * The first back press closes an open drawer. Otherwise an exit confirmation appears: the
     * positive button has no listener and only dismisses, and the negative button exits through
     * ExitDialogClickListener.
     */
    @Override
    public void onBackPressed() {
        Log.d("HaivlLogTag", "Back!");
        if (mDrawerLayout.isDrawerOpen(menuFrame)) {
            Log.d("HaivlLogTag", "Drawer open!");
            mDrawerLayout.closeDrawer(menuFrame);
        }
        else {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("Thoát")
                    .setMessage("Bạn có thực sự muốn thoát?")
                    .setPositiveButton("Không", null)
                    .setNegativeButton("Thoát", new ExitDialogClickListener(this))
                    .create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached first because later steps in onCreate write list width, preferences and the
        // like manager into this singleton.
        AppConfig.getInstance().attach(this.getApplicationContext());

        int screenHeight = AppUtils.getScreenHeight(this);

        // Screens reporting a height of 400 or less run fullscreen. The same threshold hides the
        // ad bar on the vote list in onMenuItemClick.
        if (screenHeight <=400)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The hardware-acceleration window flag is set only on API 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            Log.d("HW", "HW set");
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        else {
            Log.d("HW", "HW not set");
        }
        setContentView(R.layout.activity_main);
        Log.d("HW", "On create set content!");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        notiBox = (NotiBox) findViewById(R.id.noti_box);
        actionBarOffset = AppUtils.dpToPx(this, 50);
        notiBox.clickListener = new MainMenuClickListener(this);

        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        viewMoreButton = (Button) findViewById(R.id.btn_view_more);
        noDataText = (TextView) findViewById(R.id.txt_nodata);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menuFrame = (ViewGroup) findViewById(R.id.menu_frame);

        // Locked closed so edge swipes do not open the drawer. It is opened through openDrawer
        // from the home button and the menu key.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        menuFragment = new MenuFragment();
        getSupportFragmentManager().beginTransaction().
                replace(R.id.menu_frame, menuFragment)
                .commit();

        drawerToggle = new MainDrawerToggle(this, this, mDrawerLayout, R.drawable.ic_launcher, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(drawerToggle);
        mDrawerLayout.closeDrawers();

        getSupportActionBar().setCustomView(R.layout.custom_bar_view);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // These views belong to the custom bar layout, so they can only be found after
        // setCustomView.
        barIcon = (ImageView) findViewById(R.id.bar_icon);
        barTitle = (TextView) findViewById(R.id.bar_title);

        barTitle.setVisibility(View.INVISIBLE);


       adBar = (LinearLayout)findViewById(R.id.adBar);


        Resources r = getResources();
        // List item width is the screen width minus 10dp, capped at 600dp. At density 3 on a
        // 1080px screen this is 1080 - 30 = 1050. At density 2 on a 2560px screen, 2560 - 20 =
        // 2540 exceeds 1200, so the width becomes 1200.
        int pixelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10.0F, r.getDisplayMetrics());

        int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                600.0F, r.getDisplayMetrics());

        int adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50.0F, r.getDisplayMetrics());

        int listItemWidth = AppUtils.getScreenWidth(this) - pixelPadding;

        if (listItemWidth > maxWidth) {
            listItemWidth = maxWidth;
        }

        AppConfig.getInstance().listItemWidth = listItemWidth;
        AppConfig.getInstance().adHeight = adHeight;

        Log.e("HaivlLogTag","Image width calculated:" + listItemWidth);

        ImageCache cache = AppUtils.createImageCache(this);

        AppConfig.getInstance().photoController.setImageCache(cache);

        // The photo controller becomes the request listener only after its image cache is set.
        RequestManager.getInstance().setListener(AppConfig.getInstance().photoController);

        // Wraps both the scrolling list and the pager, so later code switches between them through
        // one object.
        photoListController = new ViewWrapper(this);



        ObservableListView listPhotoList = (ObservableListView) findViewById(R.id.photo_list_view);
        PhotoViewPager pagerView = (PhotoViewPager) findViewById(R.id.photo_pager_view);

        photoListController.setListView(listPhotoList);
        photoListController.setPagerView(pagerView);

        emptyView.setOnClickListener(new DrawerOpenClickListener(this));


        // HD images default to off and nsfw_pref defaults to on, stored as loadVideos. onResume
        // rereads both and compares them with these values to decide whether to reload.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppConfig.getInstance().imageHd = sharedPreferences.getBoolean("image_hd_prefs", false);

        boolean shouldLoadVideos = sharedPreferences.getBoolean("nsfw_pref", true);
        AppConfig.getInstance().loadVideos = shouldLoadVideos;

        // On a fresh start the rating prompt is enabled and the list is loaded as "new". On
        // recreation no reload happens here, because onRestoreInstanceState restores the saved
        // list. setListType then uses whatever type the shared controller holds.
        if (savedInstanceState != null)
            AppRater.promptEnabled = false;
        else {
            AppRater.promptEnabled = true;
            AppConfig.getInstance().photoController.type = "new";
            AppConfig.getInstance().photoController.refresh();
        }

        setListType(AppConfig.getInstance().photoController.type);


        // At most one startup dialog path runs: the changelog first, else the update check, else
        // the rater. The ad dialog appears only when the rater showed nothing and a prompt is due.
        // Any exception is printed so startup continues.
        try {
            AppRater.checkPromptDue(this);
           if (PhotoUtils.showChangeLog(this))
           {
           }
            else if (UpdateChecker.checkForUpdate(this)){

            }
            else if (!AppRater.showIfNeeded(this))
            {
                if (AppRater.promptDue)
                    AdManager.showAdDialog(this);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


        adBanner = AdBanner.create(this, adBar);
        interstitialController = new InterstitialController();
        interstitialController.init(this);

        // Likes are loaded and published in AppConfig. They are saved again in onPause.
        likeManager = new LikeManager();
        likeManager.loadLikes(this);
        AppConfig.getInstance().likeManager = likeManager;

        taskScheduler = new TaskScheduler();
        taskScheduler.onCreate();

        // If the launching intent carries an EXTRA_STREAM Uri, the shared image goes to the upload
        // path. Otherwise a connection check runs after 5 seconds. Both Exception and Error are
        // caught and logged so a malformed extra cannot abort onCreate.
        try {
            Bundle extras = getIntent().getExtras();

            Uri fileUri = extras == null ? null : (Uri)extras.get(Intent.EXTRA_STREAM);
            if (fileUri != null) {
                EventLogger.logEvent("Share:" + fileUri.toString());
                uploadSharedImage(fileUri);
            }
            else {
                new Handler().postDelayed(new ConnectionCheckRunnable(this), 5000L);
            }
        }
        catch (Exception ex) {
            EventLogger.logEvent("Share:" + ex.getMessage());
        }
        catch (Error er) {
            EventLogger.logEvent("Share:" + er.getMessage());
        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d("Menu", "Menu create");
        getSupportMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

        /**
         * The ad objects may be null if onCreate failed before creating them. Exceptions are
         * swallowed so super.onDestroy always runs.
         */
        @Override
    public void onDestroy() {
        try {
            if (adBanner != null) {
                adBanner.onDestroy();
            }



            if (interstitialController != null) {
                interstitialController.onDestroy();
            }
        }
        catch (Exception ex) {

        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;

        // The hardware menu key toggles the drawer and is consumed. All other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (mDrawerLayout.isDrawerOpen(menuFrame))
                mDrawerLayout.closeDrawer(menuFrame);
            else
                mDrawerLayout.openDrawer(menuFrame);
            handled = true;
        }
        else
            handled = super.onKeyUp(keyCode, event);
        return handled;
    }

    /**
     * filterViewFlag stays true only for items that select a photo list, and only then does the
     * list type change, the drawer close and the ad bar update. Items that open another screen
     * clear the flag. Every path except the view-more retry logs a click under listTypeName, which
     * stays empty for notifications.
     */
    public void onMenuItemClick(View view) {
        boolean filterViewFlag = true;
        String type = "";
        String listTypeName = "";
        switch (view.getId()) {
            case R.id.go_noti_holder:
            case R.id.go_noti:
                filterViewFlag = false;
                if (HaivlApp.getInstance().getUserManager().requireLogin(this, new MainLoginListener(this))) {
                    NotificationsActivity.start(this);
                    // The unread counts in the menu and the box are cleared once the notifications
                    // screen opens.
                    menuFragment.setNotiCount(0);
                    notiBox.setCount(0);
                }
                break;
            case R.id.go_photo_new:
                listTypeName = "New";
                type = "new";
                break;
            case R.id.go_photo_old:
                listTypeName = "Old";
                type = "random";
                break;
            case R.id.go_photo_hot:
                listTypeName = "Hot";
                type = "hot";
                break;
            case R.id.go_photo_unread:
                // The unread list needs a login, handled through MainRelogListener. Without a
                // login the current list is kept.
                if (HaivlApp.getInstance().getUserManager().requireLogin(this, new MainRelogListener(this))) {
                    listTypeName = "Unread";
                    type = "unread";
                }
                else
                    filterViewFlag = false;
                break;
            case R.id.go_photo_vote:
                listTypeName = "Vote";
                type = "vote";
                break;
            case R.id.go_photo_upload:
                listTypeName = "Upload";
                filterViewFlag = false;
                if (HaivlApp.getInstance().getUserManager().requireLogin(this, new MainLoginListener(this))) {
                    UploadActivity.startBlank(this);
                }
                break;

            case R.id.go_meme:
                listTypeName = "Meme";
                filterViewFlag = false;
                if (HaivlApp.getInstance().getUserManager().requireLogin(this, new MainLoginListener(this))) {
                    MemeActivity.start(this);
                }
                break;

            case R.id.go_profile:
                listTypeName = "Profile";
                filterViewFlag = false;
                if (HaivlApp.getInstance().getUserManager().isLoggedIn())
                    ProfileActivity.start(this);
                else {
                    mDrawerLayout.closeDrawer(menuFrame);
                    // The progress dialog is shown before loginAction starts.
                    // logInCancelledCallback dismisses it on cancel.
                    loginProgressDialog = ProgressDialog.show(MainActivity.this, "", "Đăng nhập");
                    loginAction();
                }
                break;
            case R.id.go_options:
                PreferenceView.start(this);
                listTypeName = "Options";
                filterViewFlag = false;
                break;
            case R.id.go_videos:
                PhotoUtils.openOtherClip(this);
                listTypeName = "Videos";
                filterViewFlag = false;
                break;
            case R.id.go_more_apps:
                PhotoUtils.openPromoteView(this);
                listTypeName = "Promote";
                filterViewFlag = false;
                break;
            case R.id.btn_view_more:
                EventLogger.logEvent("View more button mode:" + viewMoreMode);
                switch (viewMoreMode) {
                    case 1:
                        listTypeName = "Vote";
                        type = "vote";
                        break;
                    case 2:
                        AppConfig.getInstance().photoController.refresh();
                        PhotoUtils.trackEvent(MainActivity.this, "Clicks", "Button", "Retry");
                        // Returns early, so a retry is tracked only under its own Retry label and
                        // the list type stays unchanged.
                        return;
                    default:
                        filterViewFlag = false;
                }
                break;
            default:
                filterViewFlag = false;
                listTypeName = "null";
        }
        PhotoUtils.trackEvent(this, "Clicks", "Button", listTypeName);
        if (filterViewFlag)
        {
            PhotoUtils.trackScreen(this, "/" + listTypeName);
            AppConfig.getInstance().photoController.changeType(type);
            setListType(type);
            mDrawerLayout.closeDrawer(menuFrame);
            // The ad bar is hidden only for the vote list on short screens. Any other list switch
            // makes it visible again.
            if (listTypeName.equals("Vote") && (AppUtils.getScreenHeight(this) <=400))
            {
                adBar.setVisibility(View.GONE);
            }
            else {
                adBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A new intent delivered to this activity reloads the photo list. The intent's contents are
     * not read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        AppConfig.getInstance().photoController.refresh();
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer and the refresh item reloads the list. Both still
        // fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
                if (mDrawerLayout.isDrawerOpen(menuFrame)) {
                    mDrawerLayout.closeDrawer(menuFrame);

                } else {
                    mDrawerLayout.openDrawer(menuFrame);

                }
        }

        else if (item.getItemId() == R.id.menu_refresh_list){
            Log.d("Touch Listener", "Refresh");
            AppConfig.getInstance().photoController.refresh();
            PhotoUtils.trackEvent(MainActivity.this, "Clicks", "Button", "Refresh");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        if (adBanner!= null){
            adBanner.onPause();
        }

        super.onPause();
        // After unregistering, Otto delivers no more bus events to the handlers below until
        // onResume registers again.
        HaivlApp.getEventBus().unregister(this);
        // Likes, read state and read stores are saved here and reloaded in onResume.
        likeManager.saveLikes(this);
        HaivlApp.getInstance().getReadStateTracker().saveState(this);
        ReadStateManager.getInstance().saveStores(this);

        taskScheduler.onPause();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the status-bar notification posted under id 1.
        nm.cancel(1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // Keys match those written in onSaveInstanceState, including the "currenType"
            // spelling. The saved page is passed back minus one, so a saved page 3 restores with
            // 2.
            if (savedInstanceState != null) {
                // Restore value of members from saved state
                int pageIndex = savedInstanceState.getInt("currentPageIndex");
                String type = savedInstanceState.getString("currenType");
                int pageNumber = savedInstanceState.getInt("currentPage");

                Parcelable[] savedData = savedInstanceState.getParcelableArray("photolist");
                AppConfig.getInstance().photoController.restore(savedData, pageIndex, type, pageNumber - 1);
                photoListController.goToIndex(pageIndex, true);

                setListType(type);
                interstitialController.onRestoreInstanceState(savedInstanceState);
            }
        } catch (Exception ex) {
            Log.e("HaivlLogTag", ex.getMessage());
            ex.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The stored value is in hours. A negative value means it was never set, so 8 is stored.
        long notifyTime = AppConfig.getInstance().getNotifyTime();
        if (notifyTime < 0) {
            notifyTime = 8;
            AppConfig.getInstance().setNotifyTime((int) notifyTime);
        }

        // Hours become minutes here and milliseconds below: 8 hours gives 480 minutes, and 480 *
        // 1000 * 60 = 28,800,000 ms. notifyTime is a long, so the product does not overflow int.
        notifyTime *= 60;
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, NotificationService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
        // An identical PendingIntent is built each time, so any earlier alarm is cancelled first.
        // A value of zero leaves no alarm at all.
        am.cancel(pendingIntent);
        if (notifyTime > 0) {
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + notifyTime * 1000 * 60, notifyTime * 1000 * 60, pendingIntent);
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean imageHd = sharedPreferences.getBoolean("image_hd_prefs", false);
        // Changing HD mode sets reset. Changing either HD mode or video loading makes switchView
        // reload the list.
        boolean reset = AppConfig.getInstance().imageHd != imageHd;
        AppConfig.getInstance().imageHd = imageHd;
        boolean shouldLoadVideos = sharedPreferences.getBoolean("nsfw_pref", true);
        boolean refresh = (AppConfig.getInstance().loadVideos != shouldLoadVideos) || reset;
        AppConfig.getInstance().loadVideos = shouldLoadVideos;

        // The layout preference is stored as a string. Values of zero or below fall back to 1.
        int displayMode = Integer.parseInt(sharedPreferences.getString("view_layout", "1"));
        if (displayMode <= 0) {
            displayMode = 1;
        }

        photoListController.switchView(displayMode, refresh);

        menuFragment.updateProfileView();

        ReadStateManager.getInstance().loadStores(this);
        HaivlApp.getInstance().getReadStateTracker().loadState(this);

        taskScheduler.onResume();

        // Registration comes after the read state is loaded, so bus handlers see current read
        // state.
        HaivlApp.getEventBus().register(this);

        if (adBanner!= null){
            adBanner.onResume();
        }



    }

    /**
     * The list, page index, type and page are saved only when photos exist. The image cache is
     * flushed either way. Exceptions are printed and do not interrupt saving.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (AppConfig.getInstance().photoController.getPhotos() != null) {
                Log.e("HaivlLogTag", "Saved instances");
                outState.putParcelableArray("photolist", AppConfig.getInstance().photoController.toParcelables());
                outState.putInt("currentPageIndex", photoListController.getCurrentIndex());
                outState.putString("currenType", AppConfig.getInstance().photoController.type);
                outState.putInt("currentPage", AppConfig.getInstance().photoController.page);

                interstitialController.onSaveInstanceState(outState);
            }
            AppConfig.getInstance().photoController.getImageCache().flush();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches on the event's type code 1 to 8, and any other code only logs. For code 1 the
     * view is recorded in read state. The interstitial counter advances only in pager mode when a
     * rating prompt is due. Failures in that block are swallowed so screen tracking and the final
     * log still run.
     */
    @Subscribe
    public void onImageViewEvent(PhotoEvent e) {
        try {
            switch (e.type) {
                case 1:
                    try {
                        HaivlApp.getInstance().getReadStateTracker().onImageViewed(e.imageInfo);

                        if (photoListController.isPagerMode() && AppRater.promptDue){
                            interstitialController.trackCall(e.imageInfo.imageId);
                        }


                        PhotoUtils.trackScreen(this, "/photo/" + e.imageInfo.imageId);
                    }
                    catch (Exception ex) {

                    }
                    break;
                case 2:
                    EventLogger.logEvent("onImageViewEvent: TYPE_LIKE");
                    PhotoUtils.toggleLike(this, e.imageInfo, e.likeButton);
                    break;
                case 3:
                    PhotoUtils.openVideo(this, e.imageInfo);
                    break;
                case 4:
                    PhotoUtils.openComments(this, e.imageInfo);
                    break;
                case 5:
                    PhotoUtils.sharePhoto(this, e.imageInfo);
                    break;
                case 6:
                    PhotoUtils.openPhoto(this, e.imageInfo);
                    break;
                case 7:
                    PhotoUtils.runPhotoTask(this, e.imageInfo);
                    break;
                case 8:
                    PhotoUtils.openOtherClip(this);
                    break;
                default:
                    break;
            }
            EventLogger.logEvent("Imageview event:" + e.imageInfo.imageId + " " + e.type);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same unread count goes to both the drawer menu and the notification box.
     */
    @Subscribe
    public void onUnreadEvent(CountEvent e) {
        EventLogger.logEvent("Unread: " + e.count);
        menuFragment.setNotiCount(e.count);
        notiBox.setCount(e.count);
    }

    @Subscribe
    public void onVoteEvent(ShareData vote) {
        // Voting requires login. When the user is not logged in, nothing is sent and
        // MainLoginListener takes over.
        if (HaivlApp.getInstance().getUserManager().requireLogin(this, new MainLoginListener(this))) {
            EventLogger.logEvent("VoteEvent:" + vote);
            String url = "https://api.photos.example/api/method/users.vote?photoId=_photoid_&isUpVote=_isUpvote_&isUnVote=_isUnvote_";
            // Placeholders are filled from the vote.
            url = url.replace("_photoid_", String.valueOf(vote.photoId)).replace("_isUpvote_", vote.isUpVote ? "true" : "false").replace("_isUnvote_", vote.isUnVote ? "true" : "false");

            // The POST is signed against the full URL, the user token header is added, and it is
            // sent with a VoteResponseHandler that carries the vote.
            HttpPost req = new HttpPost(url);
            RequestSigner.signRequest(req, url);
            HaivlApp.getInstance().getUserManager().addUserTokenHeader(req);

            RequestSender.send(req, new VoteResponseHandler(this, vote));
        }
    }

}
