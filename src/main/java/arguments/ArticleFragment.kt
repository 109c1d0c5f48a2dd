/*
 * Shows one detail card for an article fetched by id, an event, or a point of interest, depending
 * on which fragment arguments are set. Arguments are injected into the fields in onCreate.
 * onViewCreated then sets up the check-in button, starts the asynchronous article fetch, and binds
 * any poi or event straight away. Each binder fills the same layout: a date row, header texts, a
 * body container it rebuilds from empty, and the hero image. onResume and onPause switch the host
 * activity's toolbar and drawer indicator unless hideChrome is set.
 */
package arguments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Article
import com.pelmeren.event.data.ArticleRepo
import com.pelmeren.event.data.Event
import com.pelmeren.event.data.EventBundler
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.POI
import com.pelmeren.event.data.POIBundler
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.ui.dorrolin.DorrolinCheckInButton
import com.pelmeren.event.ui.main.MainActivity
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.squareup.picasso.Picasso
import css.CssLoader
import app.dorrolin.applyButtonState
import html.ContentView
import app.extensions.observeLiveData
import logging.Logger
import app.support.AppUtils.getLocalizedText
import app.support.AppUtils.loadMediumImage
import app.support.setLocalizedText
import app.support.AppUtils.trackEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@FragmentWithArgs
class ArticleFragment : BaseFragment() {

    /**
     * When null, the date row is hidden in both article and event binding. Otherwise it gives the
     * weekday and the start of the time range.
     */
    @Arg(required = false)
    private var startDate: Date? = null

    @Arg(required = false)
    private var endDate: Date? = null

    /**
     * Java TimeZone id used to format startDate and endDate; null falls back to the device default
     * zone.
     */
    @Arg(required = false)
    private var timeZoneId: String? = null

    /**
     * An empty string means no article is fetched at all.
     */
    @Arg(required = false)
    private var articleId: String = ""

    @Arg(bundler = EventBundler::class, required = false)
    private var event: Event? = null

    @Arg(bundler = POIBundler::class, required = false)
    private var poi: POI? = null

    /**
     * Swaps which header is shown and stops onResume and onPause from touching the activity's
     * toolbar and drawer indicator.
     */
    @Arg(required = false)
    private var hideChrome: Boolean = false

    /**
     * Sent as the analytics pageType. The values "localInfo" and "entertainment" switch the
     * article's race name to the selected Grand Prix.
     */
    @Arg(required = false)
    private var pageType: String = ""

    /**
     * Reported with article navigationClick and poi page_view events. The event path shadows it
     * with a local value.
     */
    @Arg(required = false)
    private var raceName: String = ""

    @Arg(required = false)
    private var dorrolinEnabled: Boolean = false

