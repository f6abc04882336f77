/*
 * Builds, once when the object initializes, the Apollo compiled selection tree for the
 * sponsorModalContent query. The content has a title, a description made of text elements, and a
 * body whose items are either SponsorModalList or SponsorModalText; each item's __typename decides
 * which fragment applies to it. Text elements everywhere reuse
 * SponsorModalTextFields.sponsorTextSelections. Lists are declared before the lists that nest
 * them, since object properties initialize in declaration order.
 */
package app.graphql.selections

import app.graphql.fields.SponsorModalTextFields
import app.schema.SponsorModalContent
import app.schema.SponsorModalElement
import app.schema.SponsorModalTextElement
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled GraphQL selections for the sponsor modal content shown on a listing.
 */
object SponsorModalSelections {
    /**
     * Used for the top-level description elements: __typename plus the SponsorModalTextElement
     * fragment, so the text fields apply only to items of that type.
     */
    private val sponsorModalTextElementSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            (
                CompiledFragment.Builder(
                    typeCondition = "SponsorModalTextElement",
                    possibleTypes = listOf("SponsorModalTextElement"),
                ).selections(
                    selections = SponsorModalTextFields.sponsorTextSelections,
                ).build()
            ),
        )

    /**
     * Same content as sponsorModalTextElementSelections, nested under the elements of a
     * SponsorModalList body item.
     */
    private val sponsorModalTextElementTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "SponsorModalTextElement",
                possibleTypes = listOf("SponsorModalTextElement"),
            ).selections(
                selections = SponsorModalTextFields.sponsorTextSelections,
            ).build(),
        )

    /**
     * In a SponsorModalList, `elements` is a non-null list of non-null inner lists of non-null
     * text elements; for example, 2 rows of 3 elements arrive as a 2-item outer list holding two
     * 3-item lists. The alias sponsorModalListElements gives this field its own response key,
     * because GraphQL rejects two fields under one response key that differ in list depth.
     */
    private val sponsorModalListElementsField: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "elements",
                type = SponsorModalTextElement.type.notNull().list().notNull().list().notNull(),
            )
                .alias(
                    alias = "sponsorModalListElements",
                )
                .selections(
                    selections = sponsorModalTextElementTypenameSelections,
                ).build(),
        )

    /**
     * Same content again, nested under the flat elements of a SponsorModalText body item.
     */
    private val sponsorModalTextElementsTypenameSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "SponsorModalTextElement",
                possibleTypes = listOf("SponsorModalTextElement"),
            ).selections(
                selections = SponsorModalTextFields.sponsorTextSelections,
            ).build(),
        )

    /**
     * In a SponsorModalText, `elements` is a flat non-null list of non-null text elements. The
     * alias sponsorModalTextElements keeps its key apart from the nested-list variant, so code
     * reading the response finds each shape under its own name.
     */
    private val sponsorModalTextElementsField: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "elements",
                type = SponsorModalTextElement.type.notNull().list().notNull(),
            )
                .alias(
                    alias = "sponsorModalTextElements",
                )
                .selections(
                    selections = sponsorModalTextElementsTypenameSelections,
                ).build(),
        )

    /**
     * For each body item, __typename decides which of the two fragments adds fields. An item of
     * any other type gets only __typename and neither of the aliased element keys.
     */
    private val sponsorModalListSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = StringType.descriptor.notNull(),
            ).build(),
            (
                CompiledFragment.Builder(
                    typeCondition = "SponsorModalList",
                    possibleTypes = listOf("SponsorModalList"),
                ).selections(
                    selections = sponsorModalListElementsField,
                ).build()
            ),
            (
                CompiledFragment.Builder(
                    typeCondition = "SponsorModalText",
                    possibleTypes = listOf("SponsorModalText"),
                ).selections(
                    selections = sponsorModalTextElementsField,
                ).build()
            ),
        )

    /**
     * Fields of the modal content: a non-null title, a non-null list of non-null description text
     * elements, and a non-null body list read through sponsorModalListSelections.
     */
    private val sponsorModalContentFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "title",
                type = StringType.descriptor.notNull(),
            ).build(),
            CompiledField.Builder(
                name = "description",
                type = SponsorModalTextElement.type.notNull().list().notNull(),
            )
                .selections(
                    selections = sponsorModalTextElementSelections,
                ).build(),
            CompiledField.Builder(
                name = "body",
                type = SponsorModalElement.type.notNull().list().notNull(),
            )
                .selections(
                    selections = sponsorModalListSelections,
                ).build(),
        )

    /**
     * The only public list. `context` is passed as the literal LISTING, so every request built
     * from this list asks for that context, and only `id` comes from an operation variable.
     * sponsorModalContent itself lacks notNull, so a missing modal arrives as null, not as an
     * error.
     */
    val sponsorModalContentRootSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "sponsorModalContent",
                type = SponsorModalContent.type,
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder("context", "LISTING").build(),
                        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
                    ),
                )
                .selections(
                    selections = sponsorModalContentFields,
                ).build(),
        )
}
