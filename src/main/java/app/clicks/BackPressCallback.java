/*
 * Intercepts the system back press for ZenreRixFragment and turns it into an asynchronous close
 * request on the fragment's FormViewModel. The handler builds a CloseZenreRixCoroutine and
 * launches it in the view model's scope on the view model's own dispatcher, so the work is bound
 * to the view model's lifetime rather than the fragment view's.
 */
package app.clicks;

import app.core.tracking.CoroutineScope;
import app.core.flow.JobRunnerKt;
import app.ui.text.CommonUtils;

import androidx.activity.OnBackPressedCallback;

import reflect.KProperty;

import pl.ixdavia.android.lokalnie.form.main.presentation.CloseZenreRixCoroutine;
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel;
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ZenreRixFragment fragment;

    public BackPressCallback(ZenreRixFragment zenreRixFragment) {
        // Enabled from construction, so while registered the back dispatcher sends presses here
        // instead of the default back behaviour.
        super(true);
        this.fragment = zenreRixFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        KProperty<Object>[] delegatedProperties = ZenreRixFragment.$$delegatedProperties;
        FormViewModel viewModel = this.fragment.getViewModel();
        CoroutineScope scope = CommonUtils.getViewModelScope(viewModel);
        CloseZenreRixCoroutine closeCoroutine = new CloseZenreRixCoroutine(viewModel, null);
        // Every press launches a new job; nothing here cancels or skips a close that is already
        // running.
        JobRunnerKt.launch(scope, viewModel.dispatcher, closeCoroutine);
    }
}
