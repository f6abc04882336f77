package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction.ConversationActionType
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * Offer actions in a conversation, as the app opens it from the Messages tab: the buyer proposes a lower price, the seller
 * answers his buy-now request through its sheet, then changes the price he proposed; each goes to the backend stand-in and
 * comes back into the thread (its messages: the list may keep its place after a sheet). One story on one backend, in the
 * tests' name order.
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

    private fun fragment(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.primaryNavigationFragment as ChatConversationFragment

    /** From the Messages tab, taps the conversation with [name] (the thread's newest messages differ from test to test). */
    private fun openConversationWith(activity: MainActivity, screen: Screen, name: String) {
        activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
        idleUntil(screen) { screen.texts().any { name in it } }
        screen.tap(name)
        idleUntil(screen) { activity.navController.currentDestination?.id == R.id.chatConversationFragment }
    }

    /** The seller accepts Marek's buy-now request: the sheet comes prefilled with the offer's price, she picks a delivery. */
    @Test
    fun theSellerAcceptsTheBuyNowRequestFromItsSheet() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            openConversationWith(activity, screen, "Marek")
            idleUntil(screen) { screen.texts().any { it.equals("Akceptuj", ignoreCase = true) } }
            screen.tap("Akceptuj")
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.chat_buy_now_submit), ignoreCase = true) } }
            screen.tap("Paczkomaty InPost")
            screen.tap(activity.getString(R.string.chat_buy_now_show_more))
            idleUntil(screen) { "Kurier DPD" in screen.texts() }
            screen.tap("Kurier DPD")
            // Her own courier price, typed with a comma as the field allows: above its maximum it is warned about.
            val root = (fragment(activity).requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun type(old: String, new: String) {
                fun field(n: SemanticsNode): SemanticsNode? =
                    n.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == old } ?: n.children.firstNotNullOfOrNull(::field)
                field(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(new))
                idleUntil(screen) { new in screen.texts() }
            }
            type("18.99", "150,00")
            idleUntil(screen) { screen.texts().any { "Maksymalna cena to" in it } }
            type("150,00", "15,50")
            idleUntil(screen) { screen.texts().none { "Maksymalna cena to" in it } }
            screen.tap(activity.getString(R.string.chat_buy_now_submit))
            idleUntil(screen) { fragment(activity).messagesViewModel.state.value.remoteMessages.any { "Sprzedający zgodził się na zakup za" in it.body } }
            val actions = fragment(activity).offerActionsViewModel.state.value.conversationActions?.actions.orEmpty()
            assertTrue(actions.none { it.conversationAction.type == ConversationActionType.ACCEPT_BUY_NOW_REQUEST })
        }
    }

    /** The buyer opens his conversation with Anna and proposes a lower price, with grosze, through the price sheet. */
    @Test
    fun theBuyerProposesALowerPrice() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "marek", "marek123")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            openConversationWith(activity, screen, "Anna")
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.offers_send_new_offer), ignoreCase = true) } }
            screen.tap(activity.getString(R.string.offers_send_new_offer))
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.button_cta_offer), ignoreCase = true) } }
            // The sheet's price field: the last text field on the screen (the message input comes first).
            val root = (fragment(activity).requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun fields(node: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap(::fields)
            fields(root.semanticsOwner.unmergedRootSemanticsNode).last().config[SemanticsActions.SetText].action!!
                .invoke(AnnotatedString("999,50"))
            idleUntil(screen) { "999,50" in screen.texts() }
            screen.tap(activity.getString(R.string.button_cta_offer))
            idleUntil(screen) { fragment(activity).messagesViewModel.state.value.remoteMessages.any { "Kupujący proponuje 999,50" in it.body } }
        }
    }

    /** With the buy-now request answered, Anna's conversation offers the price change: she lowers it and confirms. */
    @Test
    fun theSellerChangesThePriceAfterTheProposal() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            openConversationWith(activity, screen, "Marek")
            val change = activity.getString(R.string.update_item_price)
            idleUntil(screen) { screen.texts().any { it.equals(change, ignoreCase = true) } }
            screen.tap(change)
            idleUntil(screen) { screen.texts().any { it.equals(activity.getString(R.string.button_cta_edit), ignoreCase = true) } }
            val root = (fragment(activity).requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
            fun fields(node: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap(::fields)
            fields(root.semanticsOwner.unmergedRootSemanticsNode).last().config[SemanticsActions.SetText].action!!
                .invoke(AnnotatedString("990"))
            idleUntil(screen) { "990" in screen.texts() }
            screen.tap(activity.getString(R.string.button_cta_edit))
            // The new price is confirmed in a dialog before it is sent.
            idleUntil(screen) { activity.getString(R.string.make_offer_dialog_warning_buyer_updating_price_title) in screen.texts() }
            screen.tap(activity.getString(R.string.make_offer_dialog_warning_buyer_updating_price_go_ahead_button))
            idleUntil(screen) { fragment(activity).messagesViewModel.state.value.remoteMessages.any { "Sprzedający zmienił cenę na 990" in it.body } }
        }
    }
}
