/*
 * Turns share SDK callbacks into a toast on the helper's activity and a result code for
 * ShareHelper's static resultListener, when one is set. Cancel reports ERROR_CODE_2052, each of
 * the three completion callbacks ERROR_CODE_2050, and an error ERROR_CODE_2051.
 */
package com.mirovik.sdaccountkey.share;

import android.util.Log;
import android.widget.Toast;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.common.settings.ErrorCodes;

import org.json.JSONArray;
import org.json.JSONObject;

 class ShareBaiduListener implements IBaiduListener {
	 
	 /**
	  * Used at callback time to reach the activity for toasts and the shared result listener.
	  */
	 final ShareHelper helper;
	 
	 ShareBaiduListener(ShareHelper helper){
		 this.helper = helper;
	 }

	@Override
	public void onCancel() {
		Toast.makeText(helper.activity, R.string.share_cancel,
				Toast.LENGTH_SHORT).show();
		Log.d("ShareMessage", "onCancel");
		if(helper.resultListener != null)
			helper.resultListener.handleShareResult(ErrorCodes.ERROR_CODE_2052, "分享取消");
	}

	@Override
	public void onComplete() {
		Log.d("ShareMessage", "onComplete");
		Toast.makeText(helper.activity, R.string.share_success, Toast.LENGTH_SHORT)
				.show();
		if(helper.resultListener != null)
			helper.resultListener.handleShareResult(ErrorCodes.ERROR_CODE_2050, "分享成功");
	}

	@Override
	public void onComplete(JSONArray jsonArray) {
		Log.d("ShareMessage", "onComplete 2");
		Toast.makeText(helper.activity, R.string.share_success, Toast.LENGTH_SHORT).show();
		if(helper.resultListener != null)
			helper.resultListener.handleShareResult(ErrorCodes.ERROR_CODE_2050, "分享成功");
	}

	@Override
	public void onComplete(JSONObject jsonObject) {
		Log.d("ShareMessage", "onComplete 1");
		Toast.makeText(helper.activity, R.string.share_success, Toast.LENGTH_SHORT).show();
		if(helper.resultListener != null)
			helper.resultListener.handleShareResult(ErrorCodes.ERROR_CODE_2050, "分享成功");
	}

	@Override
	public void onError(BaiduException exception) {
		Log.d("ShareMessage", "onError");
		Toast.makeText(helper.activity, R.string.share_failure, Toast.LENGTH_SHORT).show();
		if(helper.resultListener != null)
			helper.resultListener.handleShareResult(ErrorCodes.ERROR_CODE_2051, "分享失败");
	}

}
