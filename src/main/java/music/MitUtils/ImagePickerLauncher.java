/*
 * The setters return the launcher itself, so a caller chains with(activity), the setters and
 * finally start(). Only folderMode, folderTitle and requestCode are kept. start() sends the first
 * two as extras under the names ImagePickerActivity reads. The picked image then reaches the
 * calling activity's onActivityResult under the request code kept here.
 */
package music.MitUtils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import run.photo.editor.beach.ImagePicker.ImagePickerActivity;
import run.photo.editor.beach.ImagePicker.model.Image;

/**
 * Chained set-up of the image picker. start() opens ImagePickerActivity for the request code; the
 * picked images come back as the "ImagePickerImages" extra. The picker lists by folder or flat and
 * always returns the one tapped image, so only the folder options are passed on; the other setters
 * are accepted for the chain and change nothing.
 */
public class ImagePickerLauncher {
    /**
     * Used both to build the intent and as the activity that receives the result.
     */
    public Activity activity;
    public boolean folderMode;
    public String folderTitle;
    /**
     * Stays 0 when setRequestCode is never called; the caller's onActivityResult must test the
     * same value.
     */
    public int requestCode;

    public ImagePickerLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ImagePickerLauncher with(Activity activity) {
        return new ImagePickerLauncher(activity);
    }

    public ImagePickerLauncher setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePickerLauncher setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    public ImagePickerLauncher setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ImagePickerLauncher setCameraOnly(boolean cameraOnly) {
        return this;
    }

    public ImagePickerLauncher setMultipleMode(boolean multipleMode) {
        return this;
    }

    public ImagePickerLauncher setSelectedImages(ArrayList<Image> selectedImages) {
        return this;
    }

    public ImagePickerLauncher setMaxSize(int maxSize) {
        return this;
    }

    public ImagePickerLauncher setToolbarColor(String color) {
        return this;
    }

    public ImagePickerLauncher setBackgroundColor(String color) {
        return this;
    }

    public ImagePickerLauncher setShowCamera(boolean showCamera) {
        return this;
    }

    public ImagePickerLauncher setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    /**
     * Call this last: values set after it do not reach a picker that is already launched.
     */
    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("folderMode", folderMode);
        // A null title is sent as a null extra, and the picker shows it as its title text.
        intent.putExtra("folderTitle", folderTitle);
        activity.startActivityForResult(intent, requestCode);
    }
}
