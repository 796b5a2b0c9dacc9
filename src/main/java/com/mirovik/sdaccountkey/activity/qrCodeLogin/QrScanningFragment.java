/*
 * Runs the scan tab. It shows a help bubble, animates it when the tab becomes visible, and either
 * starts the camera scanner or offers network settings. CommonUtils.getActiveNetworkType returning
 * null means no connection, and that check decides both whether help data is loaded and whether
 * scanning may start. The static hasAnimated flag is shared by every instance and cleared in
 * onDestroy, so the full entrance animation plays once per destroy cycle. loader and accountInfo
 * are set by a subclass before the views are bound.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.keyapp.main.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.help.HelpLoader;
import com.quararex.whq.android.util.StringUtil;

public class QrScanningFragment extends BaseFragment
{
	protected Button scanButton;
	protected RelativeLayout helpLayout;
	protected ImageView heartImage;
	protected TextView helpText;
	protected ImageView helpImage;
	
	HelpLoader loader;
	protected LoginHelpModel accountInfo;
	private static boolean hasAnimated = false;
	
	private void checkAccountAndLoad()
	{
		if (CommonUtils.getActiveNetworkType() == null)
		{
			// When offline, a fixed prompt replaces the help text; otherwise loading is handed to
			// the loader, with QrScanResultCallback receiving the result.
			helpText.setText("怎么使用一键验证？\r\n戳我！！");
		}
		else
		{
			loader.loadHelpData(new QrScanResultCallback(this));
		}
	}

	private void playAnimations()
	{
		// getActivity is null when the visibility hint arrives before the fragment is attached;
		// then nothing is animated and hasAnimated stays unchanged.
		if (getActivity() != null)
		{
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_people_bottom_in);

			final Animation animTvDialog = AnimationUtils.loadAnimation(
					getActivity(), R.anim.anim_tv_dialog_show);

			final Animation animHeart = AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_heart_amp);

			// After the first run, only the text is made visible and the heart pulses. The first
			// run slides in the help layout and passes the dialog and heart animations to the
			// listener attached to the slide-in animation.
			if (hasAnimated)
			{
				helpText.setVisibility(View.VISIBLE);
				heartImage.startAnimation(animHeart);
			}
			else
			{
				hasAnimated = true;

				helpLayout.startAnimation(animation);
				animation
						.setAnimationListener(new QrScanAnimationListener(this, animTvDialog, animHeart));
			}
		}
	}
	
	protected void showHelp(){
		checkAccountAndLoad();
	}
	
	protected void showScanner(){
		if(CommonUtils.getActiveNetworkType() == null)
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity())
					.setTitle("联网设置")
					.setMessage(
							"系统检测到您的手机还没连接网络，是否现在进行联网设置？")
					.setPositiveButton("设置网络",
							new OpenSettingsListener(this))
					.setNegativeButton("取消", new FragmentDismissListener(this));

			alert.create().show();
		}
		else
		{
			// The static reset is called before the scan activity is launched through
			// Code2xScan_.createBuilder with this fragment.
			Code2xScan.reset();
			Code2xScan_.createBuilder(this).start();
		}
	}
	
	protected void openHelpPage(){
		AkApplication.getAccountStore().sendEvent("登录", "进入“扫一扫”帮助");
		// Nothing opens while no help content is loaded.
		if(accountInfo.getContent() != null)
		{
			Intent intent = new Intent(getActivity(),
					CommonHtmlContainerActivity_.class);
			// CommonHtmlContainerActivity_ reads accountType with getInt; the help data holds it as text.
			String accountType = accountInfo.getContent().getAccountType();
			// An empty type is sent as 0; text that isn't a number makes Integer.parseInt throw
			// NumberFormatException.
			intent.putExtra("accountType", StringUtil.isEmpty(accountType) ? 0 : Integer.parseInt(accountType));
			intent.putExtra("plugin_url", accountInfo.getContent().getUrl());
			// A blank title falls back to a fixed help page name.
			if (StringUtil.isNotEmpty(accountInfo.getContent().getTitle()))
			{
				intent.putExtra("plugin_name", accountInfo.getContent().getTitle());
			} else
			{
				intent.putExtra("plugin_name", "二维码帮助");
			} 
			
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroyView();
		hasAnimated = false;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible logs the tab event and runs the animations; being hidden does
		// nothing beyond the superclass call.
		if(isVisibleToUser) {
			AkApplication.getAccountStore().sendEvent("登录", "点击“扫一扫”页签");
			playAnimations();
		}
	}

}
