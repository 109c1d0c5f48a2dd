/*
 * Each call returns a new BodyParserImpl behind the public BodyParser type.
 */
package consent

fun BodyParser.Companion.createParser(): BodyParser {
    return BodyParserImpl()
}
