package pl.ixdavia.android.lokalnie.search.presentation

import android.os.Bundle

/**
 * Arguments of the search screen, under the keys ToSearchDirections and ToSearchNavigation write: the phrase to start
 * with, the request key the result goes back under, and where the search was opened from.
 */
data class SearchFragmentArgs(
    val searchPhraseArg: String?,
    val requestKeyArg: String?,
    val entryPoint: String?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            return SearchFragmentArgs(
                bundle.getString("search_phrase_arg"),
                bundle.getString("request_key_arg"),
                bundle.getString("entry_point"),
            )
        }
    }
}
