/*
 * Reader extensions: copyTo writes chunks to a Writer until read returns -1 and returns the char
 * count, and readText gathers everything into a String; neither closes the reader.
 */
package util.io

import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

@Throws(IOException::class)
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

@Throws(IOException::class)
fun Reader.readText(): String {
    val buffer = StringWriter()
        copyTo(buffer)
        return buffer.toString()
}
