/*
 * Caches the name text and select icon of one game row, filled once by PersonalGameAdapter when
 * the row is inflated.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder extends ViewHolderBase {
    final PersonalGameAdapter adapter2;
    ImageView icon;
    TextView name;

    public ViewHolder(PersonalGameAdapter personalgameadapter) {
        super(personalgameadapter);
        adapter2 = personalgameadapter;

    }
}
