/*
 * Converts the homepage ad banner union between JSON and AdBanner. It reads the object twice: a
 * first pass finds only __typename, and then the type name chooses one fragment adapter, which
 * rewinds and reads the same object again. A type name that matches none of the five banner types
 * still gives an AdBanner, with every fragment left null. Writing works the other way round: it
 * writes __typename, then lets each fragment that is present write its own fields into the same
 * object.
 */
package app.graphql.adapters2

import app.graphql2.HomepageAdBannerQuery.AdBanner
import app.graphql2.HomepageAdBannerQuery.BarBanner
import app.graphql2.HomepageAdBannerQuery.CardBanner
import app.graphql2.HomepageAdBannerQuery.CarouselBanner
import app.graphql2.HomepageAdBannerQuery.HeroBanner
import app.graphql2.HomepageAdBannerQuery.StepperBanner
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal val AdBannerUnionAdapter = object : Adapter<AdBanner> {
    // Only __typename is matched in the first pass. selectName skips every other field and returns
    // -1 once no listed name is left, and that ends the loop.
    val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBanner {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Choosing a fragment below needs the type name, so a response without __typename fails
        // here, before any fragment is read.
        if (typename == null) {
            throw IllegalStateException("__typename was not found".toString())
        }

        var stepperBanner: StepperBanner? = null
        var carouselBanner: CarouselBanner? = null
        var heroBanner: HeroBanner? = null
        var barBanner: BarBanner? = null
        var cardBanner: CardBanner? = null

        val _context = customScalarAdapters.adapterContext
        // possibleTypes with a single name is true only when typename equals that name. These five
        // names differ, so at most one branch runs. rewind takes the reader back to the start of
        // this object, which the first pass has already used up, so the reader passed in must be
        // able to rewind.
        if (possibleTypes("AdBannerStepper").evaluate(_context.variables(), typename, _context, null)) {
            reader.rewind()
            stepperBanner = TypenameFragmentAdapter5.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("AdBannerCarousel").evaluate(_context.variables(), typename, _context, null)) {
            reader.rewind()
            carouselBanner =
                TypedObjectAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("AdBannerHero").evaluate(_context.variables(), typename, _context, null)) {
            reader.rewind()

            heroBanner = TypenameFragmentAdapter4.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("AdBannerBar").evaluate(_context.variables(), typename, _context, null)) {
            reader.rewind()

            barBanner = TypenameAdapter5.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("AdBannerCard").evaluate(_context.variables(), typename, _context, null)) {
            reader.rewind()
            cardBanner =
                TypenameWrapperAdapter6.parseTypename(reader, customScalarAdapters)
        }

        return AdBanner(
            __typename = typename,
            stepperBanner = stepperBanner,
            carouselBanner = carouselBanner,
            heroBanner = heroBanner,
            barBanner = barBanner,
            cardBanner = cardBanner
        )
    }

    // Writes __typename, then passes the same open object to each non-null fragment adapter
    // without writing a field name first. That way the fragment's fields sit next to __typename.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBanner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.stepperBanner != null) {
            TypenameFragmentAdapter5.toJson(writer, customScalarAdapters, value.stepperBanner)
        }

        if (value.carouselBanner != null) {
            TypedObjectAdapter.toJson(writer, customScalarAdapters, value.carouselBanner)
        }

        if (value.heroBanner != null) {
            TypenameFragmentAdapter4.toJson(writer, customScalarAdapters, value.heroBanner)
        }

        if (value.barBanner != null) {
            TypenameAdapter5.toJson(writer, customScalarAdapters, value.barBanner)
        }

        if (value.cardBanner != null) {
            TypenameWrapperAdapter6.writeTypename(writer, customScalarAdapters, value.cardBanner)
        }
    }
}
