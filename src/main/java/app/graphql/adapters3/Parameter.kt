/*
 * Models a listing parameter fragment as __typename plus one nullable slot per parameter kind:
 * dictionary, float, integer and string. Each kind carries id, name, unit and a required flag
 * along with its own limits, and aliases expose the kinds under shorter names.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition

data class Parameter(val __typename: String, val onDictionaryParameter: OnDictionaryParameter?, val onFloatParameter: OnFloatParameter?, val onIntegerParameter: OnIntegerParameter?, val onStringParameter: OnStringParameter?) : Fragment.Data {
  /**
   * requiredDueToOfferCondition is a nullable list whose entries may themselves be null.
   */
  data class OnDictionaryParameter(val id: Any, val name: String, val unit: String?, val isMultiselect: Boolean, val options: List<Option>, val required: Boolean, val requiredDueToOfferCondition: List<OfferCondition?>?)
  data class OnFloatParameter(val id: Any, val name: String, val unit: String?, val floatPrecision: Int, val isRange: Boolean, val maximumValue: Double?, val minimumValue: Double?, val required: Boolean)
  /**
   * Integer parameters still hold their bounds as Double, as float parameters do.
   */
  data class OnIntegerParameter(val id: Any, val name: String, val unit: String?, val isRange: Boolean, val maximumValue: Double?, val minimumValue: Double?, val required: Boolean)
  data class OnStringParameter(val id: Any, val name: String, val unit: String?, val isMultiselect: Boolean, val maximumLength: Int?, val minimumLength: Int?, val required: Boolean)
  /**
   * Each option has its own id besides its display value.
   */
  data class Option(val id: Any, val value: String, val hasRelatedParameter: Boolean)

    // Adapters name this model DictionaryParameter.
    typealias DictionaryParameter = OnDictionaryParameter

    // Adapters name this model FloatParameter.
    typealias FloatParameter = OnFloatParameter

    // Adapters name this model IntegerParameter.
    typealias IntegerParameter = OnIntegerParameter

    // Adapters name this model StringParameter.
    typealias StringParameter = OnStringParameter
}
