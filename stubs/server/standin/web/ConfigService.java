package standin.web;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in web server (README "stubs/"): the config service, which hands the program
 * the URL of every service on this server (key, value), and the caller's IP and its area.
 */
public class ConfigService {

    /** The IP-area table: address to country id ("CN", "US", ...). */
    public final Map<String, String> areas = new ConcurrentHashMap<String, String>();
    private final WebServer server;

    ConfigService(WebServer server) {
        this.server = server;
        server.action("config_service.urls", this::urls);
        server.action("config_service.ip", call -> Json.ok(Json.obj("ip", call.remote)));
        server.action("config_service.ip_area", this::ipArea);
    }

    /**
     * The URL list with its version (a digest of the list), or data null when the caller's "no"
     * is that version already.
     */
    private String urls(Call call) {
        if (call.param("lan") == null) {
            return Json.error(1, "lan missing");
        }
        List<Object> urls = new ArrayList<Object>();
        for (Map.Entry<String, String> link : server.links().entrySet()) {
            if (!link.getKey().startsWith("config_service.")) {
                urls.add(Json.obj("key", link.getKey(), "value", call.base + link.getValue()));
            }
        }
        String version = String.valueOf(Json.of(urls).hashCode() & 0x7fffffff);
        if (version.equals(call.param("no"))) {
            return Json.ok(null);
        }
        return Json.ok(Json.obj("version", version, "urls", urls));
    }

    private String ipArea(Call call) {
        String area = call.param("ip") == null ? null : areas.get(call.param("ip"));
        if (area == null) {
            return Json.error(1, "unknown address");
        }
        return Json.ok(Json.obj("country_id", area));
    }
}
