/*
 * Creates Handlers on a given Looper that send asynchronous messages where possible, and otherwise
 * returns an ordinary Handler.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerCompat {

    @JvmField
    val flags: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The wrapper is built eagerly; a failure is swallowed.
        runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 the static createAsync is called by reflection, so invoke is given a null
        // receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        try {
            // Below 28 the hidden three-argument constructor with async set to true is tried; if
            // it is missing, a plain Handler is returned.
            return Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Failing to use async before API 28.
        }

        return Handler(looper)
    }
}
