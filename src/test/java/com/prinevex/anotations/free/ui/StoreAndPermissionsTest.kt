/*
 * Covers two routes out of the main menu: the upgrade dialogs and the permission requests that
 * come before saving and using the camera. The upgrade dialogs open the store page on Wi-Fi and on
 * cellular, but on Ethernet they start nothing. Network state is faked by giving the active
 * network a capabilities object with one transport type. Permission answers are fed back by
 * answerPermissions, which builds the reply the activity would get and dispatches it under the
 * permission request key.
 */
package com.prinevex.anotations.free.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.prinevex.anotations.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreAndPermissionsTest {

    private val activity = launch()
    /**
     * The store page that the upgrade buttons are expected to open.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.prinevex.anotations"

    /**
     * Gives the active network a capabilities object with the given transport, or with none for
     * null.
     */
    private fun connectVia(transport: Int?) {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transport?.let { shadowOf(capabilities).addTransportType(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun printOpensThePremiumDialogWhoseGoOpensTheStoreOnWifi() {
        connectVia(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(activity).clickMenuItem(R.id.menu_print)
        // The print item opens the premium dialog, whose go button is clicked here.
        latestDialog().click(R.id.btn_go_app_pro)

        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(store, view.dataString)
    }

    @Test
    fun proDialogOpensTheStoreOnCellularOnlyAndNotNowCloses() {
        shadowOf(activity).clickMenuItem(R.id.menu_pro)
        val dialog = latestDialog()

        connectVia(NetworkCapabilities.TRANSPORT_CELLULAR)
        dialog.click(R.id.btn_get_pro)
        // On cellular the store page opens.
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)

        connectVia(NetworkCapabilities.TRANSPORT_ETHERNET)
        dialog.click(R.id.btn_get_pro)
        // On Ethernet nothing is started, and the no-internet toast shows instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())

        dialog.click(R.id.btn_not_now_pro)
        assertFalse(dialog.isShowing)
    }

    /** Answers the permission request that the activity made last, as the system does. */
    private fun answerPermissions(result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission gets the same result, in the order the request listed them.
        val answer = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        // After the dispatch the main looper runs, so the activity's permission callback has
        // happened before the assertions.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
        idle()
    }

    @Test
    fun grantedPermissionOpensSaveAndDeniedShowsItsToast() {
        shadowOf(activity).clickMenuItem(R.id.menu_save)
        // Saving asks for the image-reading permission alone.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(PackageManager.PERMISSION_DENIED)
        assertEquals(activity.getString(R.string.permission_read), ShadowToast.getTextOfLatestToast())
        // A denial shows a toast and opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        shadowOf(activity).clickMenuItem(R.id.menu_save)
        answerPermissions(PackageManager.PERMISSION_GRANTED)
        // After a grant the save dialog opens, recognised by its save button.
        assertTrue(latestDialog().findViewById<android.view.View>(R.id.btn_save_file) != null)
    }

    @Test
    fun rationaleComesBeforeTheCameraRequestAndContinueAsks() {
        // Robolectric is told that a rationale is due for the camera permission.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        shadowOf(activity).clickMenuItem(R.id.open_cam)

        // With a rationale due, no request is made until the user continues.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val rationale = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.msg_permission), shadowOf(rationale).message)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idled so that any work posted by the click runs before the request is checked.
        idle()

        // Continuing requests the camera and image-reading permissions together, in that order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissions(PackageManager.PERMISSION_DENIED)
        // A camera denial shows its own message.
        assertEquals(activity.getString(R.string.permission_camera), ShadowToast.getTextOfLatestToast())
    }
}
