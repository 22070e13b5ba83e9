/*
 * Drives BasePagingViewModel through a scripted subclass whose fetches wait on a gate, so getData
 * or resetData can be called while a load is still running and the load can then be released.
 * After each release the Robolectric main looper is idled so the view model's coroutines resume
 * and its state settles. One test traces a failure, two pages with an overlapping id and an empty
 * page. Another shows a reset dropping the running load. The last checks the messages
 * safeResultApiCall gives for failures and that it lets cancellation through.
 */
package marketplace.x.cod

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.reels.data.BasePagingViewModel
import marketplace.x.cod.reels.data.safeResultApiCall
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The paging rules the feed rests on (BasePagingViewModel) and safeResultApiCall's messages. */
@RunWith(AndroidJUnit4::class)
class PagingRulesTest {
    /** Serves the given results in turn; the first call waits for [gate]. */
    class Paging(private val results: List<Result<List<String>>>) : BasePagingViewModel<String>() {
        /**
         * Completed once and never reset, so only fetches started before completion wait; later
         * ones pass straight through.
         */
        val gate = CompletableDeferred<Unit>()
        val pagesAsked = mutableListOf<Int>()
        override suspend fun fetchDataSource(): Result<List<String>> {
            // The index is taken before recording, so the nth fetch returns results[n] whatever
            // page it asks for; a fetch beyond the list throws IndexOutOfBoundsException.
            val call = pagesAsked.size
            // Records the page held at fetch time, which shows whether a failure or a reset moved
            // it.
            pagesAsked += state.value.currentPage
            gate.await()
            return results[call]
        }
        /**
         * An item is its own id, so a repeated string is treated as a repeated item.
         */
        override fun getUniqueId(item: String) = item
    }

    @Test
    fun pagingSkipsWhileLoadingAndAfterEmptyPageKeepsPageOnFailureAndDropsRepeatedIds() {
        val vm = Paging(listOf(Result.failure(IOException()), Result.success(listOf("a", "b")),
            Result.success(listOf("b", "c")), Result.success(emptyList())))
        vm.getData()
        vm.getData() // still loading: no second call
        // One fetch only, for page 1.
        assertEquals(listOf(1), vm.pagesAsked)
        vm.gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The IOException sets isError but keeps hasMoreData and leaves the page at 1, so the next
        // call retries page 1.
        with(vm.state.value) { assertEquals(listOf(true, false, true, 1), listOf(isError, isLoading, hasMoreData, currentPage)) }

        repeat(4) { vm.getData(); shadowOf(Looper.getMainLooper()).idle() } // the last one after the empty page
        // Trace: the retry of page 1 gives a and b, page 2 gives b and c with b dropped, and page
        // 3 is empty, which ends the data, so the fourth call fetches nothing.
        assertEquals(listOf(1, 1, 2, 3), vm.pagesAsked)
        with(vm.state.value) {
            assertEquals(listOf("a", "b", "c"), data)
            // The page reaches 4 because each successful fetch advances it, the empty one
            // included.
            assertEquals(listOf(false, false, 4), listOf(isError, hasMoreData, currentPage))
        }
    }

    @Test
    fun resetDropsTheLoadStillRunning() {
        val vm = Paging(listOf(Result.success(listOf("old")), Result.success(listOf("new"))))
        vm.getData()
        // Reset comes while the first fetch still waits on the gate, and it starts a second fetch.
        vm.resetData()
        vm.gate.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // Both fetches asked for page 1, so the reset put the page back before the second fetch
        // began.
        assertEquals(listOf(1, 1), vm.pagesAsked)
        // "old" from the dropped load never reaches the data, and the page advanced only once.
        with(vm.state.value) { assertEquals(listOf(listOf("new"), false, 2), listOf(data, isLoading, currentPage)) }
    }

    @Test
    fun safeResultApiCallGivesLoginMessageOn401ErrorMessageOtherwiseAndPassesCancellation() = runBlocking {
        // An HttpException with this status and an empty body, as Retrofit builds for a non-2xx
        // response.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))
        // The !! fails the test if the call does not come back as a failure.
        suspend fun message(e: Exception) = safeResultApiCall({ throw e }, "Gagal").exceptionOrNull()!!.message
        assertEquals("Login atau Daftar diperlukan!", message(http(401)))
        assertEquals("Gagal", message(http(500)))
        assertEquals("Gagal", message(IOException("timeout")))
        assertEquals("ok", safeResultApiCall({ "ok" }, "Gagal").getOrNull())
        // A cancelled call is passed on, not turned into a failure.
        assertTrue(runCatching { safeResultApiCall({ throw CancellationException() }, "Gagal") }.exceptionOrNull() is CancellationException)
    }
}
