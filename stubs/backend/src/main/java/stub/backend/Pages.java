// Part of the backend stand-in for the app's server: the HTML pages its web views open, and generated images.
package stub.backend;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.BackendServer.first;
import static stub.backend.Resolvers.*;

/**
 * Plain pages computed from the store for the app's web views: offer, checkout and payment, order
 * details and bought list, messages, seller page, description editor, Smart details, billing, GDPR
 * (cookies dialog) and a login form. Every page carries the "lokalnieMobileApp" bridge: it posts
 * {type, data} JSON through window.lokalnieMobileApp.postMessage and receives the app's events pushed
 * onto window.lokalnieMobileApp.events (openPickupPointsMap / pickupPointSelected, openChatConversation,
 * closeChatConversation, webViewAnalyticsEvent, openSmartLanralixModal, OfferFormDescriptionData,
 * OfferFormInitialDescriptionData).
 */
@SuppressWarnings("unchecked")
final class Pages {
  static { System.setProperty("java.awt.headless", "true"); }

  record Page(int status, String html, String redirect, String setToken) {
    static Page ok(String html) { return new Page(200, html, null, null); }
    static Page redirect(String to) { return new Page(303, null, to, null); }
  }

  private final Store store;
  private final Map<String, byte[]> images = new ConcurrentHashMap<>();

  Pages(Store store) { this.store = store; }

  static String esc(Object o) {
    return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  static final String BRIDGE = """
      <script>
      (function () {
        var app = window.lokalnieMobileApp = window.lokalnieMobileApp || {};
        var events = app.events || [];
        window.nativeEvents = [];
        events.push = function () {
          for (var i = 0; i < arguments.length; i++) {
            var e; try { e = JSON.parse(arguments[i]); } catch (x) { e = arguments[i]; }
            window.nativeEvents.push(e);
            if (window.onNativeEvent) window.onNativeEvent(e);
          }
          return Array.prototype.push.apply(this, arguments);
        };
        app.events = events;
        window.sendToApp = function (type, data) {
          var msg = JSON.stringify({ type: type, data: data === undefined ? null : data });
          if (app.postMessage) app.postMessage(msg); else console.log('lokalnieMobileApp ' + msg);
        };
      })();
      </script>
      """;

  String layout(String title, String body, String script) {
    return "<!DOCTYPE html><html lang=\"pl\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
        + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}img{max-width:100%}.price{font-size:1.4em;font-weight:bold}"
        + "li{margin:6px 0}button{padding:8px 14px;margin:4px 0}.muted{color:#777}</style>" + BRIDGE + "</head><body><h1>" + esc(title) + "</h1>"
        + body + (script == null ? "" : "<script>" + script + "</script>") + "</body></html>";
  }

  Page page(String method, String path, Map<String, List<String>> q, Map<String, List<String>> form, String base, String viewerId) {
    Resolvers r = new Resolvers(store, base, viewerId);
    String[] p = Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
    String head = p.length == 0 ? "" : p[0];
    String tail = p.length == 0 ? "" : p[p.length - 1];
    if (path.equals("/logowanie")) return login(method, form, q);
    if (head.equals("oferta") && p.length > 1) return offer(r, p[1]);
    if (head.equals("zamowienie") && p.length > 1 && p[1].equals("platnosc")) return paymentSummary(r, tail);
    if (head.equals("zamowienie") && p.length > 1) return checkout(r, method, p[1], form, path);
    if (path.startsWith("/lokalnie/platnosci/") && p.length > 2) return payment(r, method, p[2], form);
    if (path.startsWith("/konto/oferty/transakcja/")) return orderDetails(r, tail);
    if (path.startsWith("/konto/oferty/kupione")) return bought(r);
    if (path.startsWith("/konto/oferty/przesylka/")) return label(r, p.length > 3 ? p[3] : tail);
    if (head.equals("wiadomosci") || head.equals("konwersacje")) return messages(r, method, p.length > 1 ? p[1] : null, form);
    if (head.equals("uzytkownik") && p.length > 1) return seller(r, p[1]);
    if (path.startsWith("/o/editor-webview")) return editor();
    if (head.equals("smart") || path.equals("/konto/smart")) return smart(r);
    if (head.equals("prosba-o-zakup") && p.length == 3 && p[2].equals("odrzuc")) return rejectBuyNow(r, method, p[1], path);
    if (path.contains("rozliczenia")) return billing(r);
    if (path.startsWith("/webview/cookies-dialog") || head.equals("rodo")) return gdpr(r, method, form);
    if (head.isEmpty()) return home(r);
    return Page.ok(layout(title(path), "<p>Strona " + esc(path) + " serwisu.</p><p><a href=\"/\">Strona główna</a></p>",
        "sendToApp('webViewAnalyticsEvent',{event:'pageView',label:" + jsString(path) + ",action:'view',category:'page'});"));
  }

