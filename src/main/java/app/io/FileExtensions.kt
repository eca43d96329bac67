/*
 * Adds File.resolve, which returns the child as is when its path has a root prefix and otherwise
 * appends it to this file's path.
 */
package app.io

import app.camera.UnitNames
import app.device.FileUtilsBase
import java.io.File
import qh0.n_2

fun File.resolve(child: String): File {
    val childFile = File(child)
    val path = childFile.path

    // length of the root prefix of the child path
    val firstSlash = n_2.G0(path, File.separatorChar, 0, false, 4)
    // The prefix is 1 or more when G0 gives 0, G0's result plus one when a ':' precedes it, the
    // whole length when G0 gives -1 and A0 holds for ':', and 0 otherwise.
    val prefixLength = if (firstSlash == 0) {
        if (path.length > 1 && path[1] == File.separatorChar) {
            val secondSlash = n_2.G0(path, File.separatorChar, 2, false, 4)
            if (secondSlash >= 0) {
                val thirdSlash = n_2.G0(path, File.separatorChar, secondSlash + 1, false, 4)
                if (thirdSlash >= 0) thirdSlash + 1 else path.length
            } else {
                1
            }
        } else {
            1
        }
    } else if (firstSlash > 0 && path[firstSlash - 1] == ':') {
        firstSlash + 1
    } else if (firstSlash == -1 && n_2.A0(path, ':')) {
        path.length
    } else {
        0
    }

    if (prefixLength > 0) { // the child is absolute pathname
        return childFile
    }

    val parent = this.toString()
    // A separator goes between the two only for a non-empty parent that fails the A0 check; an
    // empty parent gives the bare child path.
    return if (parent.isNotEmpty() && !n_2.A0(parent, File.separatorChar)) {
        File(UnitNames.newBuilder(parent).append(
            File.separatorChar
        ).append(childFile).toString())
    } else {
        File(parent + childFile)
    }
}

open class FileExtensions : FileUtilsBase() {

}
