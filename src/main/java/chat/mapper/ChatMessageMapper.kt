package chat.mapper

import app.chat.model.ChatError
import app.chat.model.ChatMessage
import app.chat.model.ChatOffer
import app.chat.model.CreateMessageResult
import app.chat.model.ProductOffer
import app.chat.model.VerificationAlert
import app.chat.model.VerificationAlertLink
import app.graphql.adapters3.ChatMessageButton
import app.graphql.adapters3.ChatMessageVerificationAlert
import app.graphql.adapters3.MarketingChatMessage
import app.graphql.adapters3.PhotoChatMessage
import app.graphql.adapters3.SystemChatMessage
import app.graphql.adapters3.TextChatMessage
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType as ChatMessageButtonType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatMessageVerificationAlertType as GraphQlAlertType
import app.graphql2.ChatMessagesChangesSubscription
import app.graphql2.CreateChatMessageMutation
import price.fromCents
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ChatMessageVerificationAlertType
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.MessageButton

/**
 * Has no fields, so each result depends only on the arguments passed in.
 */
class ChatMessageMapper {
    /**
     * Builds a MarketingMessage from a marketing fragment, taking its body from markdownBody and
     * copying title, subtitle, imageUrl and button. isDelivered is fixed at true here, as it is in
     * every message converter in this class.
     */
    fun toTextMessage(message: MarketingChatMessage): ChatMessage.MarketingMessage {
        val id =
            message.id.toString()

        val sentAt =
            message.sentAt.toInstant()

        // The alert is null when the alert or its fragment is missing. It is also null when
        // toVerificationAlert rejects the alert type.
        val verificationAlert =
            message.verificationAlert?.chatMessageVerificationAlert?.toVerificationAlert()

        // A missing button or button fragment gives null. An unrecognised button type still
        // produces a button, which toMessageButton maps to PRIMARY.
        val button =
            message.button?.chatMessageButton?.toMessageButton()

        return ChatMessage.MarketingMessage(
            id = id,
            body = message.markdownBody,
            isDelivered = true,
            isRead = message.isRead,
            sentAt = sentAt,
            sentByCurrentUser = message.sentByCurrentUser,
            verificationAlert = verificationAlert,
            title = message.title,
            subtitle = message.subtitle,
            imageUrl = message.imageUrl,
            button = button,
        )
    }

    /**
     * Builds a PhotoMessage. thumbUrl comes from the photo's thumb360 and imageUrl from
     * photo.imageUrl, and both are null when the message has no photo.
     */
    fun toAttachmentMessage(message: PhotoChatMessage): ChatMessage.PhotoMessage {
        val id =
            message.id.toString()

        val sentAt =
            message.sentAt.toInstant()

        val verificationAlert =
            message.verificationAlert?.chatMessageVerificationAlert?.toVerificationAlert()

        return ChatMessage.PhotoMessage(
            id = id,
            body = message.body,
            isDelivered = true,
            isRead = message.isRead,
            sentAt = sentAt,
            sentByCurrentUser = message.sentByCurrentUser,
            verificationAlert = verificationAlert,
            thumbUrl = message.photo?.thumb360,
            imageUrl = message.photo?.imageUrl,
        )
    }

