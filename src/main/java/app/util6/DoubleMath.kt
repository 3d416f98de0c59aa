/*
 * Exposes java.lang.Math functions as Double extensions, each passing the receiver as the first
 * argument, so y.atan2(x) calls Math.atan2(y, x).
 */
package app.util6

fun Double.sin() = Math.sin(this)
fun Double.sinh() = Math.sinh(this)
fun Double.sqrt() = Math.sqrt(this)
fun Double.tan() = Math.tan(this)
fun Double.tanh() = Math.tanh(this)
fun Double.toDegrees() = Math.toDegrees(this)
fun Double.toRadians() = Math.toRadians(this)
fun Double.ulp() = Math.ulp(this)
/**
 * The IEEE 754 standard defines the remainder operation as
 *          `f1 - f2 * n`
 */
fun Double.remainder(divisor: Double) = Math.IEEEremainder(this, divisor)
fun Double.abs() = Math.abs(this)
fun Double.acos() = Math.acos(this)
fun Double.asin() = Math.asin(this)
fun Double.atan() = Math.atan(this)
fun Double.atan2(x: Double) = Math.atan2(this, x)
fun Double.cbrt() = Math.cbrt(this)
fun Double.ceil() = Math.ceil(this)
/**
 * If min exceeds max the result is min, and a NaN receiver yields NaN; for example, 5.0.clamp(0.0,
 * 3.0) is max(0, min(5, 3)) = 3.0.
 */
fun Double.clamp(min: Double, max: Double) = Math.max(min, Math.min(this, max))
fun Double.copySign(sign: Double) = Math.copySign(this, sign)
fun Double.cos() = Math.cos(this)
fun Double.cosh() = Math.cosh(this)
fun Double.exp() = Math.exp(this)
fun Double.expm1() = Math.expm1(this)
/**
 * Gives the unbiased binary exponent as an Int, so 8.0 gives 3.
 */
fun Double.exponent() = Math.getExponent(this)
fun Double.floor() = Math.floor(this)
fun Double.ln() = Math.log(this)
fun Double.log10() = Math.log10(this)
fun Double.log1p() = Math.log1p(this)
fun Double.nextAfter(direction: Double) = Math.nextAfter(this, direction)
fun Double.nextUp() = Math.nextUp(this)
fun Double.pow(exp: Double) = Math.pow(this, exp)
/**
 * Ties go to the even neighbour, so 2.5 gives 2.0.
 */
fun Double.rint() = Math.rint(this)
/**
 * Returns a Long and rounds ties upward, so -2.5 gives -2.
 */
fun Double.round() = Math.round(this)
fun Double.scaleByPowerOfTwo(scaleFactor: Int) = Math.scalb(this, scaleFactor)
fun Double.signum() = Math.signum(this)
