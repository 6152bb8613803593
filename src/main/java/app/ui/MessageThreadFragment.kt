/*
 * Shows a list of message threads on a tabbed screen. onCreateView inflates the layout, registers
 * three delete-related fragment results, builds the list adapter and applies the tab given in the
 * arguments through refreshTabs. refreshTabs sets the adapter filter, the MainActivity nav icon
 * and the header colours. onViewCreated links three view-model streams to ThreadObserver handlers,
 * which write new data into messageThreadAdapter and the footer. Every path casts the host to
 * MainActivity, so the fragment only works inside that activity.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import net.melvodex.R
import app.databinding.ListHeaderBinding
import app.dto.MessageThread
import app.sync.MessageViewModel
import app.sync.PushTokenViewModel
import net.melvodex.view.ui.MainActivity

class MessageThreadFragment : Fragment() {
    /**
     * Set in onCreateView and read by refreshTabs and ThreadObserver; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListHeaderBinding
    /**
     * Scoped to the host activity, so its LiveData outlives this fragment's view; the observers
     * below are bound to viewLifecycleOwner so they stop when the view is destroyed.
     */
    val mainViewModel: MessageViewModel by activityViewModels()
    private val pushTokenViewModel: PushTokenViewModel by activityViewModels()
    /**
     * Must be created before refreshTabs runs, which calls setFilter and reads visibleItems on it.
     */
    lateinit var messageThreadAdapter: MessageListAdapter
    @JvmField
    var tabIndex = 0
    @JvmField
    var thread = MessageThread()
    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_thread, container, false)
        // The layout's viewModel variable is the fragment itself, so layout expressions read its
        // public members.
        binding.viewModel = this
        val activity = this.activity as MainActivity
        binding.activity = activity
        // Each request key gets its own DeleteResultListener with a distinct index, 0 to 2;
        // results sent under other keys are not received here.
        setFragmentResultListener("KEY_CHOOSE_DELETE", DeleteResultListener(this, 0))
        setFragmentResultListener("KEY_CONFIRM_DELETE_MESSAGES", DeleteResultListener(this, 1))
        setFragmentResultListener("KEY_CONFIRM_DELETE_INFORMATIONS", DeleteResultListener(this, 2))
        // A host other than MainActivity throws ClassCastException here.
        MainActivity.showWebView(this.activity as MainActivity)
        (this.activity as MainActivity).fetchHomeData()
        messageThreadAdapter = MessageListAdapter(binding, this)
        binding.listView.adapter = messageThreadAdapter
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.listView.setHasFixedSize(true)
        // requireArguments throws IllegalStateException when no arguments were set; a bundle
        // without ARG_TAB falls back to INITIAL_TAB, the first tab.
        tabIndex = requireArguments().getInt("ARG_TAB", INITIAL_TAB)
        // Must come after the adapter setup above, because refreshTabs uses the lateinit adapter.
        refreshTabs()
        return binding.root
    }

    /**
     * Hides any progress indicator left up by an Idle state once this screen is no longer in
     * front.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground requests a push token and reloads messages; the reload's
        // states come back through the observers registered in onViewCreated.
        pushTokenViewModel.fetchToken()
        mainViewModel.refreshMessages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index picks the ThreadObserver handler: articleStatus goes to 0, which casts values
        // to a MessageThread list; messages goes to 1, the load-state handler; sendStatus goes to
        // 2, the delete-state handler.
        mainViewModel.articleStatus.observe(viewLifecycleOwner, Observer(ThreadObserver(this, 0)))
        mainViewModel.messages.observe(viewLifecycleOwner, Observer(ThreadObserver(this, 1)))
        mainViewModel.sendStatus.observe(viewLifecycleOwner, Observer(ThreadObserver(this, 2)))
    }

    fun refreshTabs() {
        // Tabs 0 to 2 set the matching filter and give one of the three header views the active
        // colour and the other two the inactive colour. For example, tab 1 filters on 1 and
        // highlights emptyText.
        when (tabIndex) {
            0 -> {
                (activity as MainActivity).updateNavIcons(1)
                messageThreadAdapter.setFilter(0)
                binding.let {
                    it.subtitleText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.active))
                    it.emptyText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                    it.countText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                }
            }

            1 -> {
                (activity as MainActivity).updateNavIcons(1)
                messageThreadAdapter.setFilter(1)
                binding.let {
                    it.subtitleText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                    it.emptyText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.active))
                    it.countText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                }
            }

            2 -> {
                (activity as MainActivity).updateNavIcons(1)
                messageThreadAdapter.setFilter(2)
                binding.let {
                    it.subtitleText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                    it.emptyText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.inactive))
                    it.countText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.active))
                }
            }

            // Tab 3 reuses filter 2 but sets nav icon 6, retitles the header and hides container
            // instead of changing colours.
            3 -> {
                (activity as MainActivity).updateNavIcons(6)
                messageThreadAdapter.setFilter(2)
                binding.titleText.text = getString(R.string.title_past)
                binding.container.visibility = View.GONE
            }
        }
        // The footer shows only when the filtered list is empty; zero visible items makes it
        // VISIBLE.
        binding.footerText.visibility =
            if (messageThreadAdapter.visibleItems.size > 0) View.GONE else View.VISIBLE
    }
}
