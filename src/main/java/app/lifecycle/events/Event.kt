package app.lifecycle.events

/**
 * What LifecycleEventBus carries; each event class is its own channel.
 */
interface Event
