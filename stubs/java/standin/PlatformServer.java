// Stand-in for the platform server: answers ServerApi's actions from the request itself and keeps
// every request so a test can read what the platform received.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PlatformServer {
	private static PlatformServer running;
	private final List<Map<String, String>> received = new ArrayList<Map<String, String>>();
	private final Set<String> payers = new HashSet<String>();
	private int orders;

	/** Starts once on the loopback port of serverUrl. */
	public static synchronized PlatformServer start(String serverUrl) throws Exception {
		if (running == null) {
			PlatformServer server = new PlatformServer();
			HttpServer http = HttpServer.create(
					new InetSocketAddress("127.0.0.1", URI.create(serverUrl).getPort()), 0);
			http.createContext("/", server::handle);
			http.start();
			running = server;
		}
		return running;
	}

	public synchronized List<Map<String, String>> received() {
		return new ArrayList<Map<String, String>>(received);
	}

	public synchronized void clear() {
		received.clear();
	}

	/** The first request of this channel and action, waiting up to timeoutMs for it. */
	public synchronized Map<String, String> await(String channel, String action, long timeoutMs)
			throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			for (Map<String, String> r : received) {
				if (channel.equals(r.get("channel")) && action.equals(r.get("ac"))) {
					return r;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				return null;
			}
			wait(left);
		}
	}

	private void handle(HttpExchange exchange) {
		try {
			Map<String, String> request = new LinkedHashMap<String, String>();
			request.put("path", exchange.getRequestURI().getPath());
			parse(exchange.getRequestURI().getRawQuery(), request);
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			parse(body.toString("UTF-8"), request);
			byte[] reply = answer(request).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		} catch (Exception e) {
			exchange.close();
		}
	}

	private static void parse(String form, Map<String, String> into) throws Exception {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private synchronized String answer(Map<String, String> r) throws Exception {
		received.add(r);
		notifyAll();
		String channel = String.valueOf(r.get("channel"));
		String uid = r.get("uid");
		String token = r.get("token");
		boolean tokenOk = token != null && !token.isEmpty();
		String user = uid != null ? uid : tokenOk ? token.replaceFirst("^tk-", "") : "";
		switch (String.valueOf(r.get("ac"))) {
		case "order":
		case "vivo_order":
		case "jinli_order": {
			String orderId = channel + "_" + (++orders);
			boolean first = payers.add(String.valueOf(uid));
			return new JSONObject().put("order_id", orderId).put("firstpay", first)
					.put("vivoOrder", orderId).put("vivoSignature", md5(orderId))
					.put("out_order_no", orderId).put("submit_time", String.valueOf(r.get("submit_time"))).toString();
		}
		case "verify":
			if (channel.equals("lenovo")) {
				return tokenOk ? user : "";
			}
			return new JSONObject().put("code", channel.equals("y6") ? (tokenOk ? "0400" : "0401") : tokenOk ? 200 : 400)
					.put("status", tokenOk ? 100 : 101).put("msg", tokenOk ? "ok" : "token empty")
					.put("state", new JSONObject().put("code", tokenOk ? 1 : 0).put("msg", tokenOk ? "ok" : "token empty"))
					.put("data", new JSONObject().put("ucid", user).put("nickName", user)).toString();
		case "token":
		case "refresh":
			return new JSONObject().put("access_token", tokenOk ? "at-" + user : "").put("refresh_token", tokenOk ? "rt-" + user : "")
					.put("expires_in", 3600).put("state", tokenOk).put("message", tokenOk ? "ok" : "token empty").toString();
		case "user":
			String id = tokenOk ? token.replaceFirst("^at-", "") : "";
			return new JSONObject().put("id", id).put("name", id).toString();
		case "pay_sign":
			return new JSONObject().put("code", 200).put("value",
					new JSONObject().put("sign", md5(String.valueOf(r.get("data")))).put("sign_type", "md5").toString()).toString();
		default:
			return new JSONObject().put("code", 0).put("msg", "ok").toString();
		}
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
