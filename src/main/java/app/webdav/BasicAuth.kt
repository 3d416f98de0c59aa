/*
 * Builds a Basic Authorization header from a username and password, given directly, taken from a
 * WebDav config, or found by server ID in the app database.
 */
package app.webdav

import com.zalratec.epic.epub.reflow.db.AppDatabaseHolder
import com.zalratec.epic.epub.reflow.db.Server
import com.zalratec.epic.epub.reflow.help.lib.webdav.WebDavException
import okhttp3.Credentials
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

data class BasicAuth(
    val username: String,
    val password: String,
    val charset: Charset = StandardCharsets.ISO_8859_1
) {
    var headerName = "Authorization"
        private set

    var headerValue = Credentials.basic(username, password, charset)
        private set

    /**
     * Throws WebDavException if no server matches this ID or it has no WebDav config.
     */
    @Throws(WebDavException::class)
    constructor(serverID: Long) : this(
        AppDatabaseHolder.getDatabase().serverDao().findById(serverID)?.webDavConfig()
            ?: throw WebDavException("Unexpected WebDav Authorization")
    )

    /**
     * Uses the default ISO-8859-1 charset.
     */
    constructor(webDavConfig: Server.WebDavConfig) : this(
        webDavConfig.username(),
        webDavConfig.password()
    )

    override fun toString(): String {
        return "$username:$password"
    }
}
