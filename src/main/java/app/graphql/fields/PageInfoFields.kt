/*
 * Declares the page-info fields for cursor pagination: two required booleans that say whether more
 * pages exist in either direction, and two nullable cursors that mark the start and end of the
 * current page.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.StringType

object PageInfoFields {
    val pageInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("hasNextPage", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("endCursor", StringType.descriptor).build(),
            CompiledField.Builder("hasPreviousPage", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("startCursor", StringType.descriptor).build()
        )
}
