/*
 * Lists a folder's plain files as a sorted list.
 */
package cn.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * The files (not sub-folders) of a folder, sorted by name. A folder that is missing or cannot
     * be read gives an empty list, never null.
     */
    public static List<File> getDirFileList(String dirPath) {
        List<File> fileList = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            // Files compare by path, and all paths here share the folder, so the order is by name,
            // character by character: b10 comes before b2.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }
}
