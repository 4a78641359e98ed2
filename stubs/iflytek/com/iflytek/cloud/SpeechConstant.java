package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (no registry serves it): the one constant the app uses.
 */
public class SpeechConstant {
    public static final String APPID = "appid";
}
