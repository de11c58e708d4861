// Stands in for the freight platform's API server (which cannot be had here): a small HTTP server on
// the loopback interface that answers every endpoint of StrategyApis from its own state and the seed
// data in /backend/seed.json. Start it with `java -cp <classes>:stubs:gson.jar backend.BackendServer [port]`.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    private static final String[] TRUCK_FIELDS = {"truckLicense", "truckNo", "truckModel", "loadCapacity", "volume",
            "isDefault", "driverId", "drivingLicense", "operateLicense", "insurance", "truckType",
            "transportationLicense", "transportationLicenseNo"};
    private static final String[] DRIVER_FIELDS = {"driverName", "idCardNo", "phone", "driverType", "driverLicenseValidity",
            "isDefault", "idCardUrl1", "idCardUrl2", "driverLicense", "qualificationCertificate"};
    private static final String[] WAYBILL_FIELDS = {"planId", "truckId", "driverId", "orderTime", "loadingWeight",
            "dischargeWeight", "receipt", "signAttId"};
    private static final String[] BANK_FIELDS = {"accountName", "accountNo", "bankName", "subBranch", "remark"};
    private static final String[] IDENTITY_FIELDS = {"name", "idCardNo", "sex", "address", "validity", "idCardUrl1", "idCardUrl2"};

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Long, Attachment> attachments = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private long nextId = 1000;

    private interface Route {
        Object handle(Request r) throws IOException;
    }

    /** Everything the server keeps for one signed-in phone. */
    private static class Account {
        JsonObject user = new JsonObject();
        Map<Long, Long> quotes = new HashMap<>();
        List<JsonObject> trucks = new ArrayList<>();
        List<JsonObject> drivers = new ArrayList<>();
        List<JsonObject> waybills = new ArrayList<>();
        List<JsonObject> banks = new ArrayList<>();
        List<JsonObject> credits = new ArrayList<>();
    }

    private static class Attachment {
        long id;
        String type;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    private static class Request {
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        String host;
        String phone;
        Account account;
        String setCookie;
    }

    private static class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** An answer with a code other than 200 and its message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(500, msg);
        }
    }

    /** A list answered as one page: data and rows hold the page, total the whole count. */
    private static class Page {
        final List<JsonObject> rows;
        final int total;

        Page(List<JsonObject> rows, int total) {
            this.rows = rows;
            this.total = total;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The last feedback the app submitted, as stored (null before any). */
    public synchronized JsonObject lastFeedback() {
        return feedbacks.isEmpty() ? null : feedbacks.get(feedbacks.size() - 1).deepCopy();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        open("client/user/get/verification/code", this::sendCode);
        open("driver/user/app/login", this::login);
        open("client/user/dict/type", r -> {
            JsonElement dict = seed.getAsJsonObject("dict").get(r.query.getOrDefault("dictType", ""));
            return dict == null ? new JsonArray() : dict;
        });
        open("driver/user/about", r -> {
            JsonObject about = new JsonObject();
            about.addProperty("content", escape(seed.get("about").getAsString()));
            return about;
        });
        open("client/user/get/agreement", this::agreement);

        driver("driver/user/authentication", this::authenticate);
        driver("driver/user/feedback/add", this::feedback);
        driver("client/user/common/upload", this::upload);
        driver("client/user/attachment/list", this::attachmentList);
        driver("client/user/ocr", this::ocr);

        driver("driver/plan/new/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("plans")) {
                list.add(planView(r.account, e.getAsJsonObject()));
            }
            return page(r, list);
        });
        driver("driver/plan/quote/add", this::quote);

        driver("driver/waybill/list", r -> {
            int status = Integer.parseInt(r.query.getOrDefault("status", "0"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : r.account.waybills) {
                if (w.get("status").getAsInt() == status) list.add(w);
            }
            return page(r, list);
        });
        driver("driver/waybill/add", this::addWaybill);
        driver("driver/waybill/edit", r -> {
            JsonObject w = find(r.account.waybills, id(r.body.get("id")), "运单不存在");
            fillWaybill(r.account, w, r.body);
            return null;
        });
        driver("driver/waybill/del", r -> remove(r.account.waybills, id(r.query.get("id")), "运单不存在"));
        driver("driver/waybill/detail", r -> find(r.account.waybills, id(r.query.get("id")), "运单不存在"));

        driver("ship/user/bank/list", r -> r.account.banks);
        driver("ship/user/bank/add", r -> {
            JsonObject b = copy(r.body, newEntity(), BANK_FIELDS);
            b.addProperty("isDefault", r.account.banks.isEmpty() ? 0 : 1);
            r.account.banks.add(b);
            return null;
        });
        driver("ship/user/bank/edit", r -> {
            copy(r.body, find(r.account.banks, id(r.body.get("id")), "银行卡不存在"), BANK_FIELDS);
            return null;
        });
        driver("ship/user/bank/detail", r -> find(r.account.banks, id(r.query.get("id")), "银行卡不存在"));
        driver("ship/user/bank/default", r -> {
            JsonObject chosen = find(r.account.banks, id(r.body.get("id")), "银行卡不存在");
            for (JsonObject b : r.account.banks) {
                b.addProperty("isDefault", b == chosen ? 0 : 1);
            }
            return null;
        });

        driver("driver/credit/level", r -> creditLevel(r.account));
        driver("driver/credit/rule/list", r -> seed.getAsJsonObject("credit").get("rules"));
        driver("driver/credit/detail/list", r -> page(r, r.account.credits));

        driver("driver/truck/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : withStatus(r.account.trucks, r.query.get("status"))) {
                list.add(truckView(r.account, t));
            }
            return page(r, list);
        });
        driver("driver/truck/add", r -> {
            JsonObject t = copy(r.body, newEntity(), TRUCK_FIELDS);
            t.addProperty("status", 0);
            r.account.trucks.add(0, t);
            return null;
        });
        driver("driver/truck/edit", r -> {
            JsonObject t = copy(r.body, find(r.account.trucks, id(r.body.get("id")), "车辆不存在"), TRUCK_FIELDS);
            t.addProperty("status", 0);
            return null;
        });
        driver("driver/truck/del", r -> remove(r.account.trucks, id(r.query.get("id")), "车辆不存在"));
        driver("driver/truck/detail", r -> truckView(r.account, find(r.account.trucks, id(r.query.get("id")), "车辆不存在")));

        driver("driver/driver/unbound/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : r.account.drivers) {
                boolean bound = false;
                for (JsonObject t : r.account.trucks) {
                    bound |= t.has("driverId") && t.get("driverId").getAsLong() == d.get("id").getAsLong();
                }
                if (!bound) list.add(d);
            }
            return list;
        });
        driver("driver/driver/list", r -> page(r, withStatus(r.account.drivers, r.query.get("status"))));
        driver("driver/driver/add", r -> {
            JsonObject d = copy(r.body, newEntity(), DRIVER_FIELDS);
            d.addProperty("status", 0);
            r.account.drivers.add(0, d);
            return null;
        });
        driver("driver/driver/edit", r -> {
            JsonObject d = copy(r.body, find(r.account.drivers, id(r.body.get("id")), "司机不存在"), DRIVER_FIELDS);
            d.addProperty("status", 0);
            return null;
        });
        driver("driver/driver/del", r -> remove(r.account.drivers, id(r.query.get("id")), "司机不存在"));
        driver("driver/driver/detail", r -> find(r.account.drivers, id(r.query.get("id")), "司机不存在"));
    }

    private void open(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that needs the session cookie set at login. */
    private void driver(String path, Route route) {
        routes.put(path, r -> {
            if (r.account == null) throw new Fail(401, "请先登录");
            return route.handle(r);
        });
    }

    // ------------------------------------------------------------------ handlers

    private Object sendCode(Request r) {
        String phone = r.query.get("mobileNo");
        if (empty(phone)) throw new Fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("verification code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private Object login(Request r) {
        String phone = r.query.get("phone");
        String code = r.query.get("validCode");
        if (empty(phone)) throw new Fail("请输入手机号");
        if (code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        Account account = accounts.computeIfAbsent(phone, this::newAccount);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, phone);
        r.setCookie = "SESSION=" + token + "; Path=/";
        JsonObject user = userView(account);
        user.addProperty("accesstoken", token);
        return user;
    }

    private Object authenticate(Request r) {
        if (empty(str(r.body, "name")) || empty(str(r.body, "idCardNo"))) throw new Fail("身份信息不完整");
        JsonObject user = r.account.user;
        copy(r.body, user, IDENTITY_FIELDS);
        // The app reads status 0 as certified (MineFragment, PlanListFragment) and 1 as "must audit".
        user.addProperty("authenticationStatus", 0);
        return userView(r.account);
    }

    private Object feedback(Request r) {
        if (empty(str(r.body, "feedbackContent"))) throw new Fail("请填写反馈内容");
        JsonObject f = r.body.deepCopy();
        f.addProperty("phone", r.phone);
        f.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        feedbacks.add(f);
        return null;
    }

    private Object agreement(Request r) {
        JsonElement a = seed.getAsJsonObject("agreements").get(r.query.getOrDefault("agreementCode", ""));
        if (a == null) throw new Fail("协议不存在");
        JsonObject out = a.getAsJsonObject().deepCopy();
        out.addProperty("content", escape(out.get("content").getAsString()));
        return out;
    }

    private Object upload(Request r) {
        Part file = r.parts.get("file");
        if (file == null) throw new Fail("请选择文件");
        Attachment a = new Attachment();
        a.id = nextId++;
        a.type = r.parts.containsKey("attachmentType") ? new String(r.parts.get("attachmentType").bytes, StandardCharsets.UTF_8) : null;
        a.fileName = file.fileName;
        a.contentType = file.contentType;
        a.bytes = file.bytes;
        attachments.put(a.id, a);
        JsonObject out = new JsonObject();
        out.addProperty("attachmentId", a.id);
        out.addProperty("url", "files/" + a.id);
        return out;
    }

    private Object attachmentList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (String s : r.query.getOrDefault("attachmentId", "").split(",")) {
            Attachment a = s.trim().isEmpty() ? null : attachments.get(Long.parseLong(s.trim()));
            if (a == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("attachmentId", a.id);
            o.addProperty("url", "http://" + r.host + "/files/" + a.id);
            o.addProperty("attachmentType", a.type);
            o.addProperty("fileName", a.fileName);
            list.add(o);
        }
        return list;
    }

    /** Answers with the identity on record for the signed-in phone, for an image uploaded here. */
    private Object ocr(Request r) {
        String url = str(r.body, "imageUrl");
        String idPart = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        if (!idPart.matches("\\d+") || !attachments.containsKey(Long.parseLong(idPart))) throw new Fail("图片不存在，请重新上传");
        JsonObject ids = seed.getAsJsonObject("identities");
        JsonObject identity = ids.has(r.phone) ? ids.getAsJsonObject(r.phone) : ids.getAsJsonObject("default");
        JsonObject out = new JsonObject();
        if ("BACK".equals(str(r.body, "type"))) {
            out.add("validDate", identity.get("validDate"));
        } else {
            out.add("name", identity.get("name"));
            out.add("idNum", identity.get("idNum"));
            out.add("address", identity.get("address"));
            out.add("sex", identity.get("sex"));
        }
        return out;
    }

    private Object quote(Request r) {
        long planId = id(r.body.get("planId"));
        if (findPlan(planId) == null) throw new Fail("计划不存在");
        if (!r.account.quotes.containsKey(planId)) r.account.quotes.put(planId, nextId++);
        return null;
    }

    private Object addWaybill(Request r) {
        JsonObject w = newEntity();
        fillWaybill(r.account, w, r.body);
        w.addProperty("truckWaybillNo", "YD" + now("yyyyMMdd") + w.get("id").getAsLong());
        w.addProperty("status", 1);
        r.account.waybills.add(0, w);
        return null;
    }

    /** Takes the request's fields and fills in what follows from the plan, truck and driver. */
    private void fillWaybill(Account account, JsonObject w, JsonObject body) {
        JsonObject n = copy(body, w.deepCopy(), WAYBILL_FIELDS);
        JsonObject plan = n.has("planId") ? findPlan(n.get("planId").getAsLong()) : null;
        if (plan == null || !account.quotes.containsKey(plan.get("id").getAsLong())) throw new Fail("请先接单");
        if (!n.has("truckId")) throw new Fail("请选择车辆");
        if (!n.has("driverId")) throw new Fail("请选择司机");
        for (String k : new String[]{"calculationMethod", "departure", "destination", "cargoName"}) {
            n.add(k, plan.get(k));
        }
        n.add("truckLicense", find(account.trucks, n.get("truckId").getAsLong(), "车辆不存在").get("truckLicense"));
        n.add("driverName", find(account.drivers, n.get("driverId").getAsLong(), "司机不存在").get("driverName"));
        for (Map.Entry<String, JsonElement> e : n.entrySet()) {
            w.add(e.getKey(), e.getValue());
        }
    }

    private JsonObject creditLevel(Account account) {
        JsonObject credit = seed.getAsJsonObject("credit");
        double score = credit.get("baseScore").getAsDouble();
        for (JsonObject c : account.credits) {
            score += c.get("totalScore").getAsDouble();
        }
        JsonArray rules = credit.getAsJsonArray("rules");
        JsonObject current = rules.get(0).getAsJsonObject();
        JsonObject next = null;
        for (JsonElement e : rules) {
            if (e.getAsJsonObject().get("minScore").getAsDouble() <= score) {
                current = e.getAsJsonObject();
            } else if (next == null) {
                next = e.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("userScore", score);
        out.add("userLevel", current.get("level"));
        out.addProperty("scoreDifference", next == null ? 0 : next.get("minScore").getAsDouble() - score);
        out.add("description", current.get("description"));
        return out;
    }

    // ------------------------------------------------------------------ state helpers

    /** A new phone starts unaudited with the seed's approved truck and driver, history and credit. */
    private Account newAccount(String phone) {
        Account a = new Account();
        a.user.addProperty("phone", phone);
        a.user.addProperty("name", "司机" + phone.substring(Math.max(0, phone.length() - 4)));
        a.user.addProperty("authenticationStatus", 1);
        JsonObject template = seed.getAsJsonObject("account");
        addAll(a.trucks, template.getAsJsonArray("trucks"));
        addAll(a.drivers, template.getAsJsonArray("drivers"));
        addAll(a.waybills, template.getAsJsonArray("waybills"));
        addAll(a.credits, template.getAsJsonArray("credits"));
        return a;
    }

    private void addAll(List<JsonObject> list, JsonArray from) {
        for (JsonElement e : from) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", nextId++);
            list.add(o);
        }
    }

    private JsonObject userView(Account a) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"name", "phone", "authenticationStatus"}) {
            u.add(k, a.user.get(k));
        }
        u.add("userLevel", creditLevel(a).get("userLevel"));
        return u;
    }

    private JsonObject planView(Account a, JsonObject plan) {
        JsonObject p = plan.deepCopy();
        p.addProperty("truckModelLabel", dictLabel("tms_truck_model", p.get("truckModel").getAsString()));
        Long quoteId = a.quotes.get(p.get("id").getAsLong());
        if (quoteId != null) p.addProperty("quoteId", quoteId);
        return p;
    }

    private JsonObject truckView(Account a, JsonObject truck) {
        JsonObject t = truck.deepCopy();
        if (t.has("truckModel")) {
            String label = dictLabel("tms_truck_model", t.get("truckModel").getAsString());
            t.addProperty("truckModelLabel", label);
            t.addProperty("truckModelName", label);
        }
        if (t.has("driverId")) {
            for (JsonObject d : a.drivers) {
                if (d.get("id").getAsLong() == t.get("driverId").getAsLong()) t.add("driverName", d.get("driverName"));
            }
        }
        return t;
    }

    private String dictLabel(String type, String value) {
        for (JsonElement e : seed.getAsJsonObject("dict").getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("dictValue").getAsString().equals(value)) {
                return e.getAsJsonObject().get("dictLabel").getAsString();
            }
        }
        return null;
    }

    private JsonObject findPlan(long id) {
        for (JsonElement e : seed.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newEntity() {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        return o;
    }

    private static JsonObject find(List<JsonObject> list, long id, String missing) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == id) return o;
        }
        throw new Fail(missing);
    }

    private static Object remove(List<JsonObject> list, long id, String missing) {
        list.remove(find(list, id, missing));
        return null;
    }

    /** An empty status filter means all. */
    private static List<JsonObject> withStatus(List<JsonObject> list, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (empty(status) || o.get("status").getAsString().equals(status)) out.add(o);
        }
        return out;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
        }
        return to;
    }

    private static Page page(Request r, List<JsonObject> list) {
        int num = Math.max(1, Integer.parseInt(r.query.getOrDefault("pageNum", "1")));
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("pageSize", "20")));
        int from = Math.min(list.size(), (num - 1) * size);
        return new Page(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))), list.size());
    }

    private static long id(Object value) {
        if (value instanceof JsonElement && !((JsonElement) value).isJsonNull()) return ((JsonElement) value).getAsLong();
        if (value instanceof String && ((String) value).matches("\\d+")) return Long.parseLong((String) value);
        throw new Fail("缺少id");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The %XX / %uXXXX text encoding that the app's EscapeUnescape.unescape decodes. */
    static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c < 128 && (Character.isLetterOrDigit(c) || "@*_+-./".indexOf(c) >= 0)) {
                sb.append(c);
            } else if (c < 256) {
                sb.append(String.format("%%%02X", (int) c));
            } else {
                sb.append(String.format("%%u%04X", (int) c));
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.matches("(.*/)?files/\\d+")) {
                Attachment a = attachments.get(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
                if (a == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, a.contentType == null ? "application/octet-stream" : a.contentType, a.bytes);
                }
                return;
            }
            JsonObject envelope = new JsonObject();
            Request r = new Request();
            try {
                // Exact path first; a base URL with a prefix (".../api/") is matched by its suffix.
                Route route = routes.get(path);
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    if (route == null && path.endsWith("/" + e.getKey())) route = e.getValue();
                }
                if (route == null) throw new Fail(404, "接口不存在: " + path);
                parseRequest(ex, body, r);
                Object data = route.handle(r);
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "操作成功");
                if (data instanceof Page) {
                    JsonElement rows = new Gson().toJsonTree(((Page) data).rows);
                    envelope.add("data", rows);
                    envelope.add("rows", rows);
                    envelope.addProperty("total", ((Page) data).total);
                } else if (data != null) {
                    envelope.add("data", new Gson().toJsonTree(data));
                }
            } catch (Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", 500);
                envelope.addProperty("msg", "请求有误: " + e);
            }
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void parseRequest(HttpExchange ex, byte[] body, Request r) {
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.host = ex.getRequestHeaders().getFirst("Host");
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION") && sessions.containsKey(kv[1])) {
                    r.phone = sessions.get(kv[1]);
                    r.account = accounts.get(r.phone);
                }
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r.parts);
        } else if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            Map<String, String> form = new HashMap<>();
            parseForm(text, form);
            form.forEach(r.body::addProperty);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, Part> into) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = line.replaceAll(".*[; ]name=\"([^\"]*)\".*", "$1");
                    if (line.contains("filename=")) part.fileName = line.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headersEnd + 4;
            part.bytes = new byte[Math.max(0, next - 2 - dataStart)];
            System.arraycopy(body, dataStart, part.bytes, 0, part.bytes.length);
            if (name != null) into.put(name, part);
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
