/*
 * Matches entries by exact name() and returns their value() results.
 */
package app.util3

fun List<AssetRegistry.AssetEntry>.filterByName(name: String): List<String> = filter { it.name() == name }.mapNotNull { it.value() }

fun List<AssetRegistry.AssetEntry>.findFirstName(name: String) = find { it.name() == name }?.value()
