package club.miviria.app.business.home

/** The "more" links of the old home page: the route of the screen that lists the section. */
object AppConstants {
    object Url {
        const val HOT_MORE = "/app/HomeTopActivity"
        const val NEW_MORE = "/app/HomeNestActivity"
    }

    object ItemId {
        const val HOT_MORE = "hot_more"
        const val NEW_MORE = "new_more"
    }
}
