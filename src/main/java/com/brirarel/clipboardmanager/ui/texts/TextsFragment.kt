/*
 * Shows the saved clipboard texts in a list and lets the user search, re-sort, add a text and open
 * settings. onViewCreated creates the adapter with this fragment as click and long-click listener,
 * then collects the view model's state into the adapter and its events into snackbars, in
 * coroutines tied to the view lifecycle. The toolbar menu is attached as a MenuProvider that is
 * shown only while the view lifecycle is at least RESUMED. Its search field and sort items call
 * viewModel.loadTexts, which cancels any search still running before starting the new one.
 */
package com.brirarel.clipboardmanager.ui.texts

import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brirarel.clipboardmanager.R
import com.brirarel.clipboardmanager.domain.model.SortingOrder
import com.brirarel.clipboardmanager.databinding.FragmentTextsBinding
import ads.loadAd
import app.texts.OnItemClickListener
import app.texts.OnItemLongClickListener
import app.texts.TextsAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TextsFragment : Hilt_TextsFragment(), MenuProvider, OnItemClickListener, OnItemLongClickListener {

    @Inject
    lateinit var clipboardManager: ClipboardManager

    /**
     * Valid only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentTextsBinding? = null
    val binding get() = _binding!!

    lateinit var textsAdapter: TextsAdapter

    /**
     * Scoped to this fragment, so the view model and its state survive view recreation such as
     * rotation.
     */
    val viewModel: TextsViewModel by viewModels()

    // Reloads the list with the typed text as the query
    private val queryTextListener = object : SearchView.OnQueryTextListener {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each keystroke below.
        override fun onQueryTextSubmit(query: String?): Boolean = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // A null text becomes an empty query. The sort order is not passed, so the last stored
            // order is kept: after choosing name descending, typing "ab" searches "ab" sorted by
            // NAME_DESC.
            viewModel.loadTexts(query = newText.orEmpty())
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTextsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The second argument is a tag string naming this screen.
        loadAd(binding.adView, "TextsFragment")

        textsAdapter = TextsAdapter().also {
            it.onItemClickListener = this
            it.onItemLongClickListener = this
        }

        // The divider takes the layout manager's orientation, vertical by default.
        binding.rvTextsList.layoutManager = LinearLayoutManager(requireContext()).also {
            binding.rvTextsList.addItemDecoration(
                DividerItemDecoration(
                    requireContext(), it.orientation
                )
            )
        }

        binding.rvTextsList.adapter = textsAdapter

        // Runs until the view is destroyed, not only while started, so the adapter keeps receiving
        // states while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                textsAdapter.submitList(state.texts)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null events are skipped; the events come from a channel, so each one reaches a
            // single collector once.
            viewModel.events.collect { event ->
                if (event != null) {
                    Snackbar.make(view, event.message, Snackbar.LENGTH_SHORT).show()
                }
            }
        }

        binding.fab.setOnClickListener {
            findNavController().navigate(R.id.action_textsFragments_to_addTextFragment)
        }

        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed, so
        // menu actions never reach a dead binding.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_texts, menu)

        val searchItem = menu.findItem(R.id.search_action)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(queryTextListener)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Each sort item reloads with the default empty query, dropping any typed search, and
            // loadTexts stores the chosen order for later calls.
            R.id.name_asc_action -> {
                viewModel.loadTexts(sortOrder = SortingOrder.NAME_ASC)
                Toast.makeText(requireContext(), getString(R.string.ascending_names), Toast.LENGTH_LONG).show()
                return true
            }
            R.id.name_desc_action -> {
                viewModel.loadTexts(sortOrder = SortingOrder.NAME_DESC)
                Toast.makeText(requireContext(), getString(R.string.descending_names), Toast.LENGTH_LONG).show()
                return true
            }
            R.id.new_date_action -> {
                viewModel.loadTexts(sortOrder = SortingOrder.DATE_DESC)
                Toast.makeText(requireContext(), getString(R.string.descending_dates), Toast.LENGTH_LONG).show()
                return true
            }
            R.id.old_date_action -> {
                viewModel.loadTexts(sortOrder = SortingOrder.DATE_ASC)
                Toast.makeText(requireContext(), getString(R.string.ascending_dates), Toast.LENGTH_LONG).show()
                return true
            }
            // Settings is opened with an empty bundle.
            R.id.setting_action -> {
                findNavController().navigate(R.id.action_textsFragments_to_settingFragment, Bundle())
                return true
            }
        }
        // Returning false lets other menu providers or the activity handle the item.
        return false
    }

    override fun onPrepareMenu(menu: Menu) {
    }

}
