/*
 * Empty package-private class that declares no fields or methods of its own.
 */
package com.mirovik.sdaccountkey.adapter;

class ReservedAccountPlaceholder {}
