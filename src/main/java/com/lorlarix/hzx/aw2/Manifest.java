/*
 * Holds a custom JPush message permission name as a string constant.
 */
package com.lorlarix.hzx.aw2;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.lorlarix.hzx.aw2.permission.JPUSH_MESSAGE";
  }
}
