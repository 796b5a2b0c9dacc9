/*
 * Holds the PersonalGameAdapter that created a row holder; set once at construction.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

public class ViewHolderBase  {
    final PersonalGameAdapter adapter;

    public ViewHolderBase(PersonalGameAdapter personalgameadapter) {
        adapter = personalgameadapter;
    }
}
