package com.dataeye.welretia.supersdk;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
