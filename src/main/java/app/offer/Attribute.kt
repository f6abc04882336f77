/*
 * Models an offer attribute as either a numeric range or a fixed list of choices, each keyed by id
 * and shown by name.
 */
package app.offer

import java.math.BigDecimal

sealed class Attribute {

    data class Range(
            val id: String,
            val name: String,
            val type: FloatPrecision,
            val unit: String?,
            val validation: Validation?,
            val floatPrecision: Int? = null
    ) : Attribute() {

        /**
         * NumberDecimal carries an optional digit count; Default carries none.
         */
        sealed class FloatPrecision {

            data class NumberDecimal(val floatPrecision: Int?) : FloatPrecision()

            object Default : FloatPrecision()
        }

        /**
         * Either bound may be absent, which leaves that side of the range open.
         */
        data class Validation(val minimumValue: BigDecimal? = null, val maximumValue: BigDecimal? = null)
    }

    /**
     * Each item pairs an id with the value shown for it.
     */
    data class Selectable(
            val id: String,
            val name: String,
            val items: List<Item>
    ) : Attribute() {

        data class Item(
                val id: String,
                val value: String
        )
    }
}
