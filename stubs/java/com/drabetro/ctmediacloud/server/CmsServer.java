/*
 * Stand-in for the CMS server, on the JDK's HttpServer. It serves the JSON files of a folder:
 *   GET /rongmei?menuid=M&page=P&pagesize=N   rongmei/M.json with its list.lists cut to page P
 *                                              (from 1) of N items, and list.nextpage set when
 *                                              items are left after it
 * A missing file answers 404. Sample data: stubs/data.
 */
package com.drabetro.ctmediacloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CmsServer {
    private final File folder;
    private final HttpServer server;

    /** Starts serving folder on 127.0.0.1 at port; port 0 takes a free one. */
    public CmsServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String body = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/rongmei":
                body = rongMeiPage(query);
                break;
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(String dir, String id) throws IOException {
        File file = new File(new File(folder, dir), new File(id + ".json").getName());
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private String rongMeiPage(Map<String, String> query) throws IOException {
        String text = read("rongmei", query.get("menuid"));
        if (text == null) {
            return null;
        }
        JsonObject home = JsonParser.parseString(text).getAsJsonObject();
        JsonObject list = home.getAsJsonObject("list");
        if (list != null && list.has("lists")) {
            JsonArray all = list.getAsJsonArray("lists");
            int pageSize = Integer.parseInt(query.getOrDefault("pagesize", "20"));
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + pageSize, all.size()); i++) {
                page.add(all.get(i));
            }
            list.add("lists", page);
            list.addProperty("nextpage", from + pageSize < all.size());
        }
        return home.toString();
    }
}
