/*
 * Starts a JDK HttpServer on a free loopback port and posts JSON to it with GzipJsonPoster. It
 * checks that the body arrives with Content-Encoding gzip, that it decodes to the same UTF-8 text,
 * and that the server's status code is returned, error codes included.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class GzipJsonPosterTest {

    @Test
    public void postsGzippedJsonAndReturnsStatus() throws Exception {
        AtomicReference<String> encoding = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            encoding.set(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            // The handler gunzips the body itself, so the text compared below is what
            // decompression yields.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                body.set(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/events");
            // The non-ASCII character checks that the text is sent as UTF-8 rather than in another
            // charset.
            String json = "{\"name\":\"é\",\"n\":1}";

            assertEquals(201, new GzipJsonPoster(url).postJson(json));
            assertEquals("gzip", encoding.get());
            assertEquals(json, body.get());
            // An error status is returned like any other, not thrown.
            URL broken = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/broken");
            assertEquals(500, new GzipJsonPoster(broken).postJson(json));
        } finally {
            // stop(0) shuts the server down at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
