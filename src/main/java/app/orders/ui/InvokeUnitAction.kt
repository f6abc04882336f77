package app.orders.ui

class InvokeUnitAction(
  //Pass in the action logic
  private val action: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // Runs the wrapped action once per call and adds nothing else.
    action()
  }
}
