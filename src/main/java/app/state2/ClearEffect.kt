package app.state2

/**
 * Ignores the state it is given and always yields StateHolder.Initial.
 */
object ClearEffect : (ChatBinderViewState) -> StateHolder {
    override fun invoke(state: ChatBinderViewState) = StateHolder.Initial
}
