/*
 * Reads AdsGridHelper.apps once, in onCreate, so apps that arrive later do not appear until the
 * activity is created again. Row i shows entry i's name, and tapping row i opens entry i's
 * package, so names and taps share one index.
 */
package run.photo.editor.beach.MitUtils.AdsGridServiceUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import music.MitUtils.AppLinkHelper;

import run.photo.editor.beach.R;

/**
 * Lists the promoted apps that AdsGridHelper loaded; a tap opens that app's store page.
 */
public class TrendingAppActivity extends AppCompatActivity {

    public ListView appList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_app);

        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < AdsGridHelper.apps.length(); i++) {
            // A missing name gives a blank row but keeps the index aligned with apps.
            names.add(AdsGridHelper.apps.optJSONObject(i).optString("name"));
        }
        appList = findViewById(R.id.trending_list);
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes apps directly because the rows were built in that order.
                AppLinkHelper.openPlayStore(TrendingAppActivity.this, AdsGridHelper.apps.optJSONObject(position).optString("package"));
            }
        });
    }
}
