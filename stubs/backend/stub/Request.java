package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One request to the backend stand-in (BackendServer): its method, path and the parameters of the
 * query string and of the body, which the app sends url-encoded, as a JSON object or as
 * Retrofit 1.9 multipart parts.
 */
final class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern INNER = Pattern.compile("Content-Type: multipart/[^;]*; boundary=(\\S+)");

    /** An uploaded file part. */
    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    // The body when it is JSON, as the task is sent.
    JsonObject json;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        putEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            putEncoded(new String(body, UTF_8));
        } else if (type.startsWith("application/json")) {
            json = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> member : json.entrySet()) {
                if (member.getValue().isJsonPrimitive()) {
                    params.put(member.getKey(), member.getValue().getAsString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            putParts(body, boundary);
        }
    }

    String get(String name) {
        return params.get(name);
    }

    private void putEncoded(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    /**
     * Parts as MultipartTypedOutput writes them: "--boundary" CRLF, headers, an empty line, the
     * bytes, then CRLF "--boundary" again, and "--" after the last one.
     */
    private void putParts(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(UTF_8);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (body[start] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            String headers = new String(body, start, headersEnd - start, UTF_8);
            int dataStart = headersEnd + 4;
            pos = indexOf(body, delimiter, dataStart);
            // The CRLF before the next delimiter is not part of the data.
            byte[] data = Arrays.copyOfRange(body, dataStart, pos - 2);
            Matcher name = NAME.matcher(headers);
            name.find();
            Matcher filename = FILENAME.matcher(headers);
            Matcher inner = INNER.matcher(headers);
            if (inner.find()) {
                // A part that is itself a multipart body: its parts count as the request's own.
                putParts(data, inner.group(1));
            } else if (filename.find()) {
                files.put(name.group(1), new Upload(filename.group(1), data));
            } else {
                params.put(name.group(1), new String(data, UTF_8));
            }
        }
    }

    private static int indexOf(byte[] body, byte[] wanted, int from) {
        outer:
        for (int i = from; i <= body.length - wanted.length; i++) {
            for (int j = 0; j < wanted.length; j++) {
                if (body[i + j] != wanted[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
