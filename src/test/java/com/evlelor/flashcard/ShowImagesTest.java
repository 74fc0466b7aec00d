/*
 * Robolectric tests of the card screen, ShowImages. Every test opens it with the intent the home
 * screen actually starts, so it receives the same extras a user's tap would give it. The helpers
 * read the name shown, the drawable resource behind the picture and the last text given to the
 * activity's tts field. The tests cover the title and first card of each category, wrap-around at
 * both ends, swipes, letter lists, colour backgrounds, names taken from arrays, closing the
 * screen, speech failure, and whether every card name has a drawable.
 */
package com.evlelor.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowImagesTest {

    /** Opens the cards the way a user does: through the category button of the home screen. */
    private static ShowImages open(String category) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Buttons.click(home, category);
        // The intent recorded by the home screen carries the category extra into getIntent. setup
        // then takes the screen through to resumed.
        return Robolectric.buildActivity(ShowImages.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Each click goes through Buttons.click, which fails the test if the label is not on screen.
     */
    private static void click(ShowImages cards, String word, int times) {
        for (int i = 0; i < times; i++) {
            Buttons.click(cards, word);
        }
    }

    private static String name(ShowImages cards) {
        return ((TextView) cards.findViewById(R.id.txtObjName)).getText().toString();
    }

    private static ImageView picture(ShowImages cards) {
        return cards.findViewById(R.id.imageView1);
    }

    private static int pictureId(ShowImages cards) {
        // getCreatedFromResId is the resource id the drawable was loaded from, so it can be
        // compared with R.drawable values.
        return shadowOf(picture(cards).getDrawable()).getCreatedFromResId();
    }

    private static String spoken(ShowImages cards) {
        // Reads the activity's tts field directly, which this same-package test is able to do.
        return shadowOf(cards.tts).getLastSpokenText();
    }

    /**
     * A down event at fromX and an up event at toX 100 ms later, both at y 150. The swipe test
     * expects a horizontal travel of more than 100 px to change the card.
     */
    private static void swipe(ShowImages cards, float fromX, float toX) {
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 150, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 150, 0));
    }

    @Test
    public void eachCategoryOpensWithItsTitleAndItsFirstCardShownNamedAndSpoken() {
        Object[][] categories = {{"Fruits", "Fruits we eat", R.drawable.f_apple, "APPLE"},
                {"Mixed", null, R.drawable.f_apple, "APPLE"}, {"Animals", null, R.drawable.f_apple, "APPLE"},
                {"Vegetables", "Vegetables", R.drawable.v_artichoke, "ARTICHOKE"},
                {"Birds", "Birds", R.drawable.b_bluejay, "BLUEJAY"}, {"Mammals", "Mammals", R.drawable.m_bat, "BAT"},
                {"Pet animals", "Pet animals", R.drawable.a_dog, "DOG"},
                {"Wild animals", "Wild animals", R.drawable.a_elephant, "ELEPHANT"},
                {"Insects", "Insects", R.drawable.i_caterpillar, "CATERPILLAR"},
                {"Food", "Food", R.drawable.rice, "RICE"}, {"Body parts", "Body parts", R.drawable.face, "FACE"},
                {"Shapes", "Shapes around us", R.drawable.circle, "CIRCLE"}, {"Colors", "Colors", R.drawable.red, "RED"},
                {"Clothes", "Cloths we wear", R.drawable.shirt, "SHIRT"},
                {"My family", "My family members", R.drawable.grandfather, "GRANDFATHER"},
                {"Reptiles", "Reptiles and Amphibians", R.drawable.crocodile, "CROCODILE"},
                {"Sea animals", "Sea animals", R.drawable.dolphin, "DOLPHIN"},
                {"Transport", "Transport", R.drawable.trycycle, "TRYCYCLE"},
                {"Flowers", "Flowers", R.drawable.dahlia, "DAHLIA"},
                {"My toys", "My Toys", R.drawable.t_buildingblocks, "BUILDINGBLOCKS"},
                {"My home", "My Home", R.drawable.h_bed, "BED"}, {"My actions", "My Actions", R.drawable.throwing, "THROWING"},
                {"Our helpers", "Our Helpers", R.drawable.doctor, "DOCTOR"},
                {"Historical places", "Historical Places", R.drawable.tajmahal, "TAJMAHAL"},
                {"Computer parts", "Computer Parts", R.drawable.monitor, "MONITOR"},
                {"Animals with baby", "Animals with baby", R.drawable.alligatorandbaby, "ALLIGATOR AND BABY"},
                {"Animal babies", "Animals baby", R.drawable.zebra_baby, "FOAL"}};
        for (Object[] category : categories) {
            ShowImages cards = open((String) category[0]);
            // A null title means the category is expected to keep the app name as its title; Mixed
            // and Animals are such cases.
            String title = category[1] == null ? cards.getString(R.string.app_name) : (String) category[1];
            assertEquals(title, cards.getTitle().toString());
            assertEquals(title, ((Toolbar) cards.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals(title, category[2], pictureId(cards));
            assertEquals(title, category[3], name(cards));
            // The spoken text is upper-cased with Locale.ROOT, so the comparison does not depend
            // on the default locale's casing rules.
            assertEquals(title, category[3], spoken(cards).toUpperCase(Locale.ROOT));
            // AdView.loadAd sets the text "Ad", so this shows the screen requested its banner.
            assertEquals("Ad", ((AdView) cards.findViewById(R.id.adView)).getText().toString());
        }
    }

    @Test
    public void nextAndPreviousStepThroughTheListAndWrapAtBothEnds() {
        ShowImages cards = open("Fruits");
        click(cards, "Next", 1);
        assertEquals("CHIKOO", name(cards));
        assertEquals("chikoo", spoken(cards));
        // The first Next reached index 1, and length - 2 more reach the last index. With 10
        // fruits, for example, 1 + 8 = 9. BLUEBERRY is expected there.
        click(cards, "Next", ShowImages.arrFruits.length - 2);
        assertEquals("BLUEBERRY", name(cards));
        // Next on the last card wraps to index 0, and Previous on index 0 below wraps back to the
        // last card.
        click(cards, "Next", 1);
        assertEquals("APPLE", name(cards));
        assertEquals(R.drawable.f_apple, pictureId(cards));
        click(cards, "Previous", 1);
        assertEquals("BLUEBERRY", name(cards));
        assertEquals(R.drawable.f_blueberry, pictureId(cards));
        click(cards, "Previous", 1);
        assertEquals("BLACKBERRY", name(cards));
        click(cards, "Next", 1);
        assertEquals("BLUEBERRY", name(cards));
    }

    @Test
    public void aSwipeLongerThan100PixelsStepsForwardOrBackAndAShorterOneDoesNothing() {
        ShowImages cards = open("Fruits");
        // 200 to 120 is only 80 px, so APPLE stays.
        swipe(cards, 200, 120);
        assertEquals("APPLE", name(cards));
        // Moving right to left by 150 px steps forward, and left to right by 150 px steps back.
        swipe(cards, 250, 100);
        assertEquals("CHIKOO", name(cards));
        swipe(cards, 100, 250);
        assertEquals("APPLE", name(cards));
    }

    @Test
    public void letterButtonsShowTheLetterAndWalkItsListWrappingBetweenZAndA() {
        ShowImages cards = open("Fruits");
        click(cards, "Next letter", 1);
        // Next letter shows the letter's own card. finalList becomes that letter's picture
        // followed by cards starting with it, drawn from several categories.
        assertEquals("B", name(cards));
        assertEquals(R.drawable.b, pictureId(cards));
        assertEquals(Arrays.asList("b", "f_banana", "f_blackgrapes", "f_blackberry", "f_blueberry", "v_beetroot",
                "v_brinjal", "v_broccoli", "v_bottlegourd", "v_bittergourd", "b_bluejay"), cards.finalList);
        click(cards, "Next", 2);
        assertEquals("BANANA", name(cards));
        // Two steps back from B pass A and wrap to Z, and one step forward from Z wraps to A.
        click(cards, "Prev letter", 2);
        assertEquals("Z", name(cards));
        assertEquals(R.drawable.z, pictureId(cards));
        click(cards, "Next letter", 1);
        assertEquals("A", name(cards));
        assertEquals(Arrays.asList("a", "f_apple", "f_apricot", "v_artichoke", "v_avocado"), cards.finalList);
    }

    @Test
    public void theNameAndTheSpokenWordDropThePrefixAndTheNumber() {
        ShowImages cards = open("Wild animals");
        click(cards, "Next", 6);
        // The seventh card's drawable is a_elephant_1, yet the name is expected without the a_
        // prefix and the _1 number, and spoken in lower case.
        assertEquals(R.drawable.a_elephant_1, pictureId(cards));
        assertEquals("ELEPHANT", name(cards));
        assertEquals("elephant", spoken(cards));
    }

    @Test
    public void replaySpeaksTheNameOnScreenAgain() {
        ShowImages cards = open("Fruits");
        // The engine's init result is delivered by hand. Clearing the spoken text means an APPLE
        // heard afterwards can only come from Replay, not from opening the screen.
        shadowOf(cards.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(cards.tts).clearLastSpokenText();
        click(cards, "Replay", 1);
        assertEquals("APPLE", spoken(cards));
    }

    @Test
    public void colourCardsTakeTheirColourAsBackground() {
        ShowImages cards = open("Colors");
        // The picture's background is expected to be a ColorDrawable of the card's colour: red
        // first, then #008000.
        assertEquals(Color.RED, ((ColorDrawable) picture(cards).getBackground()).getColor());
        click(cards, "Next", 1);
        assertEquals(Color.parseColor("#008000"), ((ColorDrawable) picture(cards).getBackground()).getColor());
        // The letter P has more cards than there are colours; they are no colour cards.
        click(cards, "Next letter", 15);
        // The test expects PIGEON to appear here without a failure, which shows that stepping past
        // the colour list keeps working.
        click(cards, "Next", 14);
        assertEquals("PIGEON", name(cards));
    }

    @Test
    public void babyCardsTakeTheirNamesFromTheNameArrays() {
        ShowImages babies = open("Animal babies");
        // Baby cards take their names from arrays instead of the drawable name, such as TIGER CUB
        // here and FOAL for zebra_baby. After a letter jump, names come from drawables again,
        // which gives BANANA.
        click(babies, "Next", 1);
        assertEquals("TIGER CUB", name(babies));
        click(babies, "Next letter", 1);
        click(babies, "Next", 2);
        assertEquals("BANANA", name(babies));
        assertEquals("banana", spoken(babies));
        ShowImages withBaby = open("Animals with baby");
        click(withBaby, "Next", 1);
        assertEquals("BEAR AND BABY", name(withBaby));
    }

    @Test
    public void backAndTheUpArrowCloseTheScreen() {
        ShowImages cards = open("Fruits");
        click(cards, "Back", 1);
        assertTrue(cards.isFinishing());
        cards = open("Birds");
        Toolbar toolbar = cards.findViewById(R.id.toolbar);
        // The toolbar's up arrow is one of its ImageButton children, and every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(cards.isFinishing());
    }

    @Test
    public void whenSpeechFailsToStartAToastShowsAndTheCardsGoOnSilently() {
        ShowImages cards = open("Fruits");
        ShadowTextToSpeech speech = shadowOf(cards.tts);
        // An ERROR init is expected to show the toast. The null check after the next Next shows
        // that nothing more was spoken.
        speech.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Failed to initialize TTS engine.", ShadowToast.getTextOfLatestToast());
        speech.clearLastSpokenText();
        click(cards, "Next", 1);
        assertEquals("CHIKOO", name(cards));
        assertNull(speech.getLastSpokenText());
    }

    @Test
    public void everyCardThatCanBeAskedForHasAPicture() throws Exception {
        ShowImages cards = open("Fruits");
        List<String> names = new ArrayList<>(Arrays.asList("ic_launcher"));
        // getMethods also lists inherited public methods. Every public no-argument method named
        // get…List is invoked, and each is expected to refill finalList, which is collected after
        // each call.
        for (Method list : ShowImages.class.getMethods()) {
            if (list.getName().matches("get\\w+List") && list.getParameterCount() == 0) {
                list.invoke(cards);
                names.addAll(cards.finalList);
            }
        }
        // The lists of every letter in smallAlphaSet are added too, together with ic_launcher from
        // the start of the list.
        for (char letter : ShowImages.smallAlphaSet.toCharArray()) {
            names.addAll(cards.getFinalArray(String.valueOf(letter)));
        }
        for (String name : names) {
            // Upper-case names such as "Purple" can't be resource file names.
            if (name.equals(name.toLowerCase(Locale.ROOT))) {
                // getIdentifier returns 0 when no drawable has that name. The name is the
                // assertion message, so a failure names the missing picture.
                assertNotEquals(name, 0, cards.getResources().getIdentifier(name, "drawable", cards.getPackageName()));
            }
        }
    }
}
