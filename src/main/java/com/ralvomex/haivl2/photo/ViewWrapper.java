/*
 * Connects the list and the pager to the one photo controller held in AppConfig, giving it to the
 * visible view and null to the other. Taps, scrolls and end-of-list events update touchState and
 * show or hide the action bar through MainActivity. Delayed tasks on a Handler hide the bar again
 * after a timeout. Load results from either adapter decide whether the progress view shows and
 * which empty-state text appears. setPagerView and setListView must run before switchView, and the
 * activity must be a MainActivity.
 */
package com.ralvomex.haivl2.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.prefs.AppConfig;
import app.promo.AppUtils;
import app.promo.EventLogger;

import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.fragment.PhotoViewPager;

import customview.ObservableListView;
import customview.ScrollCallbacks;
import customview.ViewControlListener;

/**
 * Switches between pager mode (viewMode 1) and list mode (viewMode 2), both driven by the shared
 * photo controller. Shows or hides the action bar from taps, scrolls and timers. viewMode -1 means
 * no mode is chosen yet.
 */
public class ViewWrapper implements ScrollCallbacks, ViewControlListener {
    private Activity mActivity;
    private ObservableListView listView;
    private PhotoViewPager pagerView;
    private PhotoListAdapter listAdapter;
    private PhotoPagerAdapter pagerAdapter;
    // 1: pager mode, 2: list mode
    private int viewMode;

    // 1: controls shown, 2: controls hidden
    int touchState;

    /**
     * Page index saved by goToIndex with reset and applied when switchView next enters pager mode;
     * hasPendingIndex says whether it is set.
     */
    int pendingIndex;

    boolean hasPendingIndex = false;

    private Handler handler;

    /**
     * Last delayed hide task posted, kept so it can be cancelled; it is not cleared after it runs.
     */
    private Runnable pendingTask;
    /**
     * True until the first end-of-list auto-hide after entering pager mode, which makes that delay
     * 5 s instead of 3 s.
     */
    private boolean firstAutoHide;

    public ViewWrapper(Activity activity) {
        super();
        this.mActivity = activity;
        viewMode = -1;
        // The Handler uses the looper of the thread that builds the wrapper, so delayed tasks run
        // on that thread.
        handler = new Handler();
        firstAutoHide = true;
    }

    /**
     * Everything goes to MainActivity.setEmptyState; action is a code that activity reads, and
     * onLoadResult passes 1 or 2.
     */
    public void showStatusMessage(int showBtnProgress,
                                  int showPollView,
                                  String statusMsg,
                                  String actionMsg,
                                  int action) {
        ((MainActivity) mActivity).setEmptyState(
                showBtnProgress,
                showPollView,
                statusMsg,
                actionMsg,
                action);
    }

    public void setPagerView(PhotoViewPager pagerView) {
        this.pagerView = pagerView;
        // The adapter has this wrapper as its listener; it gets a controller only when switchView
        // picks pager mode.
        this.pagerAdapter = new PhotoPagerAdapter(mActivity, this);
        this.pagerView.setAdapter(this.pagerAdapter);
    }

