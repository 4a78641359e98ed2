package com.welvizo.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径工具：要上传的照片和录音都放在应用的外部存储目录 Android/data/com.welvizo/files/upload 下
 */
public class FileUtil {

    private static File getUploadDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.welvizo/files/upload");
    }

    /**
     * 创建上传文件存储的目录
     */
    public static void createUploadDir() {
        getUploadDir().mkdirs();
    }

    /**
     * 录音文件的完整路径
     */
    public static String createAudioPath(String name) {
        return new File(getUploadDir(), name).getPath();
    }

    /**
     * 照片文件的完整路径
     */
    public static String createPhotoPath(String name) {
        return new File(getUploadDir(), name).getPath();
    }
}
