/*
 * Resolves folders under the app's external files area and deletes folder trees recursively.
 */
package com.priberel.app.moto.utils;

import com.priberel.app.moto.base.AppApplication;

import java.io.File;

public class FileUtil {

    /** The app's folder of that name in its external files (created when missing). */
    public static String getDirPath(String subDir) {
        File dir = new File(AppApplication.getInstance().getExternalFilesDir(null), subDir);
        // The result of mkdirs is ignored, so an existing folder is fine.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDirectory(String path) {
        deleteDirectory(new File(path));
    }

    private static void deleteDirectory(File dir) {
        // listFiles returns null for a plain file, so files end the recursion and are deleted
        // directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        // Runs after the children are gone, because File.delete only removes an empty folder.
        dir.delete();
    }
}
