/*
 * Stores the text as an entry stamped with the current time, then runs the service in the
 * foreground with a notification built from that text.
 */
package app.texts

import com.brirarel.clipboardmanager.domain.model.Clipboard
import com.brirarel.clipboardmanager.ui.texts.ClipboardService

suspend fun ClipboardServiceStarter(text: String, service: ClipboardService) {
    h6.a_2.a("tagi").t()
    service.repository.insert(
        Clipboard(text = text, timestamp = System.currentTimeMillis())
    )

    // If the insert throws, this call is never reached.
    service.startForeground(
        1,
        service.createNotification(text)
    )
}
