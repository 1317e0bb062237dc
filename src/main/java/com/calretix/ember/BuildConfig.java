package com.calretix.ember;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.calretix.ember";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 92;

  public static final String VERSION_NAME = "1.0.7";

  public static final boolean DEBUG_MODE = false;

  public static final String FIREBASE_DEV_API_KEY = "YOUR_FIREBASE_DEV_API_KEY";

  public static final String FIREBASE_PROD_API_KEY = "YOUR_FIREBASE_PROD_API_KEY";
}
