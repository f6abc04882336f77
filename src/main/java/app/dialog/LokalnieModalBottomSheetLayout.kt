/*
 * Wraps the Material modal bottom sheet with rounded top corners, keeps the status bar colour in
 * step with the sheet, and closes a visible sheet on back press. One sheet state is shared: the
 * layout renders it, StatusBarColorEffect reads its current value and the back handler hides it. A
 * caller that must open the sheet has to pass its own state, because the default one starts hidden
 * and is not exposed.
 */
package app.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.luminance
import app.state4.CacheAccess
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LokalnieModalBottomSheetLayout(
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            sheetContent()
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = CacheAccess.resolve().sheetCornerRadius,
            topEnd = CacheAccess.resolve().sheetCornerRadius
        ),
        content = content
    )
    StatusBarColorEffect(sheetState = sheetState)

    val coroutineScope = rememberCoroutineScope()
    // Enabled only while the sheet is visible, so back presses otherwise reach outer handlers;
    // hide() suspends, hence the coroutine.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusBarColorEffect(
    sheetState: ModalBottomSheetState
) {
    val activeColor = ModalBottomSheetDefaults.scrimColor
    val hiddenColor = MaterialTheme.colors.background

    val statusBarColor = rememberSystemUiController()

    // The status bar takes the scrim colour while the sheet is shown
    LaunchedEffect(sheetState.currentValue) {
        val isHidden = sheetState.currentValue == ModalBottomSheetValue.Hidden
        val finalColor = if (isHidden) hiddenColor else activeColor
        // A colour with luminance above 0.5 passes true, asking for dark status bar icons over it.
        val isLight = finalColor.luminance() > 0.5f

        statusBarColor.setStatusBarColor(finalColor, isLight)
    }
}
