/*
 * Pair of mutually exclusive Hay and Chán vote buttons for one image. A click on either one
 * records the choice in ReadStateManager under the image id, posts a ShareData event on the app
 * event bus and clears the other button. Users who are not logged in get an event, and both
 * buttons reset. setImageInfo should run before any click, because it sets the id and restores
 * both buttons from ReadStateManager.
 */
package customview.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.read.ReadStateManager;
import com.ralvomex.haivl2.event.ShareData;

public class VoteView extends LinearLayout implements ChanVoteListener, HayVoteListener {
    private String imageId;
    private HayButton hayButton;
    private ChanButton chanButton;

    public VoteView(Context context) {
        super(context);
        initView(context);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void postVoteEvent (boolean isHay, boolean isUnVote) {
        // The image id, the Hay flag and the un-vote flag travel together in a ShareData event for
        // bus subscribers.
        ShareData vote = new ShareData(imageId, isHay, isUnVote);
        HaivlApp.getEventBus().post(vote);
    }

    private void initView(Context context) {
        inflate(context, R.layout.vote_view_layout, this);

        hayButton = (HayButton) findViewById(R.id.vote_hay_btn);
        chanButton = (ChanButton) findViewById(R.id.vote_chan_btn);
        // Listeners are attached after the reset, and the reset does not count as a click, so
        // nothing is posted during construction.
        reset();
        hayButton.listener = this;
        chanButton.listener = this;
    }

    @Override
    public void onChanVoted(boolean set) {
        // A logged-out click always posts (true, true), whichever button was pressed. reset then
        // undoes the selection, so a pressed Chán ends with both buttons unselected.
        if (!HaivlApp.getInstance().getUserManager().isLoggedIn()) {
            postVoteEvent(true, true);
            reset();
            return;
        }
        // Selecting marks the image's channel as read and posts (false, false); clearing unmarks
        // it and posts (false, true).
        if (set) {
            ReadStateManager.getInstance().markChannelRead(getContext(), imageId);
            postVoteEvent(false, false);
        }
        else {
            ReadStateManager.getInstance().unmarkChannelRead(getContext(), imageId);
            postVoteEvent(false, true);
        }
        // Hay is cleared without a click flag, so onHayVoted does not run, and the feed-read
        // record for this image stays as it was.
        hayButton.setState("unselect", false);
    }

    @Override
    public void onHayVoted(boolean set) {
        if (!HaivlApp.getInstance().getUserManager().isLoggedIn()) {
            postVoteEvent(true, true);
            reset();
            return;
        }
        if (set) {
            ReadStateManager.getInstance().markFeedRead(getContext(), imageId);
            postVoteEvent(true, false);
        }
        else {
            ReadStateManager.getInstance().unmarkFeedRead(getContext(), imageId);
            postVoteEvent(true, true);
        }
        // Chán is cleared without a click flag, so the channel-read record is left untouched,
        // mirroring onChanVoted.
        chanButton.setState("unselect", false);
    }

    /**
     * Changes only how the buttons look; nothing is posted and ReadStateManager is not changed.
     */
    public void reset() {
        chanButton.setState("unselect", false);
        hayButton.setState("unselect", false);
    }

    public void setImageInfo(ImageInfo imageInfo) {
        // The string form of the id is the key for every ReadStateManager call and every event
        // from this view.
        imageId = String.valueOf(imageInfo.imageId);
        // Restores the buttons from stored read state without the click flag, so showing an image
        // posts no votes.
        if (ReadStateManager.getInstance().isFeedRead(getContext(), imageId)) {
            hayButton.setState("selected", false);
        } else {
            hayButton.setState("unselect", false);
        }

        if (ReadStateManager.getInstance().isChannelRead(getContext(), imageId)) {
            chanButton.setState("selected", false);
        } else {
            chanButton.setState("unselect", false);
        }
    }
}
