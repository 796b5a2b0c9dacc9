package stubserver;

import static stubserver.State.fail;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): sign-in. auth.service.example (session → token,
 * login promotions), query.example (push server list), register.service.example (new passport
 * accounts) and the login server's text protocol (/passport/login.shtm on any host). A login
 * succeeds only for an account and password in the data file; codes are issued and checked.
 */
@SuppressWarnings("unchecked")
final class AuthHosts {
	/** Second-factor logins waiting for their answer: GUID → state. */
	private static final Map<String, Map<String, Object>> pending = new LinkedHashMap<String, Map<String, Object>>();

	private AuthHosts() {
	}

	/** Answers -16027002 (login invalid) for a call that needs a ticket and has none or follows a logout. */
	static Map<String, Object> needTicket(State st, StandInServer.Req r) {
		if (r.get("ticket").isEmpty() || Boolean.TRUE.equals(st.root.get("loggedOut"))) {
			return fail(-16027002, "登录已失效，请重新登录");
		}
		return null;
	}

	static void register(StandInServer s) {
		s.on("auth.service.example/fk/app/login", r -> {
			State st = s.state;
			String who = st.sessions.remove(r.get("sessionid"));
			if (who == null) {
				return fail(-10801003, "会话无效或已过期");
			}
			st.root.put("loggedOut", false);
			st.token = st.newKey();
			List<String> ids = new ArrayList<String>();
			for (Map<String, Object> a : st.bound()) {
				ids.add(s(a, "sndaId") + ":" + s(a, "displayName"));
			}
			boolean first = !Boolean.TRUE.equals(st.root.get("registered"));
			st.root.put("registered", true);
			return ok(Json.obj("Phone", st.phone(), "Key", st.token, "Attachment", s.pushAddress(),
					"Prompt", first ? "1" : "0", "RegisterFlag", "0",
					"SndaIdList", ids.isEmpty() ? "NULL" : String.join(",", ids)));
		});
		s.on("auth.service.example/app/activity/loginJump", r -> ok(s.state.list("loginJump")));
		s.on("query.example/fk/yaoshi/query", r -> {
			Map<String, Object> t = needTicket(s.state, r);
			if (t != null) {
				return t;
			}
			if (!"10000".equals(r.get("QueryType"))) {
				return fail(-1, "unknown QueryType " + r.get("QueryType"));
			}
			return ok(Json.obj("ServerIpList", s.pushAddress()));
		});

		// register.service.example: top-level status/message replies.
		s.on("register.service.example/user/existence/username.json", r -> {
			String name = r.get("username");
			boolean exists = s.state.accountByName(name) != null;
			List<String> rec = new ArrayList<String>();
			for (int i = 1; exists && rec.size() < 3; i++) {
				if (s.state.accountByName(name + i) == null) {
					rec.add(name + i);
				}
			}
			return Json.obj("status", 0, "message", exists ? "用户名已存在" : "可以注册", "existing", exists,
					"recommendNames", rec);
		});
		s.on("register.service.example/user/validate-code.json", r -> {
			String key = s.state.newKey();
			String code = s.state.issueCode("register", key);
			return Json.obj("status", 0, "message", "ok", "requestId", key, "isNeedValidateCode", true,
					"sessionKey", key, "imgSrc", "http://register.service.example/captcha/" + code + ".png");
		});
		s.on("register.service.example/user/register/username.json", r -> {
			State st = s.state;
			String name = r.get("username");
			if (!name.matches("[A-Za-z][A-Za-z0-9]{3,15}") || r.get("password").length() < 6) {
				return Json.obj("status", -2, "message", "用户名或密码格式不正确");
			}
			if (st.accountByName(name) != null) {
				return Json.obj("status", -3, "message", "用户名已存在");
			}
			if (!st.checkCode("register", r.get("sessionKey"), r.get("validateCode"))) {
				return Json.obj("status", -4, "message", "验证码错误");
			}
			String id = String.valueOf(200000000L + st.nextId());
			st.accounts().add(newAccount(id, name, r.get("password")));
			return Json.obj("status", 0, "message", "注册成功", "sndaId", id, "ptId", name,
					"loginUrl", "http://login.example/login", "vkey", st.newKey());
		});

		s.on("*/passport/login.shtm", r -> woaLogin(s.state, r));
		s.on("*/datacollect/sendBase64.shtm", r -> {
			try {
				String text = new String(Base64.getDecoder().decode(r.get("msg").replace(' ', '+')), StandardCharsets.UTF_8);
				Json.parse(text);
				State.list(s.state.map("analytics"), "events").add(Json.obj("msg", text));
				return Json.obj("resultCode", 0);
			} catch (RuntimeException e) {
				return Json.obj("resultCode", -1, "resultMsg", "bad msg");
			}
		});
	}

