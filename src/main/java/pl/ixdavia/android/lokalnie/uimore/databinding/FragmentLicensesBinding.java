/*
 * Holds the licenses screen's LinearLayout root together with its toolbar and the RecyclerView
 * with id items. The inflate overloads inflate fragment_licenses from this module's resources and
 * call bind. bind checks the toolbar first and then the list, throwing a NullPointerException that
 * names the first missing id. The private constructor runs only when both views are present.
 */
package pl.ixdavia.android.lokalnie.uimore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uimore.R;

/**
 * View binding of fragment_licenses.xml.
 */
public final class FragmentLicensesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RecyclerView items;

    private FragmentLicensesBinding(LinearLayout rootView, MaterialToolbar toolbar, RecyclerView items) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.items = items;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLicensesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLicensesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_licenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * View.findViewById includes the root in its search, so a root carrying one of these ids would
     * itself be matched.
     */
    public static FragmentLicensesBinding bind(View rootView) {
        MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        RecyclerView items = rootView.findViewById(R.id.items);
        if (items == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.items));
        }
        // The root is cast only after both lookups succeed, so a wrong root type surfaces as
        // ClassCastException rather than as the missing-view error.
        return new FragmentLicensesBinding((LinearLayout) rootView, toolbar, items);
    }
}
