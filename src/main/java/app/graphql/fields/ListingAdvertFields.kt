/*
 * Lists, as compiled selections, the five required scalar fields the ListingAdvert fragment reads.
 */
package app.graphql.fields

import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

/**
 * The ListingAdvert fragment's selections, as the documents spread it.
 */
object ListingAdvertFields {
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("allegroId", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("allegroUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("photoUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("title", StringType.descriptor.notNull()).build()
    )
}
