package app.userprofile2

import app.core.flow.AbstractSerialCodec
import app.userprofile.UserProfileRepositoryImpl
import java.util.concurrent.TimeUnit
import user.profile.UserProfile
import userprofile.UserProfileRepository

class UserProfileUseCase : AbstractSerialCodec<Any?, Any?>() {
    lateinit var repository: UserProfileRepository
        internal set

    // Serves the cached profile unless the last fetch is at least PROFILE_TTL_MS old.
    override suspend fun doWork(
        input: Any?,
    ): Any? {
        (input as Unit)
        // Any repository other than UserProfileRepositoryImpl throws ClassCastException here.
        val userMapper = (this.repository as UserProfileRepositoryImpl).userMapper
        val cachedProfile = UserProfile(
            userMapper.preferences().getString("lokalnie_login", null),
            userMapper.preferences().getString("lokalnie_first_name", null),
            userMapper.preferences().getString("lokalnie_description", null),
        )
        // -1 when never fetched, so the age always exceeds the TTL and a fetch follows.
        val lastFetchTimestamp = userMapper.preferences().getLong("lokalnie_last_fetch_timestamp", -1L)
        // Example: a fetch 86,400,000 ms ago equals the one-day TTL, so it refetches.
        if (System.currentTimeMillis() - lastFetchTimestamp >= UserProfileUseCase.PROFILE_TTL_MS) {
            return fetchAndStoreProfile()
        }
        return cachedProfile
    }

    /**
     * Fetches a fresh profile and writes it to [SharedPreferences]
     * alongside the current time as `lokalnie_last_fetch_timestamp`.
     * Returns the newly fetched [UserProfile], or `null` if nothing was fetched.
     */
    suspend fun fetchAndStoreProfile(): UserProfile? {
        val profile =
            this.repository.fetch()
                ?: return null
        val currentTimeMillis = System.currentTimeMillis()
        val editor = (this.repository as UserProfileRepositoryImpl).userMapper.preferences().edit()
        editor.putString("lokalnie_login", profile.login)
        editor.putString("lokalnie_first_name", profile.firstName)
        editor.putString("lokalnie_description", profile.description)
        editor.putLong("lokalnie_last_fetch_timestamp", currentTimeMillis)
        // commit writes synchronously, so the cache is stored before the profile is returned.
        editor.commit()
        return profile
    }

    companion object {
        private val PROFILE_TTL_MS = TimeUnit.DAYS.toMillis(1L)
    }
}
