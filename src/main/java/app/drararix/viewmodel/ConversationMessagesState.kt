package app.drararix.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.zenrerix.sheets.BaseBottomSheetFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of the EU contact form (EuContactFormFragment), the name the fragment gives it: a bottom sheet
 * that opens expanded, takes its view models from the Hilt view-model factories and closes with close().
 */
abstract class ConversationMessagesState : BaseBottomSheetFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun close() = dismiss()
}