    /**
     * Created lazily on first access with the factory from Injection, and scoped to this fragment
     * rather than to its view.
     */
    private val viewModel: ArticleViewModel by viewModels { Injection.provideArticleViewModelProvider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies bundle values into the @Arg fields. It must run before onViewCreated reads them,
        // which the fragment lifecycle guarantees.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered on viewLifecycleOwner, so this must run in onViewCreated or
        // later. It runs before the article loads, so a state change from checkDorrolinTag reaches
        // an active observer.
        setupDorrolinButton()

        // The article arrives later through a callback, while poi and event below bind
        // synchronously in this same call.
        if (articleId.isNotEmpty()) {
            // Takes a success lambda and an error lambda; on error the failure is only logged and
            // the inflated layout stays unfilled.
            ArticleRepo.getArticle(
                view.context,
                articleId,
                { article ->
                    // Local info and entertainment pages report the selected Grand Prix as race name
                    if (pageType.isNotEmpty() && (pageType == "localInfo" || pageType == "entertainment")) {
                        // Example: pageType "localInfo" sends page_view with the selected Grand
                        // Prix's English name. "results" with raceName "Monaco" sends
                        // navigationClick with that race name. An empty pageType sends nothing.
                        trackEvent(context, "page_view", mapOf(
                            "pageName" to (article.title ?: ""),
                            "pageType" to pageType,
                            "raceName" to (GrandPrixModel.getGrandPrixModel(view.context, Prefs.getSelectedGP(view.context)).name["en"] ?: "")
                        ))
                    } else if (pageType.isNotEmpty() && raceName.isNotEmpty()) {
                        trackEvent(context, "navigationClick", mapOf(
                            "pageName" to (article.title ?: ""),
                            "pageType" to pageType,
                            "raceName" to raceName
                        ))
                    } else if (pageType.isNotEmpty()) {
                        trackEvent(context, "navigationClick", mapOf(
                            "pageName" to (article.title ?: ""),
                            "pageType" to pageType
                        ))
                    }
                    // Fills the views first, then reports the dorrolin tag to the view model,
                    // whose state reaches the observer set up above.
                    onArticleLoaded(article)
                    checkDorrolinTag(article)
                },
                { Logger.error("Article error ${it.message ?: ""}") }
            )
        }

        // A poi always sends a page_view, even when pageType or raceName is empty.
        poi?.let {
            trackEvent(context, "page_view", mapOf(
                "pageName" to (it.title ?: ""),
                "pageType" to pageType,
                "raceName" to raceName
            ))
            bindPoi(it)
        }

        event?.let {
            // This local raceName hides the field; the event path always reports the selected
            // Grand Prix's English name, or "" when it has none.
            val raceName = GrandPrixModel.getGrandPrixModel(view.context, Prefs.getSelectedGP(view.context)).name["en"]
            trackEvent(context, "page_view", mapOf(
                "pageName" to (it.fields?.title ?: ""),
                "pageType" to pageType,
                "raceName" to (raceName ?: "")
            ))
            bindEvent(it)
        }

    }

    /**
     * Fills the date row, a fixed schedule header, a plain-text body and the first image. Apart
     * from hiding the expanded header, it leaves header visibility as the layout sets it.
     */
    private fun bindEvent(event: Event) {
        if (startDate !== null) {
            view?.findViewById<TextView>(R.id.card_article_day_header)?.text =
                SimpleDateFormat("EEEE").apply {
                    timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
                }.format(startDate)

            // Example: start 14:00 and end 15:30 in the zone give "14:00 - 15:30"; with no endDate
            // only "14:00" is shown.
            val sdf = SimpleDateFormat("HH:mm").apply {
                timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            }

            if (endDate != null) {
                view?.findViewById<TextView>(R.id.card_article_time)
                    ?.apply {
                        text = String.format("%s - %s", sdf.format(startDate), sdf.format(endDate))
                    }
            } else {
                view?.findViewById<TextView>(R.id.card_article_time)?.text =
                    sdf.format(startDate)
            }

            view?.findViewById<LinearLayout>(R.id.card_article_date_container)?.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.card_article_date_container)?.visibility =
                View.GONE
        }

        view?.findViewById<TextView>(R.id.card_article_header)?.text =
            getString(R.string.event_home_entertainment_schedule)

        view?.findViewById<TextView>(R.id.card_article_collapsed_header)?.text =
            event.fields?.title
        view?.findViewById<TextView>(R.id.card_article_expanded_header)?.visibility =
            View.GONE

