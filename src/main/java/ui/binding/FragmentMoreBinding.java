/*
 * Wraps an already inflated More tab view and exposes its list, progress view and error frame as
 * typed fields. bind is the only factory, so the caller inflates the layout first.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.R;

/**
 * The More tab's screen: its list, the progress view and the error placeholder.
 */
public final class FragmentMoreBinding implements ViewBinding {
    public final ViewGroup root;
    public final RecyclerView moreTabItems;
    public final View progress;
    public final FrameLayout placeholderError;

    public FragmentMoreBinding(ViewGroup root, RecyclerView moreTabItems, View progress, FrameLayout placeholderError) {
        this.root = root;
        this.moreTabItems = moreTabItems;
        this.progress = progress;
        this.placeholderError = placeholderError;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FragmentMoreBinding bind(View view) {
        // The given view becomes the root and must be a ViewGroup, or the cast throws. An id
        // absent from the layout leaves its field null.
        return new FragmentMoreBinding((ViewGroup) view, (RecyclerView) view.findViewById(R.id.moreTabItems), view.findViewById(R.id.progress), (FrameLayout) view.findViewById(R.id.placeholderError));
    }
}
