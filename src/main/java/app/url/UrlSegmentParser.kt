package app.url

import android.net.Uri
import app.core.flow.AbstractSerialCodec

/**
 * Returns the path segment that follows "wiadomosci" in the given URL, or null when there is none.
 */
class UrlSegmentParser : AbstractSerialCodec<UrlSegmentParser.Params, String?>() {

    override suspend fun execute(params: Params): String? {
        // For path /x/wiadomosci/123 this returns 123. Only the first occurrence counts, and a
        // trailing one yields null.
        val pathSegments = Uri.parse(params.url).pathSegments
        return pathSegments
            .indexOf("wiadomosci")
            .takeIf { index -> index != -1 }
            ?.let { index -> pathSegments.getOrNull(index + 1) }
    }

    data class Params(val url: String)

    /** The name the view models use for [Params]. */
    typealias UrlParams = Params
}
