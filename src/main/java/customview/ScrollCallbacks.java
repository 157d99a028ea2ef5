package customview;

/**
 * Told by ObservableListView how far the list has scrolled.
 */
public interface ScrollCallbacks {
    /**
     * scrollY and currentScrollY are the new offset in pixels, prevScrollY the one before.
     */
    void onScrollChanged(int scrollY, int prevScrollY, int currentScrollY);
}
