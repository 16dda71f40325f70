package com.telsatra.motunhomeyh;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.telsatra.motunhomeyh";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean IS_SHOW_LOG = true;
}
