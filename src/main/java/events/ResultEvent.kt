/*
 * An Event carrying only whether an operation succeeded, in isSuccess.
 */
package events

import app.lifecycle.events.Event

class ResultEvent(val isSuccess: Boolean) : Event
