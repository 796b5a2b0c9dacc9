/*
 * Package-private class with no members; it holds no state and does nothing.
 */
package com.mirovik.sdaccountkey.share;

class ShareHolder {
}
