package marketplace.x.cod

import apiserver.ApiServer
import org.junit.rules.ExternalResource

/** Runs the API stand-in on the port of the app's api_base_url setting, fresh for each test. */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(8089)
    }

    override fun after() {
        server.stop()
    }
}
