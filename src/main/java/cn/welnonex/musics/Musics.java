package cn.welnonex.musics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 所有的节目
 *
 *
 */

public class Musics {
    /**
     * Holds the map as given, not a copy, so add, update and delete change the caller's map too.
     */
    Map<String, Music> musicMap;
    public Musics(Map<String, Music> musicMap) {
        this.musicMap = musicMap;
    }

    /**
     * 根据id返回节目
     *
     * @param uuid
     *            节目的uuid
     * @return 节目
     */
    public Music getMusicById(String uuid) {
        return musicMap.get(uuid);
    }

    /**
     * Gets music map.
     *
     * @return the music map
     */
    public Map<String, Music> getMusicMap() {
        return musicMap;
    }

    /**
     * 增加新的节目，以其uuid为键。
     *
     * @param music
     *            新的节目（一场演出），主要含有作者姓名
     */
    public void addMusic(Music music) {
        // Keyed by uuid, so a music whose uuid is already present replaces the stored one.
        musicMap.put(music.getUuid(), music);
    }

    /**
     * 更新节目。 按照参数music的uuid替换对应的节目。
     *
     * @param music
     *            更新之后的节目
     */
    public void updateMusic(Music music) {
        // Same put as addMusic: replaces the entry with this uuid, or adds it if absent.
        musicMap.put(music.getUuid(), music);
    }

    /**
     * 删除节目。 删除参数music的uuid所对应的节目对象。
     *
     * @param music
     *            待删除的节目
     */
    public void deleteMusic(Music music) {
        // Only the uuid matters, so a different object with the same uuid removes the stored
        // entry.
        musicMap.remove(music.getUuid());
    }

    /**
     * Builds the JSON text that is stored per category, in map iteration order. For example, one
     * music with no pictures gives {"musics":[{"uuid":"u1","authorName":"A","picPaths":[]}]}.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String comma = ",";

        stringBuilder.append("{\"musics\":[");
        Iterator<Map.Entry<String, Music>> entries = musicMap.entrySet().iterator();
        while (entries.hasNext()) {
            stringBuilder.append("{");
            Map.Entry<String, Music> entry = entries.next();
            Music musicValue = entry.getValue();
            //{"uuid:"aa4-vf6ss-5asdf-4vf6s-5asf",
            // Each text is written through JSONObject.quote, which escapes quotes and backslashes.
            stringBuilder.append("\"uuid\":");
                // Writes the Music's own uuid, not the map key. These match for entries put
                // through addMusic or updateMusic.
                String musicUuid = musicValue.getUuid();
            stringBuilder.append(JSONObject.quote(musicUuid)+",");
            //"authorName":"...",
            String musicAuthorName = musicValue.getAuthorName();
            stringBuilder.append("\"authorName\":");
            stringBuilder.append(JSONObject.quote(musicAuthorName)+",");
            //"picPaths":[\"path\",\"path\"]}
            stringBuilder.append("\"picPaths\":[");
                List<String> paths = musicValue.getPicPaths();
                // Turns true once any path is written, so the trailing
                // comma is removed only then.
                boolean wrotePath = false;
                for (String curPath:paths){
                    wrotePath = true;
                    stringBuilder.append(JSONObject.quote(curPath)).append(comma);
                }
                if(wrotePath) {//如果有图片路径列表，则删除掉末尾的“,”。
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                stringBuilder.append("]}");
            //,
            stringBuilder.append(comma);
        }

        //删除末尾的“,”
        if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
            // With an empty map the buffer ends in "[" and is left as is, giving {"musics":[]}.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        //]}
        stringBuilder.append("]}");

        return stringBuilder.toString();
    }
}
