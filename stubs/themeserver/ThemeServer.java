/*
 * Stand-in for the theme and wallpaper server behind the app's API (api.ApiClient, whose base URL is
 * the setting api.base.url). A small JDK HTTP server that computes every answer from its data files
 * themes.json, wallpapers.json and config.json in this folder:
 *   GET /themes?key=K[&offset=N]        the themes of list K, a page from offset N (404: no such list)
 *   GET /theme?key=K                    one theme with its icon, preview and package URLs (404: none)
 *   GET /packages/K.zip                 the theme package: a zip of theme.json and the images
 *                                       ic_icon.png and keyboard_preview.png
 *   GET /wallpapers?category=C&offset=N a page of wallpapers in one section, the title on the first
 *                                       page and the next offset while more remain
 *   GET /images/K.png                   a plain image in the colour of theme or wallpaper K
 *   GET /config                         the remote config of config.json; a value that is a path
 *                                       ("/...") comes as a URL on this server
 * Start: ThemeServer.start(port) (0 takes a free port), or `java themeserver.ThemeServer [port]`.
 */
package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ThemeServer {
    static final int THEME_PAGE = 8;
    static final int WALLPAPER_PAGE = 6;

    private final HttpServer server;
    private final JsonArray themes;
    private final JsonObject wallpapers;
    private final JsonObject config;

    private ThemeServer(File dir, int port) throws IOException {
        themes = read(new File(dir, "themes.json")).getAsJsonArray();
        wallpapers = read(new File(dir, "wallpapers.json")).getAsJsonObject();
        config = read(new File(dir, "config.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the data files of stubs/themeserver (paths are relative to the project folder). */
    public static ThemeServer start(int port) throws IOException {
        return new ThemeServer(new File("stubs/themeserver"), port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Theme server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8990).url());
    }

    /** The base URL to set as api.base.url. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(Files.readString(file.toPath()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        String type = "application/json";
        JsonElement json = null;
        byte[] body = null;
        if (path.equals("/themes")) {
            json = themeList(query.get("key"), offset, base);
        } else if (path.equals("/theme")) {
            json = theme(query.get("key"), base);
        } else if (path.equals("/wallpapers")) {
            json = wallpaperPage(query.get("category"), offset, base);
        } else if (path.equals("/config")) {
            json = config(base);
        } else if (path.startsWith("/packages/") && path.endsWith(".zip")) {
            type = "application/zip";
            body = themePackage(find(themes, path.substring(10, path.length() - 4)));
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            type = "image/png";
            body = image(path.substring(8, path.length() - 4));
        }
        if (json != null) {
            body = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static JsonObject find(JsonArray items, String key) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("key").getAsString().equals(key)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray themeList(String key, int offset, String base) {
        JsonArray list = new JsonArray();
        int index = 0;
        boolean known = false;
        for (JsonElement item : themes) {
            JsonObject theme = item.getAsJsonObject();
            for (JsonElement listKey : theme.getAsJsonArray("lists")) {
                if (listKey.getAsString().equals(key)) {
                    known = true;
                    if (index >= offset && index < offset + THEME_PAGE) {
                        list.add(summary(theme, base));
                    }
                    index++;
                }
            }
        }
        return known ? list : null;
    }

    private static JsonObject summary(JsonObject theme, String base) {
        JsonObject summary = new JsonObject();
        String key = theme.get("key").getAsString();
        summary.addProperty("key", key);
        summary.addProperty("name", theme.get("name").getAsString());
        summary.addProperty("pkg_name", theme.get("pkg_name").getAsString());
        summary.addProperty("thumb_url", base + "images/" + key + ".png");
        return summary;
    }

    private JsonObject theme(String key, String base) {
        JsonObject theme = find(themes, key);
        if (theme == null) {
            return null;
        }
        JsonObject detail = summary(theme, base);
        detail.addProperty("description", theme.get("description").getAsString());
        detail.addProperty("icon_url", base + "images/" + key + ".png");
        detail.addProperty("preview_url", base + "images/" + key + ".png");
        detail.addProperty("download_url", base + "packages/" + key + ".zip");
        return detail;
    }

    private JsonObject wallpaperPage(String category, int offset, String base) {
        JsonObject source = category == null ? null : wallpapers.getAsJsonObject(category);
        if (source == null) {
            return null;
        }
        JsonArray all = source.getAsJsonArray("items");
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + WALLPAPER_PAGE); i++) {
            JsonObject wallpaper = all.get(i).getAsJsonObject().deepCopy();
            String url = base + "images/" + wallpaper.get("key").getAsString() + ".png";
            JsonObject content = new JsonObject();
            content.addProperty("imageUrl", url);
            wallpaper.add("content", content);
            wallpaper.addProperty("thumbUrl", url);
            items.add(wallpaper);
        }
        JsonObject section = new JsonObject();
        section.add("items", items);
        JsonObject page = new JsonObject();
        page.add("sections", new JsonArray());
        page.getAsJsonArray("sections").add(section);
        if (offset == 0) {
            page.add("title", source.get("title"));
        }
        if (offset + WALLPAPER_PAGE < all.size()) {
            page.addProperty("offset", offset + WALLPAPER_PAGE);
        }
        return page;
    }

    private JsonObject config(String base) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
            String value = entry.getValue().getAsString();
            values.addProperty(entry.getKey(), value.startsWith("/") ? base + value.substring(1) : value);
        }
        return values;
    }

    private static byte[] themePackage(JsonObject theme) throws IOException {
        if (theme == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("theme.json"));
            zip.write(new Gson().toJson(theme).getBytes(StandardCharsets.UTF_8));
            for (String name : new String[] {"ic_icon.png", "keyboard_preview.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png(theme));
            }
        }
        return out.toByteArray();
    }

    private byte[] image(String key) throws IOException {
        JsonObject item = find(themes, key);
        if (item == null) {
            item = find(wallpapers.getAsJsonObject("wallpapers").getAsJsonArray("items"), key);
        }
        return item == null ? null : png(item);
    }

    private static byte[] png(JsonObject item) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(item.get("color").getAsString()));
        graphics.fillRect(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
