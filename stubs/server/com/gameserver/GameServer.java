// Stand-in for the game's server (no accounts, scoring or state): answers each path with data/<path, '/' -> '_'>.json
// (data/<name>.<position>.json instead when the body names a position and that file exists), else 404.
// Logs each request to stdout and keeps {path, session_key, language, body} in requests.
package com.gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {
    private static final Pattern POSITION = Pattern.compile("\"position\"\\s*:\\s*\"([A-Za-z]+)\"");

    public final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());
    private final HttpServer server;
    private final Path dataDir = Paths.get(System.getProperty("gameserver.data", "stubs/server/data"));

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastBody(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i)[0].equals(path)) {
                    return requests.get(i)[3];
                }
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String sessionKey = exchange.getRequestHeaders().getFirst("session_key");
        String language = exchange.getRequestHeaders().getFirst("language");
        requests.add(new String[]{path, sessionKey, language, body});
        System.out.println(exchange.getRequestMethod() + " " + path + " session_key=" + sessionKey + " language=" + language
                + " AppVersion=" + exchange.getRequestHeaders().getFirst("AppVersion")
                + " device_type=" + exchange.getRequestHeaders().getFirst("device_type") + " body=" + body);

        String name = path.replace('/', '_').replaceAll("_+$", "");
        Path file = dataDir.resolve(name + ".json");
        Matcher m = POSITION.matcher(body);
        if (m.find() && Files.isRegularFile(dataDir.resolve(name + "." + m.group(1) + ".json"))) {
            file = dataDir.resolve(name + "." + m.group(1) + ".json");
        }
        int status = 200;
        byte[] out;
        if (!name.isEmpty() && Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
        } else {
            status = 404;
            out = ("{\"ResponseCode\":\"404\",\"Message\":\"\",\"GlobalError\":\"Unknown path: " + path.replace("\"", "")
                    + "\",\"Error\":{\"path\":\"Unknown path\"},\"Data\":{}}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) {
        GameServer gameServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Game server stand-in on http://localhost:" + gameServer.port() + "/ data " + gameServer.dataDir.toAbsolutePath());
    }
}
