/*
 * Converts agreement data between the API shapes and the app's Dorrolin models, and builds the
 * data behind QR codes. Reading goes through mapApiToDorrolinModel, which maps the main person and
 * each child. Writing goes through mapDorrolinModelToApi, which clears the event and person IDs
 * and drops the main person's relation. mapQrCodeModelToList takes an API model that still carries
 * its IDs and turns each given person into a QR entry, with a check code and an adult or minor
 * slot chosen by the age limit. All functions keep no state and only copy fields into new objects.
 */
package com.pelmeren.event.data.dorrolin.mappers

import codegen.CodeGenerator
import com.pelmeren.event.data.dorrolin.model.ApiDorrolinModel
import com.pelmeren.event.data.dorrolin.model.ApiDorrolinPerson
import com.pelmeren.event.data.dorrolin.model.DorrolinModel
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.DorrolinQrCoreModel
import com.pelmeren.event.data.dorrolin.model.DorrolinQrModel
import com.pelmeren.event.data.dorrolin.model.DorrolinQrPersonModel
import app.support.AppUtils

object AgreementMapper {


    private fun mapApiAdultToDorrolinAdult(person: ApiDorrolinPerson): DorrolinPerson {
        return DorrolinPerson(
            firstname = person.firstname,
            lastname = person.lastname,
            dateOfBirth = person.dateOfBirth,
            healthAgree = person.healthAgree,
            emailResultsAgree = person.emailResultsAgree,
            leaderboardAgree = person.leaderboardAgree,
            lang = person.lang
        )
    }

    /**
     * A null list stays null and an empty list gives an empty list; each child keeps its relation.
     */
    private fun mapApiChildListToModel(list: List<ApiDorrolinPerson>?): List<DorrolinPerson>? =
        list?.map { child -> mapApiChildToDorrolinChild(child) }


    fun mapApiToDorrolinModel(apiDorrolinModel: ApiDorrolinModel): DorrolinModel {
        return DorrolinModel(
            person = mapApiAdultToDorrolinAdult(apiDorrolinModel.person),
            childList = mapApiChildListToModel(apiDorrolinModel.childList)
        )
    }

    private fun mapApiChildToDorrolinChild(person: ApiDorrolinPerson): DorrolinPerson {
        return DorrolinPerson(
            firstname = person.firstname,
            lastname = person.lastname,
            dateOfBirth = person.dateOfBirth,
            healthAgree = person.healthAgree,
            emailResultsAgree = person.emailResultsAgree,
            leaderboardAgree = person.leaderboardAgree,
            lang = person.lang,
            relation = person.relation
        )
    }

    /**
     * Used only for the main person, so relation is always sent as null.
     */
    private fun mapDorrolinPersonToApi(person: DorrolinPerson): ApiDorrolinPerson {
        return ApiDorrolinPerson(
            firstname = person.firstname,
            lastname = person.lastname,
            dateOfBirth = person.dateOfBirth,
            healthAgree = person.healthAgree,
            emailResultsAgree = person.emailResultsAgree,
            leaderboardAgree = person.leaderboardAgree,
            lang = person.lang,
            relation = null
        )
    }

    fun mapChildListToApi(list: List<DorrolinPerson>?): List<ApiDorrolinPerson>? =
        list?.map { person ->
            mapDorrolinChildToApi(person)
        }

    private fun mapDorrolinChildToApi(person: DorrolinPerson): ApiDorrolinPerson {
        return ApiDorrolinPerson(
            firstname = person.firstname,
            lastname = person.lastname,
            dateOfBirth = person.dateOfBirth,
            healthAgree = person.healthAgree,
            emailResultsAgree = person.emailResultsAgree,
            leaderboardAgree = person.leaderboardAgree,
            lang = person.lang,
            relation = person.relation
        )
    }

    /**
     * Event and person IDs are always null here, so a round trip that starts from an
     * ApiDorrolinModel loses them.
     */
    fun mapDorrolinModelToApi(dorrolinModel: DorrolinModel): ApiDorrolinModel {
        return ApiDorrolinModel(
            person = mapDorrolinPersonToApi(dorrolinModel.person),
            childList = mapChildListToApi(dorrolinModel.childList),
            eventID = null,
            personID = null
        )
    }


    // USE TO CREATE QR CODE
    fun mapQrCodeModelToList(dorrolinModel: ApiDorrolinModel, dorrolinPersonList: List<ApiDorrolinPerson>, age: Int): List<DorrolinQrCoreModel> {
        // Each person gets an entry with the model's shared IDs and the same age limit; the
        // timestamp is read again for each entry, so entries can differ by a second.
        return dorrolinPersonList.map { person -> DorrolinQrCoreModel(mapQrCodePersonModel(dorrolinModel, person, age)) }
    }


    private fun mapQrCodePersonModel(
        dorrolinModel: ApiDorrolinModel,
        person: ApiDorrolinPerson,
        age: Int
    ): DorrolinQrModel {

        // qrTimestamp is in whole seconds since the epoch. chk joins a fixed prefix with the IDs,
        // the names and healthAgree, hashes the result with AppUtils.md5, and passes the hash with
        // 10 to CodeGenerator.generate. A null ID puts the text null into the hashed string, while
        // the ID field itself becomes an empty string.
        val dorrolinQrModel = DorrolinQrModel(
            personID = dorrolinModel.personID ?: "",
            eventID = dorrolinModel.eventID ?: "",
            qrTimestamp = System.currentTimeMillis() / 1000,
            chk = CodeGenerator.generate(
                AppUtils.md5(
                    "SECRETSTRING" +
                            dorrolinModel.personID +
                            dorrolinModel.eventID +
                            mapQrCodePersonalDetails(person).firstname +
                            mapQrCodePersonalDetails(person).lastname +
                            mapQrCodePersonalDetails(person).healthAgree
                ), 10
            )
        )

        // Only the limits 18 and 21 can put a person in adult; with any other age value, everyone
        // goes to minor. Example: with age 21, a 19-year-old has isOver21 false, so the details go
        // to minor; with age 18, the same person goes to adult. Each branch sets only one of adult
        // or minor.
        when {
            age == 18 && mapQrCodePersonalDetails(person).isOver18 -> {
                dorrolinQrModel.adult = mapQrCodePersonalDetails(person)
            }
            age == 21 && mapQrCodePersonalDetails(person).isOver21 -> {
                dorrolinQrModel.adult = mapQrCodePersonalDetails(person)
            }
            else -> {
                dorrolinQrModel.minor = mapQrCodePersonalDetails(person)
            }
        }

        return dorrolinQrModel
    }


    /**
     * isOver18 and isOver21 are the opposite of AppUtils.isYoungerThan for the birth date; a null
     * date gives false, which the caller treats as a minor. A null lang becomes an empty string,
     * and each call builds a new object.
     */
    private fun mapQrCodePersonalDetails(person: ApiDorrolinPerson): DorrolinQrPersonModel {
        return DorrolinQrPersonModel(
            firstname = person.firstname ?: "",
            lastname = person.lastname ?: "",
            isOver21 = person.dateOfBirth?.let { dob -> !AppUtils.isYoungerThan(dob, 21) } ?: false,
            isOver18 = person.dateOfBirth?.let { dob -> !AppUtils.isYoungerThan(dob, 18) } ?: false,
            leaderboardAgree = person.leaderboardAgree,
            emailResultsAgree = person.emailResultsAgree,
            healthAgree = person.healthAgree,
            lang = person.lang ?: ""
        )
    }

}
