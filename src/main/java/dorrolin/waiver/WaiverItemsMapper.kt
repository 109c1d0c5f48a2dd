/*
 * Turns the waiver, the adult and any children into the ordered row list that the waiver adapter
 * displays.
 */
package dorrolin.waiver

import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import java.util.LinkedList

class WaiverItemsMapper {

    fun buildItems(waiverContent: WaiverModel, adultDorrolinPerson: DorrolinPerson, childList: List<DorrolinPerson>): List<WaiverListItem> {
        val list = LinkedList<WaiverListItem>()
        list.add(WaiverListItem.MainWaiverContentItem(waiverContent))
        list.add(WaiverListItem.AdultWaiverContent(waiverContent, adultDorrolinPerson))

        // The shared child waiver text is added once, and only when at least one child exists;
        // with no children the list has four rows.
        if(childList.isNotEmpty()) {
            list.add(WaiverListItem.ChildWaiverContent(waiverContent, adultDorrolinPerson))
        }

        list.add(WaiverListItem.AdultWaiverForm(adultDorrolinPerson, waiverContent.lang))

        // One form row per child follows the adult form, so two children give seven rows in total.
        childList.forEach { dorrolinPerson ->
            list.add(WaiverListItem.ChildWaiverForm(waiverContent, dorrolinPerson))
        }

        list.add(WaiverListItem.ButtonsItem())

        return list
    }
}
