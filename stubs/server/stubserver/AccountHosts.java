package stubserver;

import static stubserver.State.DONE;
import static stubserver.State.each;
import static stubserver.State.fail;
import static stubserver.State.find;
import static stubserver.State.list;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the bound passport accounts and what guards
 * them. api.w.example (locks, grades, bank cards), yaoshi.example, keyservice.example (kick_game,
 * batchqueryprofile), api.web.example (login-city protection), api.service.example (login
 * records), api.example (consume protection, gesture password, logout), api.w.portal.example and
 * keys.portal.example (login confirmation), keys.example (history, notify setting),
 * vip-api.service.example.
 */
@SuppressWarnings("unchecked")
final class AccountHosts {
	private AccountHosts() {
	}

	interface Api {
		Object call(State st, StandInServer.Req r) throws Exception;
	}

	interface AccountApi {
		Object call(State st, StandInServer.Req r, Map<String, Object> a) throws Exception;
	}

	/** Registers an endpoint that needs a ticket (the calls sent with a login flag). */
	static void t(StandInServer s, String key, Api api) {
		s.on(key, r -> {
			Map<String, Object> bad = AuthHosts.needTicket(s.state, r);
			return bad != null ? bad : api.call(s.state, r);
		});
	}

	/** Registers a ticket call about one bound account (sndaId); others get NO_ACCOUNT. */
	static void a(StandInServer s, String key, AccountApi api) {
		t(s, key, (st, r) -> {
			Map<String, Object> a = st.account(r.get("sndaId").isEmpty() ? r.get("sndaid") : r.get("sndaId"));
			return a == null || !Boolean.TRUE.equals(a.get("bound")) ? NO_ACCOUNT : api.call(st, r, a);
		});
	}

	interface BindApi {
		Object call(State st, StandInServer.Req r, Map<String, Object> a, Map<String, Object> bind) throws Exception;
	}

	/** Registers a ticket call on a bind in progress (verifysessionid from account/bind/begin). */
	static void b(StandInServer s, String key, BindApi api) {
		t(s, key, (st, r) -> {
			Map<String, Object> bind = (Map<String, Object>) st.map("binds").get(r.get("verifysessionid"));
			return bind == null ? fail(-17005003, "绑定已失效，请重新开始") : api.call(st, r, st.account(s(bind, "sndaId")), bind);
		});
	}

	static final Map<String, Object> NO_ACCOUNT = fail(-10242001, "账号未绑定");
	static final Map<String, Object> BAD_GESTURE = fail(-10244002, "手势密码错误");

	static List<Object> locks(Map<String, Object> a) {
		return (List<Object>) a.get("locks");
	}

	/** A value the app sent through LoginCrypto.encryptWithToken, decrypted with the token. */
	static String plain(State st, String v) {
		String d = v.isEmpty() ? null : AuthHosts.desDecrypt(v, st.token());
		return d == null ? "" : d;
	}

	static void register(StandInServer s) {
		String w = "api.w.example/apipool?txz_mix.";
		t(s, w + "getAccountSwitch", (st, r) -> ok(Json.obj("protectedDay", st.root.get("protectedDay"), "accountLock",
				each(st.bound(r.get("accountList")), a -> Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"),
						"nickName", a.get("nickName"), "lock", each(List.of(1, 2, 3), i -> Json.obj("lockType", i, "flag",
								locks(a).get(i - 1))))))));
		t(s, w + "gradeAccount", (st, r) -> ok(Json.obj("score", each(st.bound(r.get("accountList")), a -> Json.obj("sndaId",
				a.get("sndaId"), "displayName", a.get("displayName"), "score", a.get("score"), "balance", a.get("balance"),
				"nickName", a.get("nickName"))))));
		t(s, w + "setAccountSwitch", (st, r) -> {
			long flag = "1".equals(r.get("flag")) ? 1 : 0;
			Object parsed = Json.tryParse(r.get("lockList"));
			if (!(parsed instanceof List) || ((List<Object>) parsed).isEmpty()) {
				for (Map<String, Object> a : st.bound()) {
					for (int i = 0; i < 3; i++) {
						locks(a).set(i, flag);
					}
				}
				return DONE;
			}
			for (Map<String, Object> o : (List<Map<String, Object>>) parsed) {
				Map<String, Object> a = st.account(s(o, "sndaId"));
				if (a == null || !Boolean.TRUE.equals(a.get("bound"))) {
					return NO_ACCOUNT;
				}
				for (Object type : (List<Object>) o.get("lockType")) {
					locks(a).set(Math.max(0, Math.min(2, ((Number) type).intValue() - 1)), flag);
				}
			}
			return DONE;
		});
		t(s, w + "getBankCards", (st, r) -> Json.obj("return_code", 0, "return_message", "ok", "ErrHint", "", "Cards",
				st.list("bankCards")));

