// Stand-in for the app's outside servers: the photo service (the code's "Instagram") and the app's own coin exchange backend with its bug-report receiver.
package talrelio.postry.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One HTTP server on 127.0.0.1 that the JVM's http proxy settings point at. Requests whose Host is the host of
 * talrelio.postry.urlI or urlI2 go to the photo service, any other host to the backend; /img/ on any host is a picture.
 */
public final class StandInServer {
    static final Gson GSON = new Gson();

    public final PhotoServiceStandIn photo;
    public final BackendStandIn backend;
    private final HttpServer server;
    private final Map<String, byte[]> pictures = new HashMap<>();

    private StandInServer(JsonObject data) throws IOException {
        photo = new PhotoServiceStandIn(data.getAsJsonObject("photo"));
        backend = new BackendStandIn(data.getAsJsonObject("backend"), photo);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start() {
        System.setProperty("talrelio.postry.urlI", "http://photo.test/");
        System.setProperty("talrelio.postry.urlI2", "http://m.photo.test/");
        try (Reader reader = new InputStreamReader(StandInServer.class.getResourceAsStream("/standin-data.json"), UTF_8)) {
            StandInServer s = new StandInServer(GSON.fromJson(reader, JsonObject.class));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.port()));
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The info field of every bug report received, oldest first. */
    public List<String> bugReports() {
        return backend.bugReports();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request rq = new Request(ex);
            Reply reply;
            if (rq.path.startsWith("/img/")) reply = new Reply(200, "image/png", picture(rq.path.substring(5)));
            else if (rq.host.equals(host("talrelio.postry.urlI")) || rq.host.equals(host("talrelio.postry.urlI2"))) reply = photo.handle(rq);
            else reply = backend.handle(rq);
            reply.send(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            new Reply(500, "text/plain", String.valueOf(e).getBytes(UTF_8)).send(ex);
        } finally {
            ex.close();
        }
    }

    private static String host(String property) {
        return URI.create(System.getProperty(property, "http://photo.test/")).getHost();
    }

    private synchronized byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            // Any name gets a generated 64 by 64 single-colour PNG, made once and then kept, where
            // a real photo host serves the stored photo.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, name.hashCode() | 0x404040);
            image.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            pictures.put(name, png = out.toByteArray());
        }
        return png;
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    static final class Request {
        final String method, host, path;
        final Map<String, String> query, form, cookies = new HashMap<>();
        final String csrfHeader;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = (h != null ? h : String.valueOf(uri.getHost())).replaceFirst(":\\d+$", "");
            path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            query = params(uri.getRawQuery());
            form = params(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            csrfHeader = ex.getRequestHeaders().getFirst("X-CSRFToken");
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
        }

        private static Map<String, String> params(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw != null && !raw.isEmpty())
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            return map;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final List<String> cookies = new ArrayList<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        }

        Reply cookie(String name, String value) {
            cookies.add(name + "=" + value + "; Path=/");
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            for (String cookie : cookies) ex.getResponseHeaders().add("Set-Cookie", cookie);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
