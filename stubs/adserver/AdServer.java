/* Stand-in for the ad server, which is not rebuilt here. Run: java stubs/adserver/AdServer.java <port>
 * GET /init?appId=…&channel=… answers {"params":{…}} built from the query (app id "0": 404);
 * GET /report?… answers 200 and prints what was reported. */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdServer {
    public final HttpServer server;
    /** One line a report, as printed. */
    public final BlockingQueue<String> reports = new LinkedBlockingQueue<>();

    public AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/init", this::init);
        server.createContext("/report", this::report);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AdServer adServer = new AdServer(Integer.parseInt(args[0]));
        System.out.println("ad server on 127.0.0.1:" + adServer.server.getAddress().getPort());
    }

    public void init(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if ("0".equals(query.get("appId"))) {
            answer(exchange, 404, "{\"error\":\"unknown app id\"}");
            return;
        }
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            params.append(params.length() == 0 ? "" : ",").append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        answer(exchange, 200, "{\"params\":{" + params + "}}");
    }

    public void report(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String line = "report appId=" + query.get("appId") + " channel=" + query.get("channel")
                + " type=" + query.get("type") + " action=" + query.get("action");
        System.out.println(line);
        reports.add(line);
        answer(exchange, 200, "ok");
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
