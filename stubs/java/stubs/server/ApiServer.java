package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the web APIs the app calls, which cannot be reached here: Ticketmaster Discovery
 * (events), Google Places (nearby search, details, photos), Wikipedia (geosearch, extracts), Google
 * Directions, Google Geocoding and the report endpoint. It answers at the APIs' paths in their
 * JSON shape (only the fields the app reads), from the events and sites of stubs/data/places.tsv
 * (system property {@value #DATA_PROPERTY} to use another file), really filtered by position,
 * radius, keyword and type; routes and addresses are computed from the positions. The app is
 * pointed at it with the system property worldtourist.api.host=http://127.0.0.1:PORT.
 * Start: java -cp target/classes stubs.server.ApiServer [port] (8089 by default).
 */
public final class ApiServer {

    public static final String DATA_PROPERTY = "worldtourist.stub.data";
    private static final String DATA_FILE = "stubs/data/places.tsv";
    private static final int DEFAULT_PORT = 8089;
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final String ICON =
            "https://maps.gstatic.com/mapfiles/place_api/icons/v1/png_71/generic_business-71.png";

    private final HttpServer server;
    private final List<Place> places;
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private byte[] png;

    /** An event or a site of the data file. */
    private static final class Place {
        String[] f;
        double lat;
        double lon;

        boolean isEvent() {
            return f[0].equals("event");
        }

        String id() {
            return f[1];
        }

        String name() {
            return f[2];
        }

        List<String> types() {
            return Arrays.asList(f[6].split(","));
        }

        /** Street address: the site's, or the event's street and city. */
        String address() {
            String[] venue = f[5].split(";");
            return isEvent() ? venue[1] + ", " + venue[2] : f[5];
        }
    }

    private ApiServer(int port, List<Place> places) throws IOException {
        this.places = places;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/discovery/v2/events.json", handler(this::events));
        server.createContext("/maps/api/place/nearbysearch/json", handler(this::nearbySearch));
        server.createContext("/maps/api/place/details/json", handler(this::details));
        server.createContext("/w/api.php", handler(this::wikipedia));
        server.createContext("/maps/api/directions/json", handler(this::directions));
        server.createContext("/maps/api/geocode/json", handler(this::geocode));
        server.createContext("/report", this::report);
        for (String path : new String[]{"/maps/api/place/photo", "/images/", "/mapfiles/"}) {
            server.createContext(path, exchange -> send(exchange, 200, "image/png", image()));
        }
    }

    /**
     * Starts the server on 127.0.0.1.
     *
     * @param port the port, 0 for any free one.
     * @return the running server.
     * @throws IOException when the data file cannot be read or the port is taken.
     */
    public static ApiServer start(int port) throws IOException {
        List<Place> places = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty(DATA_PROPERTY,
                DATA_FILE)), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                Place place = new Place();
                place.f = line.split("\t", -1);
                place.lat = Double.parseDouble(place.f[3]);
                place.lon = Double.parseDouble(place.f[4]);
                places.add(place);
            }
        }
        ApiServer apiServer = new ApiServer(port, places);
        apiServer.server.start();
        return apiServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("ApiServer on http://127.0.0.1:" + apiServer.getPort());
    }

    // Ticketmaster Discovery: latlong, radius, unit (km|miles), keyword, classificationName, id,
    // size.
    private String events(Map<String, String> q) {
        double radius = Double.parseDouble(q.getOrDefault("radius", "100"))
                * ("km".equals(q.get("unit")) ? 1 : 1.609344);
        List<String> classes = q.containsKey("classificationName")
                ? Arrays.asList(q.get("classificationName").toLowerCase(Locale.ROOT).split(","))
                : null;
        List<String> events = new ArrayList<>();
        for (Place p : select(true, q.get("latlong"), ",", radius, q.get("keyword"))) {
            if ((classes == null || !Collections.disjoint(classes, lower(p.types())))
                    && (!q.containsKey("id") || q.get("id").equals(p.id()))
                    && events.size() < Integer.parseInt(q.getOrDefault("size", "20"))) {
                events.add(event(p));
            }
        }
        String page = "\"page\":{\"size\":" + events.size() + ",\"totalElements\":"
                + events.size() + ",\"number\":0}";
        return events.isEmpty() ? "{" + page + "}"
                : "{\"_embedded\":{\"events\":[" + String.join(",", events) + "]}," + page + "}";
    }

    private static String event(Place p) {
        String[] venue = p.f[5].split(";");
        List<String> types = p.types();
        return "{\"id\":" + s(p.id()) + ",\"name\":" + s(p.name()) + ",\"type\":\"event\",\"url\":"
                + s(p.f[9]) + ",\"info\":" + s(p.f[14]) + ",\"images\":[{\"url\":"
                + s("https://s1.ticketm.net/images/" + p.id() + ".png")
                + ",\"width\":640,\"height\":360}],\"dates\":{\"start\":{\"localDate\":"
                + s(p.f[10]) + ",\"localTime\":" + s(p.f[11]) + "}},\"classifications\":[{"
                + "\"segment\":{\"name\":" + s(types.get(0)) + "},\"genre\":{\"name\":"
                + s(types.get(types.size() - 1)) + "}}],\"_embedded\":{\"venues\":[{\"name\":"
                + s(venue[0]) + ",\"address\":{\"line1\":" + s(venue[1]) + "},\"city\":{\"name\":"
                + s(venue[2]) + "},\"location\":{\"latitude\":" + s(String.valueOf(p.lat))
                + ",\"longitude\":" + s(String.valueOf(p.lon)) + "}}]}}";
    }

    // Google Places nearby search: location, radius (m, up to 50000), type, keyword.
    private String nearbySearch(Map<String, String> q) {
        String radius = q.get("radius");
        if (q.get("location") == null || radius == null || Double.parseDouble(radius) > 50000) {
            return "{\"status\":\"INVALID_REQUEST\",\"error_message\":\"location and radius"
                    + " (up to 50000) are required\",\"results\":[]}";
        }
        List<String> results = new ArrayList<>();
        for (Place p : select(false, q.get("location"), ",", Double.parseDouble(radius) / 1000,
                q.get("keyword"))) {
            if ((q.get("type") == null || p.types().contains(q.get("type")))
                    && results.size() < 20) {
                results.add(place(p, false));
            }
        }
        return "{\"status\":\"" + (results.isEmpty() ? "ZERO_RESULTS" : "OK")
                + "\",\"results\":[" + String.join(",", results) + "]}";
    }

    // Google Places details: place_id.
    private String details(Map<String, String> q) {
        for (Place p : places) {
            if (!p.isEvent() && p.id().equals(q.get("place_id"))) {
                return "{\"status\":\"OK\",\"result\":" + place(p, true) + "}";
            }
        }
        return "{\"status\":\"NOT_FOUND\"}";
    }

    private static String place(Place p, boolean details) {
        StringBuilder photos = new StringBuilder();
        for (int i = 1; i <= (details ? 3 : 1); i++) {
            photos.append(i > 1 ? "," : "").append("{\"photo_reference\":")
                    .append(s(p.id() + "-" + i)).append(",\"width\":800,\"height\":600}");
        }
        StringBuilder json = new StringBuilder("{\"place_id\":").append(s(p.id()))
                .append(",\"name\":").append(s(p.name()))
                .append(",\"geometry\":{\"location\":").append(latLng(p.lat, p.lon))
                .append("},\"icon\":").append(s(ICON)).append(",\"types\":")
                .append(array(p.types())).append(",\"photos\":[").append(photos).append("]");
        if (!p.f[7].isEmpty()) {
            json.append(",\"rating\":").append(p.f[7]);
        }
        if (!details) {
            return json.append(",\"vicinity\":").append(s(p.address())).append("}").toString();
        }
        return json.append(",\"formatted_address\":").append(s(p.address()))
                .append(",\"formatted_phone_number\":").append(s(p.f[8]))
                .append(",\"website\":").append(s(p.f[9]))
                .append(",\"opening_hours\":{\"weekday_text\":")
                .append(array(p.f[12].isEmpty() ? Collections.<String>emptyList()
                        : Arrays.asList(p.f[12].split("\\|")))).append("}}").toString();
    }

    // Wikipedia: action=query with list=geosearch (gscoord lat|lon, gsradius, gslimit) or
    // prop=extracts (pageids a|b).
    private String wikipedia(Map<String, String> q) {
        if ("geosearch".equals(q.get("list")) && q.get("gscoord") != null
                && q.get("gsradius") != null) {
            String[] at = q.get("gscoord").split("\\|");
            List<String> pages = new ArrayList<>();
            for (Place p : select(false, q.get("gscoord"), "\\|",
                    Double.parseDouble(q.get("gsradius")) / 1000, null)) {
                if (!p.f[13].isEmpty()
                        && pages.size() < Integer.parseInt(q.getOrDefault("gslimit", "10"))) {
                    String[] page = p.f[13].split(":", 2);
                    pages.add("{\"pageid\":" + page[0] + ",\"ns\":0,\"title\":" + s(page[1])
                            + ",\"lat\":" + p.lat + ",\"lon\":" + p.lon + ",\"dist\":"
                            + Math.round(distance(Double.parseDouble(at[0]),
                            Double.parseDouble(at[1]), p.lat, p.lon) * 10000) / 10.0
                            + ",\"primary\":\"\"}");
                }
            }
            return "{\"batchcomplete\":\"\",\"query\":{\"geosearch\":["
                    + String.join(",", pages) + "]}}";
        }
        if ("extracts".equals(q.get("prop")) && q.get("pageids") != null) {
            List<String> pages = new ArrayList<>();
            for (String id : q.get("pageids").split("\\|")) {
                String page = "{\"pageid\":" + s(id) + ",\"ns\":0,\"missing\":\"\"}";
                for (Place p : places) {
                    if (p.f[13].startsWith(id + ":")) {
                        page = "{\"pageid\":" + id + ",\"ns\":0,\"title\":"
                                + s(p.f[13].split(":", 2)[1]) + ",\"extract\":" + s(p.f[14]) + "}";
                    }
                }
                pages.add(s(id) + ":" + page);
            }
            return "{\"batchcomplete\":\"\",\"query\":{\"pages\":{" + String.join(",", pages)
                    + "}}}";
        }
        return "{\"error\":{\"code\":\"badparams\",\"info\":\"list=geosearch with gscoord and"
                + " gsradius, or prop=extracts with pageids, is required\"}}";
    }

    // Google Directions: origin and destination as lat,lng; mode driving (default) or walking.
    private String directions(Map<String, String> q) {
        String mode = q.getOrDefault("mode", "driving");
        double[] from = latLng(q.get("origin"), ",");
        double[] to = latLng(q.get("destination"), ",");
        if (from == null || to == null) {
            return "{\"status\":\"NOT_FOUND\",\"routes\":[]}";
        }
        if (!mode.equals("driving") && !mode.equals("walking")) {
            return "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}";
        }
        double km = distance(from[0], from[1], to[0], to[1]);
        long metres = Math.round(km * 1000);
        long seconds = Math.round(km / (mode.equals("driving") ? 30 : 5) * 3600);
        String distanceText = metres < 1000 ? metres + " m"
                : String.format(Locale.US, "%.1f km", km);
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes %= 60;
        String durationText = (hours == 0 ? "" : hours + (hours == 1 ? " hour" : " hours"))
                + (hours > 0 && minutes > 0 ? " " : "")
                + (minutes == 0 ? "" : minutes + (minutes == 1 ? " min" : " mins"));
        StringBuilder polyline = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i <= 10; i++) {
            long lat = Math.round((from[0] + (to[0] - from[0]) * i / 10) * 1e5);
            long lng = Math.round((from[1] + (to[1] - from[1]) * i / 10) * 1e5);
            encode(lat - lastLat, polyline);
            encode(lng - lastLng, polyline);
            lastLat = lat;
            lastLng = lng;
        }
        String line = "\"distance\":{\"text\":" + s(distanceText) + ",\"value\":" + metres
                + "},\"duration\":{\"text\":" + s(durationText) + ",\"value\":" + seconds
                + "},\"start_location\":" + latLng(from[0], from[1]) + ",\"end_location\":"
                + latLng(to[0], to[1]);
        return "{\"status\":\"OK\",\"routes\":[{\"summary\":\"\",\"overview_polyline\":{\"points\":"
                + s(polyline.toString()) + "},\"legs\":[{" + line + ",\"start_address\":"
                + s(nearest(from).address()) + ",\"end_address\":" + s(nearest(to).address())
                + ",\"steps\":[{" + line + ",\"travel_mode\":" + s(mode.toUpperCase(Locale.ROOT))
                + ",\"html_instructions\":\"Head to the destination\",\"polyline\":{\"points\":"
                + s(polyline.toString()) + "}}]}]}]}";
    }

    // Google Geocoding (reverse): latlng; the address of the nearest data place.
    private String geocode(Map<String, String> q) {
        double[] at = latLng(q.get("latlng"), ",");
        if (at == null) {
            return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        }
        Place p = nearest(at);
        return "{\"status\":\"OK\",\"results\":[{\"formatted_address\":" + s(p.address())
                + ",\"geometry\":{\"location\":" + latLng(p.lat, p.lon)
                + ",\"location_type\":\"ROOFTOP\"},\"place_id\":" + s(p.id())
                + ",\"types\":[\"street_address\"]}]}";
    }

    // Report: POST keeps the JSON body, GET lists the kept ones.
    private void report(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            reports.add(new String(body.toByteArray(), StandardCharsets.UTF_8));
            sendJson(exchange, "{\"name\":\"report-" + reports.size() + "\"}");
        } else {
            sendJson(exchange, "[" + String.join(",", reports) + "]");
        }
    }

    /** Events or sites within radius km of "lat SEP lon" (all when null), matching keyword. */
    private List<Place> select(boolean events, String at, String sep, double radius,
                               String keyword) {
        double[] centre = latLng(at, sep);
        String word = keyword == null ? null : keyword.toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (p.isEvent() == events
                    && (centre == null || distance(centre[0], centre[1], p.lat, p.lon) <= radius)
                    && (word == null || (p.name() + " " + p.f[6] + " " + p.address())
                    .toLowerCase(Locale.ROOT).contains(word))) {
                found.add(p);
            }
        }
        if (centre != null) {
            found.sort(Comparator.comparingDouble(
                    p -> distance(centre[0], centre[1], p.lat, p.lon)));
        }
        return found;
    }

    private Place nearest(double[] at) {
        return Collections.min(places,
                Comparator.comparingDouble(p -> distance(at[0], at[1], p.lat, p.lon)));
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    /** One value of Google's encoded polyline algorithm. */
    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static double[] latLng(String text, String sep) {
        String[] parts = text == null ? new String[0] : text.split(sep);
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String latLng(double lat, double lng) {
        return "{\"lat\":" + lat + ",\"lng\":" + lng + "}";
    }

    private static List<String> lower(List<String> values) {
        List<String> lower = new ArrayList<>();
        for (String value : values) {
            lower.add(value.toLowerCase(Locale.ROOT));
        }
        return lower;
    }

    private static String array(List<String> values) {
        List<String> quoted = new ArrayList<>();
        for (String value : values) {
            quoted.add(s(value));
        }
        return "[" + String.join(",", quoted) + "]";
    }

    /** A JSON string. */
    private static String s(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private synchronized byte[] image() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    image.setRGB(x, y, ((x + y) % 2 == 0 ? Color.ORANGE : Color.BLUE).getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private interface Api {
        String answer(Map<String, String> query);
    }

    private static HttpHandler handler(Api api) {
        return exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"),
                        kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String answer;
            try {
                answer = api.answer(query);
            } catch (RuntimeException e) {
                send(exchange, 400, "application/json; charset=UTF-8",
                        ("{\"error\":" + s(String.valueOf(e)) + "}")
                                .getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendJson(exchange, answer);
        };
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8",
                json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
