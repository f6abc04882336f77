/*
 * Converts a SellingDataQuery.OnAdBannerBar to and from JSON by pairing its __typename string with
 * a fragment that ButtonAdapter2 handles. Parsing first scans the current object for __typename,
 * then rewinds so that ButtonAdapter2 can read the same object from its start. Writing emits
 * __typename and then ButtonAdapter2's output into the object that the caller has already opened.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ButtonAdapter2
import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChatMessageFragmentAdapter: Adapter<SellingDataQuery.OnAdBannerBar> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.OnAdBannerBar {
        var __typename: String? = null
        // The loop stops at the first result that matches no entry in RESPONSE_NAMES, so this pass
        // collects only __typename.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The scan has moved the reader past __typename, so rewinding to the start of the object
        // lets ButtonAdapter2 see every field of the object.
        reader.rewind()
        val ad = ButtonAdapter2.fromJson(reader, customScalarAdapters)
        // If the object has no __typename, the !! throws NullPointerException.
        return SellingDataQuery.OnAdBannerBar(__typename!!, ad)
    }

    /**
     * This method writes no object braces, so it must run inside an object that the caller has
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.OnAdBannerBar) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ButtonAdapter2.toJson(writer, customScalarAdapters, value.adBannerBar)
    }
}
