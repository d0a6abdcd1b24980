package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker's settings constants: the selection modes.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
