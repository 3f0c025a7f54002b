/*
 * Reacts to each change of the system clipboard by reading the text of the primary clip's first
 * item. The text is trimmed and passed to ClipboardServiceStarter in a coroutine on the service's
 * scope. Changes whose first item has no text start nothing.
 */
package app.texts;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.brirarel.clipboardmanager.ui.texts.ClipboardService;

import coroutines.Builders;

import logging.LoggerFactory;

import runtime.Intrinsics;

import text.Strings;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final ClipboardService service;

    public ClipboardChangeListener(ClipboardService clipboardService) {
        this.service = clipboardService;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipData.Item itemAt;
        Intrinsics.checkNotNullParameter("this$0", this.service);
        ClipboardService clipboardService = this.service;
        ClipboardManager clipboardManager = clipboardService.clipboardManager;
        String str = null;
        // The service sets clipboardManager later; a change arriving before that throws here.
        if (clipboardManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
            clipboardManager = null;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        // str stays null when there is no clip, the clip has no items, or its first item carries
        // no text.
        if (!(!clipboardManager.hasPrimaryClip() || primaryClip == null || primaryClip.getItemCount() <= 0 || (itemAt = primaryClip.getItemAt(0)) == null)) {
            CharSequence text = itemAt.getText();
            str = text == null ? null : text.toString();
        }
        LoggerFactory.get("tagi").log(new Object[0]);
        if (str != null) {
            // Trimming happens before launch, so the coroutine sees the final text; an
            // all-whitespace clip becomes an empty string, not null, and is still passed on.
            String obj = Strings.trim(str).toString();
            LoggerFactory.get("tagi").log(new Object[0]);
            Builders.launch(clipboardService.serviceScope, null, null, (scope, continuation) -> ClipboardServiceStarterKt.ClipboardServiceStarter(obj, clipboardService, (kotlin.coroutines.Continuation) continuation), 3);
        }
    }
}
