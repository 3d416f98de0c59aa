/*
 * Infix composition of one-argument functions. then and andThen apply the receiver first, while
 * compose applies its argument first.
 */
package app.util6

infix fun <P1, IP, R> ((P1) -> IP).then(f: (IP) -> R): (P1) -> R = andThen(f)
infix fun <IP, R, P1> ((IP) -> R).compose(f: (P1) -> IP): (P1) -> R = { this(f(it)) }
infix fun <P1, IP, R> ((P1) -> IP).andThen(f: (IP) -> R): (P1) -> R = { f(this(it)) }
