/*
 * Holds the navigation arguments for the stories screen: a required tag and an optional
 * unread-only flag, both read from a `Bundle` by `fromBundle`.
 */
package pl.ixdavia.android.lokalnie.stories.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoriesFragmentArgs(
    val storiesTag: String,
    val unreadOnly: Boolean = false,
) : NavArgs {

    companion object {
        /**
         * @param bundle Bundle containing navigation arguments
         * @return A fresh instance of [StoriesFragmentArgs] with arguments extracted from the bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
            // Makes the bundle use this class's loader when it unparcels its values.
            bundle.classLoader = StoriesFragmentArgs::class.java.classLoader
            // A missing key and a null value both throw, so `storiesTag` is never null; an empty
            // string is still accepted.
            val storiesTag = if (bundle.containsKey("stories_tag")) {
                bundle.getString("stories_tag")
                    ?: throw IllegalArgumentException("Argument \"stories_tag\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"stories_tag\" is missing and does not have an android:defaultValue")
            }
            // A missing key falls back to false, matching the constructor default. For example, a
            // bundle holding only `stories_tag` = "a" gives `StoriesFragmentArgs("a", false)`.
            val unreadOnly: Boolean = if (bundle.containsKey("unread_only")) {
                bundle.getBoolean("unread_only")
            } else {
                false
            }
            return StoriesFragmentArgs(storiesTag, unreadOnly)
        }
    }
}
