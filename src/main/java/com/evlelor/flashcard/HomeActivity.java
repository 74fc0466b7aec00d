/*
 * Serves as the home screen. Each category click handler starts ShowImages with a Bundle holding
 * one String under the key "activity", such as "fruits" or "animals", so one image screen serves
 * every category. onCreate sets up the toolbar, the title and an interstitial ad object, but no ad
 * is requested until BACK is pressed. onBackPressed requests an ad and shows it once it loads. A
 * flag that clears after two seconds makes only a second press within that window leave the
 * screen. Two more handlers open store pages through a view intent.
 */
package com.evlelor.flashcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and shared by showInterstitial and onBackPressed. It holds no
     * loaded ad until the first BACK press asks for one.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Sampleworks - Baby flash card");
        // Only the object and its unit ID are set here. loadAd is called only from onBackPressed,
        // so isLoaded stays false until then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

    }

    /**
     * Shows the ad only when a load has finished. If none has, the call returns without effect, so
     * calling it early shows nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Every open...Activity handler below follows this pattern and differs only in the String
     * stored under "activity". That value is the only data handed to ShowImages, so it alone tells
     * the two screens apart by category.
     */
    public void openFruitActivity(View v) {
        // The Intent is built with the application context but started through this activity's
        // startActivity, so the new screen opens in the current task without extra flags.
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "fruits");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMixedActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "mixed");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openAnimalActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "animals");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openVegitableActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "veg");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openBirdActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "birds");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMammalActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "mammal");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openPetActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "pet");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openWildActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "wild");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends "insects". Bundle lookups are exact String matches, so the receiving side must use
     * this same spelling.
     */
    public void openInssectActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "insects");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openFoodActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "food");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openBodyPartActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "body");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openShapeActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "shape");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openColorActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "color");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openClothActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "cloth");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMyFamilyActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "myfamily");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openReptileActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "reptile");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openSeaAnimalActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "seaanimal");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends "vechile" exactly as written. Changing the spelling here alone would alter the value
     * ShowImages receives.
     */
    public void openVehiclesActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "vechile");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openFlowerActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "flower");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMyToysActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "mytoys");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMyHomeActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "myhome");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMyActionsActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "myactions");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openOurHelperActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "ourhelpers");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This value is mixed case, unlike most others. Bundle keys and String comparisons are
     * case-sensitive, so the case must be kept.
     */
    public void openOurHistoricalPlacesActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "historicalPlaces");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openMyComputerActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "computer");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sends "animalbaby", which differs from the "baby" sent by openAnimalBabyActivity, so these
     * two handlers pass different values.
     */
    public void openAnimalWithBabyActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "animalbaby");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openAnimalBabyActivity(View v) {
        Intent intent = new Intent(getApplicationContext(), ShowImages.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "baby");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * An ACTION_VIEW intent with a web address lets the system choose a store app or a browser to
     * open the developer's app listing.
     */
    public void openMoreApps(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sampleworks+Apps"));
        startActivity(i);
    }

    /**
     * Appends getPackageName() as the id parameter, so the page always matches the package this
     * build is installed as, whatever that package name is.
     */
    public void openRateMytApps(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(i);
    }
    /**
     * True only during the two seconds after a first BACK press. It is read in onBackPressed and
     * cleared by the Runnable it posts, both on the main thread.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A fresh ad request goes out on every press, first or second, before the exit check below
        // runs.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is replaced on every press. The ad shows when the load completes, not at
        // the moment of the press, so it can appear after the exit toast, but not once the screen
        // is finishing.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (!isFinishing()) {
                    showInterstitial();
                }
            }
        });

        // A second press inside the window passes to the default back handling, which finishes
        // this screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {

            // A first press, or the first after the window has lapsed, sets the flag and warns
            // instead of leaving.
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // A second BACK press only exits if it comes within two seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s only
                    // show the toast twice, because this reset ran at 2 s.
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
