package app.texts;

/** Marks the owner of the rows' long presses; `ClipLongClickListener` does the work. */
public interface OnItemLongClickListener {
}
