/*
 * Navigation action to the search screen that passes a fixed request key and an optional search
 * phrase in its Bundle. The key is the same string that SearchFocusListener registers its fragment
 * result listener under.
 */
package listing.sorting

import androidx.navigation.NavDirections
import android.os.Bundle

class ToSearchDirections(
    val searchPhrase: String?
) : NavDirections {

    /**
     * This value is the same in every instance, so in equals and hashCode only searchPhrase tells
     * two directions apart, and a null phrase adds 0 to the hash.
     */
    val requestKey: String = "search_fragment_request_key"

    override val actionId: Int get() = 2131362908

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("request_key_arg", this.requestKey)
        result.putString("search_phrase_arg", this.searchPhrase)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSearchDirections) return false
        if (requestKey != other.requestKey) return false
        if (searchPhrase != other.searchPhrase) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestKey.hashCode()
        result = 31 * result + (searchPhrase?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToSearchFragment(requestKeyArg=$requestKey, searchPhraseArg=$searchPhrase)"
    }
}
