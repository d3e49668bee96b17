/*
 * Rebuilds filePaths from the Downloads folder on every resume and tells the grid adapter, which
 * reads the array on each call. A tap passes the whole array, the tapped index and the count to
 * CreationViewActivity. Paths are taken as listFiles() gives them and are not sorted, so the grid
 * and the viewer share one order only because the same array is passed.
 */
package run.photo.editor.beach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import music.MitUtils.AppConstants;
import music.MitUtils.ImageLoader;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

/**
 * My creations: a grid of the pictures saved in Downloads/<folderName>. A tap opens
 * CreationViewActivity at that picture, with the paths in the folder's listFiles() order, the
 * order the viewer pages through. The grid is read again on each resume, so deletions in the
 * viewer show.
 */
public class CreationActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public GridView gridView;
    /**
     * Empty until the first onResume, so the grid starts with no cells.
     */
    public String[] filePaths = new String[0];
    public CreationAdapter adapter = new CreationAdapter();

    /**
     * As an inner class it reads the activity's current filePaths on each call, so replacing the
     * array and notifying is enough to refresh.
     */
    public class CreationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filePaths.length;
        }

        @Override
        public Object getItem(int i) {
            return filePaths[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, and a new one is inflated only when none is offered.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.grid_creation_row, viewGroup, false);
            }
            ImageView imageView = view.findViewById(R.id.img_creation);
            ImageLoader.with(CreationActivity.this).load(filePaths[i]).into(imageView);
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // "5" is only logged.
        AppController.getInstance().trackScreen("5", "CreationActivity");
        gridView = findViewById(R.id.grid_creation);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        findViewById(R.id.img_backCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // listFiles() returns null when the folder is missing or unreadable.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                AppConstants.folderName).listFiles();
        // A null listing becomes an empty array, so the grid empties instead of failing.
        filePaths = new String[files == null ? 0 : files.length];
        for (int i = 0; i < filePaths.length; i++) {
            // Every entry in the folder is listed, whatever its type.
            filePaths[i] = files[i].getAbsolutePath();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CreationViewActivity.class);
        // position indexes filepath; size equals the array length.
        intent.putExtra("position", position);
        intent.putExtra("filepath", filePaths);
        intent.putExtra("size", filePaths.length);
        startActivity(intent);
    }

    /**
     * A missing key returns defaultValue.
     */
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
