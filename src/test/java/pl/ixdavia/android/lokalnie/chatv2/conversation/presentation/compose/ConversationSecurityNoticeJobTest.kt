package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The conversation's security notice: marek has offered to pay by BLIK in his conversation with anna, so the backend
 * stand-in marks the conversation's security alert visible; anna opens it from the Messages tab, the notice card
 * ("Bezpieczne zakupy na czacie") shows, and tapping it opens the safety tips sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationSecurityNoticeJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    private fun post(path: String, body: String, token: String? = null) = JobSteps.post(backend, path, body, token)

    @Test
    fun theNoticeShowsInTheConversationAndOpensTheSafetyTips() {
        val login = post("/authentication/credentials/mobile/verification", """{"login":"marek","password":"marek123"}""")
        val marek = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]
        post("/graphql", """{"query":"mutation { createChatMessage(input: {conversationId: \"cv1\", content: {textContent: {body: \"Zapłacę BLIKIEM\"}}}) { __typename } }"}""", marek)

        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            JobSteps.openConversationWith(activity, screen, "Marek")
            idleUntil(screen) { "Bezpieczne zakupy na czacie" in screen.texts() }

            screen.tap("Bezpieczne zakupy na czacie")
            // The seller's sheet: the message and the tips, with its "Rozumiem" button (drawn in capitals).
            idleUntil(screen) { "Nie płać przelewem poza aplikacją." in screen.texts() && screen.texts().any { it.equals("Rozumiem", ignoreCase = true) } }
        }
    }
}
