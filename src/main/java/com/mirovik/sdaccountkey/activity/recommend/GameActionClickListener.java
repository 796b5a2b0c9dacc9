/*
 * Handles taps on a game row's download, update and open buttons in the recommend list. Each
 * instance is bound to one game and its download task. On click it stores the game as the
 * activity's selectedGame, reads the row's GameViewHolder from the clicked view's tag, and
 * dispatches on the view id.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.openapi.GetSndaTicketActivity;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.b.g.log.LogClient;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.ToastUtil;

class GameActionClickListener implements View.OnClickListener {
	
	final GameListAdapter adapter;
	final AppInfo task;
	final RecommendInfo game;
	
	GameActionClickListener(GameListAdapter ag, RecommendInfo recommendinfo, AppInfo apkfile) {
		adapter = ag;
		game = recommendinfo;
		task = apkfile;
	}
	
	@Override
	public void onClick(View view) {

		LogClient logClient = new LogClient(adapter.context);
		// getView tags each action button with its holder, so this cast holds for the buttons this
		// listener is attached to.
		GameViewHolder holder = (GameViewHolder) view.getTag();
		adapter.activity.selectedGame = game;
		switch (view.getId()) {
		case R.id.tvDownload:
			logClient.logStepWithExtras("DownApp_TryDown", game.getGameId(),
					"", "");
			// Download and update each log their own step name and then call onActionClick. That
			// method starts the download, or shows a toast when the game has no download URL.
			adapter.onActionClick(holder, false, game, task);
			break;
		case R.id.tvUpdate:
			logClient.logStepWithExtras("DownApp_TryUpdate",
					game.getGameId(), "", "");
			adapter.onActionClick(holder, true, game, task);
			break;
		case R.id.tvOpenApp:
			if (game != null) {
				// The source name picks how an installed game is opened. "0" launches it by
				// display name, which the adapter also uses as the package name. "1" starts
				// GetSndaTicketActivity with the plugin extras under request code 30004. "2" sends
				// the ticket action with a numeric app id under request code 30007. Any other
				// value does nothing.
				switch (game.getSourceName()) {
				case "0":
					AppLauncher.launch(adapter.context, game.getDisplayName());
					break;
				case "1":
					try {
						Intent intent = new Intent(adapter.activity,
								GetSndaTicketActivity.class);
						intent.putExtra("plugin_pid",
								game.getAppId());
						intent.putExtra("plugin_package_name",
								game.getDefaultName());
						intent.putExtra("plugin_app_sign", "");
						adapter.activity.startActivityForResult(intent, 30004);
					} catch (Exception e) {
						ToastUtil.showToast(adapter.activity, "获取票据异常:"
								+ e.toString());
					}
					break;
				case "2":
					Intent intent = new Intent(
							"com.mirovik.sdaccountkey.ACTION.GET_TICKET");
					intent.putExtra("appId", GameDateFormatter.toInt(game.getAppId()));
					intent.putExtra("accountType", 2);
					adapter.activity.startActivityForResult(intent, 30007);
					break;
				default:
					break;
				}
			}

			break;

		default:
			break;
		}
	
	}
}
