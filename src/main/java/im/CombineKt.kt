/*
 * Builds typed fan-in for two to twenty Kovenant promises: each zipN takes N promises sharing one
 * error type and returns one promise of an N-slot tuple, made by passing the sources in order to
 * concreteCombine. zipWith is the two-source shortcut and goes through zip2, while every other
 * arity calls its own concreteCombine overload directly. Nothing holds state, and no function
 * checks or transforms the sources, so how and when the combined promise settles comes from
 * concreteCombine. Apart from zipWith's call to zip2, the functions do not use each other and can
 * be called in any order.
 */
package im

import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.combine.*

/**
 * Extension form of zip2. The receiver takes the first slot of the pair and other takes the
 * second, so a.zipWith(b) and zip2(a, b) give the same Tuple2, while b.zipWith(a) swaps the
 * component types. Both parameters use out projections, so a Promise<Int, IOException> and a
 * Promise<String, Exception> can be combined, with E inferred as Exception, the nearest common
 * supertype of the two error types.
 */
fun <V1, V2, E> Promise<out V1, out E>.zipWith(
    other: Promise<out V2, out E>
): Promise<Tuple2<V1, V2>, E> =
    zip2(this, other)

/**
 * Every zipN in this file follows one rule: sourceK feeds component K of the resulting tuple, and
 * its value type VK passes through unchanged. Reordering arguments therefore changes the tuple's
 * type. A swap between two sources of the same value type still compiles and silently exchanges
 * their values. All sources share the single error parameter E. Because the inputs are
 * out-projected, the compiler widens E to a common supertype instead of rejecting mismatched error
 * types, and E can end up as wide as Any if the errors share nothing narrower. These wrappers do
 * no work of their own and pass the sources to Kovenant's combine in the order received, so evaluation order
 * and failure handling are decided there.
 */
fun <V1, V2, E> zip2(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>
): Promise<Tuple2<V1, V2>, E> =
    concreteCombine(source1, source2)

/**
 * Three sources give a Tuple3 that keeps each source's own value type. For example,
 * zip3(Promise<Int, E>, Promise<String, E>, Promise<Boolean, E>) is a Promise<Tuple3<Int, String,
 * Boolean>, E>. Passing the String source first would yield Tuple3<String, Int, Boolean> instead,
 * which breaks callers that read the components by position.
 */
fun <V1, V2, V3, E> zip3(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>
): Promise<Tuple3<V1, V2, V3>, E> =
    concreteCombine(source1, source2, source3)

/**
 * Explicit type arguments must list all five parameters, the four value types first and E last, as
 * in zip4<Int, Int, String, String, Exception>(a, b, c, d). Kotlin has no partial type-argument
 * lists, so naming only some of them does not compile.
 */
fun <V1, V2, V3, V4, E> zip4(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>
): Promise<Tuple4<V1, V2, V3, V4>, E> =
    concreteCombine(source1, source2, source3, source4)

/**
 * The value types have no upper bound, so they default to Any? and nullable promises are accepted.
 * A Promise<String?, E> in the third position makes the third component String?, not String.
 */
fun <V1, V2, V3, V4, V5, E> zip5(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>
): Promise<Tuple5<V1, V2, V3, V4, V5>, E> =
    concreteCombine(source1, source2, source3, source4, source5)

/**
 * To keep E narrow, state it explicitly. Then any of the six sources whose error type is not a
 * subtype of the stated E is rejected at compile time, instead of silently widening E.
 */
fun <V1, V2, V3, V4, V5, V6, E> zip6(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>
): Promise<Tuple6<V1, V2, V3, V4, V5, V6>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6)

/**
 * Because every argument is out-projected, a Promise<Int, E> may fill a slot declared as Number
 * when type arguments are given, and that component is then typed Number. Without explicit types,
 * each VK is inferred as the exact value type of its source.
 */
fun <V1, V2, V3, V4, V5, V6, V7, E> zip7(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>
): Promise<Tuple7<V1, V2, V3, V4, V5, V6, V7>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7)

