package jp.co.dalrenex.sprout.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the rewarded-video ad server. It answers a media's configuration for the spots asked
 * (each adapter with its spots and their parameters) and a spot's distribution (adapter, parameters,
 * spot id, network id, currency, amount), both from what {@link #setUp} registered; an unknown media
 * id or spot is refused.
 */
public final class AdServer {
	private static final Map<String, Map<Integer, Spot>> medias = new HashMap<>();
	private static final Map<String, Integer> networks = new HashMap<>();
	private static HttpServer server;
	private static int lastSpotId;

	private record Spot(int spotId, int networkId, String adapter, String propertyId, String currency, int amount) {
		String parameters() {
			return "{\"propertyID\":\"" + json(propertyId) + "\"}";
		}
	}

	private AdServer() {
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/video/", AdServer::handle);
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/video";
		System.setProperty("jalreza.videoreward.baseURL", base);
		System.out.println("[ad] listening on " + base);
	}

	/** Registers (or replaces) what the server answers for a media id's spot; spot ids are issued in order, network ids per adapter. */
	public static synchronized void setUp(String mediaId, int spot, String adapter, String propertyId,
			String currency, int amount) {
		int networkId = networks.computeIfAbsent(adapter, a -> networks.size() + 1);
		medias.computeIfAbsent(mediaId, m -> new TreeMap<>())
				.put(spot, new Spot(++lastSpotId, networkId, adapter, propertyId, currency, amount));
	}

	private static void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = Servers.form(ex.getRequestURI().getRawQuery());
		String path = ex.getRequestURI().getPath();
		System.out.println("[ad] GET " + path + " " + p);
		String body;
		try {
			body = path.equals("/video/config") ? config(p.get("media"), p.get("spots"))
					: path.equals("/video/dist") ? dist(p.get("media"), Integer.parseInt(p.get("spot"))) : null;
		} catch (RuntimeException e) { // a spot or the media id missing from the query
			body = null;
		}
		if (body == null) {
			System.out.println("[ad] refused " + path + " " + p);
			Servers.reply(ex, 404, "application/json", "{\"error\":\"unknown media or spot\"}");
		} else {
			Servers.reply(ex, 200, "application/json", body);
		}
	}

	private static synchronized String config(String mediaId, String spots) {
		Map<String, StringBuilder> byAdapter = new LinkedHashMap<>();
		for (String s : spots.split(",")) {
			Spot spot = find(mediaId, Integer.parseInt(s));
			if (spot == null) {
				return null;
			}
			StringBuilder b = byAdapter.computeIfAbsent(spot.adapter(), a -> new StringBuilder());
			b.append(b.length() > 0 ? "," : "").append("{\"spot\":").append(s).append(",\"param\":")
					.append(spot.parameters()).append('}');
		}
		StringBuilder out = new StringBuilder();
		byAdapter.forEach((adapter, b) -> out.append(out.length() > 0 ? "," : "").append("{\"className\":\"")
				.append(json(adapter)).append("\",\"spots\":[").append(b).append("]}"));
		return "{\"configs\":[" + out + "]}";
	}

	private static synchronized String dist(String mediaId, int spotNo) {
		Spot spot = find(mediaId, spotNo);
		return spot == null ? null :  "{\"adapter\":\"" + json(spot.adapter()) + "\",\"parameters\":" + spot.parameters()
				+ ",\"spid\":" + spot.spotId() + ",\"nid\":" + spot.networkId() + ",\"currency\":\""
				+ json(spot.currency()) + "\",\"amount\":\"" + spot.amount() + "\"}";
	}

	private static Spot find(String mediaId, int spotNo) {
		Map<Integer, Spot> spots = medias.get(mediaId);
		return spots == null ? null : spots.get(spotNo);
	}

	private static String json(String s) {
		return s.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
