package standin.web;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in web server (README "stubs/"): the user accounts. Register, log in (a new
 * token each time; the reply points the program's chat at xmppDomain, xmppHost and xmppPort), the
 * verify code for a lost password (kept in codes, since no mail goes out here) and the new password
 * set with it, and the account's zip code, which only its logged-in user reaches: a request whose
 * sign (MD5 of its sorted arguments and the user's token, as HttpParamsUtils makes it) does not
 * match is answered 401, the session being no longer valid.
 */
public class UserService {
    /** Error codes of the replies. */
    public static final int MISSING = 10001, NO_SUCH_USER = 100001, WRONG_PASSWORD = 100002,
            REGISTERED = 110001, UNREGISTERED = 110002, WRONG_CODE = 110004, NO_MAIL = 30009;

    public static class Account {
        public final String id, name;
        public String password, email, zipcode = "";

        Account(String id, String name, String password, String email) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.email = email == null ? "" : email;
        }
    }

    /** The accounts by user name. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    /** The token of each logged-in user id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** The verify code last sent to each account, by user name. */
    public final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    public String xmppDomain = "localhost", xmppHost = "localhost";
    public int xmppPort = 5222;
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    UserService(WebServer server) {
        server.action("user.register", this::register);
        server.action("user.login", this::login);
        server.action("user.send_code", this::sendCode);
        server.action("user.reset_password", this::resetPassword);
        server.action("user.zipcode", this::zipcode);
        server.action("user.set_zipcode", this::setZipcode);
    }

    public Account account(String name, String password, String email) {
        Account account = new Account(String.valueOf(ids.incrementAndGet()), name, password, email);
        accounts.put(name, account);
        return account;
    }

    private static boolean empty(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private String register(Call call) {
        String name = call.param("username"), password = call.param("password");
        if (empty(name, password)) {
            return Json.error(MISSING, "user name and password needed");
        }
        synchronized (accounts) {
            if (accounts.containsKey(name)) {
                return Json.error(REGISTERED, "user name taken");
            }
            account(name, password, call.param("email"));
        }
        return Json.ok(null);
    }

    private String login(Call call) {
        String name = call.param("username"), password = call.param("password");
        if (empty(name, password)) {
            return Json.error(MISSING, "user name and password needed");
        }
        Account account = accounts.get(name);
        if (account == null) {
            return Json.error(NO_SUCH_USER, "no such user");
        }
        if (!account.password.equals(password)) {
            return Json.error(WRONG_PASSWORD, "wrong password");
        }
        String token = new BigInteger(128, random).toString(16);
        tokens.put(account.id, token);
        return Json.ok(Json.obj("token", token,
                "user", Json.obj("user_id", account.id, "user_name", account.name, "nick_name", account.name,
                        "email", account.email),
                "xmpp", Json.obj("domain", xmppDomain, "ip", xmppHost, "port", xmppPort)));
    }

    /** The account of a user name or mail address. */
    private Account find(String nameOrMail) {
        Account account = accounts.get(nameOrMail);
        if (account == null) {
            for (Account each : accounts.values()) {
                if (each.email.equalsIgnoreCase(nameOrMail)) {
                    return each;
                }
            }
        }
        return account;
    }

    private String sendCode(Call call) {
        if (empty(call.param("user"))) {
            return Json.error(MISSING, "user name or mail needed");
        }
        Account account = find(call.param("user"));
        if (account == null) {
            return Json.error(UNREGISTERED, "not registered");
        }
        if (account.email.isEmpty()) {
            return Json.error(NO_MAIL, "the account has no mail address");
        }
        codes.put(account.name, String.format("%06d", random.nextInt(1000000)));
        return Json.ok(null);
    }

    private String resetPassword(Call call) {
        String code = call.param("code"), password = call.param("password");
        if (empty(call.param("user"), code, password)) {
            return Json.error(MISSING, "user, code and password needed");
        }
        Account account = find(call.param("user"));
        if (account == null) {
            return Json.error(UNREGISTERED, "not registered");
        }
        if (!code.equals(codes.get(account.name))) {
            return Json.error(WRONG_CODE, "wrong verify code");
        }
        codes.remove(account.name);
        account.password = password;
        return Json.ok(null);
    }

    private String zipcode(Call call) {
        Account account = signed(call);
        return account == null ? Json.error(-1, "session no longer valid") : Json.ok(Json.obj("zipcode", account.zipcode));
    }

    private String setZipcode(Call call) {
        Account account = signed(call);
        if (account == null) {
            return Json.error(-1, "session no longer valid");
        }
        if (empty(call.param("zipcode"))) {
            return Json.error(MISSING, "zip code needed");
        }
        account.zipcode = call.param("zipcode");
        return Json.ok(null);
    }

    /** The account of a call signed with its user's token; else null, and the call is answered 401. */
    public Account signed(Call call) {
        String token = call.param("user_id") == null ? null : tokens.get(call.param("user_id"));
        if (token != null && sign(call.params, token).equals(call.param("sign"))) {
            for (Account account : accounts.values()) {
                if (account.id.equals(call.param("user_id"))) {
                    return account;
                }
            }
        }
        call.status = 401;
        return null;
    }

    private static String sign(Map<String, String> params, String token) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
                if (!param.getKey().equals("action") && !param.getKey().equals("sign")) {
                    query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest((query + token).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
