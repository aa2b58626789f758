/*
 * Answers every API the app calls from one local table and ignores API keys and paging parameters,
 * which the real services require or honour; any other path, such as an event image or place photo
 * URL, gets the same 1x1 PNG.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the web APIs the app calls (Ticketmaster events, Google Places, Wikipedia, Google
 * Directions and Geocoding, the report endpoint), answering from stubs/data/places.tsv filtered by
 * position, radius, keyword and type; JSON is built as StringBuilders, Strings in it are quoted.
 * Start: java -cp target/classes stubs.server.ApiServer [port].
 */
public final class ApiServer {

    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();

    private ApiServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/data/places.tsv"))) {
            if (!line.startsWith("#")) {
                places.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/discovery/v2/events.json", handler(this::events));
        server.createContext("/maps/api/place/nearbysearch/json", handler(this::nearbySearch));
        server.createContext("/maps/api/place/details/json", handler(this::details));
        server.createContext("/w/api.php", handler(this::wikipedia));
        server.createContext("/maps/api/directions/json", handler(this::directions));
        server.createContext("/maps/api/geocode/json", handler(this::geocode));
        server.createContext("/report", this::report);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", png);
        server.createContext("/", exchange -> send(exchange, png.toByteArray()));
    }

    /** Starts the server on 127.0.0.1, on the port or (0) any free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("ApiServer on http://127.0.0.1:" + apiServer.getPort());
    }

    private StringBuilder events(Map<String, String> q) {
        List<String> classes = Arrays.asList(q.getOrDefault("classificationName", "")
                .toLowerCase(Locale.ROOT).split(","));
        List<Object> events = new ArrayList<>();
        for (String[] p : select("event", q.get("latlong"), ",",
                Double.parseDouble(q.getOrDefault("radius", "0")), q.get("keyword"))) {
            String[] types = p[6].split(",");
            String[] venue = p[5].split(";");
            if ((!q.containsKey("classificationName") || Arrays.stream(p[6].toLowerCase(Locale.ROOT)
                    .split(",")).anyMatch(classes::contains))
                    && (!q.containsKey("id") || q.get("id").equals(p[1]))) {
                events.add(obj("id", p[1], "name", p[2], "url", p[8], "info", p[13],
                        "images", array(obj("url", "https://s1.ticketm.net/" + p[1] + ".png")),
                        "dates", obj("start", obj("localDate", p[9], "localTime", p[10])),
                        "classifications", array(obj("segment", obj("name", types[0]),
                                "genre", obj("name", types[1]))),
                        "_embedded", obj("venues", array(obj("name", venue[0],
                                "address", obj("line1", venue[1]), "city", obj("name", venue[2]),
                                "location", obj("latitude", p[3], "longitude", p[4]))))));
            }
        }
        return obj("_embedded", obj("events", array(events.toArray())));
    }

    private StringBuilder nearbySearch(Map<String, String> q) {
        List<Object> results = new ArrayList<>();
        for (String[] p : select("site", q.get("location"), ",",
                Double.parseDouble(q.get("radius")) / 1000, q.get("keyword"))) {
            // All matches come back in one list with no next_page_token, where Google Places pages
            // them 20 at a time.
            if (q.get("type") == null || Arrays.asList(p[6].split(",")).contains(q.get("type"))) {
                results.add(place(p));
            }
        }
        return obj("status", "OK", "results", array(results.toArray()));
    }

    private StringBuilder details(Map<String, String> q) {
        // Any fields parameter is ignored, so every detail comes back whatever the request asks
        // for.
        for (String[] p : places) {
            if (p[1].equals(q.get("place_id"))) {
                return obj("status", "OK", "result", place(p));
            }
        }
        return obj("status", "NOT_FOUND");
    }

    private static StringBuilder place(String[] p) {
        return obj("place_id", p[1], "name", p[2], "geometry", obj("location",
                obj("lat", Double.valueOf(p[3]), "lng", Double.valueOf(p[4]))),
                "icon", "https://maps.gstatic.com/mapfiles/place_api/icons/generic_business-71.png",
                "types", array((Object[]) p[6].split(",")), "photos", array(
                        obj("photo_reference", p[1] + "-1"), obj("photo_reference", p[1] + "-2"),
                        obj("photo_reference", p[1] + "-3")),
                "formatted_address", p[5], "formatted_phone_number", p[7], "website", p[8],
                "opening_hours", obj("weekday_text", array((Object[]) p[11].split("\\|"))));
    }

    private StringBuilder wikipedia(Map<String, String> q) {
        List<Object> pages = new ArrayList<>();
        if ("geosearch".equals(q.get("list"))) {
            for (String[] p : select("site", q.get("gscoord"), "\\|",
                    Double.parseDouble(q.get("gsradius")) / 1000, null)) {
                if (!p[12].isEmpty()) {
                    String[] page = p[12].split(":", 2);
                    pages.add(obj("pageid", Long.valueOf(page[0]), "title", page[1]));
                }
            }
            return obj("query", obj("geosearch", array(pages.toArray())));
        }
        for (String id : q.get("pageids").split("\\|")) {
            for (String[] p : places) {
                if (p[12].startsWith(id + ":")) {
                    pages.add(id);
                    pages.add(obj("pageid", Long.valueOf(id), "title", p[12].split(":", 2)[1],
                            "extract", p[13]));
                }
            }
        }
        return obj("query", obj("pages", obj(pages.toArray())));
    }

    /**
     * Every route is one straight segment from origin to destination, timed at a flat 5 km/h
     * walking or 30 km/h otherwise, unlike Google Directions, which follows roads and returns
     * steps.
     */
    private StringBuilder directions(Map<String, String> q) {
        double[] from = latLng(q.get("origin"), ",");
        double[] to = latLng(q.get("destination"), ",");
        double km = distance(from, to);
        double speed = "walking".equals(q.get("mode")) ? 5 : 30;
        long minutes = Math.max(1, Math.round(km / speed * 60));
        StringBuilder polyline = new StringBuilder();
        long lat = Math.round(from[0] * 1e5);
        long lng = Math.round(from[1] * 1e5);
        encode(lat, polyline);
        encode(lng, polyline);
        encode(Math.round(to[0] * 1e5) - lat, polyline);
        encode(Math.round(to[1] * 1e5) - lng, polyline);
        return obj("routes", array(obj(
                "overview_polyline", obj("points", polyline.toString()),
                "legs", array(obj("distance", obj("text", String.format(Locale.US, "%.1f km", km)),
                        "duration", obj("text", minutes + (minutes == 1 ? " min" : " mins")))))));
    }