  static String title(String path) {
    String t = path.replaceAll("^/+|/+$", "").replace('-', ' ').replace('_', ' ').replace('/', ' ');
    return t.isEmpty() ? "Lokalnie" : Character.toUpperCase(t.charAt(0)) + t.substring(1);
  }

  static String jsString(String s) { return new String(BackendServer.json(s), java.nio.charset.StandardCharsets.UTF_8); }

  Page needLogin(String back) { return Page.redirect("/logowanie?next=" + java.net.URLEncoder.encode(back, java.nio.charset.StandardCharsets.UTF_8)); }

  Page login(String method, Map<String, List<String>> form, Map<String, List<String>> q) {
    if (method.equals("POST")) {
      Map<String, Object> u = store.userByLogin(first(form, "login"));
      if (u != null && Objects.equals(u.get("password"), first(form, "password"))) {
        String next = first(form, "next");
        return new Page(303, null, next == null || next.isEmpty() ? "/" : next, (String) store.issueTokens((String) u.get("id")).get("accessToken"));
      }
      return new Page(401, layout("Logowanie", "<p>Nieprawidłowy login lub hasło.</p>" + loginForm(first(form, "next")), null), null, null);
    }
    return Page.ok(layout("Logowanie", loginForm(first(q, "next")), null));
  }

  static String loginForm(String next) {
    return "<form method=\"post\" action=\"/logowanie\"><input type=\"hidden\" name=\"next\" value=\"" + esc(next) + "\">"
        + "<p><input name=\"login\" placeholder=\"login\"></p><p><input name=\"password\" type=\"password\" placeholder=\"hasło\"></p><button>Zaloguj</button></form>";
  }

  Page home(Resolvers r) {
    StringBuilder b = new StringBuilder("<ul>");
    for (Map<String, Object> o : r.search(Map.of(), null, null))
      b.append("<li><a href=\"/oferta/").append(esc(o.get("slug"))).append("\">").append(esc(o.get("title"))).append("</a> — ").append(money(i(o, "priceCents"))).append("</li>");
    return Page.ok(layout("Lokalnie", b.append("</ul>").toString(), null));
  }

  Page offer(Resolvers r, String slug) {
    Map<String, Object> o = store.offer(slug);
    if (o == null) return new Page(404, layout("Nie znaleziono oferty", "<p>Ta oferta nie istnieje.</p>", null), null, null);
    if (!Objects.equals(o.get("sellerId"), r.viewerId)) o.put("views", i(o, "views") + 1);
    Map<String, Object> seller = store.user(s(o, "sellerId"));
    StringBuilder b = new StringBuilder();
    for (String ph : ls(o, "photos")) b.append("<img src=\"").append(esc(r.img(ph, 600))).append("\" alt=\"\">");
    b.append("<p class=\"price\">").append(money(i(o, "priceCents"))).append("</p>");
    if (o.get("initialPriceCents") != null) b.append("<p class=\"muted\"><s>").append(money(i(o, "initialPriceCents"))).append("</s></p>");
    b.append("<p>").append(esc(o.get("description"))).append("</p><p>Lokalizacja: ").append(esc(r.place(o).get("city")))
        .append("</p><p>Sprzedający: <a href=\"/uzytkownik/").append(esc(seller.get("login"))).append("\">").append(esc(seller.get("firstName"))).append("</a></p>");
    if (!r.active(o)) b.append("<p><b>Oferta zakończona</b></p>");
    else {
      if (!"CLASSIFIED".equals(o.get("type"))) b.append("<p><a href=\"/zamowienie/").append(esc(o.get("slug"))).append("\"><button>Kup teraz</button></a></p>");
      if (r.viewerId != null && !r.viewerId.equals(o.get("sellerId"))) {
        Map<String, Object> cv = r.conversationFor(o, r.viewerId);
        b.append("<p><button id=\"ask\" onclick=\"sendToApp('openChatConversation',{conversationId:").append(esc(jsString(s(cv, "id"))))
            .append("})\">Napisz do sprzedającego</button></p>");
      }
    }
    return Page.ok(layout(s(o, "title"), b.toString(),
        "sendToApp('webViewAnalyticsEvent',{event:'offerView',label:" + jsString(s(o, "id")) + ",action:'view',category:'offer'});"));
  }

