/*
 * Supplies a mapper that ignores the given state and always returns Loading.
 */
package app.documents.presentation

import app.documents.DocumentsViewEffect
import app.documents.DocumentsViewState

@Suppress("FunctionNaming")
fun DocumentsViewModel.SetLaunchEffect(): (DocumentsViewState) -> DocumentsViewEffect = { DocumentsViewEffect.Loading }
