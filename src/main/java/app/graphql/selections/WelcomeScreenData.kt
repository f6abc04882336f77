package app.graphql.selections

import app.graphql.selections.CompiledGraphql.CompiledField
import app.graphql.selections.CompiledGraphql.Selection
import app.graphql.selections.CompiledGraphql.nonNull
import app.graphql.types.nullableList
import app.schema.BinaryId
import app.schema.Page
import app.schema.StringType
import app.schema.WelcomeScreenDataType

/**
 * Selections for welcomeScreenData. Declaration order matters, since each list must already be
 * initialised when the next one references it.
 */
object WelcomeScreenData {
    val titleDescriptionSelections: List<Selection> = listOf(
        CompiledField(
            name = "title",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "description",
            type = StringType.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        )
    )
    /**
     * id is non-null. pages entries each carry a non-null title and description.
     */
    val pagesSelections: List<Selection> = listOf(
        CompiledField(
            name = "id",
            type = BinaryId.type.nonNull(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = emptyList()
        ),
        CompiledField(
            name = "pages",
            type = Page.type.nullableList(),
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = titleDescriptionSelections
        )
    )

    /**
     * The root has no arguments and no nonNull, so the whole result may be null.
     */
    val welcomeScreenDataSelections: List<Selection> = listOf(
        CompiledField(
            name = "welcomeScreenData",
            type = WelcomeScreenDataType.type,
            alias = null,
            condition = emptyList(),
            arguments = emptyList(),
            selections = pagesSelections
        )
    )
}
