/*
 * Judges each (login, password) pair and emits true downstream only when inputValidator.format
 * returns null for both trimmed fields.
 */
package credentials.login

import kotlinx.coroutines.flow.FlowCollector

class CredentialsValidityFlow<T>(
    private val upstream: FlowCollector<Boolean>,
    private val viewModel: CredentialsLoginViewModel
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val (login, password) = value as Pair<String?, String?>
        val formatter = viewModel.inputValidator
        // A null field reaches format as null, and input of only spaces reaches it as an empty
        // string.
        val isValid = formatter.format(login?.trim()?.toString()) == null &&
            formatter.format(password?.trim()?.toString()) == null
        upstream.emit(isValid)
    }
}
