package com.pelmeren.remoteconfig.domain.models

/**
 * Local information sections, each a list of entries; a section may be absent.
 */
interface LocalInfo {
    /**
     * Null means the section is absent. Each entry maps string keys to string values.
     */
    val gettingHere: List<Map<String, String>>?
    val parking: List<Map<String, String>>?
    val accommodation: List<Map<String, String>>?
    val whatsOn: List<Map<String, String>>?
    val menu: List<Map<String, String>>?
    val eventContacts: List<Map<String, String>>?
    val other: List<Map<String, String>>?
}
