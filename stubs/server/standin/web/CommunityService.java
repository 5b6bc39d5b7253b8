package standin.web;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in web server (README "stubs/"): the remote-diagnosis community (GoloAction,
 * FriendAction). It keeps users, each technician's public (shop) account, the customers bound to
 * an account, orders (a customer's to an account, a user's to a technician), friends and friend
 * requests, and per connector serial its car, vehicle warnings and diagnosis reports (read at
 * "/golo/reports/SERIAL/N"), and order reviews. A call whose user_id and token are not a session
 * of the user accounts (UserService) gets 401, the session being no longer valid.
 * Rows are JSON objects (Json.obj) with the fields the program's models read; tests fill them.
 */
public class CommunityService {
    private static final int HISTORY_PAGE = 10;

    /** User id to profile (user_id, user_name, nick_name, roles, sex, ...). */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Technician id to public account (pub_id, pub_name). */
    public final Map<String, Map<String, Object>> pubs = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Public account id to bound customers (user_id, serial_no, if_pass "1" active, status "1" online, ...). */
    public final Map<String, List<Map<String, Object>>> binds = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Public account id to its customers' orders (id, user_id, created in seconds, status, ...). */
    public final Map<String, List<Map<String, Object>>> pubOrders = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Technician id to the orders users sent him (order_remote). */
    public final Map<String, List<Map<String, Object>>> techOrders = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** User id to friend ids (both ways). */
    public final Map<String, Set<String>> friends = new ConcurrentHashMap<String, Set<String>>();
    /** Friend requests waiting, as "from>to". */
    public final Set<String> requests = ConcurrentHashMap.newKeySet();
    /** Serial to car (auto_code, mine_car_plate_num, mine_car_name, car_series_name, car_brand_vin, ...). */
    public final Map<String, Map<String, Object>> cars = new ConcurrentHashMap<String, Map<String, Object>>();
    /** Serial to vehicle warnings (id, content, is_read "0"/"1", time, alarm_type, type). */
    public final Map<String, List<Map<String, Object>>> warnings = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Serial to diagnosis reports, newest first (car_type_name, conclusion, examination_time, type, ...). */
    public final Map<String, List<Map<String, Object>>> reports = new ConcurrentHashMap<String, List<Map<String, Object>>>();
    /** Order id to its review (GoloAppraiseInfo fields, and "face": the reviewer's face file). */
    public final Map<String, Map<String, Object>> appraises = new ConcurrentHashMap<String, Map<String, Object>>();

    private final WebServer server;

    CommunityService(WebServer server) {
        this.server = server;
        golo(server, "pid_byt", call -> Json.ok(pubs.get(String.valueOf(call.param("tech_id")))));
        golo(server, "bind_list", this::bindList);
        golo(server, "bind_info", this::bindInfo);
        golo(server, "order_list", call -> Json.ok(open(pubOrders, call.param("pub_id"), "2")));
        golo(server, "tech_order_list", call -> Json.ok(open(techOrders, call.param("tech_id"), "5")));
        golo(server, "order_status", this::orderStatus);
        golo(server, "diag_history", this::history);
        golo(server, "appraise", this::appraise);
        golo(server, "warn_list", this::warnList);
        golo(server, "warn_read", this::warnRead);
        golo(server, "car_detail", call -> found(cars.get(String.valueOf(call.param("serial_no")))));
        golo(server, "car_info", call -> Json.ok(cars.containsKey(String.valueOf(call.param("serial_no")))
                ? List.of(cars.get(call.param("serial_no"))) : List.of()));
        golo(server, "user_detail", call -> found(users.get(String.valueOf(call.param("target_id")))));
        friend(server, "list", this::friendList);
        friend(server, "search", this::search);
        friend(server, "add", this::add);
        friend(server, "valid", this::valid);
        friend(server, "delete", this::delete);
        friend(server, "order_remote", this::orderRemote);
        server.path("/golo/reports/", this::showReport);
    }

