package stubserver;

import static stubserver.State.ask;
import static stubserver.State.each;
import static stubserver.State.find;
import static stubserver.State.list;
import static stubserver.State.n;
import static stubserver.State.s;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in server (see StandInServer): the G问 question-and-answer service.
 * qa-service.example (ticket login, cookie, user, question lists), qa.example (counts, user info
 * and log), qa.portal.example (question, replies, polling, posting, adopting, uploads, invites,
 * ranks, user card), ask.example (invitations), ask.portal.example (user card, privacy). Replies
 * use the Code/Message/Data envelope; question and reply lists inside Data are JSON strings where
 * the app reads them so.
 */
@SuppressWarnings("unchecked")
final class AskHosts {
	/** Cookie value → ask user id, set by Passport/Login.ashx. */
	private static final Map<String, Long> cookies = new HashMap<String, Long>();
	/** Session tickets from logincallbackmobilev2.ashx → ask user id. */
	private static final Map<String, Long> tickets = new HashMap<String, Long>();

	private AskHosts() {
	}

	static Map<String, Object> me(State st) {
		return find(st.list("askUsers"), "me", true);
	}

	/** The caller: by cookie, else by a UserId/userid parameter, else the phone's own user. */
	static Map<String, Object> viewer(State st, StandInServer.Req r) {
		Long id = cookies.get(r.cookies.get("qa_session"));
		Map<String, Object> u = id == null ? null : find(st.list("askUsers"), "UserId", id);
		if (u == null && !r.get("UserId").isEmpty() && !"0".equals(r.get("UserId"))) {
			u = find(st.list("askUsers"), "UserId", r.get("UserId"));
		}
		return u != null ? u : me(st);
	}

	static String date(long ms) {
		return "/Date(" + ms + ")/";
	}

	static Map<String, Object> user(State st, Object id) {
		Map<String, Object> u = find(st.list("askUsers"), "UserId", id);
		return Json.obj("UserId", n(u, "UserId"), "NickName", s(u, "NickName"), "PhotoHead",
				"http://static.example/gameplus/app/ask/pic/head/" + n(u, "LogoId") + ".jpg", "IsGM", Boolean.TRUE.equals(u.get("IsGM")),
				"IsExpert", Boolean.TRUE.equals(u.get("IsExpert")), "ExpertGameNo", s(u, "ExpertGameNo"));
	}

	/** The user with his counts and passport id, as the user card and an adopted answer carry him. */
	static Map<String, Object> fullUser(State st, long id) {
		Map<String, Object> u = find(st.list("askUsers"), "UserId", id);
		Map<String, Object> rows = user(st, id);
		Map<String, Object> counts = userCounts(st, id);
		rows.putAll(counts);
		rows.putAll(Json.obj("CountParticipation", n(counts, "CountAsk") + n(counts, "CountAnswer"), "CountMark", n(u, "Exp"),
				"ptuserid", s(u, "mid"), "ptusername", s(u, "ptusername")));
		return rows;
	}

	static Map<String, Object> comment(State st, Map<String, Object> c) {
		Map<String, Object> u = user(st, c.get("UserId"));
		String img = s(c, "ImageUrl");
		Map<String, Object> m = Json.obj("ID", n(c, "ID"), "UserId", n(c, "UserId"), "NickName", u.get("NickName"), "PhotoHead",
				u.get("PhotoHead"), "HeadPhoto", u.get("PhotoHead"), "FormatContent", s(c, "Content"), "Content", s(c, "Content"),
				"CreateDate", date(n(c, "CreateDate")), "ImageUrl", img, "ImgUrl", img, "BigImgUrl", img, "IsGM", u.get("IsGM"),
				"ExpertGameNo", u.get("ExpertGameNo"), "PublishIP", "127.0.0.1", "SubmitSource", 2);
		m.put("User", u);
		return m;
	}

