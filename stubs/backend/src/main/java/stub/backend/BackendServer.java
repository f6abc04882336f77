// Part of the backend stand-in for the app's server: the HTTP server (GraphQL, REST, pages) and its start/stop API.
package stub.backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stub.backend.Resolvers.*;

/**
 * One process that stands in for the app's server, bound to 127.0.0.1:
 * <ul>
 *   <li>GraphQL over HTTP: POST {@code <base>/graphql} with {operationName, query, variables}</li>
 *   <li>GraphQL subscriptions over the Phoenix channel websocket on {@link #wsPort()} (any path, e.g. /socket/websocket)</li>
 *   <li>the REST endpoints of the app's Retrofit services, images under /img, and HTML pages for its web views</li>
 * </ul>
 * Tests start it in-process: {@code BackendServer s = BackendServer.start(0); ... s.graphqlUrl(); ... s.stop();}
 */
@SuppressWarnings("unchecked")
public final class BackendServer {
  private final Store store;
  private final HttpServer http;
  private final PhoenixSocket socket;
  private final ExecutorService executor;
  private final Pages pages;
  private final TrackingEvents trackingEvents = new TrackingEvents();

  private BackendServer(int port, int wsPort) throws IOException {
    store = Store.load();
    executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
    http.setExecutor(executor);
    http.createContext("/", this::handle);
    pages = new Pages(store);
    socket = new PhoenixSocket(new InetSocketAddress("127.0.0.1", wsPort), store, this::baseUrl);
    http.start();
    socket.startAndWait();
  }

  /** Starts the server on the port (0 picks a free one); the websocket gets another free port. */
  public static BackendServer start(int port) { return start(port, 0); }

  /** Starts the server with the HTTP port and the websocket port (0 picks a free one). */
  public static BackendServer start(int port, int wsPort) {
    try {
      return new BackendServer(port, wsPort);
    } catch (IOException e) {
      throw new IllegalStateException("The backend stand-in could not start: " + e.getMessage(), e);
    }
  }

  public int port() { return http.getAddress().getPort(); }
  public int wsPort() { return socket.boundPort(); }
  /** The server root, e.g. http://127.0.0.1:8765: the app's mobile API, web and REST base URL. */
  public String baseUrl() { return "http://127.0.0.1:" + port(); }
  public String graphqlUrl() { return baseUrl() + "/graphql"; }
  /** The Phoenix socket endpoint for subscriptions (the client adds /websocket and ?vsn=2.0.0). */
  public String subscriptionsUrl() { return "ws://127.0.0.1:" + wsPort() + "/socket"; }

  /** How many subscriptions on the root field (e.g. chatConversationMessages) are live now: a change published before one is live never reaches it. */
  public int liveSubscriptions(String field) {
    return (int) store.subs.stream().filter(s -> s.field().equals(field)).count();
  }

