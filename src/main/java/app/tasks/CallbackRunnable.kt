/*
 * Runs a Runnable payload for kind 0, recording any exception on the extra setter before
 * rethrowing it; other kinds cast the payload and call its b().
 */
package app.tasks

class CallbackRunnable(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                payload as Runnable
                try {
                    payload.run()
                } catch (exception: Exception) {
                    (extra as ResultFuture.Setter).setException(exception)
                    throw exception
                }
            }

            else -> {
                payload as t4.A_2.a_2
                (payload as t4.A_2.b_2).b()
            }
        }
    }
}
