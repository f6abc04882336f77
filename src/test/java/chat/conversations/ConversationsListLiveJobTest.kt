package chat.conversations

import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The Messages tab's list as the app shows it: while the seller anna looks at her conversations, the buyer marek writes
 * in theirs, and the list shows his new message (the list's subscription on the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationsListLiveJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    private fun post(path: String, body: String, token: String? = null) = JobSteps.post(backend, path, body, token)

    @Test
    fun aMessageTheBuyerSendsShowsOnTheSellersList() {
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "anna", "anna123")
        JobSteps.startApp { activity, screen ->
            activity.binding.bottomNavigation.selectedItemId = R.id.chat_navigation
            JobSteps.idleUntil(screen) { screen.texts().any { "Marek" in it } && backend.liveSubscriptions("chatConversationListItemsChanges") > 0 }

            val login = post("/authentication/credentials/mobile/verification", """{"login":"marek","password":"marek123"}""")
            val marek = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]
            post("/graphql", """{"query":"mutation { createChatMessage(input: {conversationId: \"cv1\", content: {textContent: {body: \"Czy mogę odebrać dziś?\"}}}) { __typename } }"}""", marek)
            JobSteps.idleUntil(screen) { screen.texts().any { "Czy mogę odebrać dziś?" in it } }
        }
    }
}
