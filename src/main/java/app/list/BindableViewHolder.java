package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<I extends ListItem> extends RecyclerView.ViewHolder {
    public abstract void bind(I item);

    /**
     * A partial rebind with change payloads; by default a full bind.
     */
    public void bind(I item, java.util.List<Object> payloads) {
        bind(item);
    }

    /**
     * This is empty by default, so subclasses need not override it.
     */
    public void onRecycled() {
    }

    public BindableViewHolder(View view) {
        super(view);
    }
}
