/*
 * Wraps a no-argument lambda as a View.OnClickListener that ignores the clicked view.
 */
package app.core.error

import android.view.View

inline fun ActionClickListener(crossinline action: () -> Unit): View.OnClickListener =
    View.OnClickListener { action() }