	static Map<String, Object> article(State st, Map<String, Object> q, Map<String, Object> viewer) {
		List<Map<String, Object>> replies = list(q, "replies");
		Map<String, Object> u = user(st, q.get("UserId"));
		Map<String, Object> last = replies.isEmpty() ? null : replies.get(replies.size() - 1);
		Map<String, Object> adopted = find(replies, "ID", q.get("AdoptionReviewId"));
		boolean mine = false;
		for (Map<String, Object> c : replies) {
			mine |= n(c, "UserId") == n(viewer, "UserId");
		}
		Map<String, Object> m = Json.obj("ID", n(q, "ID"), "GameNo", n(q, "GameNo"), "FormatTitle", s(q, "Title"), "ImgUrl",
				s(q, "ImgUrl"), "BigImgUrl", s(q, "ImgUrl"), "Gold", n(q, "Gold"), "UserId", n(q, "UserId"), "NickName", u.get("NickName"),
				"PhotoHead", u.get("PhotoHead"), "AdoptionUserId", n(q, "AdoptionUserId"), "CreateDate", date(n(q, "CreateDate")),
				"LastReviewTime", date(last == null ? n(q, "CreateDate") : n(last, "CreateDate")), "FirstReviewTime",
				replies.isEmpty() ? "" : ServiceHosts.time(n(replies.get(0), "CreateDate"), "yyyy-MM-dd HH:mm:ss"), "AnstwerCount",
				replies.size(), "ViewCount", n(q, "ViewCount"), "IsTop", Boolean.TRUE.equals(q.get("IsTop")), "IsRecommend",
				Boolean.TRUE.equals(q.get("IsRecommend")), "Status", n(q, "Status"), "News", replies.size(), "myreviewnews", mine ? 1 : 0,
				"LastReviewContent", last == null ? "" : s(last, "Content"), "IsNewReview", last != null && n(last, "UserId") != n(q, "UserId"),
				"CaiHongId", s(q, "CaiHongId"), "IsMeReview", mine ? 1 : 0, "Advice", s(q, "Advice"), "ImgShowStatus", 1,
				"ImageShowType", n(q, "ImageShowType"), "ImageShowTypeUrl", "");
		for (int i = 1; i <= 3; i++) {
			m.put("ImgShowUrl0" + i, s(q, "ImageShow0" + i));
			m.put("ImageShow0" + i, s(q, "ImageShow0" + i));
			m.put("ImgFilterUrl0" + i, s(q, "ImageFilter0" + i));
			m.put("ImageFilter0" + i, s(q, "ImageFilter0" + i));
		}
		m.put("User", u);
		if (adopted != null) {
			m.put("AdoptionReview", comment(st, adopted));
			m.put("AdoptionUser", fullUser(st, n(adopted, "UserId")));
		}
		return m;
	}

