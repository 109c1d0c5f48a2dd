package util

import java.io.File
import java.util.UUID

/**
 * A random id made on the first call and kept in a file, so it stays the same for this
 * installation.
 */
object InstallationId {
    private const val FILE = "INSTALLATION"

    @Synchronized
    fun fromFilesDir(filesDir: File): String {
        val file = File(filesDir, FILE)
        // Written only when missing; @Synchronized stops two first calls from writing different
        // ids.
        if (!file.exists()) file.writeText(UUID.randomUUID().toString())
        return file.readText()
    }
}
