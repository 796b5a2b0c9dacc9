/*
 * Activity that shows one question with its reply thread and lets the user post text or image
 * replies. initViews creates the AQuery helper first; initContentViews then turns the serialized
 * question from the intent into draftReply (the question shown as the first row) and wires the
 * adapter to the replies list; refreshReplies then asks replyApi for the question detail. Header
 * binding (bindQuestionHeader, bindBestAnswer, updateFloatBar) reads detailPost and draws either
 * an image header or a compact header, plus a sticky status bar. For unanswered questions,
 * startCountdown schedules a ReloadTask every second, and refreshCountdown shows the elapsed time
 * or stops the timer once the question is answered or adopted. Several fields are static, so
 * currentPost, pageCursor, keyword, loading, sending and shownQuestionIds are shared by every
 * instance of this screen in the process.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseInputRichTextActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.MessageDetailAdapter;
import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.ask.ArticlePublisher;
import com.mirovik.sdaccountkey.ask.AskApi;
import com.mirovik.sdaccountkey.util.view.LinkView;
import com.mirovik.sdaccountkey.util.view.TouchLinearLayout;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.DensityUtil;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.view.xlistview.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Adds question display, reply paging and reply posting on top of the rich-text input activity.
 * Views such as listView, commentEditText, messageFooter, touchLayout and pubCommentButton come
 * from that base class.
 */
public class MessageDetail extends BaseInputRichTextActivity {

    /**
     * Static, and set from the "post" intent extra in initContentViews, so opening another detail
     * screen overwrites it for every instance; refreshCountdown still reads its answer count and
     * isShowing flag.
     */
    static Question currentPost;
    // 当前问题id
    int questionId;
    // 调试用图片
    static boolean debugImages = false;
    // 是否正在刷新
    static boolean loading = false;

    /**
     * Static; initContentViews sets it to the question's adoption user id. Both load requests send
     * it as the page cursor, and a newly posted comment whose user id equals it is marked as mine.
     */
    public static int pageCursor = 0;

    /**
     * Static; holds the question's getCaiHongId() value and is forwarded as-is to loadReviews.
     */
    private static String keyword = "";
    // 最后加载时间
    static Date lastLoadTime = null;
    // 数据是否已加载完成
    static boolean sending = false;

    static boolean initialized = false;
    // 已经显示过的问题
    private static ArrayList shownQuestionIds = new ArrayList();
    // 内容子区块
    private RelativeLayout titleSubLayout;
    // 没有被采纳的区块
    private RelativeLayout noAdoptedHintLayout;
    // 被采纳的区块
    private RelativeLayout adoptedLayout;
    // 另一个被采纳的区块
    private RelativeLayout adoptedLayoutSecond;
    // 右侧箭头
    ImageView subArrow;
    // 回复列表
    protected XListView listView;
    // 顶部标题区图片
    private ImageView titleImage;
    // 顶部标题区图片遮罩
    private ImageView titleImageMask;
    // 状态标识图标
    private ImageView subLabel;
    // 时间文字
    private TextView timeText1,
    // 时间文字
    timeText2,
    // 时间文字
    timeText3,
    // 未回答提醒文案
    noAnswerHint;
    // 时间区块
    private LinearLayout timeLayout;
    // 倒计时定时器
    private Timer countdownTimer;

    /**
     * The loaded question used by bindBestAnswer, the compact branch of bindQuestionHeader and
     * refreshCountdown; it must be non-null before any of these run.
     */
    Question detailPost;

    // 回复列表适配器
    MessageDetailAdapter adapter;

    /**
     * Carries the loadArticle and loadReviews requests; questionApi carries loadComets and is the
     * one cancelled in onDestroy.
     */
    protected AskApi replyApi;

    protected AskApi questionApi;
    // 提问者昵称
    private String questionType;

    int pendingCount;
    // 当前用户
    private int userId;
    // 留言id
    private int postId;
    // 评论内容
    String inputText;
    // 问题本身，作为第一条显示
    Comment draftReply = new Comment();
    // 回复列表
    List<Comment> replies = new ArrayList<Comment>();
    // 标题
    private String pageTitle = "";
    // 初始数量
    private final int initialCount = 0;

    Handler messageHandler = new MessageDetailHandler(this);

    AQuery viewHolder = null;

    boolean scrolled = false;
    // 可追加内容
    boolean canAppend = false;
    // 仅显示采纳
    boolean onlyAdoption = false;
    // 是否显示输入键
    boolean showInputKey = false;
    // 已经显示
    boolean alreadyShown = false;

    private View.OnClickListener replyClickListener = new AdoptHelpClickListener(this);

    private View.OnClickListener titleClickListener = new ScrollToTopListener(this);


    TouchLinearLayout.SlideCallback slideCallback = new MessageDetailSlideCallback(this);

    /**
     * 布局是否已被挂载
     */
    private boolean layoutPosted = false;
    // 上次触发时间
    private Date lastSendTime = null;

