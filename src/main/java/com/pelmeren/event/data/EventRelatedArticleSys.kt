/*
 * A Realm-persisted link reference holding type, link type and id.
 */
package com.pelmeren.event.data

import io.realm.RealmObject

open class EventRelatedArticleSys(

        var type: String? = null,

        var linkType: String? = null,

        var id: String? = null
) : RealmObject()
