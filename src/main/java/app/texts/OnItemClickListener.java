package app.texts;

/** Marks the owner of the rows' taps; `clicks.AdapterClickListener` does the work. */
public interface OnItemClickListener {
}
