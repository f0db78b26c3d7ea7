/*
 * Unescapes the splash-page reply and reads an ad URL, a title and an ad switch from its nested
 * "information" object.
 */
package cn.velmetia;

import cn.utils.JsonHandler;
import cn.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ESplashUrl {
    private String adUrl;
    private String title;
    private boolean isOpenAd = false;

    public ESplashUrl(String json) {
        String unescapedJson = StringUtils.unescapeString(json);
        try {
            JSONObject jsonObject = new JSONObject(unescapedJson);
            JSONObject information = JsonHandler.getJsonObject(jsonObject, "information", "");
            adUrl = JsonHandler.getJsonString(information, "ADUrl", "");
            title = JsonHandler.getJsonString(information, "Title", "");
            String openAD = JsonHandler.getJsonString(information, "openAD", "");
            // Only the exact string "true" turns the ad on; values such as "TRUE", "1" or an empty
            // string leave it off.
            if (openAD.equals("true")) {
                isOpenAd = true;
            } else {
                isOpenAd = false;
            }
        } catch (JSONException e) {
            // On malformed JSON the URL and title stay null and isOpenAd stays false.
            e.printStackTrace();
        }
    }

    public String getAdUrl() {
        return adUrl;
    }

    public boolean isOpenAd() {
        return isOpenAd;
    }

    public String getTitle() {
        return title;
    }
}