    /**
     * Created when the activity is constructed, so the delayed scroll runnable runs on that
     * thread's looper.
     */
    private Handler postHandler = new Handler();

    /**
     * Replaced on every startCountdown call; the timer itself is shared.
     */
    private ReloadTask countdownTask = null;

    private Runnable scrollRunnable = new MessageDetailLoadRunnable(this);

    /**
     * Marks target as anonymous when it was written by current's user. It then copies current's
     * user id into target via setFloor and current's id via setPraiseCount, mutating and returning
     * target.
     */
    Comment copyReplyState(Comment current, Comment target) {
        if (target.getUserId() == current.getUserId()) {
            target.setAnonymous(true);
        } else {
            target.setAnonymous(false);
        }
        target.setFloor(current.getUserId());
        target.setPraiseCount(current.getId());
        return target;
    }

    /**
     * Builds a new list with current first, followed by all replies, and stamps each reply with
     * the same anonymous/floor/praise values as copyReplyState. The Comment objects in the input
     * list are changed in place.
     */
    List prepareReplies(Comment current, List replies) {
        List result = new ArrayList();

        result.add(current);
        // 是否显示时间
        if (replies.size() > 0) {
            Comment temp = ((Comment) replies
                    .get(0));

            // Hides the first reply's time when it was posted at most 300000 ms after current. For
            // example, a reply 299 s after the question gives 299000 ≤ 300000, so its time is
            // hidden. A reply dated before the question gives a negative difference and is hidden
            // too.
            if (temp.getCreateDate().getTime()
                    - current
                    .getCreateDate()
                    .getTime() <= 5 * 60 * 1000) {
                temp.setShowTime(false);
            }
        }

        // Unchecked cast: any element that is not a Comment throws ClassCastException here.
        for (Comment c : (List<Comment>) replies) {
            if (c.getUserId() == current.getUserId()) {
                c.setAnonymous(true);
            } else {
                c.setAnonymous(false);
            }
            c.setFloor(current.getUserId());
            c.setPraiseCount(current
                    .getId());
        }
        result.addAll(replies);
        return result;
    }

    /**
     * 请求新问题列表
     *
     * @param startId
     * @param endId
     * @param requestType
     * @param pageCursor
     */
    final void requestQuestionPage(int startId, int endId,
                                          int requestType, int pageCursor) {
        // Static flag, shared by all instances; initViews clears it after the first detail
        // request.
        loading = true;

        // The pageCursor parameter shadows the field, and the field value this.pageCursor is what
        // is sent; requestType is not forwarded.
        questionApi.loadComets(new AnswerAdoptCallback(this), startId,
                endId, this.pageCursor, lastLoadTime);
    }

    /**
     * 请求更多回复
     *
     * @param startId
     * @param requestType
     * @param myGameId
     * @param gameNo
     * @param isMore
     */
    final void requestReplies(int startId, int requestType,
                                     int myGameId, int gameNo, boolean isMore) {

        // Anchor id for the review request; any requestType other than 3 or 12 sends -1.
        int postId = -1;
        // 按请求类型取最后一条或第一条回复的ID
        switch (requestType) {
            case 3:
                // Type 3 anchors on the last reply's id to page after the tail; replies must be
                // non-empty or this throws IndexOutOfBoundsException.
                postId = replies
                        .get(replies.size() - 1).getId();
                break;
            case 12:
                // Type 12 anchors on the first reply: if it has merged reply ids, the first of
                // them is used, otherwise its own id. For example, replyIds [41, 42] and id 57
                // give 41, and empty replyIds give 57. This also requires a non-empty list.
                postId = replies
                        .get(0).getReplyIds().size() > 0 ? ((Integer) replies
                        .get(0).getReplyIds().get(0)).intValue() : replies
                        .get(0).getId();
                break;

        }


        // Requests pages of 20 reviews; the callback keeps requestType, gameNo and isMore so the
        // response can be placed correctly.
        replyApi.loadReviews(new MessageListCallback(this,
                        requestType, gameNo, isMore), startId, postId,
                20, this.pageCursor, pageTitle, keyword, myGameId,
                gameNo, isMore);
    }


