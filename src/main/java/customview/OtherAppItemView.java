package customview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.promo.AppUtils;
import app.promo.PhotoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A menu entry for another app; a tap opens the app, or its page when it is not installed.
 */
public class OtherAppItemView extends TextView implements View.OnClickListener {
    private String packageName;
    private String url;

    public OtherAppItemView(Context context) {
        super(context);
        int padding = AppUtils.dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);
        setTextColor(Color.WHITE);
        setOnClickListener(this);
    }

    /**
     * json is the text of an object with Title, Package and Url.
     */
    public void setData(String json) throws JSONException {
        JSONObject app = new JSONObject(json);
        setText(app.optString("Title"));
        packageName = app.optString("Package");
        url = app.optString("Url");
    }

    @Override
    public void onClick(View view) {
        PhotoUtils.openApp(getContext(), packageName, url);
    }
}
