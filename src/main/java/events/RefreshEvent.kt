/*
 * An Event with no data; receivers can react only to its arrival.
 */
package events

import app.lifecycle.events.Event

class RefreshEvent : Event
