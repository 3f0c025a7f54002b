package app.main

import android.widget.Toast
import app.common.TextsUIState
import com.brirarel.clipboardmanager.ui.MainActivity

/** Shows the message of each event from the activity's view model, such as an auto-paste. */
fun MainActivityEventCollector(activity: MainActivity): suspend (TextsUIState.ResultEvent?) -> Unit = { event ->
    if (event != null) {
        // A null event shows nothing; the activity is the toast's context.
        Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
    }
}
