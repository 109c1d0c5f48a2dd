package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Holds only a reference to the linked entry, not its content.
 */
open class EventRelatedArticle(

        var sys: EventRelatedArticleSys? = null

) : RealmObject()
