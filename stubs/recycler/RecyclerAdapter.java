package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.Adapter, whose holders are made for a RecyclerView parent. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public abstract RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike RecyclerView.Adapter, a parent that is not a RecyclerView throws
        // ClassCastException here.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
