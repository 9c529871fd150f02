/*
 * Serves a fake stem-separation API over HTTP. A POST to the channel endpoint pulls the cname and
 * filename values out of the request text with regexes, then files a Work under a random
 * 32-hex-digit id in a concurrent map shared by the four handler threads. The returned url points
 * back at /upload/<id>, where a multipart form upload stores the file part on disk once its key
 * part matches. The result, status and zip-download endpoints all go through finished(id), so they
 * answer only after a non-empty upload, and the zip is rebuilt in memory on each GET. JSON replies
 * wrap their data in a code, message and data envelope, with code 0 for success.
 */
package localapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the remote stem-separation service (the hosts api.stem-splitter.example,
 * api.tuanziai.com and mock.apifox.com that NetworkApi and StemRepository call). Splitting a song
 * by AI is out of reach here, so this is a plain stand-in: it keeps the uploaded file, and the zip
 * it serves holds one file per requested stem plus 其他, each a copy of the upload, named with the
 * stem's Chinese name. It listens on the loopback address only, and the URLs it hands out (upload
 * target, zip) point at itself. The app reaches it when the system property spliter.api.url names
 * it (di.RepositoryModules).
 *
 * Start: java -cp target/classes localapi.StemSplitterServer [port] (port 8090 when omitted).
 */
