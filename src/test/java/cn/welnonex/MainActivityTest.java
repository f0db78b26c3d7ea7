/*
 * Exercises MainActivity end to end under Robolectric: the bottom tabs and pager, the entries that
 * open other screens, the version check and update download, sharing, the saved splash URL, the
 * home WebView and back handling. setUp routes every network call through one MockWebServer, using
 * proxy system properties and a replacement for MyOkHttpClient's static client. The server counts
 * each request it serves, so awaitRequests can wait for the app's background calls before idling
 * the main looper. Counts are cumulative within a test: start waits for two, and each later step
 * that reaches the network waits for the next total.
 */
package cn.welnonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import cn.network.okhttp.MyOkHttpClient;
import cn.quarevex.Fragment0;
import cn.raldanix.Note;
import cn.raldanix.p13_dahexian.P13Activity;
import cn.raldanix.p15_tingxie.P15Activity;
import cn.raldanix.p17_tingxie.P17Activity;
import cn.raldanix.p1yincheng.P1Activity;
import cn.raldanix.p23_danyinshipu.P23Activity;
import cn.raldanix.p24_jihao.P24Activity;
import cn.raldanix.p5yincheng.P5Activity;
import cn.sellebex.Constant;
import cn.utils.IntentHelper;
import cn.welnonex.analyzer.AnalyzerActivity;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.ExtractorActivity;
import cn.welnonex.fragment3.ScoreRecordActivity;
import cn.welnonex.fragment3.SuggestActivity;
import cn.welnonex.simpletuner.GuitarTunerActivity;
import cn.welnonex.tunner.TunerActivity;
import cn.zhiyin.R;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * The app's server is played by a local MockWebServer that the app reaches as its proxy. It
 * answers only requests that come through a TLS tunnel, with a certificate that the app's client
 * is made to trust.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the server thread reads it while tests set it on the test thread, before
     * start.
     */
    private volatile String remoteVersion = "1.0.0";
    /**
     * By default the splash answer turns the ad off with an empty URL.
     */
    private volatile String splashJson = "{\"information\":{\"ADUrl\":\"\",\"Title\":\"\",\"openAD\":\"false\"}}";
    /**
     * The download body; setUp fills it with (byte) i, so bytes run 0 to 127, then -128 to -1, and
     * repeat, a pattern that any dropped, shifted or truncated chunk would break.
     */
    private final byte[] apk = new byte[50000];
    /**
     * Counts only requests answered inside the TLS tunnel; CONNECTs and refused plain requests are
     * left out, so awaitRequests sees only real app calls.
     */
    private final AtomicInteger served = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String line = request.getRequestLine();
                // A CONNECT asks the proxy for a tunnel; an empty 200 opens it, and the socket
                // policy from peek then turns the connection into TLS.
                if (request.getMethod().equals("CONNECT")) {
                    return new MockResponse();
                } else if (request.getHandshake() == null) {
                    return new MockResponse().setResponseCode(400); // plain HTTP is refused
                }
                served.incrementAndGet();
                // Routes by substring of the request line; the version answer reports
                // remoteVersion and a download URL on the host that the test certificate names.
                if (line.contains("get_app_android_version")) {
                    return new MockResponse().setBody("{\"information\":{\"androidVersion\":\"" + remoteVersion
                            + "\",\"updateMessage\":\"new\",\"downloadUrl\":\"https://www.app.example/zhiyin.apk\"}}");
                } else if (line.contains("get_splash_url")) {
                    return new MockResponse().setBody(splashJson);
                } else if (line.contains("zhiyin.apk")) {
                    // The apk body is the patterned array, compared byte for byte once the
                    // download finishes.
                    return new MockResponse().setBody(new Buffer().write(apk));
                }
                return new MockResponse().setResponseCode(404);
            }

            @Override
            public MockResponse peek() { // each connection turns to TLS after its CONNECT
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // The certificate's subject alternative name matches the download URL's host, so hostname
        // checking passes when the app fetches the apk.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("www.app.example").build();
        // The second argument makes the server a tunneling proxy: it expects a CONNECT first and
        // starts TLS only after answering it.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.start();
        // Without platform roots added, the client trusts only this one certificate.
        HandshakeCertificates trusted = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        // Reflection replaces MyOkHttpClient's static client field (hence set(null, ...)) with one
        // that trusts the test certificate; it keeps OkHttp's default proxy selector, which reads
        // the properties set below.
        Field client = MyOkHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, new OkHttpClient.Builder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager()).build());
        // The JVM proxy properties send both http and https traffic to the server; tearDown clears
        // them so they do not leak into other tests.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", server.getHostName());
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getPort()));
        }
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown so nothing in this JVM keeps aiming at a closed port.
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        server.shutdown();
    }

    /** Runs the main looper until the app has answered the requests it sent. */
    private void awaitRequests(int count) throws Exception {
        // Polls every 20 ms for up to 10 seconds; on timeout it carries on, and the test's own
        // assertions then fail.
        long end = System.currentTimeMillis() + 10000;
        while (served.get() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The extra 200 ms gives the response callbacks time to post to the main looper before
        // idle runs what they posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitRequests(2); // the version check and the splash url
        return main;
    }

    /**
     * Idling after the click runs whatever the click posted, such as page changes and fragment
     * transactions.
     */
    private void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabShowsThePageItLights() throws Exception {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.am_viewpager);
        int[] tabs = {R.id.am_bottom_r1, R.id.am_bottom_r2, R.id.am_bottom_r3, R.id.am_bottom_r4};
        int[] images = {R.id.am_bottom_img1, R.id.am_bottom_img2, R.id.am_bottom_img3, R.id.am_bottom_img4};
        // Tab order differs from page order: r1 shows page 1, r2 page 2, r3 page 0 and r4 page 3,
        // and each tab's image must be selected after its click.
        int[] pages = {1, 2, 0, 3};
        for (int t = 0; t < 4; t++) {
            click(main, tabs[t]);
            assertEquals(pages[t], pager.getCurrentItem());
            assertTrue(main.findViewById(images[t]).isSelected());
        }
        pager.setCurrentItem(2); // a swipe lights the page's tab too
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 belongs to the second tab, so its image is selected and the fourth tab's image,
        // selected by the last click, is not.
        assertTrue(main.findViewById(R.id.am_bottom_img2).isSelected());
        assertFalse(main.findViewById(R.id.am_bottom_img4).isSelected());
    }

    @Test
    public void practiceAndToolEntriesOpenTheirScreens() throws Exception {
        MainActivity main = start();
        // Each pair is a view id and the activity its click must start; null means the click
        // starts nothing.
        Object[][] entries = {
                {R.id.fragment1_btn_1, P1Activity.class}, {R.id.fragment1_btn_5, P5Activity.class},
                {R.id.fragment1_btn_13, P13Activity.class}, {R.id.fragment1_btn_16, P15Activity.class},
                {R.id.fragment1_btn_17, P17Activity.class}, {R.id.fragment1_btn_23, P23Activity.class},
                {R.id.fragment1_btn_26, P24Activity.class}, {R.id.fragment1_btn_18, null},
                {R.id.fragment2_linear1, GuitarTunerActivity.class}, {R.id.fragment2_linear2, PianoActivity.class},
                {R.id.fragment2_linear3, MetronomeActivity.class}, {R.id.fragment2_linear4, AnalyzerActivity.class},
                {R.id.fragment2_linear5, AudioRecorderActivity.class}, {R.id.fragment2_linear6, ManageMusicActivity.class},
                {R.id.fragment2_linear7, ExtractorActivity.class}, {R.id.fragment2_linear8, TunerActivity.class},
                {R.id.frg3_score_record, ScoreRecordActivity.class}, {R.id.frg3_suggestion, SuggestActivity.class},
                {R.id.frg3_about_me, AboutUsActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            // getNextStartedActivity removes the intent it returns, so each check sees only what
            // the latest click started.
            assertEquals(entry[1] == null ? null : ((Class<?>) entry[1]).getName(),
                    started == null ? null : started.getComponent().getClassName());
            if (entry[1] == P15Activity.class) { // button 16: the first note hidden too
                assertEquals("16", IntentHelper.getObjectByKey("KEY4_1"));
                assertEquals("hide0", IntentHelper.getObjectByKey("KEY4"));
            } else if (entry[1] == P24Activity.class) { // button 26: the dynamics terms
                assertEquals(3, IntentHelper.getObjectByKey("KEY5"));
                assertEquals("26", IntentHelper.getObjectByKey("KEY5_1"));
                assertEquals(main.getString(R.string.frg1_jihao_3), IntentHelper.getObjectByKey("KEY5_2"));
            }
            IntentHelper.getObjectByKey("KEY4_1");
        }
    }

    @Test
    public void termsOfButton25OutliveTurningTheScreen() throws Exception {
        MainActivity main = start();
        click(main, R.id.fragment1_btn_25);
        // The controller is built from the intent that the button started, so P24Activity gets the
        // same extras it would in the app.
        ActivityController<P24Activity> controller =
                Robolectric.buildActivity(P24Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Switching to landscape and applying the configuration change recreates the activity;
        // controller.get then returns the new instance.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        P24Activity p24 = controller.get();
        String term = ((TextView) p24.findViewById(R.id.app24_tv2)).getText().toString();
        // Note.note_biaoqing_1 and note_biaoqing_2 are parallel arrays: the shown term's index in
        // the first gives its meaning in the second.
        String meaning = Note.note_biaoqing_2[Arrays.asList(Note.note_biaoqing_1).indexOf(term)];
        // Clicks the one answer button whose text equals that meaning, giving exactly one right
        // answer.
        for (int id : new int[]{R.id.app24_btn1, R.id.app24_btn2, R.id.app24_btn3, R.id.app24_btn4}) {
            if (((TextView) p24.findViewById(id)).getText().toString().equals(meaning)) {
                p24.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
        }
        // One right answer on the recreated screen gives a streak of 1 and a record of 1, so the
        // terms survived the recreation.
        assertEquals("当前连对：1    最高纪录：1", ((TextView) p24.findViewById(R.id.app24_score)).getText().toString());
        // The record is also stored under VALUE_SCORE_RECORD_T25 in the KEY_SCORE_RECORD
        // preferences.
        assertEquals(1, p24.getSharedPreferences("KEY_SCORE_RECORD", 0).getInt("VALUE_SCORE_RECORD_T25", 0));
    }

    @Test
    public void newerVersionAtStartOffersUpdateAndDownloadsIt() throws Exception {
        // The server now reports 1.0.1 instead of 1.0.0, and the start-up check is expected to
        // offer an update.
        remoteVersion = "1.0.1";
        MainActivity main = start();
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button replaces the offer with a progress dialog while the apk downloads.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The third request is the apk download.
        awaitRequests(3);
        File file = new File(main.getFilesDir(), Constant.APP_UPDATE_FILE_NAME); // the app's own folder
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper every 20 ms for up to 10 seconds, so the progress updates posted
        // by the download run until the dialog closes.
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        // A closed dialog at 100 shows that the download ran to the end rather than stopping
        // early.
        assertEquals(100, ((MaterialDialog) progress).getCurrentProgress());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void manualCheckWithSameVersionSaysNewest() throws Exception {
        MainActivity main = start();
        click(main, R.id.frg3_check_update);
        // The manual check is the third request, after the two made at start.
        awaitRequests(3);
        assertEquals(main.getString(R.string.com_newest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareFromMeTabOpensShareChooserWithDownloadLink() throws Exception {
        MainActivity main = start();
        click(main, R.id.frg3_share);
        // Sharing sends the third request and builds its text from the answer, which carries the
        // download URL.
        awaitRequests(3);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.app.example/zhiyin.apk"));
    }

    @Test
    public void splashUrlFromServerIsSaved() throws Exception {
        // openAD is now true with a URL and a title, and start must store both in
        // KEY_USER_OPER_INFO, the preferences that ActivitySplash reads.
        splashJson = "{\"information\":{\"ADUrl\":\"http://ad.example/s\",\"Title\":\"Ad\",\"openAD\":\"true\"}}";
        MainActivity main = start();
        assertEquals("http://ad.example/s", main.getSharedPreferences("KEY_USER_OPER_INFO", 0).getString("VALUE_SPLASH_URL", ""));
        assertEquals("Ad", main.getSharedPreferences("KEY_USER_OPER_INFO", 0).getString("VALUE_SPLASH_TITLE", ""));
    }

    @Test
    public void homePageSharesItsPageAndGoesBackThroughHistory() throws Exception {
        MainActivity main = start();
        click(main, R.id.am_bottom_r1);
        WebView web = main.findViewById(R.id.frg0_webview);
        // The home WebView opens at Constant.ROOT_URL.
        assertEquals(Constant.ROOT_URL, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(Constant.ROOT_URL); // the user opens a page from home
        // Two history entries make a back step possible, and loading the detail page makes it the
        // current URL.
        web.loadUrl("http://www.app-site.example/detail");
        shadowOf(web).pushEntryToHistory("http://www.app-site.example/detail");

        // The share button must offer the page now shown, not the root URL.
        click(main, R.id.frg0_fab_share);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.app-site.example/detail"));

        // With history to go back to, back walks the WebView back once instead of finishing the
        // screen.
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }

    @Test
    public void connectivityChangeReloadsHomePage() throws Exception {
        MainActivity main = start();
        WebView web = main.findViewById(R.id.frg0_webview);
        web.loadUrl("http://www.app-site.example/detail");
        // The connectivity broadcast must bring the WebView back to the root URL, whatever page it
        // was showing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constant.ROOT_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recreatedScreenKeepsItsPageAndHomePageRebuildsItsView() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitRequests(2);
        // Selects the fourth tab, which shows page 3, before recreating the screen.
        click(controller.get(), R.id.am_bottom_r4);
        // recreate destroys the activity and builds a new one from its saved state, so page 3 and
        // the fourth tab must come back.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.am_viewpager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.am_bottom_img4).isSelected());

        Fragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last Fragment0 found; without one, home stays null and the detach below
            // throws.
            home = fragment instanceof Fragment0 ? fragment : home;
        }
        // Detaching and attaching tears down and rebuilds the fragment's view, so the WebView
        // below is a fresh instance.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        WebView web = home.getView().findViewById(R.id.frg0_webview);
        web.loadUrl("https://www.app-site.example/detail");
        // The broadcast must reach the rebuilt WebView, not the one torn down.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constant.ROOT_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void doubleBackExits() throws Exception {
        MainActivity main = start();
        // Moves to page 2 before pressing back.
        click(main, R.id.am_bottom_r2);
        // The first back only shows the press-again toast and keeps the screen open.
        main.onBackPressed();
        assertEquals(main.getString(R.string.com_prees_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second back right after the first finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
