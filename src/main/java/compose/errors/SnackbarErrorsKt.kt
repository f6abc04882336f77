/*
 * Offers two ways to show network and unknown errors: the Content functions draw a one-row bar
 * whose text button calls action directly, while the Snackbar functions draw nothing and post the
 * same strings to a SnackbarHostState, which a SnackbarHost elsewhere must render.
 */
package compose.errors

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import compose.theme.dimens
import dimens.textButton
import palette.snackbarBackground

@Composable
fun NoNetworkErrorContent(action: () -> Unit) {
  // The message gets weight(1f), so it takes all width left after the button, which keeps its own
  // width at the row's end.
  Row(
    modifier = Modifier.fillMaxWidth()
      .background(MaterialTheme.colors.snackbarBackground)
      .padding(horizontal = dimens().horizontalPadding, vertical = dimens().verticalPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // One line with ellipsis keeps the bar a fixed height; longer text is cut, not wrapped.
    Text(
      modifier = Modifier.fillMaxWidth().weight(1f),
      text = stringResource(R.string.error_no_network),
      color = MaterialTheme.colors.surface,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.body2,
    )

    textButton(
      text = stringResource(R.string.error_button_network_settings),
      modifier = Modifier,
      action = action,
    )
  }
}

@Composable
fun UnknownErrorContent(action: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth()
      .background(MaterialTheme.colors.snackbarBackground)
      .padding(horizontal = dimens().horizontalPadding, vertical = dimens().verticalPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // No maxLines here, so long text wraps and the row grows taller.
    Text(
      modifier = Modifier.fillMaxWidth().weight(1f),
      text = stringResource(R.string.error_unknown),
      color = MaterialTheme.colors.surface,
      style = MaterialTheme.typography.body2,
    )

    textButton(
      text = stringResource(R.string.error_button_retry),
      modifier = Modifier,
      action = action,
    )
  }
}

@Composable
fun NoNetworkErrorSnackbar(
  key: Any?,
  hostState: SnackbarHostState,
) {
  // Strings are resolved during composition because stringResource is composable and cannot be
  // called inside the effect's coroutine.
  val message = stringResource(R.string.error_no_network)
  val action = stringResource(R.string.error_button_network_settings)

  // Runs once per key value: recompositions with an equal key post nothing new, while a changed
  // key cancels the previous showSnackbar call and posts again.
  LaunchedEffect(key) {
    hostState.showSnackbar(message, action)
  }
}

@Composable
fun UnknownErrorSnackbar(
  key: Any?,
  hostState: SnackbarHostState,
) {
  val message = stringResource(R.string.error_unknown)
  val action = stringResource(R.string.error_button_retry)

  // Same keyed behaviour as NoNetworkErrorSnackbar, with the retry label.
  LaunchedEffect(key) {
    hostState.showSnackbar(message, action)
  }
}
