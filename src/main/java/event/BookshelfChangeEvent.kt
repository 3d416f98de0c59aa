package event

import app.lifecycle.events.Event

/**
 * Books added to (added true) or removed from the bookshelf.
 */
class BookshelfChangeEvent(val bookIds: List<String>, val added: Boolean) : Event
