package com.lannelia.wificonnectapp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
