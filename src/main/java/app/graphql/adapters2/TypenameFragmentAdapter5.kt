/*
 * Decodes a homepage stepper banner by reading __typename, rewinding the reader and passing the
 * whole object to AdBannerStepperAdapter; the name and the fragment end up in the typename and
 * stepper fields.
 */
package app.graphql.adapters2

import app.graphql.adapters3.AdBannerStepperAdapter
import app.graphql2.HomepageAdBannerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter5 : Adapter<HomepageAdBannerQuery.StepperBanner> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomepageAdBannerQuery.StepperBanner {
        var __typename: String? = null
        // The loop goes through the entire object and skips everything but __typename, so the
        // rewind below is needed before the fragment can read it.
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val adBannerStepper = AdBannerStepperAdapter.fromJson(reader, customScalarAdapters)
        return HomepageAdBannerQuery.StepperBanner(
            typename = __typename!!,
            stepper = adBannerStepper
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomepageAdBannerQuery.StepperBanner) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The stepper's fields go into the same JSON object as __typename, without a key of their
        // own.
        AdBannerStepperAdapter.toJson(writer, customScalarAdapters, value.stepper)
    }
}
