/*
 * Opens the login screen with real drawing, checks that the sign-in label is among its visible
 * texts, and saves a PNG of it. The texts are gathered by a depth-first walk of the window's view
 * tree. The picture is drawn by measuring, laying out and drawing that tree into a fixed 720 by
 * 1280 bitmap.
 */
package com.elrania.tig;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrania.tig.main.common.auth.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the launcher as the phone would, prints the texts it shows and saves its picture
 * (target/login.png, or the path in -Dtig.screenshot). The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void loginScreenShowsItsFormAndDraws() throws Exception {
        // visible() attaches the window so the decor view can be measured and drawn below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = login.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("LoginActivity shows: " + texts);
        // The message is the whole list of collected texts, so a failure shows what the screen did
        // display.
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.sign_in)));

        // EXACTLY specs force the tree to a 720 by 1280 size that matches the bitmap, whatever the
        // device configuration reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File(System.getProperty("tig.screenshot", "target/login.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if writing fails, and PNG is lossless, so the quality value
            // of 100 has no effect.
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot saved: " + file.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) is skipped along with all its children. An
     * empty TextView or EditText adds its hint in brackets, such as "[Password]".
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString());
            } else if (textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
