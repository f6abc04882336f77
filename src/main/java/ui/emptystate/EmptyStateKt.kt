package ui.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import ui.theme.spacing

/**
 * Composable that represents the project's Empty State.
 * To customize Empty State provide your ui elements into slot compose functions.
 * Arrange your ui elements in the order in which they should appear on Empty State
 *
 * @param pictogramComposable - [Composable] representing Empty State's pictogram. Pictogram should be defined in order to comply to the Design System
 * @param titleComposable - [Composable] representing Empty State's title. Title should look according to the Design System (bold). Can be optional
 * @param descriptionComposable - [Composable] representing Empty State's description. Description should look according to the Design System. Can be optional
 * @param actionComposable - [Composable] representing Empty State's action. Action can look as you want, should be provided if screen have actions. Can be optional
 * @param button - optional text shown below the pictogram
 */
@Composable
fun EmptyState(
    header: @Composable () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    additionalInfo: @Composable () -> Unit = {},
    action: Button? = null,
) {
    // The bottom padding separates the card from whatever follows it, and RectangleShape gives it
    // square corners.
    Card(
        modifier = Modifier.padding(
            bottom = spacing.itemSpacing
        ),
        shape = RectangleShape
    ) {
        // Sides and top use contentPadding but the bottom uses itemSpacing, so the last slot sits
        // closer to the card edge.
        Column(
            modifier = Modifier
                .padding(
                    start = spacing.contentPadding,
                    top = spacing.contentPadding,
                    end = spacing.contentPadding,
                    bottom = spacing.itemSpacing
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Slots always appear top to bottom as pictogram, button text, title, description,
            // action, whatever order the arguments are passed in.
            header()

            // When button is null nothing is drawn here. Otherwise its title is a string resource
            // id resolved in the current locale.
            action?.let {
                Text(
                    text = stringResource(it.title),
                    modifier = Modifier.padding(
                        bottom = spacing.itemSpacing
                    ),
                    color = it.titleColor
                )
            }

            // Title and description have no defaults. Pass an empty lambda to leave one out.
            title()
            description()
            additionalInfo()
        }
    }
}
