package app.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.base.permission.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private final List<String> heard = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            heard.add("granted");
        }

        @Override
        public void onPermissionDenied() {
            heard.add("denied");
        }
    };

    /** Asks for READ/WRITE_CONTACTS and answers the system dialog with result for both. */
    private void requestAndAnswer(int result) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PermissionHelper.requestPermissions(activity, callback,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        assertEquals(0, heard.size());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{result, result});
    }

    @Test
    public void aGrantedRequestReachesOnPermissionGranted() {
        requestAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals("[granted]", heard.toString());
    }

    @Test
    public void aDeniedRequestReachesOnPermissionDenied() {
        requestAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals("[denied]", heard.toString());
    }
}
