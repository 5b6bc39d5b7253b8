package standin.web;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in web server (README "stubs/"): file upload (the "file" field, and "thumb"
 * where sent) and download of what was uploaded, from "/files/ID", resuming from a Range.
 */
public class FileService {

    private final File dir;

    FileService(WebServer server) {
        dir = new File(server.dir, "files");
        dir.mkdirs();
        server.action("file.upload", this::upload);
        server.action("file.video", this::upload);
        server.link("avatar.path.domestic", "/files/");
        server.link("avatar.path.overseas", "/files/");
        server.path("/files/", this::download);
    }

    private String upload(Call call) throws IOException {
        byte[] file = call.files.get("file");
        if (file == null) {
            return Json.error(1, "no file");
        }
        Map<String, Object> data = Json.obj("url", call.base + "/files/" + save(file));
        byte[] thumb = call.files.get("thumb");
        if (thumb != null) {
            data.put("thumb", call.base + "/files/" + save(thumb));
        }
        return Json.ok(data);
    }

    private String save(byte[] content) throws IOException {
        String id = UUID.randomUUID().toString();
        Files.write(new File(dir, id).toPath(), content);
        return id;
    }

    private void download(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(dir, id);
        if (id.isEmpty() || id.contains("/") || !file.isFile()) {
            WebServer.reply(exchange, 404, "text/plain", "no such file".getBytes("UTF-8"));
            return;
        }
        byte[] content = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > 0 && from < content.length) {
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
                WebServer.reply(exchange, 206, "application/octet-stream",
                        Arrays.copyOfRange(content, from, content.length));
                return;
            }
        }
        WebServer.reply(exchange, 200, "application/octet-stream", content);
    }
}
