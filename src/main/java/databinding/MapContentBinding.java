/*
 * Binds the map_content layout, a LinearLayout holding three MaterialButtons, to typed fields. The
 * inflate overloads create the view tree and pass it to bind. bind looks the buttons up in
 * declaration order and throws a NullPointerException naming the first id that is absent.
 * MapFragmentBinding also calls bind on the view it finds under R.id.mapContent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.map_content, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class MapContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton actionAddAmplitude;
    public final MaterialButton actionShowMessages;
    public final MaterialButton actionShowProfile;

    public MapContentBinding(LinearLayout rootView, MaterialButton actionAddAmplitude, MaterialButton actionShowMessages, MaterialButton actionShowProfile) {
        this.rootView = rootView;
        this.actionAddAmplitude = actionAddAmplitude;
        this.actionShowMessages = actionShowMessages;
        this.actionShowProfile = actionShowProfile;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. With attachToParent true it
     * must not be null, since addView is then called on it.
     */
    public static MapContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapContentBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so when a button is missing the break leaves it
        // pointing at that button's id. For example, if the first button exists but the second
        // does not, id is R.id.actionShowMessages.
        missingId: {
            id = R.id.actionAddAmplitude;
            MaterialButton actionAddAmplitude = ViewBindings.findChildViewById(rootView, id);
            if (actionAddAmplitude == null) {
                break missingId;
            }
            id = R.id.actionShowMessages;
            MaterialButton actionShowMessages = ViewBindings.findChildViewById(rootView, id);
            if (actionShowMessages == null) {
                break missingId;
            }
            id = R.id.actionShowProfile;
            MaterialButton actionShowProfile = ViewBindings.findChildViewById(rootView, id);
            if (actionShowProfile == null) {
                break missingId;
            }
            return new MapContentBinding((LinearLayout) rootView, actionAddAmplitude, actionShowMessages, actionShowProfile);
        }
        // Converts the failing int id to its resource name so the exception text names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
