/*
 * Reads and writes a FollowingStatusChanges event of FollowingStatusChangesSubscription, carrying
 * an offerId of any JSON shape and a boolean state. Both fields are required: fromJson fails if
 * either name is missing, and toJson writes both in a fixed order.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.FollowingStatusChangesSubscription.FollowingStatusChanges

object OfferStateAdapter : Adapter<FollowingStatusChanges> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingStatusChanges {
        var offerId: Any? = null
        var state: Boolean? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter keeps offerId as whatever JSON value arrives, such as a number or a
                // string, without forcing it into one Kotlin type.
                0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> state = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either !! throws NullPointerException when its name never appeared, e.g. for {"offerId":
        // 5} with no state.
        return FollowingStatusChanges(
            offerId = offerId!!,
            state = state!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingStatusChanges) {
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
        writer.name("state")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "offerId", "state"
    )
}