    /**
     * 绑定最佳回答
     *
     * @param current
     */
    void bindBestAnswer(Comment current) {

        // The answer content is HTML; it is converted to a Spanned and then wrapped as a
        // SpannableString so LinkView can parse links inside it.
        Spanned contentSpanned = Html
                .fromHtml(current.getContent());

        SpannableString commentContent = new SpannableString(
                contentSpanned);

        ImageOptions userOptions = new ImageOptions();
        userOptions.memCache = true;
        userOptions.fileCache = true;
        // The avatar is requested 80 dp wide with a square ratio and an 80 dp corner radius. For
        // example, density 2.0 gives 160 px for both.
        float density = this.getResources().getDisplayMetrics().density;
        userOptions.targetWidth = DensityUtil.dipToPx(80f, density);
        userOptions.anchor = 1.0f;
        userOptions.ratio = 1.0f;
        userOptions.round = DensityUtil.dipToPx(80f, density);

        LinkView commentLinkView;
        // 已采纳的
        RelativeLayout parent;
        // Exactly one of the two adopted blocks ends up visible: the first when
        // detailPost.isShowing(), otherwise the second. Each case uses its own header string
        // resource.
        if (detailPost.isShowing()) {
            parent = (RelativeLayout) findViewById(R.id.title_content_adopted_layout);
            viewHolder
                    .id(R.id.title_content_adopted_username_2)
                    .text(this.getString(
                            R.string.gask_adopted_review_title,
                            current.getUser()
                                    .getNickName()));

            commentLinkView = (LinkView) viewHolder
                    .id(R.id.title_content_adopted_content_2)
                    .getView();

            viewHolder
                    .id(R.id.title_content_adopted_layout_2)
                    .gone();
            viewHolder
                    .id(R.id.title_content_adopted_layout)
                    .visible();

        }
        else {
            parent = (RelativeLayout) findViewById(R.id.title_content_adopted_layout_2);
            viewHolder
                    .id(R.id.title_content_adopted_username)
                    .text(this.getString(
                            R.string.gask_adopted_review_title2,
                            current.getUser()
                                    .getNickName()));

            commentLinkView = (LinkView) viewHolder
                    .id(R.id.title_content_adopted_content)
                    .getView();

            viewHolder
                    .id(R.id.title_content_adopted_layout_2)
                    .visible();
            viewHolder
                    .id(R.id.title_content_adopted_layout)
                    .gone();

        }

        // Both the block and its text forward clicks to replyClickListener, so tapping anywhere on
        // the best answer behaves the same.
        parent.setOnClickListener(replyClickListener);

        commentLinkView.setLinkText(commentContent);
        commentLinkView.parseLinkText();

        commentLinkView
                .setOnClickListener(replyClickListener);

        ImageView userLogo;
        ImageView userLogoMask;
        ImageView userLogoIconRight;

        userLogo = (ImageView) parent
                .findViewById(R.id.question_listitem_userface);

        viewHolder.id(userLogo)
                .image(UrlUtils.rewrite(current.getUser()
                                .getPhotoHead()),
                        userOptions);

        userLogoMask = (ImageView) parent
                .findViewById(R.id.question_listitem_userface_m);
        viewHolder.id(userLogoMask)
                .image(R.drawable.gask_ava_bg_star);

        userLogoIconRight = (ImageView) parent
                .findViewById(R.id.userface_icon_right_bottom);

        // The GM badge takes precedence; the zone badge is shown only for non-GM repliers whose
        // games include the current game id, otherwise the badge is hidden.
        if (current.isGm()) {
            viewHolder.id(userLogoIconRight)
                    .background(R.drawable.gask_icon_guan);

            viewHolder.id(userLogoIconRight)
                    .visible();
        }
        // 如果回复我的专区游戏就加上专字
        else if (current.containsGameId(GameConfig.getGameId())) {

            viewHolder.id(userLogoIconRight)
                    .background(R.drawable.gask_icon_zhuan);
            viewHolder.id(userLogoIconRight)
                    .visible();
        } else {
            viewHolder.id(userLogoIconRight)
                    .gone();
        }

        ImageView userLogoIconLeft = (ImageView) parent
                .findViewById(R.id.userface_icon_left_bottom);
        // The left-bottom badge is always hidden for the best answer.
        viewHolder.id(userLogoIconLeft)
                .gone();

    }

