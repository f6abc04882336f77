package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
import schema.Color
import app.schema.StringType

// Compiled selection sets for an image with an optional color.
object ColorFields {
    /**
     * The Color member fields come from ColorFields2.rgbFields, with __typename requested next to
     * them.
     */
    val colorSelectionFields = listOf<w_2>(
        q_2(
            "__typename",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        r_2(
            "Color",
            listOf("Color"),
            ColorFields2.rgbFields
        )
    )

    /**
     * imageUrl is wrapped in s_2.b while url and color are bare. color nests colorSelectionFields,
     * which is declared above.
     */
    val colorFields = listOf<w_2>(
        q_2(
            "imageUrl",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "url",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "color",
            Color.type,
            null,
            emptyList(),
            emptyList(),
            colorSelectionFields
        )
    )
}
