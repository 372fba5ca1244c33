/*
 * Tests RequestPermissionsContract. getSynchronousResult returns a map only when every requested
 * permission is already granted, and null otherwise, which means a request must be launched.
 * parseResult pairs the permission names with the grant results from androidx's result extras by
 * index, maps PERMISSION_GRANTED to true, and gives an empty map when the result code is not
 * RESULT_OK.
 */
package contract

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestPermissionsContractTest {
    private val camera = Manifest.permission.CAMERA
    private val contacts = Manifest.permission.READ_CONTACTS

    @Test
    fun synchronousResultOnlyWhenAllAreGranted() {
        val app = RuntimeEnvironment.getApplication()
        val contract = RequestPermissionsContract()
        shadowOf(app).grantPermissions(camera)
        // Only camera is granted, so there is no synchronous result.
        assertNull(contract.getSynchronousResult(app, arrayOf(camera, contacts)))
        shadowOf(app).grantPermissions(contacts)
        assertEquals(mapOf(camera to true, contacts to true),
            contract.getSynchronousResult(app, arrayOf(camera, contacts))!!.value)
    }

    @Test
    fun resultIntentIsParsedIntoThePermissionMap() {
        val contract = RequestPermissionsContract()
        // These extra keys carry the names and the grant codes, and index 0 pairs with index 0.
        val data = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(camera, contacts))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(camera to true, contacts to false), contract.parseResult(Activity.RESULT_OK, data))
        // A cancelled result gives an empty map even though the data holds entries.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, data))
    }
}
