/*
 * Holds a TextsFragment for use as a t3_2; the shown code adds no behaviour of its own.
 */
package app.texts;

import androidx.appcompat.widget.t3_2;

import com.brirarel.clipboardmanager.ui.texts.TextsFragment;

public final class FragmentRef implements t3_2 {
    public final TextsFragment fragment;

    public FragmentRef(TextsFragment textsFragment) {
        this.fragment = textsFragment;
    }
}
