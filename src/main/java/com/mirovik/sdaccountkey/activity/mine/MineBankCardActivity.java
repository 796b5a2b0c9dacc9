package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.b.g.account.BankCardClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定的银行卡列表：添加银行卡、刷新、返回
 */
public class MineBankCardActivity extends BaseActivity {

	protected ListView listView;

	protected View emptyView;

	protected BankCardClient bankCardClient;

	List cards = new ArrayList(0);

	BankCardAdapter adapter;

	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 银行图标地址，"?" 换成银行代码
	 */
	String imageUrlTemplate = "http://static.example/bank/?.png";

	protected void initViews() {
		initTitleOfActionBar("银行卡");
		// 返回和刷新按钮的点击由生成的子类绑定
		ImageView backView = (ImageView) findViewById(R.id.iv_leftbtn_box);
		backView.setImageResource(R.drawable.txz_top_bar_back_item_bg);
		backView.setVisibility(View.VISIBLE);
		ImageView refreshView = (ImageView) findViewById(R.id.iv_rightbtn_box);
		refreshView.setImageResource(R.drawable.txz_html_refresh_selector);
		refreshView.setVisibility(View.VISIBLE);
		loadCards();
	}

	private void loadCards() {
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.common_loading));
			bankCardClient.getBankCards(new BankCardListCallback(this));
		}
	}

	final void updateEmptyState() {
		if (cards != null && cards.size() > 0) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * 在点券宝页面中添加银行卡，返回后点刷新可看到新卡
	 */
	final void onAddCardClick() {
		CommonHtmlContainerActivity_.builder(this).setAppId(293).setAccountType(2)
				.setPluginUrl("http://wallet.example/enter.aspx?target=/bankcard/add.aspx")
				.setPluginName(getString(R.string.mine_card_add)).start();
	}

	final void onBackClick() {
		finish();
	}

	final void onRefreshClick() {
		loadCards();
	}
}
