package standin.web;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in web server (README "stubs/"): report upload. An uploaded diagnosis report
 * (its form fields) is kept and answered with the address it can be read at, "/reports/N".
 */
public class ReportService {

    /** The uploaded reports, in order: each is the form it came with. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    ReportService(WebServer server) {
        server.action("report_service.upload_report", this::upload);
        server.path("/reports/", this::show);
    }

    private String upload(Call call) {
        if (call.param("serial_no") == null || call.param("serial_no").isEmpty()) {
            return Json.error(1, "serial_no missing");
        }
        reports.add(call.params);
        return Json.ok(Json.obj("url", call.base + "/reports/" + reports.size()));
    }

    private void show(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/reports/".length());
        int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        if (n < 1 || n > reports.size()) {
            WebServer.reply(exchange, 404, "text/plain", "no such report".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : reports.get(n - 1).entrySet()) {
            text.append(field.getKey()).append(": ").append(field.getValue()).append('\n');
        }
        WebServer.reply(exchange, 200, "text/plain; charset=UTF-8", text.toString().getBytes(StandardCharsets.UTF_8));
    }
}
