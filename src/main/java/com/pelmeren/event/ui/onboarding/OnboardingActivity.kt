package com.pelmeren.event.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.pelmeren.event.R
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.main.MainActivity

/** Shown on the first start only: going on clears the flag and opens the main screen. */
class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        findViewById<View>(R.id.onboardingContinue).setOnClickListener {
            // Cleared before leaving, so the next start skips this screen.
            Prefs.setShowOnboarding(this, false)
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes this screen, so back from the main screen does not return here.
            finish()
        }
    }
}
