/*
 * Turns a parameter fragment into a form Parameter by finding whichever typed variant is set and
 * passing it to the matching overload. Integer and float variants become a single value or a range
 * depending on isRange, text always becomes a single value, and dictionaries become single- or
 * multi-choice lists. Numeric and length validation comes from the injected PriceRangeMapper,
 * while dictionaries get none.
 */
package app.ui.mapper

import app.form.Parameter
import app.form.Parameter.ChoiceParameter
import app.form.Parameter.ValueParameter
import app.form.Parameter.ValueParameter.ValueType.IntegerType
import app.form.Parameter.ValueParameter.ValueType.NumberDecimalType
import app.form.Parameter.ValueParameter.ValueType.TextType
import app.graphql.adapters3.Parameter as ParameterFragment

class ChatThreadMapper(private val priceRangeMapper: PriceRangeMapper) {

    /**
     * Variants are tried in the order dictionary, integer, float, string, and the first non-null
     * one decides the result; null is returned when none is set.
     */
    fun mapChatItem(item: ParameterFragment): Parameter? =
        item.onDictionaryParameter?.let { mapThread(it) }
            ?: item.onIntegerParameter?.let { mapThread(it) }
            ?: item.onFloatParameter?.let { mapThread(it) }
            ?: item.onStringParameter?.let { mapThread(it) }

    private fun mapThread(item: ParameterFragment.OnIntegerParameter) = item.let {
        // Integer bounds go through mapPriceBounds, whose upper-bound message uses a different
        // resource than the float one.
        val validation = priceRangeMapper.mapPriceBounds(it)
        when (item.isRange) {
            false -> ValueParameter.SingleValue(it.id.toString(), it.name, IntegerType, it.unit, it.required, validation)
            true -> ValueParameter.Range(it.id.toString(), it.name, IntegerType, it.unit, it.required, validation)
        }
    }

    private fun mapThread(item: ParameterFragment.OnFloatParameter) = item.let {
        val validation = priceRangeMapper.mapPriceRange(it)
        when (item.isRange) {
            // The decimal type carries the fragment's floatPrecision.
            false -> ValueParameter.SingleValue(it.id.toString(), it.name, NumberDecimalType(item.floatPrecision), it.unit, it.required, validation)
            true -> ValueParameter.Range(it.id.toString(), it.name, NumberDecimalType(item.floatPrecision), it.unit, it.required, validation)
        }
    }

    private fun mapThread(item: ParameterFragment.OnStringParameter) = item.let {
        // Text parameters are always SingleValue, and their length limits go into the same
        // Validation type as numeric bounds.
        val validation = priceRangeMapper.run {
            stringLengthValidation(it.minimumLength, it.maximumLength, it.required)
        }
        ValueParameter.SingleValue(it.id.toString(), it.name, TextType, it.unit, it.required, validation)
    }

    companion object {

        private fun mapMessages(options: List<ParameterFragment.Option>) = options.map { optionParameter ->
            ChoiceParameter.ChoiceItem(
                optionParameter.id.toString(),
                optionParameter.value,
                optionParameter.hasRelatedParameter
            )
        }

        /**
         * Lives in the companion because it needs no PriceRangeMapper; isMultiselect picks
         * MultiChoice or SingleChoice, both built with the same arguments.
         */
        private fun mapThread(chatItem: ParameterFragment.OnDictionaryParameter) = chatItem.let { parameter ->
            val conditionsName = parameter.requiredDueToOfferCondition.orEmpty().mapNotNull { it?.rawValue }
            val options = parameter.options
            when (parameter.isMultiselect) {
                true -> ChoiceParameter.MultiChoice(
                    parameter.id.toString(),
                    parameter.name,
                    parameter.unit,
                    mapMessages(options),
                    parameter.required,
                    conditionsName
                )
                false -> ChoiceParameter.SingleChoice(
                    parameter.id.toString(),
                    parameter.name,
                    parameter.unit,
                    mapMessages(options),
                    parameter.required,
                    conditionsName
                )
            }
        }
    }
}
