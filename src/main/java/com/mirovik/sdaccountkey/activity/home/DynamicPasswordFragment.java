/*
 * Shows a six-character dynamic password as letter images beside a countdown wheel for the current
 * 30-second period. When the page becomes visible, the static DynamicPwdKeyController is created
 * if needed. A seed is then requested over the network when none exists; otherwise refreshPassword
 * draws at once. refreshPassword reads the tenths left from getSecondsRemaining, regenerates the
 * password when a new period has begun, redraws the wheel and makes sure a 100 ms repeating Timer
 * with PollTimerTask is running. onPause and hiding stop that timer, and onResume starts it again.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.loginhelp.LoginHelpModel;
import com.mirovik.sdaccountkey.b.g.account.DynamicKeyRequest;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.help.HelpLoader;
import com.mirovik.sdaccountkey.keymanage.dynamickey.AkDkPwdSwapData;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.view.progressWheel.ProgressWheel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class DynamicPasswordFragment extends BaseFragment {

    private final String quote = "\"";

    /**
     * 动态密码位数
     */
    private final int pwdLength = 6;

    protected ProgressWheel progressWheel;

    protected TextView tipText;

    protected TextView titleText;

    protected LinearLayout peopleLayout;

    protected ImageView handImage;

    protected MessageApi messageApi;

    /**
     * Static, so one controller serves every instance and outlives the fragment; it is set by
     * setDynamicKeyManager or built lazily in initKeyManager.
     */
    public static DynamicPwdKeyController dynamicKeyManager = null;

    HelpLoader helpLoader;

    protected LoginHelpModel accountInfo;

    /**
     * refreshTimer and refreshTask are created together in startRefreshTimer and cancelled and
     * nulled together in stopRefreshTimer; a null refreshTimer is what allows a new one to be
     * created.
     */
    private Timer refreshTimer = null;

    private PollTimerTask refreshTask = null;

    /**
     * Whole seconds (tenths / 10) at the last refresh; a larger value on the next refresh means
     * the countdown wrapped into a new period.
     */
    private int lastSeconds = 0;

    /**
     * Stays false until the sixth image has been set.
     */
    private boolean lastDigitShown = false;

    Handler refreshHandler = new DynamicPasswordHandler(this);

    /**
     * Maps letters to drawable ids, keyed by Character; a password character without an entry
     * leaves its image as it was.
     */
    private static final Map charImageMap = new HashMap(0);

    /**
     * Static, so the full intro plays once across instances until onDestroy resets it.
     */
    private static boolean animationPlayed = false;

    protected ImageView digit1Image;

    protected ImageView digit2Image;

    protected ImageView digit3Image;

    protected ImageView digit4Image;

    protected ImageView digit5Image;

    protected ImageView digit6Image;

    public static void setDynamicKeyManager(DynamicPwdKeyController dynamicKeyManager) {
        DynamicPasswordFragment.dynamicKeyManager = dynamicKeyManager;
    }

    static {
        charImageMap.put(Character.valueOf('A'), Integer.valueOf(R.drawable.v6_dm_a));
        charImageMap.put(Character.valueOf('B'), Integer.valueOf(R.drawable.v6_dm_b));
        charImageMap.put(Character.valueOf('C'), Integer.valueOf(R.drawable.v6_dm_c));
        charImageMap.put(Character.valueOf('D'), Integer.valueOf(R.drawable.v6_dm_d));
        charImageMap.put(Character.valueOf('E'), Integer.valueOf(R.drawable.v6_dm_e));
        charImageMap.put(Character.valueOf('F'), Integer.valueOf(R.drawable.v6_dm_f));
        charImageMap.put(Character.valueOf('G'), Integer.valueOf(R.drawable.v6_dm_g));
        charImageMap.put(Character.valueOf('H'), Integer.valueOf(R.drawable.v6_dm_h));
        charImageMap.put(Character.valueOf('J'), Integer.valueOf(R.drawable.v6_dm_j));
        charImageMap.put(Character.valueOf('K'), Integer.valueOf(R.drawable.v6_dm_k));
        charImageMap.put(Character.valueOf('L'), Integer.valueOf(R.drawable.v6_dm_l));
        charImageMap.put(Character.valueOf('M'), Integer.valueOf(R.drawable.v6_dm_m));
        charImageMap.put(Character.valueOf('N'), Integer.valueOf(R.drawable.v6_dm_n));
        charImageMap.put(Character.valueOf('P'), Integer.valueOf(R.drawable.v6_dm_p));
        charImageMap.put(Character.valueOf('Q'), Integer.valueOf(R.drawable.v6_dm_q));
        charImageMap.put(Character.valueOf('R'), Integer.valueOf(R.drawable.v6_dm_r));
        charImageMap.put(Character.valueOf('S'), Integer.valueOf(R.drawable.v6_dm_s));
        charImageMap.put(Character.valueOf('T'), Integer.valueOf(R.drawable.v6_dm_t));
        charImageMap.put(Character.valueOf('U'), Integer.valueOf(R.drawable.v6_dm_u));
        charImageMap.put(Character.valueOf('V'), Integer.valueOf(R.drawable.v6_dm_v));
        charImageMap.put(Character.valueOf('W'), Integer.valueOf(R.drawable.v6_dm_w));
        charImageMap.put(Character.valueOf('X'), Integer.valueOf(R.drawable.v6_dm_x));
        charImageMap.put(Character.valueOf('Y'), Integer.valueOf(R.drawable.v6_dm_y));
        charImageMap.put(Character.valueOf('Z'), Integer.valueOf(R.drawable.v6_dm_z));
    }

    // Lets the helper classes of this package refresh the shown password.
    static void access$3900(DynamicPasswordFragment fragment, boolean initDynKey) {
        fragment.refreshPassword(initDynKey);
    }

    void refreshPassword(boolean initDynKey) {
        // millisRemaining holds the tenths of a second left, from 300 down to 1.
        int millisRemaining = getSecondsRemaining();
        if (initDynKey) {
            initDynKey = true;
        } else if (millisRemaining / 10 > lastSeconds) {
            initDynKey = true;
        } else {
            initDynKey = false;
        }

        // While lastDigitShown is false, every refresh also regenerates.
        if (initDynKey || !lastDigitShown) {
            AkDkPwdSwapData pwdData;
            int i;
            char pwdChar;
            Integer drawResourceId;
            pwdData = dynamicKeyManager.generatePassword();
            // No data, or fewer than four characters, returns before lastSeconds, the wheel or the
            // timer are touched.
            if (pwdData == null || pwdData.pwdlen < 4) {
                return;
            }
            // Position i picks the image view; positions past the sixth fall to default and are
            // not drawn.
            for (i = 0; i < pwdData.pwdlen; i++) {
                pwdChar = (char) pwdData.danamicpwd[i];
                drawResourceId = (Integer) charImageMap.get(Character.valueOf(pwdChar));
                if (drawResourceId != null) {
                    switch (i) {
                        case 0:
                            if (digit1Image != null) {
                                digit1Image.setImageResource(drawResourceId);
                            }
                            break;
                        case 1:
                            if (digit2Image != null) {
                                digit2Image.setImageResource(drawResourceId);
                            }
                            break;
                        case 2:
                            if (digit3Image != null) {
                                digit3Image.setImageResource(drawResourceId);
                            }
                            break;
                        case 3:
                            if (digit4Image != null) {
                                digit4Image.setImageResource(drawResourceId);
                            }
                            break;
                        case 4:
                            if (digit5Image != null) {
                                digit5Image.setImageResource(drawResourceId);
                            }
                            break;
                        case 5:
                            if (digit6Image != null) {
                                digit6Image.setImageResource(drawResourceId.intValue());
                                // Set only here, so lastDigitShown needs both a sixth character
                                // with a mapped image and a bound sixth view.
                                lastDigitShown = true;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // The REQUEST_PWD broadcast is sent only after a regeneration, and only while attached
            // to an activity.
            if (getActivity() != null) {
                Intent dynPwdIntent = new Intent("com.mirovik.akaccountkey.widget.REQUEST_PWD");
                getActivity().sendBroadcast(dynPwdIntent);
            }
        }

        // Stored after the regeneration check, so the next refresh compares against this one.
        lastSeconds = millisRemaining / 10;

        if (progressWheel != null) {
            progressWheel.setText((millisRemaining / 10) + "\"");
            // E.g. 177 tenths shows 17" and a progress of 177 * 360 / 300 = 212 degrees; a full
            // 300 tenths gives 360.
            progressWheel.setProgress((millisRemaining * 360) / 300);
        }
        // Does nothing while a timer exists, so each refresh keeps polling alive without stacking
        // timers.
        startRefreshTimer();
    }

    public static DynamicPwdKeyController getDynamicKeyManager() {
        return dynamicKeyManager;
    }

    private void loadPasswordData() {
        // Without an active network, a fixed tip is shown instead of loading help data through
        // DynamicPasswordCallback.
        if (CommonUtils.getActiveNetworkType() == null) {
            tipText.setText("怎么使用动态密码？\r\n戳我！！");
        } else {
            helpLoader.loadHelpData(new DynamicPasswordCallback(this));
        }
    }

    private void initKeyManager() {
        // Needs an attached activity to build the controller; init runs only when the controller
        // is first created here.
        if (dynamicKeyManager == null && getActivity() != null) {
            dynamicKeyManager = new DynamicPwdKeyController(getActivity());
            dynamicKeyManager.init();
        }
    }

    private void playIntroAnimation() {
        Animation peopleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_people_left_in);
        Animation dialogAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tv_dialog_show);
        Animation tvShowAnimation = dialogAnim;
        Animation handAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_hand_left);
        // Later showings make the people layout and tip visible at once and run only the hand
        // animation.
        if (animationPlayed) {
            peopleLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            handImage.startAnimation(handAnim);
        } else {
            animationPlayed = true;
            if (peopleLayout != null) {
                peopleLayout.startAnimation(peopleAnim);
            }
            // FadeSwapAnimationListener is given this fragment along with the dialog and hand
            // animations.
            peopleAnim
                    .setAnimationListener(new FadeSwapAnimationListener(this, tvShowAnimation, handAnim));
        }
    }

    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTask = new PollTimerTask(this);
            // First run after 100 ms, then every 100 ms.
            refreshTimer.schedule(refreshTask, 100L, 100L);
        }
    }

    // Tenths of a second left in the current 30-second password period.
    private int getSecondsRemaining() {
        Calendar previousDistCalendar = Calendar.getInstance();
        previousDistCalendar.setTimeInMillis(CommonUtils.getTimeSinceLastDistance());
        int seconds = previousDistCalendar.get(Calendar.SECOND);
        int millis = previousDistCalendar.get(Calendar.MILLISECOND);
        // Only the seconds and milliseconds fields are used, so periods start at :00 and :30 of
        // each minute. E.g. 12 s 345 ms gives 12345 % 30000 / 100 = 123, so 300 - 123 = 177; 0 ms
        // gives 300 and 29.999 s gives 1.
        return 300 - ((millis + seconds * 1000) % 30000 / 100);
    }

    protected void initView() {
        loadPasswordData();
        initKeyManager();
        progressWheel.setClockwiseDraw(false);
        progressWheel.setBeginDegree(-90);
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    protected void openHelpPage() {
        AkApplication.getAccountStore().sendEvent("登录",
                "进入“动态密码”帮助");

        // With no help content the tap does nothing.
        if (accountInfo.getContent() != null) {
            Intent intent = new Intent(getActivity(), CommonHtmlContainerActivity_.class);

            // CommonHtmlContainerActivity_ reads accountType with getInt; the help data holds it as text.
            String accountType = accountInfo.getContent().getAccountType();
            // An empty accountType becomes 0; other text goes through Integer.parseInt, which
            // throws NumberFormatException if it is not a number.
            intent.putExtra("accountType", StringUtil.isEmpty(accountType) ? 0 : Integer.parseInt(accountType));
            intent.putExtra("plugin_url", accountInfo.getContent().getUrl());
            if (StringUtil.isNotEmpty(accountInfo.getContent().getTitle())) {
                intent.putExtra("plugin_name", accountInfo.getContent().getTitle());
            } else {
                intent.putExtra("plugin_name", "动态密码帮助");
            }
            startActivity(intent);
        }
    }

    protected void refreshDynamicPwd() {
        AkApplication.getAccountStore().sendEvent("登录", "刷新动态密码");
        showDialogLoading(getResources().getString(R.string.ak_wait));
        // dynamicKeyManager must be non-null here, which setUserVisibleHint checks before calling.
        DynamicKeyRequest dkRequest = new DynamicKeyRequest(dynamicKeyManager.state, getActivity());
        dkRequest.requestSeed(new DynamicPasswordInitCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the static flag lets the next instance play the full intro.
        animationPlayed = false;
    }

    @Override
    public void onPause() {
        stopRefreshTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefreshTimer();
    }

    /**
     * This can be called before the activity is attached (the pager opened on this page). Then
     * nothing below runs, and initView repeats the call once the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            AkApplication.getAccountStore().sendEvent("登录", "点击“动态密码”页签");
            initKeyManager();

            if (dynamicKeyManager != null) {
                // Without a seed, the password is fetched over the network first. Otherwise it is
                // drawn now, regenerating only if the period changed or no full draw has happened.
                if (!dynamicKeyManager.hasSeed()) {
                    refreshDynamicPwd();
                } else {
                    refreshPassword(false);
                }
                // The stored prefix preference, false by default, picks the title.
                if (PrefUtils.getBoolean2("ak_dk_prefix_enable_pref", false, getActivity())) {
                    if (titleText != null) {
                        titleText.setText("前缀＋动态密码");
                    }
                } else {
                    if (titleText != null) {
                        titleText.setText("动态密码");
                    }
                }
                playIntroAnimation();
            }
        } else {
            // Runs when hidden, and also when visible but not attached, stopping the poll timer.
            stopRefreshTimer();
        }
    }
}
