/*
 * Creates files inside fixed folders under the app-specific external storage, which needs no
 * storage permission; PATH names each folder.
 */
package com.telsatra.motunhomeyh.utils;

import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.config.Constants;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** Folders under the app's external files dir, in Constants.SDCARD_FOLDER_NAME. */
    public enum PATH {
        ETC_PHOTO("photo");

        final String folder;

        PATH(String folder) {
            this.folder = folder;
        }
    }

    /**
     * Creates (empty, if absent) and returns {@code fileName} in the folder of {@code path}. The
     * folder sits under the external files dir, which the FileProvider's file_paths.xml shares.
     */
    public static File createFile(PATH path, String fileName) {
        File dir = new File(BaseApplication.getInstance().getExternalFilesDir(Constants.SDCARD_FOLDER_NAME), path.folder);
        // mkdirs returns false when the folder already exists, which is the usual case.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            // An existing file is kept as it is; on IOException the File is still returned even
            // though nothing was created.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
