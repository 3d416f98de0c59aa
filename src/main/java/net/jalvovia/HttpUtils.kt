/*
 * Declares an empty class with no members or behavior at all.
 */
package net.jalvovia

class HttpUtils {

}
