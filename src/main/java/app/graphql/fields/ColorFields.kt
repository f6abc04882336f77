package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.Color2
import app.schema.StringType

// Compiled selection sets for an image with an optional color.
object ColorFields {
    /**
     * The Color member fields come from ColorFields2.rgbFields, with __typename requested next to
     * them.
     */
    val colorSelectionFields = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields2.rgbFields).build()
    )

    /**
     * imageUrl is wrapped in notNull while url and color are bare. color nests colorSelectionFields,
     * which is declared above.
     */
    val colorFields = listOf<CompiledSelection>(
        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("url", StringType.descriptor).build(),
        CompiledField.Builder("color", Color2.descriptor).selections(colorSelectionFields).build()
    )
}
