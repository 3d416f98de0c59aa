/*
 * Three Int state constants, where typeNone is 0 and the others count up.
 */
package app.constants

object StateType {

    const val typeNone: Int = 0

    const val typeFirst: Int = 1

    const val typeSecond: Int = 2
}
