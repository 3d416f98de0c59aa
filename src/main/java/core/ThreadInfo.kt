/*
 * Reports the name of whichever thread calls currentThreadName.
 */
package core

object ThreadInfo {
    fun currentThreadName(): String = Thread.currentThread().name
}
