// Stand-in for the cross-promotion feed server: answers every GET on 127.0.0.1 (ephemeral port)
// with one status and body. Point AdLoader.baseUrl at url() before the game's first frame.
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class FeedServer {
    /**
     * A feed with every key AdLoader reads: two ads (ad_a, priority 2, reward 50, app
     * com.example.alpha; ad_b, priority 1, reward 30, app com.example.beta), each with title_N
     * "Alpha N"/"Beta N" and text_N "Play Alpha N"/"Play Beta N" for the languages N = 0..6.
     */
    public static final String FEED = "{\"ratingMode\":1,\"adFrequency\":3,\"firstAdIn\":1,\"ads\":["
            + ad("ad_a", 2, "com.example.alpha", 50, "Alpha") + ","
            + ad("ad_b", 1, "com.example.beta", 30, "Beta") + "]}";

    private final HttpServer server;
    private volatile int status;
    private volatile String body;

    private static String ad(String id, int priority, String appId, int reward, String name) {
        StringBuilder s = new StringBuilder("{\"adId\":\"" + id + "\",\"priority\":" + priority
                + ",\"appId\":\"" + appId + "\",\"reward\":" + reward);
        for (int i = 0; i < 7; i++) {
            s.append(",\"title_").append(i).append("\":\"").append(name).append(' ').append(i).append('"');
            s.append(",\"text_").append(i).append("\":\"Play ").append(name).append(' ').append(i).append('"');
        }
        return s.append('}').toString();
    }

    private FeedServer(int status, String body) throws IOException {
        this.status = status;
        this.body = body;
        // Port 0 lets the system pick a free port on the loopback address; url() reads the chosen
        // port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path and request method gets the same answer, and the request itself is never
        // read.
        server.createContext("/", exchange -> {
            // Status and body are read on each request, so set() changes later answers without a
            // restart.
            byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(this.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Starts a server that answers with this status and body, e.g. start(200, FEED). */
    public static FeedServer start(int status, String body) throws IOException {
        return new FeedServer(status, body);
    }

    /** The base URL for AdLoader.baseUrl, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Changes the answer to later requests. */
    public void set(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