public final class StemSplitterServer {
    /** The stems the service offers, English name and Chinese name. */
    private static final String[][] STEMS = {{"vocals", "人声"}, {"bass", "贝斯"}, {"drums", "鼓组"}, {"piano", "钢琴"}, {"other", "其他"}};
    private static final String OTHER = "其他";
    private static final Pattern CNAME = Pattern.compile("\"cname\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern FILENAME = Pattern.compile("\"filename\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    private final File dir;
    private final Map<String, Work> works = new ConcurrentHashMap<>();
    private volatile int dailySeconds = 600;

    /** One upload channel; its id is also the work id. */
    private static final class Work {
        final String key;
        final List<String> stems;
        final String filename;
        volatile File upload;

        Work(String key, List<String> stems, String filename) {
            this.key = key;
            this.stems = stems;
            this.filename = filename;
        }
    }

    private StemSplitterServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts on the loopback address; port 0 picks a free port. Uploads are kept under a new temp folder. */
    public static StemSplitterServer start(int port) throws IOException {
        return new StemSplitterServer(port, Files.createTempDirectory("stem-service").toFile());
    }

    public static void main(String[] args) throws IOException {
        StemSplitterServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Local stem service (plain stand-in) on " + s.baseUrl() + ", uploads in " + s.dir);
        System.out.println("Point the app at it with -Dspliter.api.url=" + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The daily conversion limit in seconds that getInfo reports. */
    public void setDailySeconds(int seconds) {
        dailySeconds = seconds;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.endsWith("/getInfo")) {
                json(ex, "{\"code\":200,\"message\":\"\",\"data\":{\"status\":0,\"length\":0,\"url\":\"\",\"time\":" + dailySeconds + "}}");
            } else if (method.equals("POST") && path.equals("/stem-separator/stems")) {
                StringBuilder sb = new StringBuilder();
                for (String[] stem : STEMS) {
                    sb.append(sb.length() == 0 ? "" : ",").append("{\"name\":\"").append(stem[0]).append("\",\"cname\":\"")
                            .append(stem[1]).append("\",\"old\":0,\"status\":1,\"url\":\"\"}");
                }
                ok(ex, "[" + sb + "]");
            } else if (method.equals("POST") && path.equals("/stem-separator/upload/channel")) {
                channel(ex, new String(body, StandardCharsets.UTF_8));
            } else if (method.equals("POST") && path.startsWith("/upload/")) {
                upload(ex, works.get(path.substring("/upload/".length())), body);
            } else if (method.equals("POST") && path.startsWith("/stem-separator/upload/") && path.endsWith("/result")) {
                String id = path.substring("/stem-separator/upload/".length(), path.length() - "/result".length());
                Work work = works.get(id);
                if (work == null || work.upload == null || work.upload.length() == 0) {
                    fail(ex, "No audio was uploaded on this channel");
                } else {
                    ok(ex, "\"" + id + "\"");
                }
            } else if (method.equals("POST") && path.startsWith("/stem-separator/") && path.endsWith("/download/@zip/mp3")) {
                String id = path.substring("/stem-separator/".length(), path.length() - "/download/@zip/mp3".length());
                if (finished(id)) {
                    // Status 2 and the zip link come back as soon as an upload exists, since this
                    // stub runs no separation step in between.
                    ok(ex, "{\"status\":2,\"length\":0,\"url\":\"" + baseUrl() + "/files/" + id + ".zip\",\"time\":0}");
                } else {
                    fail(ex, "Unknown work");
                }
            } else if (method.equals("POST") && path.startsWith("/stem-separator/")) {
                if (finished(path.substring("/stem-separator/".length()))) {
                    ok(ex, "{\"status\":2,\"length\":0,\"url\":\"\",\"time\":0}");
                } else {
                    fail(ex, "Unknown work");
                }
            } else if (method.equals("GET") && path.startsWith("/files/") && path.endsWith(".zip")) {
                String id = path.substring("/files/".length(), path.length() - ".zip".length());
                if (!finished(id)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/zip", zip(works.get(id)));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Opens an upload channel for the stems named in the request and returns its signed form fields. */
    private void channel(HttpExchange ex, String request) throws IOException {
        List<String> stems = new ArrayList<>();
        Matcher m = CNAME.matcher(request);
        while (m.find()) {
            stems.add(unescape(m.group(1)));
        }
        Matcher f = FILENAME.matcher(request);
        String filename = f.find() ? unescape(f.group(1)) : "";
        if (stems.isEmpty()) {
            fail(ex, "No stems requested");
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Work work = new Work("uploads/" + id, stems, filename);
        works.put(id, work);
        ok(ex, "{\"channel\":\"" + id + "\",\"key\":\"" + work.key + "\",\"OSSAccessKeyId\":\"local\",\"policy\":\"local\","
                + "\"sign\":\"local\",\"url\":\"" + baseUrl() + "/upload/" + id + "\"}");
    }

    /** Form upload: stores the part named file when the key part matches the channel's key. */
    private void upload(HttpExchange ex, Work work, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (work == null || b < 0) {
            send(ex, 403, "text/plain", "no such upload channel".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] delimiter = ("--" + type.substring(b + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = null;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (headers.contains("; name=\"key\"")) {
                key = new String(content, StandardCharsets.UTF_8);
            } else if (headers.contains("; name=\"file\"")) {
                file = content;
            }
            start = next;
        }
        // Only the key part is checked here. The OSSAccessKeyId, policy and sign values handed out
        // by channel are the fixed text local and are never read back, whereas an OSS form upload
        // verifies the signed policy before it stores the file.
        if (file == null || !work.key.equals(key)) {
            send(ex, 403, "text/plain", "key or file missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File stored = new File(dir, work.key.substring("uploads/".length()));
        Files.write(stored.toPath(), file);
        work.upload = stored;
        json(ex, "{}");
    }

    private boolean finished(String id) {
        Work work = works.get(id);
        return work != null && work.upload != null && work.upload.length() > 0;
    }

    /** One entry per requested stem plus 其他, each a copy of the upload, no directory entries. */
    private byte[] zip(Work work) throws IOException {
        int dot = work.filename.lastIndexOf('.');
        String ext = dot >= 0 ? work.filename.substring(dot) : ".mp3";
        List<String> names = new ArrayList<>(work.stems);
        if (!names.contains(OTHER)) {
            names.add(OTHER);
        }
        byte[] audio = Files.readAllBytes(work.upload.toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out, StandardCharsets.UTF_8)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name + ext));
                zip.write(audio);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                if (n == 'u' && i + 4 < s.length()) {
                    sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    sb.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void ok(HttpExchange ex, String data) throws IOException {
        json(ex, "{\"code\":0,\"message\":\"\",\"data\":" + data + "}");
    }

    /** Application errors travel as HTTP 200 with a non-zero code, as the service does. */
    private static void fail(HttpExchange ex, String message) throws IOException {
        json(ex, "{\"code\":1,\"message\":\"" + message + "\",\"data\":null}");
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
