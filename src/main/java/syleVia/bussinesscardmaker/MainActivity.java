/*
 * Shows a start screen whose two tappable layouts open either CreateCard or the MyCards gallery,
 * and requests a banner and an interstitial ad as it starts. onCreate sets the click listener and
 * then calls loadAd, so the interstitial field is set before any click can reach onClick. Each tap
 * first starts the next activity and then shows the interstitial on top, but only if it has
 * finished loading.
 */
package syleVia.bussinesscardmaker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import syleVia.bussinesscardmaker.savedwork.MyCards;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout create, work;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The completion callback is empty, so nothing waits for initialization and the ad
        // requests in loadAd are sent right away.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        create = findViewById(R.id.create);
        work = findViewById(R.id.work);
        create.setOnClickListener(this);
        work.setOnClickListener(this);
        loadAd();
    }

    public void loadAd() {
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // One interstitial is built and requested each time the activity is created, and onClick
        // shows that same instance.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intertial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        if (view.equals(create)) {
            startActivity(new Intent(MainActivity.this, CreateCard.class));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else if (view.equals(work)) {
            startActivity(new Intent(MainActivity.this, MyCards.class));
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