        // body
        view?.findViewById<LinearLayout>(R.id.card_article_container)?.removeAllViews()
        val textView = TextView(context)
        textView.text = event.fields?.body
        // Takes the container's own LinearLayout.LayoutParams object and changes it to wrap
        // height, match width and a bottom margin of R.dimen.medium. The cast needs the
        // container's parent to be a LinearLayout.
        val layoutParams =
            requireView().findViewById<LinearLayout>(R.id.card_article_container).layoutParams as LinearLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.medium)
        )
        textView.layoutParams = layoutParams
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.titilliumweb_regular)
        view?.findViewById<LinearLayout>(R.id.card_article_container)?.addView(textView)

        // image
        if (event.fields?.image?.firstOrNull() != null) {
            val image = event.fields?.image?.firstOrNull()

            // If the first image has no URL, nothing is loaded and the hero keeps its current
            // drawable.
            image?.getImage()?.let {
                loadMediumImage(
                    requireView().findViewById<ImageView>(R.id.hero_image).context,
                    it
                ).fit().error(R.drawable.article_placeholder)
                    .into(requireView().findViewById<ImageView>(R.id.hero_image))
            }
        } else {
            Picasso.get().load(R.drawable.article_placeholder)
                .into(requireView().findViewById<ImageView>(R.id.hero_image))
        }
    }

    /**
     * The section header comes from the category's string resource, and the localized name fills
     * both header variants so either one can be shown.
     */
    private fun bindPoi(poi: POI) {
        view?.findViewById<TextView>(R.id.card_article_header)?.text =
            getString(poi.category.label)

        view?.findViewById<TextView>(R.id.card_article_collapsed_header)
            ?.setLocalizedText(poi.name)
        view?.findViewById<TextView>(R.id.card_article_expanded_header)
            ?.setLocalizedText(poi.name)

        view?.findViewById<LinearLayout>(R.id.card_article_container)?.removeAllViews()
        // Renders the description as HTML in a ContentView styled by the f1 stylesheet. No body
        // view is added when the description is null or empty.
        if (!poi.description.isNullOrEmpty()) {
            val webView = ContentView(requireContext())
            webView.loadCss(CssLoader.fromAsset("css/f1.css", null))

            webView.loadHtml(
                getLocalizedText(requireContext(), poi.description)
            )

            view?.findViewById<LinearLayout>(R.id.card_article_container)?.addView(webView)
        }
        // Without an imageUrl the category's own placeholder is shown; a failed URL load falls
        // back to the generic article placeholder.
        if (poi.imageUrl.isNullOrEmpty()) {
            Picasso
                .get()
                .load(poi.category.placeholderImage)
                .into(requireView().findViewById<ImageView>(R.id.hero_image))
        } else {
            Picasso.get().load(poi.imageUrl ?: "").fit().error(R.drawable.article_placeholder)
                .into(requireView().findViewById<ImageView>(R.id.hero_image))
        }

        applyHeaderVisibility()
    }

    /**
     * Binds a fetched article. The date row logic matches bindEvent, and the body is built block
     * by block from article.body.
     */
    private fun onArticleLoaded(article: Article) {
        if (startDate !== null) {
            view?.findViewById<TextView>(R.id.card_article_day_header)?.text =
                SimpleDateFormat("EEEE").apply {
                    timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
                }.format(startDate)

            val sdf = SimpleDateFormat("HH:mm").apply {
                timeZone = timeZoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            }

            if (endDate != null) {
                view?.findViewById<TextView>(R.id.card_article_time)
                    ?.apply {
                        text = String.format("%s - %s", sdf.format(startDate), sdf.format(endDate))
                    }
            } else {
                view?.findViewById<TextView>(R.id.card_article_time)?.text =
                    sdf.format(startDate)
            }

            view?.findViewById<LinearLayout>(R.id.card_article_date_container)?.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<LinearLayout>(R.id.card_article_date_container)?.visibility =
                View.GONE
        }

        // The section header shows the article type, and both header variants show the title.
        requireView().findViewById<TextView>(R.id.card_article_header).text =
            article.articleType
        requireView().findViewById<TextView>(R.id.card_article_collapsed_header).text =
            article.title
        requireView().findViewById<TextView>(R.id.card_article_expanded_header).text =
            article.title

        // The hero loads only when the whole hero → fields → image → image chain is non-null;
        // otherwise it is left untouched.
        article.hero?.fields?.image?.image?.let {
            loadMediumImage(
                requireView().findViewById<ImageView>(R.id.hero_image).context,
                it
            ).fit().error(R.drawable.article_placeholder)
                .into(
                    requireView().findViewById<ImageView>(R.id.hero_image)
                )
        }

        // Cleared so the body holds only this article's blocks, in order.
        requireView().findViewById<LinearLayout>(R.id.card_article_container).removeAllViews()

        // Blocks are added in list order; content types other than atomRichText and atomImage are
        // skipped.
        article.body.forEach { body ->
            if (body.contentType == "atomRichText") {
                val webView = ContentView(context).loadCss(CssLoader.fromAsset("css/f1.css", null))

                webView.loadHtml(body.fields?.richTextBlock ?: "")
                val layoutParams = webView.layoutParams
                // The margin is applied only if the ContentView already carries LinearLayout
                // params; otherwise addView gives it the container's default params.
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.medium)
                    )
                }

                requireView().findViewById<LinearLayout>(R.id.card_article_container)
                    .addView(webView)
            } else if (body.contentType == "atomImage") {
                val imageView = ImageView(context)
                // FIT_XY together with adjustViewBounds lets the view size itself to the image's
                // aspect ratio at full width.
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                val layoutParams =
                    requireView().findViewById<LinearLayout>(R.id.card_article_container).layoutParams as LinearLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.medium)
                )
                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true

                loadMediumImage(
                    requireContext(), body.fields?.image?.image ?: ""
                ).into(imageView)

                requireView().findViewById<LinearLayout>(R.id.card_article_container)
                    .addView(imageView)
            }
        }

        applyHeaderVisibility()
    }

    /**
     * Compares each tag id with the localized dorrolin_tag string.
     */
    private fun checkDorrolinTag(article: Article) {
        // The match is against the localized dorrolin_tag string. Finding the tag only notifies the
        // view model; the button reacts only when dorrolinEnabled registered the observer.
        if (article.articleTags.any { it.id == getString(R.string.dorrolin_tag) }) {
            this.viewModel.onDorrolinTagFound()
        }
    }

    /**
     * Normal mode shows the header container, the section header and the collapsed title.
     * hideChrome hides all three and shows only the expanded title.
     */
    private fun applyHeaderVisibility() {
        if (!hideChrome) {
            view?.findViewById<View>(R.id.card_article_header_container)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.card_article_header)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.card_article_collapsed_header)?.visibility =
                View.VISIBLE
            view?.findViewById<TextView>(R.id.card_article_expanded_header)?.visibility =
                View.GONE
        } else {
            view?.findViewById<View>(R.id.card_article_header_container)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.card_article_header)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.card_article_collapsed_header)?.visibility =
                View.GONE
            view?.findViewById<TextView>(R.id.card_article_expanded_header)?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Must run after the view exists, because both branches call requireView.
     */
    private fun setupDorrolinButton() {
        if (dorrolinEnabled) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start
            // again with a new view.
            this.viewModel.dorrolinButtonState().observeLiveData(viewLifecycleOwner) { uiState ->
                applyButtonState(
                    uiState,
                    requireView().findViewById<DorrolinCheckInButton>(R.id.dorrolinCheckInButton)
                )
            }
        } else {
            // When dorrolin is disabled, no observer is registered. The button is forced hidden
            // once.
            applyButtonState(
                DorrolinButtonState.Hidden,
                requireView().findViewById<DorrolinCheckInButton>(R.id.dorrolinCheckInButton)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Toolbar and drawer indicator are enabled while this fragment is resumed. onPause
        // disables only the drawer indicator, so the screen returned to keeps its toolbar. With
        // hideChrome the activity's chrome is left untouched in both places.
        if (!hideChrome) {
            (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
            (activity as? MainActivity)?.setToolbarVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()

        if (!hideChrome) {
            (activity as? MainActivity)?.setDrawerIndicatorEnabled(false)
        }
    }

    /**
     * These setters only change fields. Views already bound are not refreshed, so a new value
     * shows on the next bind. Values set before onCreate can be replaced by FragmentArgs.inject
     * from the bundle.
     */
    fun setTimeZoneId(timeZoneId: String?) {
        this.timeZoneId = timeZoneId
    }

    fun setStartDate(startDate: Date?) {
        this.startDate = startDate
    }

    fun setEndDate(endDate: Date?) {
        this.endDate = endDate
    }

    fun setArticleId(articleId: String) {
        this.articleId = articleId
    }

    fun setHideChrome(hideChrome: Boolean) {
        this.hideChrome = hideChrome
    }

    fun setDorrolinEnabled(dorrolinEnabled: Boolean) {
        this.dorrolinEnabled = dorrolinEnabled
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    fun setPoi(poi: POI?) {
        this.poi = poi
    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    fun setRaceName(raceName: String) {
        this.raceName = raceName
    }

    /**
     * Exposes the analytics values this fragment reports with its events.
     */
    fun getPageType(): String {
        return this.pageType
    }

    fun getRaceName(): String {
        return this.raceName
    }
}
