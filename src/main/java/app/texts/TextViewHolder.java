/*
 * Row holder that keeps the item_text binding so that binding code can reach the row's text views;
 * its root view is the ConstraintLayout.
 */
package app.texts;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ItemTextBinding;

import recycler.RecyclerViewHolder;

public final class TextViewHolder extends RecyclerViewHolder {
    public final ItemTextBinding binding;

    public TextViewHolder(ItemTextBinding itemTextBinding) {
        super((ConstraintLayout) itemTextBinding.root);
        this.binding = itemTextBinding;
    }
}
