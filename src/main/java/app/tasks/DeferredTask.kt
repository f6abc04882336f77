/*
 * A Runnable that carries one of two jobs, chosen by the constructor that built it. Kind 0 calls a
 * Callable and passes its result or exception to a future reached through the callback. Kind 1
 * writes a string to shared preferences under a fixed key.
 */
package app.tasks

import java.util.concurrent.Callable

class DeferredTask : Runnable {
    val kind: Int
    val payload: Any?
    val extra: Any?

    constructor(value: String) {
        // Here payload is the preference key and the argument becomes the stored value.
        this.kind = 1
        this.payload = "com.facebook.appevents.UserDataStore.internalUserData"
        this.extra = value
    }

    constructor(callable: Callable<*>, callback: ResultFuture.Callback) {
        this.kind = 0
        this.payload = callable
        this.extra = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                payload as Callable<*>
                extra as ResultFuture.Callback
                try {
                    val result = payload.call()
                    // The result goes to the setter's outer future, so the callback must also be a
                    // ResultFuture.Setter.
                    val future = (extra as ResultFuture.Setter).outer
                    // A null result is stored as the null marker value.
                    if (Q0.a_2.f.b(future, null, result ?: Q0.a_2.g)) {
                        Q0.a_2.e(future)
                    }
                } catch (exception: Exception) {
                    (extra as ResultFuture.Setter).setException(exception)
                }
            }

            else -> {
                payload as String
                extra as String
                // The whole write is skipped when this check returns true.
                if (!N4.a_2.b(u4.r_2::class.java)) {
                    try {
                        if (!u4.r_2.c.get()) {
                            u4.r_2.a.b()
                        }
                        val preferences = u4.r_2.b
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property sharedPreferences has not been initialized"
                            )
                        preferences.edit().putString(payload, extra)
                            .apply()
                    } catch (throwable: Throwable) {
                        // Any throwable from the write, including missing preferences, ends here
                        // instead of leaving run.
                        N4.a_2.a(throwable, u4.r_2::class.java)
                    }
                }
            }
        }
    }
}
