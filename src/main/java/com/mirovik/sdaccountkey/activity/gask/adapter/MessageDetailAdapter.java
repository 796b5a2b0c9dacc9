/*
 * ListView adapter for a conversation of Comment objects, drawing each as a chat bubble on the
 * right, or on the left when the comment is anonymous. getView caches row views in a
 * MessageDetailViewHolder and picks background, text colors, badge, role icon and adopt-button
 * visibility from the comment's flags, ownerMode and highlightId. Clicks go to small listener
 * classes that read the Comment or URL stored in view tags. The adopt button leads to adopt, which
 * sends the request through ArticlePublisher and lets AdoptCallback update the shared items list,
 * GameConfig and the registered OnAdoptedListener.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.app.main.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.ask.ArticlePublisher;
import com.mirovik.sdaccountkey.community.Comment;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.util.view.BadgeView;
import com.mirovik.sdaccountkey.util.view.LinkView;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.DensityUtil;
import com.quararex.whq.android.util.StringUtil;

import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
    private ImageOptions avatarOptions = new ImageOptions();

    private LayoutInflater inflater;
    private int layoutRes;
    Context context;
    List items;

    /**
     * 0 means nothing is highlighted; any other value is matched against each comment's id and
     * reply ids to decide which of its own rows show the badge. Change it through setHighlightId
     * so the list redraws.
     */
    private int highlightId = 0;

    /**
     * When true, own rows switch to the plain right bubble with darker text whenever a highlight
     * is set; with highlightId 0 both modes draw own rows the same way.
     */
    private boolean ownerMode = false;
    private ImageLoader imageLoader;

    /**
     * Package-private so AdoptCallback can call it after a successful adopt; it may stay null,
     * which that callback checks.
     */
    OnAdoptedListener adoptListener = null;

    /**
     * Sends adopt requests; it is built once from the constructor's context.
     */
    private ArticlePublisher adoptService;

    /**
     * One instance of each listener serves every row because each reads its target from the
     * clicked view's tag, not from a captured position.
     */
    private View.OnClickListener avatarClickListener;
    private View.OnClickListener linkClickListener;
    private View.OnClickListener bodyClickListener;
    /**
     * Screen density captured once at construction and used only for the avatar size values below.
     */
    private final float density;

    public MessageDetailAdapter(Context context, List messageList,
                                int layoutRes) {
        super();
        this.avatarClickListener = new AvatarClickListener(this);
        this.linkClickListener = new LinkClickListener(this);
        this.bodyClickListener = new NoopClickListener(this);
        this.imageLoader = ImageLoader.getInstance();
        // The listeners above store this adapter and read its context only when clicked, so
        // context just has to be set before any click or getView.
        setContext(context);
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.items = messageList;
        // Every avatar load in this adapter uses these options: memory and file cache on, 80 dp
        // target width and corner radius, ratio and anchor 1.
        avatarOptions.memCache = true;
        avatarOptions.fileCache = true;
        density = context.getResources().getDisplayMetrics().density;
        avatarOptions.targetWidth = (DensityUtil.dipToPx(80f, density));
        avatarOptions.anchor = 1.0f;
        avatarOptions.ratio = 1.0f;
        avatarOptions.round = (DensityUtil.dipToPx(80f, density));

        // ArticlePublisher uses the constructor's context; a later setContext does not replace it.
        adoptService = new ArticlePublisher(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageDetailViewHolder holder;

        // A new row looks up every child once and stores them in the holder; a recycled row takes
        // the holder from its tag. Avatar, mini avatar and icon are searched inside leftFace and
        // rightFace because both groups reuse the same child ids.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, null);
            holder = new MessageDetailViewHolder(this);
            holder.contentLink = (LinkView) convertView.findViewById(R.id.messagedetail_listitem_username);
            holder.bubble = (LinearLayout) convertView.findViewById(R.id.messagedetail_listitem_contentll);
            holder.clientText = (TextView) convertView.findViewById(R.id.messagedetail_listitem_client);
            holder.uploadImage = (ImageView) convertView.findViewById(R.id.messagedetail_listitem_useruploadimg);
            holder.leftFace = (RelativeLayout) convertView.findViewById(R.id.messagedetail_listitem_userface1_f);
            holder.rightFace = (RelativeLayout) convertView.findViewById(R.id.messagedetail_listitem_userface2_f);
            holder.leftAvatar = (ImageView) holder.leftFace.findViewById(R.id.question_listitem_userface);
            holder.leftAvatarMini = (ImageView) holder.leftFace.findViewById(R.id.question_listitem_userface_m);
            holder.rightAvatar = (ImageView) holder.rightFace.findViewById(R.id.question_listitem_userface);
            holder.rightAvatarMini = (ImageView) holder.rightFace.findViewById(R.id.question_listitem_userface_m);
            holder.leftIcon = (ImageView) holder.leftFace.findViewById(R.id.userface_icon_right_bottom);
            holder.rightIcon = (ImageView) holder.rightFace.findViewById(R.id.userface_icon_left_bottom);
            holder.bubbleLeft = (LinearLayout) convertView.findViewById(R.id.messagedetail_listitem_contentll_l);
            holder.talkerText = (TextView) convertView.findViewById(R.id.messagedetail_listitem_talker);
            // AQuery is bound to this row's view and reused for every later avatar load into the
            // row.
            holder.avatarLoader = new AQuery(convertView);
            holder.timeText = (TextView) convertView.findViewById(R.id.gask_listitem_time);
            holder.adoptButton = (TextView) convertView.findViewById(R.id.gask_message_adopted_btn);
            holder.badgeContainer = (FrameLayout) convertView.findViewById(R.id.messagedetail_listitem_contentllf);


            // The badge wraps badgeContainer with an empty text and an image background, placed
            // with margins of 16 dp and -3 dp; it is shown only for highlighted own rows.
            holder.badge = new BadgeView(context, holder.badgeContainer);
            holder.badge.setBadgePosition(1);
            holder.badge.setBackgroundResource(R.drawable.txz_got);
            holder.badge.setText("");
            holder.badge.setBadgeMargin(dpToPx(16), dpToPx(-3));
            convertView.setTag(holder);
        } else {
            holder = (MessageDetailViewHolder) convertView.getTag();
        }

        // Each optional view's visibility and style is set on every call, since a recycled row
        // still carries the previous comment's state.
        Comment item = (Comment) items.get(position);

        // titleText may gain leading indentation further down for highlighted rows; empty content
        // hides the text view but still runs the rest of the bind.
        String titleText = item.getContent();
        if (StringUtil.isEmpty(titleText)) {
            holder.contentLink.setVisibility(View.GONE);
        } else {
            holder.contentLink.setVisibility(View.VISIBLE);
        }
        // The nested user's nickname wins over the comment's own nickname when a user object is
        // present; the head photo below follows the same rule.
        if (item.getUser() != null) {
            holder.talkerText.setText(item.getUser().getNickName());
        } else {
            holder.talkerText.setText(item.getNickName());
        }
        // Source codes 2 to 5 map to a client label; any other code clears the label, and the
        // blank check below then hides the view.
        switch (item.getSourceType()) {
            case 2:
                holder.clientText.setText("来自:手机");
                break;
            case 3:
                holder.clientText.setText("来自:Android");
                break;
            case 4:
                holder.clientText.setText("来自:iPhone");
                break;
            case 5:
                holder.clientText.setText("来自:Windows Phone");
                break;
            default:
                holder.clientText.setText("");
                break;
        }
        if (GameDateFormatter.isBlank(holder.clientText.getText().toString())) {
            holder.clientText.setVisibility(View.GONE);
        } else {
            holder.clientText.setVisibility(View.VISIBLE);
        }

        // Only the small image URL decides visibility and what is drawn; the big URL goes into the
        // tag for LinkClickListener, which ignores a blank one. E.g. a small URL with a blank big
        // URL shows the thumbnail, but clicking it does nothing.
        String userUploadImgB = item.getBigImgUrl();
        String userUploadImgS = item.getImageUrl();
        holder.uploadImage.setAdjustViewBounds(true);
        if (GameDateFormatter.isBlank(userUploadImgS)) {
            holder.uploadImage.setVisibility(View.GONE);
        } else {
            Log.d("userUploadImgS", userUploadImgS);
            holder.uploadImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(userUploadImgS, holder.uploadImage, DisplayOptions.gaskOptions);
            holder.uploadImage.setTag(userUploadImgB);
            holder.uploadImage.setOnClickListener(linkClickListener);
        }
        String headPhoto;
        if (item.getUser() != null) {
            headPhoto = item.getUser().getPhotoHead();
        } else {
            headPhoto = item.getHeadPhoto();
        }
        if (!GameDateFormatter.isBlank(item.getExtraText())) {
        }

        // Bubble clicks go to NoopClickListener, which does nothing.
        holder.bubble.setOnClickListener(bodyClickListener);
        // 如果是匿名,则显示在左侧
        if (!item.isAnonymous()) {
            // 右侧
            holder.bubbleLeft.setGravity(Gravity.RIGHT);
            holder.talkerText.setGravity(Gravity.RIGHT);
            // Blank photos and photos ending in portrait.gif fall back to the bundled default
            // avatar; any other URL goes through UrlUtils.rewrite and loads with the shared
            // avatarOptions.
            if (!GameDateFormatter.isBlank(headPhoto)
                    && !headPhoto.endsWith("portrait.gif")) {
                holder.avatarLoader.id(holder.rightAvatar)
                        .image(UrlUtils.rewrite(headPhoto), avatarOptions);
            } else {
                holder.rightAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.rightAvatar.setImageResource(R.drawable.txz_de_ava);
            }
            holder.rightAvatar.setOnClickListener(avatarClickListener);
            holder.rightAvatar.setTag(item);
            holder.rightFace.setVisibility(View.VISIBLE);
            holder.leftFace.setVisibility(View.GONE);

            // A fresh AdoptButtonListener is set on every bind so the captured position matches
            // the comment this recycled row now shows.
            holder.adoptButton.setOnClickListener(new AdoptButtonListener(this, position));

            // Own rows get a highlight-dependent style, the star mini avatar and never an adopt
            // button.
            if (item.isMine()) {

                // Three states: highlightId 0 is the normal look, a match on the comment's id or
                // reply ids is highlighted with the badge, and any other id is the un-highlighted
                // look.
                if (ownerMode) {
                    if (highlightId == 0) {
                        // 通常态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right_acc);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#ffff00"));
                        holder.contentLink.setTextColor(Color.parseColor("#ffffff"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
                        holder.badge.hide();
                    } else if (highlightId == item.getId() || item.getReplyIds().contains(highlightId)) {
                        // 高亮态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#4084c1"));
                        holder.contentLink.setTextColor(Color.parseColor("#353535"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = dpToPx(20);
                        holder.badge.show();
                        // Four non-breaking-space entities push the text right to leave room for
                        // the badge, together with the 20 dp left margin on badgeContainer.
                        titleText = "&nbsp;&nbsp;&nbsp;&nbsp;" + item.getContent();
                    } else {
                        // 退出高亮态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#4084c1"));
                        holder.contentLink.setTextColor(Color.parseColor("#353535"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
                        holder.badge.hide();
                    }
                } else {
                    // Without owner mode every state keeps the accented bubble and light text;
                    // only the badge and indentation change when highlighted.
                    if (highlightId == 0) {
                        // 通常态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right_acc);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#ffff00"));
                        holder.contentLink.setTextColor(Color.parseColor("#ffffff"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
                        holder.badge.hide();
                    } else if (highlightId == item.getId() || item.getReplyIds().contains(highlightId)) {
                        // 高亮态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right_acc);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#ffff00"));
                        holder.contentLink.setTextColor(Color.parseColor("#ffffff"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = dpToPx(20);
                        holder.badge.show();
                        // Same indentation as the owner-mode highlight, so the badge never covers
                        // the first characters.
                        titleText = "&nbsp;&nbsp;&nbsp;&nbsp;" + item.getContent();
                    } else {
                        // 退出高亮态
                        holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right_acc);
                        holder.contentLink.setLinkTextColor(Color.parseColor("#ffff00"));
                        holder.contentLink.setTextColor(Color.parseColor("#ffffff"));
                        ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
                        holder.badge.hide();
                    }
                }

                holder.rightAvatarMini.setImageResource(R.drawable.gask_ava_bg_star);
                holder.adoptButton.setVisibility(View.GONE);
            } else {
                // Other people's right-side rows always use the plain bubble, clear the mini
                // avatar and never show the badge.
                holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_right);
                holder.contentLink.setLinkTextColor(Color.parseColor("#4084c1"));
                holder.contentLink.setTextColor(Color.parseColor("#353535"));
                holder.rightAvatarMini.setImageBitmap(null);

                // 是否是提问者
                Log.d("isShowAdopteBtn", item.isFirstPage() + " " + GameConfig.getGameDetail().getUserId() + " " + item.getFloor());
                // The adopt button shows only while the row is flagged first-page and the game
                // detail's user id equals this comment's floor value; e.g. a detail user id of 7
                // shows the button on first-page rows whose floor is 7. AdoptCallback clears
                // first-page on every row after a successful adopt.
                if (item.isFirstPage() && GameConfig.getGameDetail().getUserId() == item.getFloor()) {
                    holder.adoptButton.setVisibility(View.VISIBLE);
                    holder.adoptButton.setTag(item);
                } else {
                    holder.adoptButton.setVisibility(View.GONE);
                }
                ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
                holder.badge.hide();
            }

            // 是否是专家，管理员，是否有特权
            if (item.isGm()) {
                holder.rightIcon.setBackgroundResource(R.drawable.gask_icon_guan);
                holder.rightIcon.setVisibility(View.VISIBLE);
            } else {
                // GM takes precedence; a non-GM comment gets the other icon only if its game ids
                // include the current GameConfig game id, otherwise the icon is hidden.
                if (item.containsGameId(GameConfig.getGameId())) {
                    holder.rightIcon.setBackgroundResource(R.drawable.gask_icon_zhuan);
                    holder.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.rightIcon.setVisibility(View.GONE);
                }
            }
            // Right-side rows always hide the left icon; the left branch hides the right icon the
            // same way.
            holder.leftIcon.setVisibility(View.GONE);

        } else {
            // 左侧
            holder.adoptButton.setVisibility(View.GONE);
            // Anonymous comments sit on the left and never get the adopt button, the badge or any
            // owner-mode or highlight styling.
            holder.bubbleLeft.setGravity(Gravity.LEFT);
            holder.talkerText.setGravity(Gravity.LEFT);
            // Same avatar rule as the right side, applied to the left avatar.
            if (!GameDateFormatter.isBlank(headPhoto)
                    && !headPhoto.endsWith("portrait.gif")) {
                holder.avatarLoader.id(holder.leftAvatar)
                        .image(UrlUtils.rewrite(headPhoto), avatarOptions);
            } else {
                holder.leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.leftAvatar.setImageResource(R.drawable.txz_de_ava);
            }
            holder.leftAvatar.setOnClickListener(avatarClickListener);
            holder.leftAvatar.setTag(item);

            holder.leftFace.setVisibility(View.VISIBLE);
            holder.rightFace.setVisibility(View.GONE);

            // Left bubbles always use one fixed background with light text, whatever the
            // highlight.
            holder.bubble.setBackgroundResource(R.drawable.gask_review_bg_left);

            holder.contentLink.setLinkTextColor(Color.parseColor("#ffff00"));
            holder.contentLink.setTextColor(Color.parseColor("#ffffff"));

            // 是否是专家，管理员，是否有特权
            if (item.isGm()) {
                holder.leftIcon.setBackgroundResource(R.drawable.gask_icon_guan);
                holder.leftIcon.setVisibility(View.VISIBLE);
            } else {
                if (item.containsGameId(GameConfig.getGameId())) {
                    holder.leftIcon.setBackgroundResource(R.drawable.gask_icon_zhuan);
                    holder.leftIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.leftIcon.setVisibility(View.GONE);
                }
            }

            holder.rightIcon.setVisibility(View.GONE);

            ((FrameLayout.LayoutParams) (holder.badgeContainer.getLayoutParams())).leftMargin = 0;
            // The badge margin is reset together with hiding it, so a recycled highlighted row
            // does not keep its indent.
            holder.badge.hide();

        }

        // The time label appears only for comments flagged to show it and is hidden otherwise.
        if (item.isShowTime()) {
            holder.timeText.setText(item.getFormattedDate());
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        // Both mini avatars are tagged and wired on every row, whichever side is currently
        // visible.
        holder.rightAvatarMini.setTag(item);
        holder.rightAvatarMini.setOnClickListener(avatarClickListener);

        holder.leftAvatarMini.setTag(item);
        holder.leftAvatarMini.setOnClickListener(avatarClickListener);

        // titleText, indented above for highlighted rows, is linkified and set with GameConfig's
        // image getter; parseLinkText must follow setLinkText.
        holder.contentLink.setLinkText(GameDateFormatter.linkify(titleText),
                        GameConfig.imageGetter);
        holder.contentLink.parseLinkText();
        holder.contentLink.setTag(item);

        return convertView;
    }

    /**
     * Uses the current display metrics and truncates toward zero; e.g. 20 dp at density 2.0 gives
     * 40 px, and -3 dp gives -6 px.
     */
    private int dpToPx(int dp) {
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());

        return px;
    }

    /**
     * Triggers a full redraw because each row decides its highlight state inside getView; passing
     * 0 clears the highlight.
     */
    public void setHighlightId(int id) {
        this.highlightId = id;

        notifyDataSetChanged();
    }

    /**
     * Only swaps the stored context; the inflater, density, avatar sizes and ArticlePublisher
     * built in the constructor keep the original context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdoptListener(OnAdoptedListener adoptListener) {
        this.adoptListener = adoptListener;
    }

    /**
     * Does not call notifyDataSetChanged, so the new mode shows only at the next redraw.
     */
    public void setOwnerMode(boolean ownerMode) {
        this.ownerMode = ownerMode;
    }

    /**
     * Sends the comment's praise count, user id, floor and id to adoptArticle in that order; the
     * result arrives in AdoptCallback with this Comment and the pressed button. position must be a
     * valid index into items.
     */
    final void adopt(int position, TextView sender) {
        final Comment postItem = (Comment) items.get(position);

        adoptService.adoptArticle(new AdoptCallback(this, postItem, sender), postItem.getPraiseCount(), postItem.getUserId(), postItem.getFloor(), postItem.getId());

    }
}
