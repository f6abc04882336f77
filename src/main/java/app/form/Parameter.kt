/*
 * Describes the form's input parameters as a sealed hierarchy with two branches. Value parameters
 * hold a single value or a range, typed as text, integer or decimal, with optional validation
 * limits and messages. Choice parameters offer a list of items for single or multi choice. Every
 * subtype exposes an id, so callers can match on the sealed classes exhaustively.
 */
package app.form

sealed class Parameter {
    /**
     * Shared by every subtype; RelatedParameters points at a parameter through a string id of this
     * kind.
     */
    abstract val id: String

    // The form's use cases call a choice parameter Selectable.
    typealias Selectable = ChoiceParameter

    /**
     * Wielkość parametru.
     */
    sealed class ValueParameter : Parameter() {
        abstract val name: String

        /**
         * Has the same fields as SingleValue; only the subtype tells a range input from a single
         * value.
         */
        data class Range(
            override val id: String,
            override val name: String,
            val type: ValueType,
            val unit: String?,
            val required: Boolean,
            val validation: Validation?
        ) : ValueParameter()

        data class SingleValue(
            override val id: String,
            override val name: String,
            val type: ValueType,
            val unit: String?,
            val required: Boolean,
            val validation: Validation?
        ) : ValueParameter()

        /**
         * Reguły walidacji parametru.
         */
        data class Validation(
            val minimumValue: Double?,
            val maximumValue: Double?,
            val isRequired: Boolean,
            val minimumValueInsufficientErrorMessage: String?,
            val maximumValueExceededErrorMessage: String?,
            val requiredValueErrorMessage: String?
        ) {
            /**
             * For example, "1 234,5" loses its space and its comma becomes a dot, giving "1234.5",
             * parsed as 1234.5f; text that is still not a number after this gives null instead of
             * throwing.
             */
            companion object {
                // Usuwa białe znaki i zamienia przecinek dziesiętny na kropkę przed parsowaniem.
                @JvmStatic
                fun parseLocalizedFloat(str: String): Float? =
                    str
                        .replace(Regex("\\s"), "")
                        .replace(",", ".")
                        .toFloatOrNull()
            }
        }

        sealed class ValueType {
            object TextType : ValueType()
            object IntegerType : ValueType()
            /**
             * A null floatPrecision leaves the number of decimal places unset.
             */
            data class NumberDecimalType(val floatPrecision: Int?) : ValueType()
        }
    }

    /**
     * Parametr w formie wielowyboru/jednowyboru.
     */
    sealed class ChoiceParameter : Parameter() {
        /**
         * The items the user can pick; options returns this same list.
         */
        abstract val allItems: List<ChoiceItem>

        // The options offered, under the name the use cases read.
        val options: List<ChoiceItem>
            get() = allItems
        abstract val required: Boolean
        abstract val requiredDueToOfferConditions: List<String>

        /**
         * hasRelatedParameters is nullable, so besides true and false it may be null.
         */
        data class ChoiceItem(
            val id: String,
            val name: String,
            val hasRelatedParameters: Boolean?
        )

        abstract val title: String
        abstract val unit: String?

        data class SingleChoice(
            override val id: String,
            override val title: String,
            override val unit: String?,
            override val allItems: List<ChoiceItem>,
            override val required: Boolean,
            override val requiredDueToOfferConditions: List<String>
        ) : ChoiceParameter()

        /**
         * Has the same fields as SingleChoice; only the subtype differs.
         */
        data class MultiChoice(
            override val id: String,
            override val title: String,
            override val unit: String?,
            override val allItems: List<ChoiceItem>,
            override val required: Boolean,
            override val requiredDueToOfferConditions: List<String>
        ) : ChoiceParameter()
    }
}
