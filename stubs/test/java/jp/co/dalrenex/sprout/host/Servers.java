package jp.co.dalrenex.sprout.host;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** What the stand-in servers share: form parsing, replies and placeholder images. */
final class Servers {
	private Servers() {
	}

	/** The name=value pairs of a query or a form body, added to p; the first value of a name counts. */
	static Map<String, String> form(String s, Map<String, String> p) {
		for (String pair : s == null ? new String[0] : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}
		return p;
	}

	static Map<String, String> form(String s) {
		return form(s, new HashMap<>());
	}

	static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
		reply(ex, code, type + "; charset=utf-8", body.getBytes(UTF_8));
	}

	static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	/** A solid square PNG. */
	static byte[] png(int size, Color color) throws IOException {
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}
}
