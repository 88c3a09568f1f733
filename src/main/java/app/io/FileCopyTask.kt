/*
 * Exception that hands a file, an optional second file and a reason to FileSystemException.
 */
package app.io

import java.io.File

class FileCopyTask(
    file: File,
    other: File?,
    reason: String?
) : FileSystemException(file, other, reason)
