/*
 * API agreement record with optional IDs, one main person and optional children.
 */
package com.pelmeren.event.data.dorrolin.model

class ApiDorrolinModel(
    var eventID: String? = null,
    var personID: String? = null,
    var person: ApiDorrolinPerson,
    var childList: List<ApiDorrolinPerson>? = null
)
