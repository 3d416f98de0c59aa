/*
 * Pairs an integer kind with an optional value of any type. The companion object holds the kind
 * codes.
 */
package app.holder

class ValueHolder<T>(
    var kind: Int,
    var value: T?=null){
    companion object{
        const val KIND_STOP_READING: Int = 2

        const val KIND_SERVER_ERROR: Int = 10

        const val KIND_NEW_MESSAGE: Int = 12

        const val KIND_LOW_READING_TIME: Int = 13

        const val KIND_REFERENCE_NOT_AVAILABLE: Int = 90234
    }
}
