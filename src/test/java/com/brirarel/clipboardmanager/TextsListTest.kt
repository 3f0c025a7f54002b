/*
 * Checks the texts list. Saved clips must appear with their title, text and formatted date, and
 * search must filter by title and text. Each sort menu item must reorder the list, show its toast
 * and be stored as the default for later launches. Clips are saved through the use cases with
 * timestamps of 1000, 2000 and 3000 ms, and every check polls the list differ because list updates
 * arrive asynchronously.
 */
package com.brirarel.clipboardmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import app.texts.TextViewHolder
import com.brirarel.clipboardmanager.ui.texts.TextsFragment
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextsListTest {

    /**
     * Maps the shown clips to their texts so expectations read as plain string lists.
     */
    private fun TextsFragment.texts() = shown().map { it.text }

    @Test
    fun listsSavedClipsWithTitleTextAndDate() {
        val activity = launch()
        activity.saveClip("First", "alpha", 1_000L)
        activity.saveClip(null, "beta", 2_000L)
        // A title of only spaces must be handled like a missing one: the rows at positions 1 and 2
        // both hide the title view.
        activity.saveClip("  ", "gamma", 3_000L)
        val fragment = activity.currentFragment as TextsFragment
        waitFor("three clips") { fragment.texts().size == 3 }
        // With no sort chosen the list comes out oldest first, which here is also the order of
        // saving.
        assertEquals(listOf("alpha", "beta", "gamma"), fragment.texts())

        val adapter = fragment.textsAdapter
        // Binding by hand to a new holder checks the row content without depending on which rows
        // RecyclerView has laid out; view type 0 is passed.
        val holder = adapter.onCreateViewHolder(activity.findViewById<RecyclerView>(R.id.rvTextsList), 0) as TextViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.tvTitle.visibility)
        assertEquals("First", holder.binding.tvTitle.text.toString())
        assertEquals("alpha", holder.binding.tvText.text.toString())
        // The row date uses the pattern dd-MM-yyyy hh:mm a in the default locale and time zone, so
        // the expected value is formatted the same way rather than written out.
        assertEquals(SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(1_000L), holder.binding.tvDate.text.toString())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.tvTitle.visibility)
        adapter.onBindViewHolder(holder, 2)
        assertEquals(View.GONE, holder.binding.tvTitle.visibility)
    }

    @Test
    fun searchKeepsMatchingClipsAndAClearedBoxShowsAll() {
        val activity = launch()
        activity.saveClip("Shopping", "milk and eggs", 1_000L)
        activity.saveClip(null, "call the bank", 2_000L)
        activity.saveClip("Work", "send the report", 3_000L)
        val fragment = activity.currentFragment as TextsFragment
        waitFor("three clips") { fragment.texts().size == 3 }

        val searchView = shadowOf(activity).optionsMenu.findItem(R.id.search_action).actionView as SearchView
        // setQuery without submitting still fires text-change updates; "the" occurs only in two
        // texts, and "shop" occurs only in the title "Shopping", so matching must ignore case and
        // include titles.
        searchView.setQuery("the", false)
        waitFor("search by text") { fragment.texts() == listOf("call the bank", "send the report") }
        searchView.setQuery("shop", false)
        waitFor("search by title") { fragment.texts() == listOf("milk and eggs") }
        // Clearing the query must bring back all three clips.
        searchView.setQuery("", false)
        waitFor("all clips again") { fragment.texts().size == 3 }
    }

    @Test
    fun eachSortOrderReordersTheListAndIsKeptAsTheDefault() {
        val activity = launch()
        // Names and dates disagree in order, by name a, b, c but by date b, c, a, so each of the
        // four orders gives a different list.
        activity.saveClip("b", "second title, oldest", 1_000L)
        activity.saveClip("c", "third title", 2_000L)
        activity.saveClip("a", "first title, newest", 3_000L)
        val fragment = activity.currentFragment as TextsFragment
        waitFor("three clips") { fragment.texts().size == 3 }

        // Newest first, for example, gives a (3000 ms), c (2000 ms), b (1000 ms), and oldest first
        // the reverse.
        val expected = mapOf(
            R.id.name_asc_action to (listOf("a", "b", "c") to R.string.ascending_names),
            R.id.name_desc_action to (listOf("c", "b", "a") to R.string.descending_names),
            R.id.new_date_action to (listOf("a", "c", "b") to R.string.descending_dates),
            R.id.old_date_action to (listOf("b", "c", "a") to R.string.ascending_dates),
        )
        // After each menu click the matching toast must be the latest shown.
        for ((item, result) in expected) {
            shadowOf(activity).clickMenuItem(item)
            waitFor("order of $item") { fragment.shown().map { it.title } == result.first }
            assertEquals(activity.getString(result.second), ShadowToast.getTextOfLatestToast())
        }

        shadowOf(activity).clickMenuItem(R.id.name_desc_action)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs_sort", Context.MODE_PRIVATE)
        // The chosen order is stored as the enum name under sortOrder in prefs_sort, and a new
        // launch with a new view model must list in that order.
        assertEquals("NAME_DESC", prefs.getString("sortOrder", null))
        val again = launch().currentFragment as TextsFragment
        waitFor("saved order on a new view model") { again.shown().map { it.title } == listOf("c", "b", "a") }
    }
}
