/*
 * ListView that installs its own ScrollListener, built around itself, when constructed. It also
 * keeps a package-visible ScrollCallbacks target and a scrollPosition that starts at zero.
 */
package customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class ObservableListView extends ListView {
    private AbsListView.OnScrollListener scrollListener = new ScrollListener(this);
    ScrollCallbacks callbacks;
    int scrollPosition = 0;

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super so the internal listener is the one that gets this list's
        // scroll reports.
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
