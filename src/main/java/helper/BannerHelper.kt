package helper

import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/** (Re)attaches the adapter to the banner, clearing its old pages, before new data is set. */
@Suppress("UNCHECKED_CAST")
fun refreshDataReset(adapter: BannerAdapter<*, *>, banner: Banner<*, *>) {
    (banner as Banner<Any, BannerAdapter<Any, *>>).setAdapter(adapter as BannerAdapter<Any, *>)
}
