/*
 * Serves one of three values, picked by the constructor used: an authorization header from a
 * SessionTokenFetcher, photo settings from remote config, or a validity check for a fixed key.
 * execute switches on the stored tag and ignores its parameter.
 */
package app.auth

import app.core.flow.AbstractSerialCodec
import app.photos.PhotoSettings
import app.state3.AuthorizationHeader
import featureflags.Validator
import app.remoteconfig.RemoteConfigService

public class SessionValueFetcher private constructor(
  private val repository: Any,
  private val type: Int,
) : AbstractSerialCodec<Any?, Any?>() {
  public constructor(sessionTokenFetcher: SessionTokenFetcher) : this(sessionTokenFetcher, 0)
  public constructor(remoteConfigService: RemoteConfigService) : this(remoteConfigService, 1)
  public constructor(featureFlagRepository: Validator) : this(featureFlagRepository, 2)

  // type określa, której zależności z konstruktora użyć
  override suspend fun execute(parameters: Any?): Any? = when (type) {
    0 -> loadAuthHeader()
    1 -> {
      val provider: RemoteConfigService = repository as RemoteConfigService
      // Both longs are narrowed with toInt, so values outside the Int range wrap instead of
      // failing.
      PhotoSettings(provider.getLong("chat_photo_resolution").toInt(),
          provider.getLong("chat_photo_quality").toInt())
    }
    else -> (repository as Validator).isValid("mobile_typ_after_buy_native")
  }


  /**
   * Works only on an instance built from a SessionTokenFetcher; any other instance makes the cast
   * throw ClassCastException.
   */
  public suspend fun loadAuthHeader(): AuthorizationHeader? {
    val fetcher: SessionTokenFetcher = repository as SessionTokenFetcher
    // Token "abc" becomes header "Bearer abc", and a null token yields null.
    val token: String? = fetcher.userSessionRepository.getAccessToken() as String?
    if (token != null) return AuthorizationHeader("Bearer ${token}")
    return null
  }
}