    fun toOfferMessage(message: SystemChatMessage): ChatMessage.SystemMessage {
        val id =
            message.id.toString()

        // The optional markdown body falls back to an empty string, so SystemMessage always
        // receives a non-null body.
        val body =
            message.optionalMarkdownBody ?: ""

        val sentAt =
            message.sentAt.toInstant()

        val verificationAlert =
            message.verificationAlert?.chatMessageVerificationAlert?.toVerificationAlert()

        // When items is null, offerItems stays null rather than becoming an empty list. The
        // optional initialPriceCents goes through fromCents only when it is present, while
        // priceCents is always converted.
        val offers =
            message.items?.map { item ->
                ChatOffer(
                    title =
                        item.title,
                    mainPhotoUrl =
                        item.mainPhotoUrl,
                    smart =
                        item.smart,
                    quantity =
                        item.quantity,
                    pageUrl =
                        item.pageUrl,
                    prices =
                        ChatOffer.Prices(
                            initialPriceCents =
                                item.prices.initialPriceCents
                                    ?.fromCents(),
                            priceCents =
                                (
                                    item.prices.priceCents
                                ).fromCents(),
                            priceReductionPercentage =
                                item.prices.priceReductionPercentage,
                        ),
                )
            }

        // Each of the three optional detail prices is converted only when present, so a missing
        // newPriceCents gives a null new price. When details itself is null, the details list is
        // null too.
        val details =
            message.details?.map { detail ->
                ProductOffer(
                    prices = ProductOffer.Prices(
                        initial = detail.priceCents?.fromCents(),
                        new = detail.newPriceCents?.fromCents(),
                        before = detail.previousPriceCents?.fromCents(),
                    ),
                    label = detail.label.run {
                        // The label type is chosen by which fragment is non-null. NameAndValue is
                        // checked first, so it wins if both fragments are set. When neither is
                        // set, the label is null.
                        when {
                            onNameAndValue != null -> ProductOffer.Label.NameAndValue(
                                name = onNameAndValue.name,
                                value = onNameAndValue.value,
                            )
                            onTextAndOptionalImage != null -> ProductOffer.Label.TextAndOptionalImage(
                                text = onTextAndOptionalImage.text,
                                imageUrl = onTextAndOptionalImage.imageUrl,
                            )
                            else -> null
                        }
                    }
                )
            }

        val button =
            message.button?.chatMessageButton?.toMessageButton()

        return ChatMessage.SystemMessage(
            id = id,
            body = body,
            isDelivered = true,
            isRead = message.isRead,
            sentAt = sentAt,
            sentByCurrentUser = message.sentByCurrentUser,
            verificationAlert = verificationAlert,
            title = message.title,
            offerItems = offers,
            details = details,
            button = button,
            disclaimer = message.disclaimer
        )
    }

    /**
     * Builds a plain TextMessage. It carries only the fields common to all messages plus body,
     * with no title or button.
     */
    fun toReadOnlyMessage(message: TextChatMessage): ChatMessage.TextMessage {
        val id =
            message.id.toString()

        val sentAt =
            message.sentAt.toInstant()

        val verificationAlert =
            message.verificationAlert?.chatMessageVerificationAlert?.toVerificationAlert()

        return ChatMessage.TextMessage(
            id = id,
            body = message.body,
            isDelivered = true,
            isRead = message.isRead,
            sentAt = sentAt,
            sentByCurrentUser = message.sentByCurrentUser,
            verificationAlert = verificationAlert,
        )
    }

    /**
     * Checks fragments in a fixed order and takes the first non-null one: text goes to
     * toReadOnlyMessage, photo to toAttachmentMessage, system to toOfferMessage and marketing to
     * toTextMessage. If no fragment is set, error throws IllegalStateException, so an unknown
     * message type ends the call instead of being skipped.
     */
    fun toDomainMessage(data: ChatMessagesChangesSubscription.Data): ChatMessage {
        val message = data.chatConversationMessages

        return when {
            message.onTextChatMessage != null ->
                toReadOnlyMessage(message.onTextChatMessage.textChatMessage)
            message.onPhotoChatMessage != null ->
                toAttachmentMessage(message.onPhotoChatMessage.photoChatMessage)
            message.onSystemChatMessage != null ->
                toOfferMessage(message.onSystemChatMessage.systemChatMessage)
            message.onMarketingChatMessage != null ->
                toTextMessage(message.onMarketingChatMessage.marketingChatMessage)
            else ->
                error("Unknown message type")
        }
    }

