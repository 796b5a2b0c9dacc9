/*
 * Produces dynamic passwords by passing a seed, a type code and a time value to AkDkpwdNative. The
 * controller keeps its working values in a shared DynamicPwdState. init creates the native helper
 * and loads the seed, enabled flag, time difference and type from preferences. hasSeed can fill
 * the seed by Base64-decoding the stored value, while generatePassword uses the seed's bytes and
 * reloads settings when no seed is held. init must run before generatePassword, since pwdNative
 * stays null until then.
 */
package com.mirovik.sdaccountkey.keymanage.dynamickey;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.codec.Base64;

/**
 * 
 * 动态密码管理模块
 * 
 */
public class DynamicPwdKeyController {
	private final String TAG = "AkDynamicPwdKeyCtller";
	private Context context;
	private AkDkpwdNative pwdNative = null;
	public DynamicPwdState state;

	public DynamicPwdKeyController(Context con) {
		context = con;
		state = new DynamicPwdState();
	}

	public void init() {
		pwdNative = new AkDkpwdNative();
		state.seed = PrefUtils.getString2("ak_dk_seed_index", null, context);
		Log.d(TAG, "init seed data from prefrence");
		state.enabled = PrefUtils.getBoolean2("ak_dynamic_key_open_pref", false, context);
		state.timeSeconds = CommonUtils.getTimeSinceLastDistance();
		// With no stored preference, the type defaults to 102 here.
		state.pwdType = PrefUtils.getInt2("ak_dk_type_index", 102, context);
	}

	/**
	 * 生成动态口令
	 * 
	 * @return 返回生成口令数据结构，失败为空
	 */
	public AkDkPwdSwapData generatePassword() {
		byte[] seedBytes = new byte[32];
		if (state.seed != null) {
			try {
				seedBytes = state.seed.getBytes();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// With no seed in state, every setting is reloaded. Here the type default is 0 rather
			// than 102, and the time comes from getTimeDistance instead of
			// getTimeSinceLastDistance.
			String storedSeed = PrefUtils.getString2("ak_dk_seed_index", null, context);
			if (storedSeed != null) {
				state.seed = storedSeed;
			}
			state.enabled = PrefUtils.getBoolean2("ak_dynamic_key_open_pref", false, context);
			state.sn = PrefUtils.getString2("ak_dk_sn_index", null, context);
			state.timeSeconds = CommonUtils.getTimeDistance();
			state.pwdType = PrefUtils.getInt2("ak_dk_type_index", 0, context);
			// Returns null when no seed is either held or stored, so callers must check the
			// result.
			if (state.seed == null) {
				return null;
			}
			seedBytes = state.seed.getBytes();
		}
		// Integer division truncates the value: 125999 becomes 125. The stored state.timeSeconds
		// is not used for this call.
		long seconds = CommonUtils.getTimeSinceLastDistance() / 1000L;
		int pwdType = state.pwdType;
		return pwdNative.GetPassword(pwdType, seconds, seedBytes);
	}

	/**
	 * Returns true only when the preference key exists and a seed is either already in state or
	 * can be loaded. A loaded seed is Base64-decoded first. The result is false whenever the key
	 * is absent, even if state.seed is set.
	 */
	public boolean hasSeed() {
		boolean found = false;
		if (PrefUtils.containsKey("ak_dk_seed_index", context)) {
			if (state.seed == null) {
				String storedSeed = PrefUtils.getString2("ak_dk_seed_index", null, context);
				if (storedSeed != null) {
					state.seed = Base64.decodeToString(storedSeed);
				}
				if (state.seed != null) {
					found = true;
				}
			} else {
				Log.d(TAG, "mDynamicPwdKey.mSeed is 2");
				found = true;
			}
		}
		return found;
	}
}
