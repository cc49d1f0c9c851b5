/*
 * sendRequest opens a fresh connection for each call, writes the input as a UTF-8 POST body, reads
 * the whole reply and disconnects in finally on every path.
 */
package sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP helper of the IDTP communicator: posts the SDK's input text to a misc-info URL and returns
 * the reply body.
 */
public class SdkUtils {

    public static String sendRequest(String url, String input) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connect and read may each wait up to 30 s, and the call blocks its thread while it
            // waits.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(input.getBytes(StandardCharsets.UTF_8));
            }
            // At status 400 and above the error stream is read so the server's message can go into
            // the exception. A null stream leaves the body empty.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            if (connection.getResponseCode() >= 400) {
                // For example, a 404 with body "x" throws with the message "HTTP 404: x"; any
                // lower status returns the body.
                throw new Exception("HTTP " + connection.getResponseCode() + ": " + body.toString("UTF-8"));
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
