/*
 * Empty serializable base type at the root of the community entity hierarchy.
 */
package com.mirovik.sdaccountkey.community;

import java.io.Serializable;

public abstract class AbstractEntity
        implements Serializable {
}