  Page checkout(Resolvers r, String method, String slug, Map<String, List<String>> form, String path) {
    Map<String, Object> o = store.offer(slug);
    if (o == null || !r.active(o) || r.available(o) == 0) return new Page(404, layout("Oferta niedostępna", "<p>Tej oferty nie można kupić.</p>", null), null, null);
    if (r.viewerId == null) return needLogin(path);
    if (method.equals("POST")) {
      String optionId = first(form, "deliveryOptionId");
      Map<String, Object> chosen = l(o, "deliveryOptions").stream().filter(d -> Objects.equals(d.get("id"), optionId)).findFirst().orElse(null);
      if (chosen == null) return new Page(400, layout("Wybierz dostawę", "<p>Wybierz sposób dostawy.</p><p><a href=\"" + esc(path) + "\">Wróć</a></p>", null), null, null);
      int qty = Math.max(1, Math.min(r.available(o), Integer.parseInt(Objects.requireNonNullElse(first(form, "quantity"), "1"))));
      String tid = store.nextId("t"), pid = store.nextId("pay");
      store.list("orders").add(obj("id", tid, "offerId", o.get("id"), "buyerId", r.viewerId, "sellerId", o.get("sellerId"), "quantity", qty,
          "priceCents", i(o, "priceCents") * qty + i(chosen, "priceCents"), "dateTime", now(), "transactionStatus", "BOUGHT", "paymentId", pid,
          "paymentStatus", "PENDING", "deliveryOptionId", optionId, "pickupPointId", first(form, "pickupPointId"), "smartSavings", null));
      store.list("payments").add(obj("id", pid, "transactionId", tid, "status", "IN_PROGRESS", "resolution", "IN_PROGRESS"));
      return Page.redirect("/lokalnie/platnosci/" + pid);
    }
    StringBuilder b = new StringBuilder("<p>").append(esc(o.get("title"))).append(" — ").append(money(i(o, "priceCents"))).append("</p>")
        .append("<form method=\"post\"><p>Liczba sztuk: <input name=\"quantity\" type=\"number\" min=\"1\" max=\"").append(r.available(o)).append("\" value=\"1\"></p>");
    List<String> js = new ArrayList<>();
    String firstPickup = null;
    for (Map<String, Object> sel : l(o, "deliveryOptions")) {
      Map<String, Object> d = store.find("deliveryOptions", s(sel, "id"));
      if (d == null) continue;
      b.append("<p><label><input type=\"radio\" name=\"deliveryOptionId\" value=\"").append(esc(d.get("id"))).append("\"> ")
          .append(esc(d.get("title"))).append(" — ").append(money(i(sel, "priceCents"))).append("</label></p>");
      if (b(d, "pickupPoints")) {
        if (firstPickup == null) firstPickup = s(d, "id");
        js.add("{id:" + jsString(s(d, "id")) + ",name:" + jsString(s(d, "title")) + ",priceCents:" + i(sel, "priceCents") + ",previousPriceCents:null,isSmartAllowed:" + b(d, "smartAllowed") + "}");
      }
    }
    if (firstPickup != null) {
      Map<String, Object> at = r.place(o);
      String open = "sendToApp('openPickupPointsMap',{selectedDeliveryOptionId:" + jsString(firstPickup) + ",deliveryOptions:[" + String.join(",", js)
          + "],initialPoint:{longitude:" + at.get("lon") + ",latitude:" + at.get("lat") + "}})";
      b.append("<p><button type=\"button\" id=\"pickup\" onclick=\"").append(esc(open)).append("\">Wybierz punkt odbioru</button> <span id=\"point\" class=\"muted\">nie wybrano</span></p><input type=\"hidden\" name=\"pickupPointId\" id=\"pickupPointId\">");
    }
    b.append("<button id=\"pay\">Kupuję i płacę</button></form>");
    String script = "window.onNativeEvent=function(e){if(e&&e.type==='pickupPointSelected'&&e.data){document.getElementById('pickupPointId').value=e.data.pickupPointId;"
        + "document.getElementById('point').textContent=e.data.pickupPointId;var r=document.querySelector('input[value=\"'+e.data.deliveryOptionId+'\"]');if(r)r.checked=true;}};";
    return Page.ok(layout("Dostawa i płatność", b.toString(), script));
  }

