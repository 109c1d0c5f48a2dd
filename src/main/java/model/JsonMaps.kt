package model

import org.json.JSONArray
import org.json.JSONObject

/**
 * The object as a map; nested objects become maps, arrays lists, and JSON null becomes null.
 */
fun jsonToMap(json: JSONObject): Map<String, Any?> =
    json.keys().asSequence().associateWith { fromJson(json.get(it)) }

private fun fromJson(value: Any?): Any? = when (value) {
    is JSONObject -> jsonToMap(value)
    is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
    // JSONObject.NULL is an object, so without this it would pass through as a non-null value.
    JSONObject.NULL -> null
    else -> value
}

fun mapToJson(map: Map<String, Any?>): JSONObject = JSONObject(map)

@Suppress("UNCHECKED_CAST")
fun getMap(map: Map<String, Any?>, key: String): Map<String, Any?>? = map[key] as? Map<String, Any?>

/**
 * A value of another type gives null, the same as a missing key.
 */
inline fun <reified T> getFieldValue(map: Map<String, Any?>, key: String): T? = map[key] as? T
