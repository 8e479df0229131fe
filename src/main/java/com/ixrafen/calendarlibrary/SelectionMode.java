package com.ixrafen.calendarlibrary;

/**
 * SINGLE highlights the picked day, RANGE the Monday-to-Sunday week that holds it.
 */
public enum SelectionMode {
    SINGLE, RANGE
}