    private StringBuilder geocode(Map<String, String> q) {
        double[] at = latLng(q.get("latlng"), ",");
        // Gives one result, the nearest table row's address however far away it is, rather than an
        // address for the coordinates themselves.
        String[] nearest = places.stream()
                .min(Comparator.comparingDouble(p -> distance(at, position(p)))).get();
        return obj("results", array(obj("formatted_address", nearest[5].replace(";", ", "))));
    }

    private void report(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            reports.add(new String(body.toByteArray(), StandardCharsets.UTF_8));
            send(exchange, "{}".getBytes(StandardCharsets.UTF_8));
        } else {
            String list = "[" + String.join(",", reports) + "]";
            send(exchange, list.getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<String[]> select(String kind, String at, String sep, double radius,
                                  String keyword) {
        double[] centre = at == null ? null : latLng(at, sep);
        String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<String[]> found = new ArrayList<>();
        for (String[] p : places) {
            if (p[0].equals(kind) && (centre == null || distance(centre, position(p)) <= radius)
                    && (p[2] + " " + p[5] + " " + p[6]).toLowerCase(Locale.ROOT).contains(word)) {
                found.add(p);
            }
        }
        if (centre != null) {
            found.sort(Comparator.comparingDouble(p -> distance(centre, position(p))));
        }
        return found;
    }

    private static double[] position(String[] place) {
        return new double[]{Double.parseDouble(place[3]), Double.parseDouble(place[4])};
    }

    private static double[] latLng(String text, String sep) {
        String[] parts = text.split(sep);
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static double distance(double[] from, double[] to) {
        double a = Math.pow(Math.sin(Math.toRadians(to[0] - from[0]) / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0]))
                * Math.pow(Math.sin(Math.toRadians(to[1] - from[1]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static StringBuilder obj(Object... keysAndValues) {
        List<String> members = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            members.add(value(keysAndValues[i]) + ":" + value(keysAndValues[i + 1]));
        }
        return new StringBuilder("{").append(String.join(",", members)).append("}");
    }

    private static StringBuilder array(Object... values) {
        List<String> items = new ArrayList<>();
        for (Object value : values) {
            items.add(value(value));
        }
        return new StringBuilder("[").append(String.join(",", items)).append("]");
    }

    private static String value(Object value) {
        return value instanceof String ? "\"" + ((String) value).replace("\\", "\\\\")
                .replace("\"", "\\\"") + "\"" : String.valueOf(value);
    }

    private static HttpHandler handler(Function<Map<String, String>, StringBuilder> api) {
        return exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            send(exchange, api.apply(query).toString().getBytes(StandardCharsets.UTF_8));
        };
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