  public void stop() {
    http.stop(0);
    try { socket.stop(500); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    executor.shutdownNow();
  }

  public static void main(String[] args) {
    int port = setting("backend.port", "BACKEND_PORT", 8765);
    int wsPort = setting("backend.wsPort", "BACKEND_WS_PORT", port == 0 ? 0 : port + 1);
    BackendServer s = start(port, wsPort);
    System.out.println("Backend stand-in listening:");
    System.out.println("  base (mobile API, web, REST): " + s.baseUrl());
    System.out.println("  GraphQL:                      " + s.graphqlUrl());
    System.out.println("  subscriptions (Phoenix):      " + s.subscriptionsUrl());
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
  }

  static int setting(String property, String env, int fallback) {
    String v = System.getProperty(property, System.getenv(env));
    return v == null || v.isBlank() ? fallback : Integer.parseInt(v.trim());
  }

  // ---- HTTP dispatch -------------------------------------------------------------------------

  private static final Pattern SOCIAL = Pattern.compile(".*/authentication/([a-z]+)/mobile/user/verification");
  private static final Pattern CONSENT_APPROVE = Pattern.compile("/users/([^/]+)/consents/([^/]+)/actions/approve");
  private static final Pattern DOCUMENT = Pattern.compile("/api/documents/([^/]+)");

  private void handle(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
    int status = 500;
    try {
      status = route(ex, method, path);
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = send(ex, 500, "application/json", json(obj("error", String.valueOf(e.getMessage()))));
    } finally {
      System.out.println("[backend] " + method + " " + ex.getRequestURI() + " -> " + status);
      ex.close();
    }
  }

  private int route(HttpExchange ex, String method, String path) throws IOException {
    String viewer;
    boolean ended;
    synchronized (store) {
      viewer = store.userForToken(ex.getRequestHeaders().getFirst("Authorization"));
      ended = store.ended(ex.getRequestHeaders().getFirst("Authorization"));
    }
    if (path.endsWith("/graphql")) return graphql(ex, viewer, ended);
    // A session the server ended (endSessions) is refused, as a revoked token is: the app refreshes, and that is refused too.
    if (ended) return send(ex, 401, "application/json", json(obj("error", "Session ended")));
    if (path.equals("/client-check")) {
      ex.getResponseHeaders().add("Set-Cookie", "_cmuid=" + store.token("cc-") + "; Path=/");
      return send(ex, 200, "text/plain", new byte[0]);
    }
    if (path.equals("/authentication/initialization/mobile")) {
      ex.getResponseHeaders().add("Set-Cookie", "lokalnie_init=" + store.token("in-") + "; Path=/");
      return send(ex, 200, "application/json", json(obj()));
    }
    if (path.equals("/authentication/credentials/mobile/verification")) return credentialsLogin(ex);
    if (path.startsWith("/authentication/second-factor/mobile/")) return secondFactor(ex, path.substring("/authentication/second-factor/mobile/".length()));
    if (path.equals("/authentication/oauth-token/mobile/verification")) return oneClick(ex);
    Matcher sm = SOCIAL.matcher(path);
    if (sm.matches()) return socialLogin(ex, sm.group(1));
    if (path.equals("/photos") && method.equals("POST")) return uploadPhoto(ex, viewer);
    if (path.equals("/api/documents") && method.equals("POST")) return uploadDocument(ex, viewer);
    Matcher dm = DOCUMENT.matcher(path);
    if (dm.matches() && method.equals("DELETE")) {
      synchronized (store) { return send(ex, store.documents.remove(dm.group(1)) != null ? 204 : 404, "text/plain", new byte[0]); }
    }
    if (path.equals("/user/consents")) return consents(ex, viewer);
    Matcher cm = CONSENT_APPROVE.matcher(path);
    if (cm.matches()) return approveConsent(ex, viewer, cm.group(1), cm.group(2));
    if (path.startsWith("/maps/api/place/")) return places(ex, path);
    if (path.startsWith("/img/")) {
      String id = path.substring(5).replace(".png", "");
      return send(ex, 200, pages.imageType(id), pages.image(id, query(ex)));
    }
    if (path.equals("/health")) return send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
    // The Firebase Remote Config stand-in's fetch: the seed's "remoteConfig" values, as Firebase's fetch answers them ("entries").
    // "{base}" in a value is the stand-in's own address as the client addressed it (e.g. in the deep links' allow-list).
    if (path.equals("/remote-config")) { synchronized (store) {
      Map<String, Object> entries = new LinkedHashMap<>();
      store.map("remoteConfig").forEach((k, v) -> entries.put(k, String.valueOf(v).replace("{base}", baseFor(ex))));
      return send(ex, 200, "application/json", json(obj("entries", entries))); } }
    // The stand-in's own action (no app calls it): the server ends a seed user's sessions, as after a password change elsewhere.
    if (path.equals("/stand-in/end-sessions") && method.equals("POST")) { synchronized (store) {
      Map<String, Object> u = store.userByLogin(first(query(ex), "login"));
      if (u == null) return send(ex, 404, "application/json", json(obj("error", "No such user")));
      return send(ex, 200, "application/json", json(obj("login", u.get("login"), "endedSessions", store.endSessions(s(u, "id"))))); } }
    // The "Cookie Monster" analytics sink's events endpoint (see TrackingEvents).
    if (path.startsWith("/c5t/mobile/")) return trackingEvents.handle(ex, method, path);
    Pages.Page page;
    // A page the app opens with its bearer (its web views' Authorization header) starts the site's session: the session
    // cookie, which the page's forms then send.
    String bearer = viewer == null ? null : ex.getRequestHeaders().getFirst("Authorization");
    if (bearer != null) ex.getResponseHeaders().add("Set-Cookie", "lokalnie_at=" + bearer.replaceFirst("^Bearer ", "") + "; Path=/");
    synchronized (store) {
      if (viewer == null) viewer = store.userForToken(cookie(ex, "lokalnie_at"));
      page = pages.page(method, path, query(ex), method.equals("POST") ? form(ex) : Map.of(), baseFor(ex), viewer);
    }
    if (page.setToken() != null) ex.getResponseHeaders().add("Set-Cookie", "lokalnie_at=" + page.setToken() + "; Path=/");
    if (page.redirect() != null) {
      ex.getResponseHeaders().add("Location", page.redirect());
      return send(ex, 303, "text/plain", new byte[0]);
    }
    return send(ex, page.status(), "text/html; charset=utf-8", page.html().getBytes(StandardCharsets.UTF_8));
  }

  // ---- GraphQL -------------------------------------------------------------------------------

  private int graphql(HttpExchange ex, String viewer, boolean ended) throws IOException {
    Map<String, Object> body;
    if (ex.getRequestMethod().equals("GET")) {
      Map<String, List<String>> q = query(ex);
      body = obj("query", first(q, "query"), "operationName", first(q, "operationName"),
          "variables", first(q, "variables") == null ? null : Store.JSON.readValue(first(q, "variables"), Map.class));
    } else {
      body = Store.JSON.readValue(readAll(ex.getRequestBody()), new TypeReference<LinkedHashMap<String, Object>>() {});
    }
    Map<String, Object> result;
    try {
      if (body.get("query") == null) throw new GraphQl.GraphQlError("PersistedQueryNotFound");
      GraphQl.Request req = new GraphQl.Request((String) body.get("query"), (String) body.get("operationName"), (Map<String, Object>) body.get("variables"));
      if (req.kind().equals("subscription")) throw new GraphQl.GraphQlError("Subscriptions are served over the Phoenix websocket");
      // An ended session is refused (401), but by the logout, which answers it in-band (AuthError, a session the server no longer knows).
      if (ended && !req.rootFields().values().stream().allMatch(f -> f.get(0).getName().equals("logout"))) {
        System.out.println("[backend] graphql " + body.get("operationName") + ": the session has ended");
        return send(ex, 401, "application/json", json(obj("error", "Session ended")));
      }
      synchronized (store) { result = req.execute(new Resolvers(store, baseFor(ex), viewer).roots()); }
    } catch (RuntimeException e) {
      result = obj("errors", List.of(obj("message", String.valueOf(e.getMessage()))));
    }
    System.out.println("[backend] graphql " + body.get("operationName") + (viewer == null ? "" : " as " + viewer));
    return send(ex, 200, "application/json", json(result));
  }

  // ---- REST: login -------------------------------------------------------------------------

  private Map<String, Object> tokenResponse(String result, String description, Map<String, Object> tokens) {
    Map<String, Object> r = obj("result", result, "resultDescription", description, "accessToken", null, "accessTokenExpiration", null, "refreshToken", null, "userId", null);
    if (tokens != null) {
      r.put("accessToken", tokens.get("accessToken"));
      r.put("accessTokenExpiration", ((Instant) tokens.get("expiresAt")).getEpochSecond());
      r.put("refreshToken", tokens.get("refreshToken"));
      r.put("userId", tokens.get("userId"));
    }
    return r;
  }

  private int credentialsLogin(HttpExchange ex) throws IOException {
    Map<String, Object> in = body(ex);
    synchronized (store) {
      Map<String, Object> u = store.userByLogin(s(in, "login"));
      if (u == null) for (Map<String, Object> x : store.list("users")) if (String.valueOf(x.get("email")).equalsIgnoreCase(s(in, "login"))) u = x;
      if (u == null || !Objects.equals(u.get("password"), in.get("password")))
        return send(ex, 200, "application/json", json(tokenResponse("INVALID_CREDENTIALS", "Nieprawidłowy login lub hasło", null)));
      if (b(u, "secondFactor")) {
        String session = store.token("sf-");
        store.pendingLogins.put(session, obj("userId", u.get("id"), "at", Instant.now()));
        store.pendingLogins.put("latest", obj("userId", u.get("id"), "session", session));
        ex.getResponseHeaders().add("Set-Cookie", "lokalnie_2fa=" + session + "; Path=/");
        return send(ex, 200, "application/json", json(tokenResponse("SECOND_FACTOR_REQUIRED", "Wymagana weryfikacja dwuetapowa", null)));
      }
      return send(ex, 200, "application/json", json(tokenResponse("SUCCESS", "OK", store.issueTokens(s(u, "id")))));
    }
  }

  private int secondFactor(HttpExchange ex, String step) throws IOException {
    Map<String, Object> in = ex.getRequestMethod().equals("POST") ? body(ex) : Map.of();
    synchronized (store) {
      String session = cookie(ex, "lokalnie_2fa");
      Map<String, Object> pending = session == null ? null : store.pendingLogins.get(session);
      if (pending == null && store.pendingLogins.get("latest") != null) { // clients without a cookie jar: the latest pending login
        session = s(store.pendingLogins.get("latest"), "session");
        pending = store.pendingLogins.get(session);
      }
      if (pending == null) return send(ex, 401, "application/json", json(obj("error", "No pending second-factor login")));
      Map<String, Object> u = store.user(s(pending, "userId"));
      String phone = s(u, "phone"), mask = phone == null ? null : "*** *** " + phone.substring(Math.max(0, phone.length() - 3));
      switch (step) {
        case "initialization":
          return send(ex, 200, "application/json", json(obj("result", "SUCCESS", "resultDescription", "OK", "smsVerificationAllowed", phone != null,
              "totpVerificationAllowed", u.get("totpCode") != null, "phoneMask", mask, "accessToken", null, "accessTokenExpiration", null, "refreshToken", null, "userId", null)));
        case "sms/initialization":
          return send(ex, 200, "application/json", json(obj("result", "SUCCESS", "resultDescription", "Kod wysłany na " + mask)));
        case "sms/verification":
        case "totp/verification": {
          String expected = s(u, step.startsWith("sms") ? "smsCode" : "totpCode");
          boolean ok = expected != null && expected.equals(s(in, "code"));
          if (!ok) {
            String result = step.startsWith("sms") ? "INVALID_SMS_CODE" : "INVALID_TOTP_CODE";
            return send(ex, 200, "application/json", json(tokenResponse(result, "Nieprawidłowy kod", null)));
          }
          store.pendingLogins.remove(session);
          store.pendingLogins.remove("latest");
          return send(ex, 200, "application/json", json(tokenResponse("SUCCESS", "OK", store.issueTokens(s(u, "id")))));
        }
        default:
          return send(ex, 404, "application/json", json(obj("error", "Unknown step " + step)));
      }
    }
  }

  private int oneClick(HttpExchange ex) throws IOException {
    synchronized (store) {
      String header = ex.getRequestHeaders().getFirst("Authorization");
      String token = header == null ? null : header.replaceFirst("^Bearer ", "").trim();
      String user = token == null ? null : store.allegroTokens.get(token);
      if (user == null) return send(ex, 200, "application/json", json(tokenResponse("INVALID_TOKEN", "Nieprawidłowy token", null)));
      return send(ex, 200, "application/json", json(tokenResponse("SUCCESS", "OK", store.issueTokens(user))));
    }
  }

  private int socialLogin(HttpExchange ex, String social) throws IOException {
    Map<String, Object> in = body(ex);
    synchronized (store) {
      for (Map<String, Object> u : store.list("users")) {
        Map<String, Object> tokens = m(u, "socialTokens");
        if (tokens != null && Objects.equals(tokens.get(social), in.get("accessToken")))
          return send(ex, 200, "application/json", json(tokenResponse("SUCCESS", "OK", store.issueTokens(s(u, "id")))));
      }
      return send(ex, 200, "application/json", json(tokenResponse("SOCIAL_USER_NOT_FOUND", "Nie znaleziono konta powiązanego z " + social, null)));
    }
  }

  // ---- REST: uploads, consents, places -------------------------------------------------------

  private int uploadPhoto(HttpExchange ex, String viewer) throws IOException {
    Map<String, Object> part = multipart(ex);
    synchronized (store) {
      String id = store.nextId("up");
      part.put("owner", viewer);
      store.uploads.put(id, part);
      return send(ex, 200, "application/json", json(obj("id", id, "image_url", baseFor(ex) + "/img/" + id + ".png")));
    }
  }

  private int uploadDocument(HttpExchange ex, String viewer) throws IOException {
    Map<String, Object> part = multipart(ex);
    synchronized (store) {
      String id = store.nextId("doc");
      part.put("owner", viewer);
      store.documents.put(id, part);
      return send(ex, 200, "application/json", json(obj("document_id", id)));
    }
  }

  private int consents(HttpExchange ex, String viewer) throws IOException {
    if (viewer == null) return send(ex, 401, "application/json", json(obj("error", "Unauthorized")));
    List<String> channels = query(ex).getOrDefault("channels", List.of());
    Set<String> wanted = new HashSet<>();
    for (String c : channels) wanted.addAll(Arrays.asList(c.split(",")));
    synchronized (store) {
      Map<String, Object> given = m(store.user(viewer), "consents") == null ? Map.of() : m(store.user(viewer), "consents");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> def : store.list("consentDefinitions")) {
        Map<String, Object> chans = new LinkedHashMap<>();
        for (String ch : ls(def, "channels"))
          if (wanted.isEmpty() || wanted.contains(ch)) chans.put(ch, obj("checked", b(m(given, s(def, "id")), ch), "modifiable", true, "display", true));
        if (!chans.isEmpty()) out.add(obj("id", def.get("id"), "label", def.get("label"), "description", def.get("description"),
            "dismissApprovalWarning", obj("title", def.get("warningTitle"), "text", def.get("warningText")), "channels", chans));
      }
      return send(ex, 200, "application/vnd.allegro.public.v6+json", json(obj("consents", out)));
    }
  }