  Page payment(Resolvers r, String method, String paymentId, Map<String, List<String>> form) {
    Map<String, Object> p = r.payment(paymentId);
    Map<String, Object> t = p == null ? null : store.find("orders", s(p, "transactionId"));
    if (t == null) return new Page(404, layout("Nie znaleziono płatności", "", null), null, null);
    if (method.equals("POST") && !"SUCCESS".equals(p.get("status"))) {
      boolean ok = !"ERROR".equals(first(form, "result"));
      r.setPaymentStatus(p, ok ? "SUCCESS" : "ERROR");
      if (ok) {
        Map<String, Object> o = store.offer(s(t, "offerId"));
        o.put("soldQuantity", i(o, "soldQuantity") + i(t, "quantity"));
        if (r.available(o) == 0) o.put("status", "ENDED");
        Map<String, Object> cv = r.conversationFor(o, s(t, "buyerId"));
        r.post(cv, r.systemMessage(s(t, "buyerId"), "Zakup opłacony", "Kupujący opłacił zamówienie " + t.get("id"), i(t, "priceCents")));
      }
      return Page.redirect("/zamowienie/platnosc/podsumowanie/" + t.get("id"));
    }
    String body = "<p>Do zapłaty: <span class=\"price\">" + money(i(t, "priceCents")) + "</span></p><p>Status: " + esc(p.get("status")) + "</p>"
        + "<form method=\"post\"><input type=\"hidden\" name=\"result\" value=\"SUCCESS\"><button id=\"confirm\">Zapłać</button></form>"
        + "<form method=\"post\"><input type=\"hidden\" name=\"result\" value=\"ERROR\"><button id=\"fail\">Anuluj płatność</button></form>";
    return Page.ok(layout("Płatność", body, null));
  }

  Page paymentSummary(Resolvers r, String transactionId) {
    Map<String, Object> t = store.find("orders", transactionId);
    Map<String, Object> p = t == null ? null : r.payment(s(t, "paymentId"));
    if (p == null) return new Page(404, layout("Nie znaleziono zamówienia", "", null), null, null);
    boolean paid = "PAID".equals(p.get("resolution"));
    return Page.ok(layout(paid ? "Dziękujemy za zakup" : "Płatność nieudana", "<p>Zamówienie " + esc(t.get("id")) + ": " + esc(p.get("resolution")) + "</p>"
        + "<p><a href=\"/konto/oferty/transakcja/" + esc(t.get("id")) + "\">Szczegóły zamówienia</a></p>", null));
  }

