/*
 * Keeps users, tokens, nonces and scores in static maps for the JVM's life, so every test in one
 * run shares them, and one synchronized handler serves every path. A score is checked against the
 * SHA-1 of token, ranking id, score, date, version and nonce fed in order with no separator. A
 * nonce is spent as soon as it is found, even when the hash then fails. Every icon, whatever its
 * name, is the same 16-pixel blue square.
 */
package jp.co.dalrenex.sprout.host;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ranking service's API server, reached through the system property
 * "lobi.api.baseUrl". It signs users up and issues their tokens, answers and updates user info,
 * issues one-time nonces and dates, accepts a score only with a token it issued, an unused nonce and
 * the hash of the signed values, keeps each user's best score per ranking and answers rankings and
 * their entries ordered by score, with icon URLs of a placeholder image it serves itself.
 */
public final class RankingServer {
	private static final Map<String, String> uidByToken = new HashMap<>();
	private static final Map<String, String> names = new HashMap<>();
	private static final Set<String> nonces = new HashSet<>();
	/** ranking id → uid → best score; a ranking exists once it has a score. */
	private static final Map<String, Map<String, Long>> scores = new LinkedHashMap<>();
	private static HttpServer server;
	private static String base;
	private static byte[] icon;

	private RankingServer() {
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		icon = Servers.png(16, new Color(0x30, 0x90, 0xe0));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", RankingServer::handle);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/1";
		System.setProperty("lobi.api.baseUrl", base);
		System.out.println("[ranking] listening on " + base);
	}

	private static synchronized void handle(HttpExchange ex) throws IOException {
		String[] path = ex.getRequestURI().getPath().split("/"); // "", "1", ...
		Map<String, String> p = params(ex);
		boolean post = "POST".equals(ex.getRequestMethod());
		System.out.println("[ranking] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
		try {
			if (path.length == 4 && path[2].equals("icons")) {
				ex.getResponseHeaders().set("Content-Type", "image/png");
				ex.sendResponseHeaders(200, icon.length);
				ex.getResponseBody().write(icon);
				ex.close();
				return;
			}
			String what = path.length > 2 ? path[2] : "";
			if (what.equals("signup") && post && p.get("name") != null) {
				String uid = "u" + (names.size() + 1), token = UUID.randomUUID().toString();
				uidByToken.put(token, uid);
				names.put(uid, p.get("name"));
				reply(ex, 200, user(uid).put("token", token));
				return;
			}
			if (what.equals("nonce")) {
				String nonce = UUID.randomUUID().toString();
				nonces.add(nonce);
				reply(ex, 200, new JSONObject().put("nonce", nonce));
				return;
			}
			if (what.equals("date")) {
				reply(ex, 200, new JSONObject().put("date", String.valueOf(System.currentTimeMillis())));
				return;
			}
			String uid = uidByToken.get(p.get("token"));
			if (uid == null) {
				reply(ex, 401, error("invalid token."));
				return;
			}
			if (what.equals("me")) {
				if (post) {
					names.put(uid, p.get("name"));
				}
				reply(ex, 200, user(uid));
			} else if (what.equals("rankings") && path.length == 3) {
				JSONArray list = new JSONArray();
				for (String id : page(new ArrayList<>(scores.keySet()), p)) {
					int rank = order(id).indexOf(uid) + 1;
					list.put(new JSONObject().put("ranking", ranking(id))
							.put("order", rank == 0 ? new JSONObject() : new JSONObject().put("rank", rank)));
				}
				reply(ex, 200, new JSONObject().put("rankings", list));
			} else if (what.equals("rankings") && path.length == 4 && scores.containsKey(path[3])) {
				List<String> order = order(path[3]);
				JSONArray entries = new JSONArray();
				for (String who : page(order, p)) {
					entries.put(new JSONObject().put("rank", order.indexOf(who) + 1).put("score", scores.get(path[3]).get(who))
							.put("user", user(who)).put("icon", base + "/icons/" + who + ".png"));
				}
				reply(ex, 200, new JSONObject().put("ranking", ranking(path[3]))
						.put("order", new JSONObject().put("rank", order.indexOf(uid) + 1)).put("entries", entries));
			} else if (what.equals("rankings") && path.length == 5 && path[4].equals("score") && post) {
				String id = path[3];
				if (!nonces.remove(p.get("key"))) {
					reply(ex, 400, error("invalid nonce."));
				} else if (!sha1(p.get("token"), id, p.get("score"), p.get("date"), p.get("version"), p.get("key")).equals(p.get("hash"))) {
					reply(ex, 400, error("invalid hash."));
				} else {
					scores.computeIfAbsent(id, k -> new HashMap<>()).merge(uid, Long.parseLong(p.get("score")), Math::max);
					reply(ex, 200, new JSONObject().put("ranking", ranking(id)).put("score", scores.get(id).get(uid))
							.put("rank", order(id).indexOf(uid) + 1));
				}
			} else {
				reply(ex, 404, error("not found."));
			}
		} catch (JSONException | RuntimeException e) {
			reply(ex, 400, error(String.valueOf(e)));
		}
	}

	private static JSONObject user(String uid) throws JSONException {
		return new JSONObject().put("uid", uid).put("name", names.get(uid));
	}

	private static JSONObject ranking(String id) throws JSONException {
		return new JSONObject().put("id", id).put("name", id).put("icon", base + "/icons/" + id + ".png");
	}

	/** The ranking's uids, best score first. */
	private static List<String> order(String id) {
		Map<String, Long> board = scores.getOrDefault(id, new HashMap<>());
		List<String> uids = new ArrayList<>(board.keySet());
		uids.sort((a, b) -> Long.compare(board.get(b), board.get(a)));
		return uids;
	}

	/** "limit" items from position "cursor" (1 is the first). */
	private static List<String> page(List<String> all, Map<String, String> p) {
		int from = Math.min(all.size(), Math.max(0, Integer.parseInt(p.get("cursor")) - 1));
		return all.subList(from, Math.min(all.size(), from + Integer.parseInt(p.get("limit"))));
	}

	private static JSONObject error(String message) {
		try {
			return new JSONObject().put("error", new JSONArray().put(message));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String sha1(String... values) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			for (String value : values) {
				digest.update(String.valueOf(value).getBytes(UTF_8));
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Query parameters and, for a POST, the form body; the first value of a name counts. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		return Servers.form(new String(ex.getRequestBody().readAllBytes(), UTF_8), Servers.form(ex.getRequestURI().getRawQuery()));
	}

	private static void reply(HttpExchange ex, int code, JSONObject json) throws IOException {
		Servers.reply(ex, code, "application/json", json.toString());
	}
}
