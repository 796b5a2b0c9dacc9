/*
 * Shows a five-page swipeable guide and then returns to the first screen. showGuide hides the
 * sixth dot and builds the pages; each page is its own copy of the same layout with a different
 * step image. Only the fifth page shows a next text, and its click stores the current version
 * string and opens TXZFirstActivity_. onPageSelected moves the highlighted step dot. The dot
 * fields must be filled by the generated subclass before showGuide is called.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.AppLauncher;

import java.util.ArrayList;
import java.util.List;

public class TXZFreshManGuideActivity extends BaseActivity implements
		OnPageChangeListener {
	private static final String TAG = TXZFreshManGuideActivity.class
			.getSimpleName();

	// 页面pager
	private ViewPager guidePager;
	private GuidePagerAdapter pagerAdapter;
	/**
	 * Page views in display order; a page's index equals its pager position and the step index
	 * passed to updateStepDots.
	 */
	private List pages;

	protected LinearLayout loadingLayout;
	protected ImageView loadingDot1;
	protected ImageView loadingDot2;
	protected ImageView loadingDot3;
	protected ImageView loadingDot4;
	protected ImageView loadingDot5;
	/**
	 * loadingDot6 is hidden in showGuide and never highlighted.
	 */
	protected ImageView loadingDot6;

	/**
	 * 更新引导点
	 */
	private void updateStepDots(int stepIndex) {
		// 显示点
		this.loadingLayout.setVisibility(View.VISIBLE);

		// Positions 0 to 3 highlight the matching dot among the first five and keep the row
		// visible. Example: position 2 turns the third dot on and the other four off.
		switch (stepIndex) {
		case 0: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot_on);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot);
		}
			break;
		case 1: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot_on);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot);
		}
			break;
		case 2: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot_on);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot);
		}
			break;
		case 3: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot_on);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot);
		}
			break;
		case 4: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot_on);

			// The fifth dot is set on and the row is then hidden at once, so the last page shows
			// no dots. Swiping back makes the row visible again through the first line of this
			// method.
			this.loadingLayout.setVisibility(View.GONE);
		}
			break;
		case 5: {
			this.loadingDot1.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot2.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot3.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot4.setImageResource(R.drawable.v6_step_dot);
			this.loadingDot5.setImageResource(R.drawable.v6_step_dot);

			this.loadingLayout.setVisibility(View.GONE);
		}
			break;
		// Any other position changes no images, but the row has already been made visible above.
		default:
			break;
		}
	}

	private void initPager() {
		// 初始化Pager和PagerAdapter
		this.guidePager = (ViewPager) this.findViewById(R.id.guide_viewpager);
		// Registers this activity, so page selection drives updateStepDots.
		this.guidePager.setOnPageChangeListener(this);
		this.pages = new ArrayList(0);

		// 第一页
		RelativeLayout page1 = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.txz_fresh_man_page, null);
		((ImageView) page1.findViewById(R.id.page_imageview))
				.setImageResource(R.drawable.txz_step1);
		((TextView) page1.findViewById(R.id.next_textview))
				.setVisibility(View.INVISIBLE);
		// Each page inflates its own copy of the layout with a null parent, so the five views are
		// separate and can each go into the pager.
		this.pages.add(page1);

		// 第二页
		RelativeLayout page2 = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.txz_fresh_man_page, null);
		((ImageView) page2.findViewById(R.id.page_imageview))
				.setImageResource(R.drawable.txz_step2);
		((TextView) page2.findViewById(R.id.next_textview))
				.setVisibility(View.INVISIBLE);
		this.pages.add(page2);

		// 第三页
		RelativeLayout page3 = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.txz_fresh_man_page, null);
		((ImageView) page3.findViewById(R.id.page_imageview))
				.setImageResource(R.drawable.txz_step3);
		((TextView) page3.findViewById(R.id.next_textview))
				.setVisibility(View.INVISIBLE);
		this.pages.add(page3);

		// 第四页
		RelativeLayout page4 = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.txz_fresh_man_page, null);
		((ImageView) page4.findViewById(R.id.page_imageview))
				.setImageResource(R.drawable.txz_step4);
		((TextView) page4.findViewById(R.id.next_textview))
				.setVisibility(View.INVISIBLE);
		this.pages.add(page4);

		// 第五页
		RelativeLayout page5 = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.txz_fresh_man_page, null);
		((ImageView) page5.findViewById(R.id.page_imageview))
				.setImageResource(R.drawable.txz_step5);
		((TextView) page5.findViewById(R.id.next_textview))
				.setVisibility(View.VISIBLE);
		((TextView) page5.findViewById(R.id.next_textview))
				.setOnClickListener(this);
		// The fifth page's next text is the only one made visible and given this activity as click
		// listener.
		this.pages.add(page5);

		// The adapter gets the list reference, so all pages must be added before this point.
		this.pagerAdapter = new GuidePagerAdapter(this.pages);
		guidePager.setAdapter(this.pagerAdapter);
	}

	/**
	 * 引导结束
	 */
	private void finishGuide() {
		// 保存最新版本数据
		PrefUtils.putString("txz_guide_view_verson",
				(CommonUtils.getUserAgentTag() + "|" + AppLauncher.getVersionCode(this)), null);

		// 界面跳转
		Intent intent = new Intent();
		// The string saved just above is the same tag|versionCode value the first screen compares.
		// Saving it before starting TXZFirstActivity_ stops that screen from opening the guide
		// again.
		intent.setClass(this, TXZFirstActivity_.class);
		startActivity(intent);
		this.finish();
	}

	protected void showGuide() {
		// Hidden once here; updateStepDots never touches this dot.
		this.loadingDot6.setVisibility(View.GONE);

		// Needs the layout already set, because initPager looks up guide_viewpager.
		this.initPager();
	}

	@Override
	public void onClick(View v) {
		Log.d(TAG, "onClick start ...");

		// Base handling runs first, then the id switch.
		super.onClick(v);

		int id = v.getId();
		switch (id) {
		// Only the fifth page's next text gets this listener in initPager, so this case ends the
		// guide from the last page.
		case R.id.next_textview:
			this.finishGuide();
			break;

		default:
			break;
		}
	}

	// ViewPager核心部分
	@Override
	public void onPageScrollStateChanged(int state) {
		// Only logs; scroll state changes alter nothing.
		Log.d(TAG, "onPageScrollStateChanged start state[" + state + "]");
	}

	// ViewPager核心部分
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Logs on every scroll callback and changes no state.
		Log.d(TAG, "onPageScrolled start position[" + position + "]"
				+ " positionOffset[" + positionOffset + "]" + " positionOffsetPixels["
				+ positionOffsetPixels + "]");
	}

	// ViewPager核心部分
	@Override
	public void onPageSelected(int position) {
		Log.d(TAG, "onPageSelected start position[" + position + "]");
		// Positions 0 to 4 come from the five pages and map directly to the dot cases.
		updateStepDots(position);
	}
}
