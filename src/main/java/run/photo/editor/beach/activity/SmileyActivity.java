/*
 * Lets the user pick one smiley image from a grid and returns the choice to the calling activity.
 * Each of the eight category buttons puts a new SmileyGridAdapter on the grid over its own id
 * array from AppConstants and clears the current pick. Tapping a cell records its position in
 * selectedPosition and sets hasSelection. The Done menu item returns the category string and the
 * position as result extras, or shows a toast if nothing is picked. Back and the toolbar arrow
 * finish the screen and try to show an interstitial through the ad manager held in
 * SplashActivity's static field.
 */
package run.photo.editor.beach.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import music.MitUtils.AppConstants;
import music.MitUtils.SharedImageHolder;
import music.MitUtils.ToastHelper;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

public class SmileyActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public GridView gridView;
    /**
     * Binds one cell per drawable id in smileyIds. Each cell's highlight is read from the
     * activity's selectedPosition, so any rebind after a tap or a scroll shows the current pick.
     */
    public class SmileyGridAdapter extends BaseAdapter {

        public Context context;
        public Integer[] smileyIds;
        public LayoutInflater inflater;
        public RelativeLayout itemLayout;
        public ImageView smileyImage;

        /**
         * Every row reports id 0 and getItem returns null; getView reads smileyIds by position
         * instead.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        public SmileyGridAdapter(Context context, Integer[] smileyIds) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.smileyIds = smileyIds;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // The cell count is the length of the category's id array, so an empty array gives an
            // empty grid.
            return this.smileyIds.length;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // The constructor normally sets the inflater; this fallback gets one from the system
            // service if the field is null.
            if (this.inflater == null) {
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            if (view == null) {
                // Recycled cells are reused as they are; only new cells are inflated from
                // grid_smiley_row, with no parent.
                view = this.inflater.inflate(R.layout.grid_smiley_row, null);
            }
            // Cells are recycled, so both branches must set the background and selected state on
            // every bind, or a reused view keeps the highlight of the cell it last showed. With
            // selectedPosition at -1 after a category switch, no position matches and every cell
            // is cleared.
            if (getSelectedPosition(SmileyActivity.this) != position) {
                view.setBackgroundColor(0);
                view.setSelected(false);
            } else {
                view.setBackgroundResource(R.drawable.smiley_selector);
                view.setSelected(true);
            }
            this.itemLayout = view.findViewById(R.id.layout);
            // The position is captured when the cell is bound. The click records it and sets
            // hasSelection, which enables Done.
            this.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    SmileyActivity.this.hasSelection = true;
                    setSelectedPosition(SmileyActivity.this, position);
                    itemLayout.setBackgroundResource(R.drawable.smiley_selector);
                    SmileyActivity.this.gridView.setItemChecked(position, true);
                }
            });
            this.smileyImage = view.findViewById(R.id.img_gridsmiley);
            // Decodes the drawable for this position on every bind, passing 160 by 160 as the
            // requested size.
            Bitmap bitmap = SharedImageHolder.decodeSampledBitmap(SmileyActivity.this.getResources(), this.smileyIds[position], 160, 160);
            this.smileyImage.setImageBitmap(bitmap);
            return view;
        }
    }

    public ImageView btnEmoji;

    public ImageView btnCake;

    public ImageView btnComic;

    public ImageView btnGlass;
    public ImageView btnCartoon;
    public ImageView btnFlower;
    public ImageView btnFace;
    public ImageView btnLove;
    public SmileyActivity.SmileyGridAdapter adapter;
    /**
     * Gates Done: stays false until a cell is tapped and is reset by each category switch.
     */
    public boolean hasSelection = false;
    /**
     * Index into the current category's array, or -1 when nothing is picked.
     */
    public int selectedPosition = -1;

    public FrameLayout adContainer;
    public Activity activity = this;

    /**
     * Must run after setContentView, since every lookup reads the inflated activity_smiley layout;
     * all eight category buttons send their clicks to this activity's onClick.
     */
    public final void initViews(){
        toolbar=findViewById(R.id.smiley_toolbar);
        gridView=findViewById(R.id.gridview_smiley);
        btnCake = findViewById(R.id.btn_cakeSMILEY);
        btnCartoon = findViewById(R.id.btn_cartoonSMILEY);
        btnComic = findViewById(R.id.btn_comicSMILEY);
        btnEmoji = findViewById(R.id.btn_emojiSMILEY);
        btnFace = findViewById(R.id.btn_faceSMILEY);
        btnFlower = findViewById(R.id.btn_flowerSMILEY);
        btnGlass = findViewById(R.id.btn_glassSMILEY);
        btnLove = findViewById(R.id.btn_loveSMILEY);

        btnCake.setOnClickListener(this);
        btnCartoon.setOnClickListener(this);
        btnComic.setOnClickListener(this);
        btnEmoji.setOnClickListener(this);
        btnFace.setOnClickListener(this);
        btnFlower.setOnClickListener(this);
        btnGlass.setOnClickListener(this);
        btnLove.setOnClickListener(this);

    }

    /**
     * Finishes first, then tries the interstitial; any exception from the ad call is swallowed,
     * including one from a null ad manager, so leaving the screen is not blocked.
     */
    @Override
    public void onBackPressed() {
        finish();
        try {
            SplashActivity.adManager.showInterstitial(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Each case sets the category string that Done returns, clears the pick and installs a
        // fresh adapter. For example, the emoji button gives categoryId "4", selectedPosition -1
        // and a grid over emojiSmileys. The adapter uses the application context it gets only to
        // inflate cells.
        switch (view.getId()){
            case R.id.btn_cakeSMILEY:
                this.categoryId = "1";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.cakeSmileys));
                return;
            case R.id.btn_cartoonSMILEY:
                this.categoryId = "2";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.cartoonSmileys));
                return;
            case R.id.btn_comicSMILEY:
                this.categoryId = "3";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.comicSmileys));
                return;
            case R.id.btn_emojiSMILEY:
                this.categoryId = "4";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.emojiSmileys));
                return;
            case R.id.btn_faceSMILEY:
                this.categoryId = "5";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.faceSmileys));
                return;
            case R.id.btn_flowerSMILEY:
                this.categoryId = "6";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.flowerSmileys));
                return;
            case R.id.btn_glassSMILEY:
                this.categoryId = "7";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.glassSmileys));
                return;
            case R.id.btn_loveSMILEY:
                this.categoryId = "8";
                this.selectedPosition = -1;
                this.hasSelection = false;
                gridView.setAdapter(new SmileyGridAdapter(getApplicationContext(), AppConstants.loveSmileys));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smiley);
        AppController.getInstance().trackScreen("11", "SmileyActivity");

        initViews();
        adContainer = findViewById(R.id.adView_container);
        // Banner failures are ignored so the screen still opens.
        try {
            SplashActivity.adManager.loadBanner(activity, adContainer);
        } catch (Exception e) {
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("ADD SMILEY");
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SmileyActivity.this.finish();
                    try {
                        SplashActivity.adManager.showInterstitial(activity);
                    } catch (Exception e) {
                    }
                }
            });
        }
        // Opens on the cake category with the same "1" the cake button sets, so Done reports the
        // right category even if no button is pressed.
        this.categoryId = "1";
        SmileyGridAdapter gridAdapter = new SmileyGridAdapter(getApplicationContext(), AppConstants.cakeSmileys);
        this.adapter = gridAdapter;
        this.gridView.setAdapter(gridAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.smiley_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.smiley_done) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Example: after the third cell of the face category is tapped, the result carries
        // CATAGORY_NAME "5" and SELECT_SMILEY_POSITION 2 with RESULT_OK.
        if (this.hasSelection) {
            Intent intent = new Intent();
            intent.putExtra("CATAGORY_NAME", this.categoryId);
            intent.putExtra("SELECT_SMILEY_POSITION", this.selectedPosition);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastHelper.show(getApplicationContext(), "Select Atleast 1 Smiley");
        }
        return true;
    }

    /**
     * Static accessors the adapter's code uses to read and write the activity's selectedPosition;
     * the setter returns the value it stored.
     */
    public static int getSelectedPosition(SmileyActivity activity) {
        return activity.selectedPosition;
    }

    public static int setSelectedPosition(SmileyActivity activity, int position) {
        activity.selectedPosition = position;
        return position;
    }
    /**
     * Category id as a string from "1" to "8", set in onCreate and by each category button and
     * returned by Done.
     */
    public String categoryId = "";
}
