/*
 * Shows saved photos one per page in a swipeable pager, opening at the position the launching
 * intent gives, and lets the user share or delete the shown photo. onCreate reads the paths, fills
 * the static files and filePaths arrays, and hands them to PhotoPagerAdapter, which builds one
 * PhotoPageFragment per entry from the same arrays. Deleting removes the photo's MediaStore row,
 * and the adapter then rebuilds both arrays without that entry, so pages, the counter and later
 * share or delete calls index the same shortened list. The counter label is refreshed after page
 * changes and deletions, and the screen closes once no photo remains.
 */
package run.photo.editor.beach.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import music.MitUtils.AppConstants;
import music.MitUtils.ImageLoader;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

/**
 * The activity is also the click listener for the back, share and delete buttons that bindViews
 * wires up.
 */
public class CreationViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are static, so the adapter, the fragments and every instance of this activity share
     * one list. removeItem filters files and filePaths in the same loop, which keeps files[i] and
     * filePaths[i] pointing at the same photo.
     */
    public static File[] files;
    public static String[] filePaths;
    /**
     * Index of the photo to open first, taken from the intent's "position" extra. It must lie
     * inside files, or the lookup near the end of the file setup in onCreate throws and is caught
     * there.
     */
    public static int currentPosition;
    public ViewPager pager;
    public int imageCount;
    public int savedPage = 0;

    public TextView countLabel;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    public File photoDirectory;
    public String[] pageNames;
    public String[] pageTitles;
    /**
     * Bundle key under which onSaveInstanceState stores the shown page and onRestoreInstanceState
     * reads it back into savedPage.
     */
    public String pageKey = "pageno";
    public Toast toast;
    public PhotoPagerAdapter pagerAdapter;
    public Activity activity;
    public FrameLayout adContainer;

    /**
     * Keeps a self-reference as an Activity, which the ad calls take as their argument.
     */
    public CreationViewActivity(){
        this.activity=this;
    }

    /**
     * One pager page. It gets its index and the full path array through its arguments bundle
     * rather than through constructor fields.
     */
    public static class PhotoPageFragment extends Fragment {

        public static final String PAGE_ARG_KEY = "ARG_PAGE";
        public static final String FILE_PATH_KEY = "FILE_PATH";

        public int pageIndex;
        public ImageView previewImageView;
        public String[] paths;

        /**
         * The framework re-creates fragments through this empty constructor and restores the
         * arguments bundle afterwards. That is why all page state travels in the arguments.
         */
        public PhotoPageFragment() {
        }


        /**
         * Packs the page index and the path array into the arguments. For example, newInstance(2,
         * paths) yields a fragment that later loads paths[2].
         */
        public static PhotoPageFragment newInstance(int page, String[] paths) {
            Bundle args = new Bundle();
            args.putInt(PAGE_ARG_KEY, page);
            args.putStringArray(FILE_PATH_KEY, paths);
            PhotoPageFragment fragment = new PhotoPageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Requires the arguments set in newInstance; a fragment built any other way has no
            // bundle to read from.
            pageIndex = getArguments().getInt(PAGE_ARG_KEY);
            paths = getArguments().getStringArray(FILE_PATH_KEY);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.creationview_fragment, container, false);
            ImageView photoView = rootView.findViewById(R.id.imgRow);
            previewImageView = rootView.findViewById(R.id.imgPreview);

            // Any failure while loading, such as an index past the end of paths, is caught, and
            // the page is returned with its image view left empty.
            try {
                if (paths != null) {
                    ImageLoader.with(getActivity()).load(paths[pageIndex]).into(photoView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rootView;
        }
    }

    /**
     * Supplies pages from the static arrays: one fragment per entry of files, each handed the
     * filePaths array as it stands at that moment.
     */
    public class PhotoPagerAdapter extends g {


        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment v(int position) {
            // Reads filePaths when the page is built, so pages created after a removal see the
            // shortened array.
            return PhotoPageFragment.newInstance(position, filePaths);
        }

        @Override
        public int e() {
            // The page count follows files, so each removeItem call shrinks the pager by one.
            return files.length;
        }

        // POSITION_NONE forces the pager to recreate every page after a change
        @Override
        public int f(Object object) {
            return POSITION_NONE;
        }

        /**
         * Rebuilds files and filePaths without the entry at position and keeps the remaining
         * entries in order. For example, removing 1 from [a, b, c] leaves [a, c]. A position
         * outside the range leaves both arrays with the same contents.
         */
        public void removeItem(int position) {
            try {
                List<File> fileList = new ArrayList<>();
                List<String> pathList = new ArrayList<>();
                for (int i = 0; i < files.length; i++) {
                    if (position != i) {
                        fileList.add(files[i]);
                        pathList.add(filePaths[i]);
                    }
                }

                files = fileList.toArray(new File[fileList.size()]);
                filePaths = pathList.toArray(new String[pathList.size()]);
                l();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the shown photo's MediaStore entry and, only when deleteFromMediaStore reports that
     * a row went, drops its page. Otherwise the user sees a "not found" message.
     */
    public final void deletePhoto() {
        try {
            final File file = files[pager.getCurrentItem()].getAbsoluteFile();
            if (file.exists() && deleteFromMediaStore(getContentResolver(), file)) {
                // The current item is read again here, but nothing since it was last read has
                // moved the pager, so both reads name the same page.
                pagerAdapter.removeItem(pager.getCurrentItem());
                // Cancelling the previous toast keeps messages from stacking up when several
                // photos are deleted in a row.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(getApplicationContext(), "Delete photo successfully", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // e() returns files.length, so deleting the last photo closes the screen instead
                // of leaving an empty pager.
                if (pagerAdapter.e() != 0) {
                    updateCounter();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the MediaStore row whose DATA column matches the file. It tries the canonical path
     * first, and the absolute path only if nothing matched and the two differ. They differ when
     * the path goes through a symbolic link or holds "." or ".." segments. Returns whether a row
     * went.
     */
    public boolean deleteFromMediaStore(ContentResolver resolver, File file) {
        try {
            // getCanonicalPath can throw IOException. It is caught here, so no row is removed and
            // deletePhoto keeps the page.
            String canonicalPath = file.getCanonicalPath();
            Uri uri = MediaStore.Files.getContentUri("external");
            // Matching on the DATA column maps a File to its row by path alone, with no row ID
            // needed.
            int deletedRows = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
                    new String[]{canonicalPath});

            if (deletedRows == 0) {
                String absPath = file.getAbsolutePath();
                if (!absPath.equals(canonicalPath)) {
                    deletedRows = resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absPath});
                }
            }
            return deletedRows > 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This must run after setContentView, because it looks up views in the inflated layout.
     */
    public final void bindViews() {
        pager = findViewById(R.id.viewpager);
        countLabel = findViewById(R.id.lbl_count);
        backButton = findViewById(R.id.img_backfullgallery);
        shareButton = findViewById(R.id.btn_sharefullgallery);
        deleteButton = findViewById(R.id.btn_deletefullgallery);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public final void updateCounter() {
        // Shows a 1-based position over the total. For example, item 2 of 5 files reads "3/5".
        countLabel.setText((pager.getCurrentItem() + 1) + "/" + files.length);
    }

    /**
     * Shares the shown photo through a content URI from the FileProvider authority, so the
     * receiving app reads it without direct file access.
     */
    public final void sharePhoto() {

        try {
            File file = files[pager.getCurrentItem()].getAbsoluteFile();
            if (file.exists()) {
                Uri photoUri = FileProvider.getUriForFile(CreationViewActivity.this,
                        "run.photo.editor.beach.provider", file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText);
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
                try {
                    // A failure to launch the chooser is caught here and only logged; the outer
                    // catch is not reached.
                    startActivity(Intent.createChooser(shareIntent, "Share photo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // If the file no longer exists, the user is told and the screen closes.
                Toast toast = Toast.makeText(getApplicationContext(), R.string.error_img_not_found, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes first and then asks for an interstitial. Any exception from the ad call is ignored,
     * so leaving the screen never fails.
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
            case R.id.btn_sharefullgallery:
                sharePhoto();
                break;
            case R.id.img_backfullgallery:
                finish();
                try {
                    SplashActivity.adManager.showInterstitial(activity);
                }catch (Exception e){}
                break;
            case R.id.btn_deletefullgallery:
                // "delete_image_alert" is read with false as the default. Only a true result
                // deletes at once; otherwise a confirmation dialog is shown.
                boolean skipConfirmation = CreationActivity.getBooleanPref(getApplicationContext(),"delete_image_alert",false);
                if(skipConfirmation){
                    deletePhoto();
                }
                else{
                    AlertDialog.Builder alertBuild = new AlertDialog.Builder(this,R.style.AlertNativeStyle);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.native_dialoglayout, null);
                    CheckBox chk = dialogView.findViewById(R.id.chk_deletecreation);
                    TextView title = dialogView.findViewById(R.id.txt_titleAlert);
                    TextView message = dialogView.findViewById(R.id.txt_titleMessage);
                    title.setText(R.string.native_confirmationtitle);
                    message.setText(R.string.native_deletemessage);
                    // The checkbox in the shared dialog layout is hidden, so this dialog only
                    // confirms or cancels.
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
                    chk.setLayoutParams(layoutParams);
                    alertBuild.setView(dialogView);
                    // The dialog is not cancelable, so it closes only through DELETE or CANCEL.
                    alertBuild.setCancelable(false);
                    alertBuild.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            deletePhoto();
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
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature runs before setContentView, which the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_creationview);

        AppController.getInstance().trackScreen("6","CreationViewActivity");
        bindViews();
        adContainer = findViewById(R.id.adView_container);
        try {
            SplashActivity.adManager.loadBanner(activity,adContainer);
        }catch (Exception e){}
        // The launching screen supplies "position", "filepath" and "size"; "size" falls back to 0
        // when absent.
        Intent intent = getIntent();
        if (intent != null) {
            currentPosition = intent.getExtras().getInt("position");
            filePaths = intent.getStringArrayExtra("filepath");
            imageCount=intent.getIntExtra("size",0);
        }
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(getApplicationContext(), "No SDCARD Found!",
                        Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            } else {
                // The folder is AppConstants.folderName inside the public Downloads directory; the
                // lines below create it if it is missing.
                photoDirectory = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator + AppConstants.folderName
                );
            }
            boolean directoryReady;
            if (!photoDirectory.exists()) {
                // If mkdirs fails, directoryReady is false and the file list below is not built.
                directoryReady = photoDirectory.mkdirs();

            } else {
                directoryReady = true;
            }

            if (directoryReady && photoDirectory.isDirectory()) {
                // File.listFiles guarantees no order, so the files follow the caller's filePaths,
                // which the pages show and its position counts in.
                if (filePaths == null) {
                    // With no paths in the intent, the directory listing is used instead.
                    files = photoDirectory.listFiles();
                } else {
                    files = new File[filePaths.length];
                    for (int i = 0; i < files.length; i++) {
                        files[i] = new File(filePaths[i]);
                    }
                }

                // Both arrays are sized to the final file count.
                pageNames = new String[files.length];
                pageTitles = new String[files.length];
                photoDirectory = files[currentPosition].getAbsoluteFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //------------Adapter----------------------
        try {
            pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);
            // setCurrentItem must follow setAdapter, because the pager has no pages before that;
            // updateCounter then reads the item just set.
            pager.setCurrentItem(currentPosition);

            updateCounter();

        } catch (Exception e) {
            e.printStackTrace();
        }
        pager.c(new ViewPager.i() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the counter for the newly shown page; the length check skips this once
                // files is empty.
                try {
                    if (files.length > 0) {
                        updateCounter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    @Override
    public void onSaveInstanceState(Bundle out) {
        // The pager is checked because it exists only after bindViews has run.
        if (pager != null) {
            out.putInt(pageKey, pager.getCurrentItem());
        }
        super.onSaveInstanceState(out);
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to page 0 when the bundle has no saved page.
            savedPage = savedInstanceState.getInt(pageKey, 0);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
