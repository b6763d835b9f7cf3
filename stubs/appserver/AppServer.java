// Stand-in for the app's web server (app list, app icons, name upload), which can't be had here.
// Serves on port 80 of 127.0.0.1; data files are read from stubs/appserver relative to the
// working directory (the project root).
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
	static final Path DIR = Paths.get("stubs", "appserver");

	final HttpServer server;
	final List<String> names = new CopyOnWriteArrayList<String>();

	AppServer(HttpServer server) {
		this.server = server;
	}

	public static AppServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		AppServer app = new AppServer(server);
		server.createContext("/json_data/global_11.php", app::sendApps);
		server.createContext("/icons/", app::sendIcon);
		server.createContext("/json_data/gcm_global_11_insert.php", app::insertName);
		server.start();
		return app;
	}

	public void stop() {
		server.stop(0);
	}

	/** The names posted so far, oldest first. */
	public List<String> names() {
		return List.copyOf(names);
	}

	void sendApps(HttpExchange exchange) throws IOException {
		send(exchange, 200, "application/json", Files.readAllBytes(DIR.resolve("apps.json")));
	}

	void sendIcon(HttpExchange exchange) throws IOException {
		Path file = DIR.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
		if (Files.isRegularFile(file))
			send(exchange, 200, "image/png", Files.readAllBytes(file));
		else
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	void insertName(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String name = "";
		for (String field : form.split("&"))
			if (field.startsWith("name="))
				name = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
		names.add(name);
		String json = "{\"success\":1,\"name\":\"" + name.replace("\\", "\\\\").replace("\"", "\\\"")
				+ "\",\"count\":" + names.size() + "}";
		send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
