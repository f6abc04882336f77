/*
 * Holds composable lambdas as vals of a single object, so each lambda is created once and the same
 * instance is handed out on every use. The placeholder lambda stacks grey bars in a column: two
 * title bars, then a row with a square beside three lines, then a divider and a wide rounded bar.
 * Spacing is read from StateAccess.current and corner radii from CacheAccess.current, while the
 * fixed heights and widths are set in dp.
 */
package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.colors.skeletonColor
import app.dialog.Divider
import app.state4.CacheAccess
import app.state4.StateAccess

object ComposeSingletons {
  /**
   * Shows snackbars from whichever SnackbarHostState the caller passes in; the state object, not
   * this lambda, holds the message being shown.
   */
  val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { hostState ->
    SnackbarHost(hostState = hostState)
  }

  // Placeholder blocks shown while the orders list is loading
  val ordersScreenLambda: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(StateAccess.current.extraLarge)) {
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .height(22.dp)
          .clip(RoundedCornerShape(CacheAccess.current.radiusSmall))
          .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
      )
      // Padding comes before clip and background, so the top inset stays unpainted and the visible
      // bar is 16dp minus StateAccess.current.small tall.
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .height(16.dp)
          .padding(top = StateAccess.current.small)
          .clip(RoundedCornerShape(CacheAccess.current.radiusSmall))
          .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
      )
      Row {
        // The top padding sits inside size(64.dp), so the painted square is 64dp wide but only
        // 64dp minus extraLarge tall, starting at the same offset as the first line beside it.
        Spacer(
          modifier = Modifier
            .size(64.dp)
            .padding(top = StateAccess.current.extraLarge)
            .clip(RoundedCornerShape(CacheAccess.current.radiusMedium))
            .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
        )
        // This column gets only the row width left after the 64dp block, so fillMaxWidth in its
        // first bar stretches over that remaining space, not the full row.
        Column {
          // Start padding medium separates the lines from the square; the top padding extraLarge
          // matches the square's, so both blocks begin at the same height.
          Spacer(
            modifier = Modifier
              .fillMaxWidth()
              .height(38.dp)
              .padding(start = StateAccess.current.medium, top = StateAccess.current.extraLarge)
              .clip(RoundedCornerShape(CacheAccess.current.radiusMedium))
              .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
          )
          // The fixed widths of 200dp and 100dp include the start padding, so each shaded part is
          // narrower than its width by medium.
          Spacer(
            modifier = Modifier
              .width(200.dp)
              .height(16.dp)
              .padding(start = StateAccess.current.medium, top = StateAccess.current.small)
              .clip(RoundedCornerShape(CacheAccess.current.radiusMedium))
              .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
          )
          Spacer(
            modifier = Modifier
              .width(100.dp)
              .height(38.dp)
              .padding(start = StateAccess.current.medium, top = StateAccess.current.small)
              .clip(RoundedCornerShape(CacheAccess.current.radiusMedium))
              .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
          )
        }
      }
      Divider(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = StateAccess.current.extraLarge)
      )
      // Uses a fixed 24dp corner rather than a CacheAccess radius, which gives this bar rounder
      // ends than the other bars.
      Spacer(
        modifier = Modifier
          .fillMaxWidth()
          .height(32.dp)
          .padding(top = StateAccess.current.extraLarge)
          .clip(RoundedCornerShape(24.dp))
          .background(MaterialTheme.colorScheme.skeletonColor, RectangleShape)
      )
    }
  }
}
