/*
 * Parses the server's update-check reply into a version, a message and a download URL. It also
 * carries two flags recording whether the check came from the user sharing the app or from the
 * user asking for an update.
 */
package cn.velmetia;

import cn.utils.JsonHandler;
import cn.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EAppUpdate {
    private String androidVersion;
    private String updateMessage;
    private String downloadUrl;
    private boolean isUserShareApp = false;
    private boolean isUserCheckUpdate = false;

    public EAppUpdate(String json, boolean userShareApp, boolean userCheckUpdate) {
        this.isUserShareApp = userShareApp;
        this.isUserCheckUpdate = userCheckUpdate;
        // The reply is unescaped before parsing, so an escaped JSON string still yields its
        // object.
        String unescapedJson = StringUtils.unescapeString(json);
        try {
            JSONObject jsonObject = new JSONObject(unescapedJson);
            // All three values come from the nested "information" object, with an empty default
            // passed to JsonHandler.
            JSONObject information = JsonHandler.getJsonObject(jsonObject, "information", "");
            androidVersion = JsonHandler.getJsonString(information, "androidVersion", "");
            updateMessage = JsonHandler.getJsonString(information, "updateMessage", "");
            downloadUrl = JsonHandler.getJsonString(information, "downloadUrl", "");
        } catch (JSONException e) {
            // On malformed JSON the error is only printed. Any field not yet assigned stays null,
            // so callers must handle null getters.
            e.printStackTrace();
        }
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isUserShareApp() {
        return isUserShareApp;
    }

    public boolean isUserCheckUpdate() {
        return isUserCheckUpdate;
    }
}
