package recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/** Stand-in for AsyncListDiffer's background diff: compares two lists, then shows the new one. */
public final class DiffTask implements Runnable {
    public final AsyncDiffer differ;
    public final List oldList;
    public final List newList;
    public final int generation;

    public DiffTask(AsyncDiffer differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            // Items and contents both match only when equal, unlike AsyncListDiffer, which asks
            // its item callback, so matched items are never reported changed.
            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return areItemsTheSame(oldItemPosition, newItemPosition);
            }
        });
        differ.mainHandler.post(() -> differ.latchList(newList, result, generation));
    }
}
