package app.oneclick.repository

import app.oneclick.LoginState
import app.oneclick.SessionTokenResult
import kotlinx.coroutines.flow.SharedFlow

/**
 * One-click login through the partner app: its login service's state, whether the app is usable,
 * and the exchange of its token for a session.
 */
interface OneClickLoginRepository {
    val state: SharedFlow<LoginState>
    val isBuyersAppEnabled: Boolean
    suspend fun exchangeAllegroToken(allegroToken: String): SessionTokenResult
}
