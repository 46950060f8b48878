/*
 * Starts the app through the StandIn rule and waits until the home list has rows. It then prints
 * every call the server received, lays the window out at 1080 by 1920, prints the visible view
 * tree and writes a PNG of it. Native graphics mode is needed so that drawing into the Bitmap
 * produces real pixels.
 */
package com.example.nzkjcdz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.server.Call;
import com.example.nzkjcdz.ui.home.activity.HomeActivity;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the stand-in server (stubs/server)
 * and points the app at it, runs the app from its launcher activity (splash, welcome with the init
 * request, home), waits for the home list's rows, prints what the home screen shows and what the server received, and saves
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        HomeActivity home = standIn.startApp();
        // Only the home tab's site list is awaited; the other fragments are left as they are.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomePageFragment) {
                // the site list comes with the replies: print and draw once it has its rows
                ListView list = tab.getView().findViewById(R.id.lv_sitelist);
                // Its rows come from the server's replies, which arrive on the main looper that
                // idleUntil runs.
                StandIn.idleUntil(() -> list.getAdapter().getCount() > 0);
            }
        }
        System.out.println("== the stand-in server received:");
        for (Call call : standIn.server.received()) {
            System.out.println("  " + call.protocol + " " + call.name + " " + call.fields);
        }
        View root = home.getWindow().getDecorView();
        // No real display sizes the window, so it is measured and laid out by hand at a fixed
        // phone size before printing and drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + home.getClass().getSimpleName() + " shows:");
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/home.png");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is the app's resource package (0x7f) are turned into resource
        // names; other ids, such as generated ones, print without a name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
