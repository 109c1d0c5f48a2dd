/*
 * Shows the settings screen: it wires click handlers for the notification, legal-link, privacy and
 * sign-in rows, records analytics events, and keeps the notification switch in step with the
 * system state. A Sourcepoint consent library is built lazily with consentListener as its client.
 * Each resume asks it to load a consent message, and its callbacks add and remove the consent UI.
 * Once consent is ready, they store the accepted categories and switch Firebase Analytics and New
 * Relic on or off. onViewCreated does the one-time view wiring, onResume and onPause toggle the
 * host MainActivity's drawer indicator, and onDestroy disposes the consent library.
 */
package settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.pelmeren.event.ui.main.MainActivity
import com.pelmeren.event.ui.settings.SettingsItemView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.NewRelic
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

import base.BaseFragment
import app.consent.ConsentPurpose
import app.dsl.createLazy
import app.resources.ViewIds
import app.support.AppUtils

class SettingsFragment : BaseFragment() {

    /**
     * The view model comes from the provider returned by Injection; its account load is started
     * from onViewCreated.
     */
    private val viewModel: SettingsViewModel by viewModels { Injection.provideSettingsFragmentViewModelProvider() }

    /**
     * The lazy delegate delays building the library until first access (normally loadMessage in
     * onResume), so consentListener, declared below, is already initialised when it is passed in
     * as the client.
     */
    private val consentManager: SpConsentLib by createLazy {
        activity = requireActivity()
        spConfig = Injection.provideSourcePointConfig()
        spClient = consentListener
    }

    /**
     * Callbacks from the consent library: the empty ones and those returning Unit ignore their
     * event, and onAction hands the action back unchanged.
     */
    private val consentListener = object : SpClient {
        override fun onSpFinished(sPConsents: SPConsents) {
        }

        override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
        }

