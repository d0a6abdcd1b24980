package com.skydoves.powermenu;

/**
 * Stand-in for the PowerMenu library's show animations. NONE shows the menu at once; SHOWUP_TOP_RIGHT
 * grows it out of its top right corner (see AbstractPowerMenu).
 */
public enum MenuAnimation {
    NONE,
    SHOWUP_TOP_RIGHT
}
