package app.orders.ui

// Invokes the action; every switch case behaves the same
class SwitchableAction(
  private val switchCase: Int,
  //Pass in the action logic
  private val action: () -> Unit
) : () -> Unit {

  override fun invoke() {
    when (switchCase) {
      0 -> action()
      else -> action()
    }
  }
}
