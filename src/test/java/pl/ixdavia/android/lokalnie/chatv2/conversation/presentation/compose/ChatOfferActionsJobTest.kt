package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.composeRoot
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.JobSteps.openConversationWith
import pl.ixdavia.android.lokalnie.main.JobSteps.textFields
import pl.ixdavia.android.lokalnie.main.JobSteps.typeInto
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * Offer actions in a conversation, as the app opens it from the Messages tab: the buyer proposes a lower price, the seller
 * answers his buy-now request through its sheet, then changes the price he proposed, and she sets the delivery of Kasia's
 * cart; each goes to the backend stand-in and comes back into the thread (its messages: the list may keep its place after a
 * sheet). One story on one backend, in the tests' name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatOfferActionsJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    /** The seller accepts Marek's buy-now request: the sheet comes prefilled with the offer's price, she picks a delivery. */
    @Test
    fun theSellerAcceptsTheBuyNowRequestFromItsSheet() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = openConversationWith(activity, screen, "Marek", backend)
            idleUntil(screen) { screen.texts().any { it.equals("Akceptuj", ignoreCase = true) } }
            screen.tap("Akceptuj")
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.chat_buy_now_submit), ignoreCase = true) } }
            screen.tap("Paczkomaty InPost")
            screen.tap(activity.getString(R.string.chat_buy_now_show_more))
            idleUntil(screen) { "Kurier DPD" in screen.texts() }
            screen.tap("Kurier DPD")
            // Her own courier price, typed with a comma as the field allows: above its maximum it is warned about.
            fun type(old: String, new: String) =
                typeInto(screen, textFields(composeRoot(fragment)).first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == old }, new)
            type("18.99", "150,00")
            idleUntil(screen) { screen.texts().any { "Maksymalna cena to" in it } }
            type("150,00", "15,50")
            idleUntil(screen) { screen.texts().none { "Maksymalna cena to" in it } }
            screen.tap(activity.getString(R.string.chat_buy_now_submit))
            idleUntil(screen) { fragment.messagesViewModel.state.value.remoteMessages.any { "Sprzedający zgodził się na zakup za" in it.body } }
            val actions = fragment.offerActionsViewModel.state.value.conversationActions?.actions.orEmpty()
            assertTrue(actions.none { it.conversationAction.type == ConversationActionType.ACCEPT_BUY_NOW_REQUEST })
        }
    }

    /** Kasia has Anna's bike in her cart: in their conversation Anna sets its delivery, the preferred one at its suggested price. */
    @Test
    fun theSellerAgreesTheDeliveryOfTheBuyersCart() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = openConversationWith(activity, screen, "Kasia", backend)
            idleUntil(screen) { screen.texts().any { it.equals("Ustal warunki dostawy", ignoreCase = true) } }
            screen.tap("Ustal warunki dostawy")
            idleUntil(screen) { activity.getString(R.string.chat_delivery_conditions_title) in screen.texts() && "Rower górski MTB 29" in screen.texts() }
            screen.tap(activity.getString(R.string.chat_delivery_submit))
            // Only the backend's answer completes the action.
            idleUntil(screen) {
                fragment.offerActionsViewModel.state.value.conversationActions?.actions.orEmpty()
                    .none { it.conversationAction.type == ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT }
            }
        }
    }

    /** The buyer opens his conversation with Anna and proposes a lower price, with grosze, through the price sheet. */
    @Test
    fun theBuyerProposesALowerPrice() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "marek", "marek123")
        JobSteps.startApp { activity, screen ->
            val fragment = openConversationWith(activity, screen, "Anna", backend)
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.offers_send_new_offer), ignoreCase = true) } }
            screen.tap(activity.getString(R.string.offers_send_new_offer))
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.button_cta_offer), ignoreCase = true) } }
            // The sheet's price field: the last text field on the screen (the message input comes first).
            typeInto(screen, textFields(composeRoot(fragment)).last(), "999,50")
            screen.tap(activity.getString(R.string.button_cta_offer))
            idleUntil(screen) { fragment.messagesViewModel.state.value.remoteMessages.any { "Kupujący proponuje 999,50" in it.body } }
        }
    }

    /** With the buy-now request answered, Anna's conversation offers the price change: she lowers it and confirms. */
    @Test
    fun theSellerChangesThePriceAfterTheProposal() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = openConversationWith(activity, screen, "Marek", backend)
            val change = activity.getString(R.string.update_item_price)
            idleUntil(screen) { screen.texts().any { it.equals(change, ignoreCase = true) } }
            screen.tap(change)
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.button_cta_edit), ignoreCase = true) } }
            typeInto(screen, textFields(composeRoot(fragment)).last(), "990")
            screen.tap(activity.getString(R.string.button_cta_edit))
            // The new price is confirmed in a dialog before it is sent.
            idleUntil(screen) { activity.getString(R.string.make_offer_dialog_warning_buyer_updating_price_title) in screen.texts() }
            screen.tap(activity.getString(R.string.make_offer_dialog_warning_buyer_updating_price_go_ahead_button))
            idleUntil(screen) { fragment.messagesViewModel.state.value.remoteMessages.any { "Sprzedający zmienił cenę na 990" in it.body } }
        }
    }
}