    private void golo(WebServer server, String name, WebServer.Handler handler) {
        server.action("golo_service." + name, session(handler));
    }

    private void friend(WebServer server, String name, WebServer.Handler handler) {
        server.action("friend_service." + name, session(handler));
    }

    private WebServer.Handler session(WebServer.Handler handler) {
        return call -> {
            String token = server.area(UserService.class).tokens.get(String.valueOf(call.param("user_id")));
            if (token == null || !token.equals(call.param("token"))) {
                call.status = 401;
                return Json.error(401, "not logged in");
            }
            return handler.handle(call);
        };
    }

    private static String found(Object data) {
        return data == null ? Json.error(1, "not found") : Json.ok(data);
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> map, String key) {
        return map.computeIfAbsent(String.valueOf(key), k -> new CopyOnWriteArrayList<Map<String, Object>>());
    }

    private static Set<String> friendsOf(Map<String, Set<String>> map, String user) {
        return map.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
    }

    /** The orders of key whose status is not closed. */
    private static List<Object> open(Map<String, List<Map<String, Object>>> map, String key, String closed) {
        List<Object> result = new ArrayList<Object>();
        for (Map<String, Object> order : list(map, key)) {
            if (!closed.equals(order.get("status"))) {
                result.add(order);
            }
        }
        return result;
    }

    private String bindList(Call call) {
        List<Object> result = new ArrayList<Object>();
        for (Map<String, Object> customer : list(binds, call.param("pub_id"))) {
            if ("1".equals(call.param("all")) || !"0".equals(customer.get("if_pass"))) {
                result.add(customer);
            }
        }
        return Json.ok(result);
    }

    private String bindInfo(Call call) {
        List<Object> result = new ArrayList<Object>();
        for (List<Map<String, Object>> customers : binds.values()) {
            for (Map<String, Object> customer : customers) {
                if (customer.get("user_id").equals(call.param("diag_uid"))) {
                    result.add(customer);
                }
            }
        }
        return Json.ok(result);
    }

    private String orderStatus(Call call) {
        for (Map<String, List<Map<String, Object>>> all : List.of(pubOrders, techOrders)) {
            for (List<Map<String, Object>> orders : all.values()) {
                for (Map<String, Object> order : orders) {
                    if (order.get("id").equals(call.param("diag_id"))) {
                        order.put("status", call.param("status"));
                        return Json.ok(null);
                    }
                }
            }
        }
        return Json.error(1, "no such order");
    }

    private String history(Call call) {
        String serial = String.valueOf(call.param("serial_no"));
        List<Map<String, Object>> all = list(reports, serial);
        int page = Integer.parseInt(call.param("page"));
        List<Object> result = new ArrayList<Object>();
        for (int i = (page - 1) * HISTORY_PAGE; i >= 0 && i < Math.min(all.size(), page * HISTORY_PAGE); i++) {
            all.get(i).put("url", call.base + "/golo/reports/" + serial + "/" + i);
            result.add(all.get(i));
        }
        return Json.ok(result);
    }

