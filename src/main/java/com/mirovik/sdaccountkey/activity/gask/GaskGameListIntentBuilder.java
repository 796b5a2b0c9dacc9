/*
 * Builds the Intent that opens the game list screen and carries the caller tag in the from extra.
 * When a fragment is set, it starts the screen for a result from that fragment; otherwise it uses
 * the base builder.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GaskGameListIntentBuilder extends ActivityIntentBuilder
{
  private Fragment fragment;

  public GaskGameListIntentBuilder(Context paramContext)
  {
    super(paramContext, GaskGameList_.class);
  }

  public GaskGameListIntentBuilder withFrom(String paramString)
  {
    return (GaskGameListIntentBuilder)super.extra("from", paramString);
  }

  @Override
  public void startForResult(int paramInt)
  {
    // Starting from the fragment routes the result to that fragment's onActivityResult instead of
    // the activity's.
    if (this.fragment != null)
    {
      this.fragment.startActivityForResult(this.intent, paramInt);
      return;
    }
    super.startForResult(paramInt);
  }
}
