package marketplace.x.cod

import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import kotlinx.coroutines.runBlocking
import marketplace.x.cod.login.data.AuthRepository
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

/** Logs in through the app's own AuthRepository and singletons, as the login sheet does. */
fun login(username: String = "budi_santoso", password: String = "rahasia123") = runBlocking {
    val app = ApplicationProvider.getApplicationContext<MyApplication>()
    AuthRepository(app.apiAuthServices, app.tokenManager, app.tokenStorage).login(username, password, false)
}
