/*
 * Reads and writes AdBannerStepper.Button, whose JSON object holds both __typename and the
 * AdBannerAction fragment fields. fromJson reads the object twice: once for the type name, and
 * again from the start for the fragment.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonAdapter4 : Adapter<AdBannerStepper.Button> {
    val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerStepper.Button {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        // rewind needs a buffered reader, which AdBannerStepperAdapter supplies by wrapping this
        // adapter with buffered = true.
        val adBannerAction = AdBannerActionAdapter.fromJson(reader, customScalarAdapters)


        return AdBannerStepper.Button(__typename!!, adBannerAction)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerStepper.Button) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields sit beside __typename in the same
        // object.
        AdBannerActionAdapter.toJson(writer, customScalarAdapters, value.adBannerAction)
    }
}
