package app.graphql2

import app.graphql.adapters2.MarkStoryAsReadAdapter
import app.graphql.selections.MarkStoryAsReadSelections
import app.schema.MutationRootType
import java.io.IOException
import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult

data class MarkStoryAsReadMutation(val storyId: String) : X3.L_2<MarkStoryAsReadMutation.Data> {
    override fun a(): X3.q_2 = X3.q_2("data", MutationRootType.type,
            null,
            emptyList(),
            emptyList(),
            MarkStoryAsReadSelections.markStoryAsReadSelections
            )

    override fun b(): X3.N_2<Data> = X3.N_2(MarkStoryAsReadAdapter, false)

    override fun name(): String = "MarkStoryAsRead"

    override fun c(): String = "c0d4498fc0ecacc016c5d1d698b01d2aac44e444dc81db2473781ddd13452610"

    /**
     * markStoryAsRead is selected with no sub-fields, so Data holds the result type directly and
     * no nested class is needed.
     */
    override fun d(): String = """
        |mutation MarkStoryAsRead(${'$'}storyId: String!) { markStoryAsRead(storyId: ${'$'}storyId) }
      """.trimMargin()

    @Throws(IOException::class)
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Must equal $storyId in d(); String! means an empty string is still sent.
        writer.u1("storyId")
        X3.d_2.a.a(writer, customScalarAdapters, storyId)
    }

    data class Data(
        val markStoryAsRead: MarkStoryAsReadResult
    ): X3.L_2.a_2
}
