/*
 * Binds to a login service in the configured package, reads a session string from it, and
 * exchanges a token for this app's session tokens. The state flow binds when it gains a subscriber
 * and unbinds when the last one leaves. While bound, the inner connection pushes LoginState values
 * into that flow's channel as the service connects or disconnects. isBuyersAppEnabled checks
 * whether that package is installed and enabled, and exchangeAllegroToken maps the network
 * response into a SessionTokenResult.
 */
package app.oneclick.data

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import logging.Logger as AppLogger
import app.oneclick.LoginState
import app.oneclick.SessionTokenResult
import app.oneclick.repository.OneClickLoginRepository
import app.state3.SessionToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import pl.ixdavia.android.lokalnie.oneclick.data.networking.OneClickTokenExchangeService
import pl.ixdavia.android.lokalnie.oneclick.data.networking.model.OneClickTokenExchangeResult
import pl.ixdavia.android.oneclick.login.contract.IRemoteLoginService
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class OneClickLoginRepositoryImpl(
        private val context: Context,
        private val allegroBuyersPackageName: String,
        private val tokenExchangeService: OneClickTokenExchangeService,
        private val resultMapper: OneClickTokenExchangeResultMapper
) : OneClickLoginRepository {

  /**
   * Setting the package makes the intent explicit, as bindService requires, and limits it to the
   * configured app's service.
   */
  private val loginIntent = Intent("pl.ixdavia.android.buyers.login.oneclick.RemoteLoginService")
      .apply { setPackage(allegroBuyersPackageName) }

  /**
   * WhileSubscribed(0, 0) cancels the producer as soon as there are no subscribers, which unbinds
   * the service. It also clears the single replayed state at once, so the next subscriber binds
   * again from scratch.
   */
  override val state: SharedFlow<LoginState> =
      channelFlow<LoginState> {
            val connection = OneClickServiceConnection(this)
            // A false return from bindService is turned into an exception, so it reaches the same
            // failure branch as a thrown SecurityException.
            runCatching {
                  val bound = context.bindService(loginIntent, connection, Context.BIND_AUTO_CREATE)
                  if (!bound) throw ServiceBindingException()
                }
                .onSuccess { AppLogger.log("OneClickService bind succeeded") }
                .onFailure {
                  AppLogger.log("OneClickService bind failed with: $it")
                  // Subscribers still get a state when binding fails, because the flow emits Idle
                  // and stays open.
                  trySendBlocking(LoginState.Idle)
                }

            // Suspends until collection is cancelled, which keeps the binding alive while anyone
            // is subscribed.
            awaitClose {
              AppLogger.log("OneClickService unbind service")
              context.unbindService(connection)
            }
          }
          .shareIn(
              CoroutineScope(SupervisorJob() + Dispatchers.Default),
              SharingStarted.WhileSubscribed(0, 0),
              replay = 1
          )

  /**
   * The value is computed on every read, and a missing package gives false instead of an
   * exception.
   */
  override val isBuyersAppEnabled: Boolean
    get() =
        try {
          // API 33 and later use the flags-object overload, and older levels use the int overload.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    allegroBuyersPackageName, PackageManager.ApplicationInfoFlags.of(0))
              } else {
                context.packageManager.getApplicationInfo(allegroBuyersPackageName, 0)
              }
              .enabled
        } catch (e: PackageManager.NameNotFoundException) {
          // package not installed
          false
        }

  override suspend fun exchangeAllegroToken(allegroToken: String): SessionTokenResult {
    val response = tokenExchangeService.exchangeAllegroToken(allegroToken)
    return when (response.result) {
      OneClickTokenExchangeResult.SUCCESS -> {
        // A success that lacks any of the three token fields throws IllegalStateException instead
        // of returning a partial token.
        val accessToken = checkNotNull(response.accessToken)
        val refreshToken = checkNotNull(response.refreshToken)
        // Expiration arrives in seconds and is stored in milliseconds; for example, 3600 becomes
        // 3600000.
        val accessTokenExpiration = checkNotNull(response.accessTokenExpiration)
        SessionTokenResult.Success(
            SessionToken(
                accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(accessTokenExpiration),
                accessToken = accessToken,
                refreshToken = refreshToken,
                userId = response.userId ?: UUID.randomUUID().toString().also {
                  // Without a user id, a random UUID is used, so each such exchange produces a
                  // different id.
                  AppLogger.log("User without id. Creating custom $it")
                }
            )
        )
      }
      // An invalid token yields InvalidToken carrying the response's description.
      OneClickTokenExchangeResult.INVALID_TOKEN -> SessionTokenResult.InvalidToken(response.resultDescription)
    }
  }
  /**
   * Writes only to the producer of the state flow that created this connection.
   */
  inner class OneClickServiceConnection(
          val producer: ProducerScope<LoginState>
  ) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      AppLogger.log("OneClickService connected")
      // A null binder or a null or blank session yields Cancelled; otherwise the session string is
      // emitted.
      val session = IRemoteLoginService.Stub.asInterface(service)?.getSession()
      producer.trySendBlocking(
              if (session.isNullOrBlank()) LoginState.Cancelled
              else LoginState.SessionObtained(session)
      )
    }

    /**
     * Android calls this when the service connection is lost, and the binding itself stays
     * registered.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
      AppLogger.log("OneClickService disconnected")
      producer.trySendBlocking(LoginState.Idle)
    }
  }

  /**
   * Its default message is the one used when bindService returns false.
   */
  data class ServiceBindingException(
          override val message: String = "OneClickService bind failed at the start"
  ) : Exception()
}
