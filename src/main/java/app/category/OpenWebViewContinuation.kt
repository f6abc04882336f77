/*
 * Sets an open-webview effect pointing at the redirect URL in the given state's
 * unsupported-category metadata.
 */
package app.category

import categories.CategoryAction
import categories.CategoryViewState

suspend fun CategoryViewModel.openWebView(state: CategoryViewState) {
    setEffect {
        CategoryAction.OpenWebview(
            url = state.categoriesMetadata.categoryUnsupportedMetadata.redirectUrl
        )
    }
}
