/*
 * Collects the address map screen's views into typed public fields. inflate is the only factory:
 * it inflates R.layout.activity_address_map without a parent and looks each child up once. The
 * rest of the screen can then read fields rather than searching the tree. getRoot returns the
 * CoordinatorLayout that holds them all.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

/**
 * The sell form's address map (R.layout.activity_address_map): the map under a fixed marker, the picked address card
 * with its confirm button, the fetching row and the error placeholder. Written from AddressMapActivity's and
 * AddressMapStateRenderer's uses.
 */
public final class AddressMapBinding implements ViewBinding {
    /**
     * Root of the whole layout. The cast in inflate needs the layout's top view to be a
     * CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final FrameLayout mapContainer;
    public final View mapMarker;
    public final ImageView markerIcon;
    public final View locationContainer;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressButton confirmButton;
    public final View locationFetchingContainer;
    public final PlaceholderView noContentPlaceholder;

    public AddressMapBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, FrameLayout mapContainer, View mapMarker,
            ImageView markerIcon, View locationContainer, TextView title, TextView subtitle, ProgressButton confirmButton,
            View locationFetchingContainer, PlaceholderView noContentPlaceholder) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mapContainer = mapContainer;
        this.mapMarker = mapMarker;
        this.markerIcon = markerIcon;
        this.locationContainer = locationContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.confirmButton = confirmButton;
        this.locationFetchingContainer = locationFetchingContainer;
        this.noContentPlaceholder = noContentPlaceholder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AddressMapBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached here. The root gets layout parameters only
        // once it is placed in a container.
        View root = inflater.inflate(R.layout.activity_address_map, null, false);
        // ViewBindings.findChildViewById searches only below root and returns null for an id it
        // cannot find, so a field is null if the layout lacks that id. Its generic return type
        // lets each result fill its typed parameter without an explicit cast. A view of the wrong
        // type still throws at this call.
        return new AddressMapBinding((CoordinatorLayout) root,
                ViewBindings.findChildViewById(root, R.id.toolbar),
                ViewBindings.findChildViewById(root, R.id.mapContainer),
                ViewBindings.findChildViewById(root, R.id.mapMarker),
                ViewBindings.findChildViewById(root, R.id.markerIcon),
                ViewBindings.findChildViewById(root, R.id.locationContainer),
                ViewBindings.findChildViewById(root, R.id.title),
                ViewBindings.findChildViewById(root, R.id.subtitle),
                ViewBindings.findChildViewById(root, R.id.confirmButton),
                ViewBindings.findChildViewById(root, R.id.locationFetchingContainer),
                ViewBindings.findChildViewById(root, R.id.noContentPlaceholder));
    }
}
