package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.AvatarImagePicker;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.ask.ArticlePublisher;
import com.mirovik.sdaccountkey.ask.HelpConfigClient;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.TextItem;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quararex.whq.android.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 赠送福利页：提问时附上一张福利照（未采纳前只显示模糊图）、选一张福利卡、写一句赠言，然后发送。
 * 没有福利照时以结果1001返回，由提问页直接发布；发送成功后以结果1002返回，提问页随之关闭。
 */
public class GaskGiveBenefitsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	// extras
	protected Question gaskArticle;
	protected String gaskArticleImagePath;

	/**
	 * 福利照的高斯模糊图，所有卡片共用
	 */
	static String gaussianImagePath;

	AvatarImagePicker imagePicker;
	// 拍照、相册、查看原图、删除
	DialogButton firstItem;
	DialogButton secondItem;
	DialogButton thirdItem;
	DialogButton fourthItem;
	// 福利照（压缩后覆盖原文件）
	String photoPath;
	boolean hasPhoto = false;
	boolean imageCompressed = false;
	// 卡片上显示的福利照
	String benefitsImagePath;
	// 福利卡（TextItem：id 和图片地址）
	List benefits = new ArrayList();
	int selectedBenefitId;
	ViewPager pager;
	RadioGroup indicatorLayout;
	DisplayImageOptions cardConfig = DisplayOptions.defaultOptions;
	String randomMessage;
	AQuery viewFinder;
	View submitButton;
	private ImageView photoView;

	// 视图注入完成后调用
	protected void initViews() {
		initTitleOfActionBar(getString(R.string.gask_benefits_title));
		initBackOfActionBar();
		findViewById(R.id.iv_leftbtn_box).setOnClickListener(new CloseClickListener(this));
		gaussianImagePath = FileUtils.ensureAppDir() + "/gask_fuli_gaussian.jpg";
		imagePicker = new AvatarImagePicker(this, "gsk_fuli", 50);
		firstItem = menuButton("拍照", new TakePhotoClickListener(this));
		secondItem = menuButton("选择本地照片", new PickPhotoClickListener(this));
		thirdItem = menuButton("查看原图", new ViewOriginalClickListener(this));
		fourthItem = menuButton("删除", new DeleteBenefitPhotoClickListener(this));

		viewFinder = new AQuery(this);
		photoView = (ImageView) findViewById(R.id.gask_benefits_photo);
		pager = (ViewPager) findViewById(R.id.gask_benefits_pager);
		pager.setOnPageChangeListener(this);
		indicatorLayout = (RadioGroup) findViewById(R.id.gask_benefits_indicator);
		viewFinder.find(R.id.edtMessage).getEditText().addTextChangedListener(new MaxLengthTextWatcher(this));
		submitButton = findViewById(R.id.gask_benefits_submit);
		submitButton.setOnClickListener(this);
		updatePhotoView();

		showDialogLoading(getString(R.string.common_loading));
		HelpConfigClient client = new HelpConfigClient(this);
		client.fetchFuliConfig(new BenefitsListCallback(this));
		client.fetchRandomWords(new RandomMessageCallback(this));
	}

	private DialogButton menuButton(String text, View.OnClickListener listener) {
		DialogButton btn = new DialogButton();
		btn.setType(1);
		btn.setText(text);
		btn.setListener(listener);
		return btn;
	}

	/**
	 * 有福利照时显示缩略图，点击弹出四项菜单；没有时点击弹出拍照/相册。卡片随之重画。
	 */
	final void updatePhotoView() {
		if (hasPhoto && imageCompressed) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath, options));
			photoView.setOnClickListener(new FourItemPopupClickListener(this));
			benefitsImagePath = photoPath;
		} else {
			photoView.setImageResource(R.drawable.gask_widget_bar_photo);
			photoView.setOnClickListener(new TwoItemPopupClickListener(this));
			benefitsImagePath = null;
		}
		if (!benefits.isEmpty()) {
			int current = pager.getCurrentItem();
			pager.setAdapter(new CardPagerAdapter(this, getSupportFragmentManager(), benefits));
			pager.setCurrentItem(current);
		}
	}

	/**
	 * 拍照或选图后：记下文件，在后台压缩并生成模糊图
	 */
	static void handlePhotoFile(GaskGiveBenefitsActivity activity, File file) {
		activity.photoPath = file.getAbsolutePath();
		activity.hasPhoto = true;
		activity.imageCompressed = false;
		activity.showDialogLoading("正在处理图片...");
		new ImageCompressThread(activity, activity.photoPath).start();
	}

	static void showCompressedImage(GaskGiveBenefitsActivity activity) {
		activity.hideProgressDialog();
		activity.updatePhotoView();
	}

	final void saveImage(Bitmap bitmap, String path) {
		ImageUtils.saveBitmap(bitmap, path);
	}

	/**
	 * 问题发布成功：以1002返回提问页，再把问题发给G友和达人
	 */
	static void handlePublishSuccess(GaskGiveBenefitsActivity activity, View button) {
		button.setEnabled(false);
		activity.setResult(1002);
		new ArticlePublisher(activity).sendGhomeMsg(new AskResultCallback(activity),
				new ArrayList<String>(), activity.gaskArticle.getId());
	}

	private void submit() {
		if (!hasPhoto) {
			// 不送福利，由提问页直接发布
			setResult(1001);
			finish();
			return;
		}
		if (!imageCompressed) {
			GaskHelper.showShortToast(this, "正在处理图片，请稍候");
			return;
		}
		String message = viewFinder.find(R.id.edtMessage).getText().toString().trim();
		if (message.length() > 25) {
			GaskHelper.showShortToast(this, "最多输入25字");
			return;
		}
		gaskArticle.setAdvice(message);
		gaskArticle.setShowType(selectedBenefitId);
		showDialogLoading("发送中···");
		File questionImage = GameDateFormatter.isBlank(gaskArticleImagePath) ? null : new File(gaskArticleImagePath);
		new ArticlePublisher(this).addQuestionWithAllImages(new PublishResultCallback(this), gaskArticle,
				questionImage, new File(photoPath), new File(gaussianImagePath));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gask_benefits_submit) {
			submit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		imagePicker.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPageSelected(int position) {
		selectedBenefitId = ((TextItem) benefits.get(position)).getId();
		if (position < indicatorLayout.getChildCount()) {
			((RadioButton) indicatorLayout.getChildAt(position)).setChecked(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 一张福利卡：福利照的模糊图，上面盖着这种福利的图片
	 */
	public static class CardFragment extends Fragment {

		private DisplayImageOptions cardConfig;

		void setCardConfig(DisplayImageOptions cardConfig) {
			this.cardConfig = cardConfig;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.gask_give_benefits_card_item_v2, container, false);
			Bundle args = getArguments();
			String gaussianPath = args.getString("gaussianImgPath");
			ImageView photo = (ImageView) view.findViewById(R.id.gask_card_photo);
			if (!GameDateFormatter.isBlank(args.getString("benefitsImgPath")) && gaussianPath != null
					&& new File(gaussianPath).exists()) {
				photo.setImageBitmap(BitmapFactory.decodeFile(gaussianPath));
			}
			TextItem type = (TextItem) args.getSerializable("GaskFuliImageType");
			ImageLoader.getInstance().displayImage(type.getText(), (ImageView) view.findViewById(R.id.gask_card_image), cardConfig);
			return view;
		}
	}
}
