package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Part of the stand-in server (see StandInServer): the in-memory state, loaded from the data file
 * and changed by requests. Every handler runs while holding this object's lock.
 */
@SuppressWarnings("unchecked")
final class State {
	final Map<String, Object> root;
	/** Login sessions (session id → sndaId, or "phone:" + phone for a phone login). */
	final Map<String, String> sessions = new HashMap<String, String>();
	/** Codes issued and not yet used: purpose + ":" + key → code. */
	final Map<String, String> codes = new HashMap<String, String>();
	String lastCode = "";
	private long seq = 10000;

	State(String json) {
		root = (Map<String, Object>) Json.parse(json);
	}

	Map<String, Object> map(String k) {
		Object o = root.get(k);
		if (!(o instanceof Map)) {
			o = new LinkedHashMap<String, Object>();
			root.put(k, o);
		}
		return (Map<String, Object>) o;
	}

	List<Map<String, Object>> list(String k) {
		return list(root, k);
	}

	static List<Map<String, Object>> list(Map<String, Object> m, String k) {
		Object o = m.get(k);
		if (!(o instanceof List)) {
			o = new ArrayList<Object>();
			m.put(k, o);
		}
		return (List<Map<String, Object>>) o;
	}

	static Map<String, Object> find(List<Map<String, Object>> l, String key, Object value) {
		for (Map<String, Object> m : l) {
			if (String.valueOf(m.get(key)).equals(String.valueOf(value))) {
				return m;
			}
		}
		return null;
	}

	/** f applied to each item, nulls left out (so f also filters). */
	static <T> List<Object> each(List<T> l, Function<T, Object> f) {
		List<Object> out = new ArrayList<Object>();
		for (T t : l) {
			Object o = f.apply(t);
			if (o != null) {
				out.add(o);
			}
		}
		return out;
	}

	static String s(Map<String, Object> m, String k) {
		Object o = m == null ? null : m.get(k);
		return o == null ? "" : String.valueOf(o);
	}

	static long n(Map<String, Object> m, String k) {
		Object o = m == null ? null : m.get(k);
		if (o instanceof Number) {
			return ((Number) o).longValue();
		}
		try {
			return Long.parseLong(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	long nextId() {
		return ++seq;
	}

	String newKey() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** Issues a 6-digit code for purpose:key, remembered until checked. */
	String issueCode(String purpose, String key) {
		lastCode = String.valueOf(100000 + (int) (Math.random() * 900000));
		codes.put(purpose + ":" + key, lastCode);
		System.out.println("[stand-in] code for " + purpose + " (" + key + "): " + lastCode);
		return lastCode;
	}

	/** True once for the code issued for purpose:key. */
	boolean checkCode(String purpose, String key, String code) {
		String want = codes.get(purpose + ":" + key);
		if (want != null && want.equals(code)) {
			codes.remove(purpose + ":" + key);
			return true;
		}
		return false;
	}

	/** The token /fk/app/login handed out last (the data file's "token" until then). */
	String token() {
		return s(root, "token");
	}

	String phone() {
		return s(root, "phone");
	}

	List<Map<String, Object>> accounts() {
		return list("accounts");
	}

	Map<String, Object> account(String sndaId) {
		return find(accounts(), "sndaId", sndaId);
	}

	/** The account with that login name or sndaId. */
	Map<String, Object> accountByName(String name) {
		Map<String, Object> a = find(accounts(), "account", name);
		return a != null ? a : account(name);
	}

	/** Accounts bound to the phone, in data-file order. */
	List<Map<String, Object>> bound() {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : accounts()) {
			if (Boolean.TRUE.equals(a.get("bound"))) {
				l.add(a);
			}
		}
		return l;
	}

	/** Bound accounts named in a comma list of sndaIds, or all bound ones for an empty list. */
	List<Map<String, Object>> bound(String sndaIds) {
		if (sndaIds == null || sndaIds.trim().isEmpty()) {
			return bound();
		}
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (String id : sndaIds.split(",")) {
			Map<String, Object> a = account(id.trim());
			if (a != null && Boolean.TRUE.equals(a.get("bound"))) {
				l.add(a);
			}
		}
		return l;
	}

	static Map<String, Object> env(int code, String msg, Object data) {
		Map<String, Object> m = Json.obj("return_code", code, "return_message", msg, "ErrHint", code == 0 ? "" : msg);
		m.put("data", data);
		return m;
	}

	static final Map<String, Object> DONE = ok(Json.obj());

	static Map<String, Object> ok(Object data) {
		return env(0, "ok", data);
	}

	static Map<String, Object> fail(int code, String msg) {
		return env(code, msg, null);
	}

	/** Ask-service envelope: Code, Message, Data. */
	static Map<String, Object> ask(int code, String msg, Object data) {
		return Json.obj("Code", code, "Message", msg, "Data", data);
	}
}
