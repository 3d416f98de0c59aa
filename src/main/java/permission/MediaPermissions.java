/*
 * Chooses which runtime permission strings to request for reading media of a given type. When
 * SdkVersionUtils.isTIRAMISU() is false, it always returns legacy read and write storage.
 * Otherwise it returns the granular media permission for the type, and adds legacy read storage
 * when the app's targetSdkVersion is below TIRAMISU. Every result is a freshly allocated array.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.utils.SdkVersionUtils;

public class MediaPermissions {
    public static final String IMAGES_PERMISSION = "android.permission.READ_MEDIA_IMAGES";
    public static final String VIDEO_PERMISSION = "android.permission.READ_MEDIA_VIDEO";
    public static final String AUDIO_PERMISSION = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static String[] EMPTY_PERMISSIONS = new String[0];
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    public static String[] getRequiredPermissions(Context context, int mediaType) {
        if (!SdkVersionUtils.isTIRAMISU()) {
            return new String[]{
                    MediaPermissions.READ_STORAGE_PERMISSION,
                    MediaPermissions.WRITE_STORAGE_PERMISSION
            };
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // The device check above and the app's targetSdkVersion are separate. An app targeting
        // below TIRAMISU on a newer device gets both the granular permission and
        // READ_STORAGE_PERMISSION.
        int targetSdkVersion = applicationInfo.targetSdkVersion;

        // Example: image type with targetSdkVersion 32 returns {IMAGES_PERMISSION,
        // READ_STORAGE_PERMISSION}, and with targetSdkVersion 33 or higher returns only
        // IMAGES_PERMISSION.
        if (mediaType == SelectMimeType.ofImage()) {
            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{
                        IMAGES_PERMISSION
                };
            } else {
                return new String[]{
                        IMAGES_PERMISSION,
                        READ_STORAGE_PERMISSION
                };
            }
        }
        if (mediaType == SelectMimeType.ofVideo()) {
            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{
                        VIDEO_PERMISSION
                };
            } else {
                return new String[]{
                        VIDEO_PERMISSION,
                        READ_STORAGE_PERMISSION
                };
            }
        }
        if (mediaType == SelectMimeType.ofAudio()) {
            if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{
                        AUDIO_PERMISSION
                };
            } else {
                return new String[]{
                        AUDIO_PERMISSION,
                        READ_STORAGE_PERMISSION
                };
            }
        }

        // Fallback for any type that is not image, video or audio. It requests images plus video,
        // adding legacy read storage below TIRAMISU.
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    IMAGES_PERMISSION,
                    VIDEO_PERMISSION
            };
        } else {
            return new String[]{
                    IMAGES_PERMISSION,
                    VIDEO_PERMISSION,
                    READ_STORAGE_PERMISSION
            };
        }
    }
}
