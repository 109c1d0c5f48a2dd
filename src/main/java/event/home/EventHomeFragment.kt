/*
 * Shows a race event's pages in a tabbed ViewPager: an optional fan festival page, the home page
 * and an optional paddock club page, each built for the selected race's fomId. onViewCreated reads
 * the selected grand prix id from Prefs and assigns it to the inner pager adapter. The adapter's
 * setter rebuilds the page list, restores or picks the starting page, and hides the tabs when only
 * home exists. The page-change listener records currentState, which sets the tab and activity
 * colours and the topic suffix used by the notification toggle. Pager state is kept in
 * savedPagerState and must be set before grandPrixId is assigned, or the restore is skipped.
 */
package event.home

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.support.ArticleList
import app.extensions.notificationSettingsIntent
import app.support.AppUtils
import app.support.ServiceLocator
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.ArticleRepo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.main.MainActivity
import event.home.EventHomeFragment2.PageType
import kotlinx.android.synthetic.main.fragment_event_main.*
import logging.Logger
import notifications.NotificationSubscriptions

class EventHomeFragment : BaseFragment() {
    /**
     * Inner class so it can read and write the fragment's savedPagerState, currentState, viewPager
     * and tabLayout; using childFragmentManager nests the page fragments inside this fragment.
     */
    inner class EventHomePagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * Holds the festival page first when present, then home, then paddock when present;
         * getItem indexes into this fixed order.
         */
        private val fragments: MutableList<Fragment> = mutableListOf()
        private var grandPrix: GrandPrixModel? = null
        /**
         * Each assignment, even of the same id, looks the model up again and rebuilds every page;
         * if the lookup yields null, the old pages stay.
         */
        var grandPrixId: String = ""
            set(value) {
                field = value
                grandPrix = GrandPrixModel.getGrandPrixModel(requireContext(), grandPrixId)
                grandPrix?.let {
                    fragments.clear()

                    // Page order: fan festival (optional), home, paddock club (optional)
                    if (it.fanFestivalInfo != null) {
                        fragments.add(EventHomeFragmentBuilder(it.raceInfo.fomId, PageType.FESTIVAL).build())
                    }
                    fragments.add(EventHomeFragmentBuilder(it.raceInfo.fomId, PageType.HOME).build())
                    if (it.paddockClubInfo != null) {
                        fragments.add(EventHomeFragmentBuilder(it.raceInfo.fomId, PageType.PADDOCK).build())
                    }

                    // Together with getItemPosition returning POSITION_NONE, this makes the pager
                    // discard all previously shown fragments and ask getItem again.
                    notifyDataSetChanged()

                    if (savedPagerState != null) {
                        viewPager?.onRestoreInstanceState(savedPagerState)
                        // The page-change listener does not fire for the restored first page, so
                        // its state and tab colour are applied here; the first page is the
                        // festival when there is one, otherwise home.
                        if (viewPager?.currentItem == 0) {
                            val type = if (it.fanFestivalInfo != null) PageType.FESTIVAL else PageType.HOME
                            currentState = type
                            updateTabBackground(type)
                        }
                    } else {
                        // Start on the home page
                        viewPager?.currentItem = if (it.fanFestivalInfo != null) 1 else 0
                    }

                    tabLayout?.let { tabs ->
                        if (it.paddockClubInfo == null && it.fanFestivalInfo == null) {
                            // With neither optional page there is a single home page, so swiping
                            // is turned off and the tab strip is removed from layout.
                            viewPager?.disableSwipes = true
                            tabs.visibility = View.GONE
                        } else {
                            viewPager?.disableSwipes = false
                            tabs.visibility = View.VISIBLE
                        }
                    }
                }
            }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Reporting every item as gone is what lets a rebuilt fragments list replace the old pages
         * after notifyDataSetChanged.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * Tab titles go through getPageState, so they follow the same position mapping as getItem.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val title = when (getPageState(position)) {
                PageType.HOME -> R.string.event_home_home_tab_title
                PageType.PADDOCK -> R.string.event_home_paddock_tab_title
                PageType.FESTIVAL -> R.string.event_home_fan_festival_tab_title
            }

