package com.welvizo;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name used where Android expects a permission string.
     */
    public static final String SYNC_SERVICE="com.welvizo.SYNC_SERVICE";
  }
}
