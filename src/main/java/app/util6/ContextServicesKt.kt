/*
 * Extension functions on Context that return platform system services as typed managers, so
 * callers write getAlarmManager() instead of calling getSystemService and casting. Each accessor
 * passes a Context service-name constant, or a literal name in one case, to the generic
 * getService, which calls getSystemService and casts the result to the type the accessor asks for.
 * Because T is erased, nothing is checked inside getService: a wrong type, or a null for a service
 * the device lacks, surfaces only where the caller uses the result. No state is cached; each call
 * asks the Context again, so the service comes from whichever Context is the receiver.
 */
package app.util6

import android.accounts.AccountManager
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.RestrictionsManager
import android.content.pm.LauncherApps
import android.hardware.ConsumerIrManager
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.media.projection.MediaProjectionManager
import android.media.session.MediaSessionManager
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.nfc.NfcManager
import android.os.BatteryManager
import android.os.Build
import android.os.DropBoxManager
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.print.PrintManager
import android.service.wallpaper.WallpaperService
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import android.view.inputmethod.InputMethodManager
import android.view.textservice.TextServicesManager

fun Context.getAccessibilityManager() =
    getService<AccessibilityManager>(Context.ACCESSIBILITY_SERVICE)

fun Context.getAccountManager() =
    getService<AccountManager>(Context.ACCOUNT_SERVICE)

fun Context.getActivityManager() =
    getService<ActivityManager>(Context.ACTIVITY_SERVICE)

fun Context.getAlarmManager() =
    getService<AlarmManager>(Context.ALARM_SERVICE)

/**
 * TargetApi only silences the lint API-level warning and adds no runtime guard, so callers of this
 * and the other annotated accessors must check Build.VERSION.SDK_INT themselves before calling on
 * older devices. The service name here is given as the literal "appops" rather than a Context
 * constant.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
fun Context.getAppOpsManager() =
    getService<AppOpsManager>("appops")

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getAppWidgetManager() =
    getService<AppWidgetManager>(Context.APPWIDGET_SERVICE)

fun Context.getAudioManager() =
    getService<AudioManager>(Context.AUDIO_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getBatteryManager() =
    getService<BatteryManager>(Context.BATTERY_SERVICE)

/**
 * Returns the adapter from BluetoothManager rather than the manager itself; the result is declared
 * nullable because the manager has no adapter on a device without Bluetooth.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
fun Context.getBluetoothAdapter(): BluetoothAdapter? =
    getService<BluetoothManager>(Context.BLUETOOTH_SERVICE).adapter

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getCameraManager() =
    getService<CameraManager>(Context.CAMERA_SERVICE)

@TargetApi(Build.VERSION_CODES.KITKAT)
fun Context.getCaptioningManager() =
    getService<CaptioningManager>(Context.CAPTIONING_SERVICE)

fun Context.getClipboardManager() =
    getService<ClipboardManager>(Context.CLIPBOARD_SERVICE)

fun Context.getConnectivityManager() =
    getService<ConnectivityManager>(Context.CONNECTIVITY_SERVICE)

@TargetApi(Build.VERSION_CODES.KITKAT)
fun Context.getConsumerIrManager() =
    getService<ConsumerIrManager>(Context.CONSUMER_IR_SERVICE)

fun Context.getDevicePolicyManager() =
    getService<DevicePolicyManager>(Context.DEVICE_POLICY_SERVICE)

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.getDisplayManager() =
    getService<DisplayManager>(Context.DISPLAY_SERVICE)

fun Context.getDownloadManager() =
    getService<DownloadManager>(Context.DOWNLOAD_SERVICE)

fun Context.getDropBoxManager() =
    getService<DropBoxManager>(Context.DROPBOX_SERVICE)

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
fun Context.getInputManager() =
    getService<InputManager>(Context.INPUT_SERVICE)

fun Context.getInputMethodManager() =
    getService<InputMethodManager>(Context.INPUT_METHOD_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getJobScheduler() =
    getService<JobScheduler>(Context.JOB_SCHEDULER_SERVICE)

fun Context.getKeyguardManager() =
    getService<KeyguardManager>(Context.KEYGUARD_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getLauncherApps() =
    getService<LauncherApps>(Context.LAUNCHER_APPS_SERVICE)

/**
 * On an Activity receiver a call to getLayoutInflater() resolves to Activity's own member method,
 * since Kotlin members always win over extensions; this extension is reached only from other
 * Context types.
 */
fun Context.getLayoutInflater() =
    getService<LayoutInflater>(Context.LAYOUT_INFLATER_SERVICE)

fun Context.getLocationManager() =
    getService<LocationManager>(Context.LOCATION_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getMediaProjectionManager() =
    getService<MediaProjectionManager>(Context.MEDIA_PROJECTION_SERVICE)

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
fun Context.getMediaRouter() =
    getService<MediaRouter>(Context.MEDIA_ROUTER_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getMediaSessionManager() =
    getService<MediaSessionManager>(Context.MEDIA_SESSION_SERVICE)

fun Context.getNfcManager() =
    getService<NfcManager>(Context.NFC_SERVICE)

fun Context.getNotificationManager() =
    getService<NotificationManager>(Context.NOTIFICATION_SERVICE)

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
fun Context.getNsdManager() =
    getService<NsdManager>(Context.NSD_SERVICE)

fun Context.getPowerManager() =
    getService<PowerManager>(Context.POWER_SERVICE)

@TargetApi(Build.VERSION_CODES.KITKAT)
fun Context.getPrintManager() =
    getService<PrintManager>(Context.PRINT_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getRestrictionsManager() =
    getService<RestrictionsManager>(Context.RESTRICTIONS_SERVICE)

fun Context.getSearchManager() =
    getService<SearchManager>(Context.SEARCH_SERVICE)

fun Context.getSensorManager() =
    getService<SensorManager>(Context.SENSOR_SERVICE)

fun Context.getStorageManager() =
    getService<StorageManager>(Context.STORAGE_SERVICE)

// Looks up a system service by name and casts it unchecked to the requested type
@Suppress("UNCHECKED_CAST")
fun <T> Context.getService(name: String): T = getSystemService(name) as T

fun Context.getTelephonyManager() =
    getService<TelephonyManager>(Context.TELEPHONY_SERVICE)

fun Context.getTextServicesManager() =
    getService<TextServicesManager>(Context.TEXT_SERVICES_MANAGER_SERVICE)

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.getTvInputManager() =
    getService<TvInputManager>(Context.TV_INPUT_SERVICE)

fun Context.getUiModeManager() =
    getService<UiModeManager>(Context.UI_MODE_SERVICE)

fun Context.getUsbManager() =
    getService<UsbManager>(Context.USB_SERVICE)

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.getUserManager() =
    getService<UserManager>(Context.USER_SERVICE)

fun Context.getVibrator() =
    getService<Vibrator>(Context.VIBRATOR_SERVICE)

/**
 * Despite the name, this returns WallpaperManager from WALLPAPER_SERVICE.
 */
fun Context.getWallpaperService() =
    getService<WallpaperManager>(Context.WALLPAPER_SERVICE)

fun Context.getWifiManager() =
    getService<WifiManager>(Context.WIFI_SERVICE)

fun Context.getWifiP2pManager() =
    getService<WifiP2pManager>(Context.WIFI_P2P_SERVICE)

/**
 * As with getLayoutInflater, an Activity receiver uses Activity's own getWindowManager() member
 * instead of this extension.
 */
fun Context.getWindowManager() =
    getService<WindowManager>(Context.WINDOW_SERVICE)
