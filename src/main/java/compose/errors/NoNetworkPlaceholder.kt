package compose.errors

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme

/** No-network error filling its space; the try-again button calls onAction. */
@Composable
fun NoNetworkPlaceholder(
    modifier: Modifier = Modifier.fillMaxSize(),
    onAction: () -> Unit
) = ErrorContent(modifier,
    R.drawable.raster_connection_error,
    R.string.ui_no_internet_title,
    R.string.ui_no_internet,
    R.string.error_try_again,
    BaseErrorTheme.ON_LIGHT_BACKGROUND,
    onAction)

/** The unknown-error bar below a list; its retry button calls onRetry. */
@Composable
fun ToastError(onRetry: () -> Unit) = UnknownErrorContent(action = onRetry)
