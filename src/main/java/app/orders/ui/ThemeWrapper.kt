/*
 * Supplies Margins and Dimensions under the StateAccess and CacheAccess keys, then renders the
 * given content on an AppSurface with Material 3 enabled.
 */
package app.orders.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.designsystem.AppSurface
import app.state4.CacheAccess
import app.state4.Dimensions
import app.state4.Margins
import app.state4.StateAccess

@Composable
public fun WrapWithTheme(content: @Composable () -> Unit) {
  CompositionLocalProvider(
    StateAccess.KEY provides Margins(),
    CacheAccess.KEY provides Dimensions(),
  ) {
    AppSurface(useMaterial3 = true, content = content)
  }

}
