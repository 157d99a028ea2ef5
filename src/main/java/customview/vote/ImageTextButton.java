/*
 * Two-state toggle made of an image and a label, inflated into itself, with its state held as the
 * string "selected" or "unselect". Clicks on either child reach onClick through ClickForwarder and
 * flip the state with fromClickEvent true. setCheck sets the state with false instead. Subclasses
 * override setState and call super first, so getState already returns the new value when they
 * react.
 */
package customview.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvomex.haivl2.R;

public class ImageTextButton extends LinearLayout {
    private Context context;
    private ImageView imageView;
    private TextView textView;
    /**
     * Null until setState runs; onClick calls equals on it, so a state must be set before the
     * first click, as both vote buttons do in their constructors.
     */
    private String state;

    public ImageTextButton(Context context) {
        super(context);
        initView(context);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.button_image_text, this);
        imageView = (ImageView) findViewById(R.id.img_btn);
        textView = (TextView) findViewById(R.id.like_number);

        ClickForwarder clickForwarder = new ClickForwarder(this);

        imageView.setOnClickListener(clickForwarder);
        textView.setOnClickListener(clickForwarder);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getState() {
        return state;
    }

    public TextView getTextView() {
        return textView;
    }
    protected void setState(String state, boolean fromClickEvent) {
        this.state = state;
    }

    public void onClick() {
        // Any other state string is left unchanged by a click.
        if (state.equals("selected")) {
            setState("unselect", true);
        } else if (state.equals("unselect")) {
            setState("selected", true);
        }
    }

    /**
     * Sets the state without marking it as a click, so subclasses do not notify their listeners.
     */
    public void setCheck(boolean set) {
        if (set) {
            setState("selected", false);
        }
        else {
            setState("unselect", false);
        }
    }
}
