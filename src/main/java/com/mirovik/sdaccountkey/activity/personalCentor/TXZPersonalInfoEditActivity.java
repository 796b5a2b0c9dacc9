/*
 * Shows the user's profile for editing: avatar, nickname, signature, and three visibility rows for
 * VIP level, Gask info and logged-in games. Each onResume redraws avatar, name and signature from
 * preferences, and when a user id is stored it asks UserApi for basic user info and card info.
 * onUserInfoResult and onGaskResult set the status text of the games, VIP and Gask rows and write
 * the matching flags to preferences, where the VIP and Gask permission pages read them. Row clicks
 * open editor or permission pages, and the avatar menu offers camera, gallery or default-portrait
 * choices whose results return in onActivityResult.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.ImageUtils;
import com.quararex.whq.android.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 通行证个人中心的编辑页面
 */
public class TXZPersonalInfoEditActivity extends BaseActivity {

    private static final String TAG = TXZPersonalInfoEditActivity.class.getSimpleName();

    protected ImageView shadeImage;

    /**
     * Rows of the page. Each holds a child TextView info_name for the label, set in initViews, and
     * info_desc for the status text, set when data arrives; TXZPersonalInfoEditActivity_ assigns
     * them.
     */
    protected RelativeLayout nameLayout, descLayout, photoLayout, gaskLayout, vipLayout, gamesLayout;

    protected ImageView rightButtonBox;

    protected ImageView avatarImage;

    protected TextView titleView;

    /**
     * Created in onViewsReady, which runs during onCreate through setContentView, so it exists
     * before onResume calls loadUserInfo.
     */
    private UserApi userService = null;

    /**
     * Bound to this activity in onViewsReady; loadAvatar targets avatarImage through it.
     */
    private AQuery imageLoader;

    /**
     * "-1" means no stored user id, and loadUserInfo then skips both server requests.
     */
    private String userId = "-1";

    /**
     * Last non-null all-games list from onUserInfoResult. It starts empty, so openGamePermission
     * sends "[]" if no result has arrived.
     */
    private JSONArray gameList = new JSONArray();

    /**
     * Raw login-game string from the last successful profile result, forwarded unchanged to the
     * game permission page; it is empty until then.
     */
    private String gameSign = "";

    private Context context = null;

