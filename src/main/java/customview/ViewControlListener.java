package customview;

/**
 * Controls of the photo views: taps, the end of a page's loading and list load results.
 */
public interface ViewControlListener {
    void onTouch();

    void onReachEnd();

    /**
     * true after a load completed, false after the list was reset.
     */
    void onLoadResult(boolean loadStatus);
}
