package app.addtext

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment

/**
 * Shows the message of a finished save, update or delete, then leaves the add screen: each event
 * closes the work on the clip that the screen held.
 */
fun AddTextEventCollector(fragment: AddTextFragment): suspend (Any?) -> Unit = { message ->
    if (message != null) {
        Toast.makeText(fragment.requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        // Navigates up on a failure message too, because every message closes the screen; null
        // keeps it open.
        fragment.findNavController().navigateUp()
    }
}
