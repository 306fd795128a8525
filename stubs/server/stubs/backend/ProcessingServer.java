/*
 * Stand-in for the photo-processing service (POST /api/v1/repairOldPhotos/process), used by the
 * start command and the tests through BackendServer. There is no AI restoration here: a photo that
 * passes the checks below is handed back unchanged as the result (for the video types 11, 12 and 23
 * too: the same image comes back, "resultType":"image"). The face statuses are decided only from
 * the image's real pixel size, read from its PNG/JPEG/GIF/BMP/WebP header:
 *   - not a readable image                      -> status 2002 (failure)
 *   - shorter side < 64 px                      -> status 2003 (no face: too small to hold one)
 *   - longer side / shorter side > 3            -> status 2004 (face out of frame: too narrow)
 *   - otherwise                                 -> status 2001, resultBase64 = the bytes sent
 * Only the JDK's com.sun.net.httpserver and Gson are used; the multipart body is parsed here.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class ProcessingServer {
    public static final String PATH = "/api/v1/repairOldPhotos/process";

    public static final int STATUS_SUCCESS = 2001;
    public static final int STATUS_FAILED = 2002;
    public static final int STATUS_NO_FACE = 2003;
    public static final int STATUS_FACE_OUT_OF_FRAME = 2004;

    /** Shorter side below this many pixels: no face can be found. */
    public static final int MIN_SIDE = 64;
    /** Longer side more than this many times the shorter: the face cannot be in frame. */
    public static final double MAX_ASPECT = 3.0;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** What one request carried and what it was answered (no image bytes kept). */
    public record Received(String token, String type, String subType, String processId, String fileName,
                           int imageBytes, int width, int height, int code, Integer status) {}

    private final Predicate<String> tokenValid;
    private final List<Received> received = new ArrayList<>();

    /** Accepts any token, an empty one included. */
    public ProcessingServer() { this(null); }

    /** tokenValid decides whether the "token" field names a known user; null accepts any. */
    public ProcessingServer(Predicate<String> tokenValid) { this.tokenValid = tokenValid; }

    /** The requests handled so far, oldest first. */
    public synchronized List<Received> received() { return new ArrayList<>(received); }

    /** Serves one exchange: reads the body, answers 200 with the JSON from {@link #handle}. */
    public void exchange(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String answer = "POST".equalsIgnoreCase(ex.getRequestMethod())
                ? handle(ex.getRequestHeaders().getFirst("Content-Type"), body)
                : envelope(405, "POST only", null);
        Received last;
        synchronized (this) { last = received.isEmpty() ? null : received.get(received.size() - 1); }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + PATH + " " + body.length + " bytes "
                + (last == null ? "" : last) + " -> " + shorten(answer));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /**
     * Answers one multipart/form-data request with fields image (file), type, subType, token,
     * processId (and optionally typeCount, isBlackWhite). Returns the JSON envelope.
     */
    public String handle(String contentType, byte[] body) {
        Map<String, Part> parts;
        try {
            parts = parseMultipart(contentType, body);
        } catch (IllegalArgumentException e) {
            return record(null, null, 0, 0, 400, null, envelope(400, "bad multipart body: " + e.getMessage(), null));
        }
        String token = text(parts, "token");
        if (tokenValid != null && (token == null || token.isEmpty() || !tokenValid.test(token))) {
            return record(parts, null, 0, 0, 401, null, envelope(401, "token invalid", null));
        }
        Part image = parts.get("image");
        if (image == null || image.data.length == 0) {
            return record(parts, image, 0, 0, 400, null, envelope(400, "image required", null));
        }

        Map<String, Object> r = new LinkedHashMap<>();
        r.put("processId", text(parts, "processId"));
        r.put("type", intOrNull(text(parts, "type")));
        r.put("subType", intOrNull(text(parts, "subType")));

        ImageInfo info = ImageInfo.of(image.data);
        int status;
        String message;
        if (info == null || info.width <= 0 || info.height <= 0) {
            status = STATUS_FAILED;
            message = "not a readable image (PNG, JPEG, GIF, BMP or WebP)";
        } else {
            int shorter = Math.min(info.width, info.height), longer = Math.max(info.width, info.height);
            if (shorter < MIN_SIDE) {
                status = STATUS_NO_FACE;
                message = "no face detected: shorter side " + shorter + " px is below " + MIN_SIDE + " px";
            } else if ((double) longer / shorter > MAX_ASPECT) {
                status = STATUS_FACE_OUT_OF_FRAME;
                message = "face out of frame: aspect " + longer + ":" + shorter + " is above " + (int) MAX_ASPECT + ":1";
            } else {
                status = STATUS_SUCCESS;
                message = "success";
            }
        }
        r.put("status", status);
        r.put("message", message);
        r.put("width", info == null ? null : info.width);
        r.put("height", info == null ? null : info.height);
        boolean ok = status == STATUS_SUCCESS;
        r.put("resultType", ok ? "image" : null);
        r.put("resultFormat", ok ? info.format : null);
        r.put("resultBase64", ok ? Base64.getEncoder().encodeToString(image.data) : null);
        return record(parts, image, info == null ? 0 : info.width, info == null ? 0 : info.height, 200, status,
                envelope(200, "success", r));
    }

    // ---------------------------------------------------------------- helpers

    private synchronized String record(Map<String, Part> parts, Part image, int w, int h, int code, Integer status,
                                       String answer) {
        received.add(new Received(text(parts, "token"), text(parts, "type"), text(parts, "subType"),
                text(parts, "processId"), image == null ? null : image.fileName, image == null ? 0 : image.data.length,
                w, h, code, status));
        return answer;
    }

    private static String envelope(int code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", code == 200);
        o.addProperty("timestamp", System.currentTimeMillis());
        o.add("result", GSON.toJsonTree(result));
        return GSON.toJson(o);
    }

    private static String shorten(String s) {
        return s.replaceAll("\"resultBase64\":\"[^\"]{40,}\"", "\"resultBase64\":\"...\"");
    }

    private static String text(Map<String, Part> parts, String name) {
        if (parts == null) return null;
        Part p = parts.get(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8).trim();
    }

    private static Integer intOrNull(String s) {
        try { return s == null ? null : Integer.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    // ---------------------------------------------------------------- multipart/form-data

    static final class Part {
        final String name, fileName, contentType;
        final byte[] data;
        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name; this.fileName = fileName; this.contentType = contentType; this.data = data;
        }
    }

    /** Parts by field name (the first part of a name wins). */
    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw new IllegalArgumentException("Content-Type is not multipart: " + contentType);
        }
        String boundary = param(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("boundary not found");
        while (true) {
            int after = pos + delim.length;
            if (after + 2 <= body.length && body[after] == '-' && body[after + 1] == '-') break;
            int headerStart = skipLineBreak(body, after);
            int headerEnd = indexOf(body, new byte[]{'\r', '\n', '\r', '\n'}, headerStart);
            int sepLen = 4;
            if (headerEnd < 0) {
                headerEnd = indexOf(body, new byte[]{'\n', '\n'}, headerStart);
                sepLen = 2;
            }
            if (headerEnd < 0) throw new IllegalArgumentException("part headers not terminated");
            int dataStart = headerEnd + sepLen;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) throw new IllegalArgumentException("closing boundary not found");
            int dataEnd = next;
            if (dataEnd >= dataStart + 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
            else if (dataEnd >= dataStart + 1 && body[dataEnd - 1] == '\n') dataEnd -= 1;

            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String disposition = null, partType = null;
            for (String line : headers.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) disposition = value;
                else if (key.equals("content-type")) partType = value;
            }
            String name = disposition == null ? null : param(disposition, "name");
            if (name != null && !parts.containsKey(name)) {
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                parts.put(name, new Part(name, param(disposition, "filename"), partType, data));
            }
            pos = next;
        }
        return parts;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    /** A parameter of a header value such as {@code form-data; name="image"; filename="a.jpg"}. */
    private static String param(String headerValue, String key) {
        for (String piece : headerValue.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0 || !p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1).replace("\\\"", "\"");
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- image headers

    /** Pixel size and format read from the file header; null when the format is not recognised. */
    record ImageInfo(String format, int width, int height) {
        static ImageInfo of(byte[] b) {
            try {
                if (b.length >= 24 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                    return new ImageInfo("png", be32(b, 16), be32(b, 20));
                }
                if (b.length >= 10 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
                    return new ImageInfo("gif", le16(b, 6), le16(b, 8));
                }
                if (b.length >= 26 && b[0] == 'B' && b[1] == 'M') {
                    int headerSize = le32(b, 14);
                    if (headerSize == 12) return new ImageInfo("bmp", le16(b, 18), le16(b, 20));
                    return new ImageInfo("bmp", Math.abs(le32(b, 18)), Math.abs(le32(b, 22)));
                }
                if (b.length >= 30 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                        && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
                    String chunk = new String(b, 12, 4, StandardCharsets.ISO_8859_1);
                    switch (chunk) {
                        case "VP8 ": return new ImageInfo("webp", le16(b, 26) & 0x3FFF, le16(b, 28) & 0x3FFF);
                        case "VP8L": {
                            int b0 = b[21] & 0xFF, b1 = b[22] & 0xFF, b2 = b[23] & 0xFF, b3 = b[24] & 0xFF;
                            return new ImageInfo("webp", 1 + (b0 | (b1 & 0x3F) << 8), 1 + ((b1 >> 6) | b2 << 2 | (b3 & 0x0F) << 10));
                        }
                        case "VP8X": return new ImageInfo("webp", 1 + le24(b, 24), 1 + le24(b, 27));
                        default: return null;
                    }
                }
                if (b.length >= 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return jpeg(b);
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
            return null;
        }

        private static ImageInfo jpeg(byte[] b) {
            int i = 2;
            while (i + 3 < b.length) {
                if ((b[i] & 0xFF) != 0xFF) return null;
                int marker = b[i + 1] & 0xFF;
                if (marker == 0xFF) { i++; continue; }
                if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) { i += 2; continue; }
                if (marker == 0xD9 || marker == 0xDA) return null; // end or scan data before a frame header
                int len = be16(b, i + 2);
                boolean sof = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
                if (sof) return new ImageInfo("jpg", be16(b, i + 7), be16(b, i + 5));
                i += 2 + len;
            }
            return null;
        }

        private static int be16(byte[] b, int i) { return (b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF); }
        private static int be32(byte[] b, int i) { return (b[i] & 0xFF) << 24 | (b[i + 1] & 0xFF) << 16 | (b[i + 2] & 0xFF) << 8 | (b[i + 3] & 0xFF); }
        private static int le16(byte[] b, int i) { return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8; }
        private static int le24(byte[] b, int i) { return le16(b, i) | (b[i + 2] & 0xFF) << 16; }
        private static int le32(byte[] b, int i) { return le24(b, i) | (b[i + 3] & 0xFF) << 24; }
    }
}
