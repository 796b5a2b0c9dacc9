/*
 * Sends user profile reads and updates: mid lookups, avatar and nickname changes, card and basic
 * info, and single-field account settings. Each method fills a parameter map and posts it through
 * postWithCallback or postWithObjectCallback, attaching a reply callback from this package.
 * ProfileBatchCallback shows that postWithCallback hands the raw body to its callback. Several
 * methods post to the same UpdateUser endpoint, and each sends only its own field.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.quararex.whq.android.util.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserApi extends BaseApiClient {

    static final String TAG = UserApi.class.getSimpleName();
    private Context context;

    public UserApi(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 批量查询用户资料
     *
     * @param phoneList
     * @param listener  UserStringResultListener 返回结果，结果为mid
     */
    public void batchQueryProfile(String phoneList, UserStringResultListener listener) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("PhoneList", phoneList);

        // phoneList is sent as given; only replies with code 0 reach the listener, carrying the
        // extracted mid.
        super.postWithCallback("http://keyservice.example/fk/yaoshi/batchqueryprofile", 937, params, new ProfileBatchCallback(this, listener));
    }

    /**
     * 根据userid获取mid
     *
     * @param userid
     * @param listener 返回结果
     */
    public void getMidByUserId(int userid, UserStringResultListener listener) {

        Map<String, Object> params = new HashMap<String, Object>();
        // userid goes into the map as an Integer, not as a string.
        params.put("userid", userid);

        super.postWithCallback("http://users.gameportal.example/handler/GetMidByUserId", 961, params, new MidCallback(this, listener));
    }

    /**
     * 获取默认的头像列表
     */
    public void getDefaultHeadPicList(PhotoListListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();

        super.postWithObjectCallback("http://users.gameportal.example/handler/GetDefaultHeadPicList", 961, params, new PhotoListCallback(this, listener));
    }

    /**
     * 更新用户头像
     */
    public void updatePhotoHead(File picFile, int type, Map params, UserStringResultListener listener) {
        // A null map is replaced with a new one; otherwise the caller's own map gets the keys
        // below.
        if (params == null)
            params = new HashMap();
        params.put("contenttype", "json");

        // filedata is added only when a file is given, so a call without one sends just
        // contenttype and type.
        if (picFile != null)
            params.put("filedata", picFile);

        // type is sent as text, so 3 becomes "3".
        params.put("type", "" + type);

        super.postWithCallback("http://users.gameportal.example/handler/UpdatePhotoHead", 961, params, new StringDataCallback(this, listener));

    }

    /**
     * 更新 用户 昵称
     */
    public void updateNickName(String nickname, UserStringResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        // An empty nickname is left out, so the request then carries no nickname at all.
        if (!StringUtil.isEmpty(nickname))
            params.put("nickname", nickname);
        super.postWithObjectCallback("http://users.gameportal.example/handler/UpdateNickName", 961, params, new NicknameCallback(this, listener));
    }

    /**
     * 根据mid查询用户简短信息
     */
    public void getUserCardInfo(String mid, AccountResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", mid);
        super.postWithCallback("http://ask.portal.example/handlerv2/GetUserCardInfoByMid", 961, params, new AccountSummaryCallback(this, listener));
    }

    /**
     * 获取用户基础信息
     */
    public void getBasicUserInfo(String mid, String phone, AccountResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", mid);
        params.put("phone", phone);
        // isshowreal is sent as false on every call.
        params.put("isshowreal", false);
        super.postWithCallback("http://users.gameportal.example/handler/GetBasicUserInfo", 961, params, new BasicUserInfoCallback(this, listener));
    }

    /**
     * 更新招号是否展示登录游戏
     * IsShowLoginGame
     */

    public void updateShowLoginGame(boolean showLoginGame, UserStringResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>(0);

        // Only IsShowLoginGame goes to UpdateUser in this request.
        params.put("IsShowLoginGame", showLoginGame);

        super.postWithCallback("http://users.gameportal.example/handler/UpdateUser", 961, params, new EmptyStringCallback(this, listener));
    }

    /**
     * 更新招号简单备注
     * remark
     */

    public void updateRemark(String Remark, UserStringResultListener listener) {

        Map<String, Object> params = new HashMap<String, Object>();
        // As in updateNickName, an empty remark is left out of the request.
        if (!StringUtil.isEmpty(Remark))
            params.put("remark", Remark);

        super.postWithObjectCallback("http://users.gameportal.example/handler/UpdateUser", 961, params, new EmptyDataCallback(this, listener));
    }

    /**
     * 根据mid获取全部用户信息
     */
    public void getAllUserCardInfo(String mid, AccountResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", mid);
        // This call uses the same endpoint as getUserCardInfo; it differs by sending isgetallinfo
        // true and by parsing the reply with AccountStatusCallback.
        params.put("isgetallinfo", true);
        super.postWithCallback("http://ask.portal.example/handlerv2/GetUserCardInfoByMid", 961, params, new AccountStatusCallback(this, listener));
    }

    /**
     * 更新隐私化开关 IsPublic
     */
    public void updatePublic(boolean isPublic, UserStringResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>(0);

        // isPublic true sends 0; false sends 1.
        params.put("IsPublic", isPublic ? 0 : 1);

        super.postWithCallback("http://ask.portal.example/handlerv2/UpdateUserBySndaApp", 961, params, new EmptyResultCallback(this, listener));
    }

    /**
     * 更新招号登录游戏列表
     * LoginGameList
     */
    public void updateLoginGameList(String loginGame, UserStringResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>();

        // loginGame is sent exactly as passed, without an emptiness check.
        params.put("LoginGameList", loginGame);

        super.postWithObjectCallback("http://users.gameportal.example/handler/UpdateUser", 961, params, new EmptyReplyCallback(this, listener));

    }

    /**
     * 更新招号是否展示会员级别
     * IsShowVipLevel
     */

    public void updateShowVipLevel(boolean showVipLevel, UserStringResultListener listener) {
        Map<String, Object> params = new HashMap<String, Object>(0);

        // Unlike updateRemark and updateLoginGameList, which post to the same endpoint through
        // postWithObjectCallback, this call uses postWithCallback.
        params.put("IsShowVipLevel", showVipLevel);

        super.postWithCallback("http://users.gameportal.example/handler/UpdateUser", 961, params, new EmptyNoticeCallback(this, listener));
    }


}