  private int approveConsent(HttpExchange ex, String viewer, String userId, String consentId) throws IOException {
    Map<String, Object> in = body(ex);
    synchronized (store) {
      Map<String, Object> u = store.user(userId);
      if (u == null) u = store.userByLogin(userId);
      if (u == null) for (Map<String, Object> x : store.list("users")) if (String.valueOf(x.get("allegroUserId")).equals(userId)) u = x;
      if (viewer == null || u == null || !viewer.equals(u.get("id"))) return send(ex, 403, "application/json", json(obj("error", "Forbidden")));
      if (store.find("consentDefinitions", consentId) == null) return send(ex, 404, "application/json", json(obj("error", "Unknown consent")));
      Map<String, Object> all = (Map<String, Object>) u.computeIfAbsent("consents", k -> new LinkedHashMap<>());
      Map<String, Object> c = (Map<String, Object>) all.computeIfAbsent(consentId, k -> new LinkedHashMap<>());
      c.put(in.get("channel") == null ? "MOBILE_SELLER" : s(in, "channel"), b(in, "approve"));
      return send(ex, 204, "text/plain", new byte[0]);
    }
  }

  /**
   * This stub reads only the input and place_id query parameters and checks no key, unlike the
   * Google Places web service, which answers REQUEST_DENIED when the key is missing or invalid.
   */
  private int places(HttpExchange ex, String path) throws IOException {
    Map<String, List<String>> q = query(ex);
    List<Map<String, Object>> places = new ArrayList<>();
    synchronized (store) {
      for (Map<String, Object> c : store.list("cities"))
        places.add(obj("place_id", "city:" + c.get("slug"), "main", c.get("name"), "secondary", c.get("state") + ", Polska", "lat", c.get("lat"), "lon", c.get("lon")));
      for (Map<String, Object> p : store.list("pickupPoints"))
        places.add(obj("place_id", "street:" + p.get("id"), "main", p.get("street"), "secondary", p.get("code") + " " + p.get("city"), "lat", p.get("lat"), "lon", p.get("lon")));
    }
    if (path.endsWith("/autocomplete/json")) {
      String input = fold(first(q, "input"));
      List<Object> predictions = new ArrayList<>();
      for (Map<String, Object> p : places)
        if (!input.isBlank() && fold(s(p, "main") + " " + s(p, "secondary")).contains(input))
          predictions.add(obj("place_id", p.get("place_id"), "description", p.get("main") + ", " + p.get("secondary"),
              "structured_formatting", obj("main_text", p.get("main"), "secondary_text", p.get("secondary"))));
      return send(ex, 200, "application/json", json(obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK")));
    }
    for (Map<String, Object> p : places)
      if (Objects.equals(p.get("place_id"), first(q, "place_id"))) {
        double lat = d(p, "lat"), lng = d(p, "lon");
        return send(ex, 200, "application/json", json(obj("status", "OK", "result", obj("geometry", obj("location", obj("lat", lat, "lng", lng),
            "viewport", obj("northeast", obj("lat", lat + 0.01, "lng", lng + 0.01), "southwest", obj("lat", lat - 0.01, "lng", lng - 0.01)))))));
      }
    return send(ex, 404, "application/json", json(obj("status", "NOT_FOUND")));
  }

  // ---- plumbing ------------------------------------------------------------------------------

  /** The base URL as the client addressed it (keeps its host name), falling back to 127.0.0.1. */
  private String baseFor(HttpExchange ex) {
    String host = ex.getRequestHeaders().getFirst("Host");
    return host == null ? baseUrl() : "http://" + host;
  }

  static byte[] json(Object o) {
    try { return Store.JSON.writeValueAsBytes(o); } catch (IOException e) { throw new IllegalStateException(e); }
  }

  private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    boolean empty = body.length == 0 || ex.getRequestMethod().equals("HEAD") || status == 204;
    ex.sendResponseHeaders(status, empty ? -1 : body.length);
    if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    return status;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toByteArray();
  }

  private static Map<String, Object> body(HttpExchange ex) throws IOException {
    byte[] b = readAll(ex.getRequestBody());
    return b.length == 0 ? new HashMap<>() : Store.JSON.readValue(b, new TypeReference<LinkedHashMap<String, Object>>() {});
  }

  static Map<String, List<String>> parseForm(String raw) {
    Map<String, List<String>> out = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return out;
    for (String kv : raw.split("&")) {
      int eq = kv.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
      out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }
    return out;
  }

  private static Map<String, List<String>> query(HttpExchange ex) { return parseForm(ex.getRequestURI().getRawQuery()); }

  private static Map<String, List<String>> form(HttpExchange ex) throws IOException {
    return parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
  }

  static String first(Map<String, List<String>> q, String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? null : v.get(0); }

  private static String cookie(HttpExchange ex, String name) {
    for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
      for (String c : header.split(";\\s*")) if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
    return null;
  }

  /** The first part of a multipart/form-data body: {bytes, type, name}. */
  private static Map<String, Object> multipart(HttpExchange ex) throws IOException {
    String ct = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
    byte[] body = readAll(ex.getRequestBody());
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
    if (!bm.find()) return obj("bytes", body, "type", ct, "name", "upload");
    byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    int start = indexOf(body, delim, 0);
    int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
    int end = indexOf(body, ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
    if (start < 0 || headersEnd < 0 || end < 0) return obj("bytes", body, "type", "application/octet-stream", "name", "upload");
    String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
    Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
    Matcher nm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
    return obj("bytes", Arrays.copyOfRange(body, headersEnd + 4, end), "type", tm.find() ? tm.group(1).trim() : "application/octet-stream", "name", nm.find() ? nm.group(1) : "upload");
  }

  private static int indexOf(byte[] hay, byte[] needle, int from) {
    if (from < 0) return -1;
    outer:
    for (int i = from; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
