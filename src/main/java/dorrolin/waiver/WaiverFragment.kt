/*
 * Hosts the waiver form: it builds its arguments, starts the view model's loading, binds the list
 * and runs the submit flow. onCreate picks how to start from the arguments. An add-a-child launch
 * loads the stored agreement; any other launch creates the given number of blank children.
 * Submitting calls validate. A passing result asks for the name check, whose answer opens the
 * dorrolin either at once or after the mismatch dialog is confirmed. All list edits go through the
 * view model, which posts the rows again.
 */
package dorrolin.waiver

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorrolin.NameMatchDialog
import app.dorrolin.NameMatchDialog.NameMatchType
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.data.Injection
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.google.android.material.button.MaterialButton
import event.EventObserver

class WaiverFragment : BaseFragment() {

    private val viewModel: WaiverViewModel by viewModels { Injection.provideWaiverViewModelProvider() }

    companion object {
        /**
         * onCreate reads back the two keys written here; a fragment made without this factory has
         * no arguments and starts no loading at all.
         */
        fun newInstance(numberOfChild: Int, isAddAChild: Boolean): WaiverFragment {
            val waiverFragment = WaiverFragment()
            val bundle = Bundle()
            bundle.putInt("NUM_OF_CHILD", numberOfChild)
            bundle.putBoolean("IS_ADD_A_CHILD", isAddAChild)
            waiverFragment.arguments = bundle
            return waiverFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dorrolin_waiver, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle: Bundle ->
            when (bundle.getBoolean("IS_ADD_A_CHILD")) {
                // The other branch reads a count that defaults to 0, which adds no children before
                // the content and rows are built.
                true -> viewModel.loadAgreement(requireContext())
                else -> viewModel.initChildren(
                    requireContext(),
                    bundle.getInt("NUM_OF_CHILD", 0)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback forwards to the view model. The checkbox callback stores its state in
        // agreementLoaded, which validate requires whenever at least one child is listed. Reading
        // the waiver again needs waiverContent, which is set only once the content has loaded.
        val adapter = WaiverAdapter(removeChild = { index, childApplication ->
            viewModel.removeChild(index, childApplication)
        },
            addChild = { viewModel.addChild() },
            onReadWaiverAgainClicked = {
                WaiverPopUp.newInstance(viewModel.waiverContent.waiver)
                    .show(childFragmentManager, "WAIVER_POP_UP")
            },
            childContentChecked = { viewModel.agreementLoaded = it })


        requireView().findViewById<RecyclerView>(R.id.waiverRecyclerView).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }


        observeWaiverItems(adapter)
        observeNameMatch()
        observeValidation(adapter)

        // Submitting only validates; the later steps come back through validationStatus and
        // nameMatch.
        requireView().findViewById<MaterialButton>(R.id.waiverSubmitButton)
            .setOnClickListener { viewModel.validate() }
    }

    private fun observeWaiverItems(adapter: WaiverAdapter) = viewModel.waiverItems.observe(
        viewLifecycleOwner
    ) { items: MutableList<WaiverListItem> -> updateAdapter(adapter, items) }

    /**
     * The view model edits its list in place and posts the same object again, so a full redraw is
     * forced here rather than relying on submitList seeing a different list.
     */
    private fun updateAdapter(adapter: WaiverAdapter, items: MutableList<WaiverListItem>) {
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * True means the account name equals the entered adult name and the dorrolin opens at once; on
     * a mismatch the dialog must be confirmed first.
     */
    private fun observeNameMatch() = viewModel.nameMatch.observe(viewLifecycleOwner, EventObserver {
        // Both branches build the model from the view model's current adult and children, so edits
        // made up to the check are carried into the dorrolin.
        if (it) {
            openDorrolin(
                DorrolinModel(
                    person = viewModel.adult,
                    childList = viewModel.children
                )
            )
        } else {
            val nameMatchPopUp = NameMatchDialog.newInstance(NameMatchType.NAME_MATCH,
                onContinueClicked = {
                    openDorrolin(
                        DorrolinModel(
                            person = viewModel.adult,
                            childList = viewModel.children
                        )
                    )
                })
            // This dialog goes to the parent's fragment manager, while the waiver pop-up is owned
            // by this fragment's child manager.
            nameMatchPopUp.show(
                this@WaiverFragment.parentFragmentManager,
                "NAME_MATCH_POP_UP"
            )
        }
    })

    private fun observeValidation(adapter: WaiverAdapter) {
        viewModel.validationStatus.observe(viewLifecycleOwner, EventObserver {
            // On an error the dialog is shown and rows are redrawn so invalid fields show their state;
            // otherwise the flow goes on to the name check.
            when (it.isError) {
                true -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.dorrolin_attention))
                        .setMessage(getString(R.string.dorrolin_waiver_error_message))
                        .setPositiveButton("Ok",
                            { dialogInterface, _ -> dialogInterface.dismiss() })
                        .show()
                    adapter.notifyDataSetChanged()
                }
                else -> viewModel.validateName()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
