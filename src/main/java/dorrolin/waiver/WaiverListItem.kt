/*
 * Defines the six row kinds of the waiver list; each carries an id used in diffing and the view
 * type the adapter inflates for it.
 */
package dorrolin.waiver

import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel

sealed class WaiverListItem(val itemId: String, val viewType: Int) {
    data class MainWaiverContentItem(val waiverContent: WaiverModel): WaiverListItem("1", 1)
    data class AdultWaiverContent(val waiverContent: WaiverModel, val dorrolinPerson: DorrolinPerson): WaiverListItem("2", 2)
    /**
     * Form rows use the person's uuid as itemId, so each person gets their own id, while single
     * rows use fixed ones.
     */
    data class AdultWaiverForm(val dorrolinPerson: DorrolinPerson, val language: String): WaiverListItem(dorrolinPerson.uuid, 3)
    data class ChildWaiverContent(val waiverContent: WaiverModel, val dorrolinPerson: DorrolinPerson): WaiverListItem("4", 4)
    data class ChildWaiverForm(val waiverContent: WaiverModel, val dorrolinPerson: DorrolinPerson): WaiverListItem(dorrolinPerson.uuid, 5)
    class ButtonsItem: WaiverListItem("6", 6)
}
