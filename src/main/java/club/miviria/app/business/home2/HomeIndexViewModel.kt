/*
 * Turns home-screen intents into UI effects: it keeps the current channel and display mode, adds
 * books to or removes them from the bookshelf through the remote API, and builds the home feed as
 * a flat list of typed items. handleIntent either stores settings or calls one of the action
 * methods. Each action launches a coroutine in viewModelScope, calls the repository and reports
 * results as HomeEffect values on uiState. Because channel and homeType are stored and read later,
 * a Reset loads with the channel current at that moment and the homeType current when the
 * responses are processed. Bookshelf changes are also broadcast on LifecycleEventBus so other
 * screens can refresh.
 */
package club.miviria.app.business.home2

import app.account.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.miviria.app.R
import club.miviria.app.business.bookshelf.BookshelfUiEvent
import club.miviria.app.entity.BookListEntity
import club.miviria.app.entity.HomeItemTitleEntity
import club.miviria.app.net.entity.BookItemEntity
import com.miviria.baseapp.BaseViewModel
import com.miviria.baseapp.IUiIntent
import event.BookshelfChangeEvent
import app.lifecycle.events.LifecycleEventBus
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.remote.RemoteApi
import app.item.ItemTyped

/**
 * Receives HomeUiIntent values through the overridden handleIntent and answers only through
 * uiState and the event bus.
 */
class HomeIndexViewModel : BaseViewModel<HomeUiIntent>() {
    /**
     * Created once per view model; every network call in this class goes through this instance.
     */
    private val repository = RemoteApi()
    /**
     * Only 0 and 1 are checked. With any other value loadSubscriptionPage adds no sections and
     * posts an empty list, and loadReferencePage adds only the recommendation section.
     */
    private var homeType: Int = 0 // 0 现代 1 经典
    /**
     * Read from the session when the view model is built. Only "SUBSCRIPTION" and "REFERENCE"
     * start a load on Reset, so any other value makes Reset do nothing. The value is also sent
     * with every bookshelf add or remove.
     */
    var channel: String = UserSession.getSubscriptionType()

    /**
     * Carries every effect, including loading, toast and list, through one LiveData. LiveData
     * keeps only its latest value, so an observer that is not active can miss the
     * ShowLoading(false) set just before a toast.
     */
    val uiState = MutableLiveData<HomeEffect>()


    /**
     * SetSjrcType and SetScreenType only store values and trigger no reload. The caller must send
     * Reset afterwards for the feed to reflect them.
     */
    override fun handleIntent(intent: IUiIntent) {
        if (intent is HomeUiIntent.SetSjrcType) {
            // Takes effect on the next Reset and on the next bookshelf request.
            channel = intent.version

        } else if (intent is HomeUiIntent.SetScreenType) {
            // 设置当前显示模式
            homeType = intent.screenType

        } else if (intent is HomeUiIntent.Reset) {
            // 重置
            when (channel) {
                "SUBSCRIPTION" -> loadSubscriptionPage()
                "REFERENCE" -> loadReferencePage()
            }


        } else if (intent is HomeUiIntent.AddBookshelf) {
            // Adding and removing run independently, so two quick taps start two separate
            // requests.
            addBook(intent.bookId)

        } else if (intent is HomeUiIntent.DeleteBookshelf) {
            removeBook(intent.bookId)
        }
    }

    /**
     * 加入书架
     * @param bookId 图书id
     */
    fun addBook(bookId: String) {
        // Set before the coroutine starts, so the loading effect is published as soon as the
        // intent is handled.
        uiState.value = HomeEffect.ShowLoading(true)
        viewModelScope.launch {

            uiState.value = HomeEffect.ShowLoading(true)
            // The first lambda is the request. The second updates state and posts events. The
            // third takes two arguments, ignores them and only hides loading, so a failed add
            // shows no toast and posts no event.
            requestData({
                repository.addBookshelf(bookId, channel)
            }, {
                uiState.value = HomeEffect.ShowLoading(false)
                // A single-item list with true marks an addition. removeBook sends the same event
                // with false.
                val bookListEvent = BookshelfChangeEvent(listOf<String>(bookId), true)
                LifecycleEventBus.postEvent(bookListEvent)
                // The change event is posted before the reload request, so listeners learn which
                // book changed before they are asked to reload the shelf.
                LifecycleEventBus.postEvent(BookshelfUiEvent.LoadingBookshelf)

                // Sends code -100 with an empty message. removeBook uses -101, so the observer
                // tells the two outcomes apart by the code alone.
                uiState.value = HomeEffect.ShowToast(-100, "")

            }, { _, _ ->
                uiState.value = HomeEffect.ShowLoading(false)
            })

        }
    }


