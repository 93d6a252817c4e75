package com.ixbevia.youth.camera

import com.hjq.http.EasyHttp
import com.hjq.http.HttpCallback
import com.hjq.http.RequestApi
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.ixbevia.youth.camera.http.api.IndexApi
import com.ixbevia.youth.camera.http.api.MemberInfoApi
import com.ixbevia.youth.camera.mvp.main.OperationItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private val server = serve("""{"tabs": {"a b&c=中文": [{"name": "row"}]}}""")

    @After
    fun stop() = server.stop()

    /** The answer or the failure of one request. */
    private class Answer<T> : HttpCallback<T> {
        var result: Any? = null

        override fun onSucceed(result: T) {
            this.result = result
        }

        override fun onFail(e: Exception) {
            result = e
        }
    }

    private fun <T> send(api: RequestApi, listener: HttpCallback<T>, post: Boolean = false, tag: Any = this) {
        val owner = ApplicationLifecycle.getInstance()
        (if (post) EasyHttp.post(owner) else EasyHttp.get(owner)).tag(tag).api(api).request(listener)
    }

    @Test
    fun parametersAreEncodedAndTheAnswerParsedIntoTheListenersType() {
        val answer = Answer<List<OperationItem>>()
        send(IndexApi("a b&c=中文"), object : HttpCallback<List<OperationItem>> by answer {})
        waitUntil { answer.result != null }
        assertEquals(listOf(OperationItem(name = "row")), answer.result)
    }

    @Test
    fun aBadStatusOrADownServerFails() {
        val unauthorised = Answer<Any>()
        send(MemberInfoApi(), object : HttpCallback<Any> by unauthorised {})
        waitUntil { unauthorised.result != null }
        assertTrue((unauthorised.result as Exception).message!!.startsWith("HTTP 401"))

        server.stop()
        val down = Answer<Any>()
        send(IndexApi("x"), object : HttpCallback<Any> by down {}, post = true)
        waitUntil { down.result != null }
        assertTrue(down.result is ConnectException)
    }

    @Test
    fun aCancelledRequestIsNotAnswered() {
        val answer = Answer<Any>()
        send(IndexApi("a b&c=中文"), object : HttpCallback<Any> by answer {}, tag = "page")
        EasyHttp.cancel("page")
        settle()
        assertNull(answer.result)
    }
}
