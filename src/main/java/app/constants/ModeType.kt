/*
 * Three Int mode constants numbered 1 to 3, with no zero value.
 */
package app.constants

object ModeType {

    const val modeOne: Int = 1

    const val modeTwo: Int = 2

    const val modeThree: Int = 3
}
