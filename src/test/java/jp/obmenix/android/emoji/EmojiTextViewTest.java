/*
 * Tests EmojiTextView.setHtmlText. With false, emoticons in plain text become ImageSpans whose
 * source names the picture. With true, the text is taken as HTML that has already been converted
 * and is left without pictures. The images helper collects every ImageSpan over the whole text.
 */
package jp.obmenix.android.emoji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextViewTest {

    private ImageSpan[] images(EmojiTextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ImageSpan.class);
    }

    @Test
    public void emoticonsShowAsTheirPicturesAtTextSize() {
        EmojiTextView view = new EmojiTextView(RuntimeEnvironment.getApplication());
        view.setHtmlText("Hay quá :)) (y) <3", false);
        ImageSpan[] images = images(view);
        String[] names = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            names[i] = images[i].getSource();
            assertNotNull(images[i].getDrawable());
            // Each picture is scaled so its height equals the text size in whole pixels.
            assertEquals((int) view.getTextSize(), images[i].getDrawable().getBounds().height());
        }
        // ":))" is read as one "laugh" rather than a "smile" followed by ")", and "(y)" and "<3"
        // are found after spaces.
        assertArrayEquals(new String[] {"laugh", "thumbsup", "heart"}, names);
        // Text before the first emoticon is kept as it was, accents included.
        assertEquals("Hay quá", view.getText().toString().substring(0, 7));

        // Emoticons with nothing between them are still each recognized.
        view.setHtmlText(":):P", false);
        assertEquals("smile", images(view)[0].getSource());
        assertEquals("tongue", images(view)[1].getSource());
    }

    @Test
    public void htmlTextIsNotConvertedAgain() {
        EmojiTextView view = new EmojiTextView(RuntimeEnvironment.getApplication());
        view.setHtmlText("<b>Hay</b> :)) &lt;3", true);
        assertEquals(0, images(view).length);
        // With true, the tags are stripped and "&lt;" is decoded to "<", but neither ":))" nor
        // "<3" becomes a picture.
        assertEquals("Hay :)) <3", view.getText().toString());
    }
}
