/*
 * Serves both endpoints from memory on a free loopback port. A viewer id is numbered by how many
 * distinct application and token pairs came before it, and a thumbnail is a generated hue
 * gradient, 16 pixels square when no size is given.
 */
package jp.co.dalrenex.sprout.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the push SDK's registration server. POST /api/register (application_id, token)
 * answers {"viewer_id": ...}, the same id for the same application and token, and refuses a request
 * without both. GET /api/thumbnail?size=N serves an N×N PNG (for thumbnails in push messages).
 * Sets "konect.baseURL", which the SDK's TokenRegistrar reads.
 */
public class PushServer {
	/** Every registration posted, as "application_id token". */
	public static final List<String> registrations = Collections.synchronizedList(new ArrayList<>());
	private static final Map<String, String> viewers = new HashMap<>();
	private static HttpServer server;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server.createContext("/api/register", PushServer::register);
		server.createContext("/api/thumbnail", PushServer::thumbnail);
		server.start();
		System.setProperty("konect.baseURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
	}

	private static void register(HttpExchange ex) throws IOException {
		Map<String, String> form = Servers.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String app = form.get("application_id");
		String token = form.get("token");
		if (!"POST".equals(ex.getRequestMethod()) || app == null || app.isEmpty() || token == null || token.isEmpty()) {
			Servers.reply(ex, 400, "text/plain", "application_id and token required");
			return;
		}
		String viewerId;
		synchronized (viewers) {
			viewerId = viewers.computeIfAbsent(app + " " + token, k -> "viewer-" + (viewers.size() + 1));
		}
		registrations.add(app + " " + token);
		System.out.println("[push server] registered " + token + " for " + app + " as " + viewerId);
		Servers.reply(ex, 200, "application/json", "{\"viewer_id\":\"" + viewerId + "\"}");
	}

	private static void thumbnail(HttpExchange ex) throws IOException {
		String size = Servers.form(ex.getRequestURI().getRawQuery()).get("size");
		int n = size == null ? 16 : Integer.parseInt(size);
		BufferedImage image = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < n; x++) {
			for (int y = 0; y < n; y++) {
				image.setRGB(x, y, Color.HSBtoRGB((float) x / n, 1f, 1f));
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		Servers.reply(ex, 200, "image/png", png.toByteArray());
	}
}
