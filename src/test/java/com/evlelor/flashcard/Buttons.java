/*
 * Searches the activity's view tree depth-first, from the window's decor view, for a Button whose
 * text equals the word, and returns the first match or null. click clicks that button or fails the
 * test with an AssertionError naming the word and the screen.
 */
package com.evlelor.flashcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Finds a button of a screen by the word on it, as a user does. */
final class Buttons {

    static Button find(Activity activity, String word) {
        return find(activity.getWindow().getDecorView(), word);
    }

    private static Button find(View view, String word) {
        // contentEquals compares the whole text exactly and case-sensitively, so "next" does not
        // match a button reading "Next".
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order, so with two buttons of the same label the
            // first one wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = find(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity activity, String word) {
        Button button = find(activity, word);
        if (button == null) {
            throw new AssertionError("no button \"" + word + "\" on " + activity.getLocalClassName());
        }
        button.performClick();
    }
}
