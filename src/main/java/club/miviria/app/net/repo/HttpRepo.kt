/*
 * Hands out the main and upload/download service interfaces; the main service can come from
 * ServiceFactory through the property or from NetManager through the function.
 */
package club.miviria.app.net.repo

import club.miviria.app.net.MainHttpService
import club.miviria.app.net.UploadAndDownloadService
import com.galranix.network.NetManager
import http.ServiceFactory

object HttpRepo {
    fun uploadAndDownloadService(): UploadAndDownloadService =
        NetManager.instance.getService(
            UploadAndDownloadService::class.java
        )

    /**
     * The getter runs on each read, so every access calls create again.
     */
    val mainService: MainHttpService
        get() = ServiceFactory.instance.create(
            MainHttpService::class.java
        )

    fun mainService(): MainHttpService =
        NetManager.instance.getService(
            MainHttpService::class.java
        )
}
