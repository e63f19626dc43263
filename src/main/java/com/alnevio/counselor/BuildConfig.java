package com.alnevio.counselor;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "fir";
  public static final String APPLICATION_ID = "com.alnevio.counselor";
  public static final int VERSION_CODE = 1354;
  public static final String VERSION_NAME = "1.4.8";
}
