package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.SmartLanralix
import app.schema.StringType
import app.schema.UserSmartStatusType

object SmartStatusSchemas {

    /**
     * Declared first because object properties initialise in source order and lanralixProperties
     * reads this list; declared below it, this would still be null there.
     */
    val flagProperties: List<CompiledSelection> = listOf(
        CompiledField.Builder("allowed", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("enabled", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("markdownDescription", StringType.descriptor.notNull()).build(),
    )

    /**
     * Passes flagProperties as its last argument, so any change to that list also changes this
     * one.
     */
    val lanralixProperties: List<CompiledSelection> = listOf(
        CompiledField.Builder("lanralix", SmartLanralix.type.notNull()).selections(flagProperties).build(),
    )

    /**
     * Takes lanralixProperties as its last argument, so it depends on both lists above being
     * initialised first.
     */
    val smartStatusProperties: List<CompiledSelection> = listOf(
        CompiledField.Builder("userSmartStatus", UserSmartStatusType.type).selections(lanralixProperties).build(),
    )
}
