package app.graphql.selections

import app.schema.BooleanScalar
import app.schema.SmartLanralix
import app.schema.StringType
import app.schema.UserSmartStatusType

object SmartStatusSchemas {

    /**
     * Declared first because object properties initialise in source order and lanralixProperties
     * reads this list; declared below it, this would still be null there.
     */
    val flagProperties: List<X3.w_2> = listOf(
        X3.q_2(
            "allowed",
            X3.s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        X3.q_2(
            "enabled",
            X3.s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        X3.q_2(
            "markdownDescription",
            X3.s_2.b(StringType.descriptor),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * Passes flagProperties as its last argument, so any change to that list also changes this
     * one.
     */
    val lanralixProperties: List<X3.w_2> = listOf(
        X3.q_2(
            "lanralix",
            X3.s_2.b(SmartLanralix.type),
            null,
            emptyList(),
            emptyList(),
            flagProperties,
        ),
    )

    /**
     * Takes lanralixProperties as its last argument, so it depends on both lists above being
     * initialised first.
     */
    val smartStatusProperties: List<X3.w_2> = listOf(
        X3.q_2(
            "userSmartStatus",
            UserSmartStatusType.type,
            null,
            emptyList(),
            emptyList(),
            lanralixProperties,
        ),
    )
}
