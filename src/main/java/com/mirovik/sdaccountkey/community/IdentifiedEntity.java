/*
 * Adds an int id with no setter, so getId returns 0 unless a subclass overrides it.
 */
package com.mirovik.sdaccountkey.community;

public abstract class IdentifiedEntity extends AbstractEntity {
    private int id;

    public IdentifiedEntity() {
    }

    public int getId()
    {
        return id;
    }
}
