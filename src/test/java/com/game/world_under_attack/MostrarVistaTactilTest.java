package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/** The game as the set-up screen's Play button starts it; the test draws each frame as the host. */
@RunWith(RobolectricTestRunner.class)
public class MostrarVistaTactilTest {

    private ActivityController<MostrarVistaTactil> controlador;
    private MostrarVistaTactil juego;
    private VistaTactil vista;

    @Before
    public void iniciarPartidaCorta() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.BtnJugar).performClick();
        ParametrosLanzamientoJuego parametros = Robolectric.buildActivity(ParametrosLanzamientoJuego.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        parametros.findViewById(R.id.partida_corta).performClick();
        parametros.findViewById(R.id.boton_lanzar_juego).performClick();
        Intent inicio = shadowOf(parametros).getNextStartedActivity();
        controlador = Robolectric.buildActivity(MostrarVistaTactil.class, inicio).setup();
        juego = controlador.get();
        vista = juego.findViewById(R.id.ejemploView2);
    }

    private void fotogramas(int n) {
        for (int i = 0; i < n && !vista.FIN_PARTIDA_ACTUAL; i++) {
            vista.draw(new Canvas());
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void laPartidaSeJuegaHastaSuFin() {
        assertEquals("madrid", VistaTactil.NOMBRE_CIUDAD_PARTIDA_ELEGIDA);
        assertEquals(5, vista.getDuracionPartidaMinutosInicial());
        fotogramas(12000);
        assertTrue(vista.FIN_PARTIDA_ACTUAL);
        System.out.println("FIN " + vista.getTextoMensajeVictoriaDerrotaPartida() + " t=" + vista.getTiempoTotalTranscurridoEnSegundosPartidaActual()
                + " creados=" + vista.getContadorMisilesSuperioresTotalesCreados() + " vida=" + vista.getCiudadVidaActual());
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment resumen = (DialogFragment) juego.getSupportFragmentManager().findFragmentByTag("ok Dialog");
        assertNotNull(resumen);
    }
}
