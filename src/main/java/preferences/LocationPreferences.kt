package preferences

import android.content.SharedPreferences

/**
 * The location settings store LocationRepositoryImpl is given (its preferences).
 */
class LocationPreferences(val preferences: SharedPreferences)
