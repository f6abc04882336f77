/*
 * Returns the access token from SessionPreferences and ignores its parameter; SessionValueFetcher
 * reads the same repository through the public field.
 */
package app.auth

import app.core.flow.AbstractSerialCodec
import app.session.SessionPreferences

public class SessionTokenFetcher(
  public val userSessionRepository: SessionPreferences,
) : AbstractSerialCodec<Any?, Any?>() {
  override suspend fun execute(parameters: Any?): Any? = userSessionRepository.getAccessToken()
}
