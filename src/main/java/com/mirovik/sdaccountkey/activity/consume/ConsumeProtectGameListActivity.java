package com.mirovik.sdaccountkey.activity.consume;

import android.os.Bundle;
import android.widget.ListView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectClient;
import com.quararex.whq.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费保护：选择允许消费点券的游戏（extras sndaId、account），每个游戏的开关立即提交
 */
public class ConsumeProtectGameListActivity extends BaseActivity implements ListCallback {

	private String sndaId;
	private final List games = new ArrayList();
	private GameListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consume_protect_game_list_activity);
		sndaId = getIntent().getStringExtra("sndaId");
		initBackOfActionBar();
		initTitleOfActionBar(getIntent().getStringExtra("account"));
		adapter = new GameListAdapter(this, sndaId, games);
		((ListView) findViewById(R.id.lvConsumeGames)).setAdapter(adapter);
		showDialogLoading(getString(R.string.common_loading));
		ConsumeProtectClient.create(this).getGameList(sndaId, this);
	}

	@Override
	public void onResponse(int code, String msg, List items) {
		hideProgressDialog();
		if (code == 0) {
			games.clear();
			games.addAll(items);
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showToast(this, msg + "[错误码：" + code + "]");
		}
	}
}