    /**
     * 移除书架
     * @param bookId
     */
    fun removeBook(bookId: String) {
        // Follows the same sequence as addBook, with a false event flag and toast code -101.
        uiState.value = HomeEffect.ShowLoading(true)
        viewModelScope.launch {

            uiState.value = HomeEffect.ShowLoading(true)
            requestData({
                repository.removeBookshelf(bookId, channel)
            }, {
                uiState.value = HomeEffect.ShowLoading(false)
                val bookListEvent = BookshelfChangeEvent(listOf<String>(bookId), false)
                LifecycleEventBus.postEvent(bookListEvent)
                LifecycleEventBus.postEvent(BookshelfUiEvent.LoadingBookshelf)
                uiState.value = HomeEffect.ShowToast(-101, "")

            }, { _, _ ->
                uiState.value = HomeEffect.ShowLoading(false)

            })
        }
    }


    /**
     * 获取订阅首页数据
     */
    fun loadSubscriptionPage() {
        // Starts four requests at once with async and awaits them in a fixed order. Sections are
        // always appended as recommendations, top, newest, then pages, no matter which response
        // arrives first. A response whose isSuccess is false only drops its own section.
        viewModelScope.launch {

            // 并发请求数据
            val recommendationsDefer = async { repository.listRecommendations() }
            // Asks for page 1 with 10 items. The modern top layout below splits at most that many
            // books.
            val topHomeDefer = async { repository.listTopHome(1, 10) }
            val newestHomeDefer = async { repository.listNewestHome(1, 10) }
            val homePagesDefer = async { repository.listHomePages() }

            // 获取数据
            val recommendationsEntity = recommendationsDefer.await()
            val topHomeEntity = topHomeDefer.await()
            val newestHomeEntity = newestHomeDefer.await()
            val homePagesEntity = homePagesDefer.await()

            // 数据处理
            val homeItemList: ArrayList<ItemTyped> = ArrayList()

            // 推荐
            if (recommendationsEntity.isSuccess) {

                //推荐
                if (homeType == 0) {// 现代
                    // In modern mode the title uses today_pick as its string resource alongside
                    // the server name, with no view-more link. The books are shown as list type 1.
                    val recommendationsItemTitle = HomeItemTitleEntity(
                        recommendationsEntity.data?.name?.name,
                        R.string.today_pick,
                        false
                    )
                    val recommendationsItemBook = BookListEntity(
                        recommendationsEntity.data?.books,
                        1
                    )

                    homeItemList.add(recommendationsItemTitle)
                    homeItemList.add(recommendationsItemBook)

                } else if (homeType == 1) {// 经典模式

                    // Classic mode marks every title with itemType 9 and shows these books as type
                    // 20.
                    val recommendationsItemTitle = HomeItemTitleEntity(
                        recommendationsEntity.data?.name?.name,
                        R.string.today_pick,
                        false,
                        itemType = 9
                    )// 标题


                    val recommendationsItemBook = BookListEntity(
                        recommendationsEntity.data?.books,
                        20
                    )


                    homeItemList.add(recommendationsItemTitle)
                    homeItemList.add(recommendationsItemBook)
                }


            }

            // 热门推荐
            if (topHomeEntity.isSuccess) {


                // 现代模式
                if (homeType == 0) {
                    // 热门推荐
                    val topBookTitle = HomeItemTitleEntity(
                        topHomeEntity.data?.name?.name,
                        R.string.hot_picks,
                        true,
                        "/app/HomeTop2Activity"
                    )// 标题
                    homeItemList.add(topBookTitle)
                    // Kept as a local so the null check lets the size checks below work on a
                    // non-null list.
                    val bigImage = topHomeEntity.data?.books

                    if (null != bigImage) {
                        // The whole list goes in as type 2. Books at indices 1 to 4 follow as type
                        // 5, and indices 5 onward as type 6. With 8 books, type 2 gets all 8, type
                        // 5 gets indices 1–4 and type 6 gets 5–7. With 3 books, type 5 gets 1–2
                        // and there is no type 6. A single book yields only type 2.
                        val topBookList = BookListEntity(
                            topHomeEntity.data?.books,
                            2
                        )
                        homeItemList.add(topBookList)
                        if (bigImage.size > 1) {
                            // The end is clamped to 5 so subList stays within range when there are
                            // 2 to 5 books.
                            val book: List<BookItemEntity> = if (bigImage.size <= 5) {
                                bigImage.subList(1, bigImage.size)
                            } else {
                                bigImage.subList(1, 5)
                            }
                            val topSixList = BookListEntity(book, 5)
                            homeItemList.add(topSixList)
                        }
                        if (bigImage.size > 5) {
                            // Has no upper cap, but the request asked for only 10 items.
                            val book: List<BookItemEntity> = bigImage.subList(5, bigImage.size)
                            val recommendationsEntity =
                                BookListEntity(book, 6)
                            homeItemList.add(recommendationsEntity)

                        }
                    }


                } else if (homeType == 1) {
                    // 经典模式 热门
                    // 处理热门推荐
                    val topBookTitle = HomeItemTitleEntity(
                        topHomeEntity.data?.name?.name,
                        R.string.hot_picks,
                        true,
                        "/app/HomeTop3Activity",
                        itemType = 9
                    )

                    // Classic mode shows every top book in one type 10 list, with a view-more link
                    // to a different page than modern mode.
                    val topBookList = BookListEntity(
                        topHomeEntity.data?.books,
                        10
                    )

                    homeItemList.add(topBookTitle)
                    homeItemList.add(topBookList)
                }


            }

            // 最新
            if (newestHomeEntity.isSuccess) {
                if (homeType == 0) {// 现代
                    val latestTitle = HomeItemTitleEntity(
                        newestHomeEntity.data?.name?.name,
                        R.string.latest,
                        true,
                        "/app/HomeLatestActivity"
                    )

                    // Newest books sit one level deeper (data.items.books) than in the other
                    // responses. Type 7 is also the type used for vertical subscription lists
                    // below.
                    val latestBookList = BookListEntity(
                        newestHomeEntity.data?.items?.books,
                        7
                    )
                    homeItemList.add(latestTitle)
                    homeItemList.add(latestBookList)

                } else if (homeType == 1) {// 经典
                    val newestTitle = HomeItemTitleEntity(
                        newestHomeEntity.data?.name?.name, R.string.latest, true,
                        "/app/HomeLatestActivity",
                        itemType = 9
                    )// 标题

                    // Classic newest uses type 11, the same type used for classic vertical
                    // subscription lists.
                    val newestList = BookListEntity(
                        newestHomeEntity.data?.items?.books,
                        11
                    )

                    homeItemList.add(newestTitle)
                    homeItemList.add(newestList)
                }


            }

            //  订阅
            if (homePagesEntity.isSuccess) {
                // 现代模式
                if (homeType == 0) {
                    val homePages = homePagesEntity.getData()
                    if (homePages != null) {
                        // Each page entry becomes a title and list pair in server order. The title
                        // carries the full booksList, while the list shows only a capped part.
                        for (subscriptionBook in homePages) {
                            if (subscriptionBook.isHorizontal) {// 横向
                                // Horizontal entries link to HomeMore3Activity and show 6 books as
                                // type 8. Vertical entries link to HomeMore2Activity and show 8
                                // books as type 7.
                                val subscriptionTitle = HomeItemTitleEntity(
                                    subscriptionBook.name?.name,
                                    showViewMore = true,
                                    pageUrl = "/app/HomeMore3Activity",
                                    list = subscriptionBook.booksList,
                                    description = subscriptionBook.booklist?.description?.name,
                                    imageUrl = subscriptionBook.booklist?.appImage
                                )
                                // 只取前六个
                                val subscriptionBookList = BookListEntity(
                                    subscriptionBook.getBooksList(6),
                                    8
                                )

                                homeItemList.add(subscriptionTitle)
                                homeItemList.add(subscriptionBookList)

                            } else {// 纵向
                                val subscriptionTitle = HomeItemTitleEntity(
                                    subscriptionBook.name?.name,
                                    showViewMore = true,
                                    pageUrl = "/app/HomeMore2Activity",
                                    list = subscriptionBook.booksList,
                                    description = subscriptionBook.booklist?.description?.name,
                                    imageUrl = subscriptionBook.booklist?.appImage
                                )

                                // 只取前八个

                                val subscriptionBookList = BookListEntity(
                                    subscriptionBook.getBooksList(8),
                                    7
                                )

                                homeItemList.add(subscriptionTitle)
                                homeItemList.add(subscriptionBookList)

                            }
                        }
                    }


                } else if (homeType == 1) {
                    // 经典模式
                    val homePages = homePagesEntity.getData()
                    if (homePages != null) {
                        for (subscriptionBook in homePages) {
                            // Declared without a value so that each branch below assigns it
                            // exactly once.
                            val subscriptionTitle: HomeItemTitleEntity

                            if (homeType == 0) {// 现代
                                subscriptionTitle = HomeItemTitleEntity(
                                    subscriptionBook.name?.name,
                                    showViewMore = true,
                                    pageUrl = "/app/HomeMore3Activity",
                                    list = subscriptionBook.booksList,
                                    description = subscriptionBook.booklist?.description?.name,
                                    imageUrl = subscriptionBook.booklist?.appImage,
                                    itemType = 9
                                )
                            } else {// 经典
                                // Both branches set itemType 9 and the same title fields. They
                                // differ only in the page each title links to.
                                subscriptionTitle = HomeItemTitleEntity(
                                    subscriptionBook.name?.name,
                                    showViewMore = true,
                                    pageUrl = "/app/HomeMore2Activity",
                                    list = subscriptionBook.booksList,
                                    description = subscriptionBook.booklist?.description?.name,
                                    imageUrl = subscriptionBook.booklist?.appImage,
                                    itemType = 9
                                )
                            }

                            // The title is always added before its list. Horizontal entries then
                            // show the first 6 books as type 13. Vertical entries show every book,
                            // uncapped, as type 11.
                            homeItemList.add(subscriptionTitle)
                            if (subscriptionBook.isHorizontal) {// 横向

                                // 只取前6个
                                val subscriptionBookList = BookListEntity(
                                    subscriptionBook.getBooksList(6),
                                    13
                                )

                                homeItemList.add(subscriptionBookList)
                            } else {// 纵向
                                // 纵向所有数据
                                val subscriptionBookList = BookListEntity(
                                    subscriptionBook.booksList,
                                    11
                                )
                                homeItemList.add(subscriptionBookList)
                            }
                        }
                    }
                }


            }
            // Published once after all sections are built. If every response fails, an empty list
            // is still posted, which replaces the previous feed.
            uiState.value = HomeEffect.GetHomeList(homeItemList)
        }
    }


