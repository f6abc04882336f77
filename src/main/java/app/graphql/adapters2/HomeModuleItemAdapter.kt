/*
 * Converts one home selling module item between JSON and its model, where the item can take any of
 * nine concrete shapes. fromJson reads only __typename. It then checks the name against nine
 * single-type conditions, one per shape, and on each match rewinds the reader so that shape's
 * adapter can read the whole object from the start. toJson writes __typename, then asks each
 * non-null shape's adapter to write its fields into the same object the caller opened. The shape
 * adapters read by field name, so their order here does not change the result.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.SellingDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object HomeModuleItemAdapter : Adapter<SellingDataQuery.SellingDatum> {
    val responseNames = listOf("__typename")

    /**
     * Each shape adapter writes into the current object rather than a nested one, so the output is
     * one flat object that holds __typename plus that shape's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SellingDataQuery.SellingDatum) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onInfoItem?.let { TextAdapter.toJson(writer, customScalarAdapters, it) }
            value.onSellingStatistics?.let { StatsAdapter.toJson(writer, customScalarAdapters, it) }
            value.onMyOffers?.let { OffersAdapter.toJson(writer, customScalarAdapters, it) }
            value.onOrders?.let { OrdersAdapter.toJson(writer, customScalarAdapters, it) }
            value.onAdBannerStepper?.let { FragmentUnionAdapter.toJson(writer, customScalarAdapters, it) }
            value.onAdBannerCarousel?.let { TypenamedValueAdapter2.toJson(writer, customScalarAdapters, it) }
            value.onAdBannerHero?.let { TypenameUnionAdapter3.toJson(writer, customScalarAdapters, it) }
            value.onAdBannerBar?.let { ChatMessageFragmentAdapter.toJson(writer, customScalarAdapters, it) }
            value.onAdBannerCard?.let { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * All nine type names are different and each condition holds one name, so at most one shape is
     * filled. For __typename MyOffers, only onMyOffers is set and the other eight are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellingDataQuery.SellingDatum {
        var __typename: String? = null
        // The loop stops when selectName returns -1, that is, when no further __typename field is
        // found.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any object without __typename fails with IllegalStateException, because no shape can be
        // picked without it.
        checkNotNull(__typename) { "__typename was not found" }

        // Each matching inline fragment re-reads the object from its start
        val adapterContext = customScalarAdapters.adapterContext
        // Every branch calls rewind first because the reader has already moved past __typename; a
        // shape adapter that started mid-object could miss its own fields.
        val onInfoItem: SellingDataQuery.OnInfoItem? = if (possibleTypes("InfoItem").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); TextAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onSellingStatistics: SellingDataQuery.OnSellingStatistics? = if (possibleTypes("SellingStatistics").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); StatsAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onMyOffers: SellingDataQuery.OnMyOffers? = if (possibleTypes("MyOffers").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); OffersAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onOrders: SellingDataQuery.OnOrders? = if (possibleTypes("Orders").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); OrdersAdapter.fromJson(reader, customScalarAdapters)
            } else null
        // Adding a new shape means adding a branch like these, a matching write in toJson, and a
        // constructor argument at the same position below.
        val onAdBannerStepper: SellingDataQuery.OnAdBannerStepper? = if (possibleTypes("AdBannerStepper").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); FragmentUnionAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onAdBannerCarousel: SellingDataQuery.OnAdBannerCarousel? = if (possibleTypes("AdBannerCarousel").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); TypenamedValueAdapter2.fromJson(reader, customScalarAdapters)
            } else null
        val onAdBannerHero: SellingDataQuery.OnAdBannerHero? = if (possibleTypes("AdBannerHero").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); TypenameUnionAdapter3.fromJson(reader, customScalarAdapters)
            } else null
        val onAdBannerBar: SellingDataQuery.OnAdBannerBar? = if (possibleTypes("AdBannerBar").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); ChatMessageFragmentAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onAdBannerCard: SellingDataQuery.OnAdBannerCard? = if (possibleTypes("AdBannerCard").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
            } else null
        // Arguments are positional, so their order must match the SellingDatum constructor. An
        // unknown __typename still produces an item that has the name but all nine shapes null.
        return SellingDataQuery.SellingDatum(
            __typename, onInfoItem, onSellingStatistics, onMyOffers, onOrders, onAdBannerStepper, onAdBannerCarousel, onAdBannerHero, onAdBannerBar, onAdBannerCard
        )
    }
}
