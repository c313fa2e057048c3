package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's ad config server, which can't be had. It listens on this machine and
 * answers a form POST of app_id and app_version with the one-line JSON config of that app, read from
 * a data file of lines "app_id, a tab, the JSON" (this app's is apps.tsv beside this file); an unknown
 * app gets status 404.
 */
public class ConfigServer {
	private final HttpServer server;

	public ConfigServer(int port, String dataFile) throws IOException {
		Map<String, String> configs = new HashMap<String, String>();
		for (String line : Files.readAllLines(Paths.get(dataFile))) {
			String[] entry = line.split("\t", 2);
			if (entry.length == 2) {
				configs.put(entry[0], entry[1]);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String appId = null;
			for (String pair : form.split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2 && field[0].equals("app_id")) {
					appId = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
				}
			}
			String config = configs.get(appId);
			byte[] reply = (config == null ? "unknown app" : config + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(config == null ? 404 : 200, reply.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(reply);
			}
		});
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
