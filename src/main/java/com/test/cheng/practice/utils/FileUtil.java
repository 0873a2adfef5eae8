package com.test.cheng.practice.utils;

public class FileUtil {

    /**
     * The last part of a path: "/a/b/c.png" gives "c.png".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
