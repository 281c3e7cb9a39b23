package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity menu;

    @Before
    public void arrancar() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void elMenuMuestraLasEstrellasSembradas() {
        assertEquals("40000", ((TextView) menu.findViewById(R.id.contadorEstrellas)).getText().toString());
    }
}
