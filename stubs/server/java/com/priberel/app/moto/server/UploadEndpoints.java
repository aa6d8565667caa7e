/*
 * Part of the backend stand-in (see BackendServer): picture uploads. It issues upload tokens in
 * the form Qiniu's SDK reads (sent RSA-encrypted) and takes Qiniu's form upload (multipart POST to
 * "/": token, key, file); an uploaded file is then served at /cdn/<key>.
 */
package com.priberel.app.moto.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class UploadEndpoints {
    private static final Set<String> ISSUED = new HashSet<>();

    private UploadEndpoints() {
    }

    static void register(final BackendServer s) {
        s.route("/api/upload/token", call -> {
            if (call.user() == null) return BackendServer.notLoggedIn();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "avatars");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String token = "stand-in:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            ISSUED.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", s.encrypt(token));
            return BackendServer.ok(data);
        });
        s.route("/", call -> {
            String key = call.param("key");
            byte[] file = call.files.get("file");
            // Only membership in the issued set is checked: the policy's deadline and scope are
            // never read, so a token stays good while the process runs, unlike Qiniu, which
            // refuses an expired token.
            if (!ISSUED.contains(call.param("token"))) return BackendServer.fail(401, "bad token");
            if (key == null || file == null) return BackendServer.fail(400, "no file");
            s.uploads.put(key, file);
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            // The hash is the hex of Java's Arrays.hashCode, unlike Qiniu's, which returns its own
            // etag of the file content.
            data.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
            return BackendServer.ok(data);
        });
    }

    /** Fields go to the call's params, file parts to its files. */
    static void readMultipart(BackendServer.Call call, String contentType) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headerStart = pos + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            int n = headers.indexOf("name=\"");
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=")) {
                call.files.put(name, content);
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
