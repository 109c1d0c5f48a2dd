/*
 * Runs a four-page swipeable onboarding pager with a tab indicator, a back button that steps one
 * page back, and login and register buttons that open URLs taken from string resources.
 * onViewCreated builds the pager first and then wires the buttons. The inner adapter reads the
 * selected grand prix from Prefs when it is built and puts its adult age into the first page's
 * secondary text. onResume sets the toolbar title, but only when the host is a
 * DorrolinOnboardingActivity.
 */
package dorrolin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_dorrolin_onboarding.*

class DorrolinOnboardingFragment : BaseFragment() {

    companion object {
        fun newInstance() = DorrolinOnboardingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        return inflater.inflate(R.layout.fragment_dorrolin_onboarding, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as? DorrolinOnboardingActivity)?.setToolbarTitle(R.string.dorrolin_articles_fragment_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupButtons()
    }

    private fun setupViewPager() {
        // FragmentStateAdapter built from the activity uses the activity's fragment manager and
        // lifecycle for the page fragments.
        viewPager.adapter = OnboardingPagerAdapter(requireActivity())
        // The configure callback is empty, so tabs get no text or icon and serve only as page
        // indicators.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }

        // Attach must come after the adapter is set above, as TabLayoutMediator rejects a
        // ViewPager2 that has no adapter yet.
        tabLayoutMediator.attach()
        // The back button is hidden on the first page only
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    backButton.visibility = View.INVISIBLE
                } else {
                    backButton.visibility = View.VISIBLE
                }
            }
        })

    }

    private fun setupButtons() {
        backButton.setOnClickListener {
            // From index 2 this moves to index 1; at index 0 the button is invisible and so
            // receives no clicks.
            viewPager.currentItem = viewPager.currentItem - 1
        }
        loginButton.setOnClickListener {
            openUrl(getString(R.string.dorrolin_login_url))
        }
        registerButton.setOnClickListener {
            openUrl(getString(R.string.dorrolin_register_url))
        }
    }

    // Inner so that init can call the fragment's requireContext and getString; it is created in
    // onViewCreated, when the fragment is attached.
    inner class OnboardingPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Pages are built once when the adapter is created and createFragment returns a fresh copy
         * of one each time, as a page is created again after ViewPager2 drops it; positions map
         * directly to the array order.
         */
        private val pages: Array<OnboardingPageFragment>
        /**
         * Read once from the selected grand prix's model, so a change of grand prix shows up only
         * when a new adapter is built.
         */
        private val adultAge: Int

        init {
            val context = requireContext()
            val selectedGP = Prefs.getSelectedGP(context)
            val grandPrixModel = GrandPrixModel.getGrandPrixModel(context, selectedGP)
            adultAge = grandPrixModel.dorrolinAdultAge
            pages = arrayOf(
                    OnboardingPageFragment.newInstance(R.layout.layout_dorrolin_onboarding_page_1, getString(R.string.dorrolin_onboarding_page_1_secondary_text, adultAge.toString())),
                    OnboardingPageFragment.newInstance(R.layout.layout_dorrolin_onboarding_page_2),
                    OnboardingPageFragment.newInstance(R.layout.layout_dorrolin_onboarding_page_3),
                    OnboardingPageFragment.newInstance(R.layout.layout_dorrolin_onboarding_page_4)
            )
        }

        /**
         * The stored page instances are used here only as argument holders; their bundle is copied
         * into a new, unattached fragment for ViewPager2.
         */
        override fun createFragment(position: Int) = OnboardingPageFragment().apply { arguments = Bundle(pages[position].arguments) }

        /**
         * Four pages, matching the four entries built in init.
         */
        override fun getItemCount() = pages.size

    }

}
