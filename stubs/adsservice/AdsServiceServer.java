// Stand-in for the app's ads service: a small HTTP server on 127.0.0.1 answering
// POST check_version_code and POST app_list.
package adsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * check_version_code (form fields package_name, version_code) answers {"flag": true} when the
 * posted version code is older than the latest one the server was started with, else false.
 * app_list answers the promoted apps, {"apps":[{"name":..., "package":...}]}, read from the data file.
 */
public class AdsServiceServer {

    public HttpServer server;
    public int latestVersionCode;
    public File dataFile;

    public AdsServiceServer(int port, int latestVersionCode, File dataFile) throws IOException {
        this.latestVersionCode = latestVersionCode;
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/check_version_code", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                int versionCode = Integer.parseInt(formField(body, "version_code"));
                answer(exchange, "{\"flag\":" + (versionCode < AdsServiceServer.this.latestVersionCode) + "}");
            }
        });
        server.createContext("/app_list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, new String(Files.readAllBytes(AdsServiceServer.this.dataFile.toPath()), StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Args: port (0 = any free port), latest version code, data file. */
    public static void main(String[] args) throws IOException {
        AdsServiceServer s = new AdsServiceServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), new File(args[2]));
        System.out.println("ads service at " + s.baseUrl());
    }
}
