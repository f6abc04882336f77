/*
 * Runs one of five actions picked by kind and casts target to the type that branch needs, so a
 * kind paired with the wrong target fails with ClassCastException. Branch 3 returns the combined
 * listener collection, and every other branch returns Unit.
 */
package chat.conversation.compose

import androidx.activity.OnBackPressedDispatcher
import app.ui.text.CommonUtils
import callbacks.ChainedCallback
import app.documents.presentation.SetLaunchEffect
import data.cookies.EventQueries
import kotlin.jvm.internal.Lambda
import app.form.parameters.ParametersFragment
import socket.Logger

class CallbackLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {

        val t = target
        return when (kind) {
            0 -> { (t as Function0<*>).invoke(); Unit }
            1 -> {
                val socket = t as Logger
                socket.log("Socket attempting to reconnect")

                val callback = ChainedCallback(this, 2)

                socket.disconnect(1000, null, callback)
                Unit
            }
            2 -> { (t as OnBackPressedDispatcher).c(); Unit }
            3 -> {
                val queries = (t as EventQueries).parent.queries

                val listeners = queries.listeners

                queries.baseListeners.plus(listeners)
            }

            else -> {
                // Any kind other than 0 to 3 lands here and expects a ParametersFragment; it posts
                // the shared SetLaunchEffect instance on the fragment's view model in that view
                // model's viewModelScope.
                val c = (t as ParametersFragment).viewModel

                val scope = CommonUtils.viewModelScope(c); c.postEffect(scope, SetLaunchEffect.instance)
                Unit
            }
        }
    }
}
