/*
 * Runs one of several deferred jobs chosen by caseIndex, casting the untyped receiver to the type
 * that case needs. A mismatched receiver only surfaces as ClassCastException inside run(), and any
 * index other than 0, 1 and 2 writes the profile for a Context.
 */
package app.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.profileinstaller.ProfileInstaller
import queue.PreferencesQueue

// Runnable whose work is selected by caseIndex.
class DeferredActionRunnable(
    val receiver: Any?,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val view = receiver as View
                // Moves the view below its bottom edge, including the bottom margin.
                runCatching {
                    val measuredHeight = view.measuredHeight
                    val bottomMargin = (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    // Example: measuredHeight 120 and bottomMargin 16 give translationY 136. If
                    // layoutParams is not a MarginLayoutParams, the cast fails inside runCatching
                    // and the view is left unmoved.
                    view.setTranslationY((measuredHeight + bottomMargin).toFloat())
                }
            }

            1 -> {
                val set = receiver as PreferencesQueue
                // Persists the queued items as one separator-joined string.
                synchronized(set.items) {
                    val edit = set.sharedPreferences.edit()
                    val iterator = set.items.iterator()
                    val str = StringBuilder()
                    while (iterator.hasNext()) {
                        str.append(iterator.next())
                        // Every item, the last one included, is followed by the separator, so
                        // items a and b with separator ';' store "a;b;", and an empty queue stores
                        // an empty string.
                        str.append(set.itemSeparator)
                    }
                    edit.putString(set.queueName, str.toString()).commit()
                }
            }

            2 -> androidx.activity.j_2.a(receiver as androidx.activity.j_2)

            else -> {
                val context = receiver as Context
                ProfileInstaller.writeProfile(context)
            }
        }
    }
}
