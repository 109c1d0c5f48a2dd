/*
 * Drives the Dorrolin check-in from the outside under Robolectric: it signs in, posts waivers
 * through the shared DorrolinRepo, opens the onboarding activity or the main screen, clicks real
 * views and then reads back what the repo stored. The class fields start the app for each test
 * instance, select the current grand prix by its fomId and push an empty account, so every test
 * begins signed out on that event. Helpers build people, lay out recycler rows and answer date
 * dialogs. UI steps are followed by idle() or waitFor so that queued main-thread and Rx work has
 * finished before assertions read state.
 */
package dorrolin

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dorrolin.bindButtonState
import app.dorrolin.privacy.DorrolinPrivacyFragment
import app.dorrolin.privacy.WaiverAdapter as PrivacyWaiverAdapter
import app.navigation.mainScreen
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelmeren.event.R
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.account.model.F1AccountModel
import com.pelmeren.event.data.currentGrandPrix
import com.pelmeren.event.data.idle
import com.pelmeren.event.data.signIn
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.DorrolinService
import com.pelmeren.event.data.dorrolin.mappers.AgreementMapper
import com.pelmeren.event.data.dorrolin.mappers.WaiverMapper
import com.pelmeren.event.data.dorrolin.model.DorrolinButtonState
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverApiModel
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import com.pelmeren.event.ui.dorrolin.DorrolinCheckInButton
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import dorrolin.qrcode.QrCodeFragment
import dorrolin.qrcode.QrCodePagerAdapter
import dorrolin.waiver.WaiverForms
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DorrolinCheckInTest {
    /**
     * Property initialisers run in declaration order, so the app exists before currentGrandPrix
     * reads it on the next line.
     */
    private val app = startApp()
    private val fomId = currentGrandPrix(app).raceInfo.fomId
    private val repo = Injection.dorrolinRepo

    /**
     * Runs after the property initialisers, so fomId is already set. Storing it as the selected
     * grand prix and emitting F1AccountModel.EMPTY leaves each test on that event with no account.
     * Tests that need an account call signIn() themselves.
     */
    init {
        Prefs.setSelectedGP(app, fomId)
        Injection.f1AccountRepo.f1AccountBehaviourSubject.onNext(F1AccountModel.EMPTY)
    }

    /**
     * Every person shares the last name "Lee", language "en" and healthAgree 1. Relation stays
     * null for adults and is given for children. Dates are day-month-year strings, e.g.
     * "31-01-1990".
     */
    private fun person(first: String, dateOfBirth: String, relation: String? = null) =
        DorrolinPerson(firstname = first, lastname = "Lee", dateOfBirth = dateOfBirth, lang = "en", healthAgree = 1, relation = relation)

    /**
     * Builds DorrolinOnboardingActivity from its own newIntent with the given mode and runs
     * setup() through to resumed. As the tests use it, mode 0 opens on the login button and mode 1
     * on the agreement checkbox.
     */
    private fun onboarding(mode: Int) = Robolectric.buildActivity(
        DorrolinOnboardingActivity::class.java, DorrolinOnboardingActivity.newIntent(app, mode)).setup().get()

    /**
     * The root view of the fragment shown in R.id.main_fragment. The !! makes a missing fragment
     * fail the test at once, not later on a null view.
     */
    private fun FragmentActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_fragment)!!.requireView()

    /** The views with [id] in the rows of [list], once every row is laid out. */
    private fun rows(list: RecyclerView, id: Int): List<View> {
        // Flushes pending adapter updates first, so rows added or removed by a click are counted.
        idle()
        // Zero measure specs are UNSPECIFIED, and a 20000 px tall layout lets RecyclerView create
        // a child for each row, not just a screen's worth. Rows without the id are dropped by
        // mapNotNull.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById(id) }
    }

    /**
     * Sends a bare ACTION_UP to the field, relying on the field to open a DatePickerDialog on that
     * event. It then sets the date on the newest dialog and presses OK. Month is zero-based as in
     * DatePicker, so (1990, 0, 31) is 31 January.
     */
    private fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theCheckInButtonStartsTheWaiverFlowOrShowsTheQrPass() {
        val main = mainScreen()
        // idle() lets the fragment transaction commit before the view is searched.
        main.navigator.navigateToDorrolinArticles(true); idle()
        var button = main.screen().findViewById<DorrolinCheckInButton>(R.id.dorrolinCheckInButton)
        // The label can arrive after the screen is drawn, so the test waits for it instead of
        // reading it at once.
        waitFor { button.text == app.getString(R.string.dorrolin_check_in) }
        button.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each started intent is
        // read only once.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DorrolinOnboardingActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("MODE", -1))

        signIn()
        // blockingGet waits for the post to finish, so the agreement exists before the screen is
        // reopened.
        repo.postWaivers(fomId, DorrolinModel(person = person("Ann", "31-01-1990"))).blockingGet()
        main.navigator.navigateToDorrolinArticles(true); idle()
        // The screen was replaced, so the old button reference belongs to the previous view and is
        // looked up again.
        button = main.screen().findViewById(R.id.dorrolinCheckInButton)
        waitFor { button.text == app.getString(R.string.dorrolin_show_qr) }
        button.performClick(); idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_fragment) is QrCodeFragment)
    }

    @Test
    fun withoutTheWaiversAStoredAgreementStillGivesAnActiveQrPass() {
        // With waivers failing to load, bindButtonState must still yield a QR state that is not
        // expired. The test relies on the agreement posted just below.
        signIn()
        repo.postWaivers(fomId, DorrolinModel(person = person("Ann", "31-01-1990"))).blockingGet()
        // Reads the repo's private service field by reflection, so a second repo can reuse the
        // same service for every call except getWaivers.
        val service = DorrolinRepo::class.java.getDeclaredField("service").apply { isAccessible = true }.get(repo) as DorrolinService
        // Kotlin class delegation forwards each DorrolinService call to the real service. Only
        // getWaivers is overridden, and it fails with an IOException.
        val offline = object : DorrolinService by service {
            override fun getWaivers(eventId: String): Single<List<WaiverApiModel>> = Single.error(IOException("offline"))
        }
        val state = MutableLiveData<DorrolinButtonState>()
        // Both schedulers are trampoline, so the chain runs on this thread and state.value is set
        // when bindButtonState returns. The cast fails the test if the state is not QR.
        bindButtonState(DorrolinRepo(offline, Injection.f1AccountRepo, AgreementMapper, WaiverMapper), Schedulers.trampoline(), Schedulers.trampoline(), fomId, state)
        assertFalse((state.value as DorrolinButtonState.QR).isExpired)
    }

    @Test
    fun aFormOrConsentRowDrawnAgainWritesOnlyToThePersonDrawnNow() {
        // The first waiver from the repo supplies the form texts, such as the health line checked
        // below.
        val waiver = repo.getWaivers(fomId).blockingGet().first()
        val context = ContextThemeWrapper(app, R.style.Theme_Event)
        // Inflates with the app theme so themed attributes resolve. The throwaway FrameLayout
        // parent only supplies layout params, and attach is false.
        val form = { layout: Int -> LayoutInflater.from(context).inflate(layout, FrameLayout(context), false) }
        val children = form(R.layout.layout_item_dorrolin_child_form)
        val tom = person("Tom", "01-06-2015", "son")
        // Eva has no health answer, unlike Tom's 1, so the two draws set the checkbox differently.
        val eva = person("Eva", "01-06-2016", "daughter").apply { healthAgree = null }
        // Positions 0 then 1; the two empty lambdas are callbacks this test does not need.
        WaiverForms.drawChildForm(children, waiver, tom, 0, {}, {})
        WaiverForms.drawChildForm(children, waiver, eva, 1, {}, {})
        // Typing after the second draw must change only Eva. Tom keeps "Tom", "son" and 1, and Eva
        // becomes "Ava".
        children.findViewById<EditText>(R.id.childFirstName).setText("Ava")
        assertEquals(listOf("Tom", "son", 1L), listOf(tom.firstname, tom.relation, tom.healthAgree))
        assertEquals("Ava", eva.firstname)
        assertEquals("I confirm I am fit to take part.", children.findViewById<TextView>(R.id.childHealthCheckBox).text.toString().trim())

        // The error shows for an invalid person only, and a focus change clears it for the person drawn now.
        val adults = form(R.layout.layout_item_dorrolin_adult_form)
        // Ann is drawn invalid, then Bob valid over the same view, and the error text is hidden
        // after Bob's draw.
        val ann = person("Ann", "31-01-1990").apply { isValid = false }
        val bob = person("Bob", "01-01-1980")
        WaiverForms.drawAdultForm(adults, ann, "en")
        WaiverForms.drawAdultForm(adults, bob, "en")
        assertEquals(View.GONE, adults.findViewById<View>(R.id.adultErrorText).visibility)
        bob.isValid = false
        WaiverForms.drawAdultForm(adults, bob, "en")
        // dispatchOnGlobalFocusChange is not public, so reflection calls it with null old and new
        // focus to fire the form's global focus listeners.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnGlobalFocusChange", View::class.java, View::class.java)
            .apply { isAccessible = true }.invoke(adults.viewTreeObserver, null, null)
        // Only Bob, the person drawn last, is reset to valid while Ann stays invalid. This shows
        // the focus listener from her draw no longer acts on her.
        assertEquals(false to true, ann.isValid to bob.isValid)

        val consents = PrivacyWaiverAdapter().apply { setWaiver(waiver) }
        // Ann's consents are 5 before binding. Binding one holder to Ann and then to Bob must
        // leave both at 5, so rebinding does not write checkbox state back into Ann.
        ann.apply { leaderboardAgree = 5; emailResultsAgree = 5 }
        consents.submitList(listOf(ann, bob))
        // createViewHolder and bindViewHolder are the public Adapter entry points, driven here
        // without a RecyclerView.
        val row = consents.createViewHolder(FrameLayout(context), 0)
        consents.bindViewHolder(row, 0); consents.bindViewHolder(row, 1)
        assertEquals(5L to 5L, ann.leaderboardAgree to ann.emailResultsAgree)
    }

    @Test
    fun signInRegistersTheDeviceAndAFailedOneLetsTheUserTryAgain() {
        val onboarding = onboarding(0)
        onboarding.screen().findViewById<View>(R.id.loginButton).performClick(); idle()
        val url = app.getString(R.string.dorrolin_login_url)
        val web = onboarding.screen().findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val cookies = CookieManager.getInstance()
        // Writes a login-session cookie whose value is the URL-encoded JSON
        // {"data":{"subscriptionToken":token}}, then fires onLoadResource as a page load would.
        val pageSignsIn = { token: String ->
            cookies.setCookie(url, "login-session=" + URLEncoder.encode("{\"data\":{\"subscriptionToken\":\"$token\"}}", "UTF-8"))
            shadowOf(web).webViewClient.onLoadResource(web, url)
        }

        // A cookie whose name holds the session's, and a session cookie still empty: no sign-in yet.
        cookies.setCookie(url, "login-session-hint=1")
        cookies.setCookie(url, "login-session=")
        // Fires the load with only the prefixed-name cookie and the empty session cookie present.
        shadowOf(web).webViewClient.onLoadResource(web, url)
        // Neither cookie signs in, so the activity keeps running and the repo stays logged out.
        assertFalse(onboarding.isFinishing || repo.isLoggedIn)
        // The token is issued by StubServer.login() and the server is reset right after, so this
        // sign-in is expected to fail.
        pageSignsIn(StubServer.login().also { StubServer.reset() })
        // After the failure the cookie is cleared, and getCookie returning null marks that the
        // failure was handled.
        waitFor { cookies.getCookie(url) == null }
        assertFalse(onboarding.isFinishing || repo.isLoggedIn)
        // A fresh token with no reset signs in, so the activity finishes and the repo reports
        // logged in.
        pageSignsIn(StubServer.login())
        waitFor { onboarding.isFinishing }
        assertTrue(repo.isLoggedIn)
    }

    @Test
    fun thePartyWaiverAndConsentsStoreTheAgreement() {
        signIn()
        // blockingGet completes the waiver fetch before the activity is built.
        repo.getWaivers(fomId).blockingGet()
        val onboarding = onboarding(1)
        onboarding.screen().findViewById<View>(R.id.agreeCheckBox).performClick()
        onboarding.screen().findViewById<View>(R.id.incrementButton).performClick(); idle()
        // One increment from the starting count gives "2".
        assertEquals("2", onboarding.screen().findViewById<TextView>(R.id.ageCountText).text.toString())
        onboarding.screen().findViewById<View>(R.id.continueButton).performClick(); idle()

        val form = onboarding.screen().findViewById<RecyclerView>(R.id.waiverRecyclerView)
        // Two child forms follow from the count of 2, and removing the second leaves one.
        assertEquals(2, rows(form, R.id.childFirstName).size)
        rows(form, R.id.removeChildButton)[1].performClick()
        assertEquals(1, rows(form, R.id.childFirstName).size)
        onboarding.screen().findViewById<View>(R.id.waiverSubmitButton).performClick(); idle()
        // Submitting with every field empty shows an alert carrying the waiver error message.
        assertEquals(app.getString(R.string.dorrolin_waiver_error_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Writes into the first row holding the given field, which is the single adult or the
        // single child row.
        val type = { id: Int, text: String -> (rows(form, id)[0] as EditText).setText(text) }
        type(R.id.adultFirstName, "Anna"); type(R.id.adultLastName, "Lee")
        pickDate(rows(form, R.id.adultDateOfBirth)[0], 1990, 0, 31)
        rows(form, R.id.adultHealthCheckBox)[0].performClick()
        rows(form, R.id.childContentCheckBox)[0].performClick()
        type(R.id.childFirstName, "Tom"); type(R.id.childLastName, "Lee"); type(R.id.childRelation, "son")
        // Month 5 is June, so the child is born 1 June 2015.
        pickDate(rows(form, R.id.childDateOfBirth)[0], 2015, 5, 1)
        rows(form, R.id.childHealthCheckBox)[0].performClick()
        onboarding.screen().findViewById<View>(R.id.waiverSubmitButton).performClick()
        // Waits until the shown dialog is the name-match alert, then accepts it to reach the
        // consents screen.
        waitFor { ShadowDialog.getLatestDialog()?.let { it is AlertDialog && it.isShowing && shadowOf(it).title == app.getString(R.string.dorrolin_name_match_title) } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()

        assertTrue(onboarding.supportFragmentManager.findFragmentById(R.id.main_fragment) is DorrolinPrivacyFragment)
        val consents = onboarding.screen().findViewById<RecyclerView>(R.id.dorrolinPrivacyRv)
        waitFor { rows(consents, R.id.emailResultsCheckBox).isNotEmpty() }
        rows(consents, R.id.leaderboardCheckBox)[0].performClick()
        // Leaderboard is clicked once. Email results is clicked twice, so it ends unchecked.
        rows(consents, R.id.emailResultsCheckBox)[0].apply { performClick(); performClick() }
        onboarding.screen().findViewById<View>(R.id.submitButton).performClick()
        waitFor { onboarding.isFinishing }

        val passes = repo.getAgreement(fomId).blockingGet().map { it.data }
        // Each pass holds either an adult or a minor: the first is Anna's, the second Tom's. The
        // removed child row left no pass.
        assertEquals(listOf("Anna" to null, null to "Tom"), passes.map { it.adult?.firstname to it.minor?.firstname })
        assertNotNull(passes[0].adult!!.leaderboardAgree)
        // The twice-clicked email consent is stored as null, while the single leaderboard click
        // stored a value.
        assertNull(passes[0].adult!!.emailResultsAgree)
    }

    @Test
    fun theQrPassPagesThroughEveryPerson() {
        val main = mainScreen()
        signIn()
        val children = listOf("Tom", "Max", "Eva").map { person(it, "01-06-2015", "son") }
        repo.postWaivers(fomId, DorrolinModel(person = person("Ann", "31-01-1990"), childList = children)).blockingGet()
        main.navigator.navigateToQrCode(); idle()
        val pager = main.screen().findViewById<ViewPager2>(R.id.viewPager)
        waitFor { pager.adapter?.itemCount == 4 }
        repeat(4) { main.screen().findViewById<View>(R.id.nextButton).performClick() }
        assertEquals(3, pager.currentItem)
        assertEquals("Eva Lee", main.screen().findViewById<TextView>(R.id.personName).text.toString())

        val adapter = pager.adapter as QrCodePagerAdapter
        // A fresh holder bound to position 3 gives a page whose QR bitmap can be read without
        // scrolling. pager.getChildAt(0) is ViewPager2's inner RecyclerView, used as the parent.
        val page = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, 0).also { adapter.bindViewHolder(it, 3) }.itemView
        val qr = (page.findViewById<ImageView>(R.id.qrCodeImage).drawable as BitmapDrawable).bitmap
        // Copies the ARGB pixels out so that RGBLuminanceSource can read the bitmap.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells ZXing the image holds only the code, so no detection step is run.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The decoded text is JSON naming the page's person. The text doubles as the failure
        // message.
        assertTrue(text, text.contains("\"firstname\":\"Eva\""))
    }
}
