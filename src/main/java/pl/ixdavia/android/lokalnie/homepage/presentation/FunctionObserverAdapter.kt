/*
 * Wraps a plain function as a lifecycle Observer so each change calls the function, and makes two
 * wrappers equal when they hold the same function.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        val thisFunction = this.getFunctionDelegate()
        val otherFunction = other.getFunctionDelegate()
        return thisFunction == otherFunction
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function to stay consistent with equals.
        return this.function.hashCode()
    }
}
