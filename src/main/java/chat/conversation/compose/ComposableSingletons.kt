package chat.conversation.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.ixdavia.android.lokalnie.R
import theme.textPrimary

/**
 * One shared instance per fixed composable, so callers pass the same lambda object every time and
 * Compose can skip recomposing on it. Composable lambdas: an object implementing `@Composable () -> Unit` gets no
 * (Composer, Int) form from the Compose compiler, and calling it killed the composition (AbstractMethodError).
 */
internal object ComposableSingletons {
    private val TitleComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.common_title_feedback), color = MaterialTheme.colors.textPrimary(), style = MaterialTheme.typography.body2)
    }

    private val SubtitleComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.chat__negotiate_subtitle), color = MaterialTheme.colors.textPrimary(), style = MaterialTheme.typography.body2)
    }

    /**
     * Unlike the title and subtitle, the description keeps the default text style.
     */
    private val DescriptionComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.chat__negotiate_description), color = MaterialTheme.colors.textPrimary())
    }

    private val IconComposable: @Composable () -> Unit = {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(painterResource(R.drawable.ico_store), contentDescription = null, tint = MaterialTheme.colors.textPrimary())
    }

    /** The input bar's send button. */
    private val SendIconComposable: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = MaterialTheme.colors.textPrimary())
    }

    /**
     * labelLambda shows the description text and subtitleLambda the negotiate subtitle.
     */
    val textLambda: @Composable () -> Unit = TitleComposable
    val labelLambda: @Composable () -> Unit = DescriptionComposable
    val subtitleLambda: @Composable () -> Unit = SubtitleComposable
    val iconLambda: @Composable () -> Unit = IconComposable
    val sendButtonIcon: @Composable () -> Unit = SendIconComposable
}
