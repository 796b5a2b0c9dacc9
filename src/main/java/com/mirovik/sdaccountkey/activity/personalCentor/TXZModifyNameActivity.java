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
 * 修改昵称：输入框带字数计数，保存到服务器后记入偏好设置 txz_user_name
 */
public class TXZModifyNameActivity extends BaseActivity {

	/** 昵称最多字数 */
	static int maxNameLength = 16;

	protected EditText nameEdit;

	protected TextView nameCountView;

	protected UserApi userApi;

	private String newName = "";

	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar("修改昵称");
		initConfirmOfActionBar("保存");

		nameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxNameLength) });
		nameEdit.addTextChangedListener(new ModifyNameTextWatcher(this));
		String name = PrefUtils.getString2("txz_user_name", "", this);
		if ("null".equals(name)) {
			name = "";
		}
		nameEdit.setText(name);
		nameEdit.setSelection(nameEdit.getText().length());
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.tv_rightbtn) {
			saveName();
		}
	}

	private void saveName() {
		newName = nameEdit.getText().toString().trim();
		if (StringUtil.isEmpty(newName)) {
			CommonUtils.showToast(this, "昵称不能为空");
			return;
		}
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.ak_wait));
			userApi.updateNickName(newName, new ModifyNameCallback(this));
		}
	}

	final void onModifyNameResult(int code, String msg) {
		hideProgressDialog();
		if (code == 0) {
			PrefUtils.putString("txz_user_name", newName, this);
			CommonUtils.showToast(this, "修改昵称成功");
			finish();
		} else if (StringUtil.isEmpty(msg)) {
			CommonUtils.showToast(this, "修改昵称失败");
		} else {
			CommonUtils.showToast(this, msg);
		}
	}
}
