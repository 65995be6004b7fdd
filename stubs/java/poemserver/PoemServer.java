// Stand-in for the app's poem server, which can't be had: a small HTTP server on this machine that
// answers GET /poems?key=K with {"data": [...]}, the songs stored under K in its data file
// (stubs/poems.json), or 404 for a key it doesn't hold.
package poemserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PoemServer {

    /** Starts serving dataFile on the loopback port (0 picks a free one). */
    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject songsByKey = new JsonParser().parse(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/poems", exchange -> {
            String key = null;
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("key=")) {
                    key = URLDecoder.decode(pair.substring(4), "UTF-8");
                }
            }
            JsonElement songs = key == null ? null : songsByKey.get(key);
            byte[] body = new byte[0];
            if (songs != null) {
                JsonObject answer = new JsonObject();
                answer.add("data", songs);
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(songs != null ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
