/*
 * Runs SuggestActivity against an SMTP server on a free loopback port that records the raw data of
 * every message it accepts. The server's login check passes only while acceptLogin is set and the
 * expected user and password arrive, so a test can force an authorization failure. The tests cover
 * the composed mail, the checks on the contact and text fields, and the once-a-day limit, which is
 * stored as a date in preferences and written only after a send succeeds.
 */
package cn.welnonex.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.server.SMTPServer;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import cn.zhiyin.R;

/**
 * The mail goes to a SubEtha SMTP server on loopback, chosen through the mail.smtp.* settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    /**
     * Filled on the SMTP server's threads and drained by the test with poll or take.
     */
    private final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
    /**
     * volatile because the test thread writes it while the server's threads read it during login.
     */
    private volatile boolean acceptLogin = true;
    private SMTPServer server;
    private SuggestActivity activity;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, which is read back through getPortAllocated.
        server = SMTPServer.port(0)
                .bindAddress(InetAddress.getLoopbackAddress())
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, password, context) -> {
                    if (!acceptLogin || !user.equals("feedback@mail.example") || !password.equals("YOUR_MAIL_AUTH_CODE")) {
                        throw new LoginFailedException();
                    }
                }))
                .messageHandler((context, from, to, data) -> received.add(data))
                .build();
        server.start();
        // Set before the activity is built and cleared in stopServer, so the settings do not carry
        // over to other tests in the same JVM.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(server.getPortAllocated()));
        // The loopback server takes plain connections, so SSL is switched off.
        System.setProperty("mail.smtp.ssl.enable", "false");
        activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
        System.clearProperty("mail.smtp.ssl.enable");
    }

    /** Fills both fields, taps submit and, when a mail is being sent, waits until it is done. */
    private void submit(String contact, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.as_et1)).setText(contact);
        ((EditText) activity.findViewById(R.id.as_et2)).setText(text);
        // The submit button stays unclickable while a mail is being sent, so the loop waits up to
        // 500 × 20 ms, about 10 s. When the input is rejected, the button stays clickable and the
        // loop ends at once.
        activity.findViewById(R.id.as_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && !activity.findViewById(R.id.as_submit).isClickable(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String savedDate() {
        return activity.getSharedPreferences("KEY_USER_OPER_INFO", 0).getString("VALUE_USER_SUBMIT_SUGGEST_TIME", null);
    }

    @Test
    public void sendsTheFeedbackMail() throws Exception {
        submit("13812345678", "听写题再多一些");

        // Waits up to 10 s for the message, then parses its raw bytes as MIME.
        byte[] data = received.poll(10, TimeUnit.SECONDS);
        MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(data));
        assertEquals("用户反馈信息", mail.getSubject());
        assertEquals("feedback@mail.example", mail.getFrom()[0].toString());
        // The body arrives with CRLF line endings, so they are turned into \n before comparing.
        assertEquals("联系人：13812345678\n邮件内容：听写题再多一些", mail.getContent().toString().replace("\r\n", "\n"));
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactMustBeAnEmailOrMainlandMobileAndBothFieldsFilled() throws Exception {
        submit("", "text");
        assertEquals("联系方式和意见都要填写", ShadowToast.getTextOfLatestToast());
        submit("13812345678", "");
        assertEquals("联系方式和意见都要填写", ShadowToast.getTextOfLatestToast());
        // Each bad contact fails in a different way: plain letters, an 11-digit number starting
        // with 12, numbers of 10 and 12 digits, an address without a dot in the domain, and one
        // with a space. The toast is reset each time so every assertion sees the toast from its
        // own submit, and the assertion message names the input.
        for (String bad : new String[]{"abc", "12812345678", "1381234567", "138123456789", "name@host", "a b@qq.com"}) {
            ShadowToast.reset();
            submit(bad, "text");
            assertEquals(bad, "手机号码或邮箱填写错误", ShadowToast.getTextOfLatestToast());
        }
        // Rejected input sends no mail and saves no date.
        assertNull(received.poll());
        assertNull(savedDate());

        submit("user.name@qq.com", "text");
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, received.size());
    }

    @Test
    public void onlyASendThatWorkedUsesUpTheDay() throws Exception {
        // An old date, so the first attempt is not blocked by the daily limit.
        activity.getSharedPreferences("KEY_USER_OPER_INFO", 0).edit()
                .putString("VALUE_USER_SUBMIT_SUGGEST_TIME", "2000.01.01").commit();
        acceptLogin = false;
        submit("13812345678", "first");
        // A failed login leaves the saved date as it was, so the user can try again the same day.
        assertEquals("授权失败，邮件发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals("2000.01.01", savedDate());

        acceptLogin = true;
        submit("13812345678", "second");
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send saves today's date in yyyy.MM.dd form.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), savedDate());

        submit("13812345678", "third");
        assertEquals("每天只能提一次意见哦，明天再提吧", ShadowToast.getTextOfLatestToast());
        // The third attempt is refused because of today's date. The only message received is the
        // second one, which take() returns.
        assertEquals(1, received.size());
        assertFalse(new String(received.take(), "UTF-8").contains("third"));
    }
}
