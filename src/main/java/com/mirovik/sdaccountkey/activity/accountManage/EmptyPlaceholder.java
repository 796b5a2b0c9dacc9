/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

class EmptyPlaceholder {
}
