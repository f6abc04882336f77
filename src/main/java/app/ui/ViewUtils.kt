/*
 * Extension helpers for UI code that trim and transform collections and Result values, plus view
 * utilities that scroll a NestedScrollView to the first child needing attention and dismiss the
 * soft keyboard.
 */
package app.ui

import pl.ixdavia.android.lokalnie.R
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.core.result.Result
import app.form.SuggestedCategoriesLimit
import com.google.android.material.textfield.TextInputLayout

/**
 * The default limit throws; Limited keeps the first count items; any other variant returns a full
 * copy.
 */
fun <T> List<T>.takeLimited(limit: SuggestedCategoriesLimit) = when (limit) {
    is SuggestedCategoriesLimit.SuggestedCategoriesLimitDefault -> throw IllegalArgumentException("Requested limit is Unknown.")
    is SuggestedCategoriesLimit.Limited -> this.toList().take(limit.count)
    else -> this.toList()
}

/**
 * Failure values pass through as they are; only Right values go through function.
 */
fun <L : Any, R : Any, TR : Any> Result<L, R>.mapRight(
    function: (R) -> TR
): Result<L, TR> = when (this) {
    is Result.Right -> Result.right(function(value))
    is Result.Failure -> Result.failure(value)
}

/**
 * Each set is mapped into a new HashSet, so values the mapper makes equal collapse into one.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any, R> Map<K, Set<V>>.mapSetValues(mapper: (V) -> R): LinkedHashMap<K, HashSet<R>> =
    mapValues { element -> element.value.mapTo(HashSet(), mapper) } as LinkedHashMap<K, HashSet<R>>

fun <T> List<T>.plusIf(elem: T, predicate: () -> Boolean): List<T> {
    return if (predicate()) plus(elem) else this
}

fun List<View>.scrollToFirstVisibleChild(view: NestedScrollView) {
    // List order decides the winner: an error-enabled TextInputLayout, a ComposeView with any tag,
    // or otherwise any visible view.
    val firstVisibleChild: View? = this.firstOrNull {
        when (it) {
            is TextInputLayout -> it.isErrorEnabled
            is ComposeView -> it.tag != null
            else -> it.isVisible
        }
    }
    firstVisibleChild?.let { visibleChild ->
        val r = Rect()
        visibleChild.getDrawingRect(r)
        // Converts the child's rect into the scroll view's content coordinates, so r.top is an
        // absolute offset.
        view.offsetDescendantRectToMyCoords(visibleChild, r)
        val errorMessageHeight = visibleChild.resources.getDimensionPixelSize(R.dimen.text_input_error_message_height)
        // Resets horizontal scroll and leaves the child's top errorMessageHeight below the
        // viewport top, e.g. top 800, height 40, scrollY 300 scrolls down 460.
        view.smoothScrollBy(
            -view.scrollX,
            r.top - errorMessageHeight - view.scrollY
        )
    }
}

/** Hides the soft keyboard from the window this view is in. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