    private void showReport(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/golo/reports/".length()).split("/");
        List<Map<String, Object>> all = reports.get(path[0]);
        int n = path.length > 1 && path[1].matches("\\d+") ? Integer.parseInt(path[1]) : -1;
        if (all == null || n < 0 || n >= all.size()) {
            WebServer.reply(exchange, 404, "text/plain", "no such report".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> report = all.get(n);
        String html = "<html><body><h1>" + report.get("car_type_name") + "</h1><p>" + report.get("examination_time")
                + "</p><p>" + report.get("conclusion") + "</p></body></html>";
        WebServer.reply(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private String appraise(Call call) {
        Map<String, Object> review = appraises.get(String.valueOf(call.param("id")));
        List<Object> data = review == null ? Collections.emptyList() : List.of(review);
        List<Object> faces = review == null ? Collections.emptyList() : List.of(String.valueOf(review.get("face")));
        return Json.of(Json.obj("response", Json.obj("code", 0, "data", data),
                "img", Json.obj("url_prefix", call.base + "/files/", "name", faces)));
    }

    private String warnList(Call call) {
        List<Map<String, Object>> all = list(warnings, call.param("serial_no"));
        int page = Integer.parseInt(call.param("page"));
        int size = Integer.parseInt(call.param("size"));
        List<Object> result = new ArrayList<Object>();
        int unread = 0;
        for (int i = 0; i < all.size(); i++) {
            if ("0".equals(all.get(i).get("is_read"))) {
                unread++;
            }
            if (i >= (page - 1) * size && i < page * size) {
                result.add(all.get(i));
            }
        }
        return Json.ok(Json.obj("list", result, "count", String.valueOf(all.size()), "unreadsize", String.valueOf(unread)));
    }

    private String warnRead(Call call) {
        for (List<Map<String, Object>> all : warnings.values()) {
            for (Map<String, Object> warning : all) {
                if (warning.get("id").equals(call.param("id"))) {
                    warning.put("is_read", "1");
                    return Json.ok(null);
                }
            }
        }
        return Json.error(1, "no such warning");
    }

    /** A user as the friend list shows him. */
    private Map<String, Object> friendRow(String id) {
        Map<String, Object> user = users.getOrDefault(id, Json.obj("user_id", id));
        return Json.obj("user_id", id, "nick_name", user.get("nick_name"), "name", user.get("user_name"),
                "face_thumb", "", "roles", user.get("roles"), "r_type", user.get("roles"),
                "signature", user.get("signature"));
    }

    private String friendList(Call call) {
        List<Object> result = new ArrayList<Object>();
        for (String id : friendsOf(friends, call.param("user_id"))) {
            result.add(friendRow(id));
        }
        return Json.ok(result);
    }

    private String search(Call call) {
        String keyword = String.valueOf(call.param("keyword")).toLowerCase();
        List<Object> result = new ArrayList<Object>();
        for (Map<String, Object> user : users.values()) {
            String id = String.valueOf(user.get("user_id"));
            String text = (id + " " + user.get("user_name") + " " + user.get("nick_name")).toLowerCase();
            if (!keyword.isEmpty() && text.contains(keyword) && !id.equals(call.param("user_id"))) {
                result.add(friendRow(id));
            }
        }
        return Json.ok(result);
    }

    private String add(Call call) {
        if (!users.containsKey(String.valueOf(call.param("target_id")))) {
            return Json.error(1, "no such user");
        }
        requests.add(call.param("user_id") + ">" + call.param("target_id"));
        return Json.ok(null);
    }

    private String valid(Call call) {
        String me = call.param("user_id");
        String other = call.param("target_id");
        if (!requests.remove(other + ">" + me)) {
            return Json.error(1, "no friend request from " + other);
        }
        friendsOf(friends, me).add(other);
        friendsOf(friends, other).add(me);
        return Json.ok(null);
    }

    private String delete(Call call) {
        String me = call.param("user_id");
        String other = call.param("target_id");
        if (!friendsOf(friends, me).remove(other)) {
            return Json.error(1, "not a friend");
        }
        friendsOf(friends, other).remove(me);
        return Json.ok(null);
    }

    private String orderRemote(Call call) {
        String me = call.param("user_id");
        List<Map<String, Object>> orders = list(techOrders, call.param("target_id"));
        for (Map<String, Object> order : orders) {
            if (me.equals(order.get("user_id")) && !"5".equals(order.get("status"))) {
                return Json.error(-1, "already ordered");
            }
        }
        Map<String, Object> user = users.getOrDefault(me, Json.obj());
        orders.add(Json.obj("id", "t" + System.nanoTime(), "user_id", me, "user_name", user.get("user_name"),
                "nick_name", user.get("nick_name"), "face_thumb", "", "serial_no", user.get("serial_no"),
                "created", System.currentTimeMillis() / 1000, "description", "", "signature", user.get("signature"),
                "online_status", "1", "status", "0"));
        return Json.ok(null);
    }
}
