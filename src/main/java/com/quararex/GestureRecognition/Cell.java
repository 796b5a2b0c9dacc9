package com.quararex.GestureRecognition;

/**
 * Declares no members. It is package-private, so only this package can refer to it.
 */
class Cell {
}