  Page orderDetails(Resolvers r, String transactionId) {
    Map<String, Object> t = store.find("orders", transactionId);
    if (t == null) return new Page(404, layout("Nie znaleziono zamówienia", "", null), null, null);
    if (r.viewerId == null) return needLogin("/konto/oferty/transakcja/" + transactionId);
    if (!r.viewerId.equals(t.get("buyerId")) && !r.viewerId.equals(t.get("sellerId"))) return new Page(403, layout("Brak dostępu", "", null), null, null);
    Map<String, Object> o = store.offer(s(t, "offerId")), d = store.find("deliveryOptions", s(t, "deliveryOptionId"));
    Map<String, Object> cv = r.conversationFor(o, s(t, "buyerId"));
    String body = "<p>" + esc(o.get("title")) + " × " + t.get("quantity") + "</p><p class=\"price\">" + money(i(t, "priceCents")) + "</p>"
        + "<p>Data: " + esc(t.get("dateTime")) + "</p><p>Status: " + esc(t.get("transactionStatus")) + ", płatność: " + esc(t.get("paymentStatus")) + "</p>"
        + "<p>Dostawa: " + esc(d == null ? "" : d.get("title")) + (t.get("pickupPointId") == null ? "" : " (" + esc(t.get("pickupPointId")) + ")") + "</p>"
        + "<p><button onclick=\"sendToApp('openChatConversation',{conversationId:" + esc(jsString(s(cv, "id"))) + "})\">Wiadomości</button></p>"
        + (r.viewerId.equals(t.get("sellerId")) ? "<p><a href=\"/konto/oferty/przesylka/" + esc(t.get("id")) + "/etykieta\">Etykieta nadawcza</a></p>" : "");
    return Page.ok(layout("Zamówienie " + t.get("id"), body, null));
  }

  Page bought(Resolvers r) {
    if (r.viewerId == null) return needLogin("/konto/oferty/kupione");
    StringBuilder b = new StringBuilder("<ul>");
    for (Map<String, Object> t : store.list("orders"))
      if (r.viewerId.equals(t.get("buyerId")))
        b.append("<li><a href=\"/konto/oferty/transakcja/").append(esc(t.get("id"))).append("\">").append(esc(store.offer(s(t, "offerId")).get("title")))
            .append("</a> — ").append(money(i(t, "priceCents"))).append(" (").append(esc(t.get("paymentStatus"))).append(")</li>");
    return Page.ok(layout("Kupione", b.append("</ul>").toString(), null));
  }

  Page label(Resolvers r, String transactionId) {
    Map<String, Object> t = store.find("orders", transactionId);
    if (t == null || r.viewerId == null || !r.viewerId.equals(t.get("sellerId"))) return new Page(404, layout("Nie znaleziono przesyłki", "", null), null, null);
    Map<String, Object> buyer = store.user(s(t, "buyerId"));
    return Page.ok(layout("Etykieta " + t.get("id"), "<pre>ODBIORCA: " + esc(buyer.get("firstName")) + "\nPUNKT: " + esc(t.getOrDefault("pickupPointId", "-"))
        + "\nZAMÓWIENIE: " + esc(t.get("id")) + "</pre>", null));
  }

  Page messages(Resolvers r, String method, String conversationId, Map<String, List<String>> form) {
    if (r.viewerId == null) return needLogin("/wiadomosci/" + (conversationId == null ? "" : conversationId));
    if (conversationId == null) {
      StringBuilder b = new StringBuilder("<ul>");
      for (Map<String, Object> cv : r.conversationsOf(r.viewerId)) {
        Map<String, Object> item = r.conversationListItem(cv);
        b.append("<li><a href=\"/wiadomosci/").append(esc(cv.get("id"))).append("\">").append(esc(m(item, "recipient").get("name")))
            .append(": ").append(esc(m(item, "message").get("text"))).append("</a>").append(b(item, "read") ? "" : " <b>(nowe)</b>").append("</li>");
      }
      return Page.ok(layout("Wiadomości", b.append("</ul>").toString(), null));
    }
    Map<String, Object> cv = r.conversation(conversationId);
    if (cv == null || !r.participant(cv, r.viewerId)) return new Page(404, layout("Nie znaleziono rozmowy", "", null), null, null);
    if (method.equals("POST") && first(form, "body") != null && !first(form, "body").isBlank()) {
      r.post(cv, obj("authorId", r.viewerId, "type", "TEXT", "body", first(form, "body")));
      return Page.redirect("/wiadomosci/" + conversationId);
    }
    StringBuilder b = new StringBuilder("<ul>");
    for (Map<String, Object> msg : l(cv, "messages"))
      b.append("<li>").append(r.viewerId.equals(msg.get("authorId")) ? "Ty" : esc(store.user(s(msg, "authorId")).get("firstName"))).append(": ")
          .append(esc(msg.get("body") != null ? msg.get("body") : msg.get("title"))).append(" <span class=\"muted\">").append(esc(msg.get("sentAt"))).append("</span></li>");
    b.append("</ul><form method=\"post\"><input name=\"body\" placeholder=\"Wiadomość\"><button>Wyślij</button></form>")
        .append("<p><button onclick=\"sendToApp('openChatConversation',{conversationId:").append(esc(jsString(conversationId))).append("})\">Otwórz w aplikacji</button>")
        .append("<button onclick=\"sendToApp('closeChatConversation',{})\">Zamknij</button></p>");
    return Page.ok(layout("Rozmowa: " + store.offer(s(cv, "offerId")).get("title"), b.toString(), null));
  }

