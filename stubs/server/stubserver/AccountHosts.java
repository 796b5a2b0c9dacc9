package stubserver;

import static stubserver.State.fail;
import static stubserver.State.find;
import static stubserver.State.list;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.util.ArrayList;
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

	/** Registers an endpoint that needs a ticket (the calls sent with a login flag). */
	static void t(StandInServer s, String key, Api api) {
		s.on(key, r -> {
			Map<String, Object> bad = AuthHosts.needTicket(s.state, r);
			return bad != null ? bad : api.call(s.state, r);
		});
	}

	interface AccountApi {
		Object call(State st, StandInServer.Req r, Map<String, Object> a) throws Exception;
	}

	/** Registers a ticket call about one bound account (sndaId); others get NO_ACCOUNT. */
	static void a(StandInServer s, String key, AccountApi api) {
		t(s, key, (st, r) -> {
			Map<String, Object> a = boundAccount(st, r);
			return a == null ? NO_ACCOUNT : api.call(st, r, a);
		});
	}

	/** The bound account named by the request's sndaId, or null. */
	static Map<String, Object> boundAccount(State st, StandInServer.Req r) {
		Map<String, Object> a = st.account(r.get("sndaId").isEmpty() ? r.get("sndaid") : r.get("sndaId"));
		return a != null && Boolean.TRUE.equals(a.get("bound")) ? a : null;
	}

	static final Map<String, Object> NO_ACCOUNT = fail(-10242001, "账号未绑定");

	static List<Object> locks(Map<String, Object> a) {
		return (List<Object>) a.get("locks");
	}

	/** A value the app sent through LoginCrypto.encryptWithToken, decrypted with the token. */
	static String plain(State st, String v) {
		String d = v.isEmpty() ? null : AuthHosts.desDecrypt(v, st.token());
		return d == null ? "" : d;
	}

	static void register(StandInServer s) {
		String w = "api.w.example/apipool?";
		t(s, w + "txz_mix.getAccountSwitch", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> a : st.bound(r.get("accountList"))) {
				List<Object> lock = new ArrayList<Object>();
				for (int i = 0; i < 3; i++) {
					lock.add(Json.obj("lockType", i + 1, "flag", locks(a).get(i)));
				}
				out.add(Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"), "nickName",
						a.get("nickName"), "lock", lock));
			}
			return ok(Json.obj("protectedDay", st.root.get("protectedDay"), "accountLock", out));
		});
		t(s, w + "txz_mix.gradeAccount", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> a : st.bound(r.get("accountList"))) {
				out.add(Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"), "score", a.get("score"),
						"balance", a.get("balance"), "nickName", a.get("nickName")));
			}
			return ok(Json.obj("score", out));
		});
		t(s, w + "txz_mix.setAccountSwitch", (st, r) -> {
			long flag = "1".equals(r.get("flag")) ? 1 : 0;
			Object parsed = Json.tryParse(r.get("lockList"));
			if (parsed instanceof List && !((List<Object>) parsed).isEmpty()) {
				for (Object o : (List<Object>) parsed) {
					Map<String, Object> a = st.account(s((Map<String, Object>) o, "sndaId"));
					if (a == null || !Boolean.TRUE.equals(a.get("bound"))) {
						return NO_ACCOUNT;
					}
					for (Object type : (List<Object>) ((Map<String, Object>) o).get("lockType")) {
						int i = ((Number) type).intValue() - 1;
						if (i >= 0 && i < 3) {
							locks(a).set(i, flag);
						}
					}
				}
			} else {
				for (Map<String, Object> a : st.bound()) {
					for (int i = 0; i < 3; i++) {
						locks(a).set(i, flag);
					}
				}
			}
			return ok(Json.obj());
		});
		t(s, w + "txz_mix.getBankCards", (st, r) -> {
			Map<String, Object> m = ok(null);
			m.remove("data");
			m.put("Cards", st.list("bankCards"));
			return m;
		});

		t(s, "yaoshi.example/fk/yaoshi/batchquery", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			int i = 0;
			for (Map<String, Object> a : st.bound()) {
				out.add(Json.obj("9", ++i, "sndaid", a.get("sndaId"), "12", a.get("accountType"), "7", s(a, "humanClass")));
			}
			return ok(Json.obj("ValueBody", Json.write(out)));
		});
		t(s, "yaoshi.example/fk/yaoshi/setting/set", (st, r) -> setting(st, r));
		t(s, "keys.example/fk/key/setting/set", (st, r) -> setting(st, r));
		a(s, "keyservice.example/fk/yaoshi/miscserver/kick_game", (st, r, a) -> {
			list(a, "kicked").add(Json.obj("ServiceID", r.get("ServiceID"), "AreaID", r.get("AreaID")));
			return ok(Json.obj());
		});
		t(s, "keyservice.example/fk/yaoshi/batchqueryprofile", (st, r) -> {
			List<Object> mids = new ArrayList<Object>();
			for (String phone : r.get("PhoneList").split(",")) {
				if (phone.trim().equals(st.phone())) {
					mids.add(Json.obj("mid", s(st.map("profile"), "mid")));
				}
			}
			return ok(Json.obj("mid", mids.isEmpty() ? "" : s(st.map("profile"), "mid"), "ValueBody", Json.write(mids)));
		});
		t(s, "keys.example/fk/key/historyQuery/queryPtLoginHistory", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> rec : st.list("loginRecords")) {
				Map<String, Object> a = st.account(s(rec, "sndaId"));
				out.add(Json.obj("Appid", s(rec, "appId"), "Areaid", "1", "Clientip", rec.get("ip"), "LogApp",
						rec.get("appName"), "LogCity", rec.get("city"), "LogTime", ServiceHosts.time(n(rec, "time"), "yyyy-MM-dd HH:mm:ss"),
						"LogType", s(rec, "loginType"), "PtId", s(a, "account"), "Sndaid", rec.get("sndaId")));
			}
			return ok(Json.obj("LoginInfo", out));
		});

		// api.web.example: login-city protection per bound account.
		String web = "api.web.example/apipool?txz_bs_loginCityProtect.";
		t(s, web + "getAccountList", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> a : st.bound()) {
				out.add(cityAccount(st, a));
			}
			return ok(out);
		});
		a(s, web + "getAccountDetail", (st, r, a) -> ok(cityAccount(st, a)));
		a(s, web + "getAccountCityList", (st, r, a) -> {
			List<Object> recent = new ArrayList<Object>();
			List<String> seen = new ArrayList<String>();
			for (Map<String, Object> rec : st.list("loginRecords")) {
				if (s(rec, "sndaId").equals(s(a, "sndaId")) && !seen.contains(s(rec, "cityCode"))) {
					seen.add(s(rec, "cityCode"));
					Map<String, Object> c = find(st.list("cities"), "cityCode", rec.get("cityCode"));
					if (c != null) {
						recent.add(city(a, c));
					}
				}
			}
			List<Object> all = new ArrayList<Object>();
			for (Map<String, Object> c : st.list("cities")) {
				all.add(city(a, c));
			}
			return ok(Json.obj("recentLoginedCityList", recent, "allCityList", all));
		});
		a(s, web + "setAccountProtectStatus", (st, r, a) -> {
			a.put("cityProtect", (long) r.num("protectStatus", 0));
			a.put("allowUnknownIp", (long) r.num("allowUnknownIp", 1));
			return ok(Json.obj());
		});
		a(s, web + "setAccountLoginCityList", (st, r, a) -> {
			List<Object> codes = new ArrayList<Object>();
			for (String c : r.get("cityCodes").split(",")) {
				if (find(st.list("cities"), "cityCode", c.trim()) != null) {
					codes.add(c.trim());
				}
			}
			a.put("permitCities", codes);
			return ok(Json.obj());
		});
		AccountApi addCity = (st, r, a) -> {
			if (find(st.list("cities"), "cityCode", r.get("cityCode")) == null) {
				return fail(-10242002, "城市不存在");
			}
			List<Object> codes = (List<Object>) (List<?>) list(a, "permitCities");
			if (!codes.contains(r.get("cityCode"))) {
				codes.add(r.get("cityCode"));
			}
			return ok(Json.obj());
		};
		a(s, web + "addAccountLoginCity", addCity);
		a(s, web + "saveIpCity", addCity);

		// api.service.example: login records.
		String rec = "api.service.example/apipool?txz_bs_login_record.";
		t(s, rec + "getUnreadRecordCount", (st, r) -> {
			int count = 0;
			for (Map<String, Object> m : st.list("loginRecords")) {
				count += n(m, "readStatus") == 0 ? 1 : 0;
			}
			return ok(Json.obj("count", count));
		});
		t(s, rec + "setRecordReaded", (st, r) -> {
			for (Map<String, Object> m : st.list("loginRecords")) {
				m.put("readStatus", 1L);
			}
			return ok(Json.obj());
		});
		t(s, rec + "getRecordList", (st, r) -> {
			long before = r.get("timestampMs").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.get("timestampMs"));
			before = before <= 0 ? Long.MAX_VALUE : before;
			int max = r.num("maxCount", 20);
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(st.list("loginRecords"));
			all.sort((x, y) -> Long.compare(n(y, "time"), n(x, "time")));
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> m : all) {
				if (n(m, "time") < before && out.size() < max) {
					Map<String, Object> a = st.account(s(m, "sndaId"));
					out.add(Json.obj("id", s(m, "id"), "processStatus", m.get("processStatus"), "status",
							n(m, "loginResultCode") == 0 ? 0 : 1, "loginTime", ServiceHosts.time(n(m, "time"), "yyyy-MM-dd HH:mm"),
							"sndaId", m.get("sndaId"), "displayAccount", s(a, "displayName"), "appName", m.get("appName"), "ip",
							m.get("ip"), "city", m.get("city"), "remoteLogin", m.get("remoteLogin"), "loginType", m.get("loginType"),
							"cityCode", s(m, "cityCode"), "loginResultCode", m.get("loginResultCode"), "readStatus", m.get("readStatus"),
							"timestamp", m.get("time")));
				}
			}
			return ok(out);
		});
		t(s, rec + "setRecordProcessed", (st, r) -> {
			Map<String, Object> m = find(st.list("loginRecords"), "id", r.get("id"));
			if (m == null) {
				return fail(-10243001, "记录不存在");
			}
			m.put("processStatus", (long) r.num("processStatus", 1));
			return ok(Json.obj());
		});

		// api.example: consume protection.
		String cp = "api.example/apipool?txz_bs_consumeProtect.";
		t(s, cp + "getAccountList", (st, r) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> a : st.bound()) {
				out.add(consumeAccount(st, a));
			}
			return ok(out);
		});
		a(s, cp + "getAccountDetail", (st, r, a) -> ok(consumeAccount(st, a)));
		a(s, cp + "getGameList", (st, r, a) -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> g : st.list("games")) {
				out.add(Json.obj("gameId", s(g, "gameid"), "gameName", g.get("game_name"), "consumeProtectStatus",
						list(a, "consumeGames").contains(s(g, "gameid")) ? 1 : 0));
			}
			return ok(out);
		});
		a(s, cp + "clearAccountGameList", (st, r, a) -> {
			list(a, "consumeGames").clear();
			return ok(Json.obj());
		});
		a(s, cp + "addAccountGameId", (st, r, a) -> consumeGame(st, r, a, true));
		a(s, cp + "delAccountGameId", (st, r, a) -> consumeGame(st, r, a, false));

		// api.example: the gesture password for one-key login, and its SMS reset.
		String g = "api.example/apipool?txz_bs_gesture.";
		t(s, g + "getGestureStatus", (st, r) -> ok(Json.obj("gestureStatus", s(device(st), "gesture").isEmpty() ? 0 : 1)));
		t(s, g + "setGesture", (st, r) -> {
			if (!s(device(st), "gesture").isEmpty()) {
				return fail(-10244001, "手势密码已设置");
			}
			return setGesture(st, r.get("gesture"), r.get("deviceId"));
		});
		t(s, g + "updateGesture", (st, r) -> !gestureMatches(st, r.get("oldGesture")) ? fail(-10244002, "手势密码错误")
				: setGesture(st, r.get("newGesture"), r.get("deviceId")));
		t(s, g + "verifyGesture", (st, r) -> gestureMatches(st, r.get("gesture")) ? ok(Json.obj()) : fail(-10244002, "手势密码错误"));
		t(s, g + "cancelGesture", (st, r) -> {
			if (!gestureMatches(st, r.get("gesture"))) {
				return fail(-10244002, "手势密码错误");
			}
			device(st).put("gesture", "");
			return ok(Json.obj());
		});
		t(s, g + "sendSMS", (st, r) -> {
			st.issueCode("gestureSms", st.phone());
			return ok(Json.obj());
		});
		t(s, g + "verifySMS", (st, r) -> {
			if (!st.checkCode("gestureSms", st.phone(), r.get("smsCode"))) {
				return fail(-10244003, "短信验证码错误");
			}
			st.codes.put("gestureStep:" + plain(st, r.get("stateToken")), "sms");
			return ok(Json.obj());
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
			return ok(Json.obj());
		});
		t(s, g + "resetGesture", (st, r) -> {
			if (!"spasd".equals(st.codes.remove("gestureStep:" + plain(st, r.get("stateToken"))))) {
				return fail(-10244004, "验证已失效");
			}
			return setGesture(st, r.get("gesture"), r.get("deviceId"));
		});
		t(s, "api.example/fk/service/loginstatus/deleteLoginStatusWithTicket", (st, r) -> {
			st.root.put("token", "");
			return ok(Json.obj());
		});

		// Login confirmation: answers to the logins the push channel announced.
		String portal = "api.w.portal.example/apipool?";
		t(s, portal + "txz_bs_login_confirm.confirmPhoneLogin", (st, r) -> confirm(st, r, r.get("confirmstate")));
		t(s, "keys.portal.example/fk/pushlogin/login_confirm", (st, r) -> confirm(st, r, r.get("confirmstate")));
		t(s, portal + "txz_bs_open_confirm.confirm", (st, r) -> confirm(st, r, r.get("confirmState")));
		t(s, portal + "txz_bs_open_confirm.getDisplayContent", (st, r) -> {
			Map<String, Object> c = find(st.list("confirms"), "sessionKey", r.get("sessionKey"));
			if (c == null) {
				return fail(-10245001, "登录请求已失效");
			}
			List<Object> items = new ArrayList<Object>();
			items.add(Json.obj("item", "应用", "content", c.get("app")));
			items.add(Json.obj("item", "账号", "content", c.get("account")));
			items.add(Json.obj("item", "确认码", "content", c.get("code")));
			return ok(Json.obj("displayTitle", "登录确认", "agreeHint", "确认登录", "rejectHint", "拒绝", "displayContent", items));
		});
		t(s, portal + "txz_profile.phoneChange", (st, r) -> {
			Map<String, Object> a = st.account(r.get("accountId"));
			if (a == null) {
				return NO_ACCOUNT;
			}
			String phone = r.get("destPhone").isEmpty() ? r.get("srcPhone") : r.get("destPhone");
			boolean same = phone.equals(st.phone());
			return ok(Json.obj("promptMsg", same ? "账号" + a.get("displayName") + "已绑定本手机"
					: "账号" + a.get("displayName") + "将与手机" + mask(phone) + "解除绑定"));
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
			List<Object> ids = new ArrayList<Object>();
			for (Map<String, Object> b : s.state.bound()) {
				ids.add(b.get("sndaId"));
			}
			return Json.obj("status", 200, "message", "ok", "data", Json.obj("status", vip ? 0 : 1, "sdid", Json.write(ids)));
		});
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
		return ok(Json.obj());
	}

	private static boolean gestureMatches(State st, String sent) {
		String have = s(device(st), "gesture");
		return !have.isEmpty() && have.equals(plain(st, sent));
	}

	private static Object setGesture(State st, String gesture, String deviceId) {
		if (plain(st, gesture).isEmpty()) {
			return fail(-10244006, "手势密码为空");
		}
		device(st).put("gesture", plain(st, gesture));
		device(st).put("deviceId", plain(st, deviceId));
		return ok(Json.obj());
	}

	/** Agree (1) or reject (2) a pending login; agreeing needs the gesture when one is set. */
	private static Object confirm(State st, StandInServer.Req r, String state) {
		Map<String, Object> c = find(st.list("confirms"), "sessionKey", r.get("sessionKey"));
		if (c == null || !"pending".equals(c.get("state"))) {
			return fail(-10245001, "登录请求已失效");
		}
		boolean agree = "1".equals(state);
		if (agree && !s(device(st), "gesture").isEmpty() && !gestureMatches(st, r.get("gesturePwd"))) {
			return fail(-10244002, "手势密码错误");
		}
		c.put("state", agree ? "confirmed" : "rejected");
		return ok(Json.obj());
	}

	private static Map<String, Object> cityAccount(State st, Map<String, Object> a) {
		List<Object> cities = new ArrayList<Object>();
		for (Object code : list(a, "permitCities")) {
			Map<String, Object> c = find(st.list("cities"), "cityCode", code);
			if (c != null) {
				cities.add(Json.obj("cityCode", c.get("cityCode"), "cityName", c.get("cityName")));
			}
		}
		return Json.obj("sndaId", a.get("sndaId"), "displayName", a.get("displayName"), "loginCityProtectStatus",
				n(a, "cityProtect"), "allowUnknownIp", n(a, "allowUnknownIp"), "permitLoginCityList", cities);
	}

	private static Map<String, Object> city(Map<String, Object> a, Map<String, Object> c) {
		Map<String, Object> m = Json.obj();
		m.putAll(c);
		m.put("loginCityProtectStatus", list(a, "permitCities").contains(c.get("cityCode")) ? 1 : 0);
		m.put("allowUnknownIp", n(a, "allowUnknownIp"));
		return m;
	}

	private static Map<String, Object> consumeAccount(State st, Map<String, Object> a) {
		List<Object> games = new ArrayList<Object>();
		for (Object id : list(a, "consumeGames")) {
			Map<String, Object> g = find(st.list("games"), "gameid", id);
			games.add(Json.obj("gameId", String.valueOf(id), "gameName", s(g, "game_name")));
		}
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
		return ok(Json.obj());
	}
}
