/*
 * Setters gather the permission list, this request's callbacks and an optional rationale, then
 * start() checks each permission against the app context. If all are granted it finishes at once.
 * Otherwise the ungranted ones go to a launcher registered on the top activity, and its result is
 * mapped back onto the full list and reported. A rationale dialog follows when any permission
 * stays denied.
 */
package app.permission

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import club.miviria.app.SjrcApp
import com.blankj.utilcode.util.ActivityUtils

/**
 * One permission request: the permissions, its callbacks and rationale. start() asks for what is not
 * granted yet through the top activity, then reports to the callbacks and to CallbackRegistry.
 */
class PendingPermissionRequest {
    private var permissions: Array<String> = emptyArray()
    private var grantedCallback: PermissionsCallback? = null
    private var errorCallback: ExceptionCallback? = null
    private var completeCallback: CompleteCallback? = null
    @StringRes
    private var rationaleId = 0
    private var rationale: CharSequence? = null
    private var startTime = 0L

    fun setPermissions(vararg permissions: String?) {
        // Nulls are dropped, and with none left start() finds nothing denied and reports
        // everything granted at once.
        this.permissions = permissions.filterNotNull().toTypedArray()
    }

    fun setGrantedCallback(callback: PermissionsCallback) {
        grantedCallback = callback
    }

    internal fun setErrorCallback(callback: ExceptionCallback) {
        errorCallback = callback
    }

    fun setCompleteCallback(callback: CompleteCallback) {
        completeCallback = callback
    }

    fun setRationaleId(@StringRes rationaleId: Int) {
        this.rationaleId = rationaleId
    }

    fun setRationale(rationale: CharSequence) {
        this.rationale = rationale
    }

    /** When start() last ran. */
    fun getStartTime(): Long = startTime

    /** Drops the callbacks once the queue is done with this request. */
    fun clearCallbacks() {
        grantedCallback = null
        errorCallback = null
        completeCallback = null
    }

    fun start() {
        // Also becomes part of the registry key used below.
        startTime = System.currentTimeMillis()
        val context = SjrcApp.getContext()
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // A fresh IntArray holds zeros, which equal PERMISSION_GRANTED, so every entry reads as
        // granted.
        if (denied.isEmpty()) return finish(IntArray(permissions.size), emptyList())
        val activity = ActivityUtils.getTopActivity() as? ComponentActivity
        // A missing top activity, or one that is not a ComponentActivity, ends here. Only the
        // error callbacks run, and neither completeCallback nor finish is reached.
        if (activity == null) {
            val e = IllegalStateException("no activity to ask for ${denied.joinToString()}")
            errorCallback?.onError(e)
            CallbackRegistry.fullCallback?.onError(e)
            CallbackRegistry.resultCallback?.onError(e)
            return
        }
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        // lateinit lets the result callback reach its own launcher to unregister it. The register
        // call without a lifecycle owner leaves unregistering to the caller.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("permission-$startTime", contract) { result ->
            launcher.unregister()
            // A permission missing from the result map counts as still denied.
            val stillDenied = denied.filter { result[it] != true }
            // Results follow the full list, not just the denied ones. For [A, B, C], with A
            // granted before and B refused now, this gives [GRANTED, DENIED, GRANTED].
            finish(IntArray(permissions.size) {
                if (permissions[it] in stillDenied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }, stillDenied)
            if (stillDenied.isNotEmpty()) showRationale(activity)
        }
        launcher.launch(denied.toTypedArray())
    }

    private fun finish(grantResults: IntArray, denied: List<String>) {
        // fullCallback sees the raw results first. grantedCallback and resultCallback.onComplete
        // run only when nothing is denied; otherwise resultCallback gets onDenied with the denied
        // names.
        CallbackRegistry.fullCallback?.onResult(permissions, grantResults)
        if (denied.isEmpty()) grantedCallback?.onGranted(permissions)
        completeCallback?.onComplete()
        CallbackRegistry.fullCallback?.onComplete()
        if (denied.isEmpty()) CallbackRegistry.resultCallback?.onComplete()
        else CallbackRegistry.resultCallback?.onDenied(denied.toTypedArray())
    }

    /** Tells why the permissions are needed and offers the app's settings page. */
    private fun showRationale(activity: ComponentActivity) {
        // An explicit rationale wins over rationaleId, and with neither set (id 0) no dialog is
        // shown.
        val text = rationale ?: rationaleId.takeIf { it != 0 }?.let { activity.getString(it) } ?: return
        AlertDialog.Builder(activity).setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
