package stubserver;

import static stubserver.State.s;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StandInServer): the TCP push channel. Packets have a 52-byte
 * header (version, network type, header length, device digits, total length, type, sequence,
 * four reserved ints, 16 extra bytes; integers little-endian, as the app's ByteCodec) and a JSON body. Login (4096) is
 * answered with 4097 {"ret":..}, keep-alive (4098) with 4099; pushes go out as 4100 and the app's
 * acks come back as 4101.
 */
@SuppressWarnings("unchecked")
final class PushServer {
	static final int LOGIN = 4096, KEEPALIVE = 4098, PUSH = 4100;

	private final State state;
	private ServerSocket server;
	/** Open connections, and those whose login (4096) succeeded: pushes go to these. */
	private final List<Socket> all = Collections.synchronizedList(new ArrayList<Socket>());
	private final List<Socket> clients = Collections.synchronizedList(new ArrayList<Socket>());
	private final List<String> acks = Collections.synchronizedList(new ArrayList<String>());
	private volatile boolean loggedIn;
	/** Keep-alives (4098) answered on logged-in sockets. */
	private volatile int keepAlives;
	private int seq = 5000;

	PushServer(State state) {
		this.state = state;
	}

	void start() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket c = server.accept();
					all.add(c);
					Thread reader = new Thread(() -> serve(c), "stand-in-push-client");
					reader.setDaemon(true);
					reader.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "stand-in-push");
		t.setDaemon(true);
		t.start();
	}

	void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// closing anyway
		}
		synchronized (all) {
			for (Socket c : all) {
				try {
					c.close();
				} catch (IOException e) {
					// closing anyway
				}
			}
		}
	}

	String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	List<String> acks() {
		return new ArrayList<String>(acks);
	}

	boolean loggedIn() {
		return loggedIn;
	}

	int keepAlives() {
		return keepAlives;
	}

	private void serve(Socket c) {
		try {
			DataInputStream in = new DataInputStream(c.getInputStream());
			boolean mine = false;
			while (true) {
				byte[] head = new byte[52];
				in.readFully(head);
				ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
				int headerLength = h.getShort(2);
				int total = h.getInt(8);
				int type = h.getInt(12);
				int seqNo = h.getInt(16);
				byte[] body = new byte[Math.max(0, total - headerLength)];
				in.readFully(body);
				String text = new String(body, StandardCharsets.UTF_8);
				if (type == LOGIN) {
					Object o = Json.tryParse(text);
					boolean ok;
					synchronized (state) {
						ok = o instanceof Map && AuthHosts.ticketOk(state, s((Map<String, Object>) o, "ticket"));
					}
					loggedIn = mine = ok;
					if (ok && !clients.contains(c)) {
						clients.add(c);
					}
					send(c, LOGIN + 1, seqNo, Json.write(ok ? Json.obj("ret", 0, "msg", "ok") : Json.obj("ret", -16027002, "msg", "登录已失效")));
				} else if (type == KEEPALIVE) {
					keepAlives += mine ? 1 : 0;
					send(c, mine ? KEEPALIVE + 1 : LOGIN + 1, seqNo, mine ? "" : Json.write(Json.obj("ret", -16027002, "msg", "请先登录")));
				} else if (type == PUSH + 1) {
					acks.add(text);
				}
			}
		} catch (IOException e) {
			clients.remove(c);
			all.remove(c);
			try {
				c.close();
			} catch (IOException ignored) {
				// already gone
			}
		}
	}

	private static void send(Socket c, int type, int seqNo, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ByteBuffer p = ByteBuffer.allocate(52 + b.length).order(ByteOrder.LITTLE_ENDIAN);
		p.put((byte) -1).put((byte) 1).putShort((short) 52).putInt(0).putInt(52 + b.length).putInt(type).putInt(seqNo);
		p.putInt(0).putInt(0).putInt(0).putInt(0).put(new byte[16]).put(b);
		synchronized (c) {
			OutputStream out = c.getOutputStream();
			out.write(p.array());
			out.flush();
		}
	}

	/** Sends one 4100 push to every logged-in client; returns how many got it. */
	private int push(Map<String, Object> body) {
		int sent = 0;
		synchronized (clients) {
			for (Socket c : clients) {
				try {
					send(c, PUSH, ++seq, Json.write(body));
					sent++;
				} catch (IOException e) {
					// a dead client is dropped when its reader ends
				}
			}
		}
		return sent;
	}

	/** A login to confirm: a pending confirmation on the first bound account, then the push; returns its session key. */
	String pushLogin(int appid, String appName) {
		List<Map<String, Object>> bound = state.bound();
		Map<String, Object> a = bound.isEmpty() ? null : bound.get(0);
		String app = appName != null ? appName : s(state.root, "pushApp");
		String key = state.newKey();
		String code = String.valueOf(1000 + state.nextId() % 9000);
		state.list("confirms").add(Json.obj("sessionKey", key, "appid", String.valueOf(appid), "app", app, "account",
				s(a, "displayName"), "sndaId", s(a, "sndaId"), "code", code, "state", "pending"));
		String msg;
		if (appid == 10001) {
			msg = key + "|" + s(a, "sndaId") + "|您正在登录" + app + ", 请确认是否本人操作。登录账号：" + s(a, "displayName") + "登录确认码：" + code;
		} else if (appid == 10003) {
			msg = key + "|您正在登录" + app + ", 请确认是否本人操作。手机号码：" + AccountHosts.mask(state.phone()) + "登录确认码：" + code;
		} else if (appid == 10002 || appid == 10004) {
			msg = key;
		} else {
			throw new IllegalArgumentException("not a login appid: " + appid);
		}
		push(Json.obj("appid", String.valueOf(appid), "msgid", String.valueOf(state.nextId()), "ack_type", "1", "sound", "2",
				"attr", "{\"nt\":3}", "msg", msg));
		return key;
	}

	/**
	 * A login to a game app (a notice with msgid 1003, attr gid = the app id): a new login record
	 * of the first bound account, then the push.
	 */
	int pushLoginRecord(String appId) {
		List<Map<String, Object>> bound = state.bound();
		Map<String, Object> a = bound.isEmpty() ? null : bound.get(0);
		String game = s(State.find(state.list("games"), "app_id", appId), "game_name");
		state.list("loginRecords").add(Json.obj("id", String.valueOf(state.nextId()), "sndaId", s(a, "sndaId"), "appId", appId,
				"appName", game, "ip", "127.0.0.1", "city", "", "cityCode", "", "time", System.currentTimeMillis(), "remoteLogin", 0L,
				"loginType", 1L, "loginResultCode", 0L, "readStatus", 0L, "processStatus", 0L));
		String when = new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date());
		return push(Json.obj("appid", "10000", "msgid", "1003", "ack_type", "1", "sound", "6", "attr",
				"{\"nt\":3,\"gid\":\"" + appId + "\"}", "msg", "您的账号" + s(a, "displayName") + "于" + when + "登录了" + game));
	}

	/** A new notice: an unread message in the message centre, then the 10000 push. */
	int pushNotice(String text) {
		String oid = String.valueOf(state.nextId());
		state.list("messages").add(Json.obj("oid", oid, "appid", "10000", "msgtype", "5", "msgtitle", text, "msgabstract", text,
				"msgcontent", "<p>" + text + "</p>", "titleimageuri", "http://static.example/msg/" + oid + ".png", "status", 0L,
				"timestamp", System.currentTimeMillis()));
		return push(Json.obj("appid", "10000", "msgid", "5", "ack_type", "1", "sound", "6", "attr", "{\"nt\":3}", "msg", text));
	}
}
