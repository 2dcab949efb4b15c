/*
 * Small helpers that read, overwrite, copy and delete files by path. readBytes and writeBytes
 * catch every Throwable, log it through GBDLog, and report failure as null or false instead of
 * throwing. copyFile lets IOException reach its caller.
 */
package com.getui.gtc.extension.distribution.gbd.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 注意：读文件时请保证文件不存在抛异常的问题
 */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Streams src into dest in 4 KB chunks, overwriting dest; if dest cannot be opened, the open
     * input is closed before the exception is rethrown.
     */
    private static void copyFile(File src, File dest) throws IOException {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out;
        try {
            out = new FileOutputStream(dest);
        } catch (IOException e) {
            ByteUtils.closeQuietly(in);
            throw e;
        }

        try {
            byte[] buf = new byte[4096] ;
            int len;
            while((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            ByteUtils.closeQuietly( in);
            ByteUtils.closeQuietly( out);
        }
    }

    /**
     * Returns false both when the file is absent and when deletion fails, so false alone does not
     * say which.
     */
    public static boolean deleteFile(String filePath){
        File file = new File(filePath);

        if (file.exists()) {
            return file.delete();
        }

        return false;
    }

    /**
     * Overwrites the file. Failures are logged and return false.
     */
    public static boolean writeBytes(byte[] data, String filePath) {
        FileOutputStream out = null;
        try {
            // Opening truncates any existing file, so a failed write can leave it shorter or
            // empty; null data throws NullPointerException here and yields false.
            out = new FileOutputStream(filePath, false);
            out.write(data);
            return true;
        } catch (Throwable e) {
            GBDLog.e(e);
            return false;
        } finally {
            // A failure in flush or close is only logged; the true already returned from the try
            // block stands.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Throwable e) {
                    GBDLog.e(e);
                }
            }
        }
    }

    /**
     * Returns null when the path does not exist or any read error occurs; an existing empty file
     * gives a zero-length array.
     */
    public static byte[] readBytes(String filePath) {
        File filter = new File(filePath);
        if (!filter.exists()) {
            GBDLog.log(TAG, "|get data from file = " + filePath + " file not exist ######");
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        FileInputStream fileInputStream = null;
        byte[] result = null;

        try {
            byte[] buffer = new byte[1024];
            int n = 0;
            fileInputStream = new FileInputStream(filePath);
            byteArrayOutputStream = new ByteArrayOutputStream();

            while (-1 != (n = fileInputStream.read(buffer))) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            // result is set only after the whole file is read, so a failure midway returns null
            // rather than partial data.
            result = byteArrayOutputStream.toByteArray();

        } catch (Throwable e) {
            GBDLog.log(TAG, e.toString());
        } finally {

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable e) {
                    GBDLog.e(e);
                }
            }

            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (Throwable e) {
                    GBDLog.e(e);
                }
            }
        }
        return result;
    }
}
