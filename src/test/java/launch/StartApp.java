/*
 * Starts the real app the way a launcher would and waits until the photo pager shows its first
 * photo. It then prints the bar, the caption, the like and comment counts and how many photos were
 * loaded, and saves the whole window as a PNG. Native graphics mode gives real drawing, so the
 * screenshot has pixels rather than an empty bitmap.
 */
package launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.fragment.PhotoViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import support.Wait;

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, waits
 * for the first page, prints what the screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Works only for ids whose views are TextViews, such as the bar title and the comment button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so the activity started is whichever
        // one the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        final PhotoViewPager pager = (PhotoViewPager) activity.findViewById(R.id.photo_pager_view);
        // Both conditions are needed: imageInfo is set when the page has its photo, while the
        // drawable arrives only once the image itself has loaded.
        Wait.until(() -> pager.imageInfo != null
                && ((ImageView) pager.findViewById(R.id.page_image)).getDrawable() != null);

        View icon = activity.findViewById(R.id.bar_icon);
        // The bar shows either an icon, for the new feed, or a title, so only the visible one is
        // printed.
        System.out.println("Bar: " + (icon.getVisibility() == View.VISIBLE ? "icon of the new feed" : text(activity, R.id.bar_title)));
        System.out.println("Photo: " + pager.imageInfo.caption);
        System.out.println("Likes: " + ((TextView) pager.likeButton.findViewById(R.id.like_number)).getText()
                + ", comments: " + text(activity, R.id.cmButton));
        System.out.println("Photos loaded: " + AppConfig.getInstance().photoController.getPhotoCount());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup, so the whole window is captured,
        // bars included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory and is made absolute so the printed path
        // can be opened directly.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
