package app.chat.mapping;

import chat.conversations.model.ChatConversationListItem;
import chat.conversations.model.ChatConversationMessage;
import conversation.ChatConversationRecipient;
import chat.conversations.model.ChatConversationSubject;
import chat.conversations.model.ChatConversationSubjectDescription;

import app.graphql.adapters3.ChatConversation;

import errors.NoWhenBranchException;

import java.math.BigDecimal;

import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType;

import price.PriceConversionKt;

/**
 * Converts GraphQL chat conversation entities into the list-item model used by the conversation
 * list.
 */
public final class ConversationMapper {

  /**
   * Expects recipient, recipient details, message and subject to be non-null; only subject
   * description and price may be null.
   */
  public static ChatConversationListItem toConversation(final ChatConversation entity) {
    final String id = entity.id.toString();
    final String recipientName = entity.recipient.details.name;
    final ChatConversationRecipientType recipientType;
    switch (entity.recipient.details.type) {
      case ALLEGRO_LOKALNIE:
        recipientType = ChatConversationRecipientType.ALLEGRO_LOKALNIE;
        break;
      case USER:
        recipientType = ChatConversationRecipientType.USER;
        break;
      // Types this client does not know yet are shown as an ordinary user instead of failing the
      // whole list.
      case UNKNOWN__:
        recipientType = ChatConversationRecipientType.USER;
        break;
      // Reached only by an enum constant that has no case above, so adding a new type without a
      // branch fails loudly here.
      default:
        throw new NoWhenBranchException();
    }
    final ChatConversationRecipient recipient = new ChatConversationRecipient(recipientName, recipientType);
    final ChatConversationMessage message = new ChatConversationMessage(entity.message.createdAt, entity.message.text, entity.message.truncate);
    // A missing description stays null rather than becoming an empty description.
    final ChatConversationSubjectDescription subjectDescription = entity.subject.description == null ? null : new ChatConversationSubjectDescription(entity.subject.description.text, entity.subject.description.prefix);
    // A missing price stays null; only present values go through fromCents.
    final BigDecimal subjectPriceCents = entity.subject.priceCents == null ? null : PriceConversionKt.fromCents(entity.subject.priceCents.intValue());
    final ChatConversationSubject subject = new ChatConversationSubject(entity.subject.thumbnail, subjectDescription, subjectPriceCents);
    return new ChatConversationListItem(id, recipient, message, subject, entity.caption, entity.read, entity.pinned);
  }
}
