package stubserver;

import static stubserver.State.DONE;
import static stubserver.State.each;
import static stubserver.State.fail;
import static stubserver.State.find;
import static stubserver.State.n;
import static stubserver.State.ok;
import static stubserver.State.s;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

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
		String id = s(g, "gameid"), base = "http://static.example/game/" + id;
		Map<String, Object> m = Json.obj("game_logo", base + "/logo.png", "game_img", base + "/img.png", "topic_pic",
				"http://static.example/topic/" + g.get("topic_id") + ".png", "download_url", apk(id));
		m.putAll(g);
		m.remove("medias");
		m.remove("tools");
		return m;
	}

	static String apk(Object gameId) {
		return "http://download.app.example/apk/game" + gameId + ".apk";
	}

	static String time(long ms) {
		return ServiceHosts.time(ms, "yyyy-MM-dd HH:mm:ss");
	}

	/** 0 before begin, 1 running, 2 ended. */
	static int phase(Map<String, Object> m) {
		long now = System.currentTimeMillis();
		return now < n(m, "begin") ? 0 : now > n(m, "end") ? 2 : 1;
	}

	/** Whether the request names no gameid or this item's. */
	static boolean forGame(StandInServer.Req r, Map<String, Object> m) {
		return r.get("gameid").isEmpty() || r.get("gameid").equals(s(m, "gameid"));
	}

	static final Map<String, Object> NO_GAME = fail(-10250001, "游戏不存在");

	/** Registers a call sent with a login flag: it needs a ticket. */
	private static void t(StandInServer s, String key, StandInServer.Handler h) {
		AccountHosts.t(s, key, (st, r) -> h.handle(r));
	}

	static void register(StandInServer s) {
		String gs = "api.games.example/";
		t(s, gs + "game/getGameList", r -> {
			String type = r.get("game_type");
			List<Object> all = each(s.state.list("games"), g -> type.isEmpty() || type.equals(s(g, "game_type"))
					|| type.equals(s(g, "label")) ? game(g) : null);
			int size = r.num("page_size", 20), from = Math.min(all.size(), (Math.max(1, r.num("page_no", 1)) - 1) * size);
			return ok(all.subList(from, Math.min(all.size(), from + size)));
		});
		t(s, gs + "game/getGameDetail", r -> {
			Map<String, Object> g = find(s.state.list("games"), "gameid", r.get("gameid"));
			if (g == null) {
				return NO_GAME;
			}
			Map<String, Object> m = game(g), act = find(s.state.list("activities"), "gameid", g.get("gameid"));
			m.put("hot_act_info", Json.obj("activity_name", s(act, "activity_title"), "activity_url", s(act, "activity_detail_url")));
			return ok(m);
		});
		t(s, gs + "game/getGameMedias", r -> {
			Map<String, Object> g = find(s.state.list("games"), "gameid", r.get("gameid"));
			List<Object> names = g == null ? null : (List<Object>) g.get("medias");
			return g == null ? NO_GAME : ok(each(names, name -> {
				String base = "http://static.example/game/" + g.get("gameid") + "/media" + (names.indexOf(name) + 1);
				boolean video = String.valueOf(name).endsWith("动画"); // an animation is a film: type 2
				return Json.obj("media_name", name, "url", base + (video ? ".mp4" : ".png"), "type", video ? "2" : "1",
						"thumbnail_images", base + "_s.png",
						"os_type", g.get("os_type"), "support_landscape", "yes");
			}));
		});
		t(s, gs + "game/getTopicInfo", r -> ok(each(s.state.list("topics"), t -> {
			if (!r.get("topic_id").isEmpty() && !r.get("topic_id").equals(s(t, "topic_id"))) {
				return null;
			}
			Map<String, Object> m = Json.obj("topic_list", each(s.state.list("games"),
					g -> s(g, "topic_id").equals(s(t, "topic_id")) ? game(g) : null));
			m.putAll(t);
			return m;
		})));
		t(s, gs + "game/getGameTool", r -> {
			List<Object> out = new java.util.ArrayList<Object>();
			for (Map<String, Object> g : s.state.list("games")) {
				out.addAll(each(State.list(g, "tools"), tool -> !forGame(r, g) || (!r.get("tool_id").isEmpty()
						&& !r.get("tool_id").equals(s(tool, "tool_id"))) ? null : tool(g, tool)));
			}
			return ok(out);
		});
		t(s, gs + "getActList", r -> ok(Json.obj("act_data", each(s.state.list("gifts"), p -> !forGame(r, p) ? null
				: Json.obj("act_desc", p.get("desc"), "aid", s(p, "aid"), "name", p.get("name"), "gameid", s(p, "gameid"),
						"beginTime", time(n(p, "begin")), "endTime", time(n(p, "end")), "url", "http://g.portal.example/gift/"
								+ p.get("aid") + ".html", "act_time_status", phase(p), "package_data", Json.obj(
								"surplus_package_count", n(p, "total") - n(p, "sent"), "user_package_send_num", n(p, "sent"),
								"total_package_count", n(p, "total")))))));
		t(s, gs + "game/gameFocus", r -> counter(find(s.state.list("games"), "gameid", r.get("gameid")), "focus_count", r));
		t(s, gs + "game/actFocus", r -> counter(find(s.state.list("activities"), "activity_id", r.get("activity_id")),
				"focus_count", r));
		t(s, gs + "game/downloadCount", r -> counter(find(s.state.list("games"), "gameid", r.get("gameid")), "download_count", r));

		String gp = "api.gameportal.example/game/";
		t(s, gp + "getActBannerList", r -> banners(s.state, r, "1"));
		t(s, gp + "getBannerList", r -> banners(s.state, r, r.get("type").isEmpty() ? "2" : r.get("type")));
		t(s, gp + "getActList", r -> {
			s.state.map("device").put("activitiesSeen", (long) s.state.list("activities").size());
			return ok(each(s.state.list("activities"), a -> {
				if (!forGame(r, a)) {
					return null;
				}
				Map<String, Object> g = find(s.state.list("games"), "gameid", a.get("gameid"));
				Map<String, Object> m = Json.obj("activity_img", "http://static.example/activity/" + a.get("activity_id") + ".png",
						"activity_start_time", time(n(a, "begin")), "activity_end_time", time(n(a, "end")), "activity_time_range",
						ServiceHosts.time(n(a, "begin"), "MM.dd") + "-" + ServiceHosts.time(n(a, "end"), "MM.dd"), "app_entrance",
						s(g, "download_name"), "pack_name", s(g, "download_name"), "pack_download_url", apk(a.get("gameid")), "app_id",
						s(g, "app_id"), "state", phase(a), "server_time", time(System.currentTimeMillis()));
				m.putAll(a);
				m.remove("begin");
				m.remove("end");
				return m;
			}));
		});
		t(s, gp + "getUnreadActivity", r -> ok(Json.obj("count",
				Math.max(0, s.state.list("activities").size() - n(s.state.map("device"), "activitiesSeen")))));

		// users.gameportal.example: the phone owner's profile.
		String u = "users.gameportal.example/handler/";
		t(s, u + "GetMidByUserId", r -> {
			Map<String, Object> au = find(s.state.list("askUsers"), "UserId", r.get("userid"));
			return au == null ? fail(-10251001, "用户不存在") : ok(Json.obj("mid", s(au, "mid")));
		});
		t(s, u + "GetDefaultHeadPicList", r -> ok(Json.obj("photos", IntStream.rangeClosed(1, (int) n(s.state.map("profile"),
				"defaultHeads")).mapToObj(i -> "http://static.example/head/system_" + i + ".png").collect(Collectors.toList()),
				"version", s(s.state.map("profile"), "headListVersion"))));
		t(s, u + "UpdatePhotoHead", r -> {
			byte[] file = r.files.get("filedata");
			Map<String, Object> p = s.state.map("profile");
			String url;
			if (file != null && file.length > 0) {
				String key = s(p, "mid") + "-" + s.state.nextId() + ".png";
				ServiceHosts.uploads.put(key, file);
				url = "http://static.example/upload/" + key;
			} else if (r.num("type", 0) >= 1 && r.num("type", 0) <= n(p, "defaultHeads")) {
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
			AskHosts.me(s.state).put("NickName", name);
			return ok(Json.obj("nickname", name));
		});
		t(s, u + "GetBasicUserInfo", r -> {
			Map<String, Object> p = s.state.map("profile");
			return !r.get("mid").equals(s(p, "mid")) && !r.get("phone").equals(s.state.phone()) ? fail(-10251001, "用户不存在")
					: ok(Json.obj("remark", s(p, "remark"), "background", "http://static.example/profile/bg.png", "phone",
							AccountHosts.mask(s.state.phone()), "IsShowVipLevel", p.get("IsShowVipLevel"), "IsShowLoginGame",
							p.get("IsShowLoginGame"), "AllLoginGameList", each(s.state.list("games"), g -> Boolean.TRUE.equals(
									g.get("played")) ? Json.obj("appid", s(g, "app_id"), "name", g.get("game_name"), "count",
											g.get("played_days")) : null), "LoginGameList", s(p, "LoginGameList")));
		});
		t(s, u + "UpdateUser", r -> {
			Map<String, Object> p = s.state.map("profile");
			int changed = 0;
			for (String k : List.of("IsShowLoginGame", "IsShowVipLevel", "remark", "LoginGameList")) {
				if (r.p.containsKey(k)) {
					p.put(k, k.startsWith("Is") ? (Object) (Boolean.valueOf(r.get(k)) || "1".equals(r.get(k))) : r.get(k));
					changed++;
				}
			}
			return changed == 0 ? fail(-10251004, "没有要修改的项") : DONE;
		});

		t(s, "question.g.example/gAppClient/getConfig", r -> {
			Object v = s.state.map("config").get(r.get("configKey"));
			return v == null ? fail(-10252001, "没有配置 " + r.get("configKey"))
					: ok(Json.obj(r.get("configKey"), v instanceof String ? v : Json.write(v)));
		});
		t(s, "question.g.example/gAppClient/getRandomWords", r -> {
			List<Object> words = (List<Object>) s.state.root.get("randomWords");
			int start = (int) (s.state.nextId() % words.size());
			return ok(Json.obj("randomWords", IntStream.range(0, Math.min(r.num("count", 10), words.size()))
					.mapToObj(i -> "\"" + words.get((start + i) % words.size()) + "\"").collect(Collectors.joining(","))));
		});
		s.on("ask.service.example/handlerv2/Getgamelist", r -> State.ask(0, "ok", each(s.state.list("askGames"),
				g -> Json.obj("id", s(g, "id"), "name", g.get("name"), "isdefault", Boolean.TRUE.equals(g.get("isdefault"))))));
	}

	/** A tool: its game's record, with the tool's own app (package, APK, version) where its record has them. */
	private static Map<String, Object> tool(Map<String, Object> g, Map<String, Object> tool) {
		Map<String, Object> m = game(g);
		// no download_name: the app then takes the tool's download_package_name
		m.putAll(Json.obj("download_name", "", "download_url", "", "version", ""));
		m.putAll(tool);
		m.put("entry_url", "http://g.portal.example/tool/" + tool.get("tool_id") + ".html");
		return m;
	}

	/** focus/download counters: method "add" raises, "cancel"/"del" lowers; anything else reads. */
	private static Object counter(Map<String, Object> item, String field, StandInServer.Req r) {
		if (item == null) {
			return NO_GAME;
		}
		long count = n(item, field);
		int by = Math.max(1, r.num("number", 1));
		if ("add".equals(r.get("method"))) {
			count += by;
			item.put("focus_state", 1L);
		} else if (List.of("cancel", "del", "remove").contains(r.get("method"))) {
			count = Math.max(0, count - by);
			item.put("focus_state", 0L);
		}
		item.put(field, count);
		return ok(Json.obj(field, count));
	}

	private static Object banners(State st, StandInServer.Req r, String type) {
		return ok(each(st.list("banners"), b -> {
			if (!type.equals(s(b, "type")) || !forGame(r, b)) {
				return null;
			}
			Map<String, Object> g = find(st.list("games"), "gameid", b.get("gameid"));
			return Json.obj("gameid", s(b, "gameid"), "img", "http://static.example/banner/" + b.get("id") + ".png", "title",
					b.get("title"), "url", b.get("url"), "url_type", s(b, "url_type"), "activity_url_type", s(b, "activity_url_type"), "app_id", s(g, "app_id"),
					"app_entrance", s(g, "download_name"), "os_type", s(g, "os_type"), "pack_name", s(g, "download_name"),
					"pack_download_url", apk(b.get("gameid")));
		}));
	}
}
