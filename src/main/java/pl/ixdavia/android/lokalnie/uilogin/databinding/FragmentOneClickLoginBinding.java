/*
 * Gives typed access to the one-click login layout: its LinearLayout root and the ProgressButton
 * with id oneClickLoginButton. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the button and either builds the binding or throws, naming the missing id.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

/**
 * View binding of R.layout.fragment_one_click_login, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentOneClickLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ProgressButton oneClickLoginButton;

    public FragmentOneClickLoginBinding(LinearLayout rootView, ProgressButton oneClickLoginButton) {
        this.rootView = rootView;
        this.oneClickLoginButton = oneClickLoginButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOneClickLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOneClickLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_one_click_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOneClickLoginBinding bind(View rootView) {
        int id;
        // A null lookup leaves the labeled block by break, so id still holds the id that failed
        // and the code after the block can name it. A full success returns from inside the block
        // and never reaches the throw.
        missingId: {
            id = R.id.oneClickLoginButton;
            ProgressButton oneClickLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (oneClickLoginButton == null) {
                break missingId;
            }
            return new FragmentOneClickLoginBinding((LinearLayout) rootView, oneClickLoginButton);
        }
        // getResourceName yields the package:type/entry form, so the message ends with
        // id/oneClickLoginButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
