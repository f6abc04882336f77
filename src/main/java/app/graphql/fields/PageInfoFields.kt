package app.graphql.fields

import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.BooleanScalar
import app.schema.StringType

object PageInfoFields {
    /**
     * Both has-page flags are non-null, but either cursor may be null. Paging code must handle a
     * missing cursor even when a flag is present.
     */
    val pageInfoSelections: List<Selection> =
        listOf(
            CompiledField(
                "hasNextPage",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "endCursor",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "hasPreviousPage",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "startCursor",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            )
        )
}
