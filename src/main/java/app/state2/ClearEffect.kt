package app.state2

/**
 * Ignores the state it is given and always yields StateHolder.EmptyState.INSTANCE.
 */
object ClearEffect : (ChatBinderViewState) -> StateHolder {
    override fun invoke(state: ChatBinderViewState) = StateHolder.EmptyState.INSTANCE
}
