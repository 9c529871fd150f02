/*
 * Robolectric tests for how StartActivity decides when to leave for MainActivity, on a 360x640 dp
 * xhdpi screen. On a first launch nothing starts until the continue text is clicked. Once the
 * repository's "first" preference is false, MainActivity starts between 500 and 1100 ms after
 * launch and StartActivity finishes. The first test also walks the decor view for visible,
 * non-empty texts and renders the screen to files for inspection.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.spliter.ai.ui.MainActivity;
import com.almefen.spliter.ai.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.billing.MusicRepository;

/**
 * Job 1, the start screen. The first test is also the README's start command: it launches StartActivity
 * with MusicApplication, runs the main looper and leaves target/start.png and target/start-texts.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstLaunchStaysOnStartScreenUntilContinue() throws Exception {
        // setup() drives the activity through create, start and resume, so any navigation
        // scheduled in those callbacks is already queued.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper two seconds lets any delayed navigation fire, so the null
        // check below shows that a first launch really waits.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<>();
        collectShownTexts(root, texts);
        StringBuilder shown = new StringBuilder();
        TextView continueText = null;
        for (TextView text : texts) {
            shown.append(text.getText()).append('\n');
            // The text is matched against the string resource, so the test follows the resource
            // rather than a hard-coded label.
            if (text.getText().toString().equals(activity.getString(R.string.start_continue))) {
                continueText = text;
            }
        }
        // The files are written before the assertions, so they exist even when the continue text
        // is missing.
        writeScreen(root, shown.toString());
        assertTrue("continue text shown: " + shown, continueText != null);
        // getNextStartedActivity removes the intent it returns, so the intent read after the click
        // can only come from that click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        continueText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensMainActivityAfterOneSecond() {
        ((MusicRepository) KoinJavaComponent.get(MusicRepository.class)).sharedPreferences.edit().putBoolean("first", false).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The checks at 500 ms and then 1100 ms in total bracket the one-second delay: too early
        // finds nothing, and just after finds MainActivity.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void collectShownTexts(View view, List<TextView> out) {
        // A hidden or gone view ends the walk for its whole subtree, so a visible child of an
        // invisible parent is not collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so the text file lists only visible, non-empty labels.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectShownTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void writeScreen(View root, String texts) throws Exception {
        // 720x1280 px is the configured 360x640 dp at the xhdpi density factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File("target/start-texts.txt"))) {
            out.write(texts.getBytes(StandardCharsets.UTF_8));
        }
    }
}
