package codegen

import java.math.BigInteger

/**
 * Example: the hash "ff" is 255, which is "73" in base 36, so length 4 gives "0073". A longer code
 * keeps only its first length characters. A hash that is not hex throws NumberFormatException.
 */
object CodeGenerator {
    /**
     * A check code of [length] characters (0-9, A-Z) made from a hex [hash]; equal hashes give
     * equal codes.
     */
    fun generate(hash: String, length: Int): String =
        BigInteger(hash, 16).toString(36).uppercase().padStart(length, '0').take(length)
}