    /**
     * 获取参考首页数据
     */
    fun loadReferencePage() {
        // Runs two concurrent requests. Unlike the subscription page, the recommendation section
        // here does not depend on homeType.
        viewModelScope.launch {

            // 获取数据
            val recommendationsDefer = async { repository.listRecommendationsDefault() }
            // Asks for page 1 with 15 items, which matches the 15-item cap in the modern split
            // below.
            val referenceTopDefer = async { repository.listReferenceTop(1, 15) }

            // 获取数据
            val recommendationsEntity = recommendationsDefer.await()
            val referenceTopEntity = referenceTopDefer.await()

            // 处理数据
            val homeItemList: ArrayList<ItemTyped> = ArrayList()

            // 处理推荐
            if (recommendationsEntity.isSuccess) {
                // Built the same way as the modern subscription recommendation, as title plus type
                // 1 list.
                val recommendationsItemTitle = HomeItemTitleEntity(
                    recommendationsEntity.data?.name?.name,
                    R.string.today_pick,
                    false
                )
                val recommendationsItemBook = BookListEntity(
                    recommendationsEntity.data?.books,
                    1
                )
                homeItemList.add(recommendationsItemTitle)
                homeItemList.add(recommendationsItemBook)
            }

            // 处理热门
            if (referenceTopEntity.isSuccess) {

                // 现代模式
                if (homeType == 0) {
                    val topBookTitle = HomeItemTitleEntity(
                        referenceTopEntity.data?.name?.name,
                        R.string.hot_picks,
                        true,
                        "/app/HomeTop2Activity"
                    )

                    homeItemList.add(topBookTitle)
                    // Here items is the book list itself, not an object wrapping books.
                    val bigImageList = referenceTopEntity.data?.items
                    if (null != bigImageList) {
                        // 大图
                        val bigImage: List<BookItemEntity> = if (bigImageList.size <= 4) {
                            bigImageList
                        } else {
                            bigImageList.subList(0, 4)
                        }
                        // Modern mode splits the list into up to 4 books of type 3, indices 4–9 as
                        // type 4, and indices 10–14 as type 6. Anything past 15 is dropped. With
                        // 12 books: 4 of type 3, 6 of type 4 (indices 4–9) and 2 of type 6
                        // (indices 10–11). With 3 books, only type 3 is added.
                        val bigImageEntity =
                            BookListEntity(bigImage, 3)

                        homeItemList.add(bigImageEntity)

                        if (bigImageList.size > 4) {
                            val recommend: List<BookItemEntity> = if (bigImageList.size <= 10) {
                                bigImageList.subList(4, bigImageList.size)
                            } else {
                                bigImageList.subList(4, 10)
                            }

                            val listEntity =
                                BookListEntity(recommend, 4)

                            homeItemList.add(listEntity)

                        }

                        // Runs only when there are more than 10 books, so the start index 10 is
                        // always valid.
                        if (bigImageList.size > 10) {
                            val last: List<BookItemEntity> = if (bigImageList.size <= 15) {
                                bigImageList.subList(10, bigImageList.size)
                            } else {
                                bigImageList.subList(10, 15)
                            }
                            val listEntity =
                                BookListEntity(last, 6)
                            homeItemList.add(listEntity)
                        }
                    }


                } else if (homeType == 1) {// 经典模式
                    // Classic mode links to HomeTop3Activity and marks the title with itemType 9,
                    // as on the subscription page.
                    val topBookTitle = HomeItemTitleEntity(
                        referenceTopEntity.data?.name?.name,
                        R.string.hot_picks,
                        true,
                        "/app/HomeTop3Activity",
                        itemType = 9
                    )
                    homeItemList.add(topBookTitle)

                    val scrollList = referenceTopEntity.data?.items
                    if (null != scrollList) {

                        // 滚动
                        val bigImage: List<BookItemEntity> = if (scrollList.size <= 6) {
                            scrollList
                        } else {
                            scrollList.subList(0, 6)
                        }

                        // Holds the first 6 books or fewer as type 14.
                        val bigImageEntity =
                            BookListEntity(bigImage, 14)

                        homeItemList.add(bigImageEntity)
                        if (scrollList.size > 6) {

                            // Puts every remaining book into one type 19 list with no cap. With 15
                            // books: 6 of type 14 and 9 of type 19.
                            val last: List<BookItemEntity> = scrollList.subList(6, scrollList.size)
                            val listEntity =
                                BookListEntity(
                                    last,
                                    19
                                )
                            homeItemList.add(listEntity)
                        }
                    }
                }


            }

            // Sent even when both requests fail, so the feed then becomes an empty list.
            uiState.value = HomeEffect.GetHomeList(homeItemList)
        }
    }

}
