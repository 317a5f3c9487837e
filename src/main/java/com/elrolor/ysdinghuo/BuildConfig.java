package com.elrolor.ysdinghuo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elrolor.zm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zm";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
}
