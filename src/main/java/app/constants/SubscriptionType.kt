/*
 * Uppercase String subscription type values, where SUBSCRIPTION_REFERENCE joins the other two
 * names.
 */
package app.constants

object SubscriptionType {

    const val subscription: String = "SUBSCRIPTION"

    const val reference: String = "REFERENCE"

    const val subscriptionReference: String = "SUBSCRIPTION_REFERENCE"
}
