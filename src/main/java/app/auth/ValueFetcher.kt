/*
 * Returns one of three values, picked by the constructor used: a token from SessionLoader, a
 * validity check for a fixed key, or the chat repository's current value. The stored tag selects
 * the branch.
 */
package app.auth

import app.core.flow.AbstractSerialCodec
import app.session.SessionLoader
import featureflags.Validator
import app.chat.ChatRepository

public class ValueFetcher private constructor(
  private val value: Any, private val type: Int,
) : AbstractSerialCodec<Any?, Any?>() {
  public constructor(tokenRepository: SessionLoader) : this(tokenRepository, 0)
  public constructor(featureFlagRepository: Validator) : this(featureFlagRepository, 1)
  public constructor(repository: ChatRepository) : this(repository, 2)

  // type określa, której zależności z konstruktora użyć
  override suspend fun execute(parameters: Any?): Any? = when (type) {
    // Every branch ignores the parameter, and tag 2 is served by the else branch.
    0 -> (value as SessionLoader).getAllegroToken()
    1 -> (value as Validator).isValid("mobile_lanralix_on_sell_form")
    else -> (value as ChatRepository).current()
  }
}