    /**
     * 用户账号基本信息结果回调接口
     */
    final void onUserInfoResult(int result, String desc, UserProfile userInfo) {
        // Only result 0 touches the rows and preferences; any other code just shows a toast.
        // Exceptions, such as a null userInfo with result 0, are printed and swallowed, leaving
        // the rows with their previous text.
        try {
            if (result == 0) {
                boolean vipPublic = userInfo.isShowVipLevel(); //获取信息是否公开
                // A null list keeps the previously cached gameList, so the field never becomes
                // null.
                if (userInfo.getAllLoginGameList() != null) {
                    gameList = userInfo.getAllLoginGameList(); //缓存游戏列表
                }
                gameSign = userInfo.getLoginGameList();
                // Each flag sets the row text to 展示 or 不展示 and stores the same boolean. The VIP
                // key is the one TXZPersonalVipPermissionActivity reads to position its switch.
                if(userInfo.isShowLoginGame()) {
                    ((TextView) gamesLayout.findViewById(R.id.info_desc)).setText("展示");
                    ((TextView) gamesLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_isshowlogingame", true, this);
                }else{
                    ((TextView) gamesLayout.findViewById(R.id.info_desc)).setText("不展示");
                    ((TextView) gamesLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_isshowlogingame", false, this);
                }
                if(vipPublic){
                    ((TextView) vipLayout.findViewById(R.id.info_desc)).setText("展示");
                    ((TextView) vipLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_isshowviplevel", true, this); //记录到偏好设置

                }else{
                    ((TextView) vipLayout.findViewById(R.id.info_desc)).setText("不展示");
                    ((TextView) vipLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_isshowviplevel", false, this); //记录到偏好设置

                }
                return;
            } else {
                // With an empty desc a generic failure message is shown instead.
                if (StringUtil.isEmpty(desc)) {
                    CommonUtils.showToast(this, "获取用户信息失败!");
                } else {
                    CommonUtils.showToast(this, desc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 处理裁剪返回图片
     */
    private void handleCropResult(Intent intent) {
        // Reads the cropped bitmap from the "data" extra and only shows it in avatarImage. Without
        // extras the avatar is left as it was.
        Bundle extras = intent.getExtras();
        if (null != extras) {
            Bitmap bitmap = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            avatarImage.setImageDrawable(drawable);
        }

    }



    /**
     * Maps the card info's public flag onto the Gask row: getIsPublic() 0 shows 开启 and stores
     * true, and any other value, e.g. 1, shows 关闭 and stores false. A failed result also shows 关闭
     * and stores false, so GaskPermissionClickListener, which treats an unset flag as true, then
     * reads false.
     */
    final void onGaskResult(int result, String desc, UserProfile userInfo){
        try{
            if (result == 0) {
                int gaskStatus = userInfo.getIsPublic();
                if (gaskStatus==0){
                    ((TextView) gaskLayout.findViewById(R.id.info_desc)).setText("开启");
                    ((TextView) gaskLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_gask_ispublic", true, this);
                }else{
                    ((TextView) gaskLayout.findViewById(R.id.info_desc)).setText("关闭");
                    ((TextView) gaskLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                    PrefUtils.putBoolean("txz_user_gask_ispublic", false, this);
                }
                return;
            } else {
                if (StringUtil.isEmpty(desc)) {
                }
                ((TextView) gaskLayout.findViewById(R.id.info_desc)).setText("关闭");
                ((TextView) gaskLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);
                PrefUtils.putBoolean("txz_user_gask_ispublic", false, this);
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs once from onViewsReady, after the views are injected. It labels every row and registers
     * this activity as their click listener, so onClick dispatches on the row's view id.
     */
    private void initViews() {
        initBackOfActionBar(); //初始化Action Bar
        setupRightButton(); //设置右上角卡包按钮
        titleView.setText("个人资料"); // 标题

        ((TextView) photoLayout.findViewById(R.id.info_name)).setText("头像"); //头像
        photoLayout.setOnClickListener(this);
        avatarImage.setVisibility(View.VISIBLE); // 默认展示

        ((TextView) nameLayout.findViewById(R.id.info_name)).setText("昵称"); //昵称
        nameLayout.setOnClickListener(this);

        ((TextView) descLayout.findViewById(R.id.info_name)).setText("个人签名"); //个人签名
        descLayout.setOnClickListener(this);

        ((TextView) gamesLayout.findViewById(R.id.info_name)).setText("登录过的游戏"); //登过的游戏
        gamesLayout.setOnClickListener(this);

        ((TextView) gaskLayout.findViewById(R.id.info_name)).setText("G问信息公开"); //G问信息公开
        gaskLayout.setOnClickListener(this);

        ((TextView) vipLayout.findViewById(R.id.info_name)).setText("VIP等级公开"); //VIP等级公开
        vipLayout.setOnClickListener(this);
    }

    /**
     * 用户头像
     */
    private void loadAvatar() {
        // An empty URL or the literal text "null" counts as no avatar, so the bundled txz_de_ava
        // image is rounded with 110 and shown. Otherwise AQuery loads the rewritten URL with
        // memory and file caching, 110 as the target width and no fallback image (0).
        String avatarUrl = PrefUtils.getString2("txz_avatar_url", "", this);
        Log.d(TAG, "avatarUrl[" + avatarUrl + "]");
        if (StringUtil.isEmpty(avatarUrl) || "null".equals(avatarUrl)) {
            Bitmap bm = ImageUtils.drawableToBitmap(this.getResources().getDrawable(R.drawable.txz_de_ava));
            bm = ImageUtils.toRoundBitmap(bm, 110.0F);
            avatarImage.setImageBitmap(bm);
        } else {
            int borderwidth=110;
            AQuery aQuery = imageLoader.id(avatarImage);
            aQuery.image(UrlUtils.rewrite(avatarUrl), true, true, borderwidth, 0, new EditAvatarImageLoadListener(this));
        }
    }

    /**
     * 用户编辑页面信息
     */
    private void loadUserInfo() {
        // The name is cut to 6 characters plus "...", e.g. "abcdefghij" shows as "abcdef...". An
        // empty name or "null" shows 未设置.
        String name = PrefUtils.getString2("txz_user_name", "", this);
        Log.d(TAG, "user name[" + name + "]");
        String remark = PrefUtils.getString2("txz_user_remark", "", this);
        Log.d(TAG, "user remark[" + remark + "]");
        String summary = "未设置";
        if (!StringUtil.isEmpty(name) && !"null".equals(name)) {
            if (name.length() > 6) {
                name = name.substring(0, 6) + "...";
            }
            summary = name;
        } else {
            summary = "未设置";
        }

        //昵称
        ((TextView) nameLayout.findViewById(R.id.info_desc)).setText(summary);
        ((TextView) nameLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);

        //个人签名
        if (!StringUtil.isEmpty(remark) && !"null".equals(remark)) {
            // The signature keeps 16 characters before "...", so a 20-character text loses its
            // last 4. An empty signature or "null" shows 未填写.
            if (remark.length() > 16) {
                remark = remark.substring(0, 16) + "...";
            }
        } else {
            remark = "未填写";
        }
        ((TextView) descLayout.findViewById(R.id.info_desc)).setText(remark);
        ((TextView) descLayout.findViewById(R.id.info_desc)).setVisibility(View.VISIBLE);

        // 获取登录游戏列表
        userId = PrefUtils.getString2("txz_user_mid", "-1", null);

        if (!userId.equals("-1")){
            // The stored ak_main_phonenum value is passed as the second argument of
            // getBasicUserInfo.
            String type = PrefUtils.getString2("ak_main_phonenum","",this);
            userService.getBasicUserInfo(userId, type, new EditProfileResultListener(this)); //设置VIP开关状态
            userService.getAllUserCardInfo(userId, new EditResultListener(this)); //设置Gask开启状态
        }

    }

    @Override
    protected void onResume() {
        // Runs after onCreate's injection, so the views and userService used by both loads exist.
        // Reloading here shows values saved to preferences while the user was on other pages.
        Log.d(TAG, "onResume start ...");
        super.onResume();
        loadAvatar();
        loadUserInfo();
    }

    /**
     * 设置头像菜单
     */
    private void showAvatarMenu() {
        // Logs a 个人中心/修改头像 event, then builds three type 1 buttons in order: camera, gallery,
        // default portrait. Each button's listener receives this activity.
        AkApplication.getAccountStore().sendEvent("个人中心", "修改头像");
        List<DialogButton> buttons = new ArrayList<DialogButton>(0);
        //拍照
        DialogButton btnCamera = new DialogButton();
        btnCamera.setType(1);
        btnCamera.setText("拍照");
        btnCamera.setListener(new EditAvatarCameraClickListener(this));
        buttons.add(btnCamera);
        // 相册选择
        DialogButton btnGallery = new DialogButton();
        btnGallery.setType(1);
        btnGallery.setText("相册选择");
        btnGallery.setListener(new EditAvatarGalleryClickListener(this));
        buttons.add(btnGallery);
        // 系统头像
        DialogButton btnDefault = new DialogButton();
        btnDefault.setType(1);
        btnDefault.setText("选择系统头像");
        btnDefault.setListener(new EditAvatarDefaultClickListener(this));
        buttons.add(btnDefault);

        showBottomButtonPopupMenu(buttons);
    }

    /**
     * 拍照，有存储卡时照片写入 faceImage.jpg
     */
    final void takePhoto() {
        // "output" is MediaStore's output-file extra. With mounted storage the camera writes
        // faceImage.jpg in the storage root; otherwise no file is named. Request code 0 is the
        // camera case in onActivityResult.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (CommonUtils.isExternalStorageMounted()) {
            intent.putExtra("output",
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/faceImage.jpg")));
        }
        startActivityForResult(intent, 0);
    }

    /**
     * 从相册选择图片
     */
    final void pickFromGallery() {
        Intent intent = new Intent();
        // Picks any image type from external media; request code 1 is the gallery case in
        // onActivityResult.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(intent, 1);
    }

    /**
     * 跳转至系统头像选择页
     */
    final void chooseDefaultPortrait() {
        // Started without a request code, so its outcome does not come back through
        // onActivityResult.
        TXZChooseDefaultPortraitActivity_.intentBuilder(this).start();
    }

    /**
     * 跳转至个人名片页
     */
    final void openPersonalCard() {
        // Opens the card page with card_type 0 and from_setting true.
        Intent intent = new Intent(this, TXZPersonalInfoCardActivity_.class);
        intent.putExtra("card_type", 0);
        intent.putExtra("from_setting", true);
        startActivity(intent);
    }

    /**
     * Called by TXZPersonalInfoEditActivity_ once all views are assigned. userService and
     * imageLoader must exist before onResume uses them, and initViews needs the injected rows.
     */
    protected void onViewsReady() {
        userService = new UserApi(this);
        imageLoader = new AQuery(this);
        initViews();
        context = this;
    }

    public void onPhotoUri(Uri uri) {
    }

    public void setupRightButton(){
        // Skipped when the layout has no right button view; the click listener receives this
        // activity.
        if (this.rightButtonBox != null) {
            rightButtonBox.setImageResource(R.drawable.txz_top_bar_card_item_bg); //卡包入口
            rightButtonBox.setVisibility(View.VISIBLE);
            rightButtonBox.setOnClickListener(new EditAvatarMenuClickListener(this));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode[" + requestCode + "] resultCode[" + resultCode + "]");

        // Only RESULT_OK is handled; a cancelled or failed result does nothing and never reaches
        // super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: // 拍照
                    Log.d(TAG, "CAMERA_REQUEST_CODE , hasSDcard = " + CommonUtils.isExternalStorageMounted());
                    // The camera result is finished by an ExternalPhotoThread that reports to a
                    // PhotoResultHandler bound to this activity.
                    PhotoResultHandler myHandler = new PhotoResultHandler(this);
                    new ExternalPhotoThread(this, myHandler).start();
                    break;
                case 1: // 相册选择
                    // A null intent returns at once, so super.onActivityResult is not called for
                    // it.
                    if (data != null) {
                        onPhotoUri(data.getData());
                    }
                    else return;
                    break;
                case 2: // 裁剪结果
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
                default:
                    break;
            }
            // Reached for every RESULT_OK result unless the gallery case returned early.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "onClick start ...");
        // The base class handles its own views first; the switch then maps each row id to its page
        // or menu.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.personal_info_photo_layout: //修改头像
                Log.d(TAG, "onClick doAvatar");
                showAvatarMenu();
                break;
            case R.id.personal_info_name_layout: //修改昵称
                openNameEditor();
                break;
            case R.id.personal_info_desc_layout: //修改个人签名
                openRemarkEditor();
                break;
            case R.id.personal_info_vip_layout:
                openVipPermission();
                break;
            case R.id.personal_info_gask_layout:
                openGaskPermission();
                break;
            case R.id.personal_info_games_layout:
                openGamePermission();
                break;
            default:
                break;
        }
    }

    public void openNameEditor() {
        TXZModifyNameActivity_.intentBuilder(this).start();
    }

    public void openRemarkEditor() {
        TXZModifyRemarkActivity_.intentBuilder(this).start();
    }

    /**
     * G问权限开启
     */
    public void openGaskPermission() {
        // 跳转至G问权限开启页
        TXZPersonalGaskPermissionActivity_.intentBuilder(this).start();
    }

    /**
     * VIP等级权限开启
     */
    public void openVipPermission() {
        // 跳转至VIP等级权限开启页
        TXZPersonalVipPermissionActivity_.newIntentBuilder(this).start();
    }

    /**
     * 登录过的游戏权限开启
     */
    public void openGamePermission() {
        // 跳转至登录过的游戏设置页
        TXZPersonalGamePermissionActivity_.intentBuilder(this).setAllLoginGameList(gameList.toString())
                   .setLoginGameList(gameSign).start();
    }



}
