package app.webview;

import listsingle.SingletonLists;

import listutil.CollectionUtils;
import listutil.ListFactory;

import textmatch.RegexMatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UrlPatterns {
    /**
     * Only these entries are compiled into RegexMatcher, so ".*" and "$" act as regex syntax here
     * alone. The other lists hold plain strings.
     */
    public static final ArrayList orderPatterns;
    public static final List<String> paymentPaths;
    public static final List<String> loginPaths;
    public static final List<String> providerLoginPath;
    public static final List<String> messagingPaths;

    static {
        // Order-related patterns
        Iterable orderPatternsList = ListFactory.asList(
            new String[]{"/zamowienie/", "/oferty/.*/dokoncz_zakup", "/oferty/dostawa", "/oferty/.*/zaplac/", "/oferty/.*/kup$"});
        ArrayList patterns = new ArrayList(CollectionUtils.sizeOrDefault(orderPatternsList, 10));
        Iterator it = orderPatternsList.iterator();
        while (it.hasNext()) {
            patterns.add(new RegexMatcher((String) it.next()));
        }
        orderPatterns = patterns;

        // Plain strings, not compiled as patterns.
        List<String> msg = ListFactory.asList(new String[]{"/wiadomosci/", "/konwersacje/", "/popros_kup_teraz", "/popros_rezerwacje"});
        messagingPaths = msg;

        String[] loginPatterns = new String[]{"/auth/oauth/", "/auth/northwind", "/logowanie"};
        loginPaths = ListFactory.asList(loginPatterns);

        // This path also appears in loginPaths; change both together.
        String providerAuth = "/auth/northwind";
        providerLoginPath = SingletonLists.listOf(providerAuth);

        String[] paymentPatterns = new String[]{"/lokalnie/platnosci/", "platnosc"};
        paymentPaths = ListFactory.asList(paymentPatterns);
    }
}
