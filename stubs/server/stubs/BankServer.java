package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the bank's servers, which can't be had here (stubs/): one small HTTP server on 127.0.0.1
 * that does their work for real on an in-memory {@link Bank} seeded from stubs/bank-data.json.
 * <ul>
 * <li>The app: form POST {@code mfsapiin=<request JSON>} to {@link #APP_PATH}; it dispatches on the
 * request's {@code UserInput} (a service code of src/main/res/values/service_codes.xml, value = name) and
 * checks {@code SessionID} for the codes used after login.</li>
 * <li>The family SDK's and the card SDK's REST calls: routes registered with {@link #route} by
 * stubs.family.FamilyRoutes and stubs.card.CardRoutes.</li>
 * </ul>
 * Tests: {@code BankServer s = BankServer.start(0)} (a free port), {@link #baseUrl()}, {@link #bank},
 * {@link #lastOtp}, {@link #calls}, {@link #stop()}. Standalone: {@code main([port])}, see the README.
 */
public class BankServer {
    public static final String APP_PATH = "/mfmbs_new/mbintf/ina/processapirequest.jsp";
    public static final String UPLOAD_PATH = "/FileUpload/mfs/sbm/upload";

    /** One of the app's services: a request in, a reply out (a {@link Bank.BankException} becomes an error reply). */
    public interface Service {
        Reply handle(Req r);
    }

    /** A REST route of the SDKs: returns a JSON body (any object, a JsonElement or a String) or null for none. */
    public interface Handler {
        Object handle(Exchange ex) throws Exception;
    }

    /** One HTTP call to a route: method, path, path parameters, query, headers, cookies, body; status and headers out. */
    public static class Exchange {
        public final String method, path, body;
        public final Map<String, String> params = new LinkedHashMap<>(), query = new LinkedHashMap<>(),
                cookies = new LinkedHashMap<>();
        public final Headers headers, responseHeaders;
        public int status = 200;
        public final Bank bank;

        Exchange(HttpExchange ex, String body, Bank bank) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.body = body;
            this.headers = ex.getRequestHeaders();
            this.responseHeaders = ex.getResponseHeaders();
            this.bank = bank;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) query.putAll(form(q));
            List<String> c = headers.get("Cookie");
            if (c != null) {
                for (String line : c) {
                    for (String part : line.split(";")) {
                        int i = part.indexOf('=');
                        if (i > 0) cookies.put(part.substring(0, i).trim(), part.substring(i + 1).trim());
                    }
                }
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public JsonObject json() {
            JsonElement e = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public void setCookie(String name, String value) {
            responseHeaders.add("Set-Cookie", name + "=" + value + "; Path=/");
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    public final Bank bank;
    /** the service codes of service_codes.xml (value = name) */
    public final Set<String> codes = new LinkedHashSet<>();
    /** the REST requests received, "METHOD path", oldest first */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Service> services = new LinkedHashMap<>();
    private final Set<String> preLogin = new HashSet<>();
    private final List<Route> routes = new ArrayList<>();
    /** "/" + strings.xml's self_reg_terms_new_url_cug: the terms page that the app's forms link to */
    private final String termsPath;
    private HttpServer http;

    public BankServer(Bank bank, Path serviceCodes) throws IOException {
        this.bank = bank;
        Matcher m = Pattern.compile("<string\\s+name=\"(\\w+)\"[^>]*>([^<]*)</string>")
                .matcher(new String(Files.readAllBytes(serviceCodes), StandardCharsets.UTF_8));
        while (m.find()) codes.add(m.group(2).trim());
        Matcher terms = Pattern.compile("<string name=\"self_reg_terms_new_url_cug\">([^<]*)</string>")
                .matcher(new String(Files.readAllBytes(serviceCodes.resolveSibling("strings.xml")), StandardCharsets.UTF_8));
        termsPath = terms.find() ? "/" + terms.group(1) : null;
        AuthServices.register(this);
        AccountServices.register(this);
        TransferServices.register(this);
        PaymentServices.register(this);
        CardServices.register(this);
        MoreServices.register(this);
        InternationalServices.register(this);
        InternationalServices.registerRealTime(this);
        route("POST", UPLOAD_PATH, this::upload);
        for (String code : codes) if (!services.containsKey(code)) System.out.println("[bank] note: no service for " + code);
        stubs.family.FamilyRoutes.register(this);
        stubs.family.ModuleRoutes.register(this);
        stubs.family.FeatureRoutes.register(this);
        stubs.card.CardRoutes.register(this);
    }

    /** Starts a server on the project's data file and code list, on 127.0.0.1:port (0 = a free port). */
    public static BankServer start(int port) throws IOException {
        BankServer s = new BankServer(Bank.load(find("stubs/bank-data.json")),
                find("src/main/res/values/service_codes.xml"));
        s.listen(port);
        return s;
    }

    /** A project file, from the working directory or the one above it (Maven runs tests in app/). */
    public static Path find(String relative) throws IOException {
        for (String base : new String[]{System.getProperty("bank.root", "."), "..", "."}) {
            Path p = Paths.get(base, relative);
            if (Files.exists(p)) return p;
        }
        throw new IOException("not found: " + relative);
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app and the SDKs are pointed at (system property bank.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The OTP last sent to a mobile number or a CIF. */
    public String lastOtp(String mobileOrCif) {
        return bank.lastOtp(mobileOrCif);
    }

    // ---- registration ----
    /** Registers the service for a code used after login (the request must carry a live SessionID). */
    public void service(String code, Service s) {
        if (!codes.contains(code)) System.out.println("[bank] note: " + code + " is not in service_codes.xml");
        services.put(code, s);
    }

    /** Registers the service for a code used before login (no session needed). */
    public void preLogin(String code, Service s) {
        service(code, s);
        preLogin.add(code);
    }

    /**
     * Registers a REST route; the path may hold {name} segments, read from {@link Exchange#params}. Handlers
     * run one at a time with the bank locked; a {@link Bank.BankException} becomes status 400
     * {"resultCode", "message"}.
     */
    public void route(String method, String path, Handler h) {
        routes.add(new Route(method.toUpperCase(), path, h));
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        try {
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            }
            String path = ex.getRequestURI().getPath();
            calls.add(ex.getRequestMethod() + " " + path);
            if (path.equals(APP_PATH)) {
                send(ex, 200, "application/json", app(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                return;
            }
            if (path.equals(termsPath)) {
                send(ex, 200, "text/html", "<html><body><h1>Terms of service</h1><p>Mobile banking is offered to the bank's"
                        + " customers on the terms of their accounts. Keep your M-PIN secret; the bank never asks for it.</p></body></html>");
                return;
            }
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches() || !r.method.equals(ex.getRequestMethod().toUpperCase())) continue;
                boolean multipart = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
                Exchange e = new Exchange(ex, r.method.equals("POST") && (path.equals(UPLOAD_PATH) || multipart) ? body
                        : new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bank);
                for (int i = 0; i < r.names.size(); i++) e.params.put(r.names.get(i), m.group(i + 1));
                Object out;
                try {
                    synchronized (bank) {
                        out = r.handler.handle(e);
                    }
                } catch (Bank.BankException be) {
                    e.status = 400;
                    out = Reply.obj("resultCode", be.code, "message", be.getMessage());
                }
                send(ex, e.status, "application/json", out == null ? "" : out instanceof String ? (String) out : Reply.text(out));
                return;
            }
            send(ex, 404, "text/plain", "not found: " + ex.getRequestMethod() + " " + path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The app's one endpoint: {@code mfsapiin=<JSON>} in, the reply JSON out. */
    String app(String body) {
        String json = body.trim().startsWith("{") ? body : form(body).getOrDefault("mfsapiin", "");
        JsonObject request;
        try {
            request = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return Reply.fail("Invalid request").json();
        }
        Req r = new Req(request.has("UserInput") ? request.get("UserInput").getAsString() : "", request);
        Service s = services.get(r.code);
        if (s == null) {
            String why = codes.contains(r.code) ? "Service " + r.code + " is not available" : "Unknown service code " + r.code;
            System.out.println("[bank] " + why);
            return Reply.fail(why).json();
        }
        synchronized (bank) {
            if (!preLogin.contains(r.code)) {
                r.session = bank.session(r.get("SessionID"));
                if (r.session == null) return Reply.expired().json();
                r.customer = bank.customer(r.session.cif);
            }
            try {
                Reply reply = s.handle(r);
                if (r.session != null && !reply.root.has("SessionID")) reply.root("SessionID", r.session.id);
                return reply.json();
            } catch (Bank.BankException e) {
                return Reply.status(e.code, e.getMessage()).json();
            }
        }
    }

    /** The file upload of the transfer and forex forms: multipart in, {"data": upload id} out. */
    private Object upload(Exchange ex) {
        String id = bank.ref("UP");
        bank.uploads.put(id, ex.body.getBytes(StandardCharsets.ISO_8859_1));
        return Reply.obj("status", "SUCCESS", "data", id);
    }

    /** Standalone: {@code BankServer [port]} (default 8080); prints the base URL to give the app. */
    public static void main(String[] args) throws IOException {
        BankServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[bank] stand-in bank server on " + s.baseUrl() + " (-Dbank.base.url=" + s.baseUrl() + ")");
    }
}
