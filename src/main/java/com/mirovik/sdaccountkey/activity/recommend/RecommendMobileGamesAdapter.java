/*
 * Binds a list of recommended games to rows of the mobile games list. getView reuses row views
 * through a ViewHolder kept in the row's tag. It fills name, flag icon, up to three labels,
 * developer, thumbnail and an optional hot activity area. For game type "1" it also shows a
 * control area whose single visible button depends on download and install state. Button clicks go
 * to small listener classes that call back into applyButtonState, which starts the download
 * service, sends an "add" download-count request and redraws the buttons through updateButtons.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountApi;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.io.File;
import java.util.List;

public class RecommendMobileGamesAdapter extends BaseAdapter {

	private static final String LOG_TAG = RecommendMobileGamesAdapter.class
			.getSimpleName();

	/**
	 * Package-visible because the listener classes use it to log, launch apps and start
	 * activities.
	 */
	Context context;
	/**
	 * Holds the caller's list itself, so changes the caller makes show after notifyDataSetChanged.
	 * Every item must be a RecommendInfo, because getGame casts it.
	 */
	private List gameList;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Boolean showFlag = false;
	/**
	 * Sends the "add" download-count request each time a download starts from this list.
	 */
	private DownloadCountApi downloader;

	public RecommendMobileGamesAdapter(Context context, List gameList,
			Boolean isPage) {
		this.context = context;
		this.gameList = gameList;
		this.showFlag = isPage;

		downloader = new DownloadCountApi(context);
	}

	/**
	 * Throws on an out-of-range position, and throws ClassCastException when the item is not a
	 * RecommendInfo.
	 */
	public RecommendInfo getGame(int position) {
		return (RecommendInfo) gameList.get(position);
	}

	@Override
	public int getCount() {
		return gameList.size();
	}

	@Override
	public Object getItem(int position) {
		return getGame(position);
	}

	/**
	 * The position doubles as the id, so an id belongs to a slot in the list, not to a game.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new listener is made for each button on each bind, holding the game and download entry of
	 * that bind.
	 */
	private View.OnClickListener createClickListener(
			final RecommendInfo currentGameInfo,
			final AppInfo downloadEntry) {
		return new DownloadButtonClickListener(this, currentGameInfo, downloadEntry);
	}

	// Reuses the known download entry for this url or builds a new one
	private AppInfo getDownloadTask(final RecommendInfo item) {
		if (null == item) {
			return null;
		}

		// An entry DownloadManager already holds for this url is returned unchanged. Otherwise a
		// fresh entry is built, but nothing here registers it with DownloadManager.
		AppInfo curAppInfo = DownloadManager.getAppInfo(item.getDownloadUrl());
		if (null == curAppInfo) {
			curAppInfo = new AppInfo();
			// Temp and saved names share the pattern displayName-version. Display name
			// com.example.game with version 1.2 gives com.example.game-1.2.tmp and the save path
			// <app dir>/com.example.game-1.2.apk.
			curAppInfo.setAppDownloadingFileName(item.getDisplayName() + "-"
					+ item.getVersion() + ".tmp");
			curAppInfo.setAppIntro(item.getIntro());
			curAppInfo.setAppName(item.getGameName());
			curAppInfo.setDownloadUrl(item.getDownloadUrl());
			curAppInfo.setLocalSaveFilePath(FileUtils.ensureAppDir() + "/"
					+ item.getDisplayName() + "-" + item.getVersion() + ".apk");
			curAppInfo.setNotifyId(DownloadManager.nextNotifyId());
			// The display name is used as the package name, the same value getInstalledVersion and
			// AppLauncher.launch look up.
			curAppInfo.setPackageName(item.getDisplayName());
			// The version code is fixed at 1, and only the version name carries the game's
			// version.
			curAppInfo.setVersionCode(1);
			curAppInfo.setVersionName(item.getVersion());
		}

		return curAppInfo;
	}

	/**
	 * Runs on a download or update tap; a null game or a null entry does nothing. With a blank
	 * download url it shows a toast and redraws the buttons from the current state. Otherwise it
	 * starts the download service with the entry, reports an "add" for the game id, and redraws
	 * with isUpdate true so the downloading label shows at once.
	 */
	final void applyButtonState(ViewHolder holder, boolean isUpdate,
			RecommendInfo gameInfo, AppInfo downloadEntry) {
		if (null == gameInfo || null == downloadEntry) {
			return;
		}

		if (StringUtil.isBlank(gameInfo.getDownloadUrl())) {
			ToastUtil.showToast(context, "无法下载");
			updateButtons(holder, false, gameInfo, downloadEntry);
		} else {
			DownloadManager.startDownloadService(context, downloadEntry);
			addGame(gameInfo.getGameId());
			updateButtons(holder, true, gameInfo, downloadEntry);
		}
	}

	private void addGame(final String gameId) {
		downloader.requestDownloadCount(gameId, "add", new EmptyAddCallback(this));
	}

	/**
	 * False when there is no entry or no file task yet; otherwise the task's completed flag
	 * decides.
	 */
	private boolean isDownloaded(AppInfo downloadEntry) {
		return null == downloadEntry
				|| null == downloadEntry.getDownloadFileTask() ? false
				: downloadEntry.getDownloadFileTask().isCompleted();
	}

	/**
	 * Looks up the installed app whose package name equals the game's display name. Any lookup
	 * failure, including the package not being installed, yields null.
	 */
	private String getInstalledVersion(RecommendInfo gameInfo) {
		if (null == gameInfo) {
			return null;
		}

		PackageInfo installedPkgInfo = null;
		try {
			installedPkgInfo = context.getPackageManager().getPackageInfo(
					gameInfo.getDisplayName(), 0);
		} catch (Exception e) {
		}

		return null != installedPkgInfo ? installedPkgInfo.versionName : null;
	}

	/**
	 * Hides all four state labels, then shows at most one, so a recycled row loses the previous
	 * game's label. isUpdate true or a completed download shows the downloading label. Otherwise,
	 * an install that AppLauncher.needsUpdate flags shows update and any other install shows open.
	 * With no install, a non-blank download url shows download, and without one every label stays
	 * hidden.
	 */
	private void updateButtons(ViewHolder holder, boolean isUpdate,
			RecommendInfo gameInfo, AppInfo downloadEntry) {
		holder.downloadingText.setVisibility(View.GONE);
		holder.downloadText.setVisibility(View.GONE);
		holder.openAppText.setVisibility(View.GONE);
		holder.updateText.setVisibility(View.GONE);

		if (null == gameInfo) {
			return;
		}
		if (isUpdate) {
			holder.downloadingText.setVisibility(View.VISIBLE);
		} else if (this.isDownloaded(downloadEntry)) {
			holder.downloadingText.setVisibility(View.VISIBLE);
		} else {
			String installedVersion = this.getInstalledVersion(gameInfo);
			if (StringUtil.isNotBlank(installedVersion)) {
				if (AppLauncher.needsUpdate(installedVersion,
						gameInfo.getVersion())) {
					holder.updateText.setVisibility(View.VISIBLE);
				} else {
					// The installed app is current, so a leftover apk is no longer needed
					if (null != downloadEntry) {
						// The leftover apk is deleted while binding a row, so scrolling a row into
						// view can remove a file. An exception is only logged, and the row still
						// shows open.
						try {
							File possibleApkFile = new File(
									downloadEntry.getLocalSaveFilePath());
							if (possibleApkFile.exists()) {
								possibleApkFile.delete();
							}
						} catch (Exception e) {
							Log.e(LOG_TAG,
									"delete file ["
											+ downloadEntry
													.getLocalSaveFilePath()
											+ "] exception: ", e);
						}
					}
					holder.openAppText.setVisibility(View.VISIBLE);
				}
			} else if (StringUtil.isNotBlank(gameInfo.getDownloadUrl())) {
				holder.downloadText.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Set by the host through setItemClickListener and read by ItemClickListener at click time; it
	 * may stay null.
	 */
	ItemClickCallback itemClickListener;

	public void setItemClickListener(final ItemClickCallback listener) {
		itemClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// A row is inflated only when no recycled view is offered. Its ViewHolder is stored as the
		// view's tag, so later binds skip the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.recommend_mobile_games_list_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.label1 = (TextView) convertView.findViewById(R.id.tvLable1);
			holder.label2 = (TextView) convertView.findViewById(R.id.tvLable2);
			holder.label3 = (TextView) convertView.findViewById(R.id.tvLable3);
			holder.intro = (TextView) convertView.findViewById(R.id.tvIntro);
			holder.type = (TextView) convertView.findViewById(R.id.tvType);
			holder.controlLayout = (RelativeLayout) convertView
					.findViewById(R.id.rlControl);
			holder.activeInfoLayout = (RelativeLayout) convertView
					.findViewById(R.id.llActiveInfo);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.llContent);
			holder.gameState = (ImageView) convertView
					.findViewById(R.id.ivGameState);
			holder.activeRemark = (TextView) convertView
					.findViewById(R.id.tvActiveRemark);
			holder.thumb = (ImageView) convertView.findViewById(R.id.ivThumb);
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

			holder.downloadingText = (TextView) convertView
					.findViewById(R.id.tvDownloading);
			holder.downloadText = (TextView) convertView
					.findViewById(R.id.tvDownload);
			holder.openAppText = (TextView) convertView
					.findViewById(R.id.tvOpenApp);
			holder.updateText = (TextView) convertView
					.findViewById(R.id.tvUpdate);
			holder.flagName = (TextView) convertView
					.findViewById(R.id.tvFlagName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecommendInfo inModel = getGame(position);

		holder.name
				.setText(GameDateFormatter.isBlank(inModel.getGameName()) ? ""
						: inModel.getGameName());
		holder.contentLayout.setOnClickListener(new ItemDetailClickListener(this, inModel));

		// The activity area first gets an ItemClickListener. When the game has a usable hot
		// activity, PluginClickListener replaces it further down.
		holder.activeInfoLayout.setOnClickListener(new ItemClickListener(this, inModel));

		// Flags hot, first and recom each pick an icon. new hides both the icon and the flag name,
		// and a blank flag does the same. Any other non-blank flag leaves the icon visible with
		// the image the view already had.
		holder.gameState.setVisibility(View.VISIBLE);
		if (!StringUtil.isBlank(inModel.getFlag())
				&& inModel.getFlag() != null) {
			if ("hot".equals(inModel.getFlag())) {
				holder.gameState.setImageResource(R.drawable.v6_flag_hot);
			} else if ("first".equals(inModel.getFlag())) {
				holder.gameState.setImageResource(R.drawable.v6_flag_fp);
			} else if ("recom".equals(inModel.getFlag())) {
				holder.gameState.setImageResource(R.drawable.v6_flag_recom);
			} else if ("new".equals(inModel.getFlag())) {
				holder.gameState.setVisibility(View.GONE);
				holder.flagName.setVisibility(View.GONE);
			}
		} else {
			holder.gameState.setVisibility(View.GONE);
			holder.flagName.setVisibility(View.GONE);
		}

		// Only game type "1" gets the download controls; other types hide the control area.
		if ("1".equals(inModel.getGameType())) {
			holder.controlLayout.setVisibility(View.VISIBLE);

			final AppInfo downloadEntry = getDownloadTask(inModel);
			// Each button's tag is the holder, which DownloadButtonClickListener reads to redraw
			// this row.
			holder.downloadText.setTag(holder);
			holder.downloadingText.setTag(holder);
			holder.openAppText.setTag(holder);
			holder.updateText.setTag(holder);
			// Buttons are drawn from the current state before listeners are attached, passing
			// isUpdate false because nothing was tapped yet.
			updateButtons(holder, false, inModel, downloadEntry);
			holder.downloadText.setOnClickListener(createClickListener(
					inModel, downloadEntry));
			holder.openAppText.setOnClickListener(createClickListener(inModel,
					downloadEntry));
			holder.updateText.setOnClickListener(createClickListener(inModel,
					downloadEntry));
		} else {
			holder.controlLayout.setVisibility(View.GONE);
		}

		// All three labels are hidden first, so a recycled row drops labels from its previous
		// game.
		holder.label1.setVisibility(View.GONE);
		holder.label2.setVisibility(View.GONE);
		holder.label3.setVisibility(View.GONE);
		if (!GameDateFormatter.isBlank(inModel.getLabel())) {

			if (-1 == inModel.getLabel().indexOf(",")) {
				holder.label1.setVisibility(View.VISIBLE);
				holder.label1.setText(inModel.getLabel());

				holder.label2.setVisibility(View.GONE);
				holder.label3.setVisibility(View.GONE);
			} else {
				// The label is split on commas. "RPG,Online" fills two labels and
				// "RPG,Online,Free" fills three. Four parts, or "RPG," which splits to a single
				// part, leave all three hidden.
				String[] labels = inModel.getLabel().split(",");
				switch (labels.length) {
				case 3:
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label1.setText(labels[0]);
					holder.label2.setText(labels[1]);
					holder.label3.setText(labels[2]);
					break;
				case 2:
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label1.setText(labels[0]);
					holder.label2.setText(labels[1]);
					break;
				}
			}
		}

		// The intro text view is filled with the developer name.
		holder.intro.setText(inModel.getDeveloper());

		// The activity area shows only when hot activity info exists with both a non-blank id and
		// a non-blank name. The type label then gets a fixed title.
		if (inModel.getHotActInfo() != null) {
			if (GameDateFormatter.isBlank(inModel.getHotActInfo().getActivityId())
					|| GameDateFormatter.isBlank(inModel.getHotActInfo()
							.getActivityName())) {
				holder.activeInfoLayout.setVisibility(View.GONE);
			} else {
				holder.activeInfoLayout.setVisibility(View.VISIBLE);
				holder.type.setText("活动");
				holder.activeRemark.setText(inModel.getHotActInfo()
						.getActivityName());
				holder.activeInfoLayout.setOnClickListener(new PluginClickListener(this, inModel));
			}
		} else {
			holder.activeInfoLayout.setVisibility(View.GONE);
		}
		// The logo is loaded into the thumbnail with the shared plain display options and no
		// loading listener.
		imageLoader.displayImage(inModel.getGameLogo(), holder.thumb,
				DisplayOptions.plainOptions, null);

		return convertView;
	}
}
