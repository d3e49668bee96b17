/*
 * Supplies permission handling to the activities that extend it. checkAndRequestPermissions drops
 * permissions that are already granted, reports success at once if none are left, and otherwise
 * shows the system dialog. The answer comes back in onRequestPermissionsResult, which either calls
 * onPermissionGranted or shows a snackbar linking to the app's settings and calls
 * onPermissionDenied. Subclasses tell flows apart by the request code passed through, 100 for
 * storage or 200 for camera.
 */
package run.photo.editor.beach.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import run.photo.editor.beach.R;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {
    /**
     * These codes come back unchanged in both callbacks; 100 is also the gallery picker's activity
     * request code in MainActivity.
     */
    public static final int REQUEST_STORAGE = 100;
    public static final int REQUEST_CAMERA = 200;

    public abstract void onPermissionDenied(int requestCode);

    public abstract void onPermissionGranted(int requestCode);

    /**
     * The grant callback can run synchronously inside this call, before it returns, when nothing
     * needs asking.
     */
    public void checkAndRequestPermissions(String[] permissions, int requestCode) {
        permissions = filterDeniedPermissions(permissions);
        if (permissions.length == 0) {
            onPermissionGranted(requestCode);
            return;
        }
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted; for example, two denied permissions give -2.
        int permissionCheck = 0;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : permissions) {
            permissionCheck += ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (permissionCheck != 0) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            onPermissionGranted(requestCode);
        }
    }

    public void requestStoragePermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // From API 33 (TIRAMISU) the two storage permissions are never granted; READ_MEDIA_IMAGES
        // takes their place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        }
        // Unlike requestCameraAndStoragePermissions, this reports under REQUEST_STORAGE, so
        // subclasses can react differently to the same set of permissions.
        checkAndRequestPermissions(permissions, REQUEST_STORAGE);
    }


    /**
     * Reports under REQUEST_CAMERA; on API 33 and later it asks for CAMERA and READ_MEDIA_IMAGES,
     * and below that for CAMERA plus both storage permissions.
     */
    public void requestCameraAndStoragePermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        checkAndRequestPermissions(permissions, REQUEST_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same sum rule applies to grantResults; an empty array, which the system returns when
        // the request is interrupted, also counts as a denial.
        int permissionCheck = 0;
        for (int check : grantResults) {
            permissionCheck += check;
        }
        if (grantResults.length <= 0 || permissionCheck != 0) {
            try {
                // Duration 0 is Snackbar.LENGTH_LONG; the SETTING action opens this package's app
                // details screen.
                final Snackbar snack = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), 0).setAction("SETTING", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.setData(Uri.parse("package:" + getPackageName()));
                        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen
                        // out of this app's back stack and out of the recents list.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(i);
                    }
                }).setActionTextColor(Color.RED);
                ((TextView) snack.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.CYAN);
                snack.show();
                // onPermissionDenied is called only after the snackbar is shown; if building the
                // snackbar throws, the error is logged and neither callback runs.
                onPermissionDenied(requestCode);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        onPermissionGranted(requestCode);
    }

    /**
     * Returns the entries that are not yet granted, in their original order; an empty input gives
     * an empty array.
     */
    public String[] filterDeniedPermissions(String[] requestedPermissions) {
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < requestedPermissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), requestedPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(requestedPermissions[i]);
            }
        }
        return permissionList.toArray(new String[permissionList.size()]);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
