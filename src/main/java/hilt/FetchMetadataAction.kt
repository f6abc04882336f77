/*
 * Loads subcategory metadata from the view model's repository as a shared flow tied to its
 * progress counter. It then folds each emitted result into state through ResponseStateUpdater.
 */
package hilt

import app.core.flow.unitFlow
import app.lazy.share
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel

class FetchMetadataAction(
    private val viewModel: SubcategoriesViewModel
) {
    suspend operator fun invoke() {
        val metadataFlow = unitFlow(viewModel.repository)
            .share(counter = viewModel.progressCounter)
        viewModel.collectAndSetState(metadataFlow, ResponseStateUpdater::invoke)
    }
}
