/*
 * Robolectric tests of the home screen. Each test gets a freshly created HomeActivity, clicks its
 * buttons by label through Buttons, and checks the intent Robolectric recorded as started, the
 * toolbar title or the toasts. The back-button tests run the main looper by hand. Work posted to
 * it, such as the interstitial load's completion, therefore happens only at the points where a
 * test idles or advances it.
 */
package com.evlelor.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for every test method, so this initializer gives each test its
     * own activity, already taken through create, start and resume.
     */
    private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

    /**
     * Each call takes one recorded intent off the queue, or returns null if the click started
     * nothing. The category loop therefore sees only the intent of the button it just clicked.
     */
    private Intent click(String word) {
        Buttons.click(home, word);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsTheToolbarAsActionBarWithTheTitle() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Sampleworks - Baby flash card", toolbar.getTitle());
        assertTrue(Buttons.find(home, "Fruits").isShown());
    }

    @Test
    public void eachCategoryButtonOpensShowImagesWithItsKey() {
        // Pairs of button label and the value the intent is expected to carry in its "activity"
        // extra. The values are used exactly as they stand.
        String[][] buttons = {{"Fruits", "fruits"}, {"Mixed", "mixed"}, {"Animals", "animals"},
                {"Vegetables", "veg"}, {"Birds", "birds"}, {"Mammals", "mammal"}, {"Pet animals", "pet"},
                {"Wild animals", "wild"}, {"Insects", "insects"}, {"Food", "food"}, {"Body parts", "body"},
                {"Shapes", "shape"}, {"Colors", "color"}, {"Clothes", "cloth"}, {"My family", "myfamily"},
                {"Reptiles", "reptile"}, {"Sea animals", "seaanimal"}, {"Transport", "vechile"},
                {"Flowers", "flower"}, {"My toys", "mytoys"}, {"My home", "myhome"},
                {"My actions", "myactions"}, {"Our helpers", "ourhelpers"},
                {"Historical places", "historicalPlaces"}, {"Computer parts", "computer"},
                {"Animals with baby", "animalbaby"}, {"Animal babies", "baby"}};
        for (String[] button : buttons) {
            Intent intent = click(button[0]);
            // The label is the assertion message, so a failure names the button at fault.
            assertEquals(button[0], ShowImages.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[0], button[1], intent.getStringExtra("activity"));
        }
    }

    @Test
    public void moreAppsAndRateOpenTheirStorePages() {
        Intent more = click("More apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Both buttons are expected to start an ACTION_VIEW intent for a web page rather than an
        // activity of the app. Such intents are recorded like any other started activity, so click
        // returns them.
        assertEquals("https://play.google.com/store/apps/developer?id=Sampleworks+Apps", more.getDataString());
        Intent rate = click("Rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evlelor.flashcard", rate.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndOnlyTheFirstPressShowsTheLoadedAd() {
        // InterstitialAd.show makes a toast of "Interstitial ad " followed by the ad unit id. The
        // test expects the id to be the string resource interstitial_full_screen.
        String ad = "Interstitial ad " + home.getString(R.string.interstitial_full_screen);
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Running the pending main-looper tasks is what lets the ad toast appear after the first
        // press's exit hint.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ad, ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Clearing the recorded toasts makes the null check below prove that the second press
        // showed no ad, even after the pending tasks have run.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAfterTwoSecondsCountsAsAFirstPressAgain() {
        home.onBackPressed();
        // Advancing the clock by 2000 ms is expected to expire the first press, so the next press
        // is treated as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After the reset, the assertion can only see a toast from the second press.
        ShadowToast.reset();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    }
}
