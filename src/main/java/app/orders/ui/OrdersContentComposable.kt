/*
 * Shows an error in a snackbar container, passing the snackbar host state and both callbacks
 * unchanged to ErrorSnackbarContainerComposableItem.
 */
package app.orders.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import app.core.error.AppError

@Composable
fun OrdersContentComposable(
  error: AppError,
  snackbarHostState: SnackbarHostState,
  onRetry: () -> Unit,
  onClick: () -> Unit
) {
  ErrorSnackbarContainerComposableItem(error, snackbarHostState, onRetry, onClick)
}