  Page seller(Resolvers r, String login) {
    Map<String, Object> u = store.userByLogin(login);
    if (u == null) return new Page(404, layout("Nie znaleziono użytkownika", "", null), null, null);
    StringBuilder b = new StringBuilder("<p>").append(esc(u.get("description"))).append("</p><ul>");
    for (Map<String, Object> o : r.search(Map.of(), null, null))
      if (u.get("id").equals(o.get("sellerId")))
        b.append("<li><a href=\"/oferta/").append(esc(o.get("slug"))).append("\">").append(esc(o.get("title"))).append("</a> — ").append(money(i(o, "priceCents"))).append("</li>");
    return Page.ok(layout(s(u, "firstName"), b.append("</ul>").toString(), null));
  }

  Page editor() {
    String body = "<textarea id=\"description\" rows=\"12\" style=\"width:100%\"></textarea><p class=\"muted\" id=\"count\"></p>";
    String script = "var t=document.getElementById('description');"
        + "function changed(){document.getElementById('count').textContent=t.value.length+' znaków';var html=t.value.split('\\n').map(function(l){return '<p>'+l.replace(/&/g,'&amp;').replace(/</g,'&lt;')+'</p>';}).join('');"
        + "sendToApp('OfferFormDescriptionData',{text:t.value,html:html});}"
        + "t.addEventListener('input',changed);"
        + "window.onNativeEvent=function(e){if(e&&e.type==='OfferFormInitialDescriptionData'&&e.data){t.value=e.data.description||'';changed();}};";
    return Page.ok(layout("Opis", body, script));
  }

  Page smart(Resolvers r) {
    Map<String, Object> sm = m(r.viewer(), "smart");
    String body = sm == null ? "<p>Nie masz pakietu Smart!. Kupujący płacą za dostawę.</p>"
        : "<p>Status: " + esc(sm.get("status")) + ", ważny do " + esc(sm.get("endTime")) + "</p><p>Zaoszczędzono: " + money(i(sm, "savingsCents")) + "</p>"
        + "<p><button id=\"lanralix\" onclick=\"sendToApp('openSmartLanralixModal',{})\">Ustawienia Smart!</button></p>";
    return Page.ok(layout("Smart!", body, null));
  }

  /** The page of a buy-now request's REJECT_BUY_NOW_REQUEST call to action: its seller turns the request down (the form's POST). */
  Page rejectBuyNow(Resolvers r, String method, String intentId, String path) {
    if (r.viewerId == null) return needLogin(path);
    Map<String, Object> bi = store.find("buyingIntents", intentId);
    Map<String, Object> o = bi == null ? null : store.offer(s(bi, "offerId"));
    if (o == null || !"PENDING".equals(bi.get("status")) || !r.viewerId.equals(o.get("sellerId")))
      return new Page(404, layout("Prośba nieaktualna", "<p>Tej prośby o zakup nie można już odrzucić.</p>", null), null, null);
    if (method.equals("POST")) {
      r.answerBuyNowRequest(obj("offerId", o.get("id"), "buyerId", bi.get("buyerId")), false);
      return Page.ok(layout("Prośba odrzucona", "<p>Kupujący dostał odpowiedź w rozmowie.</p>", null));
    }
    return Page.ok(layout("Odrzucić prośbę o zakup?", "<p>" + esc(store.user(s(bi, "buyerId")).get("firstName")) + " chce kupić " + esc(o.get("title"))
        + " za " + money(i(bi, "priceCents")) + ".</p><form method=\"post\"><button>Odrzuć</button></form>", null));
  }

