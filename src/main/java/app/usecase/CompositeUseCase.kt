/*
 * Puts one of two unrelated actions behind a single use case, chosen by the constructor that built
 * it: login initialization, or saving a timestamp to the rating preferences.
 */
package app.usecase

import pl.ixdavia.android.lokalnie.common.data.CommonLoginRepositoryImpl as LoginRepositoryImpl
import app.rating.RatePreferences

class CompositeUseCase : DirectUseCase<Any, Any> {

    // 0: login initialization, 1: store the last shown time
    private val kind: Int
    private val target: Any

    constructor(
        preferences: RatePreferences,
    ) : super() {
        kind = 1
        target = preferences
    }

    constructor(
        loginRepository: LoginRepositoryImpl,
    ) : super() {
        kind = 0
        target = loginRepository
    }

    override suspend fun doWork(params: Any) =
        when (kind) {
            0 -> (target as LoginRepositoryImpl).initialization()
            else -> {
                // In the preference branch, params must be a Number; for example, 1700000000000 is
                // stored as a Long. Any other type throws ClassCastException, and the login branch
                // ignores params.
                val timeInMillis = (params as Number).toLong()
                (target as RatePreferences).sharedPreferences.edit()
                    .putLong("lokalnie_last_shown_time_in_millis", timeInMillis)
                    .apply()
            }
        }
}
