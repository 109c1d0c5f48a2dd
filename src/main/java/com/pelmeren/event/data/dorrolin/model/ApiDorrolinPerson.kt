/*
 * One person in API form; the agreement flags are nullable Long values, and AgreementMapper leaves
 * relation null for the main person.
 */
package com.pelmeren.event.data.dorrolin.model

class ApiDorrolinPerson(
    var firstname: String,
    var lastname: String,
    var leaderboardAgree: Long? = null,
    var emailResultsAgree: Long? = null,
    var dateOfBirth: String,
    var lang: String,
    var healthAgree: Long? = null,
    var relation: String? = null
)
