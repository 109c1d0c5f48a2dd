/*
 * Hosts the app's main shell: toolbar, side drawer listing grand prix events, overlay, banner and
 * the fragment container that `navigator` fills. `onCreate` creates the notification channel,
 * wires the drawer, navigates to the event screen, loads `grandPrixList` and selects one entry,
 * either the saved one or one chosen by date. Consent runs through a consent library built on
 * first use: `onResume` asks it to load its message. Its listener stores accepted categories in
 * `Prefs` and then switches Firebase Analytics and New Relic on or off. The drawer adapter reads
 * `grandPrixList` and `selectedGrandPrix` directly, so it must be notified after either changes.
 */
package com.pelmeren.event.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.base.MainViewModel
import app.consent.ConsentPurpose
import app.dsl.createLazy
import app.extensions.setVisible
import app.navigation.FragmentNavigator.NavigationTarget
import app.support.AppUtils.getLocalizedText
import app.support.AppUtils.getMonth
import app.support.setLocalizedText
import app.support.AppUtils.trackEvent
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.NewRelic
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import event.home.EventHomeFragment2.PageType
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.layout_menu_item.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MainActivity() : BaseActivity() {

    /**
     * Changed only through `selectGrandPrix`; drawer rows compare each item to it with `==` to
     * show the selection indicator.
     */
    var selectedGrandPrix: GrandPrixModel? = null
        private set

    /**
     * Filled once in `onCreate`; the drawer's item count and row binding index straight into it.
     */
    var grandPrixList: List<GrandPrixModel> = emptyList()
        private set

    private val viewModel by viewModels<MainViewModel> {
        Injection.provideMainActivityViewModelProvider()
    }

    /**
     * True means the toolbar home button toggles the drawer; false means it acts as back. Read by
     * `onOptionsItemSelected`.
     */
    private var homeAsUpEnabled: Boolean = false

    /**
     * Last horizontal drawer offset handed over by `setToolbarOffset`.
     */
    private var toolbarOffset: Float = 0F

    /**
     * The block reads `consentListener`, a property initialised after this one, so it must not run
     * before construction has finished.
     */
    private val sourcePointManager = createLazy {
        activity = this@MainActivity
        spConfig = Injection.provideSourcePointConfig()
        spClient = consentListener
    }

    private val consentListener = object : SpClient {

        override fun onSpFinished(sPConsents: SPConsents) {
            // no action required
        }

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
            // no action required
        }

        override fun onConsentReady(consent: SPConsents) {

            // A missing GDPR section or consent still records an empty list rather than skipping
            // the `Prefs` update.
            val acceptedVendor = consent.gdpr?.consent?.acceptedCategories ?: emptyList()
            Prefs.addAcceptedVendors(this@MainActivity, acceptedVendor)

            // Must follow the `Prefs` write, because both checks read the vendor list that was
            // just stored.
            updateTrackingAndNewRelic()
        }

        // Returns the action unchanged, so the library carries out whatever the user chose.
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            return consentAction
        }

        override fun onNoIntentActivitiesFound(url: String) {
            // no action required
        }

        override fun onUIFinished(view: View) {
            // The consent UI is added and removed through the same library instance that produced
            // it.
            consentManager.removeView(view)
        }

        override fun onUIReady(view: View) {
            consentManager.showView(view)
        }

        override fun onError(error: Throwable) {
            // no action required
        }
    }

    private fun setupDrawerAndMenu() {
        // side menu drawer listener
        mainDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Offset = drawer width × slide fraction (0..1). A 300 px drawer at 0.5 gives 150,
                // so the content shifts right by 150 px along with the drawer; with no navigation
                // view it stays at 0.
                val offsetX = navigationView?.width?.let {
                    it * slideOffset
                } ?: 0F
                mainFragmentContainer?.x = offsetX
                setToolbarOffset(offsetX)
            }

            override fun onDrawerOpened(drawerView: View) {
                // no action required
            }

            override fun onDrawerClosed(drawerView: View) {
                // no action required
            }

            override fun onDrawerStateChanged(newState: Int) {
                // no action required
            }
        })

        // side menu drawer list items
        menuItems?.layoutManager = LinearLayoutManager(this)
        // The adapter reads the activity's current list and selection every time a row is bound.
        menuItems?.adapter = MenuAdapter()

        // Closes the drawer before opening settings, so the drawer does not stay open over the new
        // screen.
        menuSettingsLayout?.setOnClickListener {
            mainDrawer?.closeDrawers()
            navigator.navigateTo(NavigationTarget.SETTINGS)
        }
    }

    private fun initNewRelic() {
        // Runs on every consent update, so New Relic follows the latest choice: started when its
        // vendor is accepted, shut down otherwise.
        if (Prefs.isVendorAccepted(this, ConsentPurpose.newRelicVendorId())) {
            NewRelic.withApplicationToken(getString(R.string.new_relic_token))
                .start(this)
        } else {
            NewRelic.shutdown()
        }
    }

    private fun updateTrackingAndNewRelic() {
        trackAnalyticsConsent()
        initNewRelic()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older devices nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.event_notification_channel_name)
            val descriptionText = getString(R.string.event_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("EVENT_NOTIFICATION_ID", name, importance).apply {
                description = descriptionText
            }
            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every `onCreate` is harmless.
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * A null argument clears the selection without changing the title or navigating. The id is
     * saved and the event screen opened only when the race has a `fomId`.
     */
    fun selectGrandPrix(grandPrix: GrandPrixModel?) {
        selectedGrandPrix = grandPrix
        grandPrix?.name?.let {
            setToolbarTitleText(it)
        }
        grandPrix?.raceInfo?.fomId?.let {
            Prefs.setSelectedGP(this, it)
            navigator.navigateTo(NavigationTarget.EVENT)
        }
    }

    /**
     * With controls visible the title area gets `toolbar_margin` as its end margin, otherwise 0.
     * Params that are not `RelativeLayout` params are skipped by the `as?` cast.
     */
    fun setToolbarTitleRes(titleRes: Int, controlsVisible: Boolean) {
        mainToolbarTitle?.text = getString(titleRes)
        val layoutParams = mainToolbarControlsLayout?.layoutParams as? RelativeLayout.LayoutParams
        if (controlsVisible) {
            layoutParams?.marginEnd = resources.getDimensionPixelSize(R.dimen.toolbar_margin)
        } else {
            layoutParams?.marginEnd = 0
        }
    }

    /**
     * Same margin handling as `setToolbarTitleRes`, but the title is picked from a map of
     * localized texts.
     */
    fun setToolbarTitleText(text: Map<String, String>, controlsVisible: Boolean = false) {
        mainToolbarTitle?.text = getLocalizedText(this, text)
        val layoutParams = mainToolbarControlsLayout?.layoutParams as? RelativeLayout.LayoutParams
        if (controlsVisible) {
            layoutParams?.marginEnd = resources.getDimensionPixelSize(R.dimen.toolbar_margin)
        } else {
            layoutParams?.marginEnd = 0
        }
    }

    fun applyThemeColor(pageColorId: Int) {
        // This flag is required for `statusBarColor` to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, pageColorId);
        mainToolbar?.setBackgroundColor(ContextCompat.getColor(this, pageColorId))
    }

    fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            mainToolbar?.visibility = View.VISIBLE
        } else {
            mainToolbar?.visibility = View.GONE
        }
    }

    /**
     * Enabled shows the menu icon and unlocks the drawer. Disabled shows a back icon and locks the
     * drawer closed, so it cannot be swiped open.
     */
    fun setDrawerIndicatorEnabled(enabled: Boolean) {
        homeAsUpEnabled = enabled
        if (enabled) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            mainDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            mainDrawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    fun setBannerVisible(visible: Boolean) {
        mainBannerContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isOverlayVisible(): Boolean = mainOverlayLayout?.visibility == View.VISIBLE

    /**
     * `true` shows the overlay, `false` hides it and `null` flips its current state. The banner is
     * always hidden afterwards, and the callback receives the resulting visibility.
     */
    fun setOverlayVisible(visible: Boolean?, callback: ((Boolean) -> Unit)?) {
        mainOverlayLayout?.visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
            else -> {
                if (mainOverlayLayout.visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
        setBannerVisible(false)
        callback?.invoke(mainOverlayLayout.visibility == View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        createNotificationChannel()

        setSupportActionBar(mainToolbar)

        setupDrawerAndMenu()

        menuItems?.adapter?.notifyDataSetChanged()

        navigator.navigateTo(NavigationTarget.EVENT)

        grandPrixList = GrandPrixModel.getGrandPrixModel(this)
        // The saved id is compared with each race's `fomId`; the first match wins.
        val selectedGP = grandPrixList.firstOrNull {
            it.raceInfo.fomId == Prefs.getSelectedGP(this)
        }
        selectGrandPrix(selectedGP)
        // Fallback: the last list entry whose start lies before now. With starts in March, May and
        // July and today in June, this picks May. If none has started, the last entry is used, and
        // an empty list makes `last()` throw.
        if (selectedGrandPrix == null) {
            selectGrandPrix(
                    grandPrixList.findLast {
                        val currentDate = Date()
                        it.raceInfo.startsAt.before(currentDate)
                    } ?: grandPrixList.last()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the consent library together with the activity.
        consentManager.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button toggles the drawer in menu mode and goes back otherwise.
                if (homeAsUpEnabled) {
                    if (mainDrawer.isDrawerOpen(GravityCompat.START)) {
                        mainDrawer.closeDrawer(GravityCompat.START)
                    } else {
                        mainDrawer.openDrawer(GravityCompat.START)
                    }
                } else {
                    onBackPressed()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the consent message is requested each time the screen returns.
        consentManager.loadMessage()
    }

    /**
     * Only the home, festival and paddock page types recolour the status bar and toolbar; any
     * other type keeps the current colours.
     */
    fun applyPageTypeColors(state: PageType) {
        when (state) {
            PageType.HOME -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.digital_red)
                mainToolbar.setBackgroundResource(R.color.digital_red)
            }
            PageType.FESTIVAL -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.carbon_black)
                mainToolbar.setBackgroundResource(R.color.carbon_black)
            }
            PageType.PADDOCK -> {
                window.statusBarColor = ContextCompat.getColor(this, R.color.paddock_gold)
                mainToolbar.setBackgroundResource(R.color.paddock_gold)
            }
            else -> {
                // no action required
            }
        }
    }

    private fun trackAnalyticsConsent() {
        // Collection is enabled exactly when the Firebase vendor is among the stored accepted
        // vendors.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(
                Prefs.isVendorAccepted(this, ConsentPurpose.firebaseVendorId())
        )
    }

    /**
     * Every access returns the one lazily built instance, so views shown and removed, message
     * loading and disposal all act on the same library.
     */
    private val consentManager: SpConsentLib
        get() = sourcePointManager.value

    inner class MenuAdapter : RecyclerView.Adapter<MenuItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
            val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item, parent, false)
            return MenuItemHolder(view)
        }

        override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
            holder.bind(position)
        }

        /**
         * Follows `grandPrixList`, so it is 0 until `onCreate` loads the list.
         */
        override fun getItemCount(): Int = grandPrixList.size

    }

    inner class MenuItemHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val item = grandPrixList[position]
            val timezone = item.raceInfo.timezone
            view.selectedIndicator.setVisible(selectedGrandPrix == item)
            view.menu_item_title?.setLocalizedText(item.title)
            view.menu_item_name?.setLocalizedText(item.name)

            // Dates are formatted in the race's own time zone, so the days shown match local time
            // at the track. Starts on the 5th and ends on the 7th give "05" and "07" for
            // `menu_day_format`.
            val dayFormat = SimpleDateFormat("dd")
            dayFormat.timeZone = TimeZone.getTimeZone(item.raceInfo.timezone)

            val monthFormat = SimpleDateFormat("MMM")
            monthFormat.timeZone = TimeZone.getTimeZone(item.raceInfo.timezone)

            view.itemDate?.text = getString(
                R.string.menu_day_format,
                dayFormat.format(item.raceInfo.startsAt),
                dayFormat.format(item.raceInfo.endsAt)
            )

            view.itemMonth?.apply {
                visibility = View.VISIBLE
                // A race that spans two months shows both abbreviations, such as "Jun/Jul";
                // otherwise it shows only the start month.
                text = if (getMonth(item.raceInfo.startsAt, timezone)
                    != getMonth(item.raceInfo.endsAt, timezone)
                    ) {
                        "${ monthFormat.format(item.raceInfo.startsAt) }/" +
                                monthFormat.format(item.raceInfo.endsAt)
                    } else {
                        monthFormat.format(item.raceInfo.startsAt)
                    }
            }

            // Disabled rows are dimmed and get a listener that does nothing, replacing any click
            // action a recycled holder still carried.
            if (item.disabled) {
                view.alpha = 0.4F
                view.setOnClickListener {
                    // ignore
                }
            } else {
                // Alpha is reset because holders are reused and may have been dimmed for a
                // disabled race.
                view.alpha = 1f
                view.setOnClickListener {
                    runOnUiThread {
                        // Uses the position captured when the row was bound.
                        selectGrandPrix(grandPrixList[position])
                        Prefs.setSelectedGP(
                                view.context,
                                selectedGrandPrix?.raceInfo?.fomId ?: "02"
                        )
                        // Rebinds all rows so the selection indicator moves to the new race.
                        menuItems?.adapter?.notifyDataSetChanged()
                        mainDrawer?.closeDrawers()
                        // Sends a preferences event naming the newly selected race, localized for
                        // the current context.
                        selectedGrandPrix?.name?.let {
                            trackEvent(
                                    view.context,
                                    "preferences",
                                    mapOf(
                                            "pageName" to "Home",
                                            "pageType" to "hub",
                                            "setting" to getLocalizedText(view.context, it).orEmpty(),
                                            "actionType" to "changeGP"
                                    )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Only stores the value; called by the drawer slide listener on every slide.
     */
    fun setToolbarOffset(offsetX: Float) {
        toolbarOffset = offsetX
    }

}