		t(s, "yaoshi.example/fk/yaoshi/batchquery", (st, r) -> ok(Json.obj("ValueBody", Json.write(each(st.bound(),
				a -> Json.obj("9", st.bound().indexOf(a) + 1, "sndaid", a.get("sndaId"), "12", a.get("accountType"), "7",
						s(a, "humanClass")))))));
		t(s, "yaoshi.example/fk/yaoshi/setting/set", AccountHosts::setting);
		t(s, "keys.example/fk/key/setting/set", AccountHosts::setting);
		a(s, "keyservice.example/fk/yaoshi/miscserver/kick_game", (st, r, a) -> {
			list(a, "kicked").add(Json.obj("ServiceID", r.get("ServiceID"), "AreaID", r.get("AreaID")));
			return DONE;
		});
		t(s, "keyservice.example/fk/yaoshi/batchqueryprofile", (st, r) -> {
			boolean mine = List.of(r.get("PhoneList").split(",")).contains(st.phone());
			String mid = mine ? s(st.map("profile"), "mid") : "";
			return ok(Json.obj("mid", mid, "ValueBody", mine ? "[{\"mid\":\"" + mid + "\"}]" : "[]"));
		});
		t(s, "keys.example/fk/key/historyQuery/queryPtLoginHistory", (st, r) -> ok(Json.obj("LoginInfo",
				each(st.list("loginRecords"), m -> Json.obj("Appid", s(m, "appId"), "Areaid", "1", "Clientip", m.get("ip"),
						"LogApp", m.get("appName"), "LogCity", m.get("city"), "LogTime", ServiceHosts.time(n(m, "time"),
								"yyyy-MM-dd HH:mm:ss"), "LogType", s(m, "loginType"), "PtId", s(st.account(s(m, "sndaId")), "account"),
						"Sndaid", m.get("sndaId"))))));

