// Part of the backend stand-in for the app's server: GraphQL subscriptions over a Phoenix channel websocket (Absinthe style).
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * The Phoenix socket the app's subscription transport talks to (serializer vsn 2.0.0: each frame is
 * [join_ref, ref, topic, event, payload]; the older object form {topic, event, payload, ref} is answered
 * in kind). Absinthe convention: join "__absinthe__:control", push "doc" {query, variables}, reply
 * {subscriptionId}; each change is pushed on topic subscriptionId as "subscription:data"
 * {result: {data}, subscriptionId}. "unsubscribe" {subscriptionId} stops one. The viewer is the user of
 * any token found in the socket's query parameters or the join payload.
 */
final class PhoenixSocket extends WebSocketServer {
  private final Store store;
  private final Supplier<String> base;
  private final CountDownLatch started = new CountDownLatch(1);
  private final AtomicInteger ids = new AtomicInteger();

  /** Per connection: the viewer, the frame format, and live subscriptions by id. */
  static final class Session {
    String viewerId;
    boolean arrays = true;
    final Map<String, Store.Sub> subs = new HashMap<>();
  }

  PhoenixSocket(InetSocketAddress address, Store store, Supplier<String> base) {
    super(address);
    this.store = store;
    this.base = base;
    setReuseAddr(true);
  }

