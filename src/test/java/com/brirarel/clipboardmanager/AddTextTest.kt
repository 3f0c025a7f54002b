/*
 * Drives the add and edit screen through the activity under Robolectric. The tests cover adding
 * from the floating button, refusing a clip with no text, editing a tapped row in place and
 * deleting from the edit screen. Each test checks the screen reached, the toast shown and the
 * clips listed afterwards, using waitFor because saves and list updates arrive asynchronously.
 */
package com.brirarel.clipboardmanager

import com.brirarel.clipboardmanager.ui.add_text.AddTextFragment
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddTextTest {

    @Test
    fun addsAClipFromTheFab() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.fab).performClick()
        waitFor("add screen") { activity.currentFragment is AddTextFragment }
        // With no clip passed in, the delete item is expected to be hidden.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.delete_action).isVisible)

        activity.findViewById<TextInputEditText>(R.id.etTitle).setText("Note")
        activity.findViewById<TextInputEditText>(R.id.etText).setText("remember this")
        shadowOf(activity).clickMenuItem(R.id.add_action)

        waitFor("back on the list") { activity.currentFragment is TextsFragment }
        assertEquals("Text Saved", ShadowToast.getTextOfLatestToast())
        val texts = activity.currentFragment as TextsFragment
        // The list must hold exactly this one pair, so the test relies on an empty database at the
        // start.
        waitFor("the new clip") { texts.shown().map { it.title to it.text } == listOf("Note" to "remember this") }
    }

    @Test
    fun anEmptyTextIsRefusedAndNothingIsSaved() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.fab).performClick()
        waitFor("add screen") { activity.currentFragment is AddTextFragment }
        activity.findViewById<TextInputEditText>(R.id.etTitle).setText("only a title")
        shadowOf(activity).clickMenuItem(R.id.add_action)
        // Runs the queued main-thread work of the menu click before the field is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.error_text), activity.findViewById<TextInputEditText>(R.id.etText).error)
        assertTrue(activity.currentFragment is AddTextFragment)
        // Gives any background write time to land before confirming that no clip reached the list.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.textsViewModel.state.value.texts.isEmpty())
    }

    @Test
    fun tappingARowEditsThatClipInPlace() {
        val activity = launch()
        activity.saveClip("Old title", "old text", 1_000L)
        val texts = activity.currentFragment as TextsFragment
        waitFor("the clip") { texts.shown().size == 1 }
        // These are kept to prove that the edit rewrites this row rather than adding one, and that
        // it sets a new timestamp.
        val (originalId, originalTime) = texts.shown().single().let { it.id to it.timestamp }
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTextsList)
        // Rows exist only after the RecyclerView lays out the loaded list.
        waitFor("the row") { rows.findViewHolderForAdapterPosition(0) != null }
        // The tap goes through AdapterClickListener, which passes this clip to the edit screen
        // under the key clipboard.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor("edit screen") { activity.currentFragment is AddTextFragment }
        assertEquals("Edit Text", activity.supportActionBar!!.title)
        assertEquals("Old title", activity.findViewById<TextInputEditText>(R.id.etTitle).text.toString())
        assertEquals("old text", activity.findViewById<TextInputEditText>(R.id.etText).text.toString())
        assertTrue(shadowOf(activity).optionsMenu.findItem(R.id.delete_action).isVisible)

        activity.findViewById<TextInputEditText>(R.id.etText).setText("new text")
        shadowOf(activity).clickMenuItem(R.id.add_action)
        waitFor("back on the list") { activity.currentFragment is TextsFragment }
        val list = activity.currentFragment as TextsFragment
        waitFor("the edited clip") { list.shown().map { it.text } == listOf("new text") }
        val edited = list.shown().single()
        // The same id shows the save replaced the row, as INSERT OR REPLACE does for an existing
        // id.
        assertEquals(originalId, edited.id)
        assertNotEquals(originalTime, edited.timestamp)
    }

    @Test
    fun deleteOnTheEditScreenRemovesTheClip() {
        val activity = launch()
        // A clip with no title, to show that delete works by id alone.
        activity.saveClip(null, "to be deleted", 1_000L)
        val texts = activity.currentFragment as TextsFragment
        waitFor("the clip") { texts.shown().size == 1 }
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTextsList)
        waitFor("the row") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("edit screen") { activity.currentFragment is AddTextFragment }

        shadowOf(activity).clickMenuItem(R.id.delete_action)
        waitFor("back on the list") { activity.currentFragment is TextsFragment }
        // The toast carries the delete use case's message.
        assertEquals("Text Deleted", ShadowToast.getTextOfLatestToast())
        val list = activity.currentFragment as TextsFragment
        waitFor("an empty list") { list.shown().isEmpty() }
    }
}
