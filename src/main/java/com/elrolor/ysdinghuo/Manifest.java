/*
 * Custom permission names as string constants, here the one for JPush messages.
 */
package com.elrolor.ysdinghuo;

/**
 * Permission -> Reference
 */
@SuppressWarnings("unused")

public final class Manifest {
  public static final class permission {
    /**
     * 极光推送
     */
    public static final java.lang.String JPUSH_MESSAGE = "com.elrolor.zm.permission.JPUSH_MESSAGE";
  }
}
