package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BindingRoot;

import com.google.android.material.card.MaterialCardView;

/**
 * A card that wraps one RecyclerView; it is built from already-found views.
 */
public final class CardRecyclerBinding implements BindingRoot {

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRecyclerBinding(@NonNull final MaterialCardView root, @NonNull final RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
