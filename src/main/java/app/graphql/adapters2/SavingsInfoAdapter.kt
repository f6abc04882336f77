/*
 * Converts the user's smart status object. fromJson matches savingsCents, subscription and
 * lanralix by their index in RESPONSE_NAMES and delegates the two objects to
 * SmartOfferLimitsAdapter and AllowedAdapter. toJson writes the three fields back in that order.
 */
package app.graphql.adapters2

import app.graphql2.SmartStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The user's smart status: savings, the optional subscription and the required lanralix settings.
 */
object SavingsInfoAdapter : Adapter<SmartStatusQuery.UserSmartStatus> {
    /**
     * The order of this list fixes the indices the when branches use: 0 for savingsCents, 1 for
     * subscription and 2 for lanralix. Reordering it without changing the branches swaps which
     * adapter reads which field.
     */
    val RESPONSE_NAMES = listOf("savingsCents", "subscription", "lanralix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.UserSmartStatus {
        var savingsCents: Int? = null
        var subscription: SmartStatusQuery.Subscription? = null
        var lanralix: SmartStatusQuery.Lanralix? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> savingsCents = IntAdapter.fromJson(reader, customScalarAdapters)
                // subscription is read through nullable(), so a JSON null gives a null model field
                // instead of an error.
                1 -> subscription = SmartOfferLimitsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> lanralix = AllowedAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only subscription may stay null; a missing savingsCents or lanralix makes its !! throw
        // NullPointerException. Fields may arrive in any order, since each is stored by its index.
        return SmartStatusQuery.UserSmartStatus(savingsCents = savingsCents!!, subscription = subscription, lanralix = lanralix!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.UserSmartStatus) {
        writer.name("savingsCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.savingsCents)
        writer.name("subscription")
        // A null subscription is still written, as its name followed by a JSON null.
        SmartOfferLimitsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscription)
        writer.name("lanralix")
        AllowedAdapter.obj().toJson(writer, customScalarAdapters, value.lanralix)
    }
}
