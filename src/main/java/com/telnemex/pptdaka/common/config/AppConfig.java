package com.telnemex.pptdaka.common.config;

/**
 * App-wide switches.
 */
public class AppConfig {
    /** Whether Logger writes; Logger.init sets it. */
    public static boolean enabled;
}
