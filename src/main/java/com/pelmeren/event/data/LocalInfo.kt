/*
 * Holds an event's local-information sections, each as an array of string maps, plus optional map
 * details; every field defaults to empty or null.
 */
package com.pelmeren.event.data

class LocalInfo(
    val gettingHere: Array<Map<String, String>> = arrayOf(),
    val parking: Array<Map<String, String>> = arrayOf(),
    val accommodation: Array<Map<String, String>> = arrayOf(),
    val whatsOn: Array<Map<String, String>> = arrayOf(),
    val menu: Array<Map<String, String>> = arrayOf(),
    val eventContacts: Array<Map<String, String>> = arrayOf(),
    val other: Array<Map<String, String>> = arrayOf(),
    val map: MapInfo? = null
)