  Page billing(Resolvers r) {
    if (r.viewerId == null) return needLogin("/moje-marketplace/moje-konto/rachunki/rozliczenia-z-marketplace");
    StringBuilder b = new StringBuilder("<table><tr><th>Zamówienie</th><th>Kwota</th><th>Status</th></tr>");
    int total = 0;
    for (Map<String, Object> t : store.list("orders"))
      if (r.viewerId.equals(t.get("sellerId"))) {
        b.append("<tr><td>").append(esc(t.get("id"))).append("</td><td>").append(money(i(t, "priceCents"))).append("</td><td>").append(esc(t.get("paymentStatus"))).append("</td></tr>");
        if ("FINISHED".equals(t.get("paymentStatus"))) total += i(t, "priceCents");
      }
    return Page.ok(layout("Rozliczenia", b.append("</table><p>Wpływy: ").append(money(total)).append("</p>").toString(), null));
  }

  Page gdpr(Resolvers r, String method, Map<String, List<String>> form) {
    Map<String, Object> u = r.viewer();
    if (method.equals("POST") && u != null) {
      u.put("rodo", obj("allegro", form.containsKey("allegro"), "gemius", form.containsKey("gemius"), "googleAnalytics", form.containsKey("googleAnalytics")));
      return Page.redirect("/webview/cookies-dialog?closed=true");
    }
    Map<String, Object> rodo = m(u, "rodo");
    StringBuilder b = new StringBuilder("<p>Używamy plików cookies do analityki.</p><form method=\"post\">");
    for (String k : List.of("allegro", "gemius", "googleAnalytics"))
      b.append("<p><label><input type=\"checkbox\" name=\"").append(k).append("\"").append(b(rodo, k) ? " checked" : "").append("> ").append(k).append("</label></p>");
    b.append(u == null ? "<p class=\"muted\">Zaloguj się, aby zapisać zgody.</p>" : "<button id=\"save\">Zapisz</button>").append("</form>");
    return Page.ok(layout("Prywatność i cookies", b.toString(), null));
  }

  // ---- images ----------------------------------------------------------------------------------

  String imageType(String id) {
    synchronized (store) {
      Map<String, Object> up = store.uploads.get(id);
      return up != null && up.get("bytes") != null ? String.valueOf(up.get("type")) : "image/png";
    }
  }

  /** An uploaded photo's bytes, or a generated PNG for any other id (seed photos, icons, avatars). */
  byte[] image(String id, Map<String, List<String>> q) {
    synchronized (store) {
      Map<String, Object> up = store.uploads.get(id);
      if (up != null && up.get("bytes") != null) return (byte[]) up.get("bytes");
    }
    int w = Math.max(16, Math.min(1600, Integer.parseInt(Objects.requireNonNullElse(first(q, "w"), "600"))));
    return images.computeIfAbsent(id + "@" + w, k -> draw(id, w));
  }

  private byte[] draw(String id, int w) {
    String hex = null, label = id;
    synchronized (store) {
      Map<String, Object> ph = store.find("photos", id);
      if (ph != null) hex = s(ph, "color");
      for (Map<String, Object> o : store.list("offers")) if (ls(o, "photos").contains(id)) label = s(o, "title");
    }
    Color c = hex != null ? Color.decode(hex) : Color.getHSBColor((id.hashCode() & 0xffff) / 65535f, 0.45f, 0.8f);
    int h = id.startsWith("avatar-") || id.startsWith("icon-") ? w : w * 3 / 4;
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(c);
    g.fillRect(0, 0, w, h);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setColor(Color.WHITE);
    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, w / 14)));
    FontMetrics fm = g.getFontMetrics();
    String text = label.length() > 24 ? label.substring(0, 24) : label;
    g.drawString(text, Math.max(2, (w - fm.stringWidth(text)) / 2), h / 2 + fm.getAscent() / 2);
    g.dispose();
    try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      ImageIO.write(img, "png", out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
