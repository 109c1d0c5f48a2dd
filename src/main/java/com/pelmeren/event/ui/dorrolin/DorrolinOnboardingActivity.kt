package com.pelmeren.event.ui.dorrolin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.pelmeren.event.R

/**
 * Hosts the Dorrolin check-in steps in its own container; the mode picks the first step:
 * 0 the introduction (signed out), 1 the party size (signed in), 2 adding a child to the saved
 * agreement, 3 the sign-in page, 4 the sign-up page.
 */
class DorrolinOnboardingActivity : BaseActivity() {

    companion object {
        /**
         * Extra key of the mode, read in onCreate with 0 as default.
         */
        private const val MODE = "MODE"

        fun newIntent(context: Context, mode: Int): Intent =
            Intent(context, DorrolinOnboardingActivity::class.java).putExtra(MODE, mode)
    }

    /**
     * Looked up on each access, so it only works after setContentView.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.dorrolinOnboardingToolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dorrolin_onboarding)
        // The toolbar must become the action bar first, or supportActionBar may be null and the
        // next call is skipped.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a re-creation the fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            // A missing extra reads as 0, and every unknown mode also falls to the introduction.
            when (intent.getIntExtra(MODE, 0)) {
                1 -> navigator.navigateToDorrolinOnboardingParty()
                // Mode 2 skips the introduction and starts straight at the child form.
                2 -> navigator.navigateToWaiver(isAddAChild = true, clearStack = true)
                3 -> navigator.navigateToWebPage(getString(R.string.dorrolin_login_url))
                4 -> navigator.navigateToWebPage(getString(R.string.dorrolin_register_url))
                else -> navigator.navigateToDorrolinOnboarding()
            }
        }
    }

    fun setToolbarTitle(@StringRes title: Int) {
        toolbar.setTitle(title)
    }

    /** The web page has its own close button, so the back arrow is hidden while it shows. */
    fun setWebViewShown(shown: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!shown)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like back, so it returns one step within this activity first.
        onBackPressed()
        return true
    }
}
