/*
 * Holds small shared helpers: failing on an unhandled type, merging nullable lists, and wrapping a
 * suspend block as a background task.
 */
@file:JvmName("AppUtilsKt")

package app.kotlin

import app.camera.impl.Strings
import app.task.Task2
import kotlinx.coroutines.runBlocking

/**
 * Always throws IllegalStateException, and a String argument gets a separate message.
 */
fun throwUnhandledType(instance: Any): Nothing {
    if (instance is String) {
        error("String passed to `errorUnhandledType`. Probably incorrectly... Do not pass the message, pass the object of an unhandled type.")
    } else {
        val className = instance::class.java.canonicalName
        error(Strings.concat("Unhandled type=", className))
    }
}

/**
 * Null lists are skipped, so mergeLists(listOf(1), null, listOf(2, 3)) returns [1, 2, 3] as a new
 * list.
 */
fun <T1 : Any> mergeLists(list: List<T1>?, vararg lists: List<T1>?): ArrayList<T1> =
    ((list?.toMutableList() ?: arrayListOf()) as ArrayList<T1>).apply { lists.forEach { addAll(it ?: emptyList()) } }

// Runs the suspending block on a background thread, blocking that thread until it completes.
fun <T> suspendTask(task: suspend () -> T): Task2<T> = Task2.callInBackground { runBlocking { task() } }
