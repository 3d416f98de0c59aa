/*
 * Connection categories, where NONE means no active network is connected or connecting.
 */
package app.util6

enum class NetworkType {
    WIFI, MOBILE, OTHER, NONE
}
