/*
 * Pairs a name with multilingual text that getName resolves to zh_HK or en_us.
 */
package club.miviria.app.net.entity

data class Message (
        var multilingualMessage: MessageNameEntity,
        var name :String
)
