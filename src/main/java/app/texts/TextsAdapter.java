/*
 * Backs the clip list in a RecyclerView. New lists go through an AsyncDiffer, and its currentList
 * is the only source for the item count and for binding. Changes reach the adapter through
 * AdapterListUpdateCallback. Each bound row shows a title only when it is non-blank, plus the text
 * and the timestamp. A row gets click and long-click handlers only when the matching listener
 * field is set. onCreateViewHolder inflates item_text and requires three child views.
 */
package app.texts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import clicks.AdapterClickListener;

import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.domain.model.Clipboard;

import databinding.ItemTextBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import recycler.AdapterListener;
import recycler.AsyncDiffer;
import recycler.DiffConfigBuilder;
import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import runtime.Intrinsics;

import text.Strings;

import views.Extensions;

public final class TextsAdapter extends RecyclerAdapter {
    /**
     * TextsStateCollector also writes the differ's list fields directly, bypassing submitList.
     */
    public final AsyncDiffer differ;
    /**
     * Set from outside; rows bound while a listener is null get no handler for it until they are
     * bound again.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public TextsAdapter() {
        AdapterListener adapterListener = new AdapterListener(this);
        this.differ = new AsyncDiffer(new AdapterListUpdateCallback(this), new DiffConfigBuilder().build());
        this.differ.listeners.add(adapterListener);
    }

    /** Shows a new list of clips; the differ works out what changed. */
    public final void submitList(List list) {
        this.differ.submitList(list);
    }

    @Override
    public final int getItemCount() {
        // Counts only the committed list, not one still being diffed in the background.
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        TextViewHolder textViewHolder = (TextViewHolder) recyclerViewHolder;
        Clipboard clipboard = (Clipboard) this.differ.currentList.get(i);
        Intrinsics.checkNotNull(clipboard);
        ItemTextBinding itemTextBinding = textViewHolder.binding;
        // A null or blank title (e.g. "  ") is GONE and takes no space. The timestamp, in
        // milliseconds, is formatted as dd-MM-yyyy hh:mm with an AM/PM marker in the default
        // locale.
        int i2 = View.GONE;
        if (!(clipboard.getTitle() == null || Strings.isBlank(clipboard.getTitle()))) {
            ((TextView) itemTextBinding.tvTitle).setText(clipboard.getTitle());
            i2 = View.VISIBLE;
        }
        ((TextView) itemTextBinding.tvTitle).setVisibility(i2);
        ((TextView) itemTextBinding.tvText).setText(clipboard.getText());
        ((TextView) itemTextBinding.tvDate).setText(new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(Long.valueOf(clipboard.getTimestamp())));
        // Handlers capture this row's clip, so each rebind replaces them with handlers for the new
        // item.
        if (this.onItemClickListener != null) {
            textViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, 2, clipboard));
        }
        if (this.onItemLongClickListener != null) {
            textViewHolder.itemView.setOnLongClickListener(new ClipLongClickListener(this, clipboard));
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_text, recyclerView, false);
        // i2 tracks the id being checked, so the exception names the first missing view.
        int i2 = R.id.tvText;
        TextView textView = (TextView) Extensions.findChildViewById(inflate, R.id.tvText);
        if (textView != null) {
            i2 = R.id.tvTitle;
            TextView textView2 = (TextView) Extensions.findChildViewById(inflate, R.id.tvTitle);
            if (textView2 != null) {
                i2 = R.id.tvdate;
                TextView textView3 = (TextView) Extensions.findChildViewById(inflate, R.id.tvdate);
                if (textView3 != null) {
                    return new TextViewHolder(new ItemTextBinding((ConstraintLayout) inflate, textView, textView2, textView3));
                }
            }
        }
        // Reached when item_text lacks any of the three views; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
