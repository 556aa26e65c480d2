package com.lorsatix.medical.dictionary.freeapp;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
