// Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the app's form posts (and GETs) on any path, reads "action", runs its handler and answers
 * {"code":1,"msg":"...","data":...}; a failure is code 0 with a Chinese msg and data "".
 * GET /page/... answers plain HTML pages, /img/qr/... a QR code of its link, other /img/... a placeholder PNG,
 * /files/... an uploaded file.
 * Records live in memory, loaded from seed.json (see Store); reset() loads them again.
 * Tests and the start run it in-process (start() once per JVM); main() runs it alone.
 */
public class Backend {

	/** A handler's refusal: the reply gets code 0 and this text. */
	public static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public Fail(String msg) {
			super(msg);
		}
	}

	/** A reply with its own code and text. */
	static class Reply {
		int code;
		String msg;
		Object data;

		Reply(int code, String msg, Object data) {
			this.code = code;
			this.msg = msg;
			this.data = data;
		}
	}

	interface Action {
		Object run(Store s, Form p);
	}

	private static Backend running;

	private final Map<String, Action> actions = new HashMap<String, Action>();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private HttpServer server;
	private Store store;
	/** Each request received since the last reset, as "METHOD path action" (see requests()). */
	private final List<String> requests = new ArrayList<String>();
	private int port;

	private Backend() {
		UserActions.register(actions);
		CustomerActions.register(actions);
		ScheduleActions.register(actions);
		OrderActions.register(actions);
		StudyActions.register(actions);
	}

	/** Starts the stand-in on the port of the setting (seed "port", system property backend.port), or returns the running one. */
	public static synchronized Backend start() {
		if (running != null) {
			return running;
		}
		String prop = System.getProperty("backend.port");
		int port = prop != null && !prop.isEmpty() ? Integer.parseInt(prop) : 0;
		return start(port);
	}

	/** Starts the stand-in on this port (0: the port of the setting), or returns the running one. */
	public static synchronized Backend start(int port) {
		if (running != null) {
			return running;
		}
		Backend b = new Backend();
		b.reset();
		b.port = port > 0 ? port : b.store.port;
		b.store.baseUrl = "http://127.0.0.1:" + b.port;
		try {
			b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", b.port), 0);
		} catch (IOException e) {
			throw new IllegalStateException("stand-in backend cannot listen on 127.0.0.1:" + b.port, e);
		}
		b.server.createContext("/", b::serve);
		b.server.start();
		running = b;
		return b;
	}

	public void stop() {
		synchronized (Backend.class) {
			server.stop(0);
			if (running == this) {
				running = null;
			}
		}
	}

	public int getPort() {
		return port;
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + port;
	}

	/** Drops every change and loads the seed again. */
	public synchronized void reset() {
		try {
			store = Store.load(Store.seedPath());
			requests.clear();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in backend: no seed at " + Store.seedPath().toAbsolutePath(), e);
		}
		if (port > 0) {
			store.baseUrl = getBaseUrl();
		}
	}

	public static void main(String[] args) throws Exception {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("stand-in backend on " + b.getBaseUrl() + " (seed " + Store.seedPath().toAbsolutePath() + ")");
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/page/") || path.startsWith("/img/")
					|| path.startsWith("/files/"))) {
				synchronized (this) {
					requests.add("GET " + path);
					Pages.serve(store, ex, path);
				}
				return;
			}
			Form form = Form.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
			synchronized (this) {
				requests.add(ex.getRequestMethod() + " " + path + " " + form.get("action"));
			}
			String json = call(form);
			send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs one request's action and gives the JSON reply. */
	public synchronized String call(Form form) {
		String name = form.get("action").trim().toLowerCase();
		Action a = actions.get(name);
		Reply r;
		if (a == null) {
			r = new Reply(0, "未知的请求：" + name, "");
		} else {
			try {
				Object data = a.run(store, form);
				r = data instanceof Reply ? (Reply) data : new Reply(1, "操作成功", data == null ? new JsonObject() : data);
			} catch (Fail f) {
				r = new Reply(0, f.getMessage(), "");
			}
		}
		return gson.toJson(r);
	}

	/** Runs an action in-process, e.g. call("action", "sellorinfo", "userId", "1001"). */
	public String call(String... keyValues) {
		return call(Form.of(keyValues));
	}

	static Reply ok(String msg, Object data) {
		return new Reply(1, msg, data == null ? new JsonObject() : data);
	}

	/** A JSON object of name/value pairs, in order. */
	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** The account of the request's userId (or of the given field); refuses an unknown one. */
	static Store.Account me(Store s, Form p, String field) {
		Store.Account a = s.account(p.text(field));
		if (a == null) {
			throw new Fail("用户不存在或未登录");
		}
		return a;
	}

	static Store.Account me(Store s, Form p) {
		return me(s, p, "userId");
	}

	// ---- what a test may read or drive ----

	/** The billing stand-in answers every order unpaid; only this call marks one paid (it then counts as an achievement). */
	public synchronized boolean markOrderPaid(String orderNo) {
		Store.Order o = store.order(-1, orderNo);
		if (o == null || o.canceled == 1) {
			return false;
		}
		OrderActions.pay(store, o);
		return true;
	}

	/** Each request received since the last reset, e.g. "POST /api-test sellorlogin", "GET /api queryorders", "GET /img/head/1001.png". */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	/** The text messages the app asked to send (pay links, test papers). */
	public synchronized List<Store.Sms> sentSms() {
		return new ArrayList<Store.Sms>(store.sms);
	}

	/** What the app handed in to be kept: IT feedback ("addcomment"), duplicate reasons ("commitdupresult"). */
	public synchronized List<Store.Note> keptNotes(String action) {
		List<Store.Note> list = new ArrayList<Store.Note>();
		for (Store.Note n : store.notes) {
			if (n.action.equals(action)) {
				list.add(n);
			}
		}
		return list;
	}

	public synchronized List<Store.Order> orders() {
		return new ArrayList<Store.Order>(store.orders);
	}

	public synchronized List<Store.Customer> customers() {
		return new ArrayList<Store.Customer>(store.customers);
	}

	public synchronized List<Store.Schedule> schedules() {
		return new ArrayList<Store.Schedule>(store.schedules);
	}

	public synchronized List<Store.Notification> notifications(String userId) {
		List<Store.Notification> list = new ArrayList<Store.Notification>();
		for (Store.Notification n : store.notifications) {
			if (n.userId.equals(userId)) {
				list.add(n);
			}
		}
		return list;
	}

	/** Sets the current app version that checkappversion compares with (and the oldest one not forced to update). */
	public synchronized void setAppVersion(String version, String forceUpdateVersion) {
		store.appVersion.version = version;
		store.appVersion.forceUpdateVersion = forceUpdateVersion;
	}

	/** The seeded account of a login name, e.g. "demo" (its userId, password, accessToken, name). */
	public synchronized Store.Account account(String login) {
		for (Store.Account a : store.accounts) {
			if (a.login.equals(login)) {
				return a;
			}
		}
		return null;
	}
}
