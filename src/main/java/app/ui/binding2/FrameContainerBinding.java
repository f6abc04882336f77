/*
 * Inflates a frame layout and wraps its FrameLayout root. parent only supplies layout parameters,
 * because inflation passes attachToRoot false and this class never adds the view itself.
 */
package app.ui.binding2;

import pl.ixdavia.android.lokalnie.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindings.BindingRoot;

public final class FrameContainerBinding implements BindingRoot {

  @NonNull
  public final FrameLayout root;

  public FrameContainerBinding(@NonNull final FrameLayout root) {
    this.root = root;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
    final View root = inflater.inflate(R.layout.frame_container, parent, false);
    // A null inflation result is rejected with a NullPointerException carrying the text rootView,
    // before the cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameContainerBinding((FrameLayout) root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
