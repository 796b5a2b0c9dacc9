/*
 * Handles clicks on one list row's download, update and open buttons, told apart by view id, for a
 * single game and its download entry. Download and update log an attempt step with the game id and
 * hand the row to the adapter's applyButtonState. Open launches the installed app by the game's
 * display name.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.b.g.log.LogClient;
import com.quararex.whq.android.util.AppLauncher;

class DownloadButtonClickListener implements View.OnClickListener {
    final RecommendMobileGamesAdapter adapter;

    final RecommendInfo game;
    final AppInfo downloadEntry;

    DownloadButtonClickListener(final RecommendMobileGamesAdapter adapter,
                                final RecommendInfo game, final AppInfo downloadEntry) {
        this.adapter = adapter;
        this.game = game;
        this.downloadEntry = downloadEntry;
    }

    @Override
    public void onClick(View view) {
        LogClient logClient = new LogClient(adapter.context);
        // The row's ViewHolder comes from the clicked view's tag. getView sets that tag on each
        // state button before attaching this listener, and applyButtonState needs it to redraw the
        // row.
        ViewHolder holder = (ViewHolder) view.getTag();
        switch (view.getId()) {
            case R.id.tvDownload:
                logClient.logStepWithExtras("DownApp_TryDown", game.getGameId(), "", "");
                // Both button paths lead to applyButtonState; the two differ in the logged step
                // name and the isUpdate flag passed.
                adapter.applyButtonState(holder, false, game, downloadEntry);
                break;
            case R.id.tvUpdate:
                logClient.logStepWithExtras("DownApp_TryUpdate", game.getGameId(), "", "");
                adapter.applyButtonState(holder, true, game, downloadEntry);
                break;
            case R.id.tvOpenApp:
                if (null != game) {
                    AppLauncher.launch(adapter.context, game.getDisplayName());
                }
                break;
            default:
                break;
        }
    }
}