		// yaoshi.example/fk/yaoshi/: the phone's account list, opening and binding accounts.
		String ys = "yaoshi.example/fk/yaoshi/";
		for (String path : List.of("account/register", "account/list")) {
			t(s, ys + path, (st, r) -> ok(Json.obj("SndaIdPairList", st.bound().isEmpty() ? "NULL" : String.join(",",
					each(st.bound(), a -> a.get("sndaId") + ":" + locks(a).get(0) + ":" + locks(a).get(1)).toArray(new String[0])))));
		}
		t(s, ys + "account/open", (st, r) -> {
			if (st.bound().size() >= 20) {
				return fail(-17005020, "绑定的通行证已达上限");
			}
			String id = String.valueOf(300000000L + st.nextId());
			Map<String, Object> a = AuthHosts.newAccount(id, "m" + st.phone().substring(st.phone().length() - 4) + id.substring(6),
					st.newKey().substring(0, 10));
			a.putAll(Json.obj("bound", true, "opened", true));
			st.accounts().add(a);
			return ok(Json.obj("SndaId", id));
		});
		t(s, ys + "account/bind/begin", (st, r) -> {
			Map<String, Object> a = st.account(st.sessions.remove(r.get("sessionid")));
			if (a == null) {
				return fail(-17005001, "登录会话无效，请重新登录通行证");
			}
			if (Boolean.TRUE.equals(a.get("bound"))) {
				return fail(-17005002, "该通行证已绑定本手机");
			}
			if (st.bound().size() >= 20) {
				return fail(-17005020, "绑定的通行证已达上限");
			}
			String id = st.newKey();
			boolean sms = !s(a, "phone").isEmpty(), pwd = Boolean.TRUE.equals(a.get("weakPassword"));
			st.map("binds").put(id, Json.obj("sndaId", a.get("sndaId"), "sms", sms, "pwd", pwd));
			return ok(Json.obj("verifysessionid", id, "needchagepwd", pwd ? 1 : 0, "needsendsms", sms ? 1 : 0, "oldphone",
					sms ? mask(s(a, "phone")) : ""));
		});
		b(s, ys + "account/bind/changePassword", (st, r, a, bind) -> {
			Object done = newPassword(st, r, a);
			bind.put("pwd", done != DONE);
			return done;
		});
		b(s, ys + "account/bind/sendCode", (st, r, a, bind) -> {
			st.issueCode("bind", r.get("verifysessionid"));
			return DONE;
		});
		b(s, ys + "account/bind/verifyCode", (st, r, a, bind) -> {
			if (!st.checkCode("bind", r.get("verifysessionid"), r.get("code"))) {
				return fail(-17005011, "验证码错误");
			}
			bind.put("sms", false);
			return DONE;
		});
		b(s, ys + "account/bind/commit", (st, r, a, bind) -> {
			if (Boolean.TRUE.equals(bind.get("pwd")) || Boolean.TRUE.equals(bind.get("sms"))) {
				return fail(-17005012, Boolean.TRUE.equals(bind.get("pwd")) ? "请先修改密码" : "请先验证原手机");
			}
			st.map("binds").remove(r.get("verifysessionid"));
			a.putAll(Json.obj("bound", true, "phone", "", "weakPassword", false));
			return ok(Json.obj("SubSndaId", a.get("sndaId"), "SubDisplayAccount", a.get("displayName"), "SubPt", a.get("account")));
		});
		a(s, ys + "account/unbind", (st, r, a) -> {
			if (s(a, "nickName").isEmpty() && r.get("newName").isEmpty()) {
				return fail(-17005054, "请先设置昵称");
			}
			if (!r.get("newName").isEmpty()) {
				a.put("nickName", r.get("newName"));
			}
			Object pwd = r.get("newPwd").isEmpty() ? DONE : newPassword(st, r, a);
			if (pwd != DONE) {
				return pwd;
			}
			a.put("bound", false);
			return DONE;
		});
		a(s, ys + "account/resetPassword", AccountHosts::newPassword);
		a(s, ys + "account/info", (st, r, a) -> ok(Json.obj("NickName", s(a, "nickName"), "PhoneBound", 1, "UnbindDirect",
				Boolean.TRUE.equals(a.get("opened")) ? 0 : 1, "SecretOneKey", s(a, "staticKey").isEmpty() ? "0" : "1")));
		t(s, ys + "account/balances", (st, r) -> ok(Json.obj("Balance", st.bound().stream().mapToLong(a -> n(a, "balance")).sum(),
				"PendingCount", each(st.list("gifts"), p -> GameHosts.phase(p) == 1 && n(p, "total") > n(p, "sent") ? p : null).size())));
		t(s, ys + "security/check", (st, r) -> ok(Json.obj("Allow",
				System.currentTimeMillis() - n(st.root, "verifiedAt") < 10 * 60 * 1000 ? 1 : 0)));
		t(s, ys + "account/update", (st, r) -> {
			String seen = String.valueOf(each(st.bound(), a -> a.get("sndaId")));
			return seen.equals(st.root.put("accountsSeen", seen)) ? fail(-17002051, "没有需要更新的账号") : DONE;
		});
		t(s, ys + "qrcode/login", (st, r) -> {
			// Code2X has three parts: "a,b,c" logs in the account the user picked (loginSnid),
			// "a#sndaId#c" the account the code names.
			boolean named = r.get("Code2X").contains("#");
			String[] code = r.get("Code2X").split(named ? "#" : ",");
			Map<String, Object> a = st.account(named && code.length == 3 ? code[1] : r.get("loginSnid"));
			if (a == null || !Boolean.TRUE.equals(a.get("bound"))) {
				return NO_ACCOUNT;
			}
			if (code.length != 3) {
				return fail(-17006001, "二维码已失效");
			}
			st.list("loginRecords").add(Json.obj("id", String.valueOf(st.nextId()), "sndaId", a.get("sndaId"), "appId", "0",
					"appName", "扫码登录", "ip", "127.0.0.1", "city", "", "cityCode", "", "time", System.currentTimeMillis(),
					"remoteLogin", 0L, "loginType", 3L, "loginResultCode", 0L, "readStatus", 0L, "processStatus", 0L));
			return DONE;
		});

