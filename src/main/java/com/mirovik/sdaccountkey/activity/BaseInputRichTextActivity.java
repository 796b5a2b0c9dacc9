/*
 * Base activity for screens with a message footer that combines a text box, a two-page emoticon
 * panel, two photo buttons and a send button. Subclasses call setUp once their layout is in place;
 * it looks up the footer views, wires click, focus, key and editor listeners, builds the emoticon
 * grids with their page-indicator dots, and then creates the image picker. Activity results are
 * passed on to that picker, and subclasses implement the two abstract image callbacks. The current
 * draft photo is held in tempImageFile and may also sit under two preference keys, which
 * clearDraft and clearPhoto reset.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.AvatarImagePicker;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.adapter.ViewPagerAdapter;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.util.view.MsgEditText;
import com.mirovik.sdaccountkey.util.view.TouchLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 带文本、表情、图片输入栏的基类
 */
public abstract class BaseInputRichTextActivity extends BaseActivity{

	private static final String TAG=BaseInputRichTextActivity.class.getSimpleName();
	/**
	 * Photo attached to the current draft, or null when there is none; clearDraft and clearPhoto
	 * set it back to null.
	 */
	File tempImageFile=null;
	/**
	 * Preference keys under which a draft image and draft text may be stored; clearing the draft
	 * removes each one only if it is present.
	 */
	String tempTweetImageKey="temp_tweet_image";
	private String tempMessageKey="temp_message";
	/**
	 * Static, so it is shared by every instance of every subclass; onDestroy releases it only if
	 * it still points at this activity's own footer.
	 */
	public static LinearLayout messageFooter;
	/**
	 * The default -1 leaves the footer visible; initViews hides it only for one specific value.
	 */
	public int footerHiddenState=-1;
	public ViewSwitcher footerSwitcher;// ---------切换按钮
	ImageView photoButton;// 照片按钮
	private ImageView photoButton2;// 照片按钮
	public ImageView emoButton;// 表情按钮
	public Button pubCommentButton;// 发送按钮
	public MsgEditText commentEditText;// 输入框
	public RelativeLayout emoLayout;// 表情区域
	public TouchLinearLayout touchLayout;// touch监听器
	private ImageView textButton;// 文本

	// //////////////////表情
	ViewPager emoPager;// 表情容器
	private ArrayList emoPages;// 表情面板
	ArrayList dots;// 表情点容器
	/**
	 * Index of the page being shown; initEmoPager resets it to 0, matching the first dot being
	 * highlighted.
	 */
	int currentPage;// 当前页
	private LinearLayout dotContainer;// 表情点

	/**
	 * Created in setUp, and onActivityResult calls it without a null check, so setUp must run
	 * before any activity result arrives.
	 */
	AvatarImagePicker commentManager=null;

	private View.OnClickListener pubCommentListener = new PubCommentClickListener(this);

	//发表照片
	private View.OnClickListener photoListener = new PhotoClickListener(this);

	private View.OnClickListener textListener =new InputShowPreviousClickListener(this);

	//发表表情按钮
	private View.OnClickListener emoListener =new InputClearFocusClickListener(this);


	// //////////////////表情
	//--------表情点高亮Start---------------
	void highlightDot(int i) {
		Log.i("index", "" + i);
		// Only the dot at index i gets the on drawable and all others get the off one; with two
		// dots and i = 1, dot 0 is off and dot 1 is on, while an i outside 0..size-1 turns every
		// dot off.
		for (int j = 0; j < dots.size(); j++) {
			if (i == j) {
				Log.i("point", "" + j);
				((ImageView) dots.get(j)).setBackgroundResource(R.drawable.crm_connect_dot_on);
			} else {
				Log.i("pointsb", "" + j);
				((ImageView) dots.get(j)).setBackgroundResource(R.drawable.crm_connect_dot);
			}
		}
	}
	//--------表情点高亮End---------------
	InputMethodManager inputMethodManager;

