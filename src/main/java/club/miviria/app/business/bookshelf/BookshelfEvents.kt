package club.miviria.app.business.bookshelf

import app.lifecycle.events.Event

class HomeRefreshEvent : Event

sealed class BookshelfUiEvent : Event {
    object LoadingBookshelf : BookshelfUiEvent()
}
