/*
 * Lists the tagged articles as a two-column grid and shows or hides the check-in button.
 * onViewCreated builds the adapter and ties the list and observers to the view lifecycle. It then
 * asks the view model to load articles and start the button binding. Resume and pause toggle the
 * activity's drawer indicator and set the title, and the check-in flag comes from the arguments
 * that newInstance sets.
 */
package dorrolin.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.ui.dorrolin.DorrolinCheckInButton
import com.pelmeren.event.ui.main.MainActivity
import app.extensions.observeLiveData
import app.dorrolin.applyButtonState
import app.resources.ViewIds

class DorrolinArticlesFragment : BaseFragment() {

    /**
     * The view model is created lazily on first access with the factory from Injection and is kept
     * across configuration changes by the fragment's view model store.
     */
    private val viewModel by viewModels<ArticlesViewModel> {
        Injection.provideArticlesViewModelProvider()
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    /**
     * This turns the drawer indicator off while the fragment is visible, and onPause turns it back
     * on, so the two must stay paired.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(false)
        (activity as? MainActivity)?.setToolbarTitleRes(R.string.dorrolin_articles_fragment_title, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val articlesAdapter = ArticleAdapter(ArticleAdapter.GRID_VIEW_TYPE) {
            // Taps on a null article are ignored.
            it?.let {
                openArticle(it.id)
            }
        }
        setupRecyclerView(articlesAdapter)
        observeArticles(articlesAdapter)
        // A missing arguments bundle or key means no check-in button.
        val showCheckIn = arguments?.getBoolean(SHOW_CHECK_IN_ARG) ?: false
        setupCheckInButton(showCheckIn)
        // These run on every view creation, so returning to this screen reloads the list and adds
        // another button-state binding.
        viewModel.loadArticles(requireContext())
        viewModel.subscribe()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dorrolin_articles, container, false)
    }

    private fun setupRecyclerView(articlesAdapter: ArticleAdapter) {
        requireView().findViewById<RecyclerView>(ViewIds.articlesRecyclerView).apply {
            // Two columns, matching the grid item layout of the grid view type.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = articlesAdapter
        }
    }

    private fun observeArticles(articlesAdapter: ArticleAdapter) {
        viewModel.getArticles().observeLiveData(viewLifecycleOwner) { articles ->
            articlesAdapter.submitList(articles)
        }
    }

    private fun setupCheckInButton(showCheckIn: Boolean) {
        if (showCheckIn) {
            viewModel.getDorrolinButtonState().observeLiveData(viewLifecycleOwner) { buttonState: DorrolinButtonState ->
                applyButtonState(buttonState, requireView().findViewById<DorrolinCheckInButton>(ViewIds.dorrolinCheckInButton))
            }
        }
        else {
            // Without the flag, the button is hidden once and the state LiveData is never
            // observed.
            applyButtonState(DorrolinButtonState.Hidden, requireView().findViewById<DorrolinCheckInButton>(ViewIds.dorrolinCheckInButton))
        }
    }

    companion object {
        const val SHOW_CHECK_IN_ARG = "SHOW_CHECK_IN"
        fun newInstance(showCheckIn: Boolean): DorrolinArticlesFragment {
            val fragment = DorrolinArticlesFragment()
            // Passing the flag through arguments lets the framework restore it when it recreates
            // the fragment.
            fragment.arguments = bundleOf(SHOW_CHECK_IN_ARG to showCheckIn)
            return fragment
        }
    }
}