		// keys.example/fk/key/dynamic/: the dynamic-password seed and the password prefix.
		t(s, "keys.example/fk/key/dynamic/seed", (st, r) -> {
			Map<String, Object> k = st.map("dynamicKey");
			if (r.get("Sn").isEmpty() || !r.get("Sn").equals(s(k, "Sn"))) {
				byte[] seed = new byte[20];
				new java.security.SecureRandom().nextBytes(seed);
				k.putAll(Json.obj("Sn", "SN" + st.nextId(), "Seed", java.util.Base64.getEncoder().encodeToString(seed)));
			}
			return ok(Json.obj("Seed", s(k, "Seed"), "Sn", s(k, "Sn"), "PwdType", k.getOrDefault("PwdType", 102L), "ServerTime",
					System.currentTimeMillis()));
		});
		t(s, "keys.example/fk/key/dynamic/prefix", (st, r) -> {
			String prefix = plain(st, r.get("Prefix"));
			if (!prefix.matches("[A-Za-z0-9]{0,4}")) {
				return fail(-17007001, "前缀应为1-4位字母或数字");
			}
			st.map("dynamicKey").put("Prefix", prefix);
			return DONE;
		});

		// api.web.example: login-city protection per bound account.
		String web = "api.web.example/apipool?txz_bs_loginCityProtect.";
		t(s, web + "getAccountList", (st, r) -> ok(each(st.bound(), a -> cityAccount(st, a))));
		a(s, web + "getAccountDetail", (st, r, a) -> ok(cityAccount(st, a)));
		a(s, web + "getAccountCityList", (st, r, a) -> {
			List<Object> seen = each(st.list("loginRecords"), m -> s(m, "sndaId").equals(s(a, "sndaId")) ? m.get("cityCode") : null);
			return ok(Json.obj("recentLoginedCityList", each(st.list("cities"), c -> seen.contains(c.get("cityCode")) ? city(a, c) : null),
					"allCityList", each(st.list("cities"), c -> city(a, c))));
		});
		a(s, web + "setAccountProtectStatus", (st, r, a) -> {
			a.put("cityProtect", (long) r.num("protectStatus", 0));
			a.put("allowUnknownIp", (long) r.num("allowUnknownIp", 1));
			return DONE;
		});
		a(s, web + "setAccountLoginCityList", (st, r, a) -> {
			List<String> codes = List.of(r.get("cityCodes").split(","));
			a.put("permitCities", each(st.list("cities"), c -> codes.contains(c.get("cityCode")) ? c.get("cityCode") : null));
			return DONE;
		});
		AccountApi addCity = (st, r, a) -> {
			if (find(st.list("cities"), "cityCode", r.get("cityCode")) == null) {
				return fail(-10242002, "城市不存在");
			}
			List<Object> codes = (List<Object>) (List<?>) list(a, "permitCities");
			codes.remove(r.get("cityCode"));
			codes.add(r.get("cityCode"));
			return DONE;
		};
		a(s, web + "addAccountLoginCity", addCity);
		a(s, web + "saveIpCity", addCity);

