/*
 * Handles clicks on the two buttons of a clip's bottom sheet, with the action fixed by which
 * constructor built the listener. Kind 0 starts a delete of the clip in a coroutine on the view
 * model's scope. Any other kind shares the clip's text through a system chooser. Both paths
 * dismiss the dialog afterwards.
 */
package app.texts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirarel.clipboardmanager.R;
import com.brirarel.clipboardmanager.domain.model.Clipboard;
import com.brirarel.clipboardmanager.ui.texts.TextsFragment;
import com.brirarel.clipboardmanager.ui.texts.TextsViewModel;

import coroutines.Builders;

import runtime.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import views.Extensions;

public final class ClipActionListener implements View.OnClickListener {
    // 0 deletes the clip, any other value shares it
    public final int kind;
    public final BottomSheetDialog $dialog;
    public final Clipboard $clipboard;
    public final TextsFragment fragment;

    /**
     * Fragment-first argument order builds the delete listener (kind 0).
     */
    public ClipActionListener(TextsFragment textsFragment, Clipboard clipboard, BottomSheetDialog bottomSheetDialog) {
        this.kind = 0;
        this.fragment = textsFragment;
        this.$clipboard = clipboard;
        this.$dialog = bottomSheetDialog;
    }

    /**
     * Clipboard-first argument order builds the share listener (kind 1); swapping argument order
     * swaps the action.
     */
    public ClipActionListener(Clipboard clipboard, TextsFragment textsFragment, BottomSheetDialog bottomSheetDialog) {
        this.kind = 1;
        this.$clipboard = clipboard;
        this.fragment = textsFragment;
        this.$dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextsFragment textsFragment = this.fragment;
                Clipboard clipboard = this.$clipboard;
                BottomSheetDialog bottomSheetDialog = this.$dialog;
                // Each captured value is checked before any work, so a null one throws instead of
                // half-running the action.
                Intrinsics.checkNotNullParameter("this$0", textsFragment);
                Intrinsics.checkNotNullParameter("$clipboard", clipboard);
                Intrinsics.checkNotNullParameter("$dialog", bottomSheetDialog);
                TextsViewModel viewModel = textsFragment.getViewModel();
                // The delete runs on the view model's scope, not the dialog's, and the dialog is
                // dismissed at once without waiting for it to finish.
                Builders.launch(Extensions.getViewModelScope(viewModel), null, null, (scope, continuation) -> TextsDeleteTaskKt.TextsDeleteTask(viewModel, clipboard, (kotlin.coroutines.Continuation) continuation), 3);
                bottomSheetDialog.dismiss();
                return;
            default:
                Clipboard clipboard2 = this.$clipboard;
                TextsFragment textsFragment2 = this.fragment;
                BottomSheetDialog bottomSheetDialog2 = this.$dialog;
                Intrinsics.checkNotNullParameter("$clipboard", clipboard2);
                Intrinsics.checkNotNullParameter("this$0", textsFragment2);
                Intrinsics.checkNotNullParameter("$dialog", bottomSheetDialog2);
                String text = clipboard2.getText();
                // requireContext throws if the fragment is no longer attached, so the share is not
                // started in that case.
                Context requireContext = textsFragment2.requireContext();
                Intrinsics.checkNotNullParameter("text", text);
                // Builds an ACTION_SEND intent with the clip text as EXTRA_TEXT and type
                // text/plain.
                Intent putExtra = new Intent("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", text);
                putExtra.setType("text/plain");
                // Wrapping in a chooser shows the app picker each time, titled with the
                // share_using string.
                requireContext.startActivity(Intent.createChooser(putExtra, requireContext.getString(R.string.share_using)));
                // Dismissed only after startActivity returns, so a failing launch leaves the sheet
                // open.
                bottomSheetDialog2.dismiss();
                return;
        }
    }
}
