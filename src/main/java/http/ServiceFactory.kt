package http

import com.galranix.network.NetManager

/**
 * Services on the same client, interceptors and base URL as NetManager's.
 */
class ServiceFactory private constructor() {
    companion object {
        val instance: ServiceFactory by lazy { ServiceFactory() }
    }

    fun <T : Any> create(service: Class<T>): T = NetManager.instance.getService(service)
}
