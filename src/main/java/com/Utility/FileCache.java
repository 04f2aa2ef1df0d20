/*
 * Reads and writes files in a "requests" folder under the app cache, or under the system temp
 * directory when no cache directory has been set. BaseActivity sets that directory on create. Data
 * is written as raw bytes and read back as UTF-8 text.
 */
package com.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCache {

    /**
     * Package-private and static, set by BaseActivity; null means falling back to java.io.tmpdir.
     */
    static File cacheDir;

    private static File getDir() {
        File base = cacheDir != null ? cacheDir : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "requests");
    }

    public File getFile(String name) {
        File dir = getDir();
        // Creates the folder on demand, so the returned file can be written straight away.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static String readFile(File file) {
        // A missing file and a failed read both return null.
        if (file == null || !file.exists())
            return null;
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeFile(File file, byte[] data) {
        if (file == null)
            return;
        try {
            // Replaces any existing contents; a failed write is logged and otherwise ignored.
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDirectory() {
        File dir = getDir();
        File[] files = dir.listFiles();
        if (files != null) {
            // Files are deleted first, because File.delete removes a directory only when it is
            // empty.
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