    /**
     * 绑定问题标题
     *
     * @param question
     */
    void bindQuestionHeader(
            Question question) {

        // Views are looked up again on every call, so this method also initialises the fields
        // later used by updateFloatBar, refreshCountdown and the bindAdopted methods; those must
        // not run before it.
        titleSubLayout = (RelativeLayout) findViewById(R.id.title_content_sub);
        subLabel = (ImageView) titleSubLayout
                .findViewById(R.id.title_content_sub_label);

        titleImage = (ImageView) findViewById(R.id.title_content_img);
        titleImageMask = (ImageView) findViewById(R.id.title_content_img_msk);
        noAdoptedHintLayout = (RelativeLayout) findViewById(R.id.title_content_noadopted_hint);
        adoptedLayout = (RelativeLayout) findViewById(R.id.title_content_adopted_layout);
        adoptedLayoutSecond = (RelativeLayout) findViewById(R.id.title_content_adopted_layout_2);

        subArrow = (ImageView) titleSubLayout
                .findViewById(R.id.title_content_sub_arr);

        timeLayout = (LinearLayout) titleSubLayout
                .findViewById(R.id.title_content_sub_time_layout);

        timeText1 = (TextView) timeLayout
                .findViewById(R.id.title_content_sub_time_1);

        timeText2 = (TextView) timeLayout
                .findViewById(R.id.title_content_sub_time_2);

        timeText3 = (TextView) timeLayout
                .findViewById(R.id.title_content_sub_time_3);

        noAnswerHint = (TextView) titleSubLayout
                .findViewById(R.id.title_content_sub_hint_no_ans);

        touchLayout = (TouchLinearLayout) findViewById(R.id.gask_float_layout);

        // Image mode needs both a non-blank second image URL and a question in showing state;
        // anything else falls through to the compact header.
        if (!StringUtil.isBlank(question
                .getImageShowUrl2())
                && question.isShowing()) {

            subArrow.setVisibility(View.VISIBLE);
            titleImage.setVisibility(View.VISIBLE);
            titleImageMask.setVisibility(View.VISIBLE);
            // 已采纳
            if (question.getStatus() == 1) {
                noAdoptedHintLayout.setVisibility(View.GONE);

                // 是否显示楼主的留言
                if (StringUtil.isBlank(question.getAdvice())) {
                    viewHolder
                            .id(R.id.title_content_advice)
                            .gone();
                } else {
                    viewHolder
                            .id(R.id.title_content_advice)
                            .text(this
                                    .getString(
                                            R.string.gask_adopted_review_advice,
                                            question.getAdvice()))
                            .visible();
                }
            } else {
                noAdoptedHintLayout.setVisibility(View.VISIBLE);
                viewHolder
                        .id(R.id.title_content_advice)
                        .gone();
            }

            // Posts a LayoutRunnable on the title container so it runs after layout; layoutPosted
            // prevents a second post on later rebinds.
            if (!layoutPosted) {
                RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.title_content);

                topLayout.post(new LayoutRunnable(this, topLayout));

                layoutPosted = true;
            }
            loadTitleImage(question);
            bindAdoptedLayout(question);

        } else {
            titleImage.setVisibility(View.GONE);
            titleImageMask.setVisibility(View.GONE);
            noAdoptedHintLayout.setVisibility(View.GONE);

            // 已采纳
            if (question.getStatus() == 1
                    && detailPost.getAdoptionReview() != null) {
                adoptedLayoutSecond.setVisibility(View.VISIBLE);
                subArrow.setVisibility(View.VISIBLE);
                // On the first adopted bind in compact mode, the standard title container is
                // hidden and title_content_2 is shown instead, then measured through a posted
                // runnable.
                if (!layoutPosted) {
                    ((RelativeLayout) findViewById(R.id.title_content)).setVisibility(View.GONE);
                    RelativeLayout llayout = (RelativeLayout) findViewById(R.id.title_content_2);
                    llayout.setVisibility(View.VISIBLE);
                    llayout.post(new MessageDetailLayoutRunnable(this, llayout));
                    layoutPosted = true;
                }
            } else {
                adoptedLayoutSecond.setVisibility(View.GONE);
                subArrow.setVisibility(View.GONE);
                // Focuses the comment box once when the intent asked for the keyboard; the flag is
                // cleared so later rebinds do not steal focus.
                if (showInputKey) {
                    commentEditText.requestFocus();
                    showInputKey = false;
                }
            }
            // 如果没采纳过，则显示未采纳
            bindAdoptedSecondLayout(question);

            viewHolder
                    .id(R.id.title_content_advice)
                    .gone();
        }

