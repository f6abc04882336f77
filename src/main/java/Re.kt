import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.state4.Margins
import app.state4.StateAccess

/** The margin steps of the Compose screens under the name the purchase feed reads them. */
object Re {
    @Composable
    @ReadOnlyComposable
    fun dimensions(): Margins = StateAccess.resolve()
}
