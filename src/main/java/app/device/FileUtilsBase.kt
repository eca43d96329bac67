package app.device

/**
 * Base of the file helpers' facade (app.io.FileExtensions); the helpers are top-level functions,
 * so it holds nothing of its own.
 */
open class FileUtilsBase
