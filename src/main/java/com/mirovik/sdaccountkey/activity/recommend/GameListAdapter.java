/*
 * Binds the recommended games to list rows and decides, for each row, which one of the download,
 * downloading, update or open buttons is shown. getView reuses a GameViewHolder per row and fills
 * in the name, flag badge, labels, developer and logo. It also looks up or builds the game's
 * download task and attaches GameActionClickListener instances that call back into onActionClick.
 * onActionClick starts the download service, reports the download through the activity's recommend
 * API and then refreshes the buttons.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.download.AppInfo;
import com.mirovik.sdaccountkey.download.DownloadManager;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.io.File;
import java.util.List;

public class GameListAdapter extends BaseAdapter {

	/**
	 * The owning activity supplies recommendApi and receives the selected game from
	 * GameActionClickListener.
	 */
	final RecommendGameAssistantActivity activity;
	Context context = null;
	/**
	 * The list is not copied, so getCount and getGame read whatever the caller's list holds at
	 * that moment.
	 */
	private List games = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public GameListAdapter(RecommendGameAssistantActivity activity, Context ctx, List games) {
		super();
		this.activity = activity;
		context = ctx;
		this.games = games;
	}

	/**
	 * Returns the task DownloadManager already holds for the game's download URL, or builds a new
	 * one. For a game with display name p and version 1.2, the new task's temporary file is
	 * p-1.2.tmp and its saved file is p-1.2.apk in the app directory.
	 */
	private AppInfo getOrCreateTask(RecommendInfo game) {
		if(game == null)
		{
			return null;
		}
		
		AppInfo task = DownloadManager.getAppInfo(game.getDownloadUrl());

		// 初始化任务
		if (task == null) {
			task = new AppInfo();
			task.setAppDownloadingFileName(game.getDisplayName() + "-" + game.getVersion() + ".tmp");
			task.setAppIntro(game.getIntro());
			task.setAppName(game.getToolName());
			task.setDownloadUrl(game.getDownloadUrl());
			task.setLocalSaveFilePath(FileUtils.ensureAppDir() + "/" + game.getDisplayName() + "-"
					+ game.getVersion() + ".apk");
			task.setNotifyId(DownloadManager.nextNotifyId());
			task.setPackageName(game.getDisplayName());
			// The version code is fixed at 1; only the version name carries the game's version.
			task.setVersionCode(1);
			task.setVersionName(game.getVersion());
		}

		return task;
	}

	private View.OnClickListener createActionListener(RecommendInfo game, AppInfo task) {
		return new GameActionClickListener(this, game, task);
	}

	/**
	 * Called by GameActionClickListener for both download and update taps. With a blank download
	 * URL it shows a toast and redraws the buttons in their idle state. Otherwise it hands the
	 * task to the download service, asks the recommend API to add to the game's download count,
	 * and forces the downloading button on.
	 */
	final void onActionClick(GameViewHolder holder, boolean alied, RecommendInfo game, AppInfo task) {
		if(game == null || task == null)
			return;
		
		if (StringUtil.isBlank(game.getDownloadUrl())) {
			ToastUtil.showToast(context, "无法下载");
			updateButtons(holder, false, game, task);
			
		} else {
			DownloadManager.startDownloadService(context, task);
			addToList(game.getGameId());
			updateButtons(holder, true, game, task);
		}
	}

	private void addToList(String gameId) {
		activity.recommendApi.requestDownloadCount(gameId, "add", new DownloadActionCallback(this));
	}

	/**
	 * True once the task's file download has completed; a null task or null file task gives
	 * false.
	 */
	private boolean isDownloaded(AppInfo task) {
		return task != null && task.getDownloadFileTask() != null ? task.getDownloadFileTask().isCompleted() : false;
	}

	/**
	 * Looks up the package named by the game's display name. It returns that package's version
	 * name, or null for a null game or when the package manager throws, as getPackageInfo does for
	 * a package that is not installed.
	 */
	private String getInstalledVersion(RecommendInfo game) {
		if(game == null)
		{
			return null;
		}
		
		PackageInfo pkgInfo = null;
		String versionName = null;
		try {
			pkgInfo = context.getPackageManager().getPackageInfo(game.getDisplayName(),
					0);
		} catch (Exception e) {
			pkgInfo = null;
		}

		if (pkgInfo != null) {
			versionName = pkgInfo.versionName;
		}

		return versionName;
	}

	/**
	 * Shows at most one of the four action buttons. All four are hidden first, so a null game
	 * leaves none visible. A pressed button or a completed download shows downloading. Otherwise,
	 * an installed version for which AppLauncher.needsUpdate is true shows update. Any other
	 * installed version deletes the saved apk and shows open. With nothing installed, download
	 * appears only when a download URL exists.
	 */
	private void updateButtons(GameViewHolder holder, boolean pressed, RecommendInfo game, AppInfo task) {
		holder.downloadingView.setVisibility(View.GONE);
		holder.downloadView.setVisibility(View.GONE);
		holder.openAppView.setVisibility(View.GONE);
		holder.updateView.setVisibility(View.GONE);

		if(game == null)
		{
			return;
		}
		
		if (pressed) {
			holder.downloadingView.setVisibility(View.VISIBLE);
		} else {
			if (isDownloaded(task)) {
				holder.downloadingView.setVisibility(View.VISIBLE);
			} else {
				String version = getInstalledVersion(game);
				if (StringUtil.isNotBlank(version)) {
					if (AppLauncher.needsUpdate(version,
							game.getVersion())) {
						holder.updateView.setVisibility(View.VISIBLE);
					} else {
						// 删除已下载的安装包
						try{
							if(task != null){
								File file = new File(task.getLocalSaveFilePath());
								if(file.exists()){
									file.delete();
								}
							}
						}catch (Exception e) {
							// A failed delete is only logged, and the open button is still shown.
							Log.e(RecommendGameAssistantActivity.TAG,"delete file ["+task.getLocalSaveFilePath()+"] exception: ",e);
						}
						holder.openAppView.setVisibility(View.VISIBLE);
					}
				} else {
					// With nothing installed and no URL, all four buttons stay hidden.
					if(StringUtil.isNotBlank(game.getDownloadUrl())){
						holder.downloadView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return getGame(position);
	}

	public RecommendInfo getGame(int i) {
		return (RecommendInfo) games.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		final GameViewHolder holder;
		
		// A new row inflates the layout and caches its child views in a holder stored as the row's
		// tag. A recycled row gets its holder back from the tag, so every visible state below must
		// be set again on each call.
		if (convertView == null) {
			holder = new GameViewHolder(this);
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recommend_games_assistant_list_item, null);
			holder.nameView = ((TextView) convertView.findViewById(R.id.tvName));			
			holder.label1 = ((TextView) convertView.findViewById(R.id.tvLable1));
			holder.label2 = ((TextView) convertView.findViewById(R.id.tvLable2));
			holder.label3 = ((TextView) convertView.findViewById(R.id.tvLable3));
			holder.introView = ((TextView) convertView.findViewById(R.id.tvIntro));
			holder.thumbView = ((ImageView) convertView.findViewById(R.id.ivThumb));
			holder.stateView = ((ImageView) convertView.findViewById(R.id.ivGameState));
			holder.updateView = ((TextView) convertView.findViewById(R.id.tvUpdate));
			holder.downloadView = ((TextView) convertView.findViewById(R.id.tvDownload));
			holder.downloadingView = ((TextView) convertView.findViewById(R.id.tvDownloading));
			holder.openAppView = ((TextView) convertView.findViewById(R.id.tvOpenApp));
			holder.flagView = ((TextView) convertView.findViewById(R.id.tvFlagName));
			holder.flagLayout = ((LinearLayout  ) convertView.findViewById(R.id.llNameOrFlag));
			holder.contentLayout = ((RelativeLayout) convertView.findViewById(R.id.llContent));
			holder.thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(holder);
		} else {
			holder = (GameViewHolder) convertView.getTag();
		}

		final RecommendInfo game = getGame(postion);
		holder.nameView.setText(game.getToolName());
		holder.contentLayout.setOnClickListener(new GameDetailClickListener(this, game));
		// The badge and flag are made visible first because a recycled row may have hidden them.
		// The checks below hide them again for "new", for a blank flag and for the literal text
		// null.
		holder.stateView.setVisibility(View.VISIBLE);
		holder.flagView.setVisibility(View.VISIBLE);
		if (!StringUtil.isBlank(game.getFlag())&& !"null".equals(game.getFlag())) {
			if ("hot".equals(game.getFlag())) {
				holder.stateView
						.setImageResource(R.drawable.v6_flag_hot);
				holder.flagView.setText("热门");
		        holder.flagView.setBackgroundResource(R.drawable.recommend_shape_hot);
			} else if ("first".equals(game.getFlag())) {
				holder.stateView
						.setImageResource(R.drawable.v6_flag_fp);
				holder.flagView.setText("首发");
		        holder.flagView.setBackgroundResource(R.drawable.recommend_shape_first);
			} else if ("recom".equals(game.getFlag())) {
				holder.stateView
						.setImageResource(R.drawable.v6_flag_recom);
				holder.flagView.setText("推荐");
		        holder.flagView.setBackgroundResource(R.drawable.recommend_shape_recom);
			} else if ("new".equals(game.getFlag())) {
				holder.stateView.setVisibility(View.GONE);
				holder.flagView.setVisibility(View.GONE);
			}
		}else {
			holder.stateView.setVisibility(View.GONE);
			holder.flagView.setVisibility(View.GONE);
		}

		// Labels are comma-separated: "a" fills one label, "a,b" fills two and "a,b,c" fills
		// three. All three are hidden first, so a blank label or any other count shows none.
		holder.label1.setVisibility(View.GONE);
		holder.label2.setVisibility(View.GONE);
		holder.label3.setVisibility(View.GONE);
		if (!GameDateFormatter.isBlank(game.getLabel())) {
			if (-1 == game.getLabel().indexOf(",")) {
				holder.label1.setVisibility(View.VISIBLE);
				holder.label1.setText(game.getLabel());
				holder.label2
						.setVisibility(View.GONE);
				holder.label3
						.setVisibility(View.GONE);
			} else {
				// split drops trailing empty strings, so "a,b," gives two labels and fills label1
				// and label2.
				String[] labels = game.getLabel().split(",");
				switch (labels.length) {
				case 2:
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label1.setText(labels[0]);
					holder.label2.setText(labels[1]);
					holder.label3.setVisibility(View.GONE);
					break;
				case 3:
					holder.label1.setVisibility(View.VISIBLE);
					holder.label2.setVisibility(View.VISIBLE);
					holder.label3.setVisibility(View.VISIBLE);
					holder.label1.setText(labels[0]);
					holder.label2.setText(labels[1]);
					holder.label3.setText(labels[2]);
					break;
				default:
				}
			}

			
		}

		// The task is looked up on every bind, so a recycled row's listeners refer to the game it
		// now shows.
		AppInfo task = getOrCreateTask(game);
		// Each action button carries the holder as its tag, which GameActionClickListener reads to
		// update this row.
		holder.downloadView.setTag(holder);
		holder.downloadingView.setTag(holder);
		holder.openAppView.setTag(holder);
		holder.updateView.setTag(holder);
		updateButtons(holder, false, game, task);
		// A fresh listener is made for each bind to capture this game and task; the downloading
		// button gets no listener.
		holder.downloadView.setOnClickListener(createActionListener(
				game, task));
		holder.updateView.setOnClickListener(createActionListener(
				game, task));
		holder.openAppView.setOnClickListener(createActionListener(
				game, task));
		// The intro view shows the developer, not the intro text.
		holder.introView.setText(game.getDeveloper());

		imageLoader.displayImage(game.getGameLogo(), holder.thumbView, DisplayOptions.plainOptions, null);

		return convertView;
	}

}
