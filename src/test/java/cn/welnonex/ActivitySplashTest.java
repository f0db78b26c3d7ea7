/*
 * Drives ActivitySplash and ADActivity under Robolectric, advancing the main looper by three
 * seconds to fire the splash delay. Without a saved splash URL the default view shows and the
 * delay leads to MainActivity. A URL saved in KEY_USER_OPER_INFO before start switches the splash
 * to a WebView, and a link followed there opens ADActivity instead. Leaving ADActivity then opens
 * MainActivity.
 */
package cn.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    /**
     * Started activities are read from this application's shadow, whichever context started them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsLogoThenMainScreenAfterThreeSeconds() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.act_splash_default).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.act_splash_webview).getVisibility());

        // Runs the main-looper work that falls due within three seconds, which includes the
        // delayed jump to the main screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedSplashUrlLoadsAdPageAndClickOpensItsLink() {
        // commit writes synchronously, so the URL is in place before the activity reads it while
        // being built.
        app.getSharedPreferences("KEY_USER_OPER_INFO", 0).edit().putString("VALUE_SPLASH_URL", "http://ad.example/splash").commit();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        WebView web = splash.findViewById(R.id.act_splash_webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://ad.example/splash", shadowOf(web).getLastLoadedUrl());

        // Calls the WebViewClient that the activity installed, as a tap on a link in the page
        // would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.example/clicked");
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://ad.example/clicked", ad.getStringExtra("redirectUrl"));

        // Even after the delay has passed, nothing further is started once the ad link has been
        // followed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity()); // no main screen behind the ad
    }

    @Test
    public void adPageShowsItsLinkAndLeavingItOpensMainScreen() {
        Intent intent = new Intent(app, ADActivity.class).putExtra("redirectUrl", "http://ad.example/clicked");
        ADActivity ad = Robolectric.buildActivity(ADActivity.class, intent).setup().get();
        assertEquals("http://ad.example/clicked", shadowOf((WebView) ad.findViewById(R.id.act_ad_web)).getLastLoadedUrl());

        // Back both finishes the ad page and starts MainActivity in its place.
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }
}
