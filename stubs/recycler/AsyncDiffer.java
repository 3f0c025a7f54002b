package recycler;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for AsyncListDiffer with its fields open, as the code reads them: a new list
 * is diffed against the shown one in the background, and only the latest list is applied.
 */
public final class AsyncDiffer {
    public final ListUpdateCallback updateCallback;
    public final DiffConfigBuilder.DiffConfig config;
    public final List<ListListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public List list;
    public List currentList = Collections.emptyList();
    public int generation;

    public AsyncDiffer(ListUpdateCallback updateCallback, DiffConfigBuilder.DiffConfig config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    public void submitList(List newList) {
        int runGeneration = ++generation;
        List previous = list;
        if (newList == previous) {
            return;
        }
        if (newList == null) {
            int size = previous.size();
            list = null;
            currentList = Collections.emptyList();
            updateCallback.onRemoved(0, size);
            onCurrentListChanged(null);
        } else if (previous != null) {
            ((Executor) config.backgroundExecutor).execute(new DiffTask(this, previous, newList, runGeneration));
        } else {
            list = newList;
            currentList = Collections.unmodifiableList(newList);
            updateCallback.onInserted(0, newList.size());
            onCurrentListChanged(null);
        }
    }

    /** Shows a diffed list, unless a newer list came in meanwhile. */
    public void latchList(List newList, DiffUtil.DiffResult result, int runGeneration) {
        if (runGeneration != generation) {
            return;
        }
        list = newList;
        currentList = Collections.unmodifiableList(newList);
        result.dispatchUpdatesTo(updateCallback);
        onCurrentListChanged(null);
    }

    public void onCurrentListChanged(Runnable commitCallback) {
        for (ListListener listener : listeners) {
            // Listeners get only the new list; AsyncListDiffer's listeners also get the previous
            // one.
            listener.onCurrentListChanged(currentList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    /** Told each time the shown list changes. */
    public interface ListListener {
        void onCurrentListChanged(List currentList);
    }
}
