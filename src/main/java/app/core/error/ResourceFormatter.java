package app.core.error;

import android.content.res.Resources;

/**
 * Turns each failure kind into text, reading strings from the given Resources.
 */
public interface ResourceFormatter {
    String formatPlain(Resources resources, AppError.Failure.Plain plain);

    String formatDetailed(Resources resources, AppError.Failure.Detailed detailed);
}
