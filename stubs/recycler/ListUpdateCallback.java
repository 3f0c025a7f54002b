package recycler;

/** Stand-in for RecyclerView's ListUpdateCallback under its decompiled name. */
public interface ListUpdateCallback extends androidx.recyclerview.widget.ListUpdateCallback {
}
