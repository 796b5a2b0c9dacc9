package com.quararex.GestureRecognition;

/**
 * Represents the way the lock pattern view as well as each of the cells are
 * rendered.
 */
public enum DisplayMode {

    /**
     * Declaration order fixes ordinal() and values(); keep it when adding modes.
     */
    Correct,

    Animate,

    /**
     * The pattern is wrong.
     */
    Wrong
}
