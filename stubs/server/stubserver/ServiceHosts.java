package stubserver;

import static stubserver.State.DONE;
import static stubserver.State.each;
import static stubserver.State.fail;
import static stubserver.State.find;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.InflaterInputStream;

/**
 * Part of the stand-in server (see StandInServer): app services. service.example (update check,
 * log upload, home query, modal confirm message), keyservice.example message centre and its
 * settings, keys.example/app/activity/welcome, api.g.example (step log), api.app.example
 * (feedback), spread.portal.example (help entries), crm.service.example, and by fallback the web
 * pages, placeholder images, uploaded pictures and the APK download (with Range).
 */
@SuppressWarnings("unchecked")
final class ServiceHosts {
	/** Pictures uploaded through the ask service, served back under static.example/upload/. */
	static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	private ServiceHosts() {
	}

	static String time(long ms, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(ms));
	}

	/** "a.1.2.3" or "1.2" → comparable list of numbers. */
	static int compareVersions(String a, String b) {
		String[] x = a.replaceAll("^[^0-9]*", "").split("\\.");
		String[] y = b.replaceAll("^[^0-9]*", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	static void register(StandInServer s) {
		AccountHosts.t(s, "service.example/fk/app/check_update", (st, r) -> {
			Map<String, Object> u = st.map("update");
			String mine = r.get("version");
			int flag = !mine.matches(".*\\d.*") || compareVersions(mine, s(u, "latestVersion")) >= 0 ? 0
					: compareVersions(mine, s(u, "minVersion")) < 0 ? 2 : 1;
			String apk = "sdaccountkey-" + s(u, "latestVersion"); // the app adds ".apk" itself
			return ok(Json.obj("UpdateFlag", flag, "CurTime", String.valueOf(System.currentTimeMillis() / 1000), "title",
					"发现新版本 " + s(u, "latestVersion"), "UpdateNote2", URLEncoder.encode(s(u, "note"), "UTF-8"),
					"NewVersion", apk, "NewVersionURL", "http://download.app.example/apk/" + apk + ".apk", "AnnouceWebUrl",
					"http://help.app.example/ff/static/update_" + s(u, "latestVersion") + ".html"));
		});
		AccountHosts.t(s, "service.example/fk/app/mobileLogServer/sendZipLog", (st, r) -> {
			try {
				byte[] zipped = Base64.getMimeDecoder().decode(r.get("content"));
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				InflaterInputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(zipped));
				in.transferTo(out);
				st.list("uploadedLogs").add(Json.obj("type", r.get("type"), "content", out.toString("UTF-8")));
				return Json.obj("return_code", 0, "return_message", "ok");
			} catch (Exception e) {
				return Json.obj("return_code", -10247001, "return_message", "日志内容无法解压");
			}
		});
		AccountHosts.t(s, "service.example/fk/app/home_query", (st, r) -> {
			Map<String, Object> p = st.map("profile");
			boolean isNew = !Boolean.TRUE.equals(p.get("seen"));
			p.put("seen", true);
			Map<String, Object> info = Json.obj("return_code", 0, "ErrHint", "", "data", Json.obj("mid", s(p, "mid"),
					"nickname", s(p, "nickname"), "headphoto", s(p, "headphoto"), "sex", s(p, "sex"), "birthday",
					s(p, "birthday"), "constellation", s(p, "constellation"), "remark", s(p, "remark"), "mobile",
					AccountHosts.mask(st.phone()), "version_headlist", s(p, "headListVersion"), "isnew", isNew));
			return ok(Json.obj("UserInfo", Json.write(info)));
		});
		AccountHosts.t(s, "service.example/fk/app/onekeylogin/getMsg", (st, r) -> {
			Map<String, Object> c = null;
			for (Map<String, Object> m : st.list("confirms")) {
				if ("10002".equals(s(m, "appid")) && "pending".equals(m.get("state"))) {
					c = m;
				}
			}
			if (c == null) {
				return fail(-10245001, "没有待确认的登录");
			}
			Map<String, Object> msg = Json.obj("Title", "登录确认", "UIType", 5, "Content",
					"http://keys.portal.example/fk/pushlogin/confirm_page?sessionKey=" + c.get("sessionKey"));
			return ok(Json.obj("msg", URLEncoder.encode(Json.write(msg), "UTF-8")));
		});
		s.on("keys.portal.example/fk/pushlogin/confirm_page", r -> {
			Map<String, Object> c = find(s.state.list("confirms"), "sessionKey", r.get("sessionKey"));
			return page(c == null ? "登录请求已失效" : "登录确认",
					c == null ? "" : "<p>" + c.get("app") + " 正在登录账号 " + c.get("account") + "，确认码 " + c.get("code") + "</p>");
		});

		String mc = "keyservice.example/fk/yaoshi/msgcenter/";
		AccountHosts.t(s, mc + "QueryMessageCount", (st, r) -> ok(Json.obj("Count", messages(st, r).size())));
		AccountHosts.t(s, mc + "QueryMessage", (st, r) -> {
			long before = r.get("TimestampMs").matches("\\d+") && !"0".equals(r.get("TimestampMs"))
					? Long.parseLong(r.get("TimestampMs")) : Long.MAX_VALUE;
			List<Object> page = each(messages(st, r), m -> {
				Map<String, Object> out = Json.obj();
				m.forEach((k, v) -> out.put(k, k.equals("status") ? v : String.valueOf(v)));
				return n(m, "timestamp") < before ? out : null;
			});
			return ok(Json.obj("haveData", page.size() > 10 ? 1 : 0, "msglist_v2", page.subList(0, Math.min(10, page.size()))));
		});
		AccountHosts.t(s, mc + "ModifyMessageByOid", (st, r) -> {
			Map<String, Object> m = find(st.list("messages"), "oid", r.get("Oid"));
			if (m == null) {
				return fail(-10248001, "消息不存在");
			}
			m.put("status", (long) r.num("Status", 1));
			return DONE;
		});
		AccountHosts.t(s, mc + "DeleteMessageByOids", (st, r) -> {
			int removed = 0;
			for (String oid : r.get("Oid").split(",")) {
				removed += st.list("messages").remove(find(st.list("messages"), "oid", oid.trim())) ? 1 : 0;
			}
			return removed == 0 ? fail(-10248001, "消息不存在") : ok(Json.obj("count", removed));
		});
		// The phone owner's blacklist: G问 user ids (BlackUserId) whose messages he does not want.
		AccountHosts.t(s, mc + "QueryBlackList", (st, r) -> ok(Json.obj("ResponseBody", Json.write(Json.obj("isBlack",
				State.list(st.root, "blacklist").contains(r.get("BlackUserId")) ? 1 : 0)))));
		AccountHosts.t(s, mc + "AddBlackList", (st, r) -> ((List<Object>) (List<?>) st.list("blacklist")).contains(
				r.get("BlackUserId")) || !((List<Object>) (List<?>) st.list("blacklist")).add(r.get("BlackUserId"))
						? fail(-10248002, "已在黑名单中") : DONE);
		AccountHosts.t(s, mc + "DeleteBlackList", (st, r) -> st.list("blacklist").remove(r.get("BlackUserId")) ? DONE
				: fail(-10248003, "不在黑名单中"));
		String set = "keyservice.example/fk/yaoshi/msgcentersetting/";
		AccountHosts.t(s, set + "client_get", ServiceHosts::typeWhite);
		AccountHosts.t(s, set + "client_msg_type_set", (st, r) -> {
			Set<String> white = whiteSet(st);
			List<String> types = (List<String>) st.map("device").get("pushTypes");
			if ("0".equals(r.get("flag"))) {
				white.addAll(types);
			} else {
				white.removeAll(types);
			}
			st.map("device").put("typeWhite", new ArrayList<Object>(white));
			return typeWhite(st, r);
		});
		AccountHosts.t(s, set + "client_roll_set", (st, r) -> {
			Object kv = Json.tryParse(r.get("KeyValueList"));
			if (!(kv instanceof Map)) {
				return fail(-10240001, "KeyValueList 格式错误");
			}
			Set<String> white = new LinkedHashSet<String>(List.of(s((Map<String, Object>) kv, "TypeWhite").split(",")));
			white.removeAll(List.of(s((Map<String, Object>) kv, "TypeBlack").split(",")));
			white.remove("");
			st.map("device").put("typeWhite", new ArrayList<Object>(white));
			return typeWhite(st, r);
		});

		s.on("keys.example/app/activity/welcome", r -> {
			Map<String, Object> wel = s.state.map("welcome");
			String res = r.get("resolution").matches("\\d+x\\d+") ? r.get("resolution") : "480x800";
			return Json.obj("return_code", 0, "return_message", "ok", "data", Json.obj("isShow", n(wel, "isShow"), "picUrl",
					"http://static.example/welcome/" + s(wel, "name") + "_" + res + ".png"));
		});
		s.on("api.g.example/log/setLog", r -> {
			if (r.get("StepName").isEmpty()) {
				return fail(-1, "StepName 为空");
			}
			s.state.list("steps").add(Json.obj("StepName", r.get("StepName"), "Extend1", r.get("Extend1"), "LogTime", r.get("LogTime")));
			return DONE;
		});
		AccountHosts.t(s, "api.app.example/fk/yaoshi/mobile/recommand", (st, r) -> {
			if (r.get("feedback").trim().isEmpty()) {
				return fail(-10249001, "反馈内容为空");
			}
			st.list("feedback").add(Json.obj("text", r.get("feedback"), "model", r.get("m"), "version", r.get("v")));
			return DONE;
		});
		// One data entry whose element holds the key's help entries under their ids ("1", "2", "3").
		s.on("spread.portal.example/get/data", r -> {
			Map<String, Object> element = new java.util.LinkedHashMap<String, Object>();
			for (Map<String, Object> h : s.state.list("help")) {
				if (s(h, "key").equals(r.get("key"))) {
					element.put(s(h, "id"), Json.obj("element_id", s(h, "id"), "element_type", "1", "up_time", "2024-01-01 00:00:00",
							"flag", "1", "element_from", "app", "element_content", Json.obj("title", h.get("title"), "text",
									h.get("text"), "url", h.get("url"), "account_type", s(h, "accountType"))));
				}
			}
			return element.isEmpty() ? Json.obj("errno", 1, "msg", "no data for key " + r.get("key"), "data", List.of())
					: Json.obj("errno", 0, "msg", "ok", "data", List.of(Json.obj("element", element)));
		});
	}

	/** Messages matching Status (-1 all, 0 unread, 1 read) and not of a NoMsgTypes type, newest first. */
	private static List<Map<String, Object>> messages(State st, StandInServer.Req r) {
		String status = r.get("Status").isEmpty() ? "-1" : r.get("Status");
		List<String> skip = List.of(r.get("NoMsgTypes").split(","));
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>(st.list("messages"));
		out.removeIf(m -> !("-1".equals(status) || status.equals(s(m, "status"))) || skip.contains(s(m, "msgtype"))
				|| !("-1".equals(r.get("MsgType")) || r.get("MsgType").isEmpty() || r.get("MsgType").equals(s(m, "msgtype"))));
		out.sort((x, y) -> Long.compare(n(y, "timestamp"), n(x, "timestamp")));
		return out;
	}

	private static Set<String> whiteSet(State st) {
		return new LinkedHashSet<String>((List<String>) st.map("device").get("typeWhite"));
	}

	/** The message-type settings reply: ResponseBody, a JSON string {TypeWhite:"type|1,..."}. */
	private static Object typeWhite(State st, StandInServer.Req r) {
		String white = String.join(",", each(new ArrayList<String>(whiteSet(st)), t -> t + "|1").toArray(new String[0]));
		return ok(Json.obj("ResponseBody", Json.write(Json.obj("TypeWhite", white))));
	}

	static StandInServer.Reply page(String title, String body) {
		return StandInServer.Reply.text("text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
				+ title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
	}

	/** Routes by kind when no host+path route matched: pictures, the APK, web pages, CRM calls. */
	static StandInServer.Handler fallback(StandInServer s, StandInServer.Req r) {
		String p = r.path.toLowerCase();
		if (r.host.equals("static.example") && p.startsWith("/upload/")) {
			return q -> {
				byte[] b = uploads.get(q.path.substring(8));
				return b == null ? null : new StandInServer.Reply(200, "image/png", b);
			};
		}
		if (p.matches(".*\\.(png|jpg|jpeg|gif)$")) {
			return q -> new StandInServer.Reply(200, "image/png", StandInServer.png(q.host + q.path, 8));
		}
		if (p.endsWith(".apk")) {
			return ServiceHosts::apk;
		}
		if (r.host.equals("crm.service.example")) {
			return q -> {
				Map<String, Object> a = s.state.account(q.get("sndaid"));
				boolean vip = a != null && Boolean.TRUE.equals(a.get("bound")) && n(s.state.map("profile"), "vipGrade") > 0;
				return Json.obj("status", vip ? "0" : "1", "message", vip ? "ok" : "非VIP用户", "data",
						Json.obj("sndaid", q.get("sndaid"), "vipGrade", s.state.map("profile").get("vipGrade")));
			};
		}
		if (p.endsWith(".html") || p.endsWith(".aspx") || p.equals("/") || p.equals("/login")) {
			return q -> webPage(s.state, q);
		}
		return null;
	}

	/** The APK named by the update check: bytes derived from its name, with Content-Length and Range. */
	private static StandInServer.Reply apk(StandInServer.Req r) {
		byte[] all = new byte[64 * 1024];
		byte[] name = r.path.getBytes(StandardCharsets.UTF_8);
		all[0] = 'P';
		all[1] = 'K';
		for (int i = 2; i < all.length; i++) {
			all[i] = (byte) (name[i % name.length] + i);
		}
		StandInServer.Reply reply = new StandInServer.Reply(200, "application/vnd.android.package-archive", all);
		reply.headers.put("Accept-Ranges", "bytes");
		if (r.range != null && r.range.startsWith("bytes=")) {
			String[] se = r.range.substring(6).split("-", 2);
			int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0].trim());
			int end = se.length < 2 || se[1].trim().isEmpty() ? all.length - 1 : Math.min(Integer.parseInt(se[1].trim()), all.length - 1);
			if (start >= all.length || start > end) {
				reply.status = 416;
				reply.body = new byte[0];
				reply.headers.put("Content-Range", "bytes */" + all.length);
				return reply;
			}
			reply.status = 206;
			reply.body = java.util.Arrays.copyOfRange(all, start, end + 1);
			reply.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
		}
		return reply;
	}

	/** Help, protocol, wallet, 点券 and login pages, built from the request and the state. */
	private static StandInServer.Reply webPage(State st, StandInServer.Req r) {
		String name = r.path.substring(r.path.lastIndexOf('/') + 1);
		StringBuilder b = new StringBuilder();
		if (r.host.equals("login.example")) {
			boolean ok = st.sessions.remove(r.get("phoneTicket")) != null;
			String ticket = ok ? st.newKey() : "";
			if (ok) {
				st.sessions.put("st:" + ticket, "app:" + r.get("appId"));
			}
			b.append("<script>window.WebContainer && WebContainer.jsCallBack(1,").append(ok ? 0 : -10801003).append(",'")
					.append(ok ? "ok" : "登录已失效").append("','").append(ticket).append("');</script>");
			return page("通行证登录", b.toString());
		}
		if (r.host.equals("wallet.example") || r.host.equals("dianquanbao.mirovik.com")) {
			b.append("<p>").append(r.get("target")).append("</p><ul>");
			for (Map<String, Object> a : st.bound()) {
				if (r.get("sndaId").isEmpty() || r.get("sndaId").equals(s(a, "sndaId"))) {
					b.append("<li>").append(a.get("displayName")).append(": ").append(a.get("balance")).append(" 点券</li>");
				}
			}
			return page("点券", b.append("</ul>").toString());
		}
		return page(name.isEmpty() ? r.host : name.replaceAll("\\.[a-z]+$", ""), "<p>" + r.host + r.path + "</p>");
	}
}
