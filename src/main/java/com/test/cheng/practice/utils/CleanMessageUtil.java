/*
 * Empties the app's cache folders but keeps the folders themselves: the internal one always, and
 * the external one only when storage is mounted.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CleanMessageUtil {

    /**
     * Deletes what the app keeps in its cache folders (internal and, when mounted, external).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Children go before their parent because File.delete removes only empty folders; a plain file
     * or a null dir lists as null, which ends the recursion.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
