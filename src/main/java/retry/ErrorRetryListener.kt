package retry

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity

/**
 * Retry action of the subcategories error placeholder (kind 3 of the decompiled listener): asks
 * the screen's view model to load again.
 */
class ErrorRetryListener(
    private val activity: SubcategoriesActivity,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retry()
    }
}
