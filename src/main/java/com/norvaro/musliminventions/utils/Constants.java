/*
 * Holds the Orientation enum, whose two values are HORIZONTAL and VERTICAL.
 */
package com.norvaro.musliminventions.utils;

/**
 * Shared constants.
 */
public class Constants {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
