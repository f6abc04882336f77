/*
 * Shows a full error state as a centered column: an icon, a title, a message, an optional divider
 * and an optional action button, all drawn from resource ids. The theme picks the text color and
 * the button style, and its isLight flag decides whether the divider appears. All spacing is read
 * from StateAccess.resolve() each time it is needed, using its small, medium and large steps.
 */
package compose.errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.Divider
import dimens.OutlinedButton
import dimens.TextButton
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme.ON_DARK_BACKGROUND
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme.ON_LIGHT_BACKGROUND
import app.state4.StateAccess

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes buttonTextRes: Int? = null,
    theme: BaseErrorTheme,
    action: () -> Unit
) {

    Column(
        modifier = modifier.padding(StateAccess.resolve().spacingMedium.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when is an expression with no else branch, so it compiles only while these two cases
        // cover every BaseErrorTheme value; the same holds for the button choice below.
        val textColor = when (theme) {
            ON_LIGHT_BACKGROUND -> MaterialTheme.typography.h5.color
            ON_DARK_BACKGROUND -> MaterialTheme.colors.background
        }

        // A null buttonTextRes yields a null buttonText, which later skips the button entirely, so
        // action can then never be invoked.
        val buttonText = buttonTextRes?.let { stringResource(it) }

        // Modifier order matters: the bottom padding sits outside fillMaxWidth and the horizontal
        // padding inside it, so the button spans the full width less spacingLarge on each side,
        // with spacingMedium below.
        val buttonModifier = Modifier
            .padding(bottom = StateAccess.resolve().spacingMedium.dp)
            .fillMaxWidth()
            .padding(horizontal = StateAccess.resolve().spacingLarge.dp)

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = StateAccess.resolve().spacingMedium.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(
                color = textColor
            )
        )
        // The larger bottom gap separates the message from the divider or button below it.
        Text(
            text = stringResource(messageRes),
            modifier = Modifier.padding(
                start = StateAccess.resolve().spacingMedium.dp,
                top = StateAccess.resolve().spacingMedium.dp,
                end = StateAccess.resolve().spacingMedium.dp,
                bottom = StateAccess.resolve().spacingLarge.dp,
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = textColor
            )
        )
        // The divider follows isLight rather than the theme cases.
        if (theme.isLight) {
            Divider(
                modifier = Modifier.padding(start = StateAccess.resolve().spacingMedium.dp, end = StateAccess.resolve().spacingMedium.dp, bottom = StateAccess.resolve().spacingSmall.dp),
            )
        }
        buttonText?.let {
            when (theme) {
                ON_LIGHT_BACKGROUND -> TextButton(it, buttonModifier, onClick = action)
                ON_DARK_BACKGROUND -> OutlinedButton(it, buttonModifier, onClick = action)
            }
        }
    }
}
