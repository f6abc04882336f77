/*
 * Converts a GraphQL ChatConversation into the domain ChatConversationListItem shown in the
 * conversation list. toConversation reads the entity's id, recipient, last message and subject,
 * and builds the nested domain objects from the inside out. It then assembles them with the
 * caption, read and pinned flags. Optional subject parts stay null rather than being given
 * defaults.
 */
package app.chat.mapping;

import chat.conversations.model.ChatConversationListItem;
import chat.conversations.model.ChatConversationMessage;
import chat.conversations.model.ChatConversationRecipient;
import chat.conversations.model.ChatConversationSubject;
import chat.conversations.model.ChatConversationSubjectDescription;

import app.graphql.adapters3.ChatConversation;

import kotlin.NoWhenBranchMatchedException;

import java.math.BigDecimal;

import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType;

import price.PriceConversionKt;

public final class ConversationMapper {

  public ChatConversationListItem toConversation(final ChatConversation entity) {
    final String id = entity.getId().toString();
    final String recipientName = entity.getRecipient().getChatConversationRecipient().getName();
    final ChatConversationRecipientType recipientType;
    // Maps the GraphQL recipient type onto the domain enum, one to one apart from the generated
    // unknown case.
    switch (entity.getRecipient().getChatConversationRecipient().getType()) {
      case ALLEGRO_LOKALNIE:
        recipientType = ChatConversationRecipientType.ALLEGRO_LOKALNIE;
        break;
      case USER:
        recipientType = ChatConversationRecipientType.USER;
        break;
      // UNKNOWN__ falls back to USER, so an unrecognised type still maps instead of throwing.
      case UNKNOWN__:
        recipientType = ChatConversationRecipientType.USER;
        break;
      // Any constant not listed above lands here and throws NoWhenBranchMatchedException.
      default:
        throw new NoWhenBranchMatchedException();
    }
    final ChatConversationRecipient recipient = new ChatConversationRecipient(recipientName, recipientType);
    final ChatConversationMessage message = new ChatConversationMessage(entity.getMessage().getCreatedAt(), entity.getMessage().getText(), entity.getMessage().getTruncate());
    // A missing description gives a null subjectDescription; otherwise its text and prefix are
    // copied over.
    final ChatConversationSubjectDescription subjectDescription = entity.getSubject().getDescription() == null ? null : new ChatConversationSubjectDescription(entity.getSubject().getDescription().getText(), entity.getSubject().getDescription().getPrefix());
    // A null priceCents stays null; otherwise its intValue() is passed to
    // PriceConversionKt.fromCents to get the BigDecimal.
    final BigDecimal subjectPriceCents = entity.getSubject().getPriceCents() == null ? null : PriceConversionKt.fromCents(entity.getSubject().getPriceCents().intValue());
    final ChatConversationSubject subject = new ChatConversationSubject(entity.getSubject().getThumbnail(), subjectDescription, subjectPriceCents);
    return new ChatConversationListItem(id, recipient, message, subject, entity.getCaption(), entity.getRead(), entity.getPinned());
  }
}
