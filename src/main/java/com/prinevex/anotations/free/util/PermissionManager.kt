package com.prinevex.anotations.free.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.prinevex.anotations.free.R
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import android.widget.Toast

/**
 * Utility class to manage permission requests with RxPermissions
 * and show a permission rationale dialog
 */
object PermissionManager {
    /**
     * One disposable container is shared by every activity, so clear() drops pending requests from
     * all callers, not only the current one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Requests necessary permissions to access files (images or documents).
     *
     * This method verifies the Android version and requests the appropriate permission:
     * - `READ_MEDIA_IMAGES` for Android 13+ (API 33+)
     * - `READ_EXTERNAL_STORAGE` for Android 10+ (API 29+)
     *
     * If the user denies the request, a message is displayed using a `Toast`.
     */
    @SuppressLint("InlinedApi")
    fun requestPermissions(
        activity: AppCompatActivity,
        onGranted: () -> Unit,
        deniedMessage: String,
        requestCam: Boolean = false
    ) {
        val rxPermissions = RxPermissions(activity)
        val permissions = getPermissionsList(requestCam)
        // The rationale dialog appears only when the system reports an earlier denial for at least
        // one permission; Cancel dismisses it without requesting anything.
        if (permissions.any { activity.shouldShowRequestPermissionRationale(it) }) {
            showPermissionDialog(activity) {
                request(rxPermissions, permissions, onGranted, deniedMessage, activity)
            }
        } else {
            request(rxPermissions, permissions, onGranted, deniedMessage, activity)
        }
    }

    /**
     * CAMERA, when asked for, comes first, followed by the storage permissions for the running API
     * level.
     */
    private fun getPermissionsList(requestCam: Boolean): List<String> {
        val permissions = mutableListOf<String>()
        if (requestCam) {
            permissions.add(Manifest.permission.CAMERA)
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13+: Granular media permissions
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10-12: Single read permission
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // Android 9: Both read and write permissions
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            else -> {
                // Android 8 and below: Both write and read permissions
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        return permissions
    }

    private fun request(
        rxPermissions: RxPermissions,
        permissions: List<String>,
        onGranted: () -> Unit,
        deniedMessage: String,
        activity: AppCompatActivity
    ) {
        // This request emits true only if every listed permission is granted, so a single denial
        // shows the denied toast.
        rxPermissions.request(*permissions.toTypedArray())
            .subscribe { granted ->
                if (granted) {
                    onGranted.invoke()
                } else {
                    Toast.makeText(activity, deniedMessage, Toast.LENGTH_SHORT).show()
                }
            }.addTo(disposables)
    }

    /**
     * Displays a dialog explaining the need for permissions and allowing the user to proceed.
     */
    private fun showPermissionDialog(activity: AppCompatActivity, onContinue: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.required_permissions))
            .setMessage(activity.getString(R.string.msg_permission))
            .setPositiveButton(activity.getString(R.string.btn_continue)) { _, _ -> onContinue() }
            .setNegativeButton(activity.getString(R.string.btn_cancel), null)
            .show()
    }

    fun clear() {
        // clear() disposes current subscriptions but leaves the container usable for later
        // requests.
        disposables.clear()
    }
}
