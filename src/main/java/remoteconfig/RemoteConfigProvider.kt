/*
 * Supplies a factory that builds the remote config service already seeded with fallback values for
 * sixteen keys. createRepository constructs a RemoteConfigRepository around the given Moshi
 * instance, calls setDefaults with a map from each private key constant to its default, and
 * returns it typed as the RemoteConfigService interface. The defaults mix plain URL strings,
 * integers, booleans and strings that contain whole JSON documents. The map pairs each of the
 * sixteen constants with exactly one default, so adding a key means adding both a constant and a
 * map entry.
 */
package remoteconfig

import app.remoteconfig.RemoteConfigRepository
import com.squareup.moshi.Moshi
import app.remoteconfig.RemoteConfigService

import storage.LocalRemoteConfigStorage

/**
 * Has no instance state; everything it offers is in the companion object.
 */
class RemoteConfigProvider {

    /**
     * The key names are private, so only code in this class can refer to them by constant.
     */
    companion object {

        /**
         * Its default is a JSON array of five objects, each with a text and a link that is null
         * for plain text; read in order, the texts form one sentence.
         */
        private const val PARAM_ALLEGRO_REGULATIONS_METADATA = "allegro_regulations_metadata"
        /**
         * Several keys in this group default to plain absolute URL strings, with no JSON wrapping.
         */
        private const val PARAM_ALLEGRO_URL_REGULATIONS = "url_allegro_regulations"
        private const val PARAM_ALLEGRO_URL_REMIND_PASSWORD = "url_allegro_remind_password"
        private const val PARAM_ALLEGRO_URL_SIGN_UP = "url_allegro_sign_up"
        /**
         * Its default is a JSON array of four sections, each with a title, an authorized flag
         * (false only for the last section) and cells with title, url, host and withBadge. Cells
         * with host WITHOUT carry absolute or internal-deeplink URLs, while cells with either of
         * the other two host tags carry paths starting with a slash.
         */
        private const val PARAM_MORE_TAB_ITEMS = "more_tab_data"
        /**
         * Defaults to the Int 3600, which is one hour when read as seconds.
         */
        private const val PARAM_CACHE_DURATION = "cache_duration_seconds"
        /**
         * Defaults to the string SYSTEM_GALLERY rather than to an enum value.
         */
        private const val PARAM_OPEN_GALLERY_TYPE = "open_gallery_type"
        /**
         * These three keys default to plain absolute URL strings.
         */
        private const val PARAM_ALLEGRO_SMART_PREMIUM_URL = "url_allegro_lokalnie_user_smart_details"
        private const val PARAM_ALLEGRO_SMART_URL = "url_allegro_smart"
        private const val PARAM_ALLEGRO_SMART_AUTH_URL = "url_allegro_lokalnie_auth"
        /**
         * This key and the next default to the Boolean true.
         */
        private const val PARAM_NPS_PO_ZAKUPIE_APP = "nps_po_zakupie_app"
        private const val PARAM_NPS_PO_WYSTAWIENIU_PRZEDMIOTU_APP = "nps_po_wystawieniu_przedmiotu_app"
        /**
         * Defaults to a JSON array of two path strings, stored as one string rather than as a
         * Kotlin list.
         */
        private const val PARAM_EXCLUDED_ALLEGRO_WEB_VIEW_PATHS = "excluded_allegro_web_view_paths"
        /**
         * Defaults to a JSON array of nine consent objects with id, label and description; only
         * the first two have a non-null description.
         */
        private const val PARAM_CONSENTS_TO_UPDATE = "consents_to_update"
        /**
         * This key and the next default to the Ints 1280 and 90.
         */
        private const val PARAM_CHAT_PHOTO_RESOLUTION = "chat_photo_resolution"
        private const val PARAM_CHAT_PHOTO_QUALITY = "chat_photo_quality"

        // Builds the remote config repository preloaded with its default values.
        @JvmStatic
        fun createRepository(
            moshi: Moshi,
            localRemoteConfigStorage: LocalRemoteConfigStorage
        ): RemoteConfigService {
            // apply returns the repository itself after setDefaults has run, so the defaults are
            // in place before any caller receives the service.
            return RemoteConfigRepository(moshi).apply {
                // The values mix String, Int and Boolean, so mapOf infers Map<String, Any>. The
                // JSON defaults are escaped string literals, and edits must keep the quote and
                // newline escapes intact so the text stays well-formed JSON.
                setDefaults(
                    mapOf(
                        PARAM_ALLEGRO_REGULATIONS_METADATA to "[\n   {\n      \"link\":null,\n      \"text\":\"Logując się do Targowisko akceptujesz \"\n   },\n   {\n      \"link\":\"https://targowisko.example/regulamin\",\n      \"text\":\"Regulamin \"\n   },\n   {\n      \"link\":null,\n      \"text\":\"w aktualnym brzmieniu. Informacje o planowanych oraz archiwalnych zmianach Regulaminu są dostępne na stronie \"\n   },\n   {\n      \"link\":\"https://targowisko.example/pomoc/zmiany-w-regulaminie/aktualnosci\",\n      \"text\":\"Aktualności\"\n   },\n   {\n      \"link\":null,\n      \"text\":\".\"\n   }\n]",
                        PARAM_ALLEGRO_URL_REGULATIONS to "https://targowisko.example/regulamin/",
                        PARAM_ALLEGRO_URL_REMIND_PASSWORD to "https://targowisko.example/logowanie/ustalanie-nowego-hasla/start",
                        PARAM_ALLEGRO_URL_SIGN_UP to "https://targowisko.example/rejestracja/#/",
                        PARAM_MORE_TAB_ITEMS to "[\n  {\n    \"title\": \"Moje Zakupy\",\n    \"authorized\": true,\n    \"cells\": [\n      {\n        \"title\": \"Wszystkie kupione\",\n        \"url\": \"/konto/oferty/kupione\",\n        \"host\": \"LOKALNIE\",\n        \"withBadge\": true\n      },\n      {\n        \"title\": \"Licytowane przeze mnie\",\n        \"url\": \"/konto/oferty/licytuje\",\n        \"host\": \"LOKALNIE\",\n        \"withBadge\": true\n      }\n    ]\n  },\n  {\n    \"title\": \"Ustawienia\",\n    \"authorized\": true,\n    \"cells\": [\n      {\n        \"title\": \"Zgody na powiadomienia\",\n        \"url\": \"internal-deeplink://user-consents\",\n        \"host\": \"WITHOUT\",\n        \"withBadge\": true\n      },\n      {\n        \"title\": \"Moje konto Targowisko\",\n        \"url\": \"/moje-targowisko/moje-konto/\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      }\n    ]\n  },\n  {\n    \"title\": \"Rozliczenia\",\n    \"authorized\": true,\n    \"cells\": [\n      {\n        \"title\": \"Wpłaty od kupujących\",\n        \"url\": \"/moje-targowisko/sprzedaz/srodki-i-historia-operacji/\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Opłaty od sprzedaży\",\n        \"url\": \"/moje-targowisko/moje-konto/rachunki/rozliczenia-z-targowisko\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      }\n    ]\n  },\n  {\n    \"title\": \"Inne\",\n    \"authorized\": false,\n    \"cells\": [\n      {\n        \"title\": \"Pomoc i kontakt\",\n        \"url\": \"https://targowisko.example/pomoc/kontakt\",\n        \"host\": \"WITHOUT\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Regulamin\",\n        \"url\": \"https://targowisko.example/regulamin\",\n        \"host\": \"WITHOUT\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Polityka cookies\",\n        \"url\": \"/regulaminy/polityka-plikow-cookies-lDzYv9wn8Tn\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Ustawienia plików cookies\",\n        \"url\": \"/regulaminy/ustawienia-plikow-cookies-mGEVAZaXoc3\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Udostępnianie lokalizacji\",\n        \"url\": \"/regulaminy/udostepnianie-lokalizacji-yVx7ezEWySE\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      },\n      {\n        \"title\": \"Rozwiązanie umowy z Targowisko\",\n        \"url\": \"/moje-targowisko/moje-konto/rozwiazywanie-umowy/wniosek/rozwiazanie\",\n        \"host\": \"ALLEGRO\",\n        \"withBadge\": false\n      }\n    ]\n  }\n]",
                        PARAM_CACHE_DURATION to 3600,
                        PARAM_OPEN_GALLERY_TYPE to "SYSTEM_GALLERY",
                        PARAM_ALLEGRO_SMART_PREMIUM_URL to "https://bazarek.example/konto/smart",
                        PARAM_ALLEGRO_SMART_URL to "https://targowisko.example/smart",
                        PARAM_ALLEGRO_SMART_AUTH_URL to "https://bazarek.example/auth/targowisko",
                        PARAM_NPS_PO_ZAKUPIE_APP to true,
                        PARAM_NPS_PO_WYSTAWIENIU_PRZEDMIOTU_APP to true,
                        PARAM_EXCLUDED_ALLEGRO_WEB_VIEW_PATHS to "[\"/moje-targowisko/moje-konto/centrum-wiadomosci/wiadomosci\", \"/moje-targowisko/sprzedaz/wystaw-z-pliku\"]",
                        PARAM_CONSENTS_TO_UPDATE to "[\n  {\n    \"id\": \"allegro-marketing\",\n    \"label\": \"O ofertach specjalnych, zniżkach oraz inne treści marketingowe Targowisko\",\n    \"description\": \"Chcę otrzymywać od Targowisko: kody zniżkowe, oferty specjalne lub inne treści marketingowe, w tym dopasowane do mnie informacje o usługach i towarach Targowisko dostępnych w serwisie, za pośrednictwem komunikacji elektronicznej. W każdej chwili możesz wycofać udzieloną zgodę.\"\n  },\n  {\n    \"id\": \"third-party-marketing\",\n    \"label\": \"O ofertach specjalnych, zniżkach oraz inne treści marketingowe podmiotów współpracujących z Targowisko\",\n    \"description\": \"Chcę otrzymywać od Targowisko: kody zniżkowe, oferty specjalne lub inne treści marketingowe, w tym dopasowane do mnie informacje o usługach i towarach podmiotów współpracujących z Targowisko, które są dostępne w serwisie, za pośrednictwem komunikacji elektronicznej. W każdej chwili możesz wycofać udzieloną zgodę.\"\n  },\n  {\n    \"id\": \"new-chat-message\",\n    \"label\": \"O nowej wiadomości na czacie\",\n    \"description\": null\n  },\n  {\n    \"id\": \"purchase-confirmation\",\n    \"label\": \"O zakupie lub wylicytowaniu przedmiotu\",\n    \"description\": null\n  },\n  {\n    \"id\": \"higher-bid\",\n    \"label\": \"O przebiciu Twojej oferty w licytacji\",\n    \"description\": null\n  },\n  {\n    \"id\": \"tracking-information\",\n    \"label\": \"O statusie przesyłki\",\n    \"description\": null\n  },\n  {\n    \"id\": \"end-of-your-auction\",\n    \"label\": \"O sprzedaży przedmiotu\",\n    \"description\": null\n  },\n  {\n    \"id\": \"tech-news\",\n    \"label\": \"O aktualizacjach Targowisko, w tym aplikacji\",\n    \"description\": null\n  },\n  {\n    \"id\": \"invitations-to-testing\",\n    \"label\": \"O ankietach i testach\",\n    \"description\": null\n  }\n]",
                        PARAM_CHAT_PHOTO_RESOLUTION to 1280,
                        PARAM_CHAT_PHOTO_QUALITY to 90
                    )
                )
            }
        }
    }
}
