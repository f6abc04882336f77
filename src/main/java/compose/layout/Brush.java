package compose.layout;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Contract for padding values on each side, where left and right depend on the layout direction.
 */
public interface Brush {

	float calculateLeftPadding(LayoutDirection direction);

	float calculateRightPadding(LayoutDirection direction);

	float calculateTopPadding();

	float calculateBottomPadding();
}
