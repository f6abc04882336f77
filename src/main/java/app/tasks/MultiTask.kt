package app.tasks

import X1.w_2
import pl.ixdavia.android.lokalnie.main.MainActivity
import theme.ThemeColors

class MultiTask(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        val first = payload
        val second = extra
        when (kind) {
            0 -> {
                first as Runnable
                second as ResultFuture.Callback
                // Unlike CallbackRunnable, an exception from the runnable goes only to the setter
                // and is not rethrown.
                try {
                    first.run()
                    val future = (second as ResultFuture.Setter).outer
                    // Completes the owning future with the null marker value.
                    val nullValue = Q0.a_2.g
                    if (Q0.a_2.f.b(future, null, nullValue)) {
                        Q0.a_2.e(future)
                    }
                } catch (exception: Exception) {
                    (second as ResultFuture.Setter).setException(exception)
                }
            }

            1 -> {
                first as MainActivity
                second as w_2
                val ownWindow = first.window
                val destinationId = second.h
                val mainNavigationData = first.mainNavigationData
                // The more screen uses the window background, onboarding and stories share one
                // theme attribute, and every other destination uses a different one.
                val colorInt =
                    ThemeColors.resolveColor(
                        first.resolveTheme().context,
                        if (destinationId == mainNavigationData.moreFragmentId) {
                            android.R.attr.windowBackground
                        } else if (destinationId == mainNavigationData.onboardingFragmentId
                            || destinationId == mainNavigationData.storiesFragmentId
                        ) {
                            2130968853
                        } else {
                            2130968859
                        }
                    )
                ownWindow.statusBarColor = colorInt
            }

            else -> {
                second as List<Any?>
                // The list is changed only when the id is not in c_2.a and is in c_2.b.
                val id = first as Int?
                if (!(id in w4.c_2.a || id !in w4.c_2.b)) {
                    // Once the counter reaches five, the list is cleared instead of extended and
                    // the count restarts from zero.
                    if (w4.c_2.e >= 5) {
                        val pendingList = w4.c_2.b()
                        pendingList.clear()
                        w4.c_2.e = 0
                    } else {
                        val pendingList2 = w4.c_2.b()
                        // New items go to the front, ahead of entries already in the list.
                        pendingList2.addAll(0, second as Collection<Any?>)
                        w4.c_2.e++
                    }
                }
            }
        }
    }
}
