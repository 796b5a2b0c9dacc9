package stubserver;

import static stubserver.State.fail;
import static stubserver.State.find;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): games and the user's profile.
 * api.games.example (games, topics, media, tools, gift packages, focus and download counters),
 * api.gameportal.example (banners, activities, unread count), users.gameportal.example (profile,
 * avatar, nickname), question.g.example (G问 config, random words), ask.service.example (G问 game
 * list).
 */
@SuppressWarnings("unchecked")
final class GameHosts {
	private GameHosts() {
	}

	/** A game as the app reads it: the data-file record without the stand-in's own lists. */
	static Map<String, Object> game(Map<String, Object> g) {
		Map<String, Object> m = Json.obj();
		m.putAll(g);
		m.remove("medias");
		m.remove("tools");
		m.put("game_logo", "http://static.example/game/" + g.get("gameid") + "/logo.png");
		m.put("game_img", "http://static.example/game/" + g.get("gameid") + "/img.png");
		m.put("topic_pic", "http://static.example/topic/" + g.get("topic_id") + ".png");
		m.put("download_url", "http://download.app.example/apk/game" + g.get("gameid") + ".apk");
		return m;
	}

	static Map<String, Object> gameOf(State st, StandInServer.Req r) {
		return find(st.list("games"), "gameid", r.get("gameid"));
	}

	/** Registers a call sent with a login flag: it needs a ticket. */
	private static void t(StandInServer s, String key, StandInServer.Handler h) {
		AccountHosts.t(s, key, (st, r) -> h.handle(r));
	}

	static final Map<String, Object> NO_GAME = fail(-10250001, "游戏不存在");

