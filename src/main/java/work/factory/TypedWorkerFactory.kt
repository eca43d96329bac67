/*
 * Base class for the factories here, letting each one answer only for its own worker class.
 */
package work.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import kotlin.reflect.KClass

abstract class TypedWorkerFactory<out K : Worker>(
    private val clazz: KClass<K>
) : WorkerFactory() {

    final override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {

        // Compares against the fully qualified class name; any other name gives null so that other
        // factories can handle it.
        return if (workerClassName == clazz.qualifiedName) {
            createWorker(appContext, workerParameters)

        } else {
            null
        }
    }

    abstract fun createWorker(appContext: Context, workerParameters: WorkerParameters): K?
}
