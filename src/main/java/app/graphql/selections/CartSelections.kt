/*
 * Builds, as lists of Apollo compiled selections, the field tree for a cart query. The root
 * selects cartDeliveryAgreement for the cartId variable, together with deliveryOptionsData. Each
 * nested object field points at a list declared higher up in the object. Properties of a Kotlin
 * object initialise top to bottom, so a list must be declared above any list that nests it, or it
 * would be read before being set. Types marked notNull mirror required schema fields, and the
 * fragments reuse field lists from DescriptionFields and DeliveryOptionsFields.
 */
package app.graphql.selections

import app.graphql.fields.DeliveryOptionsFields
import app.graphql.fields.DescriptionFields
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CartItemType
import app.schema.CartType
import app.schema.DeliveryAgreementType
import app.schema.DeliveryOptionType
import app.schema.DeliveryOptionsDataType
import app.schema.IntType
import app.schema.Prices
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CartSelections {
    /**
     * Selects __typename next to a fragment conditioned on DeliveryOption, so the parsed object
     * carries its concrete type name and the DescriptionFields apply only when that name matches.
     */
    val deliveryOptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeliveryOption",
            possibleTypes = listOf("DeliveryOption")
        ).selections(DescriptionFields.fields).build()
    )

    /**
     * Only priceCents is required; initialPriceCents and priceReductionPercentage may come back
     * null, so anything reading them must handle their absence.
     */
    val priceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "initialPriceCents",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "priceCents",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "priceReductionPercentage",
            type = IntType.descriptor
        ).build()
    )

    /**
     * Fields for each cart entry. The prices field nests priceSelections, so priceSelections has
     * to stay declared above this list.
     */
    val offerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "offerId",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "mainPhotoUrl",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "pageUrl",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "prices",
            type = Prices.descriptor.notNull()
        ).selections(priceSelections).build(),
        CompiledField.Builder(
            name = "quantity",
            type = IntType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "smart",
            type = BooleanScalar.type.notNull()
        ).build()
    )

    /**
     * items is a required list of required entries, so neither the list nor any element may be
     * null, though an empty list still fits; each entry is read with offerSelections.
     */
    val itemSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "items",
            type = CartItemType.type.notNull().list().notNull()
        ).selections(offerSelections).build()
    )

    /**
     * preferredDeliveryOption is nullable while cart is required. cart chains down through
     * itemSelections into offerSelections and then priceSelections, four levels deep.
     */
    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "nonSmartDeliveryOptionText",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "smartDeliveryOptionText",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "preferredDeliveryOption",
            type = DeliveryOptionType.type
        ).selections(deliveryOptionSelections).build(),
        CompiledField.Builder(
            name = "cart",
            type = CartType.type.notNull()
        ).selections(itemSelections).build()
    )

    /**
     * Same __typename-plus-fragment pattern as deliveryOptionSelections, here reusing
     * DeliveryOptionsFields.sectionFields for the DeliveryOptionsData type.
     */
    val deliveryOptionsDataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "DeliveryOptionsData",
            possibleTypes = listOf("DeliveryOptionsData")
        ).selections(DeliveryOptionsFields.sectionFields).build()
    )

    /**
     * Root of the tree. cartDeliveryAgreement takes cartId from the operation variable of that
     * name rather than a literal, so the operation must supply it. This root field is nullable,
     * unlike deliveryOptionsData, which is requested with no arguments.
     */
    val cartQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cartDeliveryAgreement",
            type = DeliveryAgreementType.type
        ).arguments(listOf(
            CompiledArgument("cartId", CompiledVariable("cartId"))
        )).selections(cartSelections).build(),
        CompiledField.Builder(
            name = "deliveryOptionsData",
            type = DeliveryOptionsDataType.type.notNull()
        ).selections(deliveryOptionsDataSelections).build()
    )

}
