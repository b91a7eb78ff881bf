/*
 * Lists the files in the My Banners folder on external storage as a grid of thumbnails and opens
 * the tapped one in MyCardsSlider. The grid position is passed as EXTRA_ITEM. MyCardsSlider lists
 * the same folder again and uses that position as an index, so both listings must return the files
 * in the same order. Back presses and item taps show the interstitial that loadAds prepares when
 * it is ready.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import syleVia.bussinesscardmaker.R;

public class MyCards extends AppCompatActivity implements AdapterView.OnItemClickListener {
    File[] totalFiles;
    /**
     * Static, so every MyCards instance shares it, and it is replaced each time onCreate runs
     * loadAds.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_selector_layout);
        setTitle("Saved Work");
        GridView gridView = findViewById(R.id.base_grid);
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "My Banners");
        // listFiles returns null when the folder is missing or cannot be read, which leads to the
        // toast. An existing empty folder gives an empty array, so the grid is empty and no
        // message appears.
        totalFiles = folder.listFiles();
        if (totalFiles != null) {
            GridViewAdapter adapter = new GridViewAdapter(this, totalFiles);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(MyCards.this);
        } else
            Toast.makeText(this, "Sorry No Data Saved Yet", Toast.LENGTH_LONG).show();
        loadAds();
    }

    public void loadAds() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MyCards.this, MyCardsSlider.class);
        intent.putExtra("EXTRA_ITEM", position);
        startActivity(intent);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
