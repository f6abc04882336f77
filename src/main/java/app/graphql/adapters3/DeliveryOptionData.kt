/*
 * Holds delivery-option fragment data as a list of sections. Each section has an id, a title and
 * options that pair a __typename with a DeliveryOption model.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class DeliveryOptionData(val deliveryOptionsSections: List<app.graphql.adapters3.DeliveryOptionData.DeliveryOptionsSection>) : Fragment.Data {
    data class DeliveryOptionsSection(
        val id: Any,
        val title: String,
        val deliveryOptions: List<DeliveryOption>
    )
    /**
     * The field's type is written fully qualified because this nested class has the same name as
     * the top-level DeliveryOption.
     */
    data class DeliveryOption(val __typename: String, val deliveryOption: app.graphql.adapters3.DeliveryOption)

    // The section adapters name the typename wrapper DeliveryOption2.
    typealias DeliveryOption2 = DeliveryOption
}
