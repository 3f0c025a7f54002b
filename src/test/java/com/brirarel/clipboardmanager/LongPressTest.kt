/*
 * Checks the bottom sheet that a long press on a clip row opens: delete removes the clip and shows
 * a confirmation, and share starts a chooser that wraps a plain-text send. Each test saves one
 * clip through the app's use cases, waits for it to reach the list and for its row to be bound,
 * then long-presses that row.
 */
package com.brirarel.clipboardmanager

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brirarel.clipboardmanager.ui.MainActivity
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LongPressTest {

    /**
     * Two waits are needed: the differ can already hold the clip before RecyclerView has bound a
     * view holder for position 0, and performLongClick needs that bound view.
     */
    private fun longPressFirstRow(activity: MainActivity): BottomSheetDialog {
        val texts = activity.currentFragment as TextsFragment
        waitFor("the clip") { texts.shown().size == 1 }
        val rows = activity.findViewById<RecyclerView>(R.id.rvTextsList)
        waitFor("the row") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun deleteFromTheSheetRemovesTheClip() {
        val activity = launch()
        activity.saveClip(null, "gone soon", 1_000L)
        val sheet = longPressFirstRow(activity)
        sheet.findViewById<View>(R.id.btnDelete)!!.performClick()

        assertFalse(sheet.isShowing)
        val texts = activity.currentFragment as TextsFragment
        // Deletion goes through the data layer asynchronously, so both the emptied list and the
        // "Text Deleted" message are polled for rather than checked at once.
        waitFor("an empty list") { texts.shown().isEmpty() }
        waitFor("the message") {
            activity.window.decorView.findViewsWithText("Text Deleted").isNotEmpty()
        }
    }

    @Test
    fun shareFromTheSheetOffersTheClipToOtherApps() {
        val activity = launch()
        activity.saveClip(null, "share me", 1_000L)
        val sheet = longPressFirstRow(activity)
        sheet.findViewById<View>(R.id.btnShare)!!.performClick()

        assertFalse(sheet.isShowing)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.share_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("share me", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}

/**
 * Wraps View.findViewsWithText, which fills a list the caller supplies, so tests can use the
 * result inline; FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
 */
private fun View.findViewsWithText(text: String): List<View> {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found
}