		// api.service.example: login records, newest first, paged by time.
		String rec = "api.service.example/apipool?txz_bs_login_record.";
		t(s, rec + "getUnreadRecordCount", (st, r) -> ok(Json.obj("count", each(st.list("loginRecords"),
				m -> n(m, "readStatus") == 0 ? m : null).size())));
		t(s, rec + "setRecordReaded", (st, r) -> {
			st.list("loginRecords").forEach(m -> m.put("readStatus", 1L));
			return DONE;
		});
		t(s, rec + "getRecordList", (st, r) -> {
			long before = r.get("timestampMs").matches("[1-9]\\d*") ? Long.parseLong(r.get("timestampMs")) : Long.MAX_VALUE;
			List<Map<String, Object>> all = new java.util.ArrayList<Map<String, Object>>(st.list("loginRecords"));
			all.sort((x, y) -> Long.compare(n(y, "time"), n(x, "time")));
			List<Object> out = each(all, m -> n(m, "time") >= before ? null : Json.obj("id", s(m, "id"), "processStatus",
					m.get("processStatus"), "status", n(m, "loginResultCode") == 0 ? 0 : 1, "loginTime", ServiceHosts.time(n(m, "time"),
							"yyyy-MM-dd HH:mm"), "sndaId", m.get("sndaId"), "displayAccount", s(st.account(s(m, "sndaId")), "displayName"),
					"appName", m.get("appName"), "ip", m.get("ip"), "city", m.get("city"), "remoteLogin", m.get("remoteLogin"),
					"loginType", m.get("loginType"), "cityCode", s(m, "cityCode"), "loginResultCode", m.get("loginResultCode"),
					"readStatus", m.get("readStatus"), "timestamp", m.get("time")));
			return ok(out.subList(0, Math.min(out.size(), r.num("maxCount", 20))));
		});
		t(s, rec + "setRecordProcessed", (st, r) -> {
			Map<String, Object> m = find(st.list("loginRecords"), "id", r.get("id"));
			if (m == null) {
				return fail(-10243001, "记录不存在");
			}
			m.put("processStatus", (long) r.num("processStatus", 1));
			return DONE;
		});

		// api.example: consume protection.
		String cp = "api.example/apipool?txz_bs_consumeProtect.";
		t(s, cp + "getAccountList", (st, r) -> ok(each(st.bound(), a -> consumeAccount(st, a))));
		a(s, cp + "getAccountDetail", (st, r, a) -> ok(consumeAccount(st, a)));
		a(s, cp + "getGameList", (st, r, a) -> ok(each(st.list("games"), g -> Json.obj("gameId", s(g, "gameid"), "gameName",
				g.get("game_name"), "consumeProtectStatus", list(a, "consumeGames").contains(s(g, "gameid")) ? 1 : 0))));
		a(s, cp + "clearAccountGameList", (st, r, a) -> {
			list(a, "consumeGames").clear();
			return DONE;
		});
		a(s, cp + "addAccountGameId", (st, r, a) -> consumeGame(st, r, a, true));
		a(s, cp + "delAccountGameId", (st, r, a) -> consumeGame(st, r, a, false));

