/*
 * Shows the finished image from SharedImageHolder.finalBitmap and offers save, set-as-wallpaper,
 * home and back. Save and wallpaper each pass through a non-cancelable confirmation dialog.
 * Wallpaper hands the bitmap to WallpaperSetter at once, while save first requests storage
 * permission and hands it over in onPermissionGranted. The bitmap is captured once in onCreate, so
 * later changes to the holder do not reach these actions. Home restarts MainActivity in a cleared
 * task, and back finishes and requests an interstitial.
 */
package run.photo.editor.beach.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import music.MitUtils.AppConstants;
import music.MitUtils.SharedImageHolder;
import music.MitUtils.WallpaperSetter;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

/**
 * The permission callbacks overridden at the end of the class come from
 * RuntimePermissionsActivity.
 */
public class FinalActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    /**
     * Snapshot of SharedImageHolder.finalBitmap taken in onCreate. Both the save path and the
     * wallpaper path pass this field, and it is null if the holder was empty.
     */
    public Bitmap bitmap;
    public RelativeLayout imageContainer;
    public LinearLayout saveButton;
    public LinearLayout wallpaperButton;
    public LinearLayout homeButton;
    public LinearLayout backButton;
    public ImageView imageView;
    public Activity activity;
    public WallpaperSetter wallpaperHelper;
    public FrameLayout adContainer;

    /**
     * Self-reference handed to the ad calls.
     */
    public FinalActivity() {
        this.activity = this;
    }

    /**
     * Writes the bitmap as a PNG into the app-specific Pictures folder under a millisecond-stamped
     * name, so repeated calls get distinct files. It returns a FileProvider content URI, or null
     * if writing throws. Because PNG is lossless, the quality value 90 has no effect.
     */
    public Uri saveToShareFile(Bitmap bitmap) {
        Uri uri = null;
        try {
            File imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
            uri = FileProvider.getUriForFile(FinalActivity.this,
                    "run.photo.editor.beach.provider", imageFile);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * This needs setContentView first; all four buttons route to onClick.
     */
    public final void bindViews() {

        imageContainer = findViewById(R.id.rel_img);
        saveButton = findViewById(R.id.btn_save);
        wallpaperButton = findViewById(R.id.btn_setWall);
        homeButton = findViewById(R.id.btn_home);
        backButton = findViewById(R.id.btn_back);
        imageView = findViewById(R.id.img_next);
        saveButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    /**
     * Reads the holder directly and leaves the image view empty when it holds no bitmap.
     */
    public final void showBitmap() {

        try {
            Bitmap finalBitmap = SharedImageHolder.finalBitmap;
            if (finalBitmap != null) {
                imageView.setImageBitmap(finalBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * From TIRAMISU on, READ_MEDIA_IMAGES is requested in place of the external storage pair.
     * Request code 200 is the one onPermissionGranted checks before saving.
     */
    public void requestStoragePermission2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkAndRequestPermissions(
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    200
            );
        } else {
            checkAndRequestPermissions(
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    200
            );
        }
    }

    /**
     * Finishes first and then asks for an interstitial; any exception from the ad call is ignored.
     */
    @Override
    public void onBackPressed() {
        finish();
        try {
            SplashActivity.adManager.showInterstitial(activity);
        }catch (Exception e){}
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_home:
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so MainActivity starts fresh and back
                // from it does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;

            case R.id.btn_back:
                finish();
                try {
                    SplashActivity.adManager.showInterstitial(activity);
                }catch (Exception e){}
                break;

            case R.id.btn_save:
                AlertDialog.Builder alertBuild = new AlertDialog.Builder(this,R.style.AlertNativeStyle);
                LayoutInflater inflater = LayoutInflater.from(this);
                // The save dialog reuses the shared dialog layout with the checkbox hidden.
                View dialogView = inflater.inflate(R.layout.native_dialoglayout, null);
                CheckBox chk = dialogView.findViewById(R.id.chk_deletecreation);
                TextView title = dialogView.findViewById(R.id.txt_titleAlert);
                TextView message = dialogView.findViewById(R.id.txt_titleMessage);
                title.setText(R.string.native_confirmationtitle);
                message.setText(R.string.native_savemessage);
                chk.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.leftMargin = 35;
                layoutParams.topMargin = 2;
                layoutParams.bottomMargin = 2;
                title.setLayoutParams(layoutParams);
                message.setLayoutParams(layoutParams);
                alertBuild.setView(dialogView);
                // The dialog is not cancelable, so only SAVE or CANCEL closes it.
                alertBuild.setCancelable(false);
                alertBuild.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saving is deferred to onPermissionGranted, and the dialog is dismissed
                        // without waiting for the permission result.
                        requestStoragePermission2();
                        dialog.dismiss();
                    }
                });
                alertBuild.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertBuild.show();
                break;

            case R.id.btn_setWall:
                AlertDialog.Builder alertBuild2 = new AlertDialog.Builder(this,R.style.AlertNativeStyle);
                LayoutInflater inflater2 = LayoutInflater.from(this);
                View dialogView2 = inflater2.inflate(R.layout.native_dialoglayout, null);
                CheckBox chk2 = dialogView2.findViewById(R.id.chk_deletecreation);
                TextView title2 = dialogView2.findViewById(R.id.txt_titleAlert);
                TextView message2 = dialogView2.findViewById(R.id.txt_titleMessage);
                title2.setText(R.string.native_confirmationtitle);
                message2.setText(R.string.native_wallpapermessage);
                chk2.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams2.leftMargin = 35;
                layoutParams2.topMargin = 2;
                layoutParams2.bottomMargin = 2;
                title2.setLayoutParams(layoutParams2);
                message2.setLayoutParams(layoutParams2);
                chk2.setLayoutParams(layoutParams2);
                alertBuild2.setView(dialogView2);
                alertBuild2.setCancelable(false);
                alertBuild2.setPositiveButton("SET", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Errors from WallpaperSetter are caught here, so the dialog is still
                            // dismissed.
                            wallpaperHelper.handleBitmap(bitmap, "3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();

                    }
                });
                alertBuild2.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertBuild2.show();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; here it runs even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        AppController.getInstance().trackScreen("9", "FinalActivity");

        bindViews();
        // bitmap is read once here, after bindViews, and is not refreshed from the holder
        // afterwards.
        bitmap = SharedImageHolder.finalBitmap;

        adContainer = findViewById(R.id.adView_container);
        try {
            SplashActivity.adManager.loadBanner(activity,adContainer);
        }catch (Exception e){}

        // The helper is built with the app folder name and share text. It is created in onCreate,
        // before any dialog can open, so both the SET button and the permission callback find it
        // set.
        wallpaperHelper = new WallpaperSetter(FinalActivity.this, AppConstants.folderName,AppConstants.shareText);

        try {
            showBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the request from requestStoragePermission2 uses code 200. The bitmap goes to
        // WallpaperSetter with "1", where the wallpaper path passes "3".
        if (requestCode == 200) {
            wallpaperHelper.handleBitmap(bitmap, "1");
        }
    }

    /**
     * A denial leaves the screen as it is, with no message.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
    }

}
