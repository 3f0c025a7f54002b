/*
 * On a long press of a clip row, opens a bottom sheet whose delete and share buttons each get a
 * ClipActionListener. Both listeners share the same clip, fragment and dialog, so either button
 * can close the sheet.
 */
package app.texts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.domain.model.Clipboard;
import com.brirarel.clipboardmanager.ui.texts.TextsFragment;

import runtime.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClipLongClickListener implements View.OnLongClickListener {
    public final TextsAdapter adapter;
    public final Clipboard clipboard;

    public ClipLongClickListener(TextsAdapter textsAdapter, Clipboard clipboard2) {
        this.adapter = textsAdapter;
        this.clipboard = clipboard2;
    }

    @Override
    public final boolean onLongClick(View view) {
        TextsAdapter textsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter("this$0", textsAdapter);
        // Read when the press happens, not when the row was bound; an unset listener throws here.
        OnItemLongClickListener onItemLongClickListener = textsAdapter.onItemLongClickListener;
        if (onItemLongClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onItemLongClickListener");
            onItemLongClickListener = null;
        }
        Clipboard clipboard2 = this.clipboard;
        Intrinsics.checkNotNull(clipboard2);
        // The listener is used as the fragment itself, so any other OnItemLongClickListener
        // implementation would fail this cast.
        TextsFragment textsFragment = (TextsFragment) onItemLongClickListener;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(textsFragment.requireContext());
        LayoutInflater layoutInflater = textsFragment.getLayoutInflater();
        // The binding root supplies layout parameters, but attachToRoot is false, so the view
        // appears only through setContentView.
        View inflate = (layoutInflater == null ? textsFragment.onGetLayoutInflater(null) : layoutInflater).inflate(R.layout.bottom_sheet_dialog, (RelativeLayout) textsFragment.getBinding().getRoot(), false);
        ((TextView) inflate.findViewById(R.id.btnDelete)).setOnClickListener(new ClipActionListener(textsFragment, clipboard2, bottomSheetDialog));
        ((TextView) inflate.findViewById(R.id.btnShare)).setOnClickListener(new ClipActionListener(clipboard2, textsFragment, bottomSheetDialog));
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
        // Returning true consumes the long press.
        return true;
    }
}