	/**
	 * 切换表情显示
	 */
	void toggleEmotion(View view) {
		Log.d(TAG, "showEmotion");
		// 状态编程隐藏时显示表情
		if (emoLayout.getVisibility() == View.GONE) {
			// Panel hidden: swap the button icon and close the soft keyboard using the clicked
			// view's window token, then show the emoticons in its place.
			emoButton.setImageResource(R.drawable.crm_kf_emo);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			emoLayout.setVisibility(View.VISIBLE);
		} else {
			// Panel shown: restore the icon, bring the keyboard back for the text box and give it
			// focus, then hide the emoticons.
			emoButton.setImageResource(R.drawable.gask_icon_facex);
			inputMethodManager.showSoftInput(commentEditText, 0);
			commentEditText.requestFocus();
			emoLayout.setVisibility(View.GONE);
		}
	}
	void showPhotoMenu(final CharSequence[] items) {
		// Two type-1 entries are built, camera first and album second, and passed to the bottom
		// popup menu in that order.
		List<DialogButton> dlBtnList = new ArrayList<DialogButton>(0);
		DialogButton camera = new DialogButton();
		camera.setType(1);
		camera.setText("拍照");
		camera.setListener(new AvatarActivity(this));
		dlBtnList.add(camera);
		DialogButton lib = new DialogButton();
		lib.setType(1);
		lib.setText("相册选择");
		lib.setListener(new AvatarPickClickListener(this));
		dlBtnList.add(lib);
		showBottomButtonPopupMenu(dlBtnList);
	}
	//初始化界面
	private void initViews() {
		// Must be set before any listener fires, because toggleEmotion uses it to hide and show
		// the keyboard.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);// 输入法服务

		// Only the footer is null-checked; every other view looked up below must exist in the
		// layout set before setUp, or the setter calls on it fail.
		messageFooter = (LinearLayout) findViewById(R.id.message_detail_footer);
		if(messageFooter!= null){
			// Any other value, including the default -1, leaves the footer visible.
			if(footerHiddenState==-95105222){
				messageFooter.setVisibility(View.GONE);
			}else{
				messageFooter.setVisibility(View.VISIBLE);
			}
		}
		footerSwitcher = (ViewSwitcher) findViewById(R.id.message_detail_foot_viewswitcher);

		pubCommentButton = (Button) findViewById(R.id.message_detail_foot_pubcomment);// 发表评论按钮
		pubCommentButton.setOnClickListener(pubCommentListener);

		commentEditText = (MsgEditText) findViewById(R.id.message_detail_foot_editer);// 输入框
		//-----------------初始化输入框监听器Start--------------------------------------------
		commentEditText.setOnFocusChangeListener(new InputFocusChangeListener(this));

		commentEditText.setOnKeyListener(new InputBackKeyListener(this));

		commentEditText.setOnEditorActionListener(new InputEditorActionListener(this));

		photoButton = (ImageView) findViewById(R.id.message_detail_footbar_photo);// 照片按钮
		photoButton.setOnClickListener(photoListener);

		emoButton = (ImageView) findViewById(R.id.message_detail_footbar_emo);// 显示表情按钮
		emoButton.setOnClickListener(emoListener);

		// The second photo button shares the first one's listener, so both open the same photo
		// flow.
		photoButton2 = (ImageView) findViewById(R.id.message_detail_footbar_photo_2);// 照片按钮
		photoButton2.setOnClickListener(photoListener);

		textButton=(ImageView)findViewById(R.id.message_detail_footbar_text);
		textButton.setOnClickListener(textListener);


		emoLayout = (RelativeLayout) findViewById(R.id.crm_emolayout);// 表情区域
		emoPager = (ViewPager) findViewById(R.id.crm_emopager);// ViewPager
		emoPages = new ArrayList();// 用于装在图片表情

		// Builds two emoticon pages; each adapter gets the 1-based page number i + 1, so the list
		// indexes 0 and 1 map to pages 1 and 2.
		for (int i = 0; i < 2; i++) {
			GridView emotionGrid = new GridView(this);// 一页表情
			EmotionGridAdapter emotionGridAdapter = new EmotionGridAdapter(this,
					this,
					i + 1);// 一页表情的适配器
			emotionGrid.setAdapter(emotionGridAdapter);// 为表情准备适配器
			emotionGrid.setNumColumns(5);// 每行的表情
			emotionGrid.setBackgroundColor(Color.TRANSPARENT);
			emotionGrid.setHorizontalSpacing(1);
			emotionGrid.setVerticalSpacing(1);
			emotionGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			emotionGrid.setCacheColorHint(Color.TRANSPARENT);
			emotionGrid.setPadding(5, 0, 5, 0);
			emotionGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			emotionGrid.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			emotionGrid.setGravity(Gravity.CENTER);
			emotionGrid.setOnItemClickListener(new EmotionGridClickListener(this, emotionGridAdapter));
			emoPages.add(emotionGrid);// 做好了一页表情
		}
		// initDots makes one dot per page, two in all, so dot indexes line up with pager indexes
		// for highlightDot.
		initDots();// 加载点
		initEmoPager();// 加载表情
	}

