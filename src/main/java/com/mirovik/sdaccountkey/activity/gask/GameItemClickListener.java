/*
 * Handles a tap on a row of the game list screen. It takes the tapped entry from the adapter,
 * looks up its game number by name, stores the pick where the screen's caller reads it, and closes
 * the screen with a slide transition. The from extra picks the destination: gask_home writes
 * GameConfig and gask_pub writes QuestionPub's static fields. Any other value only closes the
 * screen.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.core.model.Country;

import java.util.List;

class GameItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GaskGameListLoadCallback parent;
  final List items;

  GameItemClickListener(GaskGameListLoadCallback paramGaskGameListLoadCallback, List paramList)
  {
    this.parent = paramGaskGameListLoadCallback;
    this.items = paramList;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The item comes from the adapter by row position; the stored id is the game number of the
    // entry with the same name in the original list.
    Country localBannerItem = (Country)this.parent.gameList.countryAdapter.getItem(paramInt);
    Log.d("gameClickListener", localBannerItem.getKey() + " " + localBannerItem.getName() + " " + this.parent.gameList.findGamePosition(this.items, localBannerItem.getName()));
    // The number is looked up by name in the list passed to the callback, so the result depends on
    // the displayed name matching a list entry.
    int i = this.parent.gameList.findGamePosition(this.items, localBannerItem.getName());
    String str = localBannerItem.getName();
    if (this.parent.gameList.from.equals("gask_home"))
    {
      // Only a changed game is saved and marked with setGameFlag(true), so tapping the current
      // game again leaves the flag alone.
      if (i != GameConfig.getGameId())
      {
        GameConfig.saveGameId(i);
        GameConfig.saveGameName(str);
        GameConfig.setGameFlag(true);
      }
      // Stores the pick when no id has been saved yet, even if it equals the value getGameId
      // returned. The flag is not set on this path.
      if (!GameConfig.hasSavedGameId())
      {
        GameConfig.saveGameId(i);
        GameConfig.saveGameName(str);
      }
    }
    else if (this.parent.gameList.from.equals("gask_pub") && i != QuestionPub.userGold)
    {
      // For the publishing screen, a different game replaces userGold, raises needRefresh and sets
      // gameName. Picking the same game changes nothing.
      QuestionPub.userGold = i;
      QuestionPub.needRefresh = true;
      QuestionPub.gameName = str;
    }
    // The screen closes on every row tap, whatever the from value.
    this.parent.gameList.finish();
    this.parent.gameList.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
  }
}
