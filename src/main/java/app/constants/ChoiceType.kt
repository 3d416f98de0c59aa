/*
 * Two Int choice constants, 1 and 2, with no zero value.
 */
package app.constants

object ChoiceType {

    const val first: Int = 1

    const val second: Int = 2
}
