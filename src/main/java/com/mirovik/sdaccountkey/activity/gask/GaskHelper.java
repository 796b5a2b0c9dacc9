/*
 * Static entry points for the question-and-answer screens. Most methods build an intent or a
 * generated builder and start an activity at once, so each call starts one screen or shows one
 * toast. It also shows toasts, reports which screen an avatar tap came from, and restores saved
 * emotion text into an EditText.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.common.ImageZoomDialog_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalInfoCardActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GaskHelper {

    /**
     * Returns a new EmotionTextWatcher for the given key each time it is called.
     */
    public static TextWatcher createEmotionWatcher(final Activity ctx, final String key) {
        return new EmotionTextWatcher(key);
    }

    /**
     * Sends one analytics event for card sources 1 to 4; any other value sends nothing.
     */
    private static void reportClickSource(int cardfrom) {
        switch (cardfrom) {
            case 1:
                AkApplication.getAccountStore().sendEvent("G问", "点击头像");
                break;
            case 2:
                AkApplication.getAccountStore().sendEvent("同城聊天室", "点击头像");
                break;
            case 3:
                AkApplication.getAccountStore().sendEvent("同城成员列表", "点击头像");
                break;
            case 4:
                AkApplication.getAccountStore().sendEvent("私信", "点击头像");
                break;
        }
    }

    public static void openFilteredQuestionList(Context ctx, int gameId, int catalog, boolean filter) {
        GaskQuestionList_.createBuilder(ctx).setCatalog(catalog).start();
    }

    /**
     * gameId is passed as the catalog extra here.
     */
    public static void openExpList(Context ctx, int gameId, UserInfo userInfo) {
        GaskExpList_.createBuilder(ctx).setCatalog(gameId).setCurUser(userInfo).start();
    }

    /**
     * The tag string is passed to the list as its keyword extra.
     */
    public static void openUserQuestionList(Context ctx, int gameId, UserInfo curUser, String tag) {
        GaskQuestionList_.createBuilder(ctx).setCatalog(gameId).setCurUser(curUser).setKeyword(tag).start();
    }

    /**
     * A negative id means the user has no card: a toast is shown and no activity is started.
     */
    public static void showPersonalCard(Context ctx, int id, String avastr, String username, int cardfrom) {
        if (id < 0) {
            Toast.makeText(ctx, "Ta是游客，无法查看名片", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(ctx, TXZPersonalInfoCardActivity_.class);
            intent.putExtra("card_type", 1);
            intent.putExtra("userid", id);
            intent.putExtra("userphoto", avastr);
            intent.putExtra("username", username);
            intent.putExtra("card_from", cardfrom);
            // The analytics event is sent before the card activity starts.
            reportClickSource(cardfrom);
            ctx.startActivity(intent);
        }
    }

    public static void showImageByUrl(Context ctx, String url) {
        // A blank URL is ignored and no dialog opens.
        if (!GameDateFormatter.isBlank(url)) {
            ImageZoomDialog_.createBuilder(ctx).imgUrl(url).start();
        }
    }

    public static void openRankList(Context ctx, int gameId, final UserInfo userInfo) {
        GaskRankList_.createBuilder(ctx).setCatalog(gameId).start();
    }

    public static void openQuestionList(Context ctx, int gameId, final int catlog) {
        GaskQuestionList_.createBuilder(ctx).setCatalog(catlog).start();
    }

    public static void openHelpPage(Context ctx) {
        TXZPrivaceActivity_.createIntent(ctx).withUrl("http://help.example/cdn/appFile/help/GaskHelp.html").start();
    }

    /**
     * keywords goes into the face extra and wisher into the keyword extra, so callers must pass
     * them in that order.
     */
    public static void openQuestionPub(Context ctx, String keywords, String wisher) {
        Intent intent = new Intent(ctx, QuestionPub_.class);
        intent.putExtra("face", keywords);
        intent.putExtra("keyword", wisher);
        ctx.startActivity(intent);
    }

    /**
     * The shorter overloads pass false for the flags they leave out.
     */
    public static void openMessageDetail(Context ctx, Question q, String from) {
        openMessageDetail(ctx, q, from, false, false);
    }

    /**
     * If parsing the URL or starting the view intent throws, for example when no app can handle
     * it, the error is logged and a toast is shown.
     */
    public static void openUrl(Context ctx, final String url) {
        Uri browser;
        try {
            browser = Uri.parse(url);
            ctx.startActivity(new Intent("android.intent.action.VIEW", browser));
        } catch (Exception ex) {
            ex.printStackTrace();
            showToastWithDuration(ctx, "无法浏览此网页", 500);
        }
    }

    private static void showToastWithDuration(Context ctx, String str, int duration)
    {
        Toast toast = Toast.makeText(ctx, str, duration);
        toast.show();
    }

    /**
     * Shows the text with the short toast duration.
     */
    public static void showShortToast(Context ctx, String str) {
        Toast toast = Toast.makeText(ctx, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void openMessageDetail(Context ctx, Question q, String from, boolean showadoption) {
        openMessageDetail(ctx, q, from, showadoption, false);
    }

    /**
     * Restores a saved emotion string only when it is not blank and shorter than 25 characters,
     * then puts the cursor at its end.
     */
    public static void setEmotionText(Activity ctx, EditText edit, String key) {
        String emo = PrefUtils.getString2(key, "", null);
        if (!GameDateFormatter.isBlank(emo) && emo.length() < 25) {
            edit.setText(GaskHelper.buildEmotionText(ctx, emo));
            // The cursor index comes from the saved string's length, which matches the text just
            // set.
            edit.setSelection(emo.length());
        }
    }

    /**
     * The Question is put into the intent as the post extra, along with the two display flags.
     */
    public static void openMessageDetail(Context ctx, Question q, String from, boolean showadoption, boolean showkeyboard) {
        Intent i = new Intent(ctx, MessageDetail_.class);
        i.putExtra("post", q);
        i.putExtra("title", from);
        i.putExtra("isOnlyAdoption", showadoption);
        i.putExtra("isShowInputKey", showkeyboard);
        ctx.startActivity(i);
    }

    /**
     * A blank file name is ignored, as with showImageByUrl.
     */
    public static void showImageByFile(Context ctx, String fileName) {
        if (!GameDateFormatter.isBlank(fileName)) {
            ImageZoomDialog_.createBuilder(ctx).localPath(fileName).start();
        }
    }

    /**
     * Scans the text for bracketed numeric codes and returns a SpannableStringBuilder over the
     * original text.
     */
    private static SpannableStringBuilder buildEmotionText(final Context ctx, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher m = GaskHelper.emotionPattern.matcher(text);
        while (m.find()) {
            // group(1) is the digits between the brackets, parsed with GameDateFormatter.toInt.
            int id = GameDateFormatter.toInt(m.group(1));
            if (id > 65 && id < 102) {
                int index = id - 1;
            } else if (id > 102) {
                int index = id - 2;
            }
        }
        return builder;
    }

    /**
     * Matches one or more digits inside square brackets. For example, in "hi[12]" the match is
     * "[12]" and group 1 is "12".
     */
    private static Pattern emotionPattern = Pattern.compile("\\[{1}([0-9]\\d*)\\]{1}");
}
