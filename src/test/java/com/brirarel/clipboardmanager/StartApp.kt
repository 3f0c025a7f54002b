package com.brirarel.clipboardmanager

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brirarel.clipboardmanager.ui.MainActivity
import java.io.File
import java.security.Security
import keystore.AndroidKeyStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app as the launcher does, or with the intent given by
 * -Dstart.action and -Dstart.text as a share from another app would, then prints what the screen
 * shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The device's key store, which the lock screen uses, is a stand-in here.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // Without a property the launch looks like one from the launcher.
        intent.action = System.getProperty("start.action") ?: Intent.ACTION_MAIN
        // The text goes into both extras, so either ACTION_SEND or ACTION_PROCESS_TEXT finds it.
        System.getProperty("start.text")?.let {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, it)
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT, it)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        println("== ${activity.supportActionBar?.title} ==")
        printTexts(activity.window.decorView)
        // Only visible menu items are listed.
        shadowOf(activity).optionsMenu?.let { menu ->
            println("menu: " + (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.joinToString { it.title.toString() })
        }

        val root = activity.window.decorView
        // createBitmap throws for a zero width or height, as an unlaid-out view has, so each is at
        // least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if target is
        // missing.
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE hides its whole subtree from the printout.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
