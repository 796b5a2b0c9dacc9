package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.activity.mine.MineHomeFragment;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 个人名片：自己的名片（card_type 0，可更换头像）或他人的名片（card_type 1，可加入、移出黑名单），
 * 显示昵称、签名、认证、登录过的游戏和G问信息
 */
public class TXZPersonalInfoCardActivity extends BaseActivity {

    static final String TAG = TXZPersonalInfoCardActivity.class.getSimpleName();

    protected TextView recordEggText, rzNameText, infoIcon1, infoIcon2, infoIcon3, infoIcon4, gamesInfoText,
            gamesInfoTextNo, rzRemarkText, infoNoText1, infoNoText2, rightTopHintText, vipLevelText, nameText,
            remarkText;

    protected RelativeLayout button1Layout, button2Layout, loadingLayout, rzLayout, gamesInfoLayout;

    protected LinearLayout gaskNoLayout, buttonLayout, gaskLayout, infoNoLayout, infoIconsLayout, infoRecordLayout;

    protected ImageView rightButtonBox, avatarView, topInBlackView, inBlackView, topBgView;

    protected UserApi userApi;

    /** 0 自己的名片，1 他人的名片 */
    protected int cardType = 0;

    /** 他人的G问用户id */
    int userId = -1;

    protected String userPhoto = "";

    protected String userName = "";

    /** 从个人资料页打开 */
    protected boolean fromSetting = false;

    boolean isInBlacklist = false;

    /** 右上角菜单显示中 */
    boolean switchOn = false;

    private AQuery imageLoader;

