/*
 * Builds ValueParameter.Validation objects from numeric parameter fragments or from text length
 * limits, resolving user-facing messages from string resources through the Context. Each builder
 * sets a low or high message only when the matching bound is present. Every builder includes the
 * required-value message as invalidPattern.
 */
package app.ui.mapper

import android.content.Context
import androidx.annotation.StringRes
import app.form.Parameter.ValueParameter
import app.graphql.adapters3.Parameter as ParameterFragment
import pl.ixdavia.android.lokalnie.R

class PriceRangeMapper(private val context: Context) {

    /**
     * Float bounds: with minimumValue 2.5 the low message is the higher-or-equal resource
     * formatted with 2.5, and with no maximumValue highValidation stays null.
     */
    fun mapPriceRange(priceRange: ParameterFragment.OnFloatParameter): ValueParameter.Validation {
        return ValueParameter.Validation(
            minimum = priceRange.minimumValue,
            maximum = priceRange.maximumValue,
            required = priceRange.required,
            lowValidation = priceRange.minimumValue?.let { formatPrice(R.string.parameter_validation_higher_or_equal, it) },
            highValidation = priceRange.maximumValue?.let { formatPrice(R.string.parameter_validation_lower_or_equal, it) },
            invalidPattern = context.resources.getString(R.string.required_value_error_message)
        )
    }

    /**
     * Same as mapPriceRange except that the upper-bound message uses a separate resource for
     * integer parameters.
     */
    fun mapPriceBounds(priceRange: ParameterFragment.OnIntegerParameter): ValueParameter.Validation {
        return ValueParameter.Validation(
            minimum = priceRange.minimumValue,
            maximum = priceRange.maximumValue,
            required = priceRange.required,
            lowValidation = priceRange.minimumValue?.let { formatPrice(R.string.parameter_validation_higher_or_equal, it) },
            highValidation = priceRange.maximumValue?.let { formatPrice(R.string.parameter_validation_lower_intenger_or_equal, it) },
            invalidPattern = context.resources.getString(R.string.required_value_error_message)
        )
    }

    /**
     * Int lengths are widened to Double to fit the shared minimum and maximum fields, so
     * maximumLength 50 becomes 50.0, while the messages are formatted with the original Int.
     */
    fun stringLengthValidation(minimumLength: Int?, maximumLength: Int?, required: Boolean): ValueParameter.Validation {
        return ValueParameter.Validation(
            minimum = minimumLength?.toDouble(),
            maximum = maximumLength?.toDouble(),
            required = required,
            lowValidation = minimumLength?.let { context.resources.getString(R.string.parameter_validation_min_length, it) },
            highValidation = maximumLength?.let { context.resources.getString(R.string.parameter_validation_max_length, it) },
            invalidPattern = context.resources.getString(R.string.required_value_error_message)
        )
    }

    /**
     * Passes the bound as a format argument to the resource string, whose placeholder decides how
     * the number is shown.
     */
    private fun formatPrice(@StringRes resId: Int, limit: Double) = context.resources.getString(resId, limit)
}

/**
 * The Validation the mapper builds, under the names it gives its arguments (the model names them minimumValue, maximumValue,
 * isRequired and by their messages).
 */
operator fun ValueParameter.Validation.Companion.invoke(
    minimum: Double?, maximum: Double?, required: Boolean, lowValidation: String?, highValidation: String?, invalidPattern: String?,
) = ValueParameter.Validation(minimum, maximum, required, lowValidation, highValidation, invalidPattern)
