/*
 * Boots the main menu under Robolectric with native graphics and renders its decor view into a
 * bitmap saved as a PNG. It then prints the menu's buttons and texts by walking the view tree.
 */
package com.game.world_under_attack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The app's start: plays the host's part (Robolectric stands in for Android), launches
 * MainActivity, writes target/menu_principal.png and prints the main menu.
 * Run with: mvn -q test -Dtest=Lanzador
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanzador {

    @Test
    public void arrancar() throws Exception {
        // Gives every media source a 60000 ms duration and no preparation delay, so the menu's
        // music player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        View pantalla = menu.getWindow().getDecorView();
        // The decor view has its size once setup has laid it out, so the bitmap matches the
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/menu_principal.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        imprimir(pantalla);
        System.out.println("Pantalla: target/menu_principal.png");
    }

    private static void imprimir(View vista) {
        // Button is tested before TextView because a Button is a TextView. Any other TextView
        // prints with the "Estrellas" label, and groups recurse depth-first in child order.
        if (vista instanceof Button) {
            System.out.println("[" + ((Button) vista).getText() + "]");
        } else if (vista instanceof TextView) {
            System.out.println("Estrellas: " + ((TextView) vista).getText());
        } else if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                imprimir(grupo.getChildAt(i));
            }
        }
    }
}
