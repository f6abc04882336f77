/*
 * Wraps one of two stored call shapes as a one-argument function, chosen by kind.
 */
package brironor

class WrappedLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(owner: Any?): Any? =
        when (kind) {
            0 -> (first as Function2<Any?, Any?, Any?>).invoke(owner, second)
            else -> {
                // Any nonzero kind ignores owner and returns what G.g_2 gives.
                val requester = first as G.e_2
                val request = second as G.j_2
                (requester as G.f_2).a.b(request)
                G.g_2(requester, request)
            }
        }
}