	/** Questions that pass the filter, newest first, paged by pageIndex (page or row offset). */
	static Map<String, Object> articles(State st, StandInServer.Req r, Predicate<Map<String, Object>> keep) {
		Map<String, Object> viewer = viewer(st, r);
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> q : st.list("questions")) {
			if (keep.test(q)) {
				all.add(q);
			}
		}
		all.sort((x, y) -> Long.compare(n(y, "ID"), n(x, "ID")));
		int size = Math.max(1, r.num("pagesize", 20));
		int index = r.num("pageIndex", 0);
		int from = index >= size ? index : index * size;
		List<Object> out = new ArrayList<Object>();
		for (int i = from; i < Math.min(all.size(), from + size); i++) {
			out.add(article(st, all.get(i), viewer));
		}
		return ask(0, "ok", out);
	}

	static boolean inGame(Map<String, Object> q, StandInServer.Req r, String key) {
		return r.num(key, 0) <= 0 || r.num(key, 0) == n(q, "GameNo");
	}

	static boolean repliedBy(Map<String, Object> q, long userId) {
		for (Map<String, Object> c : list(q, "replies")) {
			if (n(c, "UserId") == userId) {
				return true;
			}
		}
		return false;
	}

	static void addLog(State st, long userId, int type, String name, long exp, long money, long articleId, String content) {
		Map<String, Object> u = find(st.list("askUsers"), "UserId", userId);
		u.put("Exp", n(u, "Exp") + exp);
		u.put("Money", n(u, "Money") + money);
		st.list("askLogs").add(Json.obj("Id", st.nextId(), "UserId", userId, "Type", type, "TypeName", name, "Exp", exp, "Money",
				money, "Date", System.currentTimeMillis(), "Content", content, "ArticleId", articleId));
	}

	interface QuestionApi {
		Object call(StandInServer.Req r, Map<String, Object> q) throws Exception;
	}

	/** Registers a call about one question (articleid or ArticleId); an unknown one gets Code -1. */
	static void q(StandInServer s, String key, QuestionApi api) {
		s.on(key, r -> {
			String id = r.p.containsKey("articleid") ? r.get("articleid") : r.get("ArticleId");
			Map<String, Object> q = find(s.state.list("questions"), "ID", id);
			return q == null ? ask(-1, "问题不存在", "") : api.call(r, q);
		});
	}

	static void register(StandInServer s) {
		String svc = "qa-service.example/";
		s.on(svc + "logincallbackmobilev2.ashx", r -> {
			if (AuthHosts.needTicket(s.state, r) != null) {
				return Json.obj("Code", -1, "Message", "ticket 无效");
			}
			String t = s.state.newKey();
			tickets.put(t, n(me(s.state), "UserId"));
			return Json.obj("Code", 0, "Message", "ok", "SessionTicket", t, "UserId", n(me(s.state), "UserId"));
		});
		s.on(svc + "Passport/Login.ashx", r -> {
			Long id = tickets.remove(r.get("sessionTicket"));
			if (id == null) {
				return Json.obj("Code", -1, "Message", "sessionTicket 无效");
			}
			String c = s.state.newKey();
			cookies.put(c, id);
			StandInServer.Reply reply = StandInServer.Reply.text("application/json; charset=UTF-8",
					Json.write(Json.obj("Code", 0, "Message", "ok")));
			reply.headers.put("Set-Cookie", "qa_session=" + c + "; Path=/");
			return reply;
		});
		s.on(svc + "handler/getuser", r -> {
			Map<String, Object> u = find(s.state.list("askUsers"), "UserId", r.get("userid"));
			if (u == null) {
				return Json.obj("Code", -1, "Message", "用户不存在");
			}
			return Json.obj("Code", 0, "Message", "ok", "rows", fullUser(s.state, n(u, "UserId")));
		});
		String h2 = svc + "handlerv2/";
		s.on(h2 + "getarticles", r -> articles(s.state, r,
				q -> inGame(q, r, "gameno") && (!r.get("status").matches("[01]") || r.get("status").equals(s(q, "Status")))));
		s.on(h2 + "Query", r -> articles(s.state, r, q -> inGame(q, r, "gameno") && !r.get("word").isEmpty()
				&& s(q, "Title").toLowerCase().contains(r.get("word").toLowerCase())));
		s.on(h2 + "GetMyQuestion", r -> articles(s.state, r, q -> n(q, "UserId") == n(viewer(s.state, r), "UserId")));
		s.on(h2 + "GetMyReviews", r -> articles(s.state, r, q -> repliedBy(q, n(viewer(s.state, r), "UserId"))));
		s.on(h2 + "GetMyAccept", r -> articles(s.state, r,
				q -> n(q, "UserId") == n(viewer(s.state, r), "UserId") && n(q, "Status") == 1));
		s.on(h2 + "GetMyAccepted", r -> articles(s.state, r, q -> n(q, "AdoptionUserId") == n(viewer(s.state, r), "UserId")));
		s.on("ask.example/handlerv2/LoadGhomeMsg", r -> {
			long me = n(viewer(s.state, r), "UserId");
			List<Object> ids = each(s.state.list("invites"), inv -> n(inv, "ToUserId") == me ? n(inv, "ArticleId") : null);
			return articles(s.state, r, q -> ids.contains(n(q, "ID")));
		});

		String qp = "qa.portal.example/";
		q(s, qp + "handlerv2/getarticle", (r, q) -> {
			q.put("ViewCount", n(q, "ViewCount") + 1);
			return ask(0, "ok", Json.write(article(s.state, q, viewer(s.state, r))));
		});
		q(s, qp + "handlerv2/getreviews", (r, q) -> {
			long lastId = r.num("Lastid", 0);
			boolean older = "1".equals(r.get("Direction"));
			List<Object> out = each(list(q, "replies"), c -> lastId <= 0 || (older ? n(c, "ID") < lastId : n(c, "ID") > lastId)
					? comment(s.state, c) : null);
			return ask(0, "ok", Json.write(out.subList(0, Math.min(out.size(), r.num("pageSize", 20)))));
		});
		q(s, qp + "CometHandler.ashx", (r, q) -> {
			Predicate<Map<String, Object>> isNew = c -> n(c, "ID") > r.num("MaxReviewId", 0);
			// a comet call: held (2 s at most, the state unlocked meanwhile) until a newer reply comes
			for (int i = 0; i < 20 && list(q, "replies").stream().noneMatch(isNew); i++) {
				s.state.wait(100);
			}
			List<Object> out = each(list(q, "replies"), c -> isNew.test(c) ? comment(s.state, c) : null);
			if (out.isEmpty() && n(q, "Status") == 1) {
				return ask(1, "已采纳", Json.write(article(s.state, q, viewer(s.state, r))));
			}
			return ask(0, "ok", out.isEmpty() ? "" : Json.write(out));
		});
		q(s, qp + "AddMessage.ashx", (r, q) -> {
			if (r.get("Content").trim().isEmpty() && r.get("Image").isEmpty()) {
				return ask(-2, "回复内容为空", null);
			}
			Map<String, Object> u = viewer(s.state, r);
			long id = s.state.nextId();
			list(q, "replies").add(Json.obj("ID", id, "UserId", n(u, "UserId"), "Content", r.get("Content"), "ImageUrl",
					r.get("Image"), "CreateDate", System.currentTimeMillis()));
			addLog(s.state, n(u, "UserId"), 2, "回答问题", 2, 0, n(q, "ID"), r.get("Content"));
			// the app reads the new reply's id from Message
			return ask(0, String.valueOf(id), id);
		});
		s.on(qp + "AdoptionArticle.ashx", r -> {
			Map<String, Object> q = find(s.state.list("questions"), "ID", r.get("ArticleId"));
			Map<String, Object> u = viewer(s.state, r);
			if (q == null || n(q, "UserId") != n(u, "UserId")) {
				return ask(-1, "只有提问者可以采纳", null);
			}
			if (n(q, "Status") == 1) {
				return ask(-2, "该问题已采纳过答案", null);
			}
			Map<String, Object> c = find(list(q, "replies"), "ID", r.get("reviewId"));
			if (c == null || n(c, "UserId") == n(u, "UserId")) {
				return ask(-3, "回复不存在", null);
			}
			q.put("Status", 1L);
			q.put("AdoptionUserId", n(c, "UserId"));
			q.put("AdoptionReviewId", n(c, "ID"));
			addLog(s.state, n(c, "UserId"), 3, "回答被采纳", 10, n(q, "Gold"), n(q, "ID"), s(q, "Title"));
			return ask(0, "采纳成功", null);
		});
		for (String up : new String[] { "uploadpicture", "uploadpicturefilter", "uploadpictureshow" }) {
			s.on(qp + up + ".ashx", r -> {
				byte[] file = r.files.get("capture");
				if (file == null || file.length == 0) {
					return wrapped(ask(-1, "没有收到图片", null));
				}
				String key = up + "-" + s.state.nextId() + ".png";
				ServiceHosts.uploads.put(key, file);
				String url = "http://static.example/upload/" + key;
				Map<String, Object> data = Json.obj("imagePath", url);
				for (int i = 1; i <= 3; i++) {
					data.put("imagePath0" + i, url);
				}
				return wrapped(ask(0, "ok", data));
			});
		}
		s.on(qp + "AddQuestion.ashx", r -> {
			Map<String, Object> u = viewer(s.state, r);
			int gold = r.num("gold", 0);
			String text = r.get("Content").trim();
			if (s(u, "NickName").isEmpty()) {
				return ask(-5, "请先设置昵称", null);
			}
			if (text.length() < 5 || text.length() > 25) {
				return ask(-2, "问题长度应为5-25个字", null);
			}
			if (gold < 0 || gold > n(u, "Money")) {
				return ask(-3, "G蛋不足", null);
			}
			long id = s.state.nextId();
			Map<String, Object> q = Json.obj("ID", id, "GameNo", (long) r.num("gameNo", 0), "UserId", n(u, "UserId"), "Title", text,
					"Gold", (long) gold, "CreateDate", System.currentTimeMillis(), "Status", 0L, "AdoptionUserId", 0L, "ViewCount", 0L,
					"ImgUrl", r.get("Image"), "Advice", r.get("Advice"), "ImageShowType", (long) r.num("ImageShowType", 0));
			for (int i = 1; i <= 3; i++) {
				q.put("ImageShow0" + i, r.get("ImageShow0" + i));
				q.put("ImageFilter0" + i, r.get("ImageFilter0" + i));
			}
			q.put("replies", new ArrayList<Object>());
			s.state.list("questions").add(q);
			addLog(s.state, n(u, "UserId"), 1, "提问", 1, -gold, id, text);
			return ask(0, "发布成功", id);
		});
		s.on(qp + "handlerv2/SendGhomeMsg", r -> {
			// no ids named (the app names none): the question goes to every other community user
			List<Object> ids = r.get("UserIds").isEmpty() ? each(s.state.list("askUsers"),
					u -> n(u, "UserId") == n(viewer(s.state, r), "UserId") ? null : s(u, "UserId")) : List.of((Object[]) r.get("UserIds").split(","));
			List<Object> rows = each(ids, o -> {
				String id = (String) o;
				Map<String, Object> u = find(s.state.list("askUsers"), "UserId", id.trim());
				if (u == null) {
					return null;
				}
				s.state.list("invites").add(Json.obj("ToUserId", n(u, "UserId"), "FromUserId", (long) r.num("FromUserId", 0),
						"ArticleId", (long) r.num("ArticleId", 0), "Msg", r.get("Msg")));
				Map<String, Object> row = user(s.state, n(u, "UserId"));
				row.put("Flag", Boolean.TRUE.equals(u.get("IsExpert")) ? 2 : 1);
				return row;
			});
			long doctors = each(rows, row -> n((Map<String, Object>) row, "Flag") == 2 ? row : null).size();
			return ask(rows.isEmpty() ? -1 : 0, rows.isEmpty() ? "没有可邀请的用户" : "ok",
					Json.obj("GFriend", rows.size() - doctors, "GDoctor", doctors, "Row", rows));
		});
		// LastId: the game's newest question; Count: those above the id sent
		s.on(qp + "handlerv2/GetNewQuestionCount", r -> {
			long last = r.num("LastId", 0), max = 0;
			int count = 0;
			for (Map<String, Object> q : s.state.list("questions")) {
				if (inGame(q, r, "gameNo")) {
					count += n(q, "ID") > last ? 1 : 0;
					max = Math.max(max, n(q, "ID"));
				}
			}
			return ask(0, "ok", Json.obj("LastId", max, "Count", count));
		});
		// experience earned in the tab's period: type 1 today, 2 this week, 3 the month sent, 4 all time
		s.on(qp + "handlerv2/GetRandList", r -> {
			int type = r.num("type", 4);
			Calendar from = Calendar.getInstance();
			from.set(Calendar.HOUR_OF_DAY, 0);
			from.set(Calendar.MINUTE, 0);
			from.set(Calendar.SECOND, 0);
			from.set(Calendar.MILLISECOND, 0);
			Calendar to = (Calendar) from.clone();
			to.add(Calendar.DAY_OF_MONTH, 1);
			if (type == 2) {
				from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
			} else if (type == 3) {
				from.set(r.num("year", from.get(Calendar.YEAR)), r.num("month", from.get(Calendar.MONTH) + 1) - 1, 1);
				to = (Calendar) from.clone();
				to.add(Calendar.MONTH, 1);
			}
			long start = type >= 4 ? Long.MIN_VALUE : from.getTimeInMillis();
			long end = type >= 4 ? Long.MAX_VALUE : to.getTimeInMillis();
			List<Object> rows = each(s.state.list("askUsers"), u -> Json.obj("UserId", n(u, "UserId"), "NickName", s(u, "NickName"),
					"RankValue", s.state.list("askLogs").stream().filter(log -> n(log, "UserId") == n(u, "UserId")
							&& n(log, "Date") >= start && n(log, "Date") < end).mapToLong(log -> n(log, "Exp")).sum(), "IsGM",
					Boolean.TRUE.equals(u.get("IsGM")), "IsExpertByGame", Boolean.TRUE.equals(u.get("IsExpert")), "LogoId", n(u, "LogoId")));
			rows.sort((x, y) -> Long.compare(n((Map<String, Object>) y, "RankValue"), n((Map<String, Object>) x, "RankValue")));
			return ask(0, "ok", rows);
		});
		s.on(qp + "handlerv2/AddReportLog", r -> {
			s.state.list("askReports").add(Json.obj("StepName", r.get("StepName"), "ArticleId", r.get("ArticleId")));
			return ask(0, "ok", null);
		});
		for (String host : new String[] { qp, "ask.portal.example/" }) {
			s.on(host + "handlerv2/GetUserCardInfoByMid", r -> {
				Map<String, Object> u = find(s.state.list("askUsers"), "mid", r.get("mid"));
				if (u == null) {
					return ask(-1, "用户不存在", null);
				}
				Map<String, Object> card = Json.obj("UserId", n(u, "UserId"), "ExpertGameNo", s(u, "ExpertGameNo"), "IsGM",
						Boolean.TRUE.equals(u.get("IsGM")), "UserTitle", s(u, "LevelName"), "ExpertRemark", s(u, "ExpertRemark"), "LogoId",
						s(u, "LogoId"), "Money", n(u, "Money"), "LevelName", s(u, "LevelName"), "IsPublic", n(u, "IsPublic"));
				card.putAll(userCounts(s.state, n(u, "UserId")));
				Map<String, Object> m = ask(0, "ok", card);
				m.put("return_code", 0);
				return m;
			});
		}
		s.on("ask.portal.example/handlerv2/UpdateUserBySndaApp", r -> {
			if (!r.get("IsPublic").matches("[01]")) {
				return ask(-1, "IsPublic 应为 0 或 1", null);
			}
			me(s.state).put("IsPublic", (long) r.num("IsPublic", 0));
			Map<String, Object> m = ask(0, "ok", null);
			m.put("return_code", 0);
			return m;
		});

		String qa = "qa.example/handlerv2/";
		s.on(qa + "GetGHomeCount", r -> {
			Map<String, Object> u = viewer(s.state, r);
			long me = n(u, "UserId"), last = r.num("lastid", 0), max = 0;
			int home = 0, mine = 0, answers = 0, help = 0;
			for (Map<String, Object> q : s.state.list("questions")) {
				if (inGame(q, r, "gameNo")) {
					home += n(q, "ID") > last ? 1 : 0;
					max = Math.max(max, n(q, "ID"));
				}
				mine += n(q, "UserId") == me ? 1 : 0;
				answers += repliedBy(q, me) ? 1 : 0;
				help += n(q, "UserId") != me && n(q, "Status") == 0 && !repliedBy(q, me) && inGame(q, r, "gameNo") ? 1 : 0;
			}
			for (Map<String, Object> inv : s.state.list("invites")) {
				help += n(inv, "ToUserId") == me ? 1 : 0;
			}
			return ask(0, "ok", Json.obj("HomeCount2", home, "MenuCount2", mine, "QuestionCount", mine, "AnswerCount", answers,
					"LastId", max, "NeedMeHelpCount", help));
		});
		s.on(qa + "GetUserInfo", r -> {
			Map<String, Object> u = find(s.state.list("askUsers"), "UserId", r.get("userid"));
			if (u == null) {
				return ask(-1, "用户不存在", null);
			}
			long exp = n(u, "Exp");
			return ask(0, "ok", Json.obj("UserId", n(u, "UserId"), "NickName", s(u, "NickName"), "IsGM", Boolean.TRUE.equals(u.get("IsGM")),
					"IsExpertByGame", Boolean.TRUE.equals(u.get("IsExpert")), "LogoId", n(u, "LogoId"), "LevelName", "Lv" + (1 + exp / 100),
					"Exp", exp, "NextExp", (exp / 100 + 1) * 100, "Money", n(u, "Money")));
		});
		s.on(qa + "GetUserLog", r -> {
			long me = n(viewer(s.state, r), "UserId");
			List<Object> logs = each(s.state.list("askLogs"), log -> {
				Map<String, Object> m = Json.obj();
				m.putAll(log);
				m.put("Date", date(n(log, "Date")));
				return n(log, "UserId") == me ? m : null;
			});
			java.util.Collections.reverse(logs);
			int size = Math.max(1, r.num("pagesize", 20)), index = r.num("pageIndex", 0);
			int from = Math.min(logs.size(), index >= size ? index : index * size);
			return ask(0, "ok", logs.subList(from, Math.min(logs.size(), from + size)));
		});
	}

	/** Upload replies come as a page around the JSON, which the app unwraps (one character each side). */
	private static StandInServer.Reply wrapped(Object json) {
		return StandInServer.Reply.text("text/html; charset=UTF-8", "<pre>(" + Json.write(json) + ")</pre>");
	}

	private static Map<String, Object> userCounts(State st, long id) {
		int asked = 0, answered = 0, accepted = 0, adopted = 0;
		for (Map<String, Object> q : st.list("questions")) {
			asked += n(q, "UserId") == id ? 1 : 0;
			answered += repliedBy(q, id) ? 1 : 0;
			accepted += n(q, "UserId") == id && n(q, "Status") == 1 ? 1 : 0;
			adopted += n(q, "AdoptionUserId") == id ? 1 : 0;
		}
		return Json.obj("CountAsk", asked, "CountAnswer", answered, "CountAccept", accepted, "CountAccepted", adopted);
	}
}
