/*
 * Screen for composing a short question. It validates the text and builds a Question with game,
 * user, title and a reward taken from the rating bar. It then opens the benefits screen for a
 * result, passing that question and any picked image path. A reply of 1001 to request 1 publishes
 * the question with the image through ArticlePublisher, and 1002 closes this screen. It also runs
 * a two-page emoticon panel with dot indicators, saves typed text to a draft cache, and redraws
 * the game name on resume when the static needRefresh flag is set. The protected view fields are
 * filled by QuestionPub_ before initData runs.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.AvatarImagePicker;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyNameActivity_;
import com.mirovik.sdaccountkey.adapter.ViewPagerAdapter;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.ask.ArticlePublisher;
import com.mirovik.sdaccountkey.ask.HelpConfigClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionPub extends BaseActivity {

    EditText contentEdit;  // 发言内容
    private TextView gameNameView; 	 // 查询的游戏名
    private TextView footInfoView;
    private ImageView gameArrowView;

    /**
     * Set in initData from GameConfig.getGameId and passed to setGameNo. It is static, so every
     * instance shares it.
     */
    public static int userGold;
    /**
     * Set only in onClick after validation and read by publishQuestion, so a 1001 result must
     * follow a successful click.
     */
    private com.mirovik.sdaccountkey.community.Question pendingQuestion; // 编辑中的提问对象

    /**
     * Static flag read in onResume. When true, the game label and hint are redrawn from the static
     * gameName and the flag is cleared.
     */
    public static boolean needRefresh = false;

    protected ImageView photoButton;
    protected ViewPager emoPager;

    protected ImageView emoButton;
    protected TextView ratingText;
    protected LinearLayout clearWordsLayout;
    protected RatingBar ratingBar;
    protected RelativeLayout moneyChooseLayout;
    protected ImageView pubImageView;
    protected RelativeLayout emoLayout;
    protected LinearLayout imageContainer;
    protected TextView wordCountView;
    protected RelativeLayout gameChooseLayout;

    // 视图注入完成后调用
    protected void initData() {
        // Must run after view injection, because initViews attaches listeners to injected fields
        // such as clearWordsLayout. The image picker is created last, under the key "gsk_question"
        // with 50.
        userGold = GameConfig.getGameId();
        gameName = GameConfig.getGameName();
        this.setNeedChkStartPwd(false);
        initViews();
        imagePicker = new AvatarImagePicker(this, "gsk_question", 50);
    }

    String tempImageKey = "temp_tweet_image";           // 图片key
    InputMethodManager inputMethodManager;

    /**
     * Each listener is created at field initialization and holds this activity.
     */
    private View.OnClickListener gameClickListener = new SwitchGameClickListener(this);

    private View.OnClickListener photoClickListener = new PhotoClickListener(this);

    private View.OnClickListener imageClickListener = new DeletePhotoClickListener(this);

    private View.OnClickListener rewardClickListener = new ClearInputListener(this);

    private View.OnClickListener emoClickListener = new FocusClearClickListener(this);

    /**
     * Index of the emoticon page on screen; initPager resets it to 0.
     */
    int currentPageIndex;// 当前页卡编号
    private ArrayList pageViews;// 页卡视图集合

    ArrayList dotViews;// 底部小点图片

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the benefits screen launched from onClick. Results 1001 and 1002 are
        // checked before RESULT_OK, and other results reach the picker only when they equal
        // RESULT_OK.
        if (requestCode ==  1 && resultCode == 1001) {
            publishQuestion();
            return;
        }
        if (requestCode ==  1 && resultCode == 1002) {
            finish();
            return;
        }
        if (resultCode == RESULT_OK) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the right action-bar button, labelled "下一步" in initViews, is handled.
        if (v.getId() != R.id.tv_rightbtn) {
            return;
        }
        String content = contentEdit.getText().toString();

        // 内容为空
        if (GameDateFormatter.isBlank(content)) {
            GaskHelper.showShortToast(v.getContext(), "请输入提问内容");
            return;
        }

        // 内容长度过短或者过长
        if(content.length() < 5 || content.length() > 25) {
            GaskHelper.showShortToast(v.getContext(), "提问内容为5到25字");
            return;
        }

        // 用户没有登录
        if (!GameConfig.hasSelectedGame()) {
            GaskHelper.showShortToast(v.getContext(), "没有登录");
            return;
        }
        pendingQuestion = new com.mirovik.sdaccountkey.community.Question();
        pendingQuestion.setGameNo(userGold);
        pendingQuestion.setUserId(GameConfig.getUserId());
        pendingQuestion.setTitle(content);
        // 获取悬赏金额，处理G蛋
        int rating = Math.round(ratingBar.getRating());
        int rewardGold = ratingToGold(rating);
        pendingQuestion.setGold(rewardGold);
        // With no picked image an empty path is sent.
        String imagePath = pubImageFile != null ? pubImageFile.getAbsolutePath() : "";
        GaskGiveBenefitsActivity_.intent(QuestionPub.this)
                .gaskArticle(pendingQuestion)
                .gaskArticleImagePath(imagePath)
                .startForResult(1);
    }

    File pubImageFile;

    /**
     * Shows a loading dialog, then publishes the pending question with the picked file.
     * PostResultCallback receives the outcome.
     */
    private void publishQuestion() {
        showDialogLoading("发送中···");
        new ArticlePublisher(this).addQuestionWithAllImages(
                new PostResultCallback(QuestionPub.this), pendingQuestion,
                pubImageFile, null, null);
    }

    private void loadGameInfo() {
        String gameName = GameConfig.getGameName();
        gameNameView.setText(gameName);

        contentEdit.setHint( getString(R.string.gask_question_pub_info, gameName) );
        gameArrowView.setVisibility(View.VISIBLE);
    }

    public static String gameName;

    /**
     * Wires the input box, emoticon pages, game chooser and reward area. pubImageView and
     * ratingText are looked up again here over their injected values.
     */
    private void initViews() {
        // 获取输入法管理器
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 设置背景
        mShadeBgImageView = (ImageView) findViewById(R.id.msgcenter_bg);

        initBackOfActionBar();
        initConfirmOfActionBar("下一步");
        initTitleOfActionBar( getString(R.string.gask_question_pub_head_title) );


        contentEdit = (EditText) findViewById(R.id.tweet_pub_content);
        clearWordsLayout.setOnClickListener(rewardClickListener);


        pageViews = new ArrayList();
        photoButton.setOnClickListener(photoClickListener);
        emoButton.setOnClickListener(emoClickListener);
        pubImageView = (ImageView) findViewById(R.id.tweet_pub_image);
        pubImageView.setOnClickListener(imageClickListener);
        // 将发言内容存入缓存
        contentEdit.addTextChangedListener(GaskHelper.createEmotionWatcher(
                this, "temp_post_content"));
        // 监听输入框文字变化，更新文字统计
        contentEdit.addTextChangedListener( new WordCountWatcher(this));

        // 关闭软键盘
        contentEdit.setOnFocusChangeListener(new HideKeyboardOnBlurListener(this));
        // 关闭表情
        contentEdit.setOnTouchListener(new HideFaceTouchListener(this));

        // 如果是从搜索过来，就显示搜索框的内容
        String keyword = getIntent().getStringExtra("keyword");
        // A non-blank "keyword" extra replaces the cached draft. setText also fires the caching
        // watcher, so the keyword is what gets cached.
        if (GameDateFormatter.isBlank(keyword)) {
            GaskHelper.setEmotionText(this, contentEdit, "temp_post_content");
        } else {
            // 从搜索进来，不是通过从缓存取内容
            contentEdit.setText(keyword);
        }

        contentEdit.requestFocus();

        gameChooseLayout.setOnClickListener(this.gameClickListener);
        gameNameView = (TextView)gameChooseLayout.findViewById(R.id.gask_sel_game);
        gameArrowView = (ImageView)gameChooseLayout.findViewById(R.id.gask_sel_game_arr);

        ratingText = (TextView) findViewById(R.id.gask_ratingbar_txt);
        moneyChooseLayout.setOnClickListener(new HideKeyboardClickListener(this));

        footInfoView = (TextView)findViewById(R.id.gask_pub_foot_info);
        // The footer shows the same 5-25 range that onClick enforces.
        footInfoView.setText(getString(R.string.gask_question_pub_foot_info, "5-25"));

        loadGameInfo();

        // Builds two emoticon pages of five columns, passing page number i + 1 to EmotionAdapter.
        // The page count must match the two dots made in initDots.
        for (int i = 0; i < 2; i++) {
            GridView view = new GridView(this);
            EmotionAdapter adapter = new EmotionAdapter(this, this, i + 1);
            view.setAdapter(adapter);
            view.setNumColumns(5);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(Color.TRANSPARENT);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            view.setOnItemClickListener(new EmotionItemClickListener(this, adapter));
            pageViews.add(view);
        }

        // The dots must exist before initPager attaches the page listener that highlights them.
        initDots();
        initPager();

        // 加载辅助提问的信息
        new HelpConfigClient(this).fetchSkipButtonConfig(new NoOpResultListener(this));
    }

    /**
     * 初始化指示小园点
     */
    private void initDots() {
        // 小园点数组
        dotViews = new ArrayList();
        View mview = new View(QuestionPub.this);
        mview.setBackgroundColor(Color.TRANSPARENT);

        // Makes two 8x8 px dots with 10 px side margins; the first starts highlighted to match
        // page 0.
        for (int i = 0; i < 2; i++) {
            ImageView dotView = new ImageView(QuestionPub.this);
            dotView.setBackgroundResource(R.drawable.crm_connect_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;// 设置园点间隔
            params.width = 8;
            params.height = 8;
            imageContainer.addView(dotView, params);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.crm_connect_dot_on);// 默认第一张图片为选中
            }
            dotViews.add(dotView);
        }
        mview = new View(QuestionPub.this);
        mview.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 初始化页卡内容区
     */
    private void initPager() {
        // The pager shows pageViews starting at page 0, matching the first highlighted dot.
        emoPager.setAdapter(new ViewPagerAdapter(pageViews));
        emoPager.setCurrentItem(0);
        currentPageIndex = 0;
        emoPager.setOnPageChangeListener(new EmotionPageChangeListener(this));
    }


    /**
     * Rounded stars map to gold: 0 and 1 give 10, then 5 more per star up to 30 at 5. Any other
     * value keeps the default of 10.
     */
    private int ratingToGold(int rating) {
        int rewardGold = 10;

        switch (rating) {
            case 0:
                rewardGold = 10;
                break;
            case 1:
                rewardGold = 10;
                break;
            case 2:
                rewardGold = 15;
                break;
            case 3:
                rewardGold = 20;
                break;
            case 4:
                rewardGold = 25;
                break;
            case 5:
                rewardGold = 30;
                break;
        }

        return rewardGold;
    }

    /**
     * Uses the same rounding as onClick, so the label matches the reward that gets sent.
     */
    void updateRatingText(float rating) {
        int num = Math.round(rating);
        int rewardGold = ratingToGold(num);
        ratingText.setText( String.valueOf(rewardGold) );
    }

    /**
     * 突出Dot点
     * @param index Dot位置
     */
    void highlightDot(int index) {
        // Turns on only the dot at index; an index outside the list leaves every dot off.
        Log.i("index",index+"");
        for (int i = 0; i < dotViews.size(); i++) {
            if (index == i) {
                Log.i("point",i+"");
                ((ImageView) dotViews.get(i))
                        .setBackgroundResource(R.drawable.crm_connect_dot_on);
            } else {
                Log.i("pointsb",i+"");
                ((ImageView) dotViews.get(i))
                        .setBackgroundResource(R.drawable.crm_connect_dot);
            }
        }
    }

    /**
     * 在表情面板与软键盘之间切换
     */
    void toggleEmojiPanel(View arg0) {

        // A hidden panel means the keyboard is active, so it hides the keyboard and shows the
        // panel. Otherwise it shows the keyboard, refocuses the input and hides the panel,
        // swapping the icon either way.
        if (!emoLayout.isShown()) {
            emoButton.setImageResource(R.drawable.crm_kf_emo);
            inputMethodManager.hideSoftInputFromWindow(arg0.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            emoLayout.setVisibility(View.VISIBLE);
        } else {
            emoButton.setImageResource(R.drawable.gask_icon_facex);
            inputMethodManager.showSoftInput(contentEdit, 0);
            contentEdit.requestFocus();
            emoLayout.setVisibility(View.GONE);
        }
    }

    AvatarImagePicker imagePicker = null;

    /**
     * 发帖选择图片
     */
    void showPhotoMenu(CharSequence[] items) {
        // Shows camera and gallery buttons in a bottom popup. The picked image returns through
        // onActivityResult to imagePicker.
        List<DialogButton> btns = new ArrayList<DialogButton>(0);

        // 拍照
        DialogButton btn = new DialogButton();
        btn.setType(1);
        btn.setText("拍照");
        btn.setListener(new TakePhotoListener(this));
        btns.add(btn);

        btn = new DialogButton();
        btn.setType(1);
        btn.setText("相册选择");
        btn.setListener(new PickLocalPhotoListener(this));
        btns.add(btn);

        showBottomButtonPopupMenu(btns);
    }


    final void showRewardMenu() {
        // Offers five rewards from 10 to 30 in steps of 5, the same values ratingToGold gives for
        // 1 to 5 stars.
        List<DialogButton> btns = new ArrayList<DialogButton>(0);

        DialogButton btn = new DialogButton();
        btn.setType(1);
        btn.setText("悬赏 10 G蛋");
        btn.setListener(new RateOneListener(this));
        btns.add(btn);

        btn = new DialogButton();
        btn.setType(1);
        btn.setText("悬赏 15 G蛋");
        btn.setListener(new RateTwoListener(this));
        btns.add(btn);


        btn = new DialogButton();
        btn.setType(1);
        btn.setText("悬赏 20 G蛋");
        btn.setListener(new RateThreeListener(this));
        btns.add(btn);

        btn = new DialogButton();
        btn.setType(1);
        btn.setText("悬赏 25 G蛋");
        btn.setListener(new RateFourListener(this));
        btns.add(btn);

        btn = new DialogButton();
        btn.setType(1);
        btn.setText("悬赏 30 G蛋");
        btn.setListener(new RateFiveListener(this));
        btns.add(btn);

        showBottomButtonPopupMenu(btns);
    }

    final void openNameModify() {
        // Opens the nickname editing screen.
        Intent intent = new Intent();
        intent.setClass(this, TXZModifyNameActivity_.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needRefresh) {
            gameNameView.setText(gameName);
            contentEdit.setHint( getString(R.string.gask_question_pub_info, gameName) );
            needRefresh = false;
        }
    }
}
