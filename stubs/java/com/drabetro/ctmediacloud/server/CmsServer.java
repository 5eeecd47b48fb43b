/*
 * Stand-in for the CMS server, serving a folder of JSON files: /rongmei gives a page of
 * rongmei/MENUID.json's list, /special special/CONTENTID.json, /integral gives the member a point.
 */
package com.drabetro.ctmediacloud.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.*;

public class CmsServer {
    private final File folder;
    private final HttpServer server;
    private final Map<String, Integer> points = new ConcurrentHashMap<>();

    public CmsServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/special", e -> answer(e, read("special", param(e, "contentid"))));
        server.createContext("/rongmei", e -> answer(e, rongMeiPage(read("rongmei", param(e, "menuid")),
                Integer.parseInt(param(e, "page")), Integer.parseInt(param(e, "pagesize")))));
        server.createContext("/integral", e -> answer(e, "{\"integral\":" + points.merge(param(e, "memberid"), 1, Integer::sum) + "}"));
        server.start();
    }

    public String getBaseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public int getPoints(String memberid) { return points.getOrDefault(memberid, 0); }
    public void stop() { server.stop(0); }

    private static String param(HttpExchange exchange, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
        return m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : "";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String read(String dir, String id) throws IOException {
        File file = new File(new File(folder, dir), new File(id + ".json").getName());
        return file.isFile() ? Files.readString(file.toPath()) : null;
    }

    private static String rongMeiPage(String text, int page, int pageSize) {
        JsonObject home = text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        JsonObject list = home == null ? null : home.getAsJsonObject("list");
        if (list == null || !list.has("lists")) return text;
        JsonArray all = list.getAsJsonArray("lists"), pageItems = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(from + pageSize, all.size()); i++) pageItems.add(all.get(i));
        list.add("lists", pageItems);
        list.addProperty("nextpage", from + pageSize < all.size());
        return home.toString();
    }
}
