/*
 * Opens AboutUsActivity and checks its text view. The text must start with the app name, carry
 * exactly one URLSpan and use LinkMovementMethod, and clicking the span must start a VIEW intent
 * for its address.
 */
package cn.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAboutTextWithItsOpenableLink() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.aau_tv);

        assertTrue(text.getText().toString().startsWith("知音"));
        // Without LinkMovementMethod, a touch on the span would not reach its click handler, so
        // the link would show but never open.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned spanned = (Spanned) text.getText();
        URLSpan[] links = spanned.getSpans(0, spanned.length(), URLSpan.class);
        assertEquals(1, links.length);

        // URLSpan.onClick starts an ACTION_VIEW intent for its URL from the view's context;
        // Robolectric records the intent instead of launching anything.
        links[0].onClick(text);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/", opened.getDataString());
    }
}
