/*
 * Runs member injection once, as soon as the owning activity's context becomes available. The kind
 * value picks the activity type. With 0, the target is cast to HiltBaseActivity and injected as an
 * ExtendedParameterActivity through its generated component. Any other value treats the target as
 * a HiltWebViewActivity. Each branch checks and sets the activity's injected flag first, so a
 * repeated callback does nothing.
 */
package app.activity;

import android.content.Context;

import app.webview5.HiltWebViewActivity;
import app.webview5.WebViewActivityInjector;

import compat.CompatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity;
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity;

public final class DeferredInjectAction implements OnContextAvailableListener {

    /**
     * Selects the branch in onContextAvailable: 0 for the extended-parameter activity, and any
     * other value for the web view activity.
     */
    public final int kind;

    public final CompatActivity target;

    public DeferredInjectAction(CompatActivity target, int s) {
        this.kind = s;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                // If kind 0 is paired with a target that is not a HiltBaseActivity, this cast
                // throws ClassCastException.
                HiltBaseActivity activity = (HiltBaseActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ExtendedParameterInjector) activity.generatedComponent())
                            .injectExtendedParameterActivity((ExtendedParameterActivity) activity);
                }
                return;
            }
            default: {
                HiltWebViewActivity activity = (HiltWebViewActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    WebViewActivityInjector injector = (WebViewActivityInjector) activity.generatedComponent();
                    WebViewActivity webViewActivity = (WebViewActivity) activity;
                    injector.getClass();
                }
                return;
            }
        }
    }
}
