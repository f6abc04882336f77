/*
 * Defines a GraphQL mutation that sends a story identifier and receives the markStoryAsRead field
 * as one value with no sub-selection. serializeVariables() writes the single variable, and the
 * adapter from adapter() parses the response into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.MarkStoryAsReadAdapter
import app.graphql.selections.MarkStoryAsReadSelections
import app.schema.MutationRootType
import java.io.IOException
import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult

data class MarkStoryAsReadMutation(val storyId: String) : Mutation<MarkStoryAsReadMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(MarkStoryAsReadSelections.markStoryAsReadSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(MarkStoryAsReadAdapter, false)

    override fun name(): String = "MarkStoryAsRead"

    override fun id(): String = "c0d4498fc0ecacc016c5d1d698b01d2aac44e444dc81db2473781ddd13452610"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, and trimMargin() strips the
     * indentation up to the |, leaving a one-line document.
     */
    override fun document(): String = """
        |mutation MarkStoryAsRead(${'$'}storyId: String!) { markStoryAsRead(storyId: ${'$'}storyId) }
      """.trimMargin()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("storyId")
        StringAdapter.toJson(writer, customScalarAdapters, storyId)
    }

    /**
     * markStoryAsRead has no sub-selection in the document, so Data holds its result type directly
     * instead of a nested model class.
     */
    data class Data(
        val markStoryAsRead: MarkStoryAsReadResult
    ): Mutation.Data
}