    /**
     * Declared inside the class, so it can only be called where a ChatMessageMapper is the
     * receiver in scope. Any type other than ALERT or WARNING, including values this client does
     * not recognise, hits the else branch. There, `return null` leaves the whole function, so no
     * alert is built.
     */
    fun ChatMessageVerificationAlert.toVerificationAlert(): VerificationAlert? {
        val verificationAlertType =
            when (type) {
                GraphQlAlertType.ALERT ->
                    ChatMessageVerificationAlertType.ALERT

                GraphQlAlertType.WARNING ->
                    ChatMessageVerificationAlertType.WARNING

                else ->
                    return null
            }

        // The lambda parameter shadows the link property. Inside it, link refers to the unwrapped
        // link fragment, and the result is null when there is no link.
        val link =
            link?.chatMessageVerificationAlertLink?.let { link ->
                VerificationAlertLink(
                    text =
                        link.text,
                    url =
                        link.url,
                )
            }

        // The url argument receives the whole VerificationAlertLink object, with its text and url,
        // or null. It is not a bare string.
        return VerificationAlert(
            text =
                text,
            url =
                link,
            type =
                verificationAlertType,
        )
    }

    /**
     * Checks the success fragment first, then the blocked, not-found, opening-limit and
     * writing-disabled errors. Only success uses an id from the response. Every error result
     * carries the messageId argument together with the server's error message. A response matching
     * none of these throws IllegalStateException.
     */
    fun toCreateChatResult(
        data: CreateChatMessageMutation.Data,
        messageId: String,
    ): CreateMessageResult =
        when {
            data.createChatMessage.onCreateChatMessageSuccess != null ->
                CreateMessageResult.CreateMessageSuccess(
                    messageId =
                        data.createChatMessage.onCreateChatMessageSuccess.id.toString()
                )
            data.createChatMessage.onChatBlockedError != null ->
                CreateMessageResult.CreateMessageError(
                    chatError =
                        ChatError.ChatBlockedError(
                            text =
                                data.createChatMessage.onChatBlockedError.chatError.message
                        ),
                    messageId =
                        messageId,
                )
            data.createChatMessage.onChatConversationNotFoundError != null ->
                CreateMessageResult.CreateMessageError(
                    chatError =
                        ChatError.ChatConversationNotFoundError(
                            text =
                                data.createChatMessage.onChatConversationNotFoundError.chatError.message
                        ),
                    messageId =
                        messageId,
                )
            data.createChatMessage.onChatConversationOpeningLimitReachedError != null ->
                CreateMessageResult.CreateMessageError(
                    chatError =
                        ChatError.ChatConversationConversationOpeningLimitReachedError(
                            text =
                                data.createChatMessage.onChatConversationOpeningLimitReachedError.chatError.message
                        ),
                    messageId =
                        messageId,
                )
            data.createChatMessage.onChatConversationWritingDisabledError != null ->
                CreateMessageResult.CreateMessageError(
                    chatError =
                        ChatError.ChatConversationWritingDisabledError(
                            text =
                                data.createChatMessage.onChatConversationWritingDisabledError.chatError.message
                        ),
                    messageId =
                        messageId,
                )
            else ->
                error("Unknown create chat message result")
        }

    /**
     * The when has no else branch, so it must list every ButtonType constant. The UNKNOWN__ value,
     * used for server values this client does not recognise, falls back to a PRIMARY button. The
     * label becomes the button text and the url is copied unchanged.
     */
    fun ChatMessageButton.toMessageButton(): MessageButton {
        val buttonType: MessageButton.Type =
            when (type) {
                ChatMessageButtonType.PRIMARY ->
                    MessageButton.Type.PRIMARY

                ChatMessageButtonType.SECONDARY ->
                    MessageButton.Type.SECONDARY

                ChatMessageButtonType.TERTIARY ->
                    MessageButton.Type.TERTIARY

                ChatMessageButtonType.UNKNOWN__ ->
                    MessageButton.Type.PRIMARY
            }

        return MessageButton(
            text = label,
            url = url,
            type = buttonType
        )
    }
}