    @Override
    protected void getParameters() {
        super.getParameters();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardType = extras.getInt("card_type", 0);
            userId = extras.getInt("userid", -1);
            userPhoto = extras.getString("userphoto");
            userName = extras.getString("username");
            fromSetting = extras.getBoolean("from_setting", false);
        }
    }

    final void initView() {
        imageLoader = new AQuery(this);
        initTitleOfActionBar("个人名片");
        ImageView backView = (ImageView) findViewById(R.id.iv_leftbtn_box);
        backView.setImageResource(R.drawable.txz_top_bar_back_item_bg);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new CardCloseListener(this));

        if (cardType == 0) {
            // 自己的名片
            userName = PrefUtils.getString2("txz_user_name", "", this);
            userPhoto = PrefUtils.getString2("txz_avatar_url", "", this);
            button1Layout.setVisibility(View.GONE);
            button2Layout.setVisibility(View.VISIBLE);
            button2Layout.setOnClickListener(this);
            nameText.setOnClickListener(new PersonalInfoClickListener(this));
            loadProfiles(PrefUtils.getString2("txz_user_mid", "", this));
        } else {
            button1Layout.setVisibility(View.VISIBLE);
            button2Layout.setVisibility(View.GONE);
            button1Layout.setOnClickListener(new CardBlacklistListener(this));
            rightButtonBox.setImageResource(R.drawable.bg_plugin_more_btn);
            rightButtonBox.setVisibility(View.VISIBLE);
            rightButtonBox.setOnClickListener(new CardToggleListener(this));
            if (chkNetworkValid()) {
                loadingLayout.setVisibility(View.VISIBLE);
                userApi.getMidByUserId(userId, new CardActionResultListener(this));
                queryBlacklist(userId);
            }
        }
        nameText.setText(StringUtil.isEmpty(userName) ? "" : userName);
        loadAvatar(userPhoto);
        updateBlacklistView();
    }

    private void loadAvatar(String url) {
        if (!StringUtil.isEmpty(url) && !"null".equals(url)) {
            imageLoader.id(avatarView).image(UrlUtils.rewrite(url), true, true, 110, 0, new AvatarImageLoadListener(this));
        } else {
            avatarView.setImageResource(R.drawable.txz_de_ava);
        }
    }

    /**
     * 按mid查询名片（G问信息）和基础资料（签名、登录过的游戏）
     */
    private void loadProfiles(String mid) {
        if (StringUtil.isEmpty(mid) || !chkNetworkValid()) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        userApi.getUserCardInfo(mid, new CardProfileResultListener(this));
        String phone = cardType == 0 ? PrefUtils.getString2("ak_main_phonenum", "", this) : "";
        userApi.getBasicUserInfo(mid, phone, new CardExtraResultListener(this));
    }

    /**
     * 由G问用户id查得mid
     */
    final void handleActionResult(int resultCode, String tips, String mid) {
        if (resultCode == 0 && !StringUtil.isEmpty(mid)) {
            loadProfiles(mid);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * G问名片信息：认证、提问数、回答数、采纳数、被采纳数、财富
     */
    final void handleProfileResult(int resultCode, String tips, UserProfile profile) {
        loadingLayout.setVisibility(View.GONE);
        if (resultCode != 0 || profile == null || profile.getUserId() == 0) {
            // 没有G问用户
            gaskLayout.setVisibility(View.GONE);
            gaskNoLayout.setVisibility(View.VISIBLE);
            return;
        }
        gaskNoLayout.setVisibility(View.GONE);
        gaskLayout.setVisibility(View.VISIBLE);
        if (profile.isGm() || !StringUtil.isEmpty(profile.getUserTitle())) {
            rzLayout.setVisibility(View.VISIBLE);
            rzNameText.setText(profile.getUserTitle());
            rzRemarkText.setText(profile.getExpertRemark());
        } else {
            rzLayout.setVisibility(View.GONE);
        }
        infoIcon1.setText("提问 " + profile.getCountAsk());
        infoIcon2.setText("回答 " + profile.getCountAnswer());
        infoIcon3.setText("采纳 " + profile.getCountAccept());
        infoIcon4.setText("被采纳 " + profile.getCountAccepted());
        recordEggText.setText(profile.getLevelName() + "  财富 " + profile.getMoney());
        boolean noRecord = profile.getCountAsk() == 0 && profile.getCountAnswer() == 0;
        infoNoLayout.setVisibility(noRecord ? View.VISIBLE : View.GONE);
        infoIconsLayout.setVisibility(noRecord ? View.GONE : View.VISIBLE);
        infoRecordLayout.setVisibility(noRecord ? View.GONE : View.VISIBLE);
    }

    /**
     * 基础资料：签名、背景和公开的登录过的游戏
     */
    final void handleExtraProfileResult(int resultCode, String tips, UserProfile profile) {
        if (resultCode != 0 || profile == null) {
            return;
        }
        remarkText.setText(StringUtil.isEmpty(profile.getRemark()) ? "" : profile.getRemark());
        if (!StringUtil.isEmpty(profile.getBackground())) {
            imageLoader.id(topBgView).image(UrlUtils.rewrite(profile.getBackground()));
        }
        JSONArray games = profile.getAllLoginGameList();
        List names = new ArrayList();
        if (profile.isShowLoginGame() && games != null) {
            for (int i = 0; i < games.length(); i++) {
                if (games.optJSONObject(i) != null) {
                    names.add(games.optJSONObject(i).optString("name"));
                }
            }
        }
        if (names.size() > 0) {
            gamesInfoText.setText(android.text.TextUtils.join("、", names));
            gamesInfoText.setVisibility(View.VISIBLE);
            gamesInfoTextNo.setVisibility(View.GONE);
        } else {
            gamesInfoText.setVisibility(View.GONE);
            gamesInfoTextNo.setVisibility(View.VISIBLE);
        }
    }

    private Map blacklistParams(int blackUserId) {
        Map params = new HashMap();
        params.put("BlackUserId", "" + blackUserId);
        return params;
    }

    private void queryBlacklist(int blackUserId) {
        new BaseApiClient(this).postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/QueryBlackList",
                940, blacklistParams(blackUserId), new BlacklistStatusCallback(this));
    }

    final void addToBlacklist(int blackUserId) {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait));
            new BaseApiClient(this).postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/AddBlackList",
                    940, blacklistParams(blackUserId), new AddBlacklistCallback(this));
        }
    }

    final void removeFromBlacklist(int blackUserId) {
        if (chkNetworkValid()) {
            showDialogLoading(getString(R.string.ak_wait));
            new BaseApiClient(this).postWithObjectCallback("https://keyservice.example/fk/yaoshi/msgcenter/DeleteBlackList",
                    940, blacklistParams(blackUserId), new RemoveBlacklistCallback(this));
        }
    }

    final void updateBlacklistView() {
        if (cardType == 0) {
            inBlackView.setVisibility(View.GONE);
            return;
        }
        inBlackView.setVisibility(isInBlacklist ? View.VISIBLE : View.GONE);
        rightTopHintText.setText(isInBlacklist ? "已加入黑名单" : "");
        button1Layout.setVisibility(isInBlacklist ? View.GONE : View.VISIBLE);
    }

    /**
     * 右上角菜单：加入或移出黑名单
     */
    final void turnOn() {
        List<DialogButton> buttons = new ArrayList<DialogButton>(0);
        DialogButton button = new DialogButton();
        button.setType(1);
        if (isInBlacklist) {
            button.setText("移出黑名单");
            button.setListener(new RemoveBlacklistClickListener(this));
        } else {
            button.setText("加入黑名单");
            button.setListener(new CardBlacklistListener(this));
        }
        buttons.add(button);
        showBottomButtonPopupMenu(buttons);
        switchOn = true;
    }

    final void turnOff() {
        hideBottomButtonPopupMenu();
        switchOn = false;
    }

    /**
     * 菜单项或取消关闭菜单后，右上角按钮下一次点击重新打开菜单
     */
    @Override
    public void hideBottomButtonPopupMenu() {
        super.hideBottomButtonPopupMenu();
        switchOn = false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.user_card_btn_2) {
            showAvatarMenu();
        }
    }

    /**
     * 更换头像菜单：拍照、相册选择
     */
    private void showAvatarMenu() {
        List<DialogButton> buttons = new ArrayList<DialogButton>(0);
        DialogButton btnCamera = new DialogButton();
        btnCamera.setType(1);
        btnCamera.setText("拍照");
        btnCamera.setListener(new CameraAvatarClickListener(this));
        buttons.add(btnCamera);
        DialogButton btnGallery = new DialogButton();
        btnGallery.setType(1);
        btnGallery.setText("相册选择");
        btnGallery.setListener(new GalleryAvatarClickListener(this));
        buttons.add(btnGallery);
        showBottomButtonPopupMenu(buttons);
    }

    /**
     * 自己的名片：从个人资料页打开时回到该页，否则打开个人资料页
     */
    final void onPersonalInfoClick() {
        if (fromSetting) {
            finish();
        } else {
            startActivity(new Intent(this, TXZPersonalInfoEditActivity_.class));
        }
    }

    /**
     * 拍照，照片写入 faceImage.jpg
     */
    final void startCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (CommonUtils.isExternalStorageMounted()) {
            intent.putExtra("output",
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/faceImage.jpg")));
        }
        startActivityForResult(intent, 0);
    }

    final void pickImage() {
        Intent intent = new Intent();
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(intent, 1);
    }

    /**
     * 缩小图片后上传为头像，type 为头像来源（AkApplication 的状态）
     */
    public void onPhotoUri(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = MineHomeFragment.calculateInSampleSize(options, -1, 128 * 128);
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            Log.e(TAG, "decode photo[" + uri + "] exception: ", e);
        }
        File file = MineHomeFragment.saveAvatarFile(bitmap);
        if (file == null) {
            CommonUtils.showToast(this, "读取照片失败!");
            return;
        }
        showDialogLoading("上传中...");
        userApi.updatePhotoHead(file, AkApplication.INSTANCE.getState(), null, new CardUpdateResultListener(this));
    }

    final void handleUpdateResult(int resultCode, String tips, String avatarUrl) {
        hideProgressDialog();
        if (resultCode != 0) {
            CommonUtils.showToast(this, "上传头像失败!");
            return;
        }
        if (!StringUtil.isEmpty(avatarUrl)) {
            PrefUtils.putString("txz_avatar_url", avatarUrl, this);
            loadAvatar(avatarUrl);
        }
        PrefUtils.putBoolean("txz_updated_flag", true, this);
        CommonUtils.showToast(this, "上传头像成功!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            new SaveFaceImageThread(this, new CardImageHandler(this)).start();
        } else if (requestCode == 1 && data != null) {
            onPhotoUri(data.getData());
        }
    }
}