	static void register(StandInServer s) {
		String gs = "api.games.example/";
		t(s, gs + "game/getGameList", r -> {
			List<Object> out = new ArrayList<Object>();
			int size = r.num("page_size", 20);
			int skip = (r.num("page_no", 1) - 1) * size;
			for (Map<String, Object> g : s.state.list("games")) {
				boolean match = r.get("game_type").isEmpty() || r.get("game_type").equals(s(g, "game_type"))
						|| r.get("game_type").equals(s(g, "label"));
				if (match && skip-- <= 0 && out.size() < size) {
					out.add(game(g));
				}
			}
			return ok(out);
		});
		t(s, gs + "game/getGameDetail", r -> {
			Map<String, Object> g = gameOf(s.state, r);
			if (g == null) {
				return NO_GAME;
			}
			Map<String, Object> m = game(g);
			Map<String, Object> act = find(s.state.list("activities"), "gameid", g.get("gameid"));
			m.put("hot_act_info", act == null ? Json.obj("activity_name", "", "activity_url", "")
					: Json.obj("activity_name", act.get("activity_title"), "activity_url", act.get("activity_detail_url")));
			return ok(m);
		});
		t(s, gs + "game/getGameMedias", r -> {
			Map<String, Object> g = gameOf(s.state, r);
			if (g == null) {
				return NO_GAME;
			}
			List<Object> out = new ArrayList<Object>();
			int i = 0;
			for (Object name : State.list(g, "medias")) {
				String base = "http://static.example/game/" + g.get("gameid") + "/media" + (++i);
				out.add(Json.obj("media_name", name, "url", base + ".png", "type", "1", "thumbnail_images", base + "_s.png",
						"os_type", g.get("os_type"), "support_landscape", "yes"));
			}
			return ok(out);
		});
		t(s, gs + "game/getTopicInfo", r -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> t : s.state.list("topics")) {
				if (r.get("topic_id").isEmpty() || r.get("topic_id").equals(s(t, "topic_id"))) {
					List<Object> games = new ArrayList<Object>();
					for (Map<String, Object> g : s.state.list("games")) {
						if (s(g, "topic_id").equals(s(t, "topic_id"))) {
							games.add(game(g));
						}
					}
					Map<String, Object> m = Json.obj();
					m.putAll(t);
					m.put("topic_list", games);
					out.add(m);
				}
			}
			return ok(out);
		});
		t(s, gs + "game/getGameTool", r -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> g : s.state.list("games")) {
				if (!r.get("gameid").isEmpty() && !r.get("gameid").equals(s(g, "gameid"))) {
					continue;
				}
				for (Map<String, Object> t : State.list(g, "tools")) {
					if (r.get("tool_id").isEmpty() || r.get("tool_id").equals(s(t, "tool_id"))) {
						Map<String, Object> m = game(g);
						m.putAll(t);
						m.put("entry_url", "http://g.portal.example/tool/" + t.get("tool_id") + ".html");
						out.add(m);
					}
				}
			}
			return ok(out);
		});
		t(s, gs + "getActList", r -> {
			List<Object> out = new ArrayList<Object>();
			long now = System.currentTimeMillis();
			for (Map<String, Object> p : s.state.list("gifts")) {
				if (r.get("gameid").isEmpty() || r.get("gameid").equals(s(p, "gameid"))) {
					long begin = n(p, "begin"), end = n(p, "end");
					out.add(Json.obj("act_desc", p.get("desc"), "aid", s(p, "aid"), "name", p.get("name"), "gameid", s(p, "gameid"),
							"beginTime", ServiceHosts.time(begin, "yyyy-MM-dd HH:mm:ss"), "endTime",
							ServiceHosts.time(end, "yyyy-MM-dd HH:mm:ss"), "url", "http://g.portal.example/gift/" + p.get("aid") + ".html",
							"act_time_status", now < begin ? 0 : now > end ? 2 : 1, "package_data",
							Json.obj("surplus_package_count", n(p, "total") - n(p, "sent"), "user_package_send_num", n(p, "sent"),
									"total_package_count", n(p, "total"))));
				}
			}
			return ok(Json.obj("act_data", out));
		});
		t(s, gs + "game/gameFocus", r -> counter(gameOf(s.state, r), "focus_count", r));
		t(s, gs + "game/actFocus", r -> counter(find(s.state.list("activities"), "activity_id", r.get("activity_id")), "focus_count", r));
		t(s, gs + "game/downloadCount", r -> counter(gameOf(s.state, r), "download_count", r));

		String gp = "api.gameportal.example/game/";
		t(s, gp + "getActBannerList", r -> banners(s.state, r, "1"));
		t(s, gp + "getBannerList", r -> banners(s.state, r, r.get("type").isEmpty() ? "2" : r.get("type")));
		t(s, gp + "getActList", r -> {
			List<Object> out = new ArrayList<Object>();
			long now = System.currentTimeMillis();
			for (Map<String, Object> a : s.state.list("activities")) {
				if (!r.get("gameid").isEmpty() && !r.get("gameid").equals(s(a, "gameid"))) {
					continue;
				}
				Map<String, Object> g = find(s.state.list("games"), "gameid", a.get("gameid"));
				long begin = n(a, "begin"), end = n(a, "end");
				Map<String, Object> m = Json.obj();
				m.putAll(a);
				m.remove("begin");
				m.remove("end");
				m.putAll(Json.obj("activity_img", "http://static.example/activity/" + a.get("activity_id") + ".png",
						"activity_start_time", ServiceHosts.time(begin, "yyyy-MM-dd HH:mm:ss"), "activity_end_time",
						ServiceHosts.time(end, "yyyy-MM-dd HH:mm:ss"), "activity_time_range",
						ServiceHosts.time(begin, "MM.dd") + "-" + ServiceHosts.time(end, "MM.dd"), "app_entrance", s(g, "download_name"),
						"pack_name", s(g, "download_name"), "pack_download_url", "http://download.app.example/apk/game" + a.get("gameid") + ".apk",
						"app_id", s(g, "app_id"), "state", now < begin ? 0 : now > end ? 2 : 1, "server_time",
						ServiceHosts.time(now, "yyyy-MM-dd HH:mm:ss")));
				out.add(m);
			}
			s.state.map("device").put("activitiesSeen", (long) s.state.list("activities").size());
			return ok(out);
		});
		t(s, gp + "getUnreadActivity", r -> ok(Json.obj("count",
				Math.max(0, s.state.list("activities").size() - n(s.state.map("device"), "activitiesSeen")))));

		// users.gameportal.example and ask.portal.example: the phone owner's profile.
		String u = "users.gameportal.example/handler/";
		t(s, u + "GetMidByUserId", r -> {
			Map<String, Object> au = find(s.state.list("askUsers"), "UserId", r.get("userid"));
			return au == null ? fail(-10251001, "用户不存在") : ok(Json.obj("mid", s(au, "mid")));
		});
		t(s, u + "GetDefaultHeadPicList", r -> {
			List<Object> photos = new ArrayList<Object>();
			for (int i = 1; i <= n(s.state.map("profile"), "defaultHeads"); i++) {
				photos.add("http://static.example/head/system_" + i + ".png");
			}
			return ok(Json.obj("photos", photos, "version", s(s.state.map("profile"), "headListVersion")));
		});
		t(s, u + "UpdatePhotoHead", r -> {
			byte[] file = r.files.get("filedata");
			Map<String, Object> p = s.state.map("profile");
			String url;
			if (file != null && file.length > 0) {
				String key = s(p, "mid") + "-" + s.state.nextId() + ".png";
				ServiceHosts.uploads.put(key, file);
				url = "http://static.example/upload/" + key;
			} else if (r.get("type").matches("\\d+") && r.num("type", 0) >= 1 && r.num("type", 0) <= n(p, "defaultHeads")) {
				url = "http://static.example/head/system_" + r.get("type") + ".png";
			} else {
				return fail(-10251002, "没有收到头像");
			}
			p.put("headphoto", url);
			return ok(url);
		});
		t(s, u + "UpdateNickName", r -> {
			String name = r.get("nickname").trim();
			if (name.isEmpty() || name.length() > 16) {
				return fail(-10251003, "昵称长度应为1-16个字符");
			}
			s.state.map("profile").put("nickname", name);
			Map<String, Object> me = AskHosts.me(s.state);
			me.put("NickName", name);
			return ok(Json.obj("nickname", name));
		});
		t(s, u + "GetBasicUserInfo", r -> {
			Map<String, Object> p = s.state.map("profile");
			if (!r.get("mid").equals(s(p, "mid")) && !r.get("phone").equals(s.state.phone())) {
				return fail(-10251001, "用户不存在");
			}
			List<Object> games = new ArrayList<Object>();
			for (Map<String, Object> g : s.state.list("games")) {
				if (Boolean.TRUE.equals(g.get("played"))) {
					games.add(Json.obj("appid", s(g, "app_id"), "name", g.get("game_name"), "count", g.get("played_days")));
				}
			}
			return ok(Json.obj("remark", s(p, "remark"), "background", "http://static.example/profile/bg.png", "phone",
					AccountHosts.mask(s.state.phone()), "IsShowVipLevel", p.get("IsShowVipLevel"), "IsShowLoginGame",
					p.get("IsShowLoginGame"), "AllLoginGameList", games, "LoginGameList", s(p, "LoginGameList")));
		});
		t(s, u + "UpdateUser", r -> {
			Map<String, Object> p = s.state.map("profile");
			int changed = 0;
			for (String k : new String[] { "IsShowLoginGame", "IsShowVipLevel" }) {
				if (r.p.containsKey(k)) {
					p.put(k, Boolean.valueOf(r.get(k)) || "1".equals(r.get(k)));
					changed++;
				}
			}
			for (String k : new String[] { "remark", "LoginGameList" }) {
				if (r.p.containsKey(k)) {
					p.put(k, r.get(k));
					changed++;
				}
			}
			return changed == 0 ? fail(-10251004, "没有要修改的项") : ok(Json.obj());
		});

		t(s, "question.g.example/gAppClient/getConfig", r -> {
			Object v = s.state.map("config").get(r.get("configKey"));
			if (v == null) {
				return fail(-10252001, "没有配置 " + r.get("configKey"));
			}
			return ok(Json.obj(r.get("configKey"), v instanceof String ? v : Json.write(v)));
		});
		t(s, "question.g.example/gAppClient/getRandomWords", r -> {
			List<Object> words = (List<Object>) s.state.root.get("randomWords");
			List<String> out = new ArrayList<String>();
			int start = (int) (s.state.nextId() % words.size());
			for (int i = 0; i < Math.min(r.num("count", 10), words.size()); i++) {
				out.add("\"" + words.get((start + i) % words.size()) + "\"");
			}
			return ok(Json.obj("randomWords", String.join(",", out)));
		});
		s.on("ask.service.example/handlerv2/Getgamelist", r -> {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> g : s.state.list("askGames")) {
				out.add(Json.obj("id", s(g, "id"), "name", g.get("name"), "isdefault", Boolean.TRUE.equals(g.get("isdefault"))));
			}
			return State.ask(0, "ok", out);
		});
	}

	/** focus/download counters: method "add" raises, "cancel"/"del" lowers; anything else reads. */
	private static Object counter(Map<String, Object> item, String field, StandInServer.Req r) {
		if (item == null) {
			return NO_GAME;
		}
		long count = n(item, field);
		int by = Math.max(1, r.num("number", 1));
		String m = r.get("method");
		if ("add".equals(m)) {
			count += by;
			item.put("focus_state", 1L);
		} else if ("cancel".equals(m) || "del".equals(m) || "remove".equals(m)) {
			count = Math.max(0, count - by);
			item.put("focus_state", 0L);
		}
		item.put(field, count);
		return ok(Json.obj(field, count));
	}

	private static Object banners(State st, StandInServer.Req r, String type) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> b : st.list("banners")) {
			if (!type.equals(s(b, "type")) || (!r.get("gameid").isEmpty() && !r.get("gameid").equals(s(b, "gameid")))) {
				continue;
			}
			Map<String, Object> g = find(st.list("games"), "gameid", b.get("gameid"));
			out.add(Json.obj("gameid", s(b, "gameid"), "img", "http://static.example/banner/" + b.get("id") + ".png", "title",
					b.get("title"), "url", b.get("url"), "url_type", "1", "activity_url_type", "1", "app_id", s(g, "app_id"),
					"app_entrance", s(g, "download_name"), "os_type", s(g, "os_type"), "pack_name", s(g, "download_name"),
					"pack_download_url", "http://download.app.example/apk/game" + b.get("gameid") + ".apk"));
		}
		return ok(out);
	}
}
