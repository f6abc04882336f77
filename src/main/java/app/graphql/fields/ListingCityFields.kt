/*
 * Lists the GraphQL fields of a listing-city result: a nullable city, whose fields come from
 * LocationFields through a ListingCity fragment, plus search filter values. Every filter field
 * here is nullable, so callers must handle a missing phrase, price range, radius or smart delivery
 * flag.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.IntType
import app.schema.ListingCity
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object ListingCityFields {
    val listingCitySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("ListingCity", listOf("ListingCity")).selections(LocationFields.selections).build(),
        )

    val listingCityFieldSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("city", ListingCity.descriptor).selections(app.graphql.fields.ListingCityFields.listingCitySelections).build(),
            CompiledField.Builder("phrase", StringType.descriptor).build(),
            CompiledField.Builder("offerTypes", OfferType.type.notNull().list()).build(),
            CompiledField.Builder("offerConditionsV2", StringType.descriptor.notNull().list()).build(),
            CompiledField.Builder("priceFromCents", IntType.descriptor).build(),
            CompiledField.Builder("priceToCents", IntType.descriptor).build(),
            CompiledField.Builder("smartDelivery", BooleanScalar.type).build(),
            CompiledField.Builder("searchRadius", IntType.descriptor).build()
        )
}
