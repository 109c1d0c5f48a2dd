/*
 * Holds the waiver screen's state: the adult, the children, the agreement flag and the rows built
 * from them. Start-up takes one of two paths: it reads the stored agreement once and then the
 * content, or it creates blank children and then the content. Rows exist only once the content
 * load maps them. Adding and removing children edit the row list in place and then assign it
 * again, because only assignment notifies LiveData observers. Submitting runs validate and then
 * validateName, and each answer is posted as an Event.
 */
package dorrolin.waiver

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelmeren.event.data.account.F1AccountRepo
import com.pelmeren.event.data.account.model.F1AccountPersonItem
import com.pelmeren.event.data.dorrolin.DorrolinRepo
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import base.BaseViewModel
import event.Event
import timber.log.Timber
import java.util.Locale

class WaiverViewModel(
    private val dorrolinRepo: DorrolinRepo,
    private val f1AccountRepo: F1AccountRepo,
    private val waiverItemsMapper: WaiverItemsMapper,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : BaseViewModel() {

    val waiverItems: MutableLiveData<MutableList<WaiverListItem>> = MutableLiveData()
    val validationStatus: MutableLiveData<Event<ValidationState>> = MutableLiveData()
    val nameMatch: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val children: MutableList<DorrolinPerson> = arrayListOf()
    var adult: DorrolinPerson = DorrolinPerson.EMPTY()
    /**
     * Set by loadAgreement and by the child content checkbox; validate needs it only when at least
     * one child is listed.
     */
    var agreementLoaded = false
    lateinit var waiverContent: WaiverModel
        private set

    /**
     * position is the row's index in waiverItems and is removed first. Once the last child is
     * gone, index 2 is dropped, which is where addChild put the child content row. For example,
     * [a, b, y] after one addChild is [a, b, content, form, y]; removeChild(3, child) gives [a, b,
     * content, y] and then [a, b, y].
     */
    fun removeChild(position: Int, childApplication: DorrolinPerson) {
        waiverItems.value!!.removeAt(position)
        children.remove(childApplication)
        if (children.isEmpty()) {
            waiverItems.value!!.removeAt(2)
        }
        waiverItems.value = waiverItems.value
    }

    fun validate() {
        adult.isValid = adult.isValidAdult()
        children.forEach { child -> child.isValid = child.isValidChild() }
        // children.all is true on an empty list, so with no children only a valid adult is needed
        // and the agreement flag is ignored.
        when (adult.isValid && children.all { it.isValid } && (agreementLoaded || children.isEmpty())) {
            false -> validationStatus.value = Event(ValidationState.ERROR)
            else -> validationStatus.value = Event(ValidationState.VALIDATED)
        }
    }

    fun validateName() {
        f1AccountRepo.accountDetails.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map { account: F1AccountPersonItem -> (account.name == adult.firstname.plus(" ").plus(adult.lastname)) }
            // The account stays observable; one answer per check.
            .firstOrError()
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { nameMatch.value = Event(it) }
            ).addTo(disposables)
    }

    fun addChild() {
        val newChild = DorrolinPerson.EMPTY()
        // The child content row is inserted at index 2 only for the first child, and it carries
        // the adult. Each form row goes just before the last row, and the same object goes into
        // children and into its form row. This needs waiverItems and waiverContent to be set
        // already.
        if (children.isEmpty()) {
            waiverItems.value!!.add(
                2,
                WaiverListItem.ChildWaiverContent(
                    waiverContent = waiverContent,
                    dorrolinPerson = adult
                )
            )
        }
        children.add(newChild)
        waiverItems.value!!.add(
            waiverItems.value!!.size - 1,
            WaiverListItem.ChildWaiverForm(
                waiverContent = waiverContent,
                dorrolinPerson = newChild
            )
        )
        waiverItems.value = waiverItems.value
    }

    fun loadAgreement(context: Context) {
        dorrolinRepo.getAgreement()
            // The stored agreement as it is now; later agreements must not add the children again.
            .firstOrError()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { agreementModel ->
                    adult = agreementModel.person
                    agreementModel.childList?.apply { children.addAll(this) }
                    agreementLoaded = true
                    getWaiverContent(context)
                })
            .addTo(disposables)
    }

    fun getWaiverContent(context: Context) {
        dorrolinRepo.waiverContent
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map { contentList ->
                waiverContent =
                    contentList.firstOrNull { it.lang == Locale.getDefault().language }
                        ?: contentList.first()
                waiverItemsMapper.buildItems(waiverContent, adult, children).toMutableList()
            }
            .subscribe(
                { items -> waiverItems.value = items },
                { Timber.e(it) })
            .addTo(disposables)
    }

    fun initChildren(context: Context, numOfChild: Int) {
        // The range 1..numOfChild counts numOfChild for positive values and 0 otherwise, so 3
        // makes three blank children and 0 or a negative makes none.
        repeat(IntRange(1, numOfChild).count()) {
            children.add(DorrolinPerson.EMPTY())
        }
        getWaiverContent(context)
    }
}
