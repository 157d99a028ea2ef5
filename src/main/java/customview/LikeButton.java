/*
 * Compound like control: an outline button, a red liked icon and a count label are inflated into
 * this layout, and all three share one LikeClickListener built with this view. Callers switch the
 * icon with setLiked and show the count with setLike.
 */
package customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvomex.haivl2.R;

public class LikeButton extends LinearLayout {
    private ImageButton likeButton;
    private ImageView likedIcon;
    private TextView likeNumber;
    /**
     * Public and never read inside this class; callers set them for other code to use.
     */
    public LikeActionListener likeListener;
    public int photoId;
    private Context context;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.like_button_layout, this);

        likeButton = (ImageButton) findViewById(R.id.like_button);
        likedIcon = (ImageView) findViewById(R.id.like_button_red);
        likeNumber = (TextView) findViewById(R.id.like_number);

        // A single listener on all three children makes a tap anywhere on the control act the
        // same.
        LikeClickListener onClick = new LikeClickListener(this);

        likeButton.setOnClickListener(onClick);
        likedIcon.setOnClickListener(onClick);
        likeNumber.setOnClickListener(onClick);
    }

    public void setLiked (boolean liked) {
        if(liked) {
            // INVISIBLE, not GONE, keeps the hidden view's space in the layout.
            likeButton.setVisibility(View.INVISIBLE);
            likedIcon.setVisibility(View.VISIBLE);
        } else {
            likeButton.setVisibility(View.VISIBLE);
            likedIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setLike(int count) {
        likeNumber.setText(String.valueOf(count));
    }
}
