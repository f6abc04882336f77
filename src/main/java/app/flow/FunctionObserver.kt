package app.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]. Two such observers are equal
 * when they wrap the same function.
 */
internal class FunctionObserver<T>(
    private val function: (T?) -> Unit,
) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate() = function

    /**
     * Any Observer that is a FunctionAdapter with the same function counts as equal, not only this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    /**
     * Hash follows the function so equal observers hash alike.
     */
    override fun hashCode() = function.hashCode()

    override fun onChanged(value: T?) {
        function(value)
    }
}
