/*
 * Shared app constants: list page size, contact phone numbers, image request codes, a two-day span
 * and photo file naming.
 */
package com.telsatra.motunhomeyh.config;

public class Constants {
    /**
     * Not final, so the value can be changed at run time.
     */
    public static int SIZE = 10;
    public static final String kefu = "13800000001";
    public static final String tousu = "13800000002";
    public static class RequestCode {

        //从相册选择图片请求码
        public static final int IMG_CHOOSE_ALBUM = 0x100;
        //相机拍照请求码
        public static final int IMG_TAKE_PHOTO = 0x101;

    }




    /**
     * Two days in milliseconds: 2×24×60×60×1000 = 172,800,000.
     */
    public static final long TWO_DAY_TIME = 2 * 24 * 60 * 60 * 1000;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String  PICTURE_NAME = ".jpg";
    public static final String  SDCARD_FOLDER_NAME              = "motun";

}
