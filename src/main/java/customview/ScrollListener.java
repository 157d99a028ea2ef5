package customview;

import android.view.View;
import android.widget.AbsListView;

/**
 * Turns the list's scroll position into a pixel offset for its ScrollCallbacks.
 */
class ScrollListener implements AbsListView.OnScrollListener {
    final ObservableListView owner;

    ScrollListener(ObservableListView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The offset counts the rows above the first visible one at its height, e.g. row 3 of height
     * 500 with its top at -120 gives 1620.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first == null || owner.callbacks == null) {
            return;
        }
        int scrollY = firstVisibleItem * first.getHeight() - first.getTop();
        owner.callbacks.onScrollChanged(scrollY, owner.scrollPosition, scrollY);
        owner.scrollPosition = scrollY;
    }
}
