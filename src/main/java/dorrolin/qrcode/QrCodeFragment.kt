/*
 * Shows a swipeable pager of QR code entries under a header for the grand prix chosen in Prefs.
 * onViewCreated binds the header, then builds one adapter and passes it to both the pager setup
 * and the LiveData observer. The observer refills that adapter whenever the view model publishes a
 * list, and each onResume asks the view model to load again. Page selection restyles the
 * background and name label, and the arrow buttons step one page within bounds. MainActivity's
 * toolbar is hidden while this screen is resumed and shown again on pause.
 */
package dorrolin.qrcode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.dorrolin.DorrolinOnboardingActivity
import com.pelmeren.event.ui.main.MainActivity
import base.BaseFragment
import app.imageloader.load
import app.resources.ViewIds
import app.support.setLocalizedText
import app.extensions.observeLiveData

class QrCodeFragment : BaseFragment() {

    companion object {
        fun newInstance(): QrCodeFragment = QrCodeFragment()
    }

    /**
     * Created lazily through the factory from Injection and scoped to this fragment, so it
     * survives view recreation; observeQrCodes is its first access, before onResume.
     */
    private val viewModel: QrCodeViewModel by viewModels { Injection.provideQRCodeViewModelProvider() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so requireView() returns the inflated layout.
        bindGrandPrix(
            GrandPrixModel.getGrandPrixModel(requireContext(), Prefs.getSelectedGP(requireContext()))
        )
        val adapter = QrCodePagerAdapter()
        setupPager(adapter)
        observeQrCodes(adapter)
    }

    private fun setupPager(adapter: QrCodePagerAdapter) {
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).adapter = adapter
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // A non-null adult selects the dark background and the adult's name; otherwise the
                // gradient and the minor's fields are used.
                if (adapter.getItem(position).data.adult != null) {
                    requireView().findViewById<ScrollView>(ViewIds.qrScrollView).background =
                        ContextCompat.getDrawable(requireContext(), R.color.carbon_black)
                    requireView().findViewById<TextView>(ViewIds.personName).text =
                        "${adapter.getItem(position).data.adult?.firstname} ${adapter.getItem(position).data.adult?.lastname}"
                } else {
                    requireView().findViewById<ScrollView>(ViewIds.qrScrollView).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.dorrolin_green_gradient_overlay
                        )
                    requireView().findViewById<TextView>(ViewIds.personName).text =
                        "${adapter.getItem(position).data.minor?.firstname} ${adapter.getItem(position).data.minor?.lastname}"
                }
            }
        })
        requireView().findViewById<ImageView>(ViewIds.previousButton).setOnClickListener { onPreviousClick(it) }
        requireView().findViewById<ImageView>(ViewIds.nextButton).setOnClickListener { onNextClick(it) }

    }

    private fun onPreviousClick(view: View) {
        // On page 0 the click does nothing.
        if (requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem > 0) {
            requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem =
                requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem - 1
        }
    }

    /**
     * With 3 items, index 2 is not below 3 - 1 = 2, so it stays put; adapter is non-null because
     * setupPager assigns it first.
     */
    private fun onNextClick(view: View) {
        // Going forward stops at the adapter's last page.
        if (requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem < requireView().findViewById<ViewPager2>(
                ViewIds.viewPager
            ).adapter!!.itemCount - 1
        ) {
            requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem =
                requireView().findViewById<ViewPager2>(ViewIds.viewPager).currentItem + 1
        }
    }

    private fun bindGrandPrix(grandPrixModel: GrandPrixModel) {
        requireView().findViewById<TextView>(ViewIds.dorrolinQrRaceMainTitle).setLocalizedText(grandPrixModel.name)
        requireView().findViewById<TextView>(ViewIds.dorrolinQrSubTitle).setLocalizedText(grandPrixModel.title)
        requireView().findViewById<ImageView>(ViewIds.raceFlag).load(grandPrixModel.raceInfo.flag)
        // The onboarding button is wired here rather than in setupPager, so it works even before
        // any QR codes load.
        requireView().findViewById<ImageView>(ViewIds.onboardingButton).setOnClickListener { openOnboarding(it) }
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.let {
            it.setToolbarVisible(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so returning to it refreshes the list.
        viewModel.loadAgreement()
        (activity as? MainActivity)?.let {
            it.setToolbarVisible(false)
        }
    }

    private fun observeQrCodes(adapter: QrCodePagerAdapter) {
        // Bound to viewLifecycleOwner so the observer stops with the view; each emission replaces
        // all items and redraws every page.
        viewModel.qrCodes.observeLiveData(viewLifecycleOwner) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun openOnboarding(view: View) {
        startActivity(DorrolinOnboardingActivity.newIntent(requireContext(), 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
