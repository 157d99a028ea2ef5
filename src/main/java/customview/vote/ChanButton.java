/*
 * Toggle for the "Chán" vote. On creation it sets its label, icon and unselected state. Each state
 * change swaps its background, and only a change caused by a click reports the new selection to
 * listener.
 */
package customview.vote;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvomex.haivl2.R;

public class ChanButton extends ImageTextButton {
    public ChanVoteListener listener;

    public ChanButton(Context context) {
        super(context);
        initView(context);
    }

    public ChanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChanButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // fromClickEvent is false, and listener is still null during construction, so creating the
        // button notifies nobody.
        setState("unselect", false);
        getTextView().setText(" Chán");
        getImageView().setImageResource(R.drawable.vote_chan);
    }

    @Override
    public void setState(String state, boolean fromClickEvent) {
        super.setState(state, fromClickEvent);
        // Any state string other than "selected" or "unselect" is stored but changes no background
        // and calls no listener.
        if (getState().equals("selected")) {
            setBackgroundResource(R.drawable.button_vote_chan_selected);
            if (fromClickEvent && listener != null)
                listener.onChanVoted(true);
        } else if (getState().equals("unselect")) {
            setBackgroundResource(R.drawable.button_vote_normal);
            if (fromClickEvent && listener != null)
                listener.onChanVoted(false);
        }
    }
}
