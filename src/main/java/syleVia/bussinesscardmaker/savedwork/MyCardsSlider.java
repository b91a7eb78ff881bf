/*
 * Shows the saved files of the My Banners folder one per page in a swipeable pager, starting at
 * the position MyCards passed as EXTRA_ITEM, and shares the page in view. The file array read in
 * onCreate is kept in a field so that shareItems can map the pager's current index back to a file.
 * onCreate runs initializeSharingItems and loadAd before any click or back press, because onClick
 * and onBackPressed use the view and the interstitial that those methods set.
 */
package syleVia.bussinesscardmaker.savedwork;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import syleVia.bussinesscardmaker.R;

public class MyCardsSlider extends AppCompatActivity implements View.OnClickListener {
    ViewPager pager;
    Button share;
    TextView shareitem;
    File[] file;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_layout);
        pager = findViewById(R.id.viewPager);
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "My Banners").listFiles();
        if (file != null) {
            SliderPagerAdapter adapter = new SliderPagerAdapter(this, file);
            pager.setAdapter(adapter);
            // Opens on the first page when the extra is missing.
            pager.setCurrentItem(getIntent().getIntExtra("EXTRA_ITEM", 0));
        } else
            Toast.makeText(this, "No item found", Toast.LENGTH_LONG).show();
        initializeSharingItems();
        loadAd();
    }

    public void loadAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initializeSharingItems() {
        shareitem = findViewById(R.id.shareitem);
        shareitem.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed finishes this activity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    public void shareItems() {
        // nothing to share when no saved files exist
        if (file == null || file.length == 0) {
            return;
        }
        int position = pager.getCurrentItem();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Covers");
        share.putExtra(Intent.EXTRA_TEXT, "Thumbnail Maker");

        // Points at the file on the visible page. The pager and this array share the same index
        // because the adapter was built from this same array.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file[position]));

        // The PNG type matches the format that Save writes into this folder.
        share.setType("image/png");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "send"));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(shareitem)) {
            shareItems();
        }
    }
}
