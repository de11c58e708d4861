/*
 * Launches the log-in screen, prints the text of every visible view in each open window, and
 * renders those windows into a single PNG. The activity's own window is drawn first. Any other
 * window, such as a dialog, is drawn centred over a dimmed layer, so the picture stacks the
 * windows as they appear on screen.
 */
package cn.calterio.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import cn.calterio.driver.ui.login.activity.LoginActivity;

/**
 * The README's start command: the app (App and the launcher activity) against the backend
 * stand-in; prints the visible texts of the first screen and writes a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An always-true wait gives queued main-thread work, such as a dialog shown after launch,
        // a chance to run before the windows are read.
        waitFor(() -> true);
        View screen = login.getWindow().getDecorView();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Moving the activity's decor view to the front of the list makes it the bottom layer, so
        // every other window is painted over it.
        windows.remove(screen);
        windows.add(0, screen);
        // The bitmap has the activity window's size, and smaller windows are centred inside it by
        // the translate below.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            // A translucent black fill dims everything drawn so far before each extra window.
            if (window != screen) canvas.drawColor(0x99000000);
            canvas.save();
            // For example, a 1080-pixel-wide screen and a 900-pixel-wide dialog give an x offset
            // of 90.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            printTexts(window);
        }
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the first screen: target/first-screen.png");
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint in brackets. A view with neither text nor hint
            // gives "[null]", which is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) System.out.println(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