  void startAndWait() {
    start();
    try {
      if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("websocket server did not start");
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  int boundPort() { return getPort(); }

  @Override public void onStart() { started.countDown(); }

  @Override
  public void onOpen(WebSocket conn, ClientHandshake handshake) {
    Session s = new Session();
    String q = URI.create(handshake.getResourceDescriptor()).getRawQuery();
    synchronized (store) {
      for (List<String> values : BackendServer.parseForm(q).values())
        for (String v : values) if (s.viewerId == null) s.viewerId = store.userForToken(v);
    }
    conn.setAttachment(s);
    System.out.println("[backend] socket open " + handshake.getResourceDescriptor().replaceAll("(?i)(token|authorization)=[^&]*", "$1=***")
        + (s.viewerId == null ? "" : " as " + s.viewerId));
  }

  @Override
  public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    Session s = conn.getAttachment();
    if (s != null) s.subs.values().forEach(store::unsubscribe);
    if (s != null && !s.subs.isEmpty()) System.out.println("[backend] socket closed, " + s.subs.size() + " subscription(s) ended" + (s.viewerId == null ? "" : " as " + s.viewerId));
  }

  @Override public void onError(WebSocket conn, Exception ex) { System.err.println("[backend] socket error: " + ex); }

  @Override
  public void onMessage(WebSocket conn, String text) {
    Session s = conn.getAttachment();
    String joinRef, ref, topic, event;
    JsonNode payload;
    try {
      JsonNode n = Store.JSON.readTree(text);
      s.arrays = n.isArray();
      joinRef = str(s.arrays ? n.get(0) : n.get("join_ref"));
      ref = str(s.arrays ? n.get(1) : n.get("ref"));
      topic = str(s.arrays ? n.get(2) : n.get("topic"));
      event = str(s.arrays ? n.get(3) : n.get("event"));
      payload = s.arrays ? n.get(4) : n.get("payload");
    } catch (Exception e) {
      System.err.println("[backend] bad socket frame: " + text);
      return;
    }
    switch (event == null ? "" : event) {
      case "heartbeat", "phx_leave" -> reply(conn, s, joinRef, ref, topic, "ok", Map.of());
      case "phx_join" -> {
        if (payload != null && s.viewerId == null) synchronized (store) {
          for (Iterator<JsonNode> it = payload.elements(); it.hasNext(); ) {
            JsonNode v = it.next();
            if (v.isTextual() && s.viewerId == null) s.viewerId = store.userForToken(v.asText());
          }
        }
        reply(conn, s, joinRef, ref, topic, "ok", Map.of());
      }
      case "doc" -> doc(conn, s, joinRef, ref, topic, payload);
      case "unsubscribe" -> {
        String id = payload == null ? null : str(payload.get("subscriptionId"));
        Store.Sub sub = id == null ? null : s.subs.remove(id);
        if (sub != null) store.unsubscribe(sub);
        if (sub != null) System.out.println("[backend] unsubscribed " + sub.field() + " -> " + id);
        reply(conn, s, joinRef, ref, topic, sub != null ? "ok" : "error", Map.of("subscriptionId", String.valueOf(id)));
      }
      default -> reply(conn, s, joinRef, ref, topic, "error", Map.of("reason", "unmatched topic"));
    }
  }

  @SuppressWarnings("unchecked")
  private void doc(WebSocket conn, Session s, String joinRef, String ref, String topic, JsonNode payload) {
    try {
      Map<String, Object> p = Store.JSON.convertValue(payload, Map.class);
      Map<String, Object> vars = p.get("variables") instanceof Map ? (Map<String, Object>) p.get("variables") : Map.of();
      GraphQl.Request req = new GraphQl.Request((String) p.get("query"), (String) p.get("operationName"), vars);
      Resolvers r = new Resolvers(store, base.get(), s.viewerId);
      if (!req.kind().equals("subscription")) {
        Map<String, Object> result;
        synchronized (store) { result = req.execute(r.roots()); }
        reply(conn, s, joinRef, ref, topic, "ok", result);
        return;
      }
      Map.Entry<String, List<graphql.language.Field>> root = req.rootFields().entrySet().iterator().next();
      graphql.language.Field field = root.getValue().get(0);
      String subscriptionId = "__absinthe__:doc:" + ids.incrementAndGet() + ":" + Integer.toHexString(Objects.hash(p.get("query"), vars));
      synchronized (store) {
        String key = r.subscriptionKey(field.getName(), req.args(field));
        Store.Sub sub = store.subscribe(field.getName(), key, s.viewerId, value -> {
          if (value == null) return;
          Map<String, Object> data = new LinkedHashMap<>();
          data.put(root.getKey(), req.complete(value, root.getValue()));
          push(conn, s, subscriptionId, Map.of("result", Map.of("data", data), "subscriptionId", subscriptionId));
        });
        s.subs.put(subscriptionId, sub);
      }
      System.out.println("[backend] subscribed " + field.getName() + " -> " + subscriptionId + (s.viewerId == null ? "" : " as " + s.viewerId));
      reply(conn, s, joinRef, ref, topic, "ok", Map.of("subscriptionId", subscriptionId));
    } catch (RuntimeException e) {
      reply(conn, s, joinRef, ref, topic, "error", Map.of("errors", List.of(Map.of("message", String.valueOf(e.getMessage())))));
    }
  }

  private void reply(WebSocket conn, Session s, String joinRef, String ref, String topic, String status, Object response) {
    send(conn, s, joinRef, ref, topic, "phx_reply", Map.of("status", status, "response", response));
  }

  private void push(WebSocket conn, Session s, String topic, Object payload) { send(conn, s, null, null, topic, "subscription:data", payload); }

  private void send(WebSocket conn, Session s, String joinRef, String ref, String topic, String event, Object payload) {
    if (!conn.isOpen()) return;
    JsonNode body = Store.JSON.valueToTree(payload);
    if (s.arrays) {
      ArrayNode a = Store.JSON.createArrayNode();
      a.add(joinRef);
      a.add(ref);
      a.add(topic);
      a.add(event);
      a.add(body);
      conn.send(a.toString());
    } else {
      ObjectNode o = Store.JSON.createObjectNode();
      o.put("join_ref", joinRef);
      o.put("ref", ref);
      o.put("topic", topic);
      o.put("event", event);
      o.set("payload", body);
      conn.send(o.toString());
    }
  }

  private static String str(JsonNode n) { return n == null || n.isNull() ? null : n.asText(); }
}
