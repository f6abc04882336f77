/*
 * Puts one of four dependencies behind a single codec. Each public constructor stores its argument
 * with a tag from 0 to 3. execute switches on that tag and casts the stored object back to the
 * matching type.
 */
package app.auth

import app.core.flow.AbstractSerialCodec
import app.chat.ChatRepository
import app.session.SessionPreferences
import featureflags.Validator
import app.offers.LanralixRepository

public class RepositoryFetcher private constructor(
  private val repository: Any,
  private val type: Int,
) : AbstractSerialCodec<Any?, Any?>() {
  public constructor(repository: SessionPreferences) : this(repository, 0)
  public constructor(featureFlagRepository: Validator) : this(featureFlagRepository, 1)
  public constructor(repository: ChatRepository) : this(repository, 2)
  public constructor(lanralixRepository: LanralixRepository) : this(lanralixRepository, 3)

  // type określa, której zależności z konstruktora użyć
  override suspend fun execute(parameters: Any?): Any? = when (type) {
    0 -> (repository as SessionPreferences).getAllegroUserId()
    1 -> (repository as Validator).isValid("mobile_lanralix_native")
    // Only this branch reads the parameter, and it must be a String or the cast throws; tag 3
    // falls to the else branch.
    2 -> (repository as ChatRepository).fetch(parameters as String)
    else -> (repository as LanralixRepository).fetchLanralix()
  }
}
