package app.state4

import O.J_2
import O.T_2
import O.i_2

object CacheAccess {
    private object CacheFactory : () -> Dimensions {
        override fun invoke() = Dimensions()
    }
    val KEY: T_2 = J_2.b(CacheFactory)
    /**
     * The cast is unchecked and throws if the value under KEY is not Dimensions.
     */
    fun resolve(composer: i_2) = composer.p(KEY) as Dimensions
}
