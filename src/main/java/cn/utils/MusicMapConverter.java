/*
 * Parses a stored music package into Music objects keyed by uuid. Each entry's uuid, authorName
 * and picPaths are copied. Any missing key or wrong type becomes an IllegalArgumentException that
 * carries the package text.
 */
package cn.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.welnonex.musics.Music;

/**
 * Reads the music package a category stores (the text Musics.toString() writes), e.g.
 * {"musics":[{"uuid":"u1","authorName":"A","picPaths":["/p/1.png"]}]}.
 */
public class MusicMapConverter {

    /**
     * @return the package's musics keyed by uuid, in the order the package lists them
     */
    public static Map<String, Music> getMusicMapFromStringPkg(String rawMusicDataPkg) {
        // The LinkedHashMap keeps package order. A repeated uuid replaces the earlier Music but
        // keeps the earlier position.
        Map<String, Music> musicMap = new LinkedHashMap<>();
        try {
            JSONArray musicArray = new JSONObject(rawMusicDataPkg).getJSONArray("musics");
            for (int i = 0; i < musicArray.length(); i++) {
                JSONObject musicObject = musicArray.getJSONObject(i);
                Music music = new Music();
                music.setUuid(musicObject.getString("uuid"));
                music.setAuthorName(musicObject.getString("authorName"));
                JSONArray pathArray = musicObject.getJSONArray("picPaths");
                List<String> picPaths = new ArrayList<>();
                for (int j = 0; j < pathArray.length(); j++) {
                    picPaths.add(pathArray.getString(j));
                }
                music.setPicPaths(picPaths);
                musicMap.put(music.getUuid(), music);
            }
        } catch (JSONException e) {
            // Rethrown unchecked so that callers need no try block. The whole text is in the
            // message to show which package failed.
            throw new IllegalArgumentException("Not a music package: " + rawMusicDataPkg, e);
        }
        return musicMap;
    }
}
