/*
 * Supplies the shared base for the app's screens: action-bar setup, popup dialogs, a bottom popup
 * menu, broadcast registration and a start-password check. Lifecycle callbacks drive shared static
 * state: onStart and onStop count the visible screens in sStartedCount and stamp sLeaveTime when
 * the last one stops. onResume then calls chkStartPwd, which compares that time with
 * InputStartPwdActivity.unlockTime to decide whether to open a lock screen. The dialog helpers
 * build a content view and pass it to showDialog, which creates one PopupWindow lazily and reuses
 * it for every later dialog. The menu helpers edit mBottomMenuItemList, which showBottomMenu
 * renders.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity_;
import com.mirovik.sdaccountkey.activity.common.SmsVerifyHelper;
import com.mirovik.sdaccountkey.activity.common.TXZAlertActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockActivity;
import com.mirovik.sdaccountkey.activity.gusturelock.LockActivity_;
import com.mirovik.sdaccountkey.model.NetworkState;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.util.view.DialogUtil;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.view.bottomPopupWindow.BottomPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * 功能页面：包括顶部ActionBar，底部上下选择菜单栏
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, DialogController {
  /**
   * The tag is the base class's simple name, so logs from every subclass share it; mSendTag holds
   * the concrete subclass name instead.
   */
  static final String            TAG = BaseActivity.class.getSimpleName();

  // ActionBar--------------------------------------------
  protected ImageView            mBackImageView;
  /**
   * Stays null until initTitleOfActionBar finds the view, and getTvTitlename returns it as is.
   */
  protected TextView             mTitleTextView;
  /**
   * Set only by initConfirmOfActionBar, and left null when the layout has no right-hand button.
   */
  private TextView               confirmTextView;

  // 提示框
  PopupWindow                    mDialogPopWindow = null;
  /**
   * Created on the first showDialogLoading call and reused afterwards; hideProgressDialog and
   * hideDialogNow do nothing while it is still null.
   */
  private PopupWindow            mDialogProgressPopWindow = null;          // 全局弹出等待框
  /**
   * Filled in onCreate after getParameters has run, so it is null if read before then.
   */
  private String                 mSendTag;                                 // 当前Activity的类名

  // 功能页菜单栏----------------------------------------
  private DisplayMetrics         mDisplayMetrics = new DisplayMetrics();
  /*
   * 导航栏属性
   */
  protected JsBridgeUrl     mNavigationModel = null;
  /**
   * Final, so this same list instance is always used; refreshBottomMenu copies the caller's items
   * into it instead of replacing the reference.
   */
  private final List<DialogButton> mBottomMenuItemList = new ArrayList<DialogButton>(0); // 底部的菜单功能列表
  protected ImageView            mMoreImageView = null;          // 更多按钮（点开时显示底部的上下弹出式菜单）
  protected ImageView            mShadeBgImageView = null;       // 遮罩底图

  /**
   * 回到前台时是否检查启动密码（拍照、选图等会离开应用的页面关闭它）
   */
  private boolean                mNeedChkStartPwd = true;
  /**
   * Keeps chkStartPwd from launching the lock screen a second time during one resume; onPause
   * resets it.
   */
  private boolean                mStartPwdShown   = false;       // 本次显示期间已打开解锁页面
  /**
   * Static and shared by every BaseActivity instance: each onStart adds one and each onStop
   * subtracts one.
   */
  private static int             sStartedCount    = 0;           // 处于可见状态的页面数
  /**
   * Zero means the app has not gone to the background in this process; chkStartPwd compares it
   * with the unlock time.
   */
  private static long            sLeaveTime       = 0L;          // 应用转入后台的时间

  /**
   * 记录Activity是否显示在界面上。 用于判断接收广播后是否弹窗提醒用户。 如果在非显示状态下，则不弹窗提醒。
   * 在onResume中设置为true，在onPause中设置为false。
   */
  private boolean                mDisplaying      = false;

  /**
   * Holds only the window from the most recent showBottomButtonPopupMenu call, since each call
   * creates a new window.
   */
  private BottomPopupWindow      mBottomPopupMenu = null;                  // 菜单模块

  /**
   * One receiver per activity instance, registered in onCreate and unregistered in onDestroy.
   */
  private BroadcastReceiver      mReciever        = new FuncActivityActionReceiver(this);

  /**
   * 处理网络请求的通用错误：-1006 为飞行模式，-1001 为网络不可用。仅在界面显示时提示
   */
  final void doHandleHttpCommonError(int errorCode) {
    // While paused the error is dropped entirely rather than queued for later display.
    if (mDisplaying) {
      if (errorCode == -1006) {
        showSimpleContentDialog("提示", "您设置了飞行模式，请修改网络设置！", "设置网络", "取消",
            new FuncOpenSettingsClickListener(this), new FuncHideDialogNowClickListener(this));
      } else if (errorCode == -1001) {
        // chkNetworkValid shows its own dialog only when no active network is found, so a -1001
        // while the network is back produces no prompt.
        chkNetworkValid();
      }
    }
  }

  /**
   * 登录失效时打开提示界面
   */
  final void doHandleLoginInvalid() {
    Intent intent = new Intent(this, TXZAlertActivity_.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * 清除登录信息并回到首页
   */
  public void clearLoginInfoAndGotoLoginFirstActivity() {
    // The current activity is not finished here; only the first screen is started on top of it.
    LoginManager.clearLoginData(false);
    startActivity(new Intent(this, TXZFirstActivity_.class));
  }

  /**
   * 读取Intent传入的参数，在onCreate中调用，子类覆盖
   */
  protected void getParameters() {
  }

  /**
   * Also affects onStop: an activity with this set to false never stamps the leave time, so
   * leaving the app from it does not trigger a lock on return.
   */
  public void setNeedChkStartPwd(boolean needChkStartPwd) {
    mNeedChkStartPwd = needChkStartPwd;
  }

  /**
   * 检查启动密码：设置了手势密码或启动密码，且本次启动后未解锁或解锁后应用曾转入后台时，打开解锁页面
   * 
   * @return true 无需解锁；false 已打开解锁页面
   */
  public boolean chkStartPwd() {
    // Lock screens return early themselves, which keeps them from opening another lock screen on
    // top of themselves.
    if (!mNeedChkStartPwd || LockActivity.class.isInstance(this) || InputStartPwdActivity.class.isInstance(this)) {
      return true;
    }
    long unlockTime = InputStartPwdActivity.unlockTime;
    // An unlockTime of 0 means no unlock has happened yet. Example: unlocked at 1000 and left at
    // 900 returns true; left again at 1200, so 1000 < 1200, and a lock screen is required.
    if (unlockTime > 0 && unlockTime >= sLeaveTime) {
      return true;
    }
    ActivityIntentBuilder lockScreen;
    // The gesture lock is checked first, so when both keys exist the gesture screen is shown and
    // the start password screen is not.
    if (PrefUtils.containsKey("gusturelock_key", this)) {
      lockScreen = LockActivity_.intent(this);
    } else if (PrefUtils.containsKey("start_pwd", this)) {
      lockScreen = InputStartPwdActivity_.intent(this);
    } else {
      return true;
    }
    // The method still returns false on later calls while the lock screen is already open.
    if (!mStartPwdShown) {
      mStartPwdShown = true;
      lockScreen.start();
    }
    return false;
  }

  protected void initTitleOfActionBar(String titleStr) {
    // The view is looked up and stored in one step; layouts without this id leave the field null
    // and the title unset.
    if ((mTitleTextView = (TextView) this.findViewById(R.id.tv_titlename)) != null) {
      mTitleTextView.setText(titleStr);
    }
  }

  protected void initBackOfActionBar() {
    // Only when the back button exists are the other left-side image and text hidden, so the back
    // icon shows alone.
    if ((mBackImageView = (ImageView) this.findViewById(R.id.iv_leftbtn_box)) != null) {
      mBackImageView.setImageResource(R.drawable.txz_top_bar_back_item_bg);
      mBackImageView.setVisibility(View.VISIBLE);
      mBackImageView.setOnClickListener(new FuncBackClickListener(this));
      // 隐藏其他子图片及文本
      ImageView iv2 = (ImageView) findViewById(R.id.iv_leftbtn_part);
      if (iv2 != null) {
        iv2.setVisibility(View.GONE);
      }

      TextView tv = (TextView) findViewById(R.id.tv_leftbtn);
      if (tv != null) {
        tv.setVisibility(View.GONE);
      }
    }
  }

  protected void initConfirmOfActionBar() {
    initConfirmOfActionBar("确定");
  }

  protected void initConfirmOfActionBar(String confirmStr) {
    initConfirmOfActionBar(confirmStr, null);
  }

  /**
   * Without a listener the click goes to this class's onClick, which does nothing unless a
   * subclass overrides it.
   */
  protected void initConfirmOfActionBar(String confirmStr, View.OnClickListener clickListener) {
    if ((confirmTextView = (TextView) this.findViewById(R.id.tv_rightbtn)) != null) {
      if (clickListener != null) {
        confirmTextView.setOnClickListener(clickListener);
      } else {
        // 默认使用本类提供的点击事件
        confirmTextView.setOnClickListener(this);
      }
      confirmTextView.setText(confirmStr);
      // The padding values are raw pixels, not density-independent units.
      confirmTextView.setPadding(20, 0, 10, 0);
      confirmTextView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate");

    // The receiver is registered before getParameters runs, so broadcasts can arrive while a
    // subclass is still reading its Intent.
    registerFinishActivityReceiver();
    getParameters();
    mSendTag = this.getClass().getName();
    Log.d(TAG, "mSendTag: " + mSendTag);
  }

  private void registerFinishActivityReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.mirovik.sdaccountkey.receiver.finishActivity");
    intentFilter.addAction("com.mirovik.sdaccountkey.receiver.finishActivity");
    intentFilter.addAction("com.mirovik.sdaccountkey.receiver.handleHttpCommonError");
    intentFilter.addAction("com.mirovik.sdaccountkey.receiver.loginInvalid");

    try {
      // A failed registration is logged, and onCreate continues without the receiver.
      registerReceiver(mReciever, intentFilter); // 动态注册广播接收器
    } catch (Exception e) {
      Log.e(TAG, "register receiver mFinishActivityReciever exception: ", e);
    }
  }

  @Override
  protected void onDestroy() {
    try {
      // The exception catch also covers the case where registration failed in onCreate and there
      // is nothing to unregister.
      unregisterReceiver(mReciever); // 取消注册接收器
    } catch (Exception e) {

      Log.e(TAG, "unregister receiver mFinishActivityReciever exception: ", e);

    }
    super.onDestroy();
  }

  /**
   * 标识当前Activity不在显示状态
   */
  @Override
  protected void onPause() {
    mDisplaying = false;
    // Clearing this lets the next onResume launch the lock screen again if it is still required.
    mStartPwdShown = false;
    super.onPause();
  }

  /**
   * 手机验证时打开的短信界面（请求1007）返回后，由SmsVerifyHelper继续验证
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every request code is forwarded; SmsVerifyHelper is left to pick out the one it handles.
    SmsVerifyHelper.handleActivityResult(requestCode, resultCode, data);
  }

  /**
   * 标识当前Activity处于显示状态
   */
  @Override
  protected void onResume() {
    super.onResume();
    mDisplaying = true;
    // Runs after mDisplaying is set; its return value is ignored here, and the lock screen simply
    // opens above this page.
    chkStartPwd();
  }

  @Override
  protected void onStart() {
    super.onStart();

    Log.d(TAG, "onStart ");
    // The tracker records this activity while it is started; onStop removes it again.
    AkApplication.getTracker().addActivity(this);
    sStartedCount++;
    Log.d(TAG, "mSendTag: " + mSendTag);
  }

  @Override
  protected void onStop() {
    super.onStop();

    AkApplication.getTracker().removeActivity(this);
    // 最后一个可见页面停止时应用转入后台（旋转屏幕重建页面不算）
    if (--sStartedCount <= 0 && mNeedChkStartPwd && !isChangingConfigurations()) {
      sLeaveTime = System.currentTimeMillis();
    }
  }

  @Override
  public void onClick(View v) {
    // 默认方法
  }

  /**
   * 生成的子类（HasViews）要求非泛型的findViewById
   */
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  /**
   * 用传入的列表替换底部菜单
   */
  protected void refreshBottomMenu(List<DialogButton> bottomMenuList) {
    // A null list leaves the current menu untouched; an empty list clears it.
    if (bottomMenuList != null) {
      mBottomMenuItemList.clear();
      mBottomMenuItemList.addAll(bottomMenuList);
    }
  }

  /**
   * 添加刷新按钮到底部菜单中
   * 
   * @param listener
   *            绑定的按钮点击事件
   */
  protected void addRefreshBtn2BottomMenu(View.OnClickListener listener) {
    // 清除之前的刷新按钮
    for (Iterator<DialogButton> iterator = mBottomMenuItemList.iterator(); iterator.hasNext();) {
      // Removing through the iterator avoids a ConcurrentModificationException. The button is then
      // appended, so re-adding it moves it to the end of the menu.
      DialogButton item = iterator.next();
      if (item != null && "刷新".equals(item.getText())) {
        iterator.remove();
      }
    }
    // 重新添加

    DialogButton entity = new DialogButton();
    entity.setText("刷新");
    entity.setListener(listener);
    mBottomMenuItemList.add(entity);
  }

  /**
   * 添加创建快捷功能按钮到底部菜单中
   * 
   * @param listener
   *            绑定的按钮点击事件
   */
  protected void addShortcut2BottomMenu(View.OnClickListener listener) {
    // 清除之前的添加到桌面按钮
    for (Iterator<DialogButton> iterator = mBottomMenuItemList.iterator(); iterator.hasNext();) {
      DialogButton item = iterator.next();
      if (item != null && "添加到桌面".equals(item.getText())) {
        iterator.remove();
      }
    }
    // 重新添加
    DialogButton entity = new DialogButton();
    entity.setText("添加到桌面");
    entity.setListener(listener);
    mBottomMenuItemList.add(entity);
  }

  /**
   * 添加分享按钮到底部菜单中
   */
  protected void addShareBtn2BottomMenu() {
    // 清除之前的分享按钮
    for (Iterator<DialogButton> iterator = mBottomMenuItemList.iterator(); iterator.hasNext();) {
      DialogButton item = iterator.next();
      if (item != null && "分享".equals(item.getText())) {
        iterator.remove();
      }
    }
    // 重新添加
    DialogButton entity = new DialogButton();
    entity.setText("分享");
    // The share button always uses this class's menu-action listener and never one supplied by the
    // caller.
    entity.setListener(new FuncMenuActionClickListener(this));
    mBottomMenuItemList.add(entity);
  }

  /**
   * 从底部菜单列表删除所有分享按钮
   */
  protected void removeShareBtnFromBottomMenu() {
    // 清除分享按钮
    for (Iterator<DialogButton> iterator = mBottomMenuItemList.iterator(); iterator.hasNext();) {
      DialogButton item = iterator.next();
      if (item != null && "分享".equals(item.getText())) {
        iterator.remove();
      }
    }

  }

  /**
   * 查看是否需要显示底部菜单：菜单项不少于两个时才显示
   */
  protected boolean chkNeedDisplayBottomMenu() {
    // Example: a menu holding only the refresh button has size 1, so it is not shown.
    return mBottomMenuItemList.size() >= 2;
  }

  /**
   * 检查网络是否可用，不可用时弹出提示框
   */
  public boolean chkNetworkValid() {
    boolean valid;
    // Only the presence of an active network is checked, not whether it actually connects.
    if (NetworkState.getActiveNetworkInfo() != null) {
      valid = true;
    } else {
      showSimpleContentDialog("提示", "网络连接不可用，请检查网络设置。", "设置网络", "取消",
          new FuncOpenSettingsDialogClickListener(this), new FuncHideDialogClickListener(this));
      valid = false;
    }
    return valid;
  }

  /**
   * 显示底部弹出式菜单，展示传入的菜单项
   * 
   * @param list
   *            , 自定义按钮需要展示的列表
   */
  public void showBottomButtonPopupMenu(List<DialogButton> list) {
    // A null list still shows the popup, holding just the cancel button.
    list = (list == null ? new ArrayList<DialogButton>(0) : list);

    LayoutInflater factory = LayoutInflater.from(this);
    View menuView = factory.inflate(R.layout.common_button_menu_container, null);

    LinearLayout layoutMenu = (LinearLayout) menuView.findViewById(R.id.layout_menu);
    // Clears any children defined in the layout so that only the items from the list appear.
    layoutMenu.removeAllViews();

    for (DialogButton entity : list) {

      if (layoutMenu != null) {
        // 根据不同button类型不同
        View convertView = null;
        // Type 1 uses the confirm button style and type 2 the delete style; any other type adds no
        // view, so that item is skipped silently.
        switch (entity.getType()) {
          case 1: {
            convertView = factory.inflate(R.layout.common_btn_confirm, null);

          }
            break;
          case 2: {
            convertView = factory.inflate(R.layout.common_btn_delete, null);
          }
            break;
        }

        if (convertView != null) {

          Button btnMenu = (Button) convertView.findViewById(R.id.btn_menu);
          if (btnMenu != null) {
            btnMenu.setText(entity.getText());

            btnMenu.setOnClickListener(entity.getListener());
            layoutMenu.addView(convertView);
          }
        }

      }

    }
    Button btnCancel = (Button) menuView.findViewById(R.id.btn_menu_cancel);
    // The cancel button is wired to this class's listener, not to any item in the list.
    btnCancel.setOnClickListener(new FuncHidePopupClickListener(this));
    mBottomPopupMenu = new BottomPopupWindow(this, menuView);
    // The first child of the content frame is the anchor, so the popup is attached at the bottom
    // of this activity's window.
    View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
    mBottomPopupMenu.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    // The keyboard is hidden after the popup appears so that it does not cover the menu.
    doHideSoftInput();
  }

  /**
   * 显示底部菜单按钮
   */
  protected void showBottomMenu() {
    showBottomButtonPopupMenu(mBottomMenuItemList);

  }

  protected void doHideSoftInput() {
    try {
      InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
      // getCurrentFocus can return null when no view has focus; the resulting exception is caught
      // and logged, and the keyboard stays as it was.
      imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    } catch (Exception e) {
      Log.e(TAG, "隐藏软键盘发生错误：", e);
    }
  }

  /**
   * 获取标题titleName
   */
  public TextView getTvTitlename() {
    return mTitleTextView;
  }

  /**
   * 显示带标题的提示框
   * 
   * @param title
   * @param view
   */
  protected void showDialog(String title, View view) {
    // The window and its dismiss listener are created only once; later calls reuse them and only
    // swap the title and content.
    if (mDialogPopWindow == null) {
      mDialogPopWindow = DialogUtil.initDialog(this, new FuncPopupDismissListener(this));
    }
    DialogUtil.showDialog(this, mDialogPopWindow, title, view);
  }

  /**
   * 显示需要自定义取消的弹出框
   * 
   * @param title
   * @param view
   * @param listener
   */
  protected void showDialog(String title, View view, PopupWindow.OnDismissListener listener) {
    // The listener takes effect only if no dialog window exists yet; once any showDialog has run,
    // the first listener stays in place.
    if (mDialogPopWindow == null) {
      mDialogPopWindow = DialogUtil.initDialog(this, listener);
    }
    DialogUtil.showDialog(this, mDialogPopWindow, title, view);
  }

  /**
   * 显示一个操作按钮的Dialog，使用默认的点击事件
   * 
   * @param str
   * @param str2
   */
  public void showOneBtnDialog(String str, String str2) {
    showOneBtnDialog(str, str2, new FuncDismissDialogClickListener(this));
  }

  /**
   * 显示一个操作按钮的Dialog
   * 
   * @param str
   * @param str2
   * @param listener
   */
  @Override
  public void showOneBtnDialog(String str, String str2, View.OnClickListener listener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_one_btn, null);
    TextView dynamicConfrimTv = (TextView) dynamicConfrimView.findViewById(R.id.tv_dialog_content);
    dynamicConfrimTv.setText(str2);

    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    // With a null listener the button keeps whatever behaviour the layout or DialogUtil gives it.
    if (listener != null) {
      btnCancel.setOnClickListener(listener);
    }
    showDialog(str, dynamicConfrimView);
  }

  /**
   * 
   * @param str
   * @param str2
   * @param view
   * @param listener
   */
  public void showOneBtnDialog(String str, String str2, View view, View.OnClickListener listener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_one_btn, null);
    TextView dynamicConfrimTv = (TextView) dynamicConfrimView.findViewById(R.id.tv_dialog_content);
    dynamicConfrimTv.setText(str2);
    RelativeLayout relativeLayout = (RelativeLayout) dynamicConfrimView.findViewById(R.id.tv_dialog_view);
    // The caller's view goes into the container beside the message text rather than replacing it.
    relativeLayout.addView(view);
    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    if (listener != null) {
      btnCancel.setOnClickListener(listener);
    }
    showDialog(str, dynamicConfrimView);
  }

  /**
   * 显示一个带错误码的弹出框
   * 
   * @param errorCode
   * @param errorMsg
   * @param finishSelf
   *            传给确定按钮的点击事件
   */
  public void showErrMsgDialog(int errorCode, String errorMsg, boolean finishSelf) {
    // Example: code 500 with an empty message shows "发生错误(错误码:500)"; a non-empty message gets the
    // same bracketed suffix.
    if (StringUtil.isEmpty(errorMsg))
      errorMsg = "发生错误";
    // 错误码写在括号里
    errorMsg += "(错误码:" + errorCode + ")";
    showOneBtnDialog(getString(R.string.error_title), errorMsg, new FuncDismissAndFinishClickListener(this, finishSelf));
  }

  /**
   * 显示一个有确定和取消按钮的弹出框
   * 
   * @param title
   * @param content
   * @param okClickListener
   * @param cancelClickListener
   */
  @Override
  public void showSimpleContentDialog(String title, String content,
      View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_simple_content, null);
    TextView nameTv = (TextView) dynamicConfrimView.findViewById(R.id.tv_dialog_content);
    nameTv.setText(content);

    Button btnOk = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    if (okClickListener != null) {
      btnOk.setOnClickListener(okClickListener);
    }
    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_cancel));
    if (cancelClickListener != null) {
      btnCancel.setOnClickListener(cancelClickListener);
    }
    showDialog(title, dynamicConfrimView);
  }

  /**
   * 
   * @param title
   * @param content
   * @param view
   * @param ok
   * @param cancel
   * @param okClickListener
   * @param cancelClickListener
   */
  public void showSimpleContentDialog(String title, String content, View view, String ok,
      String cancel, View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_simple_content, null);
    RelativeLayout relativeLayout = (RelativeLayout) dynamicConfrimView.findViewById(R.id.tv_dialog_view);
    relativeLayout.addView(view);
    TextView nameTv = (TextView) dynamicConfrimView.findViewById(R.id.tv_dialog_content);
    nameTv.setText(content);
    // A null content hides the text view so that only the custom view shows; an empty string keeps
    // the view visible.
    if (content == null) {
      nameTv.setVisibility(View.GONE);
    }
    Button btnOk = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    if (okClickListener != null) {
      btnOk.setOnClickListener(okClickListener);
    }
    btnOk.setText(ok);
    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_cancel));
    if (cancelClickListener != null) {
      btnCancel.setOnClickListener(cancelClickListener);
    }
    btnCancel.setText(cancel);
    showDialog(title, dynamicConfrimView);
  }

  /**
   * 
   * @param title
   * @param content
   * @param ok
   * @param cancel
   * @param okClickListener
   * @param cancelClickListener
   */
  @Override
  public void showSimpleContentDialog(String title, String content, String ok, String cancel,
      View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_simple_content, null);
    TextView nameTv = (TextView) dynamicConfrimView.findViewById(R.id.tv_dialog_content);
    nameTv.setText(content);

    Button btnOk = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    if (okClickListener != null) {
      btnOk.setOnClickListener(okClickListener);
    }
    btnOk.setText(ok);
    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_cancel));
    if (cancelClickListener != null) {
      btnCancel.setOnClickListener(cancelClickListener);
    }
    btnCancel.setText(cancel);
    showDialog(title, dynamicConfrimView);
  }

  /**
   * 显示一个带自定义内容、确定和取消按钮的弹出框
   * 
   * @param title
   * @param customView
   * @param ok
   * @param cancel
   * @param okClickListener
   * @param cancelClickListener
   */
  @Override
  public void showSimpleCustomContentDialog(String title, View customView, String ok, String cancel,
      View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    LayoutInflater factory = LayoutInflater.from(this);
    View dynamicConfrimView = factory.inflate(R.layout.common_dialog_simple_custom_content, null);

    RelativeLayout relativeLayout = (RelativeLayout) dynamicConfrimView.findViewById(R.id.tv_dialog_view);
    relativeLayout.addView(customView);

    Button btnOk = ((Button) dynamicConfrimView.findViewById(R.id.btn_confirm));
    if (okClickListener != null) {
      btnOk.setOnClickListener(okClickListener);
    }
    btnOk.setText(ok);
    Button btnCancel = ((Button) dynamicConfrimView.findViewById(R.id.btn_cancel));
    if (cancelClickListener != null) {
      btnCancel.setOnClickListener(cancelClickListener);
    }
    btnCancel.setText(cancel);
    showDialog(title, dynamicConfrimView);
  }

  /**
   * Both overloads use the same title resource and the default one-button listener.
   */
  public void showErrorDialog(Context context, String message) {

    showOneBtnDialog(getString(R.string.bind_ok_tips_title), message);
  }

  public void showErrorDialog(String message) {

    showOneBtnDialog(getString(R.string.bind_ok_tips_title), message);
  }

  /***************************************************************************************
   * 功能操作函数区
   ***************************************************************************************/

  /**
   * 返回，关闭当前界面
   */
  public void onBack() {
    finish();
  }

  public DisplayMetrics getmDisplayMetrics() {
    return mDisplayMetrics;
  }

  public void hideBottomButtonPopupMenu() {
    if (mBottomPopupMenu != null) {
      mBottomPopupMenu.dismiss();
    }
  }

  @Override
  public void showDialogLoading(String loading_tips) {
    // The dismiss listener is bound only once, when the window is first created.
    if (mDialogProgressPopWindow == null) {
      mDialogProgressPopWindow =
          DialogUtil.initProgressDialog(this, new FuncProgressDismissListener(this));
    }
    DialogUtil.showProgressDialog(this, mDialogProgressPopWindow, loading_tips);
  }

  @Override
  public void hideProgressDialog() {
    if (mDialogProgressPopWindow != null) {
      // Uses DialogUtil.hideDialog, whereas hideDialogNow below calls DialogUtil.hideDialogNow on
      // the progress window.
      DialogUtil.hideDialog(mDialogProgressPopWindow);
    }
  }

  @Override
  public void hideDialog() {
    // The content dialog is closed with the immediate variant here, and the progress window then
    // goes through hideProgressDialog.
    if (mDialogPopWindow != null) {
      DialogUtil.hideDialogNow(mDialogPopWindow);
    }
    // 隐藏加载框
    hideProgressDialog();
  }

  @Override
  public void hideDialogNow() {
    if (mDialogPopWindow != null) {
      DialogUtil.hideDialogNow(mDialogPopWindow);
    }
    if (mDialogProgressPopWindow != null) {
      DialogUtil.hideDialogNow(mDialogProgressPopWindow);
    }
  }

}
