/*
 * onCreate reads the two launch extras and fills folders and allImages from one MediaStore query.
 * It then lists either folder names or image names in one ListView. shownImages records which of
 * the two is on screen. A tap on a folder swaps the list to that folder's images; a tap on an
 * image ends the activity with it.
 */
package run.photo.editor.beach.ImagePicker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import run.photo.editor.beach.ImagePicker.model.Image;
import run.photo.editor.beach.R;

/**
 * Lists the device's images from MediaStore, newest first; in folder mode the folders come first
 * under the folder title. A tapped image is returned alone as the "ImagePickerImages" list with
 * RESULT_OK. Back from a folder's images returns to the folders; otherwise it closes with nothing.
 */
public class ImagePickerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public TextView titleView;
    public ListView listView;
    public boolean folderMode;
    public String folderTitle;
    /**
     * LinkedHashMap keeps first-seen order. Because rows arrive newest first, folders are ordered
     * by their newest image, e.g. rows in Camera, Screenshots, Camera give Camera then
     * Screenshots.
     */
    public LinkedHashMap<String, ArrayList<Image>> folders = new LinkedHashMap<>();
    /**
     * Every image in query order, listed directly when folder mode is off.
     */
    public ArrayList<Image> allImages = new ArrayList<>();
    /**
     * The images listed now, or null while the folders are listed.
     */
    public ArrayList<Image> shownImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        titleView = findViewById(R.id.txt_pickerTitle);
        listView = findViewById(R.id.list_picker);
        listView.setOnItemClickListener(this);
        // Defaults to false when the extra is absent, giving the flat list.
        folderMode = getIntent().getBooleanExtra("folderMode", false);
        folderTitle = getIntent().getStringExtra("folderTitle");

        // Must run before either list is shown; both lists read the collections it fills.
        loadImages();
        if (folderMode) {
            showFolders();
        } else {
            showImages(folderTitle, allImages);
        }
    }

    public final void loadImages() {
        // No selection, so every external image is returned, sorted by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both collections empty, and an empty list is shown.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Image image = new Image(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)),
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            String folder = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            if (!folders.containsKey(folder)) {
                folders.put(folder, new ArrayList<Image>());
            }
            // The same Image object sits in both its folder list and allImages.
            folders.get(folder).add(image);
            allImages.add(image);
        }
        cursor.close();
    }

    public final void showFolders() {
        // Clearing shownImages makes onItemClick treat the next tap as a folder choice.
        shownImages = null;
        titleView.setText(folderTitle);
        // A copy of the keys in insertion order; getItemAtPosition later returns the same string
        // by position.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new ArrayList<>(folders.keySet())));
    }

    public final void showImages(String title, ArrayList<Image> images) {
        shownImages = images;
        titleView.setText(title);
        ArrayList<String> names = new ArrayList<>();
        // Names are added in list order, so a row's position equals its index in images, which
        // onItemClick relies on.
        for (Image image : images) {
            names.add(image.name);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (shownImages == null) {
            // The folder name is read back from the adapter, so it matches the row tapped.
            String folder = (String) parent.getItemAtPosition(position);
            showImages(folder, folders.get(folder));
            return;
        }
        ArrayList<Image> picked = new ArrayList<>();
        // The result list always holds exactly one image.
        picked.add(shownImages.get(position));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Closing without setResult leaves the caller with RESULT_CANCELED and no data.
        if (folderMode && shownImages != null) {
            showFolders();
        } else {
            finish();
        }
    }
}
