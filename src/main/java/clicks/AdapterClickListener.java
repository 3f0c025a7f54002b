package clicks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.texts.TextsAdapter;

import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.domain.model.Clipboard;
import com.brirarel.clipboardmanager.ui.texts.TextsFragment;

/**
 * A tap on a row: opens the clip for editing. The int is not used.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final TextsAdapter adapter;
    public final Clipboard clipboard;

    /**
     * kind is dropped; clipboard is the clip of the row this listener was made for.
     */
    public AdapterClickListener(TextsAdapter adapter, int kind, Clipboard clipboard) {
        this.adapter = adapter;
        this.clipboard = clipboard;
    }

    @Override
    public void onClick(View view) {
        // The click listener is the fragment itself, as for the long press.
        TextsFragment fragment = (TextsFragment) adapter.onItemClickListener;
        Bundle bundle = new Bundle();
        // The key must stay "clipboard": AddTextNavArgs reads it, and an absent key means adding.
        bundle.putParcelable("clipboard", clipboard);
        // Throws if the current destination has no such action, for example when a second tap
        // comes after navigating.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_textsFragments_to_addTextFragment, bundle);
    }
}
