/*
 * Used as a scripted driver rather than as a check. It opens the app's launcher activity, plays
 * the comma-separated "taps" property against whatever screen is in front, and after every step
 * prints a report and saves a screenshot. A stack of ActivityControllers models the back stack.
 * open pushes screens started by the app, and report pops screens that are finishing. toastsSeen
 * and speechStarted carry state between reports, so each toast and each speech engine is handled
 * only once.
 */
package com.evlelor.flashcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: {@code mvn -q test -Dtest=Launch -Dtaps=Fruits,Next,Replay,back} opens the launcher
 * activity on Robolectric, then clicks the button of the screen in front that carries each word of
 * "taps", or presses BACK for "back". After each step it prints what the screen shows and writes
 * a screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head (peek) is the screen in front. When the stack is empty the app has closed, and the
     * tap loop stops.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The count of toasts already printed. A report prints the latest toast only if the total has
     * grown since then.
     */
    private int toastsSeen;
    /**
     * The engine whose init listener has already been called, so onInit is sent once per
     * TextToSpeech instance.
     */
    private TextToSpeech speechStarted;

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity matching the MAIN/LAUNCHER query for this package. get(0) throws if
        // the manifest declares none.
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        open(main.setClassName(app, launcher));
        report(0, "start");
        // Without the property this yields a single empty entry, which is skipped, so only the
        // start is reported. In "Fruits,,Next" the empty middle entry still uses up step 2, so
        // step numbers follow positions in the list.
        String[] taps = System.getProperty("taps", "").split(",");
        for (int step = 1; step <= taps.length && !screens.isEmpty(); step++) {
            String word = taps[step - 1].trim();
            if (word.isEmpty()) {
                continue;
            }
            Activity front = screens.peek().get();
            if (word.equals("back")) {
                front.onBackPressed();
            } else if (Buttons.find(front, word) == null) {
                System.out.println("step " + step + " \"" + word + "\": no such button here");
                continue;
            } else {
                Buttons.click(front, word);
            }
            report(step, word);
        }
    }

    /** Starts an activity of this app as Android would, on top of the one in front. */
    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and asSubclass throws ClassCastException if the class
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped before the new one is built, in the order a
            // device uses.
            screens.peek().pause().stop();
        }
        // setup drives the new activity through create, start, post-create, resume and visible.
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void report(int step, String word) throws Exception {
        StringBuilder out = new StringBuilder("step " + step + " \"" + word + "\":");
        toasts(out);
        TextToSpeech tts = null;
        // The loop repeats as long as a pass opened a screen. A newly opened screen can, while the
        // looper idles, start another activity or create its own speech engine.
        for (boolean opened = true; opened; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric's speech engine never reports that it has started: do it for the app.
            tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null && tts != speechStarted) {
                speechStarted = tts;
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            opened = false;
            // Every recorded start is drained. Only intents naming a component in this package are
            // opened in-process; any other, such as an ACTION_VIEW link, is just printed.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                    open(intent);
                    opened = true;
                } else {
                    out.append("\n  intent leaving the app: ").append(intent.getAction()).append(' ').append(intent.getData());
                }
            }
        }
        toasts(out);
        // If the front screen finished during the step, it is destroyed and the screen beneath is
        // restarted and resumed, as happens when a device returns to it.
        if (screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            out.append("\n  ").append(screens.isEmpty() ? "the app has closed" : "the screen has closed");
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
            }
        }
        if (!screens.isEmpty()) {
            Activity front = screens.peek().get();
            out.append("\n  screen: ").append(front.getLocalClassName()).append(", title: ").append(front.getTitle());
            // findViewById returns null on screens without this view, so only card screens report
            // a name.
            TextView name = front.findViewById(R.id.txtObjName);
            if (name != null) {
                out.append("\n  txtObjName: ").append(name.getText());
            }
            // tts is the last instance seen in the final pass. An engine that has been shut down
            // is not reported.
            if (tts != null && !shadowOf(tts).isShutdown()) {
                out.append("\n  last spoken: ").append(shadowOf(tts).getLastSpokenText());
            }
            out.append("\n  screenshot: ").append(screenshot(front, step + "-" + word));
        }
        System.out.println(out);
    }

    private void toasts(StringBuilder out) {
        // Called before and after the main looper runs, so that each toast of a step is seen.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
    }

    private String screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode of the class annotation, drawing produces real pixels
        // instead of an empty image.
        decor.draw(new Canvas(bitmap));
        // Runs of non-word characters become one underscore. For example, step 2 "Pet animals"
        // gives "2-Pet animals", which is saved as target/screens/2_Pet_animals.png.
        File file = new File("target/screens/" + name.replaceAll("\\W+", "_") + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return file.getPath();
    }
}
