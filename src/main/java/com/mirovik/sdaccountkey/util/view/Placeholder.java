/*
 * Declares an empty package-private class with no members.
 */
package com.mirovik.sdaccountkey.util.view;

class Placeholder {
}
