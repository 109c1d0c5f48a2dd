package com.pelmeren.event.data

import io.realm.RealmObject

/**
 * Holds only a reference to the linked entry, not its content.
 */
open class EventRelatedArticle(

        var sys: EventRelatedArticleSys? = null

) : RealmObject() {
    // The accessors that the Realm proxy (io.realm.EventRelatedArticleRealmProxy) overrides
    open fun `realmGet$sys`() = sys
    open fun `realmSet$sys`(value: EventRelatedArticleSys?) { sys = value }
}
