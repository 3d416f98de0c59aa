/*
 * Intents for the cache screen; its single case carries no data.
 */
package club.miviria.app.business.cache

import com.miviria.baseapp.IUiIntent

sealed class CacheIntent : IUiIntent {
    object EmptyIntent : CacheIntent()
}
