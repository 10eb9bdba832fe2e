/*
 * Guards each fetch with a permit taken from semaphore. fetch either takes a permit or suspends
 * until one is handed over. It then evaluates isIgnoreChunksOnCollect.a(source) through hr0.t and
 * casts the result to ImageModel. semaphore.b() sits in a finally block, so it runs whether that
 * returns or throws.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SemaphoreAcquirer(
    private val isIgnoreChunksOnCollect: ResponseBody2,
    private val source: DataSource,
    private val semaphore: u81,
    private val handle: SocketHandle
) : IntRingBuffer {

    override suspend fun fetch(): ImageModel? {
        // Take a permit; a non-positive count means none was free
        var permits: Int
        var limit: Int
        // The decrement is retried while its returned value exceeds semaphore.a, which is read
        // again on each pass.
        do {
            permits = u81.g.getAndDecrement(semaphore)
            limit = semaphore.a
        } while (permits > limit)
        if (permits <= 0) {
            // Queue up and suspend until a permit is handed over
            suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                val cont = yc0.k(yc0.m(uCont))
                try {
                    if (!semaphore.a(cont)) {
                        while (true) {
                            val next = u81.g.getAndDecrement(semaphore)
                            if (next <= limit) {
                                // If a positive count is taken while spinning, cont is resumed
                                // with Unit straight away.
                                if (next > 0) {
                                    cont.a(semaphore.b, Unit)
                                    break
                                }
                                if (semaphore.a(cont)) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    cont.A()
                    throw e
                }
                val result = cont.s()
                // Returning COROUTINE_SUSPENDED parks fetch until cont is resumed. Returning Unit
                // lets it continue at once.
                if (result === COROUTINE_SUSPENDED) result else Unit
            }
        }
        try {
            return hr0.t { isIgnoreChunksOnCollect.a(source) } as ImageModel
        } finally {
            semaphore.b()
        }
    }
}
