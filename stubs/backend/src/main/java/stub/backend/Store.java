// Part of the backend stand-in for the app's server: the in-memory marketplace seeded from seed.json.
package stub.backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * All marketplace data as plain JSON-like Maps and Lists (loaded from one seed file), the issued
 * tokens, uploaded photos and documents, and the subscription bus. Callers lock on the store.
 */
@SuppressWarnings("unchecked")
final class Store {
  static final ObjectMapper JSON = new ObjectMapper();

  final Map<String, Object> seed;
  final Map<String, String> accessTokens = new HashMap<>();   // token -> userId
  final Map<String, String> refreshTokens = new HashMap<>();  // token -> userId
  final Map<String, String> allegroTokens = new HashMap<>();  // token -> userId (consents, one-click)
  final Set<String> endedTokens = new HashSet<>();            // access tokens of sessions the server ended: refused (401)
  final Map<String, Map<String, Object>> pendingLogins = new HashMap<>(); // second-factor session -> {userId}
  final Map<String, Map<String, Object>> uploads = new HashMap<>();       // photo id -> {bytes, type, owner}
  final Map<String, Map<String, Object>> documents = new HashMap<>();     // document id -> {name, bytes, owner}
  final Map<String, String> devices = new HashMap<>();                    // deregistration token -> fcm token
  final List<Map<String, Object>> reports = new ArrayList<>();
  private final SecureRandom random = new SecureRandom();
  private int sequence = 100;

  /** A live subscription: the root field, the key it listens on, the viewer, and where to send. */
  record Sub(String field, String key, String viewerId, Consumer<Object> sink) {}
  final List<Sub> subs = new CopyOnWriteArrayList<>();

  Store(InputStream seedJson) throws IOException {
    seed = JSON.readValue(seedJson, new TypeReference<LinkedHashMap<String, Object>>() {});
    for (Map<String, Object> u : list("users")) {
      if (u.get("allegroToken") != null) allegroTokens.put((String) u.get("allegroToken"), (String) u.get("id"));
      u.putIfAbsent("follows", new ArrayList<>());
      u.putIfAbsent("locations", new ArrayList<>());
      u.putIfAbsent("readStories", new ArrayList<>());
    }
  }

  /**
   * Loads the seed: the file named by system property backend.seed (env BACKEND_SEED), else seed.json on
   * the classpath, else stubs/backend/src/main/resources/seed.json under the working directory.
   */
  static Store load() {
    String file = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
    try {
      if (file == null) {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
          if (in != null) return new Store(in);
        }
        for (String candidate : List.of("stubs/backend/src/main/resources/seed.json", "src/main/resources/seed.json"))
          if (java.nio.file.Files.exists(java.nio.file.Path.of(candidate))) { file = candidate; break; }
      }
      if (file == null) throw new IllegalStateException("seed.json not found: set -Dbackend.seed=<path> or put it on the classpath");
      try (InputStream in = java.nio.file.Files.newInputStream(java.nio.file.Path.of(file))) {
        return new Store(in);
      }
    } catch (IOException e) {
      throw new IllegalStateException("seed.json could not be read: " + e.getMessage(), e);
    }
  }

  List<Map<String, Object>> list(String name) {
    return (List<Map<String, Object>>) seed.computeIfAbsent(name, k -> new ArrayList<>());
  }

  Map<String, Object> map(String name) { return (Map<String, Object>) seed.get(name); }

  Map<String, Object> find(String list, String id) {
    if (id == null) return null;
    for (Map<String, Object> m : list(list)) if (id.equals(String.valueOf(m.get("id")))) return m;
    return null;
  }

  Map<String, Object> user(String id) { return find("users", id); }

  Map<String, Object> userByLogin(String login) {
    for (Map<String, Object> u : list("users")) if (String.valueOf(u.get("login")).equalsIgnoreCase(login)) return u;
    return null;
  }

  /** An offer by id or by slug. */
  Map<String, Object> offer(String idOrSlug) {
    if (idOrSlug == null) return null;
    for (Map<String, Object> o : list("offers")) if (idOrSlug.equals(o.get("id")) || idOrSlug.equals(o.get("slug"))) return o;
    return null;
  }

  Map<String, Object> category(String id) { return find("categories", id); }

  String nextId(String prefix) { return prefix + (++sequence); }

  String token(String prefix) {
    byte[] b = new byte[12];
    random.nextBytes(b);
    return prefix + HexFormat.of().formatHex(b);
  }

  /** Issues an access and a refresh token for the user (one-hour access lifetime). */
  Map<String, Object> issueTokens(String userId) {
    String at = token("at-"), rt = token("rt-");
    accessTokens.put(at, userId);
    refreshTokens.put(rt, userId);
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("accessToken", at);
    t.put("refreshToken", rt);
    t.put("userId", userId);
    t.put("expiresAt", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS));
    return t;
  }

  /**
   * Ends the user's sessions, as the server does after a password change elsewhere: their access tokens are refused from
   * now on and their refresh tokens are gone. Returns how many sessions ended.
   */
  int endSessions(String userId) {
    int before = endedTokens.size();
    accessTokens.entrySet().removeIf(e -> e.getValue().equals(userId) && endedTokens.add(e.getKey()));
    refreshTokens.values().removeIf(userId::equals);
    return endedTokens.size() - before;
  }

  /** Whether an "Authorization: Bearer ..." value carries the access token of a session the server ended. */
  boolean ended(String value) {
    return value != null && endedTokens.contains(value.replaceFirst("^Bearer ", "").trim());
  }

  /** The user behind an "Authorization: Bearer ..." value or a bare token, or null. */
  String userForToken(String value) {
    if (value == null) return null;
    String t = value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
    String u = accessTokens.get(t);
    return u != null ? u : allegroTokens.get(t);
  }

  // ---- subscriptions -------------------------------------------------------------------------

  Sub subscribe(String field, String key, String viewerId, Consumer<Object> sink) {
    Sub s = new Sub(field, key, viewerId, sink);
    subs.add(s);
    return s;
  }

  void unsubscribe(Sub s) { subs.remove(s); }

  /** Sends to every subscription on field+key the payload built for that subscriber's viewer. */
  void publish(String field, String key, Function<String, Object> payloadForViewer) {
    for (Sub s : subs) {
      if (!s.field.equals(field) || !Objects.equals(s.key, key)) continue;
      try {
        s.sink.accept(payloadForViewer.apply(s.viewerId));
      } catch (RuntimeException e) {
        System.err.println("[backend] push failed: " + e);
      }
    }
  }
}
