/*
 * Wraps a list of API persons under a childList field.
 */
package com.pelmeren.event.data.dorrolin.model

class ApiChildList(
    var childList: List<ApiDorrolinPerson>
)
