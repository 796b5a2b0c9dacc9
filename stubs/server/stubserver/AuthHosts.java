package stubserver;

import static stubserver.State.fail;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in server (see StandInServer): sign-in. auth.service.example (session → token,
 * login promotions), query.example (push server list), register.service.example (new passport
 * accounts, phone registration by SMS code) and the login SDK's server passport.woa.example (any
 * host, by path): the passport text protocol /passport/login.shtm, /passport/session.shtm, the
 * mobile login /mobile/*.shtm and /datacollect/sendBase64.shtm. A login succeeds only for an
 * account and password in the data file, or for the login SMS the stand-in issued; tickets are
 * checked against the token it issued.
 */
@SuppressWarnings("unchecked")
final class AuthHosts {
	/** Second-factor logins waiting for their answer: GUID → state. */
	private static final Map<String, Map<String, Object>> pending = new LinkedHashMap<String, Map<String, Object>>();

	private AuthHosts() {
	}

	/** DES/ECB/PKCS5 of Base64 text with the first 8 bytes of key (the app's DesCipher), or null. */
	static String desDecrypt(String b64, String key) {
		try {
			Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES"));
			return new String(c.doFinal(Base64.getDecoder().decode(b64.trim().replace(' ', '+'))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Whether a login ticket is valid: "phone:" + DES("cmdId|time|deviceKey", token) for the data
	 * file's phone and the token /fk/app/login handed out last.
	 */
	static boolean ticketOk(State st, String ticket) {
		int colon = ticket.indexOf(':');
		String info = colon < 0 || st.token().isEmpty() ? null : desDecrypt(ticket.substring(colon + 1), st.token());
		return info != null && ticket.substring(0, colon).equals(st.phone()) && info.split("\\|").length == 3;
	}

	/** Answers -16027002 (login invalid) for a call that needs a ticket and has no valid one. */
	static Map<String, Object> needTicket(State st, StandInServer.Req r) {
		return ticketOk(st, r.get("ticket")) ? null : fail(-16027002, "登录已失效，请重新登录");
	}

	static void register(StandInServer s) {
		s.on("auth.service.example/fk/app/login", r -> {
			State st = s.state;
			String who = st.sessions.remove(r.get("sessionid"));
			if (who == null) {
				return fail(-10801003, "会话无效或已过期");
			}
			if (!who.equals("phone:" + st.phone())) {
				return fail(-10801003, "会话不属于手机登录");
			}
			st.root.put("token", st.newKey());
			if ("1".equals(r.get("isVerify"))) {
				st.root.put("verifiedAt", System.currentTimeMillis());
			}
			List<String> ids = new ArrayList<String>();
			for (Map<String, Object> a : st.bound()) {
				ids.add(s(a, "sndaId") + ":" + s(a, "displayName"));
			}
			boolean first = !Boolean.TRUE.equals(st.root.get("registered"));
			st.root.put("registered", true);
			return ok(Json.obj("Phone", st.phone(), "Key", st.token(), "Attachment", s.pushAddress(),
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

		// Phone registration: an SMS code for country code + phone, then that code gives a phone
		// login session; the number becomes the user's phone, so /fk/app/login takes the session.
		s.on("register.service.example/user/phone/code.json", r -> {
			if (!r.get("phone").matches("\\d{5,15}") || !r.get("countryCode").matches("\\d{1,4}")) {
				return Json.obj("status", -2, "message", "手机号码格式不正确");
			}
			String id = s.state.newKey();
			s.state.issueCode("phoneRegister", id + ":" + r.get("countryCode") + ":" + r.get("phone"));
			return Json.obj("status", 0, "message", "ok", "transactionId", id);
		});
		s.on("register.service.example/user/register/phone.json", r -> {
			State st = s.state;
			if (!st.checkCode("phoneRegister", r.get("transactionId") + ":" + r.get("countryCode") + ":" + r.get("phone"), r.get("code"))) {
				return Json.obj("status", -4, "message", "验证码错误");
			}
			st.root.put("phone", r.get("phone"));
			String id = st.newKey();
			st.sessions.put(id, "phone:" + r.get("phone"));
			return Json.obj("status", 0, "message", "注册成功", "sessionId", id);
		});

		s.on("*/passport/login.shtm", r -> woaLogin(s.state, r));
		s.on("*/passport/session.shtm", r -> {
			String id = s.state.sessions.get(r.get("ticket"));
			return id == null ? woa(-10801005, "登录态已失效", null) : session(s.state, id);
		});
		// Mobile login: the login SMS handed out, its arrival (taken as sent from the data file's
		// phone), a session for it, and later logins with the key it left (expKey).
		s.on("*/mobile/loginSms.shtm", r -> {
			String value = s.state.newKey();
			String code = s.state.issueCode("loginSms", value);
			Map<String, Object> m = woa(0, "ok", null);
			m.putAll(Json.obj("simCardNum", value, "smsContent", "DL" + code, "moNumber", s(s.state.root, "moNumber")));
			return m;
		});
		s.on("*/mobile/login.shtm", r -> {
			State st = s.state;
			String key = r.get("loginKey");
			if (!r.get("account").isEmpty()) {
				Map<String, Object> a = st.accountByName(r.get("account"));
				boolean ok = a != null && key.equals("1".equals(r.get("encrypt")) ? sha1(s(a, "password")) : s(a, "password"));
				return ok ? woa(0, "ok", s(a, "sndaId")) : woa(-10801001, "账号或密码错误", null);
			}
			for (Map.Entry<String, String> e : st.codes.entrySet()) {
				String value = e.getKey().substring(e.getKey().indexOf(':') + 1);
				if (e.getKey().startsWith("loginSms:") && key.equals("1".equals(r.get("encrypt")) ? sha1(value) : value)) {
					st.codes.put("smsArrived:" + value, st.phone());
					String expKey = st.newKey();
					st.map("expKeys").put(st.phone(), expKey);
					Map<String, Object> m = woa(0, "ok", st.phone());
					m.put("expKey", expKey);
					return m;
				}
			}
			return woa(-10801001, "登录短信无效", null);
		});
		s.on("*/mobile/session.shtm", r -> {
			State st = s.state;
			if ("1".equals(r.get("mobile"))) {
				String value = r.get("loginKey").split("\\|")[0];
				String phone = st.codes.remove("smsArrived:" + value);
				if (phone == null) {
					return woa(-10801101, "验证短信尚未到达", null);
				}
				st.codes.remove("loginSms:" + value);
				return session(st, "phone:" + phone);
			}
			Map<String, Object> a = st.accountByName(r.get("account"));
			return a != null && s(a, "password").equals(r.get("loginKey")) ? session(st, s(a, "sndaId"))
					: woa(-10801001, "账号或密码错误", null);
		});
		s.on("*/mobile/expLogin.shtm", r -> {
			boolean ok = !r.get("expKey").isEmpty() && r.get("expKey").equals(s(s.state.map("expKeys"), r.get("mobile")));
			return ok ? session(s.state, "phone:" + r.get("mobile")) : woa(-10801005, "登录态已失效，请重新验证手机", null);
		});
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

	/** The login SDK's JSON reply: resultCode, resultMsg, data. */
	static Map<String, Object> woa(int code, String msg, Object data) {
		return Json.obj("resultCode", code, "resultMsg", msg, "data", data);
	}

	/** A new session for who (a sndaId, or "phone:" + phone): data and sessionId both carry it. */
	static Map<String, Object> session(State st, String who) {
		String id = st.newKey();
		st.sessions.put(id, who);
		Map<String, Object> m = woa(0, "ok", id);
		m.put("sessionId", id);
		return m;
	}

	static String sha1(String text) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
			b.append(String.format("%02x", x & 0xff));
		}
		return b.toString();
	}

	static Map<String, Object> newAccount(String id, String name, String pwd) {
		Map<String, Object> a = Json.obj("sndaId", id, "account", name, "password", pwd, "displayName", name,
				"nickName", name, "score", 60, "balance", 0, "humanClass", "0", "accountType", 1, "bound", false);
		a.put("locks", new ArrayList<Object>(List.of(0L, 0L, 0L)));
		return a;
	}

	/**
	 * The passport server's "Key=Value^$^Key=Value" text protocol. 204 hands out a GUID and the
	 * key word the app DES-encrypts its values with; later requests name the GUID by GUID= or by
	 * signature = SHA-1("woa_android_" + GUID). 201 password, 205 session key, 203 security card,
	 * 202 e-key, 207 check code.
	 */
	private static String woaLogin(State st, StandInServer.Req r) throws Exception {
		if ("204".equals(r.get("requestcode"))) {
			String guid = st.newKey();
			pending.put(guid, Json.obj("keyWord", guid.substring(8, 16)));
			return "GUID=" + guid + "^$^KeyWord=" + guid.substring(8, 16);
		}
		Map<String, Object> p = null;
		for (Map.Entry<String, Map<String, Object>> e : pending.entrySet()) {
			if (e.getKey().equals(r.get("GUID")) || sha1("woa_android_" + e.getKey()).equals(r.get("signature"))) {
				p = e.getValue();
			}
		}
		String code = r.get("RequestCode");
		Map<String, Object> account;
		String extra = "";
		if ("201".equals(code)) {
			account = st.accountByName(plain(p, r.get("Account")));
			if (account == null || !s(account, "password").equals(plain(p, r.get("Pwd")))) {
				return "RetValue=-10801001^$^DescMsg=账号或密码错误";
			}
			if (!s(account, "secondFactor").isEmpty() && p != null) {
				return challenge(st, account, p);
			}
		} else if ("205".equals(code)) {
			account = st.account(st.sessions.get("sk:" + r.get("SessionKey")));
			if (account == null) {
				return "errsession";
			}
			String guid = st.newKey();
			pending.put(guid, Json.obj("keyWord", guid.substring(8, 16)));
			extra = "^$^GUID=" + guid + "^$^KeyWord=" + guid.substring(8, 16);
		} else {
			if (p == null || !p.containsKey("answer")) {
				return "RetValue=-10801003^$^DescMsg=登录会话已失效";
			}
			account = st.account(s(p, "sndaId"));
			String got = "203".equals(code) ? r.get("ECardPwd") : "202".equals(code) ? r.get("EKeyPwd") : r.get("CheckCode");
			if (!s(p, "answer").equalsIgnoreCase("207".equals(code) ? got : plain(p, got))) {
				return "RetValue=-10801" + ("203".equals(code) ? "930" : "202".equals(code) ? "910" : "940")
						+ "^$^DescMsg=验证失败，请重新输入";
			}
		}
		pending.values().remove(p);
		String sessionKey = st.newKey();
		String sessionId = st.newKey();
		st.sessions.put("sk:" + sessionKey, s(account, "sndaId"));
		st.sessions.put(sessionId, s(account, "sndaId"));
		return "AuthenState=0^$^SndaID=" + s(account, "sndaId") + "^$^SESSIONKEY=" + sessionKey + "^$^SessionID="
				+ sessionId + "^$^extParamOut=" + r.get("extParamIn") + extra;
	}

	/** A value the app encrypted with the GUID's key word, or the value itself when it is not. */
	private static String plain(Map<String, Object> p, String v) {
		String d = p == null ? null : desDecrypt(v, s(p, "keyWord"));
		return d != null ? d : v;
	}

	/** Asks for the account's second factor; the answer waits under the request's GUID. */
	private static String challenge(State st, Map<String, Object> account, Map<String, Object> p) {
		String factor = s(account, "secondFactor");
		p.put("sndaId", s(account, "sndaId"));
		if ("ecard".equals(factor)) {
			Map<String, Object> card = (Map<String, Object>) account.get("ecard");
			List<String> cells = new ArrayList<String>(card.keySet());
			int k = (int) (st.nextId() % cells.size());
			List<String> pos = new ArrayList<String>();
			List<String> ans = new ArrayList<String>();
			for (int i = 0; i < 3; i++) {
				pos.add(cells.get((k + i) % cells.size()));
				ans.add(s(card, pos.get(i)));
			}
			p.put("answer", String.join("|", ans));
			return "AuthenState=3^$^ECardPos=" + String.join("|", pos);
		}
		if (factor.startsWith("ekey")) {
			p.put("answer", s(account, "ekey"));
			return "AuthenState=" + ("ekeyA8".equals(factor) ? "2^$^Challenge=" : "1^$^RandomNum=") + n(account, "ekeyRandom")
					+ "^$^SerialNum=" + s(account, "ekeySn");
		}
		String key = st.newKey();
		p.put("answer", st.issueCode("checkcode", key));
		return "AuthenState=6^$^CheckCodeUrl=http://passport.woa.example/checkcode/" + key + ".png";
	}
}