        // Always runs last, so the sticky bar reflects the same question state as the header.
        updateFloatBar(question);
    }

    /**
     * 标记回复
     *
     * @param current
     * @param replies
     * @return
     */
    final List markReplies(Comment current, List replies) {

        // Same stamping as prepareReplies, but without prepending the question or adjusting times;
        // the returned list is new, while the comments in it are the same mutated objects.
        List result = new ArrayList();

        for (Object temp : replies) {
            Comment c = (Comment) temp;

            if (c.getUserId() == current.getUserId()) {
                c.setAnonymous(true);
            } else {
                c.setAnonymous(false);
            }
            c.setFloor(current.getUserId());
            c.setPraiseCount(current
                    .getId());
        }
        result.addAll(replies);
        return result;
    }

    /**
     * 刷新问题详情
     *
     * @param startId
     * @param requestType
     * @param myGameId
     * @param gameNo
     * @param isMore
     */
    final void refreshReplies(int startId, int requestType,
                                     int myGameId, int gameNo, boolean isMore) {

        // Only startId, gameNo and isMore reach the request, along with the pageTitle field;
        // requestType and myGameId are not forwarded.
        replyApi.loadArticle(new QuestionDetailCallback(this, isMore),
                gameNo, pageTitle, startId);
    }

    /**
     * 更新固顶的信息
     *
     * @param question
     */
    private void updateFloatBar(
            Question question) {

        // Three states are checked in order: adopted (status 1), answered (answer count > 0),
        // unanswered. Each state gets its own background colour and flag icon.
        if (question.getStatus() == 1) {
            titleSubLayout.setBackgroundColor(getResources().getColor(
                    R.color.gask_detail_float_bg_1));
            subLabel.setImageResource(R.drawable.txz_flag_ok);
            timeText1.setText(R.string.gask_scroll_top_hint_first_time);
            int ds = question
                    .getFirstReviewDelaySeconds();
            noAnswerHint.setVisibility(View.GONE);
            // The first-reply delay is shown in the largest whole unit using integer division. For
            // example, 45 s shows "45" seconds, 150 s shows "2" minutes and 7200 s shows "2"
            // hours. Zero, negative or values of at least 86400 s hide the time row.
            if (ds > 0 && ds < 60) {
                timeText2.setText(ds + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_second)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else if (ds > 0 && ds < 60 * 60) {
                timeText2.setText(ds / 60 + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_minutes)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else if (ds > 0 && ds < 60 * 60 * 24) {
                timeText2.setText(ds / 60 / 60 + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_hour)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else if (question.getAnswerCount() > 0) {
            titleSubLayout.setBackgroundColor(getResources().getColor(
                    R.color.gask_detail_float_bg_2));
            subLabel.setImageResource(R.drawable.txz_flag_no);
            timeText1.setText(R.string.gask_scroll_top_hint_first_time);
            int ds = question
                    .getFirstReviewDelaySeconds();
            noAnswerHint.setVisibility(View.GONE);
            if (ds > 0 && ds < 60) {
                timeText2.setText(ds + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_second)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else if (ds > 0 && ds < 60 * 60) {
                timeText2.setText(ds / 60 + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_minutes)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else if (ds > 0 && ds < 60 * 60 * 24) {
                timeText2.setText(ds / 60 / 60 + "");
                timeText3
                        .setText(this
                                .getString(R.string.gask_scroll_top_hint_hour)
                                + this.getString(R.string.gask_scroll_top_hint_first_time_2));
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
                // Only the answered-but-not-adopted state can show the no-adopted hint, and only
                // when the question is not in showing state.
                if (question.isShowing()) {
                    noAnswerHint.setVisibility(View.GONE);
                } else {
                    noAnswerHint.setText(this
                            .getString(R.string.gask_scroll_top_hint_no_adopted));
                    noAnswerHint.setVisibility(View.VISIBLE);
                }
            }
        } else {
            titleSubLayout.setBackgroundColor(getResources().getColor(
                    R.color.gask_detail_float_bg_3));
            subLabel.setImageResource(R.drawable.txz_flag_qd);
            // Unanswered questions start the per-second countdown instead of showing a fixed
            // delay.
            startCountdown(question);
            timeText1.setText(R.string.gask_scroll_top_hint_no_ans_time);
        }

        titleSubLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 开始倒计时
     *
     * @param question
     */
    private void startCountdown(
            Question question) {
        // The timer is created lazily and reused. Once it has been cancelled, java.util.Timer
        // rejects new schedules with IllegalStateException.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // A new task is scheduled with no initial delay and a 1000 ms period; an earlier
        // countdownTask is not cancelled here, so a repeated call leaves both scheduled.
        countdownTask = new ReloadTask(this);

        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * 绑定采纳内容
     *
     * @param question
     */
    private void bindAdoptedLayout(
            Question question) {

        // 已采纳
        if (question.getStatus() == 1) {
            noAdoptedHintLayout.setVisibility(View.GONE);
            adoptedLayout.setVisibility(View.VISIBLE);
        } else {
            // 已回答
            if (question.getAnswerCount() > 0) {
                viewHolder
                        .id(R.id.title_content_noadopted_hint_tv)
                        .text(R.string.gask_scroll_top_hint);
                noAdoptedHintLayout.setVisibility(View.VISIBLE);
                adoptedLayout.setVisibility(View.GONE);
            }
            // 未回答
            else {
                viewHolder
                        .id(R.id.title_content_noadopted_hint_tv)
                        .text(R.string.gask_scroll_top_hint_2);
                noAdoptedHintLayout.setVisibility(View.VISIBLE);
                adoptedLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 绑定采纳内容
     *
     * @param question
     */
    private void bindAdoptedSecondLayout(
            Question question) {

        // 已采纳
        if (question.getStatus() == 1) {
            noAdoptedHintLayout.setVisibility(View.GONE);
            adoptedLayoutSecond.setVisibility(View.VISIBLE);
        } else {
            // 已回答
            if (question.getAnswerCount() > 0) {
                viewHolder
                        .id(R.id.title_content_noadopted_hint_tv)
                        .text(R.string.gask_scroll_top_hint);
                noAdoptedHintLayout.setVisibility(View.VISIBLE);
                adoptedLayoutSecond.setVisibility(View.GONE);
            }
            // 未回答
            else {
                viewHolder
                        .id(R.id.title_content_noadopted_hint_tv)
                        .text(R.string.gask_scroll_top_hint_2);
                noAdoptedHintLayout.setVisibility(View.VISIBLE);
                adoptedLayoutSecond.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 加载标题图标
     *
     * @param question
     */
    private void loadTitleImage(
            Question question) {

        String currentUrl;
        // 已采纳
        if (question.getStatus() == 1) {
            currentUrl = question.getImageShowUrl2();

            viewHolder
                    .id(R.id.title_content_img)
                    .clicked(new ImageViewClickListener(this, question));
        }
        // 已回答
        else if (question.getAnswerCount() > 0) {
            currentUrl = question.getImageFilterUrl2();

            viewHolder
                    .id(R.id.title_content_img)
                    .clicked(new UnsolvedImageClickListener(this, question));

        } else {
            currentUrl = question.getImageFilterUrl2();

            viewHolder
                    .id(R.id.title_content_img)
                    .clicked(new RaceImageClickListener(this, question));
        }

        // An empty URL, or the literal four-letter text "null", falls back to a transparent
        // drawable so a previous image does not remain.
        if (!StringUtil.isEmpty(currentUrl)
                && !"null".equals(currentUrl)) {
            // Per AQuery's image(url, memCache, fileCache) signature, this skips the memory cache
            // but uses the file cache.
            viewHolder
                    .id(R.id.title_content_img)
                    .image(UrlUtils.rewrite(currentUrl), false, true);
        } else {

            viewHolder
                    .id(R.id.title_content_img)
                    .image(R.drawable.transparent);
        }
    }

    private void initContentViews() {
        mShadeBgImageView = (ImageView) findViewById(R.id.msgcenter_bg);

        Intent intent = getIntent();

        // The "post" extra is required: without it, currentPost.getCaiHongId() below throws
        // NullPointerException.
        currentPost = (Question) intent
                .getSerializableExtra("post");

        // 仅显示采纳
        onlyAdoption = intent.getBooleanExtra("isOnlyAdoption",
                false);
        // 显示键盘
        showInputKey = intent.getBooleanExtra("isShowInputKey",
                false);

        String titleContent = intent.getStringExtra("title");

        keyword = currentPost.getCaiHongId();
        questionId = currentPost.getId();
        questionType = currentPost.getNickName();

        draftReply.setId(currentPost.getId());
        draftReply.setUserId(currentPost.getUserId());
        draftReply.setContent(currentPost.getTitle());

        String questionContent = currentPost
                .getPhotoHead();

        // The int is autoboxed to Integer, so it matches the Integer values added below;
        // alreadyShown is true only when an earlier screen in this process opened the same id.
        alreadyShown = shownQuestionIds.contains(questionId);

        if (!alreadyShown) {
            shownQuestionIds.add(Integer.valueOf(questionId));
        }

        draftReply.setNickName(questionType);

        // A question with user id 0 takes the asker's id, nickname, avatar and UserInfo from its
        // embedded user object instead.
        if (currentPost.getUserId() == 0) {
            UserInfo currentUser = currentPost.getUser();
            questionType = currentUser.getNickName();
            draftReply.setUserId(currentUser.getUserId());
            questionContent = currentUser.getPhotoHead();
            draftReply.setNickName(questionType);
            draftReply.setUser(currentUser);
        }
        draftReply.setSourceType(0);

        Log.d("questionContent", String.valueOf(questionContent));

        draftReply.setCreateDate(currentPost
                .getCreateDate());

        draftReply.setFormattedDate(GameDateFormatter
                .formatDateOrUnknown(currentPost.getCreateDate()));

        draftReply.setAnonymous(true);

        draftReply.setImageUrl(currentPost.getImgUrl());
        draftReply.setShowTime(true);

        // Reuses the static page cursor to hold the adoption user id; later load requests and the
        // mine check both read it.
        pageCursor = currentPost.getAdoptionUserId();
        initBackOfActionBar();

        setUp();

        // 在仅限留言模式下隐藏按钮
        if (questionId == -95105222 || onlyAdoption) {
            messageFooter.setVisibility(View.GONE);
        } else {
            messageFooter.setVisibility(View.VISIBLE);
        }

        // 显示标题
        if (questionType.equals("\u5f69\u8679\u5e2e\u52a9")) {
            initTitleOfActionBar(questionType + "\u7684\u56de\u7b54");
        } else {
            initTitleOfActionBar(StringUtil
                    .isBlank(titleContent) ? draftReply.getContent()
                    : titleContent);
        }
        mTitleTextView.setOnClickListener(titleClickListener);

        // 回复列表适配器
        adapter = new MessageDetailAdapter(this,
                replies, R.layout.gask_message_detail_listitem);

        adapter.setAdoptListener(new MessageDetailActionCallback(this));

        // Pull-to-load and pull-to-refresh are disabled; further loads go through the listener set
        // below.
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // 设置监听
        listView.setXListViewListener(new MessageDetailListViewListener(this));
        listView.setOnItemClickListener(new MessageDetailItemClickListener(this));
    }

    /**
     * 刷新倒计时显示
     */
    final void refreshCountdown() {
        // Adopted or answered questions stop the whole timer. countdownTimer must already exist
        // here, since only startCountdown creates it.
        if (this.detailPost.getStatus() == 1) {
            this.countdownTimer.cancel();
        }
        // 已回答
        else if (this.detailPost.getAnswerCount() > 0) {
            this.countdownTimer.cancel();
        } else {

            // The text is not updated while the floating layout is being dragged; the next tick
            // catches up.
            if (!touchLayout.isMoving()) {
                // Uses the question's age rather than the first-reply delay, with the same
                // thresholds as updateFloatBar. For example, 125 s shows "2" minutes and 3725 s
                // shows "1" hour.
                int ds = this.detailPost
                        .getAgeSeconds();
                if (ds > 0 && ds < 60) {

                    timeText2.setText(ds + "");
                    timeText3
                            .setText(MessageDetail.this
                                    .getString(R.string.gask_scroll_top_hint_second));
                    timeLayout.setVisibility(View.VISIBLE);
                    noAnswerHint.setVisibility(View.GONE);

                } else if (ds > 0 && ds < 60 * 60) {
                    timeText2.setText(ds / 60 + "");
                    timeText3
                            .setText(MessageDetail.this
                                    .getString(R.string.gask_scroll_top_hint_minutes));
                    timeLayout.setVisibility(View.VISIBLE);
                    noAnswerHint.setVisibility(View.GONE);
                } else if (ds > 0 && ds < 60 * 60 * 24) {
                    timeText2.setText(ds / 60 / 60 + "");
                    timeText3
                            .setText(MessageDetail.this
                                    .getString(R.string.gask_scroll_top_hint_hour));
                    timeLayout.setVisibility(View.VISIBLE);
                    noAnswerHint.setVisibility(View.GONE);
                } else {
                    timeLayout.setVisibility(View.GONE);
                    if (this.detailPost.getStatus() == 1) { // 已采纳
                        noAnswerHint.setVisibility(View.GONE);
                    } else if (currentPost
                            .getAnswerCount() > 0) { // 已回答
                        noAnswerHint.setText(MessageDetail.this
                                .getString(R.string.gask_scroll_top_hint_no_adopted));
                        noAnswerHint.setVisibility(View.VISIBLE);
                    } else {  // 未回答
                        if (currentPost.isShowing()) {
                            noAnswerHint.setVisibility(View.GONE);
                        } else {
                            noAnswerHint.setText(MessageDetail.this
                                    .getString(R.string.gask_scroll_top_hint_no_ans));
                            noAnswerHint.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 距上次触发超过3秒才允许再次触发
     *
     * @return
     */
    final boolean tryAcquireRefresh() {
        // The first call always succeeds. After that, a call succeeds only when strictly more than
        // 3000 ms have passed since the last successful one, and only a success moves the
        // timestamp. For example, success at 0 ms, then a call at 2500 ms returns false, one at
        // 3000 ms returns false, and one at 3001 ms returns true.
        boolean result = false;
        if (this.lastSendTime == null) {
            this.lastSendTime = new Date();
            result = true;
        } else if (new Date().getTime()
                - this.lastSendTime.getTime() > 3000) {
            this.lastSendTime = new Date();
            result = true;
        }
        return result;
    }

    /**
     * 延迟500毫秒执行
     */
    final void scheduleScrollToBottom() {
        // Handler.postDelayed does not merge posts, so each call queues another run of
        // scrollRunnable 500 ms later.
        postHandler.postDelayed(scrollRunnable, 500);
    }

    public void highlightDot(int currentItem) {
        // Overwrites questionId, which onImageSelectedWithText uses as the target post id; finish
        // resets it to 0.
        questionId = currentItem;
    }

    @Override
    protected void onImageSelected(File selectedImage) {

        // An image without text is sent through the same path with empty content.
        onImageSelectedWithText("", selectedImage);

    }

    @Override
    protected void onImageSelectedWithText(String content, File selectedImage) {

        // Until the initial load has set sending to true, posting is refused with a short toast.
        if (!sending) {
            GaskHelper.showShortToast(this,
                    "\u8f7d\u5165\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        } else {
            userId = GameConfig.getUserId();
            postId = questionId;
            // A missing user id or question id of 0 silently drops the post.
            if (userId != 0 && postId != 0) {
                inputText = content;

                // 检查字数
                if (GameDateFormatter.isBlank(inputText)
                        && selectedImage == null) {
                    GaskHelper.showShortToast(
                            this,
                            "\u8bf7\u8f93\u5165\u7559\u8a00\u5185\u5bb9");
                } else if (inputText.length() > 200) {
                    GaskHelper.showShortToast(
                            this,
                            "\u8bf7\u8f93\u5165200\u5b57\u4ee5\u5185\u7684\u7559\u8a00");
                } else {
                    // The publish button is disabled and the footer switched before the request so
                    // the same reply cannot be sent twice; the callback is expected to restore
                    // them.
                    pubCommentButton.setEnabled(false);
                    footerSwitcher.setDisplayedChild(0);
                    final Comment comment = new Comment();

                    // 是否匿名
                    if (userId == draftReply.getUserId()) {
                        comment.setAnonymous(true);
                    } else {
                        comment.setAnonymous(false);
                    }
                    comment.setFloor(draftReply.getUserId());
                    comment.setPraiseCount(draftReply.getId());
                    String nick = GameConfig
                            .getGameDetail().getNickName();

                    comment.setNickName(GameDateFormatter
                            .isBlank(nick) ? "\u6ca1\u6709\u6635\u79f0" : nick);
                    comment.setHeadPhoto(GameConfig
                            .getGameDetail().getPhotoHead());

                    comment.setExpertGameNos(GameConfig
                            .getGameDetail().getExpertGameIds());
                    comment.setSourceType(0);
                    comment.setUserId(userId);

                    // 转换换行
                    comment.setContent(inputText.replace("\n", "<br/>"));
                    // This overrides the source type 0 set a few lines above; the last
                    // setSourceType call wins.
                    comment.setSourceType(GameConfig
                            .getGameDetail().getSourceType());
                    Date now = new Date();

                    comment.setFormattedDate(GameDateFormatter
                            .formatDateOrUnknown(now));
                    comment.setCreateDate(now);
                    // Local optimistic append, shown before the server answers.
                    if (canAppend) {
                        if (replies.size() > 0) {
                            Comment lastReply = replies.get(replies.size() - 1);

                            // 合并
                            if (GameDateFormatter.isBlank(lastReply
                                    .getImageUrl())
                                    && lastReply.getUserId() == comment.getUserId()
                                    && comment.getCreateDate().getTime()
                                    - lastReply.getCreateDate().getTime() >= 0) {

                                // The previous reply's own id is added to its merged-id list, and
                                // that same list object becomes the new comment's list. This is
                                // the list requestReplies type 12 reads.
                                lastReply.getReplyIds().add(Integer.valueOf(lastReply.getId()));
                                comment.setReplyIds(lastReply.getReplyIds());
                                comment.setContent(lastReply.getContent()
                                        + "<br/>"
                                        + comment.getContent());

                                // 替换前一个时间显示
                                comment.setShowTime(lastReply
                                        .isShowTime());
                                comment.setUser(lastReply.getUser());
                                replies.remove(lastReply);
                            }
                            // 判断隔了有5分钟，没有5分钟不用显示时间
                            if (comment.getCreateDate().getTime()
                                    - lastReply.getCreateDate()
                                    .getTime() > 5 * 60 * 1000) {
                                comment.setShowTime(true);
                            }
                        }
                        // 没有回复
                        else {
                            // 判断隔了有5分钟，没有5分钟不用显示时间
                            if (comment
                                    .getCreateDate()
                                    .getTime()
                                    - draftReply
                                    .getCreateDate()
                                    .getTime() > 5 * 60 * 1000) {
                                comment.setShowTime(true);
                            }
                        }

                        // Compares against the static pageCursor, which initContentViews sets to
                        // the adoption user id.
                        if (comment.getUserId() == MessageDetail.this.pageCursor) {
                            comment.setMine(true);
                        }

                        replies.add(comment);

                        adapter.notifyDataSetChanged();
                    }

                    // 滚动到尾部
                    listView.setSelection(replies.size());

                    // 无文字时清除图片，否则清除文字
                    if (StringUtil.isBlank(content)) {
                        clearPhoto();
                    } else {
                        clearDraft();
                    }

                    final File filePath = selectedImage;

                    // The callback holds the optimistic comment and the file (which may be null)
                    // so the result can be matched to what was appended.
                    new ArticlePublisher(this)
                            .addMessageWithImage(
                                    new ReplyResultCallback(
                                            this, filePath, comment),
                                    userId, postId, inputText,
                                    selectedImage);
                }
            }
        }

    }

    public void initViews() {

        // Must be created before initContentViews and any binding, since they all go through
        // viewHolder.
        viewHolder = new AQuery(this);
        sending = false;
        // 传递的参数
        Intent intent = getIntent();
        // getSerializableExtra is cast to String, so a non-String "title" extra throws
        // ClassCastException; a missing one leaves pageTitle null.
        pageTitle = (String) intent.getSerializableExtra("title");
        initContentViews();
        //获取数据
        refreshReplies(questionId, 6,
                GameConfig.getUserId(),
                currentPost.getGameNo(), true);

        // 重置加载标记
        loading = false;

    }

    @Override
    public void finish() {
        super.finish();
        // Clears questionId after finishing so a late post attempt finds id 0 and is dropped.
        highlightDot(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The question request and the countdown timer are cancelled here.
        questionApi.cancel();
        // countdownTimer exists only if startCountdown ran, that is, if the question was ever
        // bound as unanswered.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
