package app.state4

import O.J_2
import O.T_2
import O.i_2

object StateAccess {
    private object StateFactory : () -> Margins {
        override fun invoke() = Margins()
    }
    val KEY: T_2 = J_2.b(StateFactory)
    /**
     * The cast is unchecked and throws if the value under KEY is not Margins.
     */
    fun resolve(composer: i_2) = composer.p(KEY) as Margins
}