/**
 * The declared return type fixes the eight-slot Tuple8 shape. The call compiles only if some
 * concreteCombine overload takes eight promises and returns something assignable to
 * Promise<Tuple8<V1, V2, V3, V4, V5, V6, V7, V8>, E>.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, E> zip8(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>
): Promise<Tuple8<V1, V2, V3, V4, V5, V6, V7, V8>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8)

/**
 * Nothing here rejects passing the same promise in several positions, such as zip9(p, p, ...). The
 * signature only requires that each argument's value type fits its own VK.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, E> zip9(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>
): Promise<Tuple9<V1, V2, V3, V4, V5, V6, V7, V8, V9>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8, source9)

/**
 * Ten value parameters plus E make eleven type parameters. The number in the name, the parameter
 * count and the TupleN arity must agree, so adding a slot means changing all three together with
 * the type-parameter list.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, E> zip10(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>
): Promise<Tuple10<V1, V2, V3, V4, V5, V6, V7, V8, V9, V10>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8, source9, source10)

/**
 * Even when all eleven sources share one value type T, the result is Tuple11<T, T, ..., T> with
 * eleven separately typed positions, not a collection of T.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, E> zip11(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>
): Promise<Tuple11<V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8, source9, source10, source11)

/**
 * On the JVM, generic arguments are erased at runtime, so the twelve value types exist only for
 * the compiler. This function adds no runtime check that a resolved value actually matches its VK.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, E> zip12(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>
): Promise<Tuple12<V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8, source9, source10, source11, source12)

/**
 * This function adds no waiting or blocking of its own. It only returns the promise that
 * concreteCombine builds from the thirteen sources, so the caller observes the values or a failure
 * through that returned promise.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, E> zip13(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>
): Promise<Tuple13<V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13>, E> =
    concreteCombine(source1, source2, source3, source4, source5, source6, source7, source8, source9, source10, source11, source12, source13)

/**
 * From fourteen sources on, the arguments to combine are listed one per line. The mapping is still
 * positional, so sourceK must stay at position K. A moved line between two sources of the same
 * value type compiles and puts values in the wrong components.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, E> zip14(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>
): Promise<Tuple14<V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14
    )

/**
 * At this length, a mistaken order in the Tuple15 type arguments, such as V14 and V15 swapped,
 * would still compile whenever both are inferred to the same type. Check the return type and the
 * parameter list side by side when editing.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, E> zip15(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>
): Promise<Tuple15< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15
    )

/**
 * If source16 is a Promise<Unit, E>, the sixteenth component is typed Unit. That is how a promise
 * kept only for its completion can join the fan-in without carrying a useful value.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, E> zip16(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>,
    source16: Promise<out V16, out E>
): Promise<Tuple16< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15,
        source16
    )

/**
 * The extension form exists only for two sources, so seventeen promises need this top-level call.
 * A zipWith result passed in stays nested: zip17(a.zipWith(b), ...) makes the first component a
 * Tuple2<A, B>.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, E> zip17(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>,
    source16: Promise<out V16, out E>,
    source17: Promise<out V17, out E>
): Promise<Tuple17< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15,
        source16,
        source17
    )

/**
 * Named arguments such as source18 = p fix each slot by name, so with them the order in the call
 * no longer decides the components. Positional calls depend entirely on argument order.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18, E> zip18(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>,
    source16: Promise<out V16, out E>,
    source17: Promise<out V17, out E>,
    source18: Promise<out V18, out E>
): Promise<Tuple18< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15,
        source16,
        source17,
        source18
    )

/**
 * Letting the compiler infer the Tuple19 result type from the nineteen sources keeps the call site
 * consistent when one source's value type changes. Writing the full type by hand would need
 * editing in step.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18, V19, E> zip19(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>,
    source16: Promise<out V16, out E>,
    source17: Promise<out V17, out E>,
    source18: Promise<out V18, out E>,
    source19: Promise<out V19, out E>
): Promise<Tuple19< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18, V19>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15,
        source16,
        source17,
        source18,
        source19
    )

/**
 * Twenty is the largest arity defined here. A caller with more promises can split them, for
 * example zip20 over the first twenty and another zipN over the rest, then join both results with
 * zipWith to get a Tuple2 of the two tuples. A zip21 would compile only if a Tuple21 type and a
 * matching concreteCombine overload were available.
 */
fun <V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18, V19, V20, E> zip20(
    source1: Promise<out V1, out E>,
    source2: Promise<out V2, out E>,
    source3: Promise<out V3, out E>,
    source4: Promise<out V4, out E>,
    source5: Promise<out V5, out E>,
    source6: Promise<out V6, out E>,
    source7: Promise<out V7, out E>,
    source8: Promise<out V8, out E>,
    source9: Promise<out V9, out E>,
    source10: Promise<out V10, out E>,
    source11: Promise<out V11, out E>,
    source12: Promise<out V12, out E>,
    source13: Promise<out V13, out E>,
    source14: Promise<out V14, out E>,
    source15: Promise<out V15, out E>,
    source16: Promise<out V16, out E>,
    source17: Promise<out V17, out E>,
    source18: Promise<out V18, out E>,
    source19: Promise<out V19, out E>,
    source20: Promise<out V20, out E>
): Promise<Tuple20< V1, V2, V3, V4, V5, V6, V7, V8, V9, V10, V11, V12, V13, V14, V15, V16, V17, V18, V19, V20>, E> =
    concreteCombine(
        source1,
        source2,
        source3,
        source4,
        source5,
        source6,
        source7,
        source8,
        source9,
        source10,
        source11,
        source12,
        source13,
        source14,
        source15,
        source16,
        source17,
        source18,
        source19,
        source20
    )
