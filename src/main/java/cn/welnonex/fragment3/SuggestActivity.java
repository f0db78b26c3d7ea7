/*
 * Sends user feedback by email, at most once per calendar day per install. A submit click checks
 * the day limit, network and input, disables the button, and runs a SendEmailAsyncTask that sends
 * a Mail off the UI thread. The task reports each outcome through displayMessage, records today's
 * date only after a successful send, and re-enables the button through enableSubmitButton. The day
 * limit is a date string saved in and compared against SharedPreferences.
 */
package cn.welnonex.fragment3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.raldanix.widget.FButton;
import cn.mail.Mail;
import cn.utils.EmailAndPhoneChecker;
import cn.utils.NetworkUtil;
import cn.zhiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;

public class SuggestActivity extends BaseActivity1 {

    @BindView(R.id.as_et1)
    EditText as_et1;
    @BindView(R.id.as_et2)
    EditText as_et2;
    @BindView(R.id.as_submit)
    FButton as_submit;
    // 用于检查限制，一人一天只能提交一次意见；
    private SimpleDateFormat formatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg3_suggestion));
        setTopNvgBar2RightViewVisible(false, false);
        // A date-only pattern gives one string per calendar day, so two formatted times are equal
        // exactly when they fall on the same day.
        formatter = new SimpleDateFormat("yyyy.MM.dd");
    }

    @OnClick(R.id.as_submit)
    public void onButtonClick() {
        // 检查今天是否已经发送过意见
        if (checkLastSubmitTime()) {
            Toast.makeText(SuggestActivity.this,"每天只能提一次意见哦，明天再提吧",Toast.LENGTH_SHORT).show();
            return;
        }

        // 发送意见，检查网络
        if (!NetworkUtil.isNetworkOnline(SuggestActivity.this)) {
            Toast.makeText(SuggestActivity.this, getString(R.string.com_no_network), Toast.LENGTH_SHORT).show();
            return;
        }

        String contact = as_et1.getText().toString();
        String suggestion = as_et2.getText().toString();

        // 检查用户输入
        if (!checkUserInput(contact, suggestion)) {
            return;
        }

        // Stops further taps from starting a second send while one is running; the task re-enables
        // the button whatever the outcome.
        as_submit.setClickable(false);

        final String[] addrs = {"feedback@mail.example"};

        // The task's fields must be set before execute, since doInBackground reads them on a
        // worker thread.
        SendEmailAsyncTask email = new SendEmailAsyncTask();
        email.activity = this;
        email.mail = new Mail(E_FROM_USER, E_FROM_PWD);
        email.mail.set_from(E_FROM_USER);
        email.mail.setBody("联系人：" + contact + "\n邮件内容：" + suggestion); //邮件内容
        email.mail.set_to(addrs);
        email.mail.set_subject("用户反馈信息");
        email.execute();

    }


    class SendEmailAsyncTask extends AsyncTask<Void, Void, Boolean> {
        SuggestActivity activity;
        Mail mail;

        public SendEmailAsyncTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean sendEmailRst;

            try {
                // Only a true result records today's date, so a failed send leaves the day's
                // allowance unused; sendEmailRst is true whenever send returns without throwing,
                // even when it returns false.
                if (mail.send()) {
                    saveSubmitTime(activity);
                    activity.displayMessage("邮件发送成功");
                } else {
                    activity.displayMessage("邮件发送失败");
                }
                sendEmailRst = true;
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
                activity.displayMessage("授权失败，邮件发送失败");
                sendEmailRst = false;
            } catch (MessagingException e) {
                e.printStackTrace();
                activity.displayMessage("邮件发送失败");
                sendEmailRst = false;
            } catch (Exception e) {
                e.printStackTrace();
                activity.displayMessage("出现未知错误，邮件发送失败");
                sendEmailRst = false;
            }

            // Sits after all branches, so the button is re-enabled on success, failure and every
            // exception.
            activity.enableSubmitButton();

            return sendEmailRst;
        }
    }

    /**
     * 检查用户输入是否合法
     */

    private boolean checkUserInput(String contact, String suggestion) {
        // Rejects only empty fields; text made only of spaces passes this check.
        if (contact.equals("") || suggestion.equals("")) {
            Toast.makeText(SuggestActivity.this, getString(R.string.activity_suggest_alert), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The contact is accepted if it passes either the email check or the phone check.
        if ((!EmailAndPhoneChecker.checkEmail(contact))
                && (!EmailAndPhoneChecker.isChinaPhoneLegal(contact))) {
            Toast.makeText(SuggestActivity.this, "手机号码或邮箱填写错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    /**
     * 邮件发送相关系统
     */
    private final String E_FROM_USER = "feedback@mail.example";

    // 授权码
    private final String E_FROM_PWD = "YOUR_MAIL_AUTH_CODE";
    private final String E_TO = "feedback@mail.example";


    /**
     * UI线程Toast弹窗一段文本
     */
    public void displayMessage(final String message) {
        // Toasts must be shown on the UI thread, while this is called from doInBackground.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SuggestActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * UI线程使能提交按钮；
     */
    public void enableSubmitButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                as_submit.setClickable(true);
            }
        });
    }

    /**
     * 检查今天是否已经提交过意见；
     */
    private boolean checkLastSubmitTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("KEY_USER_OPER_INFO", Activity.MODE_PRIVATE);
        String curTime = formatter.format(new Date());

        // The default never matches a formatted date, so the check passes if nothing has been
        // saved yet.
        String lastSubmitTime = sharedPreferences.getString("VALUE_USER_SUBMIT_SUGGEST_TIME", "no_submit");

        return curTime.equals(lastSubmitTime);
    }

    /**
     * 更新sharedPreference中保存时间；
     */
    private void saveSubmitTime(Activity activity) {
        SharedPreferences shardPref = activity.getSharedPreferences("KEY_USER_OPER_INFO",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = shardPref.edit();

        // 保存最新时间
        String curTime = formatter.format(new Date());

        edit.putString("VALUE_USER_SUBMIT_SUGGEST_TIME", curTime);
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // checkLastSubmitTime already sees the new date.
        edit.apply();
    }
}