    public void setListView(ObservableListView listView) {
        this.listView = listView;

        View listFooter;
        // Platforms below Ice Cream Sandwich use a separate footer layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            listFooter = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_view_footer_old, null, false);
        } else {
            listFooter = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_view_footer, null, false);
        }

        View listHeader = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_view_header, null, false);
        // Registering callbacks sends list scrolls to onScrollChanged.
        this.listView.setCallbacks(this);
        this.listView.addHeaderView(listHeader);
        this.listView.addFooterView(listFooter);
        //Configure loading indicator
        TextView statusView = (TextView) listFooter.findViewById(R.id.list_status);
        // With no controller the list shows no rows until switchView picks list mode.
        listAdapter = new PhotoListAdapter(null, mActivity);
        listAdapter.listener = this;
        listAdapter.statusView = statusView;
        this.listView.setAdapter(listAdapter);
        // Controls start shown.
        touchState = 1;
    }

    public boolean isPagerMode() {
        return viewMode == 1;

    }

    public int getCurrentIndex() {
        return pagerView.currentIndex;
    }

    @Override
    public void onTouch() {
        Log.d("HaivlLogTag", "onTouch:" + touchState);
        // A tap toggles the bar: when hidden it shows the bar and posts a 3 s TouchTimeoutTask;
        // when shown it cancels the pending task and hides the bar.
        if (touchState == 2) {
            touchState = 1;
            showControls();
            pendingTask = new TouchTimeoutTask(this);
            handler.postDelayed(pendingTask, 3000L);
        } else {
            touchState = 2;
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
            }
            hideControls();
        }
    }

    @Override
    public void onReachEnd() {
        // Marks the controls hidden and cancels any pending hide before choosing what to do.
        touchState = 2;
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        // Past the first page the bar hides at once; on the first page it stays 5 s the first time
        // after entering pager mode and 3 s after that.
        if (pagerView.currentIndex > 0) {
            hideControls();
        } else {
            pendingTask = new AutoHideTask(this);
            if (firstAutoHide) {
                handler.postDelayed(pendingTask, 5000L);
                firstAutoHide = false;
            } else {
                handler.postDelayed(pendingTask, 3000L);
            }
        }
    }

    public void cancelPendingTask() {
        // Cancels only the last task posted.
        handler.removeCallbacks(pendingTask);
    }


    public void onDetach() {

    }

    public void resetIfPager() {
        // Does nothing in list mode or before a mode is chosen.
        if (viewMode == 1) {
            pagerView.reset();
        }
    }

    public void showControls() {
        ((MainActivity) mActivity).showActionBar();
    }

    public void hideControls() {
        ((MainActivity) mActivity).hideActionBar();
    }

    public void switchView(int viewId, boolean forceReload) {
        Log.e("ViewWraper", "Load view id: " + viewId + "/" + viewMode + " " + forceReload);
        // The same mode without forceReload does nothing. With forceReload, the list is refreshed
        // and the mode is set up again.
        if (viewId == viewMode) {
            if (!forceReload) {
                return;
            }
            AppConfig.getInstance().photoController.refresh();
        }
        // Any viewId other than 2 picks pager mode, including -1.
        if (viewId == 2) {
            viewMode = 2;

            listView.setVisibility(View.VISIBLE);
            pagerView.setVisibility(View.GONE);
            // Only the visible view gets the shared controller; the hidden one gets null.
            listAdapter.setPhotoController(AppConfig.getInstance().photoController);
            pagerView.setPhotoController(null);
            showControls();
        } else {
            viewMode = 1;

            listView.setVisibility(View.GONE);
            pagerView.setVisibility(View.VISIBLE);
            pagerView.setPhotoController(AppConfig.getInstance().photoController);
            listAdapter.setPhotoController(null);
            // A target saved by goToIndex comes first; otherwise the pager goes back to its start
            // only if photos are already loaded.
            if (hasPendingIndex) {
                hasPendingIndex = false;
                pagerView.setCurrentIndex(pendingIndex);
            } else if (AppConfig.getInstance().photoController.getPhotoCount() > 0) {
                pagerView.reset();
            }
            // The next end-of-list on the first page uses the longer 5 s delay.
            firstAutoHide = true;
        }
    }

    public void goToIndex(int index, boolean reset) {
        // With reset the index waits for the next switchView into pager mode; otherwise the pager
        // moves now.
        if (reset) {
            pendingIndex = index;
            hasPendingIndex = true;
        } else {
            pagerView.setCurrentIndex(index);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, int prevScrollY, int currentScrollY) {
        int state = 0;
        // State 1 shows the bar and 2 hides it; at the top (scrollY 0) the bar is shown.
        if (scrollY == 0) {
            state = 1;
        } else {
            // Steps over 80 px or under 5 px are ignored; from 100 to 130, d is 30 and prev <
            // current, so the bar hides, while 100 to 102 gives d 2 and changes nothing.
            int d = Math.abs(prevScrollY - currentScrollY);
            if (d > 80) {
                return;
            }
            if (d < 5) {
                return;
            }
            if (prevScrollY < currentScrollY) {
                state = 2;
            } else {
                state = 1;
            }
        }
        // The bar is shown or hidden only when the state changes, so repeated scrolls the same way
        // make no extra calls.
        if (state != touchState) {
            touchState = state;
            if (touchState == 1) {
                showControls();
            } else {
                hideControls();
            }
        }
    }

    public void setVoteViewVisible(boolean visible) {
        if (visible) {
            pagerView.setVoteViewVisibility(View.VISIBLE);
        } else {
            pagerView.setVoteViewVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadResult(boolean loadStatus) {
        // After a completed load the progress view stays visible only while the active adapter has
        // no photos; with no mode chosen it is hidden.
        if (loadStatus) {
            int progressVisibility = View.VISIBLE;
            if (1 == viewMode) {
                // Pager mode also refreshes its first page.
                pagerView.refreshFirstPage();
                if (this.pagerAdapter.getCount() <= 0) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.INVISIBLE;
                }
            } else if (2 == viewMode) {
                if (this.listAdapter.getCount() <= 0) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.INVISIBLE;
                }
            } else { //no mode selected
                progressVisibility = View.INVISIBLE;
            }

            // The message depends on whether the controller's type is "unread" and on network
            // state; action 1 goes only with unread and online, and action 2 with every other
            // case.
            boolean isContentMode = AppConfig.getInstance().photoController.type.equals("unread");
            EventLogger.logEvent("View type:" + isContentMode);
            if (isContentMode) {
                if (!AppUtils.isNetworkConnected(mActivity)) {
                    showStatusMessage(
                            progressVisibility,
                            0,
                            "Không có kết nối internet. Hãy kiểm tra lại 3G hoặc Wifi của bạn!",
                            "Cick để thử lại",
                            2);
                } else {
                    showStatusMessage(
                            progressVisibility,
                            0,
                            "Chưa có thêm dữ liệu, bạn hãy kiểm tra sau!",
                            "Xem tiếp ảnh mới nhất ở mục bình chọn",
                            1);
                }
            } else {
                if (!AppUtils.isNetworkConnected(mActivity)) {
                    showStatusMessage(
                            progressVisibility,
                            0,
                            "Không có kết nối internet. Hãy kiểm tra lại 3G hoặc Wifi của bạn!",
                            "Cick để thử lại",
                            2);
                } else {
                    showStatusMessage(
                            progressVisibility,
                            0,
                            "Kết nối bị gián đoạn hoặc server đang bảo trì!",
                            "Cick để thử lại",
                            2);
                }
            }
        } else {
            // After a reset the same progress rule applies; the texts are blank and the poll view
            // is set to View.INVISIBLE, where the success branch passes 0, which equals
            // View.VISIBLE.
            int progressVisibility = View.VISIBLE;
            if (1 == viewMode) {
                if (this.pagerAdapter.getCount() <= 0) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.INVISIBLE;
                }
            } else if (2 == viewMode) {
                if (this.listAdapter.getCount() <= 0) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.INVISIBLE;
                }
            } else { //no mode selected
                progressVisibility = View.INVISIBLE;
            }

            showStatusMessage(
                    progressVisibility,
                    View.INVISIBLE,
                    "",
                    "",
                    2);
        }
    }

}
