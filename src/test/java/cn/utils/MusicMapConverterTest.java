/*
 * Writes Music objects with Musics.toString and reads them back with
 * MusicMapConverter.getMusicMapFromStringPkg. The parsed map must keep the written order, the uuid
 * as key, the author and the picture paths, including a path with a space. An empty Musics must
 * parse to an empty map.
 */
package cn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.welnonex.musics.Music;
import cn.welnonex.musics.Musics;

@RunWith(RobolectricTestRunner.class)
public class MusicMapConverterTest {

    private static Music music(String uuid, String name, String... paths) {
        Music music = new Music();
        music.setUuid(uuid);
        music.setAuthorName(name);
        music.setPicPaths(Arrays.asList(paths));
        return music;
    }

    /**
     * Flattens each entry to key=uuid|author|paths, so one list comparison checks keys, fields and
     * order together; List.toString prints the paths in brackets.
     */
    private static List<String> describe(Map<String, Music> map) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Music> entry : map.entrySet()) {
            Music music = entry.getValue();
            lines.add(entry.getKey() + "=" + music.getUuid() + "|" + music.getAuthorName() + "|" + music.getPicPaths());
        }
        return lines;
    }

    @Test
    public void parsesWhatMusicsWritesInItsOrder() {
        // A LinkedHashMap fixes the insertion order, u2 before u1, so the expected list can demand
        // that order back after parsing.
        Map<String, Music> map = new LinkedHashMap<>();
        Musics musics = new Musics(map);
        musics.addMusic(music("u2", "卡门", "/sdcard/a.png", "/sdcard/b c.png"));
        // No paths are given, so Arrays.asList gets an empty varargs array and the list prints as
        // [].
        musics.addMusic(music("u1", "茶花女"));
        assertEquals(Arrays.asList("u2=u2|卡门|[/sdcard/a.png, /sdcard/b c.png]", "u1=u1|茶花女|[]"),
                describe(MusicMapConverter.getMusicMapFromStringPkg(musics.toString())));

        assertEquals(0, MusicMapConverter.getMusicMapFromStringPkg(new Musics(new LinkedHashMap<String, Music>()).toString()).size());
    }
}
