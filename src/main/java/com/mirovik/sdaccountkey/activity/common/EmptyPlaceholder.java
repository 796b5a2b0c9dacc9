/*
 * Empty package-private class with no members or behaviour.
 */
package com.mirovik.sdaccountkey.activity.common;

class EmptyPlaceholder {
	
}
