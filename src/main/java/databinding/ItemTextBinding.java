/*
 * A plain holder of one list row's root and its text, title and date views, filled only by its
 * constructor.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/item_text; `TextsAdapter` looks its views up itself. */
public final class ItemTextBinding {
    public final ConstraintLayout root;
    public final TextView tvText;
    public final TextView tvTitle;
    public final TextView tvDate;

    public ItemTextBinding(ConstraintLayout root, TextView tvText, TextView tvTitle, TextView tvDate) {
        this.root = root;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
    }
}
