package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Stand-in for ListAdapter's list listener; the adapter has no hook of its own for a new list. */
public final class AdapterListener implements AsyncDiffer.ListListener {
    public final RecyclerView.Adapter adapter;

    public AdapterListener(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing, unlike ListAdapter's listener, which hands both lists to the adapter's
     * onCurrentListChanged.
     */
    @Override
    public void onCurrentListChanged(List currentList) {
    }
}
