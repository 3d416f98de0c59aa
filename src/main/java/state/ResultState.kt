/*
 * A sealed base with no members; its subclasses form a closed set.
 */
package state

sealed class ResultState
