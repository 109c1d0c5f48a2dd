/*
 * Builds the event information list by hand. onCreate injects gp, state and title. onViewCreated
 * finds the grand prix by its race fomId and picks the race, fan festival or paddock club info for
 * the state. It then adds a heading and one article row per non-empty section into
 * raceDetailSections. Each row gets its text when ArticleRepo returns the article and opens that
 * article on click.
 */
package app.racedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.support.AppUtils
import base.BaseFragment
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.pelmeren.event.R
import com.pelmeren.event.data.ArticleRepo
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Languages
import com.pelmeren.event.ui.main.MainActivity
import event.home.EventHomeFragment2.PageType
import java.util.Locale

/**
 * Event information: the local information of the grand prix's page (getting here, parking,
 * accommodation, what's on, ...), one heading per section that has entries and one row per
 * article, which opens the article.
 */
@FragmentWithArgs
class RaceDetailFragment : BaseFragment() {

    @Arg
    var gp = ""

    @Arg
    var state = PageType.HOME

    @Arg(required = false)
    var title: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Goes through AutoFragmentArgInjector to RaceDetailFragmentBuilder.injectArguments, which
        // fills gp, state and title from the arguments bundle.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_race_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unknown gp, or a page with no info or no local info, leaves the sections layout
        // empty.
        val grandPrix = GrandPrixModel.getGrandPrixModel(requireContext()).find { it.raceInfo.fomId == gp } ?: return
        val info = when (state) {
            PageType.HOME -> grandPrix.raceInfo
            PageType.FESTIVAL -> grandPrix.fanFestivalInfo
            PageType.PADDOCK -> grandPrix.paddockClubInfo
        }
        val localInfo = info?.localInfo ?: return
        // Articles in the device language when the grand prix offers it, as the event page
        // prefetches them.
        val language = Locale.getDefault().language.takeIf { grandPrix.languages.contains(it) }
            ?: Languages.default.asLocaleString()
        val sections = view.findViewById<LinearLayout>(R.id.raceDetailSections)
        // Sections appear in this fixed order, whatever order the data has.
        listOf(
            R.string.race_detail_getting_here to localInfo.gettingHere,
            R.string.race_detail_parking to localInfo.parking,
            R.string.race_detail_accommodation to localInfo.accommodation,
            R.string.race_detail_whats_on to localInfo.whatsOn,
            R.string.race_detail_menu to localInfo.menu,
            R.string.race_detail_event_contacts to localInfo.eventContacts,
            R.string.race_detail_other to localInfo.other
        ).forEach { (heading, entries) ->
            val articleIds = entries.mapNotNull { it[language] }
            // Entries without an id in the chosen language are dropped, and a section left with
            // none gets no heading at all.
            if (articleIds.isEmpty()) return@forEach
            sections.addView(inflate(R.layout.layout_race_detail_heading, sections).apply { setText(heading) })
            articleIds.forEach { sections.addView(articleRow(it, sections)) }
        }
    }

    private fun inflate(layout: Int, parent: ViewGroup) =
        AppUtils.inflateView(parent, layout) as TextView

    private fun articleRow(articleId: String, parent: ViewGroup): TextView {
        val row = inflate(R.layout.layout_race_detail_item, parent)
        // The second callback does nothing, so if it is the one called, the row keeps the layout's
        // own text.
        ArticleRepo.getArticle(requireContext(), articleId, { row.text = it.title }, { })
        row.setOnClickListener {
            navigator.navigateToArticle(articleId, pageType = "localInfo")
        }
        return row
    }

    override fun onResume() {
        super.onResume()
        // With no title, or with a host other than MainActivity, the toolbar keeps its current
        // title.
        title?.let { (activity as? MainActivity)?.setToolbarTitleRes(it, false) }
    }
}