		// api.example: the gesture password for one-key login, and its SMS reset (SMS code, then
		// the security password of a bound account, then the new gesture, chained by state tokens).
		String g = "api.example/apipool?txz_bs_gesture.";
		t(s, g + "getGestureStatus", (st, r) -> ok(Json.obj("gestureStatus", s(device(st), "gesture").isEmpty() ? 0 : 1)));
		t(s, g + "setGesture", (st, r) -> s(device(st), "gesture").isEmpty() ? setGesture(st, r)
				: fail(-10244001, "手势密码已设置"));
		t(s, g + "updateGesture", (st, r) -> gestureMatches(st, r.get("oldGesture")) ? setGesture(st, r) : BAD_GESTURE);
		t(s, g + "verifyGesture", (st, r) -> gestureMatches(st, r.get("gesture")) ? DONE : BAD_GESTURE);
		t(s, g + "cancelGesture", (st, r) -> {
			if (!gestureMatches(st, r.get("gesture"))) {
				return BAD_GESTURE;
			}
			device(st).put("gesture", "");
			return DONE;
		});
		t(s, g + "sendSMS", (st, r) -> {
			st.issueCode("gestureSms", st.phone());
			return DONE;
		});
		t(s, g + "verifySMS", (st, r) -> {
			if (!st.checkCode("gestureSms", st.phone(), r.get("smsCode"))) {
				return fail(-10244003, "短信验证码错误");
			}
			st.codes.put("gestureStep:" + plain(st, r.get("stateToken")), "sms");
			return DONE;
		});
		t(s, g + "verifySPasd", (st, r) -> {
			if (!"sms".equals(st.codes.remove("gestureStep:" + plain(st, r.get("stateToken"))))) {
				return fail(-10244004, "请先验证短信");
			}
			Map<String, Object> a = st.account(plain(st, r.get("sndaId")));
			if (a == null || !Boolean.TRUE.equals(a.get("bound")) || !s(a, "password").equals(plain(st, r.get("spasd")))) {
				return fail(-10244005, "安全密码错误");
			}
			st.codes.put("gestureStep:" + plain(st, r.get("nextStateToken")), "spasd");
			return DONE;
		});
		t(s, g + "resetGesture", (st, r) -> "spasd".equals(st.codes.remove("gestureStep:" + plain(st, r.get("stateToken"))))
				? setGesture(st, r) : fail(-10244004, "验证已失效"));
		t(s, "api.example/fk/service/loginstatus/deleteLoginStatusWithTicket", (st, r) -> {
			st.root.put("token", "");
			return DONE;
		});

		// Login confirmation: answers to the logins the push channel announced.
		String portal = "api.w.portal.example/apipool?";
		t(s, portal + "txz_bs_login_confirm.confirmPhoneLogin", (st, r) -> confirm(st, r, r.get("confirmstate")));
		t(s, "keys.portal.example/fk/pushlogin/login_confirm", (st, r) -> confirm(st, r, r.get("confirmstate")));
		t(s, portal + "txz_bs_open_confirm.confirm", (st, r) -> confirm(st, r, r.get("confirmState")));
		t(s, portal + "txz_bs_open_confirm.getDisplayContent", (st, r) -> {
			Map<String, Object> c = find(st.list("confirms"), "sessionKey", r.get("sessionKey"));
			return c == null ? fail(-10245001, "登录请求已失效") : ok(Json.obj("displayTitle", "登录确认", "agreeHint", "确认登录",
					"rejectHint", "拒绝", "displayContent", List.of(Json.obj("item", "应用", "content", c.get("app")),
							Json.obj("item", "账号", "content", c.get("account")), Json.obj("item", "确认码", "content", c.get("code")))));
		});
		t(s, portal + "txz_profile.phoneChange", (st, r) -> {
			Map<String, Object> a = st.account(r.get("accountId"));
			String phone = r.get("destPhone").isEmpty() ? r.get("srcPhone") : r.get("destPhone");
			return a == null ? NO_ACCOUNT : ok(Json.obj("promptMsg", "账号" + a.get("displayName")
					+ (phone.equals(st.phone()) ? "已绑定本手机" : "将与手机" + mask(phone) + "解除绑定")));
		});

