// Stand-in for the JingLeKang app's backend and for the Baidu OCR web service (oauth/2.0/token,
// rest/2.0/ocr/v1/receipt via Debian's tesseract). Plain com.sun.net.httpserver + Gson, state in Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class StubServer {
    /** One uploaded multipart file. */
    public static class Part { public String name, filename; public byte[] bytes; }

    /** A request's params (form, multipart fields and query string) and uploaded files. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        public String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        public int i(String k, int def) { String v = s(k); return v.isEmpty() ? def : Integer.parseInt(v); }
    }

    public final Store store;
    final Map<String, Function<Req, Object>> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> images = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });

    StubServer(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        store = Store.load();
        UserApi.routes(this);
        ShopApi.routes(this);
        routes.put("oauth/2.0/token", this::ocrToken);
        routes.put("rest/2.0/ocr/v1/receipt", this::ocrReceipt);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> files = Files.walk(store.uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) { }
    }
    /** For tests: path answers with what h returns (a String goes out as a JSON string, not an object; a throw as HTTP 500). */
    public void answer(String path, Function<Req, Object> h) { routes.put(path, h); }
    public String lastCode(String phone) { synchronized (store) { return store.codes.get(phone); } }
    /** Absolute URL for a stored path such as "img/goods1.png" or "upload/x.jpg". */
    public String url(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path; }

    static Map<String, Object> res(String result, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        m.put("message", message);
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) { send(ex, 200, "image/png", image(path.substring(4).replaceAll("\\.png$", ""))); return; }
            if (path.startsWith("upload/")) {
                Path f = store.uploadDir.resolve(path.substring(7).replace("/", ""));
                if (Files.isRegularFile(f)) send(ex, 200, Files.probeContentType(f), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Function<Req, Object> h = routes.get(path);
            Object out;
            if (h == null) out = res("404", "接口不存在");
            else {
                Req req = parse(ex);
                System.out.println("[stubserver] " + path + " " + req.p.keySet().stream().filter(k -> !k.equals("image")).map(k -> k + "=" + req.p.get(k)).toList());
                if (path.startsWith("rest/")) out = h.apply(req);
                else synchronized (store) { out = h.apply(req); }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", gson.toJson(res("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) r.p.put(URLDecoder.decode(kv, StandardCharsets.UTF_8), "");
            else r.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits the body at "--boundary"; each part is headers, a blank line, content, CRLF. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                Part f = new Part();
                f.name = name;
                f.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                f.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                r.files.add(f);
            } else r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Saves an uploaded file under a fresh name and returns its path ("upload/<name>"). */
    String save(Part f) throws IOException {
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String name = store.nextId() + ext;
        Files.write(store.uploadDir.resolve(name), f.bytes);
        return "upload/" + name;
    }

    /** A placeholder PNG: a solid rectangle coloured from the name, with the name written on it. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 600, 400);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(name, 30, 220);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(name, b = out.toByteArray());
        return b;
    }

    // ---- OCR stand-in ----
    private Object ocrToken(Req r) {
        // Only grant_type is checked here; Baidu's token endpoint also requires a matching
        // client_id and client_secret and answers invalid_client when they are wrong, while this
        // stub accepts any or none.
        if (!r.s("grant_type").equals("client_credentials")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("error", "unsupported_grant_type");
            m.put("error_description", "The authorization grant type is not supported");
            return m;
        }
        String t = "24." + UUID.randomUUID().toString().replace("-", "") + "." + 2592000 + "." + store.now() / 1000;
        synchronized (store) { store.tokens.add(t); }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", t);
        // Baidu's response also carries refresh_token, scope, session_key and session_secret; this
        // stub sends only these two fields.
        m.put("expires_in", 2592000);
        return m;
    }

    private Object ocrReceipt(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        boolean known;
        // A token issued here stays valid until the server stops, since the expiry given in
        // expires_in is never checked; at Baidu a token lapses after that many seconds.
        synchronized (store) { known = store.tokens.contains(r.s("access_token")); }
        if (!known) {
            m.put("error_code", 110);
            m.put("error_msg", "Access token invalid or no longer valid");
            return m;
        }
        if (r.s("image").isEmpty()) {
            m.put("error_code", 216101);
            m.put("error_msg", "param image not exist");
            return m;
        }
        List<Map<String, String>> words = new ArrayList<>();
        Path f = null;
        try {
            f = Files.createTempFile("ocr", ".img");
            // The image is decoded and handed to tesseract without the size and format checks that
            // Baidu's service makes before recognising an image.
            Files.write(f, Base64.getMimeDecoder().decode(r.s("image")));
            Process p = new ProcessBuilder("tesseract", f.toString(), "stdout", "-l", "chi_sim", "--psm", "6").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text;
            try (InputStream in = p.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            p.waitFor();
            // tesseract puts spaces between Chinese characters; the real service does not
            String han = "[\\p{IsHan}\\p{InCJKSymbolsAndPunctuation}\\p{InHalfwidthAndFullwidthForms}]";
            for (String line : text.split("\n"))
                if (!line.isBlank()) words.add(Map.of("words", line.trim().replaceAll("(?<=" + han + ")\\s+(?=" + han + ")", "")));
        } catch (Exception e) {
            m.put("error_code", 282810);
            m.put("error_msg", "image recognize error: " + e);
            return m;
        } finally {
            if (f != null) try { Files.deleteIfExists(f); } catch (IOException ignored) { }
        }
        m.put("log_id", Math.abs(new Random().nextLong()));
        m.put("words_result_num", words.size());
        m.put("words_result", words);
        return m;
    }
}
