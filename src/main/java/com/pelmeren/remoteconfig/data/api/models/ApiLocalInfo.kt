package com.pelmeren.remoteconfig.data.api.models

import com.pelmeren.remoteconfig.domain.models.LocalInfo

/**
 * Representation of an *LocalInfo* object provided by the API.
 *
 * @see [LocalInfo]
 */
data class ApiLocalInfo(
    override val gettingHere: List<Map<String, String>>?,
    override val parking: List<Map<String, String>>?,
    override val accommodation: List<Map<String, String>>?,
    override val whatsOn: List<Map<String, String>>?,
    override val menu: List<Map<String, String>>?,
    override val eventContacts: List<Map<String, String>>?,
    override val other: List<Map<String, String>>?,
) : LocalInfo
