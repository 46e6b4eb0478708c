// Stand-in server: it replaces, on this machine, the config file host and the app's two APIs
// (the listing API named by the config's "api", the channels API named by "api2"), plus the
// server pages, stream playlists and images that they link to. Every answer is computed from the
// request and the data files in stubs/ (config.json, catalogue.json, poster.png). It answers TLS
// on 127.0.0.1:443 with the self-signed certificate in stubs/standin.p12; stubs/hosts points the
// app's host names here and stubs/truststore.p12 makes the certificate trusted.
// Run alone: java -cp <gson jar> stubs/server/standin/StandInServer.java [stubs dir]
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final String[] LISTING_FIELDS = {"id", "url", "title", "image", "genres", "imdb", "quality", "eclip_Num"};
    private static final Pattern PAGED = Pattern.compile("^(.*?)/+page/(\\d+)/?$");

    private final Path stubs;
    private final byte[] config;
    private final JsonObject catalogue;
    private final String orgWeb;
    private final String api;
    private HttpsServer server;

    /** Serves stubs/config.json as the config file. */
    public StandInServer(Path stubs) throws IOException {
        this(stubs, stubs.resolve("config.json"));
    }

    /** Serves the given file as the config file. */
    public StandInServer(Path stubs, Path configFile) throws IOException {
        this.stubs = stubs;
        this.config = Files.readAllBytes(configFile);
        this.catalogue = new Gson().fromJson(Files.readString(stubs.resolve("catalogue.json")), JsonObject.class);
        JsonObject first = new Gson().fromJson(Files.readString(stubs.resolve("config.json")), JsonArray.class).get(0).getAsJsonObject();
        this.orgWeb = first.get("OrgWeb").getAsString();
        this.api = first.get("api").getAsString();
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Paths.get(args.length > 0 ? args[0] : "stubs")).start();
        System.out.println("Stand-in server on https://127.0.0.1:443 (stop with Ctrl+C)");
    }

    public StandInServer start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(stubs.resolve("standin.p12").toFile())) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        // The first parameter's value, up to the next '&', as a web server reads a query.
        String value = query == null ? "" : URLDecoder.decode(query.replaceFirst("^[^=]*=([^&]*).*$", "$1"), StandardCharsets.UTF_8);
        try {
            if (path.endsWith("/sadeemtv.json") || path.endsWith("/1.json")) {
                send(exchange, "application/json", config);
            } else if (path.equals("/api/page")) {
                send(exchange, page(value));
            } else if (path.equals("/api/seasons")) {
                JsonObject series = find(catalogue.getAsJsonArray("series"), value);
                send(exchange, series == null ? new JsonArray() : strip(series.getAsJsonArray("seasons"), "id", "title", "image", "url"));
            } else if (path.equals("/api/episodes")) {
                send(exchange, episodes(value));
            } else if (path.equals("/api/watch")) {
                send(exchange, servers(value));
            } else if (path.equals("/tv/get-all-topics")) {
                send(exchange, strip(catalogue.getAsJsonArray("topics"), "id_topic", "name_topic", "img_url_topic"));
            } else if (path.equals("/tv/channels")) {
                send(exchange, channels(value));
            } else if (path.startsWith("/tv/live_id/")) {
                String id = path.substring("/tv/live_id/".length());
                send(exchange, "text/plain", (channel(id) ? api + "/stream/live-" + id + ".m3u8" : "").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/server/")) {
                send(exchange, "text/html", serverPage(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stream/") && path.endsWith(".m3u8")) {
                String name = path.substring("/stream/".length(), path.length() - ".m3u8".length());
                StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
                for (int segment = 0; segment < 6; segment++) {
                    playlist.append("#EXTINF:10.0,\n").append(name).append('-').append(segment).append(".ts\n");
                }
                playlist.append("#EXT-X-ENDLIST\n");
                send(exchange, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(exchange, "image/png", Files.readAllBytes(stubs.resolve("poster.png")));
            } else {
                send(exchange, new JsonArray());
            }
        } catch (RuntimeException e) {
            send(exchange, new JsonArray());
        }
    }

    /** PAGE is OrgWeb + /movies/, /category/SLUG/ or /?s=TEXT, with an optional /page/N/ after it. */
    private JsonArray page(String page) {
        if (!page.startsWith(orgWeb)) {
            return new JsonArray();
        }
        String rest = page.substring(orgWeb.length());
        int number = 1;
        Matcher paged = PAGED.matcher(rest);
        if (paged.matches()) {
            rest = paged.group(1);
            number = Integer.parseInt(paged.group(2));
        }
        JsonArray items;
        if (rest.startsWith("/?s=")) {
            String text = rest.substring(4).toLowerCase(Locale.ROOT);
            items = filmsAndSeries(item -> !text.isEmpty() && item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text));
        } else if (rest.replaceAll("/+$", "").equals("/movies")) {
            items = select(catalogue.getAsJsonArray("films"), item -> true);
        } else if (rest.startsWith("/category/")) {
            String slug = rest.substring("/category/".length()).replaceAll("/+$", "");
            items = filmsAndSeries(item -> item.get("category").getAsString().equals(slug));
        } else {
            return new JsonArray();
        }
        int size = catalogue.get("pageSize").getAsInt();
        JsonArray result = new JsonArray();
        for (int i = (number - 1) * size; i >= 0 && i < items.size() && i < number * size; i++) {
            result.add(items.get(i));
        }
        return strip(result, LISTING_FIELDS);
    }

    private JsonArray filmsAndSeries(Predicate<JsonObject> keep) {
        JsonArray items = select(catalogue.getAsJsonArray("films"), keep);
        items.addAll(select(catalogue.getAsJsonArray("series"), keep));
        return items;
    }

    private JsonArray episodes(String seasonUrl) {
        for (JsonElement series : catalogue.getAsJsonArray("series")) {
            JsonObject season = find(series.getAsJsonObject().getAsJsonArray("seasons"), seasonUrl);
            if (season != null) {
                return strip(season.getAsJsonArray("episodes"), "id", "url", "title", "eclip_Num");
            }
        }
        return new JsonArray();
    }

    /** The servers of a film or an episode: one page for each entry of its "servers". */
    private JsonArray servers(String itemUrl) {
        JsonObject item = find(catalogue.getAsJsonArray("films"), itemUrl);
        for (JsonElement series : catalogue.getAsJsonArray("series")) {
            for (JsonElement season : series.getAsJsonObject().getAsJsonArray("seasons")) {
                if (item == null) {
                    item = find(season.getAsJsonObject().getAsJsonArray("episodes"), itemUrl);
                }
            }
        }
        JsonArray result = new JsonArray();
        if (item != null) {
            for (JsonElement kind : item.getAsJsonArray("servers")) {
                JsonObject server = new JsonObject();
                server.addProperty("url", api + "/server/" + kind.getAsString() + "/" + item.get("id").getAsString());
                result.add(server);
            }
        }
        return result;
    }

    /** An "hls" page requests its item's playlist, as a player page does; any other finds nothing. */
    private String serverPage(String path) {
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[2].equals("hls")) {
            return "<html><body><video></video><script>fetch('/stream/" + parts[3] + ".m3u8');</script></body></html>";
        }
        return "<html><body><p>لا يوجد بث</p></body></html>";
    }

    private JsonArray channels(String topicId) {
        for (JsonElement topic : catalogue.getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().get("id_topic").getAsString().equals(topicId)) {
                return topic.getAsJsonObject().getAsJsonArray("channels");
            }
        }
        return new JsonArray();
    }

    private boolean channel(String id) {
        for (JsonElement topic : catalogue.getAsJsonArray("topics")) {
            if (!select(topic.getAsJsonObject().getAsJsonArray("channels"), c -> c.get("id_live").getAsString().equals(id)).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String url) {
        JsonArray found = select(items, item -> !url.isEmpty() && item.get("url").getAsString().equals(url));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray select(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (keep.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonArray strip(JsonArray items, String... fields) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = new JsonObject();
            for (String field : fields) {
                copy.add(field, item.getAsJsonObject().get(field));
            }
            result.add(copy);
        }
        return result;
    }

    private static void send(HttpExchange exchange, JsonArray body) throws IOException {
        send(exchange, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
