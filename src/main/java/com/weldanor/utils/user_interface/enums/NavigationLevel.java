package com.weldanor.utils.user_interface.enums;

/**
 * Depth of a screen: FIRST is the start screen, SECOND and THIRD lie below it.
 */
public enum NavigationLevel {
    FIRST,
    SECOND,
    THIRD
}
