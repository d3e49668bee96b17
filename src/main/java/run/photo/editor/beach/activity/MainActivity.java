/*
 * Runs the home screen, which turns a camera shot or a gallery pick into a cropped image and hands
 * it to EditActivity, and also opens the creations and settings screens. A camera capture goes
 * through openCamera, a gallery pick through the picker launched in onClick with request code 100;
 * both results come back in onActivityResult, go into startCrop, and the crop result opens
 * openEditor. cameraImageUri is the state shared between starting a capture and reading its
 * result, so it is saved and restored with the instance state. Camera and storage permissions are
 * requested on every onCreate through the base class, and a granted camera request is recorded in
 * default shared preferences.
 */
package run.photo.editor.beach.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;
import java.util.ArrayList;

import music.MitUtils.AppLinkHelper;
import music.MitUtils.ImagePickerLauncher;
import music.MitUtils.ImageUriUtils;

import run.photo.editor.beach.ImagePicker.model.Image;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.ConnectivityReceiver;
import run.photo.editor.beach.R;
import run.photo.editor.beach.crop.CropImage;
import run.photo.editor.beach.crop.CropImageView;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener {
    /**
     * Replaced by the picker's result list in onActivityResult and passed back to the picker as
     * its preselection on the next gallery tap.
     */
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public ImageView mycreationButton, galleryButton, cameraButton, settingsButton,optionMenuButton;
    /**
     * Holds the MediaStore row that openCamera creates; it is read again when the request 0 result
     * arrives.
     */
    public Uri cameraImageUri;

    /**
     * The same instance as this; used as the Activity argument for ad and link helpers.
     */
    public Activity activity = MainActivity.this;
    /**
     * A copy of the stored flag taken once in onCreate; onPermissionGranted writes to preferences,
     * not to this field.
     */
    public Boolean marshmallowPermissionCheck;
    public SharedPreferences preferences;
    public FrameLayout adContainer;

    @Override
    public void requestStoragePermission() {
        // Uses the same permissions and request code (100, REQUEST_STORAGE) as the base class.
        super.requestStoragePermission();
    }

    @Override
    public void requestCameraAndStoragePermissions() {
        String[] permissions;
        // From API 33 (TIRAMISU) the two storage permissions are replaced by READ_MEDIA_IMAGES.
        // Both branches use REQUEST_CAMERA, so onPermissionGranted treats them the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
            };
            checkAndRequestPermissions(permissions, REQUEST_CAMERA);
        } else {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            checkAndRequestPermissions(permissions, REQUEST_CAMERA);
        }
    }

    /**
     * Inserts an empty row into the external images collection and returns its content URI, which
     * becomes the camera's output target; ContentResolver.insert returns null if the row cannot be
     * created.
     */
    public final Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Image");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * All four buttons share this activity as their listener and are told apart by view id in
     * onClick; the option menu button is wired separately in onCreate.
     */
    public final void initViews() {
        cameraButton = findViewById(R.id.btn_cameraCS);
        galleryButton = findViewById(R.id.btn_galleryCS);
        mycreationButton = findViewById(R.id.btn_mycreationCS);
        settingsButton = findViewById(R.id.btn_settingsCS);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        mycreationButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }

    /**
     * The camera and gallery paths both end here; the uri must point at an image this app can
     * read.
     */
    public final void startCrop(Uri uri) {
        CropImage.a(uri)
                .r(CropImageView.d.ON)
                .B(false)
                .q(true).g(1, 1).N(this);
    }

    /**
     * The uri crosses as a string under the key FINAL_URI, so the receiving screen has to parse it
     * back into a Uri.
     */
    public final void openEditor(Uri imageUri) {
        Intent iEdit = new Intent(getApplicationContext(), EditActivity.class);
        iEdit.putExtra("FINAL_URI", imageUri.toString());
        startActivity(iEdit);
    }

    /**
     * The MediaStore entry is created before the capture starts and kept in cameraImageUri. The
     * request 0 result is read from that field, not from the returned intent, so the field must
     * stay set until the result arrives; onSaveInstanceState keeps it across a recreation.
     */
    public final void openCamera() {
        try {
            // Without a camera feature no MediaStore row is created and only a centred toast is
            // shown.
            if (hasCameraFeature()) {
                cameraImageUri = createImageUri();
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(i, 0);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support Camera.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            // Failures such as having no app for ACTION_IMAGE_CAPTURE, which raises
            // ActivityNotFoundException, are only logged, and the user stays on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the capture started by openCamera.
        if (requestCode == 0) {
            try {
                if (resultCode == RESULT_OK) {
                    // The photo is taken from the EXTRA_OUTPUT target kept in cameraImageUri, not
                    // from data.
                    startCrop(cameraImageUri);
                } else {
                    // capture cancelled: drop the entry created for the photo
                    ImageUriUtils.delete(getApplicationContext(), cameraImageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request 100 is the gallery picker from onClick. Its code equals REQUEST_STORAGE, but
        // permission results arrive through onRequestPermissionsResult, so the two never mix.
        // Multiple mode is off, so only the first image is used, cropped from a file URI built
        // from image.c().
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedImages = data.getParcelableArrayListExtra("ImagePickerImages");
            // The picker result must hold at least one image, because only index 0 is read.
            Image image = selectedImages.get(0);
            startCrop(Uri.fromFile(new File(image.c())));
        }

        // CropImage.REQUEST_CODE carries the crop outcome. RESULT_OK opens the editor,
        // CropImage.RESULT_ERROR shows an error toast, and any other code does nothing.
        if (requestCode == CropImage.REQUEST_CODE) {
            // The crop result is parsed from data before resultCode is checked, so both branches
            // can use it.
            CropImageView.b result = CropImage.b(data);
            if (resultCode == RESULT_OK) {
                try {
                    // If opening the editor fails, the error is only logged.
                    openEditor(result.g());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.RESULT_ERROR) {
                Toast toast = Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case launches its screen first and then tries an interstitial.
        switch (view.getId()) {
            case R.id.btn_cameraCS:
                openCamera();
                break;

            case R.id.btn_galleryCS:
                // Single selection in folder mode, with the previous selection preselected;
                // setRequestCode(100) must match the request 100 branch in onActivityResult or the
                // pick is ignored.
                ImagePickerLauncher.with(this).setFolderMode(true).setCameraOnly(false).setFolderTitle("Album").setMultipleMode(false).setSelectedImages(selectedImages).setMaxSize(10).setToolbarColor("#ee5361").setBackgroundColor("#ffffff").setShowCamera(true).setRequestCode(100).setKeepScreenOn(true).start();
                try {
                    // Any exception from the ad call is swallowed, so an ad problem does not undo
                    // the navigation already started.
                    SplashActivity.adManager.showInterstitial(activity);
                }catch (Exception e){}
                break;

            case R.id.btn_mycreationCS:
                startActivity(new Intent(getApplicationContext(), CreationActivity.class));
                try {
                    SplashActivity.adManager.showInterstitial(activity);
                }catch (Exception e){}
                break;

            case R.id.btn_settingsCS:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                try {
                    SplashActivity.adManager.showInterstitial(activity);
                }catch (Exception e){}
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before anything else means a camera result that arrives after recreation still
        // finds the MediaStore row.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_main);
        AppController.getInstance().trackScreen("3", "MainActivity");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when the key has never been written.
        marshmallowPermissionCheck = preferences.getBoolean("marshmallow_permission_check", false);

        adContainer = findViewById(R.id.adView_container);
        try {
            // The banner goes into adContainer, and any failure is ignored so the screen still
            // loads.
            SplashActivity.adManager.loadBanner(activity, adContainer);
        }catch (Exception e){}

        initViews();
        // Runs on every creation; when everything is already granted, the base class calls
        // onPermissionGranted at once without showing a dialog.
        requestCameraAndStoragePermissions();

        optionMenuButton = findViewById(R.id.option_menu);

        // A new PopupMenu is inflated on each tap.
        optionMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(MainActivity.this, v);
                popup.getMenuInflater().inflate(R.menu.main_page_menu, popup.getMenu());

                // The title is set as HTML so that the "(Ads)" suffix is drawn in red.
                popup.getMenu().findItem(R.id.menu_moreapp).setTitle(Html.fromHtml("More Apps"+"&nbsp;&nbsp;"+"<font color='#EE0000'>"+"(Ads)"+"</font>"));

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_moreapp:
                                // More Apps and Rate Us act only when connected; otherwise the tap
                                // is consumed with no feedback.
                                if (ConnectivityReceiver.isConnected()) {
                                    AppLinkHelper.openMoreApps(activity);
                                }
                                return true;

                            case R.id.menu_rateus:
                                if (ConnectivityReceiver.isConnected()) {
                                    AppLinkHelper.openRateUs(activity);
                                }
                                return true;

                            case R.id.menu_privacy_policy:
                                // Privacy policy opens without a connectivity check.
                                AppLinkHelper.openPrivacyPolicy(MainActivity.this);
                                return true;
                        }
                        // Unknown item ids are also reported as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The uri may still be null here if no capture was started; it is stored as is.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    public final boolean hasCameraFeature() {
        // FEATURE_CAMERA refers to a camera facing away from the screen, so a device with only a
        // front camera reports false.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the camera request records the flag; a grant under REQUEST_STORAGE leaves it
        // untouched.
        if (requestCode == REQUEST_CAMERA) {
            preferences.edit().putBoolean("marshmallow_permission_check", true).apply();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }
}
