/*
 * Holds typed references to the six views of the extended_parameter layout, whose root is a
 * LinearLayout. inflate creates the layout with no parent and passes it to bind. bind looks up
 * each id in turn and fails with a NullPointerException naming the first id it cannot find. The
 * constructor only stores what bind found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

/**
 * View binding of R.layout.extended_parameter, written by hand (the Maven build has no view-binding generator):
 * the views ExtendedParameterActivity reads, looked up by id.
 */
public final class ExtendedParameterBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as LinearLayout because bind casts the inflated root to
     * that class; a root of any other class throws ClassCastException there.
     */
    private final LinearLayout rootView;

    public final ProgressButton button;
    public final ProgressBar fetchParamterProgress;
    public final PlaceholderView noContentPlaceholder;
    public final RecyclerView parameters;
    public final EditText searchInput;
    public final MaterialToolbar toolbar;

    public ExtendedParameterBinding(LinearLayout rootView, ProgressButton button, ProgressBar fetchParamterProgress, PlaceholderView noContentPlaceholder, RecyclerView parameters, EditText searchInput, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.fetchParamterProgress = fetchParamterProgress;
        this.noContentPlaceholder = noContentPlaceholder;
        this.parameters = parameters;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the caller must add getRoot() to a container.
     * This class has no overload that takes a parent.
     */
    public static ExtendedParameterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.extended_parameter, null, false));
    }

    public static ExtendedParameterBinding bind(View rootView) {
        // The order of this array must match the casts and constructor arguments below: views[0]
        // is cast to ProgressButton and views[5] to MaterialToolbar. Reordering one list without
        // the other gives a ClassCastException or puts views in the wrong fields.
        int[] ids = {R.id.button, R.id.fetchParamterProgress, R.id.noContentPlaceholder, R.id.parameters, R.id.searchInput, R.id.toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its full resource name, so the message
                // says which view the layout lacks. The throw ends the loop at the first gap, so
                // later ids are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ExtendedParameterBinding((LinearLayout) rootView, (ProgressButton) views[0], (ProgressBar) views[1], (PlaceholderView) views[2], (RecyclerView) views[3], (EditText) views[4], (MaterialToolbar) views[5]);
    }
}