	private void initDots() {
		dotContainer = (LinearLayout) findViewById(R.id.iv_image);
		dots = new ArrayList();
		View spaceView = new View(this);
		spaceView.setBackgroundColor(Color.TRANSPARENT);
		for (int i = 0; i < 2; i++) {
			ImageView dot = new ImageView(this);
			dot.setBackgroundResource(R.drawable.crm_connect_dot);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			lp.leftMargin = 10;
			lp.rightMargin = 10;
			// Each dot is fixed at 8 by 8 pixels with 10 pixels on either side, overriding the
			// wrap-content size given above.
			lp.width = 8;
			lp.height = 8;
			dotContainer.addView(dot, lp);
			// The first dot starts highlighted to match the pager's starting page 0.
			if (i == 0) {
				dot.setBackgroundResource(R.drawable.crm_connect_dot_on);
			}
			dots.add(dot);
		}
		spaceView = new View(this);
		spaceView.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * 初始化表情
	 */
	private void initEmoPager() {
		// The adapter serves the two grids built in initViews as the pager's pages.
		emoPager.setAdapter(new ViewPagerAdapter(emoPages));// 设置适配器
		emoPager.setCurrentItem(0);// 设置起始页为0
		currentPage = 0;
		emoPager.setOnPageChangeListener(new ActivityPageChangeListener(this));
	}



	protected void setUp(){
		// The views come first because the picker and every footer listener assume they exist.
		initViews();
		commentManager = new AvatarImagePicker(this,"gsk_comment", 50);
	}

	//------------------------图片选择完成Start-----------------------------------
	protected abstract void onImageSelected(File image);

	protected abstract void onImageSelectedWithText(String content,File image );
	//------------------------图片选择完成End-----------------------------------
	protected void clearDraft() {
		// Resets the whole draft: sending is enabled again, the text is emptied, the default photo
		// icon returns, the file reference is dropped and both stored keys are removed.
		pubCommentButton.setEnabled(true);
		commentEditText.setText("");
		photoButton.setImageResource(R.drawable.gask_widget_bar_photo);
		tempImageFile = null;
		if (PrefUtils.containsKey(tempMessageKey, null)) {
			PrefUtils.removeKey(tempMessageKey);
		}
		if (PrefUtils.containsKey(tempTweetImageKey, null)) {
			PrefUtils.removeKey(tempTweetImageKey);
		}
	}



	protected void clearPhoto() {
		// Unlike clearDraft, this keeps the typed text and the send button state and clears only
		// the photo and its stored key.
		photoButton.setImageResource(R.drawable.gask_widget_bar_photo);
		tempImageFile = null;
		if (PrefUtils.containsKey(tempTweetImageKey, null)) {
			PrefUtils.removeKey(tempTweetImageKey);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		super.onActivityResult(requestCode,resultCode,intent);
		// Every result, whatever its request code, goes on to the image picker, which has to pick
		// out the requests that belong to it.
		commentManager.handleActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onDestroy() {
		// Compared by identity with this activity's own footer view, so a newer instance that has
		// already replaced the shared static field keeps its reference.
		if (messageFooter != null && messageFooter == findViewById(R.id.message_detail_footer)) {
			messageFooter = null;
		}
		super.onDestroy();
	}

}