	static Map<String, Object> newAccount(String id, String name, String pwd) {
		Map<String, Object> a = Json.obj("sndaId", id, "account", name, "password", pwd, "displayName", name,
				"nickName", name, "score", 60, "balance", 0, "humanClass", "0", "accountType", 1, "bound", false);
		a.put("locks", new ArrayList<Object>(List.of(0L, 0L, 0L)));
		return a;
	}

	/** The login server's "Key=Value^$^Key=Value" text protocol, request codes 201–207. */
	private static String woaLogin(State st, StandInServer.Req r) {
		if ("204".equals(r.get("requestcode"))) {
			String guid = st.newKey();
			pending.put(guid, Json.obj());
			return "GUID=" + guid + "^$^KeyWord=" + guid.substring(0, 8);
		}
		String code = r.get("RequestCode");
		Map<String, Object> account;
		if ("201".equals(code)) {
			account = st.accountByName(r.get("Account"));
			if (account == null || !s(account, "password").equals(r.get("Pwd"))) {
				return "RetValue=-10801001^$^DescMsg=账号或密码错误";
			}
			String factor = s(account, "secondFactor");
			if (!factor.isEmpty()) {
				return challenge(st, account, factor);
			}
		} else if ("205".equals(code)) {
			String id = st.sessions.get("sk:" + r.get("SessionKey"));
			account = id == null ? null : st.account(id);
			if (account == null) {
				return "errsession";
			}
		} else {
			Map<String, Object> p = pendingFor(r);
			if (p == null) {
				return "RetValue=-10801003^$^DescMsg=登录会话已失效";
			}
			account = st.account(s(p, "sndaId"));
			String want = s(p, "answer");
			String got = "203".equals(code) ? r.get("ECardPwd") : "202".equals(code) ? r.get("EKeyPwd") : r.get("CheckCode");
			if (!want.equalsIgnoreCase(got)) {
				return "RetValue=-10801" + ("203".equals(code) ? "930" : "202".equals(code) ? "910" : "940")
						+ "^$^DescMsg=验证失败，请重新输入";
			}
			pending.values().remove(p);
		}
		String sessionKey = st.newKey();
		String sessionId = st.newKey();
		st.sessions.put("sk:" + sessionKey, s(account, "sndaId"));
		st.sessions.put(sessionId, s(account, "sndaId"));
		return "AuthenState=0^$^SndaID=" + s(account, "sndaId") + "^$^SESSIONKEY=" + sessionKey + "^$^SessionID="
				+ sessionId + "^$^extParamOut=" + r.get("extParamIn");
	}

	private static String challenge(State st, Map<String, Object> account, String factor) {
		String guid = st.newKey();
		Map<String, Object> p = Json.obj("sndaId", s(account, "sndaId"));
		pending.put(guid, p);
		if ("ecard".equals(factor)) {
			Map<String, Object> card = (Map<String, Object>) account.get("ecard");
			List<String> cells = new ArrayList<String>(card.keySet());
			int k = (int) (st.nextId() % cells.size());
			List<String> pos = new ArrayList<String>();
			List<String> ans = new ArrayList<String>();
			for (int i = 0; i < 3; i++) {
				String c = cells.get((k + i) % cells.size());
				pos.add(c);
				ans.add(s(card, c));
			}
			p.put("answer", String.join("|", ans));
			return "AuthenState=3^$^GUID=" + guid + "^$^ECardPos=" + String.join("|", pos) + "^$^SESSIONKEY=" + guid;
		}
		if (factor.startsWith("ekey")) {
			p.put("answer", s(account, "ekey"));
			boolean a8 = "ekeyA8".equals(factor);
			return "AuthenState=" + (a8 ? "2^$^Challenge=" : "1^$^RandomNum=") + n(account, "ekeyRandom") + "^$^GUID="
					+ guid + "^$^SerialNum=" + s(account, "ekeySn") + "^$^SESSIONKEY=" + guid;
		}
		p.put("answer", st.issueCode("checkcode", guid));
		return "AuthenState=6^$^GUID=" + guid + "^$^CheckCodeUrl=http://login.example/checkcode/" + guid + ".png";
	}

	/** The waiting login named by GUID, by a GUID inside the signature, or else the latest one. */
	private static Map<String, Object> pendingFor(StandInServer.Req r) {
		Map<String, Object> last = null;
		for (Map.Entry<String, Map<String, Object>> e : pending.entrySet()) {
			if (!e.getValue().containsKey("answer")) {
				continue;
			}
			if (e.getKey().equals(r.get("GUID")) || r.get("signature").contains(e.getKey())
					|| e.getKey().equals(r.get("SessionKey"))) {
				return e.getValue();
			}
			last = e.getValue();
		}
		return last;
	}
}
