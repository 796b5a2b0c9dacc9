/*
 * Static holder of the selected game plus some UI flags. The game id and name come from
 * preferences in two layers: a temporary value checked first, then a saved one. saveGameId clears
 * the temporary layer so the saved choice takes over. The dialog, requested, index, type and flag
 * values live only in static fields and reset with the process. The user-related reads delegate to
 * AskApiClient's static current user and user id.
 */
package com.mirovik.sdaccountkey.gamelist;

import android.text.Html;

import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.ask.AskApiClient;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;

import java.util.Iterator;
import java.util.List;

public class GameConfig
{
  private static boolean gameDialogShown = false;
  private static boolean gameFlag = false;
  private static int gameIndex;
  private static boolean gameRequested = false;
  private static int gameType;
  public static final Html.ImageGetter imageGetter = new HtmlImageGetter();

  /**
   * Matches by id rather than by identity, so every entry sharing the question's id gets score 0.
   * Nothing is removed from the list.
   */
  public static void clearSelectedGame(List<Question> paramList, Question paramQuestion)
  {
    Iterator<Question> localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Question question = localIterator.next();
      if (question.getId() != paramQuestion.getId())
        continue;
      question.setScore(0);
    }
  }

  public static int getGameId()
  {
    // -9999 marks "no temporary id". Examples: temp 5 returns 5 whatever is saved; temp unset and
    // saved "12" returns 12; both unset returns 89. A saved non-numeric string makes parseInt
    // throw NumberFormatException.
    int i = PrefUtils.getInt2("gask_game_id_tmp", -9999, null);
    if (i == -9999)
    {
      String str = PrefUtils.getString2("gask_game_id", "", null);
      if (GameDateFormatter.isBlank(str))
        i = 89;
      else
        i = Integer.parseInt(str);
    }
    return i;
  }

  public static UserInfo getGameDetail()
  {
    if (AskApiClient.currentUser == null)
      return new UserInfo();
    return AskApiClient.currentUser;
  }

  public static int getGameIndex()
  {
    return gameIndex;
  }

  public static String getGameName()
  {
    String str = PrefUtils.getString2("gask_game_name_tmp", "", null);
    // Same layering as getGameId. An empty temporary name, which clearTempGame writes, counts as
    // unset, and a fixed name is the last fallback.
    if (GameDateFormatter.isBlank(str))
    {
      str = PrefUtils.getString2("gask_game_name", "", null);
      if (GameDateFormatter.isBlank(str))
        str = "龙之谷";
    }
    return str;
  }

  public static int getGameType()
  {
    return gameType;
  }

  public static boolean hasSavedGameId()
  {
    // Checks only the saved id; a temporary id does not count.
    return !GameDateFormatter.isBlank(PrefUtils.getString2("gask_game_id", "", null));
  }

  public static boolean hasSelectedGame()
  {
    boolean bool;
    // True only for a positive AskApiClient.userId; zero or negative gives false.
    if (AskApiClient.userId > 0)
      bool = true;
    else
      bool = false;
    return bool;
  }

  public static int getUserId()
  {
    return AskApiClient.userId;
  }

  public static boolean isGameDialogShown()
  {
    return gameDialogShown;
  }

  public static boolean isGameFlag()
  {
    return gameFlag;
  }

  public static boolean isGameRequested()
  {
    return gameRequested;
  }

  public static void saveGameId(int paramInt)
  {
    clearTempGame();
    // The saved id is stored as a decimal string and the temporary id as an int, matching how the
    // two getters read them.
    PrefUtils.putString("gask_game_id", "" + paramInt, null);
  }

  public static void saveGameName(String paramString)
  {
    PrefUtils.putString("gask_game_name", paramString, null);
  }

  public static void setGameDialogShown(boolean paramBoolean)
  {
    gameDialogShown = paramBoolean;
  }

  public static void setGameFlag(boolean paramBoolean)
  {
    gameFlag = paramBoolean;
  }

  public static void setGameIndex(int paramInt)
  {
    gameIndex = paramInt;
  }

  public static void setGameRequested(boolean paramBoolean)
  {
    gameRequested = paramBoolean;
  }

  public static void setGameType(int paramInt)
  {
    gameType = paramInt;
  }

  public static void saveTempGameId(int id) {
    PrefUtils.putInt("gask_game_id_tmp", id, null);
  }

  public static void saveTempGameName(String paramString)
  {
    PrefUtils.putString("gask_game_name_tmp", paramString, null);
  }

  public static int getTempGameId() {
    return PrefUtils.getInt2("gask_game_id_tmp", -9999, null);
  }

  /**
   * Writes exactly the values the getters treat as unset: an empty name and -9999.
   */
  public static void clearTempGame() {
    saveTempGameName("");
    saveTempGameId(-9999);
  }
}
