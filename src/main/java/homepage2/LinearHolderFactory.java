/*
 * Builds the binder for the placeholder row of the home list. It inflates the layout once and
 * marks it as spanning every column when its params are StaggeredGridLayoutManager params. The
 * binder always hands back that same inflated view.
 */
package homepage2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.functions.Function2;

import pl.ixdavia.android.lokalnie.R;

/**
 * Inflates the home list's placeholder row above the listing tabs; it spans both columns.
 */
public final class LinearHolderFactory implements Function2<LayoutInflater, ViewGroup, HomepageItemBinder> {
    /**
     * A single shared instance. It holds no state, so any list can reuse it.
     */
    public static final LinearHolderFactory instance = new LinearHolderFactory();

    @Override
    public HomepageItemBinder invoke(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.homepage_tabs_placeholder, parent, false);
        // instanceof is false for null params, so in that case the span is left alone.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        }
        // The lambda captures the view, so each call returns the one view inflated here.
        return new HomepageItemBinder(() -> view);
    }
}
