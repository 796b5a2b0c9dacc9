/*
 * Runs the message center, a pull-to-refresh list of push messages that can be filtered to all,
 * unread or read messages, loaded in pages and multi-selected for deletion. loadMessages picks the
 * query from listMode and passes a mode value along with the callback. onMessagesLoaded treats
 * mode 2 as a full reload that clears the list and scrolls to the top, while other modes append.
 * Paging follows pageKey, the timestamp of the last message received, and is gated by an integer
 * tag on the list view. Edit state works through the messages' checked flags and blocks the filter
 * popup.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.PushMessage;
import com.quararex.whq.android.view.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MsgCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = MsgCenterActivity.class.getSimpleName();
    private MessageApi messageApi;
    RelativeLayout titleLayout;
    RelativeLayout listContainer;
    LinearLayout deleteBar;
    TextView headerText;
    ImageView editIcon;
    ImageView backIcon;
    ImageView selectIcon;
    TextView cancelText;
    XListView listView;
    ImageView selectmsgBg;
    ImageView editCheckAll;
    Drawable allSelectDrawable;
    Drawable unSelectDrawable;
    Drawable checkSelectDrawable;
    protected LinearLayout emptyLayout;
    protected TextView emptyText;
    protected ImageView emptyImg;
    protected Drawable emptyDrawable;
    private MsgCenterAdapter adapter;
    TextView defaultChoice;
    TextView unreadChoice;
    TextView hasReadChoice;
    private static final int LISTMODE_READ = 2;//已读消息
    /**
     * Paging cursor sent with each query; "-1" asks for the first page, and each successful page
     * replaces it with the timestamp of its last non-null message.
     */
    private String pageKey = "-1";
    /**
     * When 1, the next successful load opens the detail of the first message, and
     * openPendingDetail puts it back to 0 so this happens only once.
     */
    protected int fromPush = 0;
    /**
     * Text colours for the filter choices: unselected ones use normalColor and the one matching
     * listMode uses selectedColor.
     */
    private int normalColor = Color.parseColor("#888888");
    private int selectedColor = Color.parseColor("#1e9bea");
    /**
     * Backing list shared with the adapter; loads append to it or clear it, and the adapter is
     * notified afterwards.
     */
    private List messages = new ArrayList();
    /**
     * 0 queries all messages, 1 unread ones and LISTMODE_READ read ones; the same values choose
     * the popup highlight and the title.
     */
    private int listMode = 0;//默认全部消息
    /**
     * Created on first use by showFilterPopup and reused afterwards.
     */
    PopupWindow filterPopup = null;

    /**
     * Kept in step with the checked flags: onItemClick recomputes it and toggleSelectAll flips it.
     */
    private boolean isSelFlag = false;//是否全部选中
    private boolean isEditState = false;// 为true 编辑状态



    /**
     * Mode 3, used by onLoadMore, keeps the cursor so the next page follows the last one received;
     * the mode value is otherwise handed on with each query's callback object.
     */
    void loadMessages(int i) {
        // a full reload starts again from the first page
        if (2 == i) {
            pageKey = "-1";
        }
        switch (listMode) {
            case 1:
                messageApi.queryUnreadMessages(pageKey, new MsgPageLoadCallback(this, i));
                break;
            case LISTMODE_READ:
                messageApi.queryReadMessages(pageKey, new MsgPageRefreshCallback(this, i));
                break;
            default:
                messageApi.queryAllMessages(pageKey, new MsgPageRetryCallback(this, i));
        }
    }

    /**
     * Shared response handler: pull-to-refresh is re-enabled, while pull-to-load stays off unless
     * hasMore is true. A non-zero code only shows an error toast. On success pageKey advances,
     * mode 2 replaces the list, other modes append, and the list tag records the paging state.
     */
    final void onMessagesLoaded(int i, int paramInt, String paramString, List received, boolean hasMore) {
        hideProgressDialog();
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("HH:mm");
        this.listView.setRefreshTime(localSimpleDateFormat.format(new Date()));
        if (paramInt != 0) {
            showLoadError("" + paramInt);
        } else {
            if (received != null) {
                // Walks the whole page so pageKey ends on the last non-null message; timestamps
                // t1, t2, t3 leave pageKey at t3.
                Iterator localIterator = received.iterator();
                while (true) {
                    if (!localIterator.hasNext())
                        break;
                    PushMessage pushmessage = (PushMessage) localIterator.next();
                    if (pushmessage != null)
                        pageKey = pushmessage.getTimestamp();
                }
                if (i == 2) {
                    messages.clear();
                }
                // Rows are being added, so in edit mode the select-all state is cleared and its
                // icon reset.
                if (isEditState) {
                    isSelFlag = false;
                    editCheckAll.setImageDrawable(unSelectDrawable);
                }
                messages.addAll(received);
                // Tag 3 is set when hasMore is false and tag 1 lets onLoadMore run again; an empty
                // list overrides both with tag 4 and shows the empty layout.
                if (!hasMore) {
                    this.listView.setTag(Integer.valueOf(3));
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setTag(Integer.valueOf(1));
                    listView.setPullLoadEnable(true);
                    adapter.notifyDataSetChanged();
                }
                if (adapter.getCount() == 0) {
                    listView.setTag(Integer.valueOf(4));
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }
            // Only a full reload scrolls to the top; appended pages keep the current position.
            if (i == 2) {
                listView.setSelection(0);
            }
            // Runs after the list is filled so item 0 exists when a pending push detail is opened.
            openPendingDetail();
        }
    }

    /**
     * Resets the tag to 1 so a later load-more is not left blocked by the in-progress value 2,
     * then shows a long toast with the error code.
     */
    private void showLoadError(String paramString) {
        listView.setTag(Integer.valueOf(1));
        String str = "获取消息失败,请稍后再试,错误码:" + paramString;
        if (!GameDateFormatter.isBlank(str))
            Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Applies a filter: highlights the chosen option, updates the title, hides the dim background
     * and the popup, then reloads from the first page with mode 2.
     */
    void switchFilter(int i) {
        this.listMode = i;
        switch (this.listMode) {
            case 1:
                unreadChoice.setTextColor(selectedColor);
                break;
            case 2:
                hasReadChoice.setTextColor(selectedColor);
                break;
            default:
                defaultChoice.setTextColor(selectedColor);
                break;
        }
        updateFilterTitle();
        selectmsgBg.setVisibility(View.GONE);
        if ((filterPopup != null) && (filterPopup.isShowing()))
            filterPopup.dismiss();
        showDialogLoading(getString(R.string.common_loading));
        loadMessages(2);
    }

    /**
     * Pull-to-refresh and pull-to-load start disabled; onMessagesLoaded enables them once the
     * first response arrives.
     */
    private void initListView() {
        this.adapter = new MsgCenterAdapter(this, messages);
        this.listView.setOnItemClickListener(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setPullLoadEnable(false);
        this.listView.setPullRefreshEnable(false);
        this.listView
                .setXListViewListener(new ListViewListener(this));
    }

    /**
     * Runs only when the list has rows and the tag is 1; setting it to 2 first stops a second pull
     * from starting another page request before the first one answers.
     */
    final void onLoadMore() {
        if ((!messages.isEmpty())
                && (GameDateFormatter.toInt(this.listView.getTag()) == 1)) {
            this.listView.setTag(Integer.valueOf(2));
            loadMessages(3);
        }
    }

    final void onRefresh() {
        loadMessages(2);
    }

    private void updateFilterTitle() {
        this.selectIcon.setBackgroundResource(R.drawable.v5_icon_down);
        switch (this.listMode) {
            case 1:
                initTitleOfActionBar(getResources().getString(R.string.msg_center_unread));
                break;
            case 2:
                initTitleOfActionBar(getResources()
                        .getString(R.string.msg_center_has_read));
                break;
            default:
                initTitleOfActionBar(getResources().getString(R.string.msg_center_all));
                break;
        }
    }

    /**
     * Opens item 0's detail at most once per pending push; the flag is cleared before the count
     * check, so an empty first result also drops it.
     */
    private void openPendingDetail() {
        if (this.fromPush == 1) {
            this.fromPush = 0;
            if (this.adapter.getCount() > 0) {
                PushMessage pm = (PushMessage) this.adapter.getItem(0);
                if (pm != null) {
                    AkApplication.getAccountStore().sendEvent("消息", "进入消息详情-从推送通道");
                    MsgDetailActivity_.intentBuilder(this).setData(pm).start();
                }
            }
        }
    }

    /**
     * Only the model flags change here; both callers notify the adapter afterwards.
     */
    private void selectAllItems() {
        int i = this.adapter.getCount();
        Log.d("selectAll", i + "");
        for (int j = 0; j < i; j++) {
            ((PushMessage) this.adapter.getItem(j)).setChecked(true);
        }
    }

    private void deselectAllItems() {
        int i = this.adapter.getCount();
        Log.d("clearDelete", i + "");
        for (int j = 0; j < i; j++) {
            ((PushMessage) this.adapter.getItem(j)).setChecked(false);
        }
    }

    /**
     * Switches between the list container and an empty-state layout with its own text and image,
     * based only on whether messages has rows.
     */
    final void updateEmptyView() {
        emptyLayout.setVisibility(View.GONE);
        if ((messages != null) && (messages.size() > 0)) {
            listContainer.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText("我了个去，没消息哦 ~");
            emptyImg.setBackgroundResource(R.drawable.v5_no_mes);
            listContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the select-all flag, applies it to every row, updates the icon, then redraws.
     */
    void toggleSelectAll() {
        this.isSelFlag = !this.isSelFlag;
        if (isSelFlag) {
            selectAllItems();
            editCheckAll.setImageDrawable(checkSelectDrawable);
        } else {
            deselectAllItems();
            editCheckAll.setImageDrawable(unSelectDrawable);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while the list is empty. Entering edit mode swaps the edit icon for the cancel
     * text and shows the delete bar; leaving it clears all checks and the select-all flag. The
     * adapter is told the new selectable state either way.
     */
    void toggleEditMode(View vie) {
        if ((messages != null) && (messages.size() > 0)) {
            isEditState = !isEditState;
            if (isEditState) {
                editIcon.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                deleteBar.setVisibility(View.VISIBLE);
                editCheckAll.setImageDrawable(unSelectDrawable);
            } else {
                editIcon.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                deleteBar.setVisibility(View.GONE);
                isSelFlag = false;
                deselectAllItems();
            }
            adapter.setSelectable(isEditState);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The MessageApi and the adapter are created before the first loadMessages call, because the
     * query needs messageApi and the response handler uses the adapter and list view.
     */
    void initView() {
        initTitleOfActionBar(getResources().getString(R.string.msg_center_all));
        initBackOfActionBar();
        updateFilterTitle();
        this.messageApi = new MessageApi(this);
        initListView();
        showDialogLoading(getString(R.string.common_loading));
        loadMessages(2);
        this.cancelText.setVisibility(View.GONE);
        this.cancelText.setText("取消");
        this.cancelText.setPadding(20, 0, 10, 0);
        this.editIcon.setVisibility(View.VISIBLE);
        this.editIcon.setImageDrawable(this.allSelectDrawable);
        this.editCheckAll.setImageDrawable(this.unSelectDrawable);
        this.selectIcon.setVisibility(View.VISIBLE);
        this.selectIcon.setBackgroundResource(R.drawable.v5_icon_down);
    }

    void onFilterClick(View vie) {
        showFilterPopup();
    }

    /**
     * Ignored in edit mode. The popup is focusable and outside-touchable with a transparent
     * background, so a tap outside dismisses it; its option views are looked up only when it is
     * first built.
     */
    public void showFilterPopup() {
        if (!isEditState) {
            selectmsgBg.setVisibility(View.VISIBLE);
            if (filterPopup == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.msg_popup_selects, null);
                // The height is 140 pixels.
                filterPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 140);
                ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
                this.filterPopup.setBackgroundDrawable(dw);
                filterPopup.setOutsideTouchable(true);
                filterPopup.setTouchable(true);
                filterPopup.setFocusable(true);
                filterPopup.setTouchInterceptor(new PopupTouchListener(this));
                filterPopup.setOnDismissListener(new PopupDismissListener(this));
                defaultChoice = ((TextView) contentView
                        .findViewById(R.id.tvMsgTitle1));
                unreadChoice = ((TextView) contentView
                        .findViewById(R.id.tvMsgTitle2));
                hasReadChoice = ((TextView) contentView
                        .findViewById(R.id.tvMsgTitle3));
                defaultChoice.setOnClickListener(new MsgFilterAllListener(this));
                unreadChoice.setOnClickListener(new UnreadFilterListener(this));
                hasReadChoice.setOnClickListener(new ReadFilterListener(this));
            }
            // Every option is reset to normalColor, then the one matching listMode gets
            // selectedColor, so exactly one is highlighted.
            if ((null != defaultChoice) && (null != unreadChoice)
                    && (null != hasReadChoice)) {
                defaultChoice.setTextColor(normalColor);
                unreadChoice.setTextColor(normalColor);
                hasReadChoice.setTextColor(normalColor);
                switch (listMode) {
                    case 1:
                        unreadChoice.setTextColor(selectedColor);
                        break;
                    case 2:
                        hasReadChoice.setTextColor(selectedColor);
                        break;
                    default:
                        defaultChoice.setTextColor(selectedColor);
                        break;
                }
            }
            // The arrow points up while the popup is shown; if the popup was already showing it
            // stays open and the arrow is set down.
            if (!filterPopup.isShowing()) {
                filterPopup.showAsDropDown(titleLayout);
                selectIcon.setBackgroundResource(R.drawable.v5_icon_up);
            } else {
                selectIcon.setBackgroundResource(R.drawable.v5_icon_down);
            }
        }
    }

    /**
     * Collects the ids of checked, non-null rows and sends them in one delete request; with
     * nothing checked an empty list is still sent.
     */
    protected void deleteSelected() {
        AkApplication.getAccountStore().sendEvent("消息","删除消息");
        List temp = new ArrayList(0);
        int i = this.adapter.getCount();
        for (int j = 0; j < i; j++) {
            PushMessage pm = (PushMessage) this.adapter.getItem(j);
            if ((pm == null) || (!pm.isChecked()))
                continue;
            temp.add(pm.getOid());
        }
        showDialogLoading(getString(R.string.common_progress_handle));
        messageApi.deleteMessages(temp, new MsgOpCallback(this));
    }

    @Override
    public void onItemClick(AdapterView paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        // the first row is the list header
        int i = paramInt - 1;
        // Positions outside the adapter range, such as the header at 0 or any position past the
        // last row, are ignored.
        if ((i < 0) || (i >= this.adapter.getCount()))
            return;
        PushMessage pm = (PushMessage) this.adapter.getItem(i);
        if (pm != null) {
            // In edit mode a tap toggles the row's check instead of opening it. Checking a row
            // rescans all rows: with 3 rows and 2 already checked, checking the third makes
            // isSelFlag true and shows the checked select-all icon, while unchecking any row
            // clears it at once.
            if (isEditState) {
                pm.setChecked(!pm.isChecked());
                if (pm.isChecked()) {
                    int j = this.adapter.getCount();
                    isSelFlag = true;
                    for (int k = 0; k < j; k++) {
                        if (((PushMessage) this.adapter.getItem(k)).isChecked())
                            continue;
                        isSelFlag = false;
                        editCheckAll.setImageDrawable(unSelectDrawable);
                        break;
                    }
                    if (this.isSelFlag)
                        editCheckAll.setImageDrawable(checkSelectDrawable);
                } else {
                    this.isSelFlag = false;
                    editCheckAll.setImageDrawable(unSelectDrawable);
                }
                this.adapter.notifyDataSetChanged();
            } else {
                // Outside edit mode the tap logs an analytics event and opens the message's detail
                // screen.
                AkApplication.getAccountStore().sendEvent("消息","进入消息详情-从消息中心");
                MsgDetailActivity_.intentBuilder(this).setData(pm).start();
            }
        }
    }
}
