/*
 * Declares two formatting operations that turn specific app error variants into display text,
 * using Android Resources to look up the text.
 */
package app.core.error;

import android.content.res.Resources;

public interface ResourceFormatter {
    String formatPrice(Resources resources, AppError.UnknownError.ThrowableError error);

    String formatAmount(Resources resources, AppError.UnknownError.ServerError error);
}
