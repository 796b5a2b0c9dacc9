package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers: one small local replacement for every HTTP host the app calls
 * and for its TCP push channel. Nothing here is the real service; it keeps its state in memory,
 * loaded from stubs/server/data.json, and computes each answer from the request and that state.
 *
 * <p>Requests arrive as "http://127.0.0.1:PORT/HOST/PATH?Q" (the app rewrites
 * "http(s)://HOST/PATH?Q" to that form), or with the original URL as a proxy request. Dispatch is
 * on host + path; the apipool hosts dispatch on the "method" parameter. GET query strings, POST
 * forms and multipart uploads are read alike.
 *
 * <p>Hosts served:
 * <ul>
 * <li>AuthHosts: auth.service.example, query.example, register.service.example, and the login
 * SDK's passport.woa.example (any host, by path): /passport/login.shtm and session.shtm,
 * /mobile/loginSms, login, session and expLogin .shtm, /datacollect/sendBase64.shtm</li>
 * <li>AccountHosts: api.w.example, yaoshi.example (batchquery, setting, account/*, security/check,
 * qrcode/login), keyservice.example (kick_game, batchqueryprofile), api.web.example,
 * api.service.example, api.example, api.w.portal.example, keys.portal.example, keys.example
 * (history, setting, dynamic seed and prefix), vip-api.service.example</li>
 * <li>ServiceHosts: service.example, keyservice.example/msgcenter*, keys.example/app/activity,
 * api.g.example, api.app.example, spread.portal.example, crm.service.example, web pages (help*,
 * download*, cdn*, wallet, login.example, dianquanbao, g.portal), placeholder images, uploaded
 * pictures, the APK (Content-Length, Range)</li>
 * <li>GameHosts: api.games.example, api.gameportal.example, users.gameportal.example,
 * question.g.example, ask.service.example</li>
 * <li>AskHosts: qa-service.example, qa.example, qa.portal.example, ask.example,
 * ask.portal.example</li>
 * <li>PushServer: the TCP push channel (login 4096, keep-alive 4098, push 4100, acks 4101)</li>
 * </ul>
 * Calls the app sends with a login flag need a valid ticket ("phone:" + DES(.., token)) made with
 * the token /fk/app/login handed out last; before any login that is the data file's "token".
 *
 * <p>Use from tests: {@code StandInServer s = new StandInServer(); int port = s.start();}, point
 * the app at {@link #baseUrl()}, push with {@link #pushLoginConfirm(int, String)},
 * {@link #pushNotice(String)} or {@link #pushLoginRecord(String)}, read {@link #confirmState},
 * {@link #pushKeepAlives()}, {@link #lastCode()} (the SMS code a
 * user would read), {@link #data(String)} and {@link #requests()}, then {@link #stop()}. Start
 * command: run {@link #main} (prints the URL; then "push 10001", "push 10000 text", "data
 * messages", "requests", "quit" on stdin).
 */
public class StandInServer {

	/** One request as the handlers see it. */
	static final class Req {
		String host, path;
		final Map<String, String> p = new LinkedHashMap<String, String>();
		final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		final Map<String, String> cookies = new LinkedHashMap<String, String>();
		String range;
		/** The charset the request's body names; the client reads the reply in it too. */
		String charset = "UTF-8";
		byte[] raw = new byte[0];

		String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}

		int num(String k, int d) {
			try {
				return Integer.parseInt(get(k).trim());
			} catch (NumberFormatException e) {
				return d;
			}
		}
	}

	/** A finished answer: status, type, body and extra headers. */
	static final class Reply {
		int status = 200;
		String type = "application/json; charset=UTF-8";
		byte[] body;
		final Map<String, String> headers = new LinkedHashMap<String, String>();

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Reply text(String type, String s) {
			return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8));
		}

		static Reply text(String type, String s, String charset) {
			return new Reply(200, type + "; charset=" + charset, s.getBytes(java.nio.charset.Charset.forName(charset)));
		}
	}

	interface Handler {
		/** Returns a Map or List (sent as JSON), a String (plain text) or a Reply. */
		Object handle(Req r) throws Exception;
	}

	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
	private final List<String> unserved = Collections.synchronizedList(new ArrayList<String>());
	private final Path dataFile;
	private HttpServer http;
	State state;
	PushServer push;

	public StandInServer() {
		this(Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
	}

	public StandInServer(Path dataFile) {
		this.dataFile = dataFile;
		AuthHosts.register(this);
		AccountHosts.register(this);
		ServiceHosts.register(this);
		GameHosts.register(this);
		AskHosts.register(this);
	}

	void on(String key, Handler h) {
		routes.put(key, h);
	}

	/** Loads the data file, opens the HTTP and push ports on 127.0.0.1 and returns the HTTP port. */
	public int start() throws IOException {
		state = new State(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
		push = new PushServer(state);
		push.start();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in-http");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		return port();
	}

	public void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
		if (push != null) {
			push.stop();
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** "http://127.0.0.1:PORT", to which the app appends "/HOST/PATH?Q". */
	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	/** The push address the server-address queries hand out. */
	public String pushAddress() {
		return push.address();
	}

	/**
	 * Pushes a login to confirm (appid 10001, 10002, 10003 or 10004; appName null for the data
	 * file's) to the connected clients. Returns the login's session key, for {@link #confirmState}.
	 */
	public String pushLoginConfirm(int appid, String appName) {
		synchronized (state) {
			return push.pushLogin(appid, appName);
		}
	}

	/** Pushes a new notice (appid 10000): the message is added to the message centre first. */
	public int pushNotice(String text) {
		synchronized (state) {
			return push.pushNotice(text);
		}
	}

	/** Pushes a login to a game app (appid 10000, msgid 1003, the app as gid): a login record is added first. */
	public int pushLoginRecord(String appId) {
		synchronized (state) {
			return push.pushLoginRecord(appId);
		}
	}

	/** "pending", "confirmed" or "rejected" for a pushed login, or null for an unknown key. */
	public String confirmState(String sessionKey) {
		synchronized (state) {
			Map<String, Object> c = State.find(state.list("confirms"), "sessionKey", sessionKey);
			return c == null ? null : (String) c.get("state");
		}
	}

	/** The last code the stand-in issued (an SMS or captcha code the user would read). */
	public String lastCode() {
		synchronized (state) {
			return state.lastCode;
		}
	}

	/** One top-level entry of the current state as JSON, e.g. data("messages") or data("accounts"). */
	public String data(String key) {
		synchronized (state) {
			return Json.write(state.root.get(key));
		}
	}

	/** Acks the app sent back for pushed messages (their JSON bodies). */
	public List<String> pushAcks() {
		return push.acks();
	}

	/** Keep-alives answered on logged-in push sockets. */
	public int pushKeepAlives() {
		return push.keepAlives();
	}

	/** Whether a push client has logged in on the socket. */
	public boolean pushLoggedIn() {
		return push.loggedIn();
	}

	/** "HOST/PATH[?method]" of every request received, in order. */
	public List<String> requests() {
		return new ArrayList<String>(seen);
	}

	/** Requests that matched no route. */
	public List<String> unserved() {
		return new ArrayList<String>(unserved);
	}

	private void serve(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			Req r = read(ex);
			String key = r.host + r.path;
			String method = r.p.get("method");
			seen.add(method == null ? key : key + "?" + method);
			Handler h = method == null ? null : routes.get(key + "?" + method);
			if (h == null) {
				h = routes.get(key);
			}
			if (h == null) {
				h = routes.get("*" + r.path);
			}
			if (h == null) {
				h = ServiceHosts.fallback(this, r);
			}
			if (h == null) {
				unserved.add(method == null ? key : key + "?" + method);
				reply = notFound(key);
			} else {
				Object o;
				synchronized (state) {
					o = h.handle(r);
				}
				reply = o == null ? notFound(key) : o instanceof Reply ? (Reply) o
						: o instanceof String ? Reply.text("text/plain", (String) o, r.charset)
						: Reply.text("application/json", Json.write(o), r.charset);
			}
		} catch (Exception e) {
			reply = Reply.text("text/plain; charset=UTF-8", "stand-in error: " + e);
			reply.status = 500;
		}
		for (Map.Entry<String, String> e : reply.headers.entrySet()) {
			ex.getResponseHeaders().add(e.getKey(), e.getValue());
		}
		ex.getResponseHeaders().set("Content-Type", reply.type);
		// No kept connections: a later server may get this port, where the app's pooled connection
		// would be dead (a POST on it fails without a retry).
		ex.getResponseHeaders().set("Connection", "close");
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
		if (!head) {
			OutputStream os = ex.getResponseBody();
			os.write(reply.body);
			os.close();
		}
		ex.close();
	}

	private static Reply notFound(String key) {
		Reply reply = Reply.text("text/plain; charset=UTF-8", "not served: " + key);
		reply.status = 404;
		return reply;
	}

	/** Splits "/HOST/PATH" (or a proxy request's absolute URI) and reads query, form or multipart. */
	private static Req read(HttpExchange ex) throws IOException {
		Req r = new Req();
		String uri = ex.getRequestURI().toString();
		String rawPath = ex.getRequestURI().getRawPath();
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			r.host = ex.getRequestURI().getHost();
			r.path = rawPath;
		} else {
			String rest = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
			int slash = rest.indexOf('/');
			r.host = slash < 0 ? rest : rest.substring(0, slash);
			r.path = slash < 0 ? "/" : rest.substring(slash);
		}
		r.host = r.host.toLowerCase();
		if (r.path.isEmpty()) {
			r.path = "/";
		}
		String ctype = ex.getRequestHeaders().getFirst("Content-Type");
		String cs = ctype != null && ctype.toLowerCase().contains("charset=")
				? ctype.substring(ctype.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim() : "UTF-8";
		r.charset = cs;
		form(r, ex.getRequestURI().getRawQuery(), "UTF-8");
		r.raw = ex.getRequestBody().readAllBytes();
		if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
			multipart(r, r.raw, ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "").split(";")[0]);
		} else if (r.raw.length > 0 && (ctype == null || ctype.contains("form-urlencoded"))) {
			form(r, new String(r.raw, StandardCharsets.ISO_8859_1), cs);
		}
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null) {
			for (String c : cookie.split(";")) {
				int eq = c.indexOf('=');
				if (eq > 0) {
					r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
				}
			}
		}
		r.range = ex.getRequestHeaders().getFirst("Range");
		return r;
	}

	private static void form(Req r, String q, String cs) {
		if (q == null || q.isEmpty()) {
			return;
		}
		for (String pair : q.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			r.p.put(decode(k, cs), decode(v, cs));
		}
	}

	private static String decode(String s, String cs) {
		try {
			return URLDecoder.decode(s, cs);
		} catch (Exception e) {
			return s;
		}
	}

	private static void multipart(Req r, byte[] body, String boundary) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) {
				continue;
			}
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) {
				r.files.put(name.group(1), bytes);
			} else {
				r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	/** A tiny solid-colour PNG; the colour comes from the name, so different images differ. */
	static byte[] png(String name, int size) {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < size * size; i++) {
			img.setRGB(i % size, i / size, 0x406080 + (name.hashCode() & 0x3f3f3f));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** Start command: starts the stand-in, prints its URL and push address, then reads commands. */
	public static void main(String[] args) throws Exception {
		StandInServer s = args.length > 0 ? new StandInServer(Paths.get(args[0])) : new StandInServer();
		s.start();
		System.out.println("stand-in server: " + s.baseUrl() + "  push: " + s.pushAddress());
		System.out.println("commands: push 10000 <text> | push 10001..10004 [app name] | requests | data <key> | quit");
		java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+", 3);
			if (w[0].equals("quit")) {
				s.stop();
				return;
			} else if (w[0].equals("data") && w.length > 1) {
				System.out.println(s.data(w[1]));
			} else if (w[0].equals("requests")) {
				System.out.println(s.requests());
			} else if (w[0].equals("push") && w.length > 1) {
				Object sent = "10000".equals(w[1]) ? s.pushNotice(w.length > 2 ? w[2] : "新消息") + " client(s)"
						: "session " + s.pushLoginConfirm(Integer.parseInt(w[1]), w.length > 2 ? w[2] : null);
				System.out.println("pushed: " + sent);
			}
		}
		Thread.sleep(Long.MAX_VALUE);
	}
}
