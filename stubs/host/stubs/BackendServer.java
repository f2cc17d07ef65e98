// Stand-in for the app's PHP backend (APIInterface), which can't be had here: a small HTTP server
// on the JDK alone that answers every path of APIInterface from stubs/data.txt, keeps the view
// and download counts it is sent, and makes a solid-colour PNG for each wallpaper's image and
// thumb. Run by itself: java stubs/host/stubs/BackendServer.java [port] [data file]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int PAGE_SIZE = 12;
    private static final String APIS = "/demostudio/nature_wallpapers/apis/";
    private static final String FILES = "/demostudio/nature_wallpapers/";

    private final HttpServer server;
    private final Map<String, String> data = new LinkedHashMap<>();
    private final List<String[]> categories = new ArrayList<>();
    private final List<String[]> apps = new ArrayList<>();
    /** id, downloads, views, likes; counts are kept as numbers while the server runs. */
    private final List<long[]> wallpapers = new ArrayList<>();

    public BackendServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile)) {
            String[] f = line.split("\\|");
            if (line.startsWith("data|")) {
                data.put(f[1], f[2]);
            } else if (line.startsWith("category|")) {
                categories.add(f);
            } else if (line.startsWith("app|")) {
                apps.add(f);
            } else if (line.startsWith("wallpaper|")) {
                wallpapers.add(new long[]{Long.parseLong(f[1]), Long.parseLong(f[2]), Long.parseLong(f[3]), Long.parseLong(f[4])});
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/data.txt");
        BackendServer backend = new BackendServer(port, dataFile);
        backend.start();
        System.out.println("backend stand-in on " + backend.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base url the app's APIClient takes, ending in "/". */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized long views(long id) {
        return find(id)[2];
    }

    public synchronized long downloads(long id) {
        return find(id)[1];
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String parentUrl = base + FILES.substring(1);
        try {
            switch (path) {
                case "/demostudio/getData.php":
                    Map<String, String> fields = new LinkedHashMap<>();
                    data.forEach((k, v) -> fields.put(k, v.matches("\\d+") ? v : quote(v.replace("{base}", base))));
                    fields.put("parentUrl", quote(parentUrl));
                    json(exchange, object(fields));
                    return;
                case "/demostudio/moreapps/moreApps.php":
                    json(exchange, "{\"apps\":" + array(apps, a -> object(Map.of("name", quote(a[1]),
                            "icon", quote(parentUrl + "thumbs/app" + apps.indexOf(a) + ".png"), "url", quote(a[2])))) + "}");
                    return;
                case APIS + "getCategories.php":
                    json(exchange, "{\"category\":" + array(categories, c -> object(Map.of("cid", quote(c[1]),
                            "category_name", quote(c[2]), "category_image", quote(parentUrl + "thumbs/cat" + c[1] + ".png"),
                            "url", quote(c[3])))) + "}");
                    return;
                case APIS + "getWallpapers.php":
                    int offset = Integer.parseInt(query.getOrDefault("page", "0"));
                    List<long[]> page = wallpapers.subList(Math.min(offset, wallpapers.size()),
                            Math.min(offset + PAGE_SIZE, wallpapers.size()));
                    json(exchange, list(parentUrl, page));
                    return;
                case APIS + "getTrending.php":
                    json(exchange, list(parentUrl, sorted(1)));
                    return;
                case APIS + "getHiViews.php":
                    json(exchange, list(parentUrl, sorted(2)));
                    return;
                case APIS + "getImageDetails.php":
                    json(exchange, counts(find(Long.parseLong(query.get("imageId")))));
                    return;
                case APIS + "setViews.php":
                    json(exchange, counts(grow(query.get("imageId"), 2)));
                    return;
                case APIS + "setDownloads.php":
                    json(exchange, counts(grow(query.get("imageId"), 1)));
                    return;
                case "/demostudio/privacy-policy.html":
                    send(exchange, 200, "text/html", "<html><body><h1>Privacy policy</h1><p>The app keeps your favourites on your phone only.</p></body></html>"
                            .getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    if (path.startsWith(FILES) && path.endsWith(".png")) {
                        send(exchange, 200, "image/png", image(path));
                    } else {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", "{\"success\":false}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private long[] find(long id) {
        return wallpapers.stream().filter(w -> w[0] == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no wallpaper " + id));
    }

    private long[] grow(String imageId, int column) {
        long[] wallpaper = find(Long.parseLong(imageId));
        wallpaper[column]++;
        return wallpaper;
    }

    private List<long[]> sorted(int column) {
        return wallpapers.stream().sorted(Comparator.comparingLong((long[] w) -> w[column]).reversed())
                .collect(Collectors.toList());
    }

    private static String counts(long[] w) {
        return object(Map.of("success", "true", "views", quote(String.valueOf(w[2])), "downloads", quote(String.valueOf(w[1]))));
    }

    private static String list(String parentUrl, List<long[]> walls) {
        return "{\"success\":true,\"parentUrl\":" + quote(parentUrl) + ",\"wallpapers\":" + array(walls, w -> object(Map.of(
                "id", quote(String.valueOf(w[0])), "image", quote("images/" + w[0] + ".png"),
                "thumb", quote("thumbs/" + w[0] + ".png"), "downloads", quote(String.valueOf(w[1])),
                "views", quote(String.valueOf(w[2])), "likes", quote(String.valueOf(w[3]))))) + "}";
    }

    /** A solid image whose colour follows its file name, so every wallpaper has its own. */
    private static byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int size = path.contains("/thumbs/") ? 64 : 360;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String object(Map<String, String> fields) {
        return fields.entrySet().stream().map(e -> quote(e.getKey()) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static <T> String array(List<T> items, java.util.function.Function<T, String> toJson) {
        return items.stream().map(toJson).collect(Collectors.joining(",", "[", "]"));
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
