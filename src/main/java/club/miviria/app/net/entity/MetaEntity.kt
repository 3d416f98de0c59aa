/*
 * A serializable record of time, email, remarks and approval fields, where approvalTimeContent
 * carries a localized label.
 */
package club.miviria.app.net.entity

import java.io.Serializable

data class MetaEntity(

    var time:String,

    var leftTime:Int,

    var approvalTime:Double,

    val approvalTimeContent:NameEntity?,

    var email:String,

    var remarks:String?,

    var applicateAt:Double

):Serializable
