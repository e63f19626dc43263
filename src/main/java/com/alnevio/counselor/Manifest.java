/*
 * Declares the app's custom push-message permission name as a constant.
 */
package com.alnevio.counselor;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.alnevio.counselor.permission.JPUSH_MESSAGE";
  }
}
