package app.tutorial.ui

import java.util.concurrent.CompletableFuture
import javax.inject.Provider

/** The controller's futures, by id: 0 is the ready future its touch listeners wait for. */
class ReadyFutureProvider(private val id: Int) : Provider<CompletableFuture<Unit>> {
    override fun get(): CompletableFuture<Unit> = when (id) {
        0 -> CompletableFuture()
        else -> throw IllegalArgumentException("unknown id $id")
    }
}