        // Stores the accepted vendors and re-applies the analytics setup accordingly
        override fun onConsentReady(consent: SPConsents) {
            // When no GDPR consent or no accepted categories are reported, an empty list is stored
            // instead.
            Prefs.addAcceptedVendors(
                requireContext(),
                consent.gdpr?.consent?.acceptedCategories ?: listOf()
            )
            // Runs after the store so the vendor checks in initFirebaseAnalytics and initNewRelic
            // read the fresh choices.
            initTracking()
        }

        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            return consentAction
        }

        override fun onNoIntentActivitiesFound(url: String) = Unit

        override fun onUIFinished(view: View) {
            // The view earlier passed to onUIReady is handed back here so the library can take it
            // off screen once the message closes.
            consentManager.removeView(view)
        }

        override fun onUIReady(view: View) {
            // Lets the library put its consent message view on screen once it is ready.
            consentManager.showView(view)
        }

        override fun onError(error: Throwable) = Unit
    }

    /**
     * Runs each time the screen returns to the foreground, so the switch state and the consent
     * message are refreshed after the user comes back from elsewhere.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let {
            // The drawer indicator is hidden while this screen is shown; onPause turns it back on.
            it.setDrawerIndicatorEnabled(false)
            it.setToolbarTitleRes(R.string.menu_settings, false)
        }
        // On Android 13 (TIRAMISU) and later, notifications need the POST_NOTIFICATIONS runtime
        // permission, so its grant state is used; older versions lack that permission and ask
        // NotificationManagerCompat whether notifications are enabled.
        val areNotificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
        // The switch inside the notifications row is set from the state computed above, not from
        // any stored preference.
        requireView().findViewById<SettingsItemView>(ViewIds.notificationsItem)
            .findViewById<SwitchMaterial>(ViewIds.itemSwitch).isChecked = areNotificationsEnabled
        // Asks the consent library for its message on every resume; whether one appears is up to
        // the library, and its UI reaches the screen through onUIReady.
        consentManager.loadMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers call requireView, which works here because the view from onCreateView
        // already exists.
        setupDorrolin()
        setupMiscLinks()
        viewModel.loadAccountDetails()
        // The account group is hidden whatever the account load returns.
        view.findViewById<Group>(ViewIds.accountGroup).visibility = View.GONE
        // A page_view event is sent once per view creation, not on every resume.
        AppUtils.trackEvent(
            requireContext(), "page_view", mapOf(
                Pair("pageName", "Settings"),
                Pair("pageType", "settings")
            )
        )
    }

    private fun setupDorrolin() {
        // Only the Dorrolin sign-in and sign-up entries are offered; the account item is always
        // hidden here.
        requireView().findViewById<SettingsItemView>(ViewIds.accountItem).visibility = View.GONE
        // The sign-in row reuses the generic settings item, so its title is replaced with the
        // sign-in string.
        requireView().findViewById<SettingsItemView>(ViewIds.dorrolinSignInItem).apply {
            findViewById<TextView>(ViewIds.itemTitle).setText(R.string.dorrolin_sign_in)
            setOnClickListener(this@SettingsFragment::onDorrolinSignInClick)
        }
        requireView().findViewById<ViewGroup>(ViewIds.dorrolinSignUpItem).apply {
            // The sign-up row is made visible explicitly, so its initial visibility in the layout
            // does not matter.
            visibility = View.VISIBLE
            setOnClickListener(this@SettingsFragment::onDorrolinSignUpClick)
        }
    }

    private fun onDorrolinSignInClick(view: View) {
        // Sign-in and sign-up open the same onboarding activity and differ only in the integer
        // passed to newIntent.
        startActivity(DorrolinOnboardingActivity.newIntent(requireContext(), 3))
    }

    private fun onDorrolinSignUpClick(view: View) {
        startActivity(DorrolinOnboardingActivity.newIntent(requireContext(), 4))
    }

    /**
     * Each row gets a method reference as its click listener; the handlers ignore their View
     * argument.
     */
    private fun setupMiscLinks() {
        requireView().findViewById<SettingsItemView>(ViewIds.notificationsItem)
            .setOnClickListener(this@SettingsFragment::onNotificationsClick)
        requireView().findViewById<SettingsItemView>(ViewIds.termsItem)
            .setOnClickListener(this@SettingsFragment::onTermsUrlClick)
        requireView().findViewById<SettingsItemView>(ViewIds.privacyPolicyItem)
            .setOnClickListener(this@SettingsFragment::onPrivacyPolicyClick)
        requireView().findViewById<SettingsItemView>(ViewIds.cookiesPolicyItem)
            .setOnClickListener(this@SettingsFragment::onCookiesPolicyClick)
        requireView().findViewById<SettingsItemView>(ViewIds.termsConditionsItem)
            .setOnClickListener(this@SettingsFragment::onTermsAndConditionsClick)
        requireView().findViewById<SettingsItemView>(ViewIds.privacySettingsItem)
            .setOnClickListener(this@SettingsFragment::onGdprClick)
    }

    /**
     * The switch is not changed here; onResume re-reads the notification state when the user
     * returns.
     */
    private fun onNotificationsClick(view: View) {
        openNotificationSettings()
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings, container, false)

    private fun onTermsUrlClick(view: View) {
        // The four legal-link handlers share one flow: look up the selected Grand Prix, take its
        // English name, send a navigationClick event, then open a URL from string resources; only
        // the path value and the URL resource differ.
        val currentGP = GrandPrixModel.getGrandPrixModel(
            requireContext(),
            Prefs.getSelectedGP(requireContext())
        ).name.get("en")
        // If the model has no English name, raceName is sent as an empty string.
        AppUtils.trackEvent(
            requireContext(), "navigationClick", mapOf(
                Pair("pageName", "Settings"),
                Pair("pageType", "settings"),
                Pair("raceName", currentGP ?: ""),
                Pair("actionType", "linkClick"),
                Pair("path", "Terms & Conditions"),
                Pair("pathType", "internal"),
                Pair("navigationElement", "miscLink"),
                Pair("locationInPage", "Settings")
            )
        )
        openUrl(getString(R.string.settings_terms_url))
    }

    private fun onPrivacyPolicyClick(view: View) {
        val currentGP = GrandPrixModel.getGrandPrixModel(
            requireContext(),
            Prefs.getSelectedGP(requireContext())
        ).name.get("en")
        AppUtils.trackEvent(
            requireContext(), "navigationClick", mapOf(
                Pair("pageName", "Settings"),
                Pair("pageType", "settings"),
                Pair("raceName", currentGP ?: ""),
                Pair("actionType", "linkClick"),
                Pair("path", "Privacy Policy"),
                Pair("pathType", "internal"),
                Pair("navigationElement", "miscLink"),
                Pair("locationInPage", "Settings")
            )
        )
        openUrl(getString(R.string.settings_privacy_policy_url))
    }

    private fun onCookiesPolicyClick(view: View) {
        val currentGP = GrandPrixModel.getGrandPrixModel(
            requireContext(),
            Prefs.getSelectedGP(requireContext())
        ).name.get("en")
        AppUtils.trackEvent(
            requireContext(), "navigationClick", mapOf(
                Pair("pageName", "Settings"),
                Pair("pageType", "settings"),
                Pair("raceName", currentGP ?: ""),
                Pair("actionType", "linkClick"),
                Pair("path", "Cookies Policy"),
                Pair("pathType", "internal"),
                Pair("navigationElement", "miscLink"),
                Pair("locationInPage", "Settings")
            )
        )
        openUrl(getString(R.string.settings_cookies_policy_link))
    }

    private fun onTermsAndConditionsClick(view: View) {
        val currentGP = GrandPrixModel.getGrandPrixModel(
            requireContext(),
            Prefs.getSelectedGP(requireContext())
        ).name.get("en")
        AppUtils.trackEvent(
            requireContext(), "navigationClick", mapOf(
                Pair("pageName", "Settings"),
                Pair("pageType", "settings"),
                Pair("raceName", currentGP ?: ""),
                Pair("actionType", "linkClick"),
                Pair("path", "T&Cs"),
                Pair("pathType", "internal"),
                Pair("navigationElement", "miscLink"),
                Pair("locationInPage", "Settings")
            )
        )
        // This handler sends the path T&Cs, while onTermsUrlClick sends Terms & Conditions and
        // opens a different URL resource.
        openUrl(getString(R.string.settings_terms_condition_link))
    }

    // Opens the consent privacy manager for GDPR choices
    private fun onGdprClick(view: View) {
        // The privacy manager is requested for the GDPR campaign; its view arrives through
        // onUIReady and the user's choices through onConsentReady.
        consentManager.loadPrivacyManager(
            "PRIVACY_MANAGER_ID",
            CampaignType.GDPR
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the consent library together with this screen, so it calls it back no more.
        consentManager.dispose()
    }

    override fun onPause() {
        // Undoes the change made in onResume, so other screens in MainActivity show the drawer
        // indicator again.
        super.onPause()
        (activity as? MainActivity)?.setDrawerIndicatorEnabled(true)
    }

    /**
     * Called after each consent update; both steps read the stored vendor choices, so they can
     * switch tracking off as well as on.
     */
    private fun initTracking() {
        initFirebaseAnalytics()
        initNewRelic()
    }

    private fun initFirebaseAnalytics() {
        // Collection is set to match consent each time, so a withdrawn Firebase vendor turns
        // collection off.
        FirebaseAnalytics.getInstance(requireContext())
            .setAnalyticsCollectionEnabled(Prefs.isVendorAccepted(requireContext(), ConsentPurpose.firebaseVendorId()))
    }

    private fun initNewRelic() {
        // If the New Relic vendor is accepted, the agent starts with the token from resources;
        // otherwise it is shut down.
        if (Prefs.isVendorAccepted(requireContext(), ConsentPurpose.newRelicVendorId())) {
            NewRelic.withApplicationToken(
                getString(R.string.new_relic_token)
            ).start(requireContext())
        } else {
            NewRelic.shutdown()
        }
    }

}
