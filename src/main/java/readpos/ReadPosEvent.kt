package readpos

import app.lifecycle.events.Event
import club.miviria.app.net.entity.request.PosEntity

/**
 * A reader's new position in a book, posted as it is reported to the server.
 */
data class ReadPosEvent(val bookId: Int, val pos: PosEntity) : Event
