package app.userprofile

import android.content.Context
import android.content.SharedPreferences

/**
 * Handed to UserProfileRepositoryImpl beside the DataMapper; the repository maps the user id
 * itself (User query). It holds the cached profile (login, first name, description, last fetch
 * time) that UserProfileUseCase serves for a day.
 */
class UserMapper(private val context: Context) {
    val sharedPreferences: () -> SharedPreferences =
        { context.getSharedPreferences("lokalnie_user_profile_database", Context.MODE_PRIVATE) }

    fun preferences(): SharedPreferences = sharedPreferences()
}
