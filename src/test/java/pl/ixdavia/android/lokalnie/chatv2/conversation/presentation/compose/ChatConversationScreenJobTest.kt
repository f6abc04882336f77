package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.chat.model.ChatMessage
import app.chat2.ToChatConversationArgs
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.composeRoot
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.JobSteps.textFields
import pl.ixdavia.android.lokalnie.main.JobSteps.typeInto
import java.io.File
import kotlinx.coroutines.runBlocking
import app.di.offersRepository
import offers.OffersRepositoryImpl
import org.junit.ClassRule
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The conversation screen as the app opens it: the seller anna taps her conversation with Marek on the Messages tab,
 * the screen (its view models from the app's DI) shows the thread from the backend stand-in, and a typed text is sent
 * and comes back from the backend as her sent message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatConversationScreenJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /** Compose's main dispatcher outlives a test: an earlier test can leave it stalled for every later screen. */
    @get:Rule val frames = ComposeFramesRule()

    /** The message input: the first text field of the screen. */
    private fun inputField(fragment: ChatConversationFragment) = textFields(composeRoot(fragment)).first()

    @Test
    fun theSellerOpensHerConversationFromTheMessagesTabAndAnswers() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = JobSteps.openConversationWithMarek(activity, screen, backend)

            typeInto(screen, inputField(fragment), "Tak, można odebrać jutro.")
            // The send button: the unlabeled icon button after the field.
            screen.tap("Tak, można odebrać jutro. >")
            idleUntil(screen) {
                fragment.messagesViewModel.state.value.remoteMessages
                    .any { it is ChatMessage.Text && it.body == "Tak, można odebrać jutro." && it.sentByCurrentUser }
            }
        }
    }

    /** The toolbar's report action: she picks Marek's message, gives a reason and her consent, and the report is sent. */
    @Test
    fun theSellerReportsAMessageFromTheToolbar() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            val fragment = JobSteps.openConversationWithMarek(activity, screen)

            screen.tap("<${activity.getString(R.string.report_report_button)}>")
            idleUntil(screen) { fragment.messagesViewModel.state.value.isConversationInReport }
            fun find(node: SemanticsNode): SemanticsNode? =
                node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull(::find)
            // Marek's message is the oldest: the list (newest at the bottom) scrolls up to it.
            fun list(node: SemanticsNode): SemanticsNode? =
                node.takeIf { SemanticsActions.ScrollToIndex in it.config } ?: node.children.firstNotNullOfOrNull(::list)
            val messages = list(composeRoot(fragment).semanticsOwner.unmergedRootSemanticsNode)!!
            messages.config[SemanticsActions.ScrollToIndex].action!!.invoke(messages.config[SemanticsProperties.CollectionInfo].rowCount - 1)
            idleUntil(screen) { find(composeRoot(fragment).semanticsOwner.unmergedRootSemanticsNode) != null }
            find(composeRoot(fragment).semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil(screen) { fragment.messagesViewModel.state.value.messagesIdSelectedForReporting.isNotEmpty() }
            screen.tap(activity.getString(R.string.report_report_button))

            idleUntil(screen) { fragment.reportViewModel.state.value.reportReasons != null && screen.texts().any { it.contains(activity.getString(R.string.report_submit), ignoreCase = true) } }
            screen.tap(fragment.reportViewModel.state.value.reportReasons!!.reasons.first().title)
            screen.tap(activity.getString(R.string.report_consent_text))
            idleUntil(screen) { fragment.reportViewModel.state.value.let { it.isConsentChecked && it.selectedReportReason != null } }
            screen.tap(activity.getString(R.string.report_submit))
            // The screen confirms the sent report (LordeLinEffect.Completed) and the report sheet closes.
            idleUntil(screen) { activity.getString(R.string.report_sent) in screen.texts() }
            idleUntil(screen) { screen.texts().none { it.contains(activity.getString(R.string.report_submit), ignoreCase = true) } }
        }
    }

    /**
     * The input bar's image button, then the gallery: the picked photo is uploaded and sent as his photo message (the seller
     * Marek answers Kasia, so that Anna's thread, which the other tests open, keeps its newest messages on screen).
     */
    @Test
    fun theSellerSendsAPhotoFromTheGallery() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "marek", "marek123")
        JobSteps.startApp { activity, screen ->
            val fragment = JobSteps.openConversationWith(activity, screen, "Kasia", backend)
            idleUntil(screen) { "Czy sofa jest jeszcze aktualna?" in screen.texts() }

            val field = inputField(fragment).boundsInRoot
            fun imageButton(node: SemanticsNode): SemanticsNode? =
                node.takeIf { SemanticsActions.OnClick in it.config && it.boundsInRoot.right <= field.left + 1 && it.boundsInRoot.center.y in field.top..field.bottom }
                    ?: node.children.firstNotNullOfOrNull(::imageButton)
            imageButton(composeRoot(fragment).semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil(screen) { activity.getString(R.string.chat_photo_choose) in screen.texts() }
            screen.tap(activity.getString(R.string.chat_photo_choose))
            shadowOf(Looper.getMainLooper()).idle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            val photo = File.createTempFile("chat", ".jpg", activity.cacheDir).apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            idleUntil(screen) {
                fragment.messagesViewModel.state.value.remoteMessages.any { it is ChatMessage.Photo && it.sentByCurrentUser && it.imageUrl != null }
            }
            idleUntil(screen) { fragment.photosViewModel.state.value.photoItems.isEmpty() }
        }
    }

    /** Marek ends his sofa offer: the thread about it shows the offer's alert under the bar. */
    @Test
    fun theThreadOfAnEndedOfferShowsItsAlert() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "marek", "marek123")
        runBlocking { (app.appComponent.offersRepository.get() as OffersRepositoryImpl).endOffer("o5") }
        JobSteps.startApp { activity, screen ->
            JobSteps.openConversationWith(activity, screen, "Kasia")
            idleUntil(screen) { "Ta oferta jest zakończona" in screen.texts() }
        }
    }

    /**
     * A conversation the backend no longer has opens on its error screen (with the backend's text, or the screen's own when its
     * refused subscription's error comes last); its back button leaves it.
     */
    @Test
    fun aConversationThatIsGoneShowsItsErrorScreen() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.chat_navigation }
            // As the list opens a conversation by its id.
            activity.navController.navigate(ToChatConversationArgs(chatConversationId = "cv404"))
            idleUntil(screen) { activity.getString(R.string.chat_conversation_error_title) in screen.texts() }
            val texts = screen.texts()
            assertTrue("$texts", "Nie znaleziono rozmowy" in texts || activity.getString(R.string.chat_conversation_error_message) in texts)
            screen.tap(activity.getString(R.string.chat_conversation_error_back))
            idleUntil(screen) { activity.navController.currentDestination?.id == R.id.chat_navigation }
        }
    }
}
