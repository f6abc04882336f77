// Part of the backend stand-in for the app's server: the "Cookie Monster" analytics endpoint, which takes the app's event batches and keeps what arrived.
package stub.backend;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The events endpoint under {@code <base>/c5t/mobile/}:
 * <ul>
 *   <li>POST {@code event}: a batch as the app's EventSender sends it (form-urlencoded content type, the batch's JSON with
 *   each percent sign doubled); every event of it is recorded with its batch's id, account and user; a body that is no
 *   batch, or one with no events, is refused (400), as is another content type (415)</li>
 *   <li>GET {@code events}: the recorded events, oldest first, as {"events": [...]}</li>
 * </ul>
 */
final class TrackingEvents {
  private final List<Map<String, Object>> received = new ArrayList<>();

  int handle(HttpExchange ex, String method, String path) throws IOException {
    if (method.equals("POST") && path.endsWith("/event")) {
      String type = ex.getRequestHeaders().getFirst("Content-Type");
      if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return send(ex, 415, Map.of("error", "Expected a form-urlencoded batch"));
      String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replace("%%", "%");
      Map<String, Object> batch;
      try {
        batch = Store.JSON.readValue(raw, new TypeReference<LinkedHashMap<String, Object>>() {});
      } catch (IOException e) {
        return send(ex, 400, Map.of("error", "Not a batch: " + e.getMessage()));
      }
      if (!(batch.get("events") instanceof List<?> events) || events.isEmpty()) return send(ex, 400, Map.of("error", "The batch has no events"));
      synchronized (received) {
        for (Object event : events) {
          Map<String, Object> record = new LinkedHashMap<>((Map<String, Object>) event);
          for (String key : List.of("batchId", "sentAt", "timeZone", "accountId", "userId")) record.put(key, batch.get(key));
          received.add(record);
        }
      }
      return send(ex, 200, Map.of("received", events.size()));
    }
    if (method.equals("GET") && path.endsWith("/events")) {
      synchronized (received) { return send(ex, 200, Map.of("events", new ArrayList<>(received))); }
    }
    return send(ex, 404, Map.of("error", "No such tracking endpoint: " + path));
  }

  private static int send(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
    byte[] bytes = BackendServer.json(body);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    return status;
  }
}
