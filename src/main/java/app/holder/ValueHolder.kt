package app.holder

/**
 * Pairs an integer kind with an optional value of type T.
 */
class ValueHolder<T>(
    var kind: Int,
    var value: T?=null){
    companion object{
        const val KIND_TWO: Int = 2

        const val KIND_TEN: Int = 10

        const val KIND_TWELVE: Int = 12

        const val KIND_THIRTEEN: Int = 13

        const val DEFAULT_CODE: Int = 90234
    }
}