            return getString(title)
        }

        /**
         * Example with both optional pages: position 0 is FESTIVAL giving fragments[0], 1 is HOME
         * giving fragments[1], 2 is PADDOCK giving fragments[1 + 1]. Without a festival, HOME
         * gives fragments[0] and PADDOCK fragments[1].
         */
        override fun getItem(position: Int): Fragment {
            val fragment = when (getPageState(position)) {
                PageType.HOME -> fragments[if (grandPrix?.fanFestivalInfo != null) 1 else 0]
                PageType.PADDOCK -> fragments[1 + if (grandPrix?.fanFestivalInfo != null) 1 else 0]
                PageType.FESTIVAL -> fragments[0]
            }

            return fragment
        }

        /**
         * Mapping by optional pages: festival and paddock give 0 FESTIVAL, 1 HOME, 2 PADDOCK;
         * festival only gives 0 FESTIVAL, 1 HOME; paddock only gives 0 HOME, 1 PADDOCK; neither
         * gives 0 HOME. While grandPrix is null, 0 is HOME and 1 or 2 is PADDOCK.
         */
        fun getPageState(position: Int): PageType {
            return when {
                position == 0 && grandPrix?.fanFestivalInfo != null -> PageType.FESTIVAL
                position == 1 && grandPrix?.fanFestivalInfo == null -> PageType.PADDOCK
                position == 2 -> PageType.PADDOCK
                else -> PageType.HOME
            }
        }
    }

    /**
     * Takes the locale stored for the circuit's assetSuffix. On success the list is stored in
     * articles and then posted on the event bus. On failure it is only logged, and articles keeps
     * its previous value.
     */
    fun loadArticles(gp: GrandPrixModel) {
        val locale = Prefs.getCircuitLocale(requireContext(), gp.assetSuffix)
        ArticleRepo.getArticleList(requireContext(), locale, gp, { articles ->
            this.articles = articles
            ServiceLocator.eventBus.post(ArticleList(articles))
        }, {
            Logger.error("Get Articles - Failed to get article list")
        })
    }

    private var pagerAdapter: EventHomePagerAdapter? = null
    /**
     * Filled from the "tab" bundle entry in onViewCreated and by onPause; the grandPrixId setter
     * restores the pager from it when present.
     */
    private var savedPagerState: Parcelable? = null

    /**
     * Starts as HOME and is replaced on every page selection; a null value is treated as HOME for
     * colours and gives no topic suffix.
     */
    private var currentState: PageType? = PageType.HOME

    /**
     * Passes the page type to MainActivity for its colours, then gives the tab strip the matching
     * background.
     */
    fun updateTabBackground(state: PageType) {
        (activity as? MainActivity)?.applyPageTypeColors(state)
        tabLayout?.let {
            when (state) {
                PageType.FESTIVAL -> it.setBackgroundResource(R.color.carbon_black)
                PageType.PADDOCK -> it.setBackgroundResource(R.color.paddock_gold)
                PageType.HOME -> it.setBackgroundResource(R.color.digital_red)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_event_main, container, false)

    /**
     * Built once, on first use, with the context at that time. The positive button opens the
     * system notification settings for this package and uid.
     */
    private val notificationDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.notification_toggle_title)
                .setMessage(R.string.notification_toggle_message)
                .setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                    startActivity(notificationSettingsIntent(requireActivity().packageName, requireActivity().applicationInfo.uid))
                    dialog.dismiss()
                }.setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .create()
    }

    /**
     * When unchecked and notifications are disabled, only the settings dialog appears and the item
     * stays unchecked. Otherwise it subscribes and checks the item, or, when checked, calls
     * setSubscription with an extra true argument and unchecks it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.notification_toggle) {
            // The subscription topic is the race id plus a suffix for the current page
            if (!item.isChecked) {
                if (!NotificationSubscriptions.areNotificationsEnabled(requireContext())) {
                    notificationDialog.show()
                } else {
                    NotificationSubscriptions.setSubscription(context, "${GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).raceInfo.fomId}${when (currentState) {
                        PageType.PADDOCK -> "_PC"
                        PageType.FESTIVAL -> "_FF"
                        else -> ""
                    }}")
                    item.isChecked = true
                    item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_active)
                }
            } else {
                NotificationSubscriptions.setSubscription(context, "${GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).raceInfo.fomId}${when (currentState) {
                    PageType.PADDOCK -> "_PC"
                    PageType.FESTIVAL -> "_FF"
                    else -> ""
                }}", true)
                item.isChecked = false
                item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_inactive)
            }
            // Only the toggle is consumed; any other item returns false so other handlers can take
            // it.
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the adapter is assigned its grandPrixId, because the setter consumes
        // savedPagerState during the rebuild.
        if (savedInstanceState?.containsKey("tab") == true) {
            savedPagerState = savedInstanceState.getParcelable("tab")
        }

        (activity as? MainActivity)?.applyThemeColor(R.color.colorPrimary)
        AppUtils.trackScreen(activity, "Home")

        // Registered before the adapter is set. invalidateOptionsMenu makes onCreateOptionsMenu
        // run again, so the toggle shows the subscription for the new page's topic.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                currentState = pagerAdapter?.getPageState(position)
                updateTabBackground(currentState ?: PageType.HOME)
                activity?.invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        pagerAdapter = EventHomePagerAdapter()
        // A limit of 3 on each side covers the at most three pages, so none is destroyed while
        // swiping.
        viewPager?.setOffscreenPageLimit(3)
        viewPager?.setAdapter(pagerAdapter)
        // Tab labels come from the adapter's getPageTitle.
        tabLayout?.setupWithViewPager(viewPager)

        // This assignment triggers the setter that builds the pages and chooses or restores the
        // current one.
        pagerAdapter?.grandPrixId = Prefs.getSelectedGP(requireContext())

        loadArticles(GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())))

        // On the first visit to a race, it subscribes to the bare fomId topic, which is the home
        // page topic with no suffix.
        if (Prefs.isFirstTimeInGP(context, GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).raceInfo.fomId)) {
            NotificationSubscriptions.setSubscription(context, GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).raceInfo.fomId)
        }

        setHasOptionsMenu(true)
    }

    /**
     * The toggle's checked state and icon come from isSubscribed for the current page's topic, not
     * from any stored menu state.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.grand_prix_menu, menu)
        val toggle = menu.findItem(R.id.notification_toggle)
        if (toggle != null) {
            val checked = NotificationSubscriptions.isSubscribed(requireContext(), "${GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext())).raceInfo.fomId}${when (currentState) {
                PageType.PADDOCK -> "_PC"
                PageType.FESTIVAL -> "_FF"
                else -> ""
            }}")
            toggle.icon = ContextCompat.getDrawable(requireContext(), if (checked) R.drawable.ic_notification_active else R.drawable.ic_notification_inactive)
            toggle.isChecked = checked
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Keeps the pager position so that, when the view is recreated, the grandPrixId setter can
     * restore the same page.
     */
    override fun onPause() {
        super.onPause()
        savedPagerState = viewPager?.onSaveInstanceState()
    }

    /**
     * The toolbar title comes from the adapter's grandPrixId, or from an empty id when there is no
     * adapter yet.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setToolbarTitleText(GrandPrixModel.getGrandPrixModel(requireContext(), pagerAdapter?.grandPrixId ?: "").name, false)
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under "tab" and read back in onViewCreated to restore the pager position.
        // Without a view, the state kept at onPause is stored instead.
        outState.putParcelable("tab", viewPager?.onSaveInstanceState() ?: savedPagerState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Latest list from loadArticles; empty until its success callback runs.
     */
    var articles = listOf<Article>()
}
