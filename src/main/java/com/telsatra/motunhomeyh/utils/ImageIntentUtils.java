/*
 * Launches the system camera and returns the path the photo will be written to.
 */
package com.telsatra.motunhomeyh.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.telsatra.motunhomeyh.config.Constants;

import java.io.File;

public class ImageIntentUtils {

    /**
     * Starts the camera for {@code requestCode}, writing the photo to a new file shared through
     * the app's FileProvider, and returns that file's path (read back when the result arrives).
     */
    public static String takePicture(Activity activity, int requestCode) {
        // The millisecond timestamp prefix keeps names unique between shots; the file is created
        // empty for the camera to write into.
        File file = FileUtil.createFile(FileUtil.PATH.ETC_PHOTO, System.currentTimeMillis() + Constants.PICTURE_NAME);
        // The authority, package name plus ".fileprovider", must match the provider declared in
        // the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file.getAbsolutePath();
    }
}