		// vip-api.service.example: top-level status/message/data.
		s.on("vip-api.service.example/account.vipInfoByPhone", r -> {
			boolean mine = r.get("phone").equals(s.state.phone());
			return Json.obj("status", mine ? 200 : 404, "message", mine ? "ok" : "no such phone", "data",
					Json.obj("vipGrade", mine ? s.state.map("profile").get("vipGrade") : 0));
		});
		s.on("vip-api.service.example/dkh.filterUserOnCall", r -> {
			Map<String, Object> a = s.state.account(r.get("sdid"));
			boolean vip = a != null && n(s.state.map("profile"), "vipGrade") > 0 && r.get("phone").equals(s.state.phone());
			return Json.obj("status", 200, "message", "ok", "data", Json.obj("status", vip ? 0 : 1, "sdid",
					Json.write(each(s.state.bound(), b -> b.get("sndaId")))));
		});
	}

	/** Sets the account's password to the request's token-encrypted newPwd (at least 6 characters). */
	private static Object newPassword(State st, StandInServer.Req r, Map<String, Object> a) {
		String pwd = plain(st, r.get("newPwd"));
		if (pwd.length() < 6) {
			return fail(-17005010, "密码至少6位");
		}
		a.put("password", pwd);
		return DONE;
	}

	static String mask(String phone) {
		return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	static Map<String, Object> device(State st) {
		return st.map("device");
	}

	/** KeyValueList={"key":"value",...}: each pair is stored in the device settings. */
	private static Object setting(State st, StandInServer.Req r) {
		Object kv = Json.tryParse(r.get("KeyValueList"));
		if (!(kv instanceof Map)) {
			return fail(-10240001, "KeyValueList 格式错误");
		}
		device(st).putAll((Map<String, Object>) kv);
		return DONE;
	}

	private static boolean gestureMatches(State st, String sent) {
		String have = s(device(st), "gesture");
		return !have.isEmpty() && have.equals(plain(st, sent));
	}

	/** Stores the request's gesture (or newGesture) and deviceId. */
	private static Object setGesture(State st, StandInServer.Req r) {
		String gesture = plain(st, r.p.containsKey("newGesture") ? r.get("newGesture") : r.get("gesture"));
		if (gesture.isEmpty()) {
			return fail(-10244006, "手势密码为空");
		}
		device(st).put("gesture", gesture);
		device(st).put("deviceId", plain(st, r.get("deviceId")));
		return DONE;
	}

	/** Agree (1) or reject (2) a pending login; agreeing needs the gesture when one is set. */
	private static Object confirm(State st, StandInServer.Req r, String state) {
		Map<String, Object> c = find(st.list("confirms"), "sessionKey", r.get("sessionKey"));
		if (c == null || !"pending".equals(c.get("state"))) {
			return fail(-10245001, "登录请求已失效");
		}
		boolean agree = "1".equals(state);
		if (agree && !s(device(st), "gesture").isEmpty() && !gestureMatches(st, r.get("gesturePwd"))) {
			return BAD_GESTURE;
		}
		if (!r.get("loginId").isEmpty() && !r.get("loginId").equals(c.get("sndaId"))) {
			return fail(-10245002, "登录账号不符");
		}
		c.put("state", agree ? "confirmed" : "rejected");
		return DONE;
	}

	private static Map<String, Object> cityAccount(State st, Map<String, Object> a) {
		return Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"), "loginCityProtectStatus",
				n(a, "cityProtect"), "allowUnknownIp", n(a, "allowUnknownIp"), "permitLoginCityList", each(st.list("cities"),
						c -> list(a, "permitCities").contains(c.get("cityCode")) ? Json.obj("cityCode", c.get("cityCode"), "cityName",
								c.get("cityName")) : null));
	}

	private static Map<String, Object> city(Map<String, Object> a, Map<String, Object> c) {
		Map<String, Object> m = Json.obj("loginCityProtectStatus", list(a, "permitCities").contains(c.get("cityCode")) ? 1 : 0,
				"allowUnknownIp", n(a, "allowUnknownIp"));
		m.putAll(c);
		return m;
	}

	private static Map<String, Object> consumeAccount(State st, Map<String, Object> a) {
		List<Object> games = each(st.list("games"), g -> list(a, "consumeGames").contains(s(g, "gameid"))
				? Json.obj("gameId", s(g, "gameid"), "gameName", g.get("game_name")) : null);
		return Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"), "consumeProtectStatus",
				games.isEmpty() ? 0 : 1, "consumeGameList", games);
	}

	private static Object consumeGame(State st, StandInServer.Req r, Map<String, Object> a, boolean add) {
		if (find(st.list("games"), "gameid", r.get("gameId")) == null) {
			return fail(-10246001, "游戏不存在");
		}
		List<Object> ids = (List<Object>) (List<?>) list(a, "consumeGames");
		ids.remove(r.get("gameId"));
		if (add) {
			ids.add(r.get("gameId"));
		}
		return DONE;
	}
}
