/*
 * Sends one plain-text message. The constructor takes the login, the setters fill in sender,
 * recipients, subject and body, and send() builds a JavaMail session. That session calls back into
 * getPasswordAuthentication for the login before handing the message to the server. All four
 * setters must be called before send(), since it reads each field without a default.
 */
package cn.mail;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * One plain-text mail sent over SMTP with JavaMail, logging in with the given user and password
 * (for a mail provider the password is its authorization code).
 *
 * The server comes from the JavaMail settings mail.smtp.host, mail.smtp.port and
 * mail.smtp.ssl.enable when they are set as system properties. Otherwise it is the sender's
 * provider: smtp.&lt;domain of user&gt;, port 465, over SSL.
 */
public class Mail extends Authenticator {

    private final String _user;
    private final String _pass;

    private String _from;
    private String[] _to;
    private String _subject;
    private String _body;

    public Mail(String user, String pass) {
        _user = user;
        _pass = pass;
    }

    /**
     * @return true once the server has taken the mail
     * @throws MessagingException when the server cannot be reached, refuses the login
     *                            (AuthenticationFailedException) or refuses the mail
     */
    public boolean send() throws MessagingException {
        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp." + _user.substring(_user.indexOf('@') + 1)));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "465"));
        props.put("mail.smtp.ssl.enable", System.getProperty("mail.smtp.ssl.enable", "true"));
        // With auth on, the session asks this Authenticator for the login.
        props.put("mail.smtp.auth", "true");

        MimeMessage msg = new MimeMessage(Session.getInstance(props, this));
        msg.setFrom(new InternetAddress(_from));
        // Each recipient is parsed separately, and a malformed one throws AddressException before
        // anything is sent.
        InternetAddress[] addressTo = new InternetAddress[_to.length];
        for (int i = 0; i < _to.length; i++) {
            addressTo[i] = new InternetAddress(_to[i]);
        }
        msg.setRecipients(Message.RecipientType.TO, addressTo);
        msg.setSubject(_subject, "UTF-8");
        msg.setText(_body, "UTF-8");
        msg.setSentDate(new Date());

        Transport.send(msg);
        // Transport.send throws on failure, so true is the only value this returns.
        return true;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // Uses the constructor's user and password, the same user that chose the default host.
        return new PasswordAuthentication(_user, _pass);
    }

    public void set_from(String _from) {
        this._from = _from;
    }

    public void set_to(String[] _to) {
        this._to = _to;
    }

    public void set_subject(String _subject) {
        this._subject = _subject;
    }

    public void setBody(String _body) {
        this._body = _body;
    }
}
