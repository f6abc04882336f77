/*
 * Binds the chat host screen: a coordinator root with an app bar and two frame containers, one for
 * the chat and one for login. bind looks the three children up by id in a fixed order and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package pl.ixdavia.android.lokalnie.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.chat_binder_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ChatBinderFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;
    public final FrameLayout chatContainer;
    public final FrameLayout loginContainer;

    public ChatBinderFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, FrameLayout chatContainer, FrameLayout loginContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.chatContainer = chatContainer;
        this.loginContainer = loginContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ChatBinderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and calling addView afterwards means the returned root is the
     * inflated layout itself either way. parent must be non-null when attachToParent is true.
     */
    public static ChatBinderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_binder_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatBinderFragmentBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the break leaves it on the missing view. For example,
        // with appBarLayout found and chatContainer absent, loginContainer is never looked up and
        // the message names chatContainer.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.chatContainer;
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }
            id = R.id.loginContainer;
            FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginContainer == null) {
                break missingId;
            }
            // The layout's top element must be a CoordinatorLayout, or the cast throws.
            return new ChatBinderFragmentBinding((CoordinatorLayout) rootView, appBarLayout, chatContainer, loginContainer);
        }
        // Resolved only on failure, turning the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
