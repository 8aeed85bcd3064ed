package com.brarovia.newyunketang;

import android.app.Activity;

import java.io.File;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the replacement backend, then the app from its launcher on
 * Robolectric, grants what it asks for, follows the activities it starts, prints the texts of the
 * screen it ends on and writes a picture of it to target/start.png. Not a test: surefire runs it
 * only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start();
        try {
            Activity screen = AppRun.launch(true);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppRun.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            File png = new File("target/start.png");
            AppRun.screenshot(screen, png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
