/*
 * Reified shortcuts that build an explicit Intent for component class T from this Context,
 * optionally setting flags and extras. The Intent is then returned, started as an activity
 * (optionally for a result) or started as a service. Each call creates a fresh Intent. Given flags
 * replace the Intent's flags rather than being added to them.
 */
package app.util6

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * T is any Context subclass, so this fits activities and services alike.
 */
inline fun <reified T : Context> Context.newIntent(): Intent = Intent(this, T::class.java)
inline fun <reified T : Context> Context.newIntentWithFlags(flags: Int): Intent = Intent(this, T::class.java).apply { this.flags = flags }
inline fun <reified T : Context> Context.newIntentWithFlagsAndExtras(flags: Int, extras: Bundle?): Intent = Intent(this, T::class.java).apply { this.flags = flags ; this.putExtras(extras) }
/**
 * Setting flags to 0 matches a new Intent's default. putExtras copies the bundle's entries into
 * the Intent.
 */
inline fun <reified T : Context> Context.newIntentWithExtras(extras: Bundle?): Intent = Intent(this, T::class.java).apply { this.flags = 0 ; this.putExtras(extras) }

/**
 * The inner call takes an Intent, so it resolves to the platform member Activity.startActivity
 * rather than back to this extension.
 */
inline fun <reified T : Activity> Activity.startActivity(): Unit = this.startActivity(Intent(this, T::class.java))
inline fun <reified T : Activity> Activity.startActivityWithFlags(flags: Int): Unit = this.startActivity(Intent(this, T::class.java).apply { this.flags = flags })
inline fun <reified T : Activity> Activity.startActivityWithFlagsAndExtras(flags: Int, extras: Bundle?): Unit = this.startActivity(Intent(this, T::class.java).apply { this.flags = flags ; this.putExtras(extras) })
inline fun <reified T : Activity> Activity.startActivityWithExtras(extras: Bundle?): Unit = this.startActivity(Intent(this, T::class.java).apply { this.flags = 0; this.putExtras(extras) })

/**
 * The result returns through the calling activity's onActivityResult with this requestCode.
 */
inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int): Unit = this.startActivityForResult(Intent(this, T::class.java), requestCode)
inline fun <reified T : Activity> Activity.startActivityForResultWithFlags(requestCode: Int, flags: Int): Unit = this.startActivityForResult(Intent(this, T::class.java).apply { this.flags = flags }, requestCode)
/**
 * Parameter order varies between variants: extras come before requestCode here, and requestCode
 * comes before flags in the flags-only variant.
 */
inline fun <reified T : Activity> Activity.startActivityForResultWithExtras(extras: Bundle?, requestCode: Int): Unit = this.startActivityForResult(Intent(this, T::class.java).apply { this.flags = 0 ; this.putExtras(extras) }, requestCode)
inline fun <reified T : Activity> Activity.startActivityForResultWithFlagsAndExtras(extras: Bundle?, requestCode: Int, flags: Int): Unit = this.startActivityForResult(Intent(this, T::class.java).apply { this.flags = flags ; this.putExtras(extras) }, requestCode)

/**
 * Delegates to Context.startService and returns the ComponentName it reports for the started
 * service.
 */
inline fun <reified T : Service> Context.startService(): ComponentName = startService(Intent(this, T::class.java))
inline fun <reified T : Service> Context.startServiceWithFlags(flags: Int): ComponentName = startService(Intent(this, T::class.java).apply { this.flags = flags })
inline fun <reified T : Service> Context.startServiceWithExtras(extras: Bundle?): ComponentName = startService(Intent(this, T::class.java).apply { this.flags = 0; this.putExtras(extras) })
inline fun <reified T : Service> Context.startServiceWithFlagsAndExtras(extras: Bundle?, flags: Int): ComponentName = startService(Intent(this, T::class.java).apply { this.flags = flags ; this.putExtras(extras) })
