/*
 * Stand-in for the app's content server (content.example/inventionsapp/...) and the student portal
 * (portal.example//api/Inventions/GetInventions), which can't be had here. It answers each request
 * from one JSON data file: the last segment of the path names the data file's key, and the lists
 * that the app asks for one item at a time are filtered by the request's args[0].
 */
package contentstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Map;

public class ContentServer {
    /** The key of each filtered list that args[0] is matched against. */
    private static final Map<String, String> FILTER_KEYS =
            Map.of("contributions", "tid", "scientist-inventions", "tid", "invention-details", "nid");

    private final JsonObject data;
    private final HttpServer server;

    /** Serves dataFile on this machine's loopback address; port 0 takes a free port. */
    public ContentServer(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The scheme and host to put in place of the app's own. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonElement answer = data.get(name);
        if (answer != null && FILTER_KEYS.containsKey(name)) {
            String arg = argument(exchange.getRequestURI().getRawQuery());
            JsonArray filtered = new JsonArray();
            for (JsonElement item : answer.getAsJsonArray()) {
                JsonElement key = item.getAsJsonObject().get(FILTER_KEYS.get(name));
                if (key != null && key.getAsString().equals(arg)) {
                    filtered.add(item);
                }
            }
            answer = filtered;
        }
        byte[] body = (answer == null ? "no such data: " + name : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String argument(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
            if (parts.length == 2 && parts[0].equals("args[0]")) {
                return parts[1];
            }
        }
        return null;
    }
}
