package chat

import android.os.Looper
import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.tracking.ConversationTracker
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.subscription.SubscriptionClientFactory
import app.url.UrlSegmentParser
import chat.conversation.data.ChatOfferActionsRepositoryImpl
import chat.conversation.usecase.AcceptBuyNowRequestUseCase
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.GetBuyNowRequestDataUseCase
import chat.conversation.usecase.GetChatByCartUseCase
import chat.conversation.usecase.GetChatBySubjectUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversation.usecase.PriceActionUseCase
import chat.conversation.usecase.ProposePriceUseCase
import chat.conversation.usecase.RejectBuyNowRequestUseCase
import chat.conversation.usecase.UpdateDeliveryOptionUseCase
import chat.conversation.usecase.UpdatePriceUseCase
import chat.conversations.data.ChatConversationsRepositoryImpl
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import chat.data.ChatApiClient
import chat.mapper.OfferMapper
import chat.model.ChatTarget
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import messaging.ParamsHolder
import network2.NetworkStatusTracker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendServer

/**
 * Steps the chat tests share that start their own backend stand-in: sign in, wait on the main looper, and build the chat
 * repositories and view models as the DI root builds them.
 */

/** Logs the user in over REST on the backend stand-in at [baseUrl] and gives the access token. */
fun token(baseUrl: String, user: String, password: String): String {
    val login = JobSteps.post("$baseUrl/authentication/credentials/mobile/verification", """{"login":"$user","password":"$password"}""")
    return Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]
}

/** Logs the user in over REST on this backend stand-in and gives the access token. */
fun BackendServer.token(user: String, password: String) = token(baseUrl(), user, password)

/** Logs the user in over REST and gives the app's Apollo client, sending that user's token, against this backend stand-in. */
fun BackendServer.signedInClient(user: String, password: String): ApolloClient {
    val token = token(user, password)
    val http = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .build()
    return SubscriptionClientFactory.createApolloClient(
        ApiEnvironment.DevEnvironment(baseUrl(), subscriptionsUrl()), http, MemoryCacheFactory(),
        ParamsHolder { mapOf("access_token" to token) },
    )
}

/** Lets the main looper run (the backend answers on its own threads) until [done] holds; fails after 30 s of real time. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("the awaited state never came")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The app's session repository with [user] signed in (signed out for null). */
fun signedInSession(user: String?): SessionRepository = object : SessionRepository {
    override fun getSessionToken() = Session(user != null, user)
    override fun getSessionActive(): Flow<Session> = flowOf(Session(user != null, user))
    override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
    override suspend fun clearSessionState() = Unit
    override suspend fun clearSession() = Unit
}

/** Conversation tracking that records nothing. */
val noConversationTracking = object : ConversationTracker {
    override fun trackConversationLoaded(conversationId: String) = Unit
    override fun trackPriceSuggestionActionClick(conversationId: String) = Unit
    override fun trackPriceSuggestionSubmission(conversationId: String, subjectId: String) = Unit
    override fun trackBuyNowRequestDismiss(conversationId: String, buyingIntentId: String) = Unit
    override fun trackConversationSafetyModalOpen(conversationId: String) = Unit
    override fun trackConditionsOfDeliveryActionClick(cartId: String) = Unit
}

/** The conversations repository of [user] over [client], as the DI root builds it. */
fun conversationsRepository(client: ApolloClient, user: String) = ChatConversationsRepositoryImpl(
    ConversationsDataSource(client, NetworkStatusTracker(RuntimeEnvironment.getApplication()), signedInSession(user), SharingStarted.WhileSubscribed()),
    ApolloClientHolder(client), ConversationMapper(), ChatConversationDetailsMapper(),
)

/** The offer-actions view model of [user] for [target] as the DI root builds it (DI-MAP: the offer-actions factory), with the user's conversations. */
fun BackendServer.offerActionsViewModel(user: String, password: String, target: ChatTarget): Pair<ChatConversationOfferActionsViewModel, ChatConversationsRepositoryImpl> {
    val client = signedInClient(user, password)
    val conversations = conversationsRepository(client, user)
    val offers = ChatOfferActionsRepositoryImpl(ChatApiClient(client), OfferMapper())
    return ChatConversationOfferActionsViewModel(
        GetChatByCartUseCase(offers), GetChatBySubjectUseCase(offers), GetBuyNowRequestDataUseCase(offers),
        PriceActionUseCase(ProposePriceUseCase(offers), UpdatePriceUseCase(offers)), UpdateDeliveryOptionUseCase(offers),
        AcceptBuyNowRequestUseCase(offers), RejectBuyNowRequestUseCase(offers),
        GetChatConversationDetailsUseCase(conversations, UrlSegmentParser()), UrlSegmentParser(), ChatTrackerUseCase(noConversationTracking),
        target,
    ) to conversations
}

/** A test class with its own backend stand-in, started before each test and stopped after it. */
abstract class BackendServerTest {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
    }

    @After
    fun stopBackend() {
        server.stop()
    }
}
