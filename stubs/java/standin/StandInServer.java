/*
 * Stand-in for the remote services the app calls: the wallpaper file host and CDN, the wallpaper
 * and video list APIs, the curated photo API, the two ring APIs, the picture-in-picture material
 * host and the web page CrawlingImg reads. One HTTP server on the loopback address;
 * HttpConfigs.route sends requests to it as http://127.0.0.1:PORT/<host>/<path>?<query>.
 * Every answer is computed from the data folder:
 *
 *   wallpaper/sets.json        [{"id", "name", "dir"}]: the image sets; the images of a set are
 *                              the files in wallpaper/<dir>/ (sorted by name); a set with an id is
 *                              a category, one without (the app's "推荐") is no category.
 *   videos.json                [{"id", "name", "img", "video", "cid": [category ids], "atime",
 *                              "rank", "featured"}]; img and video name files in media/.
 *   rings.json                 [{"ctid", "ringName", "singerName", "duration", "playtimes",
 *                              "file"}]; file names an mp3 in media/.
 *   media/                     files served as https://media.example/<file>.
 *   pip/<section>/<id>/        a material: conf.json {"dx", "dy", "maskUrl", "shadeUrl",
 *                              "iconUrl"} and its images; <section> is the header line of the list.
 *
 * Endpoints (the path after the host; the host only counts where named):
 *   .../wallpaper_classify.txt             {"wall_category": "[{id, name, icon, link}]"}, the
 *                                          array as a JSON string; link = number of images
 *   /hdfile/wall/<name>/<n>.jpg            image n (1-based, cycling) of the set with that name
 *   /v1/vertical[/category/<id>]/vertical  {"res": {"vertical": [{id, small, original}]}}; skip,
 *                                          limit; order=new: last image first, else as listed
 *   /v1/videowp/videowp                    {"msg": "ok", "res": {"videowp": [{id, name, img,
 *                                          video}]}}; skip, limit, category; order=new: by atime,
 *                                          else by rank, highest first
 *   /v1/aibizhi/featured                   the same over the videos with "featured": true
 *   /v1/curated                            {"page", "per_page", "photos": [{id, src: {portrait,
 *                                          tiny}}]} over all category images; page (from 1),
 *                                          per_page; 401 without an Authorization header
 *   /ring/v3/next_page                     {"response": "[ring...]"}, the array as a JSON string;
 *                                          ctId, pageIndex (from 0), pageSize
 *   /ring/ctgdetails                       {"response": {"musicInfo": "[ring...]"}}; ctid, p (from
 *                                          1), pn; ring = {ringName, singerName, duration,
 *                                          playtimes, url}
 *   .../icon_list_3.txt                    GBK text: each section's name, then one thumbnail URL
 *                                          per material, https://<host>/<dir>/pip_style_<id>/<iconUrl>
 *   /pip_style_<id>/<file>                 pip/<section>/<id>/<file>
 *   any other .html                        a page with one <img> per category image
 *   host media.example                     media/<path>
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final String CDN = "https://wallpaper-cdn.example/hdfile/wall/";
    private static final String MEDIA_HOST = "media.example";
    private static final Pattern CDN_IMAGE = Pattern.compile("/hdfile/wall/([^/]+)/(\\d+)\\.jpg");
    private static final Pattern VERTICAL = Pattern.compile("/v1/vertical(?:/category/([^/]+))?/vertical");
    private static final Pattern PIP_FILE = Pattern.compile(".*/pip_style_([^/]+)/(.+)");

    private final File data;
    private final HttpServer server;

    private StandInServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the data folder on the given port (0: a free one). */
    public static StandInServer start(File dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    /** For instance http://127.0.0.1:41234, the value of the standin.server setting. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: data folder [port]. Prints the base URL and serves until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0).getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "/" : path.substring(slash);
            answer(ex, host, rest, query(ex.getRequestURI().getRawQuery()));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String host, String rest, Map<String, String> q) throws IOException {
        Matcher m;
        if (rest.endsWith("/wallpaper_classify.txt")) {
            JsonArray list = new JsonArray();
            for (JsonObject c : categories()) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", c.get("name"));
                o.addProperty("icon", cdn(str(c, "name"), 1));
                o.addProperty("link", images(str(c, "name")).length);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("wall_category", list.toString());
            sendJson(ex, 200, o);
        } else if ((m = CDN_IMAGE.matcher(rest)).matches()) {
            File[] files = images(m.group(1));
            if (files.length == 0) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                sendFile(ex, files[0].getParentFile(), files[Math.floorMod(Integer.parseInt(m.group(2)) - 1, files.length)].getName());
            }
        } else if ((m = VERTICAL.matcher(rest)).matches()) {
            List<JsonObject> list = wallpapers(m.group(1));
            if ("new".equals(q.get("order"))) {
                Collections.reverse(list);
            }
            JsonObject res = new JsonObject();
            res.add("vertical", page(list, num(q, "skip", 0), num(q, "limit", 30)));
            JsonObject o = new JsonObject();
            o.add("res", res);
            sendJson(ex, 200, o);
        } else if (rest.equals("/v1/videowp/videowp") || rest.equals("/v1/aibizhi/featured")) {
            JsonObject res = new JsonObject();
            res.add("videowp", videos(q, rest.endsWith("featured")));
            JsonObject o = new JsonObject();
            o.addProperty("msg", "ok");
            o.add("res", res);
            sendJson(ex, 200, o);
        } else if (rest.equals("/v1/curated")) {
            curated(ex, q);
        } else if (rest.equals("/ring/v3/next_page")) {
            int size = num(q, "pageSize", 15);
            JsonObject o = new JsonObject();
            o.addProperty("response", rings(q.get("ctId"), num(q, "pageIndex", 0) * size, size).toString());
            sendJson(ex, 200, o);
        } else if (rest.equals("/ring/ctgdetails")) {
            int size = num(q, "pn", 15);
            JsonObject response = new JsonObject();
            response.addProperty("musicInfo", rings(q.get("ctid"), (num(q, "p", 1) - 1) * size, size).toString());
            JsonObject o = new JsonObject();
            o.add("response", response);
            sendJson(ex, 200, o);
        } else if (rest.endsWith("/icon_list_3.txt")) {
            String base = "https://" + host + rest.substring(0, rest.lastIndexOf('/') + 1);
            StringBuilder text = new StringBuilder();
            for (File section : dirs(new File(data, "pip"))) {
                text.append(section.getName()).append("\r\n");
                for (File material : dirs(section)) {
                    JsonObject conf = json(new File(material, "conf.json")).getAsJsonObject();
                    text.append(base).append("pip_style_").append(material.getName()).append('/')
                            .append(str(conf, "iconUrl")).append("\r\n");
                }
            }
            send(ex, 200, "text/plain; charset=GBK", text.toString().getBytes(Charset.forName("GBK")));
        } else if ((m = PIP_FILE.matcher(rest)).matches()) {
            File material = null;
            for (File section : dirs(new File(data, "pip"))) {
                if (new File(section, m.group(1)).isDirectory()) {
                    material = new File(section, m.group(1));
                }
            }
            sendFile(ex, material, m.group(2));
        } else if (rest.endsWith(".html")) {
            StringBuilder html = new StringBuilder("<html><body>\n");
            for (JsonObject w : wallpapers(null)) {
                html.append("<img src=\"").append(str(w, "small")).append("\" alt=\"\">\n");
            }
            send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (host.equals(MEDIA_HOST)) {
            sendFile(ex, new File(data, "media"), rest.substring(1));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private void curated(HttpExchange ex, Map<String, String> q) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "Authorization header required");
            sendJson(ex, 401, o);
            return;
        }
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject w : wallpapers(null)) {
            JsonObject src = new JsonObject();
            src.addProperty("portrait", str(w, "original"));
            src.addProperty("tiny", str(w, "small"));
            JsonObject photo = new JsonObject();
            photo.addProperty("id", photos.size() + 1);
            photo.add("src", src);
            photos.add(photo);
        }
        int page = num(q, "page", 1);
        int perPage = num(q, "per_page", 15);
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("per_page", perPage);
        o.add("photos", page(photos, (page - 1) * perPage, perPage));
        sendJson(ex, 200, o);
    }

    /** The images of all categories (or of the one with this id) as {id, small, original}. */
    private List<JsonObject> wallpapers(String categoryId) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (categoryId != null && !categoryId.equals(str(c, "id"))) {
                continue;
            }
            String name = str(c, "name");
            int count = images(name).length;
            for (int n = 1; n <= count; n++) {
                JsonObject w = new JsonObject();
                w.addProperty("id", str(c, "id") + "_" + n);
                w.addProperty("small", cdn(name, n));
                w.addProperty("original", cdn(name, n));
                list.add(w);
            }
        }
        return list;
    }

    private JsonArray videos(Map<String, String> q, boolean featured) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        String category = q.get("category");
        for (JsonElement e : json(new File(data, "videos.json")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if ((!featured || v.has("featured") && v.get("featured").getAsBoolean())
                    && (category == null || v.getAsJsonArray("cid").contains(new JsonPrimitive(category)))) {
                list.add(v);
            }
        }
        String key = "new".equals(q.get("order")) ? "atime" : "rank";
        list.sort(Comparator.comparingLong((JsonObject v) -> v.get(key).getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list) {
            JsonObject o = new JsonObject();
            o.add("id", v.get("id"));
            o.add("name", v.get("name"));
            o.addProperty("img", "https://" + MEDIA_HOST + "/" + str(v, "img"));
            o.addProperty("video", "https://" + MEDIA_HOST + "/" + str(v, "video"));
            out.add(o);
        }
        return page(out, num(q, "skip", 0), num(q, "limit", 30));
    }

    private JsonArray rings(String ctid, int skip, int size) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : json(new File(data, "rings.json")).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (str(r, "ctid").equals(ctid)) {
                r.remove("ctid");
                r.addProperty("url", "https://" + MEDIA_HOST + "/" + str(r, "file"));
                r.remove("file");
                list.add(r);
            }
        }
        return page(list, skip, size);
    }

    /** The image sets that have an id. */
    private List<JsonObject> categories() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : json(new File(data, "wallpaper/sets.json")).getAsJsonArray()) {
            if (e.getAsJsonObject().has("id")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The image files of the set with this name, sorted by name (none for an unknown name). */
    private File[] images(String name) throws IOException {
        File[] files = null;
        for (JsonElement e : json(new File(data, "wallpaper/sets.json")).getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "name").equals(name)) {
                files = new File(new File(data, "wallpaper"), str(e.getAsJsonObject(), "dir"))
                        .listFiles((dir, n) -> n.matches("(?i).+\\.(png|jpe?g)"));
            }
        }
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        return files;
    }

    private static File[] dirs(File dir) {
        File[] dirs = dir.listFiles(File::isDirectory);
        dirs = dirs == null ? new File[0] : dirs;
        Arrays.sort(dirs);
        return dirs;
    }

    private static String cdn(String name, int n) throws IOException {
        return CDN + URLEncoder.encode(name, "UTF-8") + "/" + n + ".jpg";
    }

    private static JsonArray page(List<JsonObject> list, int skip, int size) {
        JsonArray array = new JsonArray();
        for (int i = Math.max(skip, 0); i < Math.min(skip + size, list.size()); i++) {
            array.add(list.get(i));
        }
        return array;
    }

    private static JsonElement json(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(Map<String, String> q, String key, int def) {
        return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** A file of dir, 404 when it is missing or lies outside dir. */
    private static void sendFile(HttpExchange ex, File dir, String name) throws IOException {
        File file = dir == null ? null : new File(dir, name);
        if (file == null || !file.isFile() || !file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".html") ? "text/html; charset=utf-8"
                : n.endsWith(".json") ? "application/json" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
