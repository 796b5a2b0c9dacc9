package com.mirovik.sdaccountkey.activity.personalCentor;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.StringUtil;

/**
 * 修改个人签名：输入框带字数计数，保存到服务器后记入偏好设置 txz_user_remark
 */
public class TXZModifyRemarkActivity extends BaseActivity {

	/** 个人签名最多字数 */
	static int maxRemarkLength = 30;

	protected EditText remarkEdit;

	protected TextView remarkCountView;

	protected UserApi userApi;

	private String newRemark = "";

	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar("修改个人签名");
		initConfirmOfActionBar("保存");

		remarkEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxRemarkLength) });
		remarkEdit.addTextChangedListener(new ModifyRemarkTextWatcher(this));
		String remark = PrefUtils.getString2("txz_user_remark", "", this);
		if ("null".equals(remark)) {
			remark = "";
		}
		remarkEdit.setText(remark);
		remarkEdit.setSelection(remarkEdit.getText().length());
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.tv_rightbtn) {
			saveRemark();
		}
	}

	private void saveRemark() {
		newRemark = remarkEdit.getText().toString().trim();
		if (StringUtil.isEmpty(newRemark)) {
			CommonUtils.showToast(this, "个人签名不能为空");
			return;
		}
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.ak_wait));
			userApi.updateRemark(newRemark, new ModifyRemarkCallback(this));
		}
	}

	final void onModifyRemarkResult(int code, String msg) {
		hideProgressDialog();
		if (code == 0) {
			PrefUtils.putString("txz_user_remark", newRemark, this);
			CommonUtils.showToast(this, "修改个人签名成功");
			finish();
		} else if (StringUtil.isEmpty(msg)) {
			CommonUtils.showToast(this, "修改个人签名失败");
		} else {
			CommonUtils.showToast(this, msg);
		}
	}
}
