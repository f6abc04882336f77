/*
 * Models a system chat message fragment: scalar fields such as title, sentAt and isRead, plus
 * optional details, items, button and verification alert. Detail holds optional price figures and
 * a required Label. Label pairs __typename with two nullable parts, OnNameAndValue and
 * OnTextAndOptionalImage. Button and VerificationAlert each pair __typename with a fragment model,
 * which is the shape that ButtonAdapter3 reads.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

data class SystemChatMessage(
    val id: Any,
    val title: String,
    val optionalMarkdownBody: String?,
    val isRead: Boolean,
    val sentAt: OffsetDateTime,
    val sentByCurrentUser: Boolean,
    val disclaimer: String?,
    val details: List<Detail>?,
    val items: List<Item>?,
    val button: Button?,
    val verificationAlert: VerificationAlert?,
) : Fragment.Data {
    /**
     * Amounts are whole cents as Int. Only priceCents is required.
     */
    data class Prices(
        val initialPriceCents: Int?,
        val priceCents: Int,
        val priceReductionPercentage: Int?,
    )

    data class Label(
        val __typename: String,
        val onNameAndValue: OnNameAndValue?,
        val onTextAndOptionalImage: OnTextAndOptionalImage?,
    )

    /**
     * Every field is required except mainPhotoUrl.
     */
    data class Item(
        val title: String,
        val mainPhotoUrl: String?,
        val prices: Prices,
        val smart: Boolean,
        val quantity: Int,
        val pageUrl: String,
    )

    data class OnNameAndValue(
        val name: String,
        val value: String,
    )

    /**
     * All three price fields can be null, while label is always present.
     */
    data class Detail(
        val priceCents: Int?,
        val newPriceCents: Int?,
        val previousPriceCents: Int?,
        val label: Label,
    )

    data class OnTextAndOptionalImage(
        val text: String,
        val imageUrl: String?,
    )

    /**
     * ButtonAdapter3 fills __typename from its scan and chatMessageButton from the rewound read of
     * the same object.
     */
    data class Button(
        val __typename: String,
        val chatMessageButton: ChatMessageButton,
    )

    data class VerificationAlert(
        val __typename: String,
        val chatMessageVerificationAlert: ChatMessageVerificationAlert,
    )

    // The system message adapter names the button wrapper Button2.
    typealias Button2 = Button
}
