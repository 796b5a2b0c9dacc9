package com.mirovik.sdaccountkey.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.quararex.whq.android.util.StringUtil;

import java.util.List;

/**
 * 功能页面中的Fragment：提示框、加载框、底部菜单都显示在宿主BaseActivity上
 */
public class BaseFragment extends Fragment implements View.OnClickListener, DialogController {
  static final String TAG = BaseFragment.class.getSimpleName();

  /**
   * 宿主页面；未附着到BaseActivity时为null
   */
  protected BaseActivity getBaseActivity() {
    return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
  }

  @Override
  public void onClick(View v) {
    // 默认方法
  }

  /**
   * 重新加载页面数据，子类覆盖
   */
  protected void refreshData() {
  }

  /**
   * 已附着到宿主页面时为true
   */
  public boolean isReady() {
    return isAdded() && getActivity() != null;
  }

  /**
   * 已保存登录信息时为true
   */
  public boolean isLoggedIn() {
    return LoginManager.hasLoginInfo();
  }

  @Override
  public void hideDialog() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideDialog();
    }
  }

  @Override
  public void hideDialogNow() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideDialogNow();
    }
  }

  @Override
  public void hideProgressDialog() {
    if (getBaseActivity() != null) {
      getBaseActivity().hideProgressDialog();
    }
  }

  @Override
  public void showDialogLoading(String message) {
    getBaseActivity().showDialogLoading(message);
  }

  /**
   * 显示默认文字的加载框
   */
  public void showProgressDialog() {
    showDialogLoading(getString(R.string.common_loading));
  }

  @Override
  public void showOneBtnDialog(String title, String content, View.OnClickListener listener) {
    getBaseActivity().showOneBtnDialog(title, content, listener);
  }

  /**
   * 显示一个带错误码的弹出框
   * 
   * @param finishSelf
   *            点击确定后是否关闭宿主页面
   */
  public void showError(int errorCode, String errorMsg, boolean finishSelf) {
    if (StringUtil.isEmpty(errorMsg))
      errorMsg = "发生错误";
    errorMsg += "(错误码:" + errorCode + ")";
    showOneBtnDialog(getString(R.string.error_title), errorMsg, new FragmentDismissDialogClickListener(this, finishSelf));
  }

  @Override
  public void showSimpleContentDialog(String title, String content, View.OnClickListener okClickListener,
      View.OnClickListener cancelClickListener) {
    getBaseActivity().showSimpleContentDialog(title, content, okClickListener, cancelClickListener);
  }

  @Override
  public void showSimpleContentDialog(String title, String content, String ok, String cancel,
      View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    getBaseActivity().showSimpleContentDialog(title, content, ok, cancel, okClickListener, cancelClickListener);
  }

  @Override
  public void showSimpleCustomContentDialog(String title, View customView, String ok, String cancel,
      View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
    getBaseActivity().showSimpleCustomContentDialog(title, customView, ok, cancel, okClickListener, cancelClickListener);
  }

  /**
   * 显示带文字和自定义内容的确认框，取消按钮关闭提示框
   */
  public void showCustomViewDialog(String title, String content, View view, View.OnClickListener okClickListener) {
    getBaseActivity().showSimpleContentDialog(title, content, view, "确定", "取消", okClickListener,
        new FragmentHideDialogClickListener(this));
  }

  /**
   * 显示底部弹出式菜单
   */
  public void showMenuDialog(List<DialogButton> list) {
    getBaseActivity().showBottomButtonPopupMenu(list);
  }

}
