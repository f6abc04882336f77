/*
 * Holds static path lists built once when the class loads. Order paths are compiled into Regex
 * objects, while messaging, login, provider login and payment paths are kept as plain strings.
 */
package app.webview;

import java.util.Collections;

import kotlin.collections.ArraysKt;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UrlPatterns {
    /**
     * The only list of compiled Regex objects; the other fields hold raw strings.
     */
    public static final ArrayList<Regex> orderPatterns;
    public static final List<String> paymentPaths;
    public static final List<String> loginPaths;
    public static final List<String> providerLoginPath;
    public static final List<String> messagingPaths;

    static {
        // Order-related patterns
        List<String> orderPatternsList = ArraysKt.asList(
            new String[]{"/zamowienie/", "/oferty/.*/dokoncz_zakup", "/oferty/dostawa", "/oferty/.*/zaplac/", "/oferty/.*/kup$"});
        // Sized to the source list so the compile loop never grows the backing array; each pattern
        // is compiled once here rather than on every match.
        ArrayList<Regex> patterns = new ArrayList<>(orderPatternsList.size());
        Iterator it = orderPatternsList.iterator();
        while (it.hasNext()) {
            patterns.add(new Regex((String) it.next()));
        }
        orderPatterns = patterns;

        List<String> msg = ArraysKt.asList(new String[]{"/wiadomosci/", "/konwersacje/", "/popros_kup_teraz", "/popros_rezerwacje"});
        messagingPaths = msg;

        String[] loginPatterns = new String[]{"/auth/oauth/", "/auth/northwind", "/logowanie"};
        loginPaths = ArraysKt.asList(loginPatterns);

        // This is the same text as the second login entry, so any path in providerLoginPath is
        // also in loginPaths.
        String providerAuth = "/auth/northwind";
        providerLoginPath = Collections.singletonList(providerAuth);

        // Unlike the other entries in this class, the second payment entry has no surrounding
        // slashes.
        String[] paymentPatterns = new String[]{"/lokalnie/platnosci/", "platnosc"};
        paymentPaths = ArraysKt.asList(paymentPatterns);
    }
}
