@file:JvmName("CoroutineStartKt")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the block directly in the calling thread. Unless it suspends, its result
 * or failure is passed straight to [completion].
 */
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    val value = try {
        // Returns the block's result directly, or COROUTINE_SUSPENDED when it suspended; in that
        // case the block resumes completion itself later.
        startCoroutineUninterceptedOrReturn(completion)
    } catch (e: Throwable) {
        // A synchronous throw before the first suspension is routed to completion instead of the
        // caller.
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    // The cast is unchecked; the value came from a block declared to return T.
    completion.resumeWith(Result.success(value as T))
}

/**
 * Runs the block with [receiver] directly in the calling thread. Unless it suspends,
 * its result or failure is passed straight to [completion].
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    val value = try {
        // Same contract as the receiverless form, with receiver bound as this inside the block.
        startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value === COROUTINE_SUSPENDED) {
        return
    }
    completion.resumeWith(Result.success(value as T))
}
