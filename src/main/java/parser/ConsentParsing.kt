/*
 * Parses consent response bodies from JSON text into maps; org.json throws a JSONException on text
 * that is not a JSON object.
 */
package parser

import consent.Errors
import model.ParsedBody
import model.ParsedConsent
import model.getMap
import model.jsonToMap
import org.json.JSONObject

fun toParsedBody(body: String): ParsedBody = ParsedBody(jsonToMap(JSONObject(body)))

/**
 * Fails when the body has no `userConsent` object.
 */
fun toParsedConsent(body: String): ParsedConsent =
    ParsedConsent(getMap(jsonToMap(JSONObject(body)), "userConsent") ?: Errors.fail("userConsent is missing"))
