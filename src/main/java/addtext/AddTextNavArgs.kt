package addtext

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brirarel.clipboardmanager.domain.model.Clipboard

/** `AddTextFragment`'s navigation argument: the clip to edit, or none when adding. */
class AddTextNavArgs(@JvmField val clipboard: Clipboard?) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTextNavArgs {
            // getParcelable needs a loader that can see the app's Clipboard class, or unparceling
            // the clip can fail.
            bundle.classLoader = AddTextNavArgs::class.java.classLoader
            return AddTextNavArgs(bundle.getParcelable("clipboard"))
        }
    }
}
