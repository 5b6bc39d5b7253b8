package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the program's web services (README "stubs/"), on the JDK's HTTP server, bound to
 * the loopback address. Every service is an action: a request to "/?action=KEY" (any path) goes to
 * the handler registered under KEY, which answers JSON from the state its area keeps. The config
 * service (ConfigService) hands the program the URL of every registered key, on this server.
 * Each area is one class with a register(WebServer) method, listed in registerAreas(). A licence or
 * activation action, where an area has one, always refuses.
 *
 * Run: java -cp target/test-classes standin.web.WebServer [port] (after mvn test-compile).
 */
public class WebServer {

    /** Answers one call with the JSON text of the reply (call.status for a status other than 200). */
    public interface Handler {
        String handle(Call call) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> actions = new LinkedHashMap<String, Handler>();
    /** Key to path (and query) on this server, for the URLs the config service hands out. */
    private final Map<String, String> links = new LinkedHashMap<String, String>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<Class<?>, Object>();
    /** Where the areas keep their files. */
    public final File dir;

    /** Starts on port (0: a free one) of the loopback address, keeping files in dir. */
    public WebServer(int port, File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        });
        registerAreas();
        http.start();
    }

    /** The areas of the program's web services: each later area adds its line here. */
    private void registerAreas() {
        area(new ConfigService(this));
        area(new FileService(this));
        area(new ReportService(this));
        area(new UserService(this));
        area(new ConnectorService(this));
        area(new CommunityService(this));
    }

    private void area(Object area) {
        areas.put(area.getClass(), area);
    }

    /** The area of that class, for tests that look at or set its state. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Registers handler under key; the config service then hands out "/?action=key" for key. */
    public void action(String key, Handler handler) {
        actions.put(key, handler);
        links.put(key, "/?action=" + key);
    }

    /** A URL the config service hands out that is no action (a folder of files, say). */
    public void link(String key, String path) {
        links.put(key, path);
    }

    public Map<String, String> links() {
        return links;
    }

    /** Serves every request whose path starts with prefix (no action) with handler. */
    public void path(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the program's config_server setting. */
    public String address() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String text;
        int status;
        try {
            Call call = new Call(exchange);
            Handler handler = actions.get(call.param("action"));
            if (handler == null) {
                status = 404;
                text = Json.error(404, "no such action: " + call.param("action"));
            } else {
                text = handler.handle(call);
                status = call.status;
            }
        } catch (RuntimeException e) {
            status = 500;
            text = Json.error(500, String.valueOf(e));
        }
        reply(exchange, status, "application/json; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WebServer server = new WebServer(port, Files.createTempDirectory("webstandin").toFile());
        System.out.println("web stand-in at " + server.address() + " (config_server setting)");
    }
}
