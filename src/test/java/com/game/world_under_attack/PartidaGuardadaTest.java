/*
 * Robolectric tests for saving a game on pause and loading it again from the main menu. Before
 * each test, a fresh menu activity, database helper and short high-difficulty game are built, and
 * the game runs for 1500 frames. The tests then drive the game activity's lifecycle through its
 * controller and compare the saved database row with the live view's getters.
 * MostrarVistaTactilTest's helpers start the game and advance its frames.
 */
package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A game left half-way is saved on pause and brought back by the main menu's load button. */
@RunWith(RobolectricTestRunner.class)
public class PartidaGuardadaTest {

    private MainActivity menu;
    private almacenamientoBBDD bbdd;
    private ActivityController<MostrarVistaTactil> controlador;
    private VistaTactil vista;

    @Before
    public void jugarUnRato() {
        // Each media source reports a 60000 ms duration with no preparation delay, so the
        // activity's MediaPlayer can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        bbdd = new almacenamientoBBDD(menu);
        controlador = MostrarVistaTactilTest.empezarPartidaCorta(menu, R.id.dificultad_alta);
        vista = controlador.get().findViewById(R.id.ejemploView2);
        MostrarVistaTactilTest.fotogramas(vista, 1500);
        // Shows that 1500 frames leave the game still running, so each test starts from an
        // unfinished game.
        assertFalse(vista.FIN_PARTIDA_ACTUAL);
    }

    /**
     * Takes the intent the load button fires and checks that its extra is 1 rather than the
     * default 0. It then builds the game activity from that intent and gives it window focus.
     */
    private MostrarVistaTactil cargarDesdeElMenu() {
        menu.findViewById(R.id.BtnCargarPartida).performClick();
        Intent carga = shadowOf(menu).getNextStartedActivity();
        assertEquals(1, carga.getIntExtra("partida_Nueva_o_Cargada", 0));
        return Robolectric.buildActivity(MostrarVistaTactil.class, carga).setup().windowFocusChanged(true).get();
    }

    @Test
    public void salirGuardaUnaFilaYCargarLaContinua() {
        // Pausing an unfinished game writes row 1, whose fields are checked against the paused
        // view.
        controlador.pause();
        assertTrue(bbdd.exitenPartidasGuardadas());
        InformacionPartidaGuardada guardada = bbdd.recuperarDatosPartida(1);
        assertEquals(vista.getTiempoTotalTranscurridoEnSegundosPartidaActual(), guardada.getTiempoTotalTranscurridoEnSegundosPartidaActual());
        assertEquals(vista.getCiudadVidaActual(), guardada.getCiudadVidaActual());
        assertEquals("madrid", guardada.getNombreCiudadPartidaElegida());
        assertEquals("Alta", guardada.getDificultadPartidaTexto());

        MostrarVistaTactil cargada = cargarDesdeElMenu();
        VistaTactil otra = cargada.findViewById(R.id.ejemploView2);
        assertEquals(guardada.getNombreFondoJuego(), cargada.getNombreFondoPartida());
        // A game started with dificultad_alta and saved as "Alta" is expected to load back as
        // level 3 with 5 minutes.
        assertEquals(3, otra.getDificultadPartida());
        assertEquals(5, otra.getDuracionPartidaMinutosInicial());
        assertEquals(guardada.getCiudadVidaActual(), otra.getCiudadVidaActual());
        assertEquals(guardada.getEscudoCiudadVidaActual(), otra.getEscudoCiudadVidaActual());
        assertEquals(guardada.getPlataformaMisilIzquierdoVidaActual(), otra.getPlataformaMisilIzquierdoVidaActual());
        assertEquals(guardada.getEscudoPlataformaMisilDerechoVidaActual(), otra.getEscudoPlataformaMisilDerechoVidaActual());
        assertEquals(guardada.getPuntuacionGlobalEstrellas(), otra.getPuntuacionGlobalEstrellas());
        assertEquals(guardada.getTiempoTotalTranscurridoEnSegundosPartidaActual(), otra.getTiempoTotalTranscurridoEnSegundosPartidaActual());
        assertEquals(guardada.getContadorMisilesSuperioresDestruidosPorJugador(), otra.getContadorMisilesSuperioresDestruidosPorJugador());
        assertEquals(guardada.getContadorMisilesLanzadosTotales(), otra.getContadorMisilesLanzadosTotales());
        assertEquals(guardada.getNumeroPowerUpBombaNuclear(), otra.getNumeroPowerUpBombaNuclear());
        // 300 is the 5 minutes in seconds. For example, 37 seconds elapsed leaves 263, shown as
        // "04:23".
        int restantes = 300 - guardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
        assertEquals(String.format("%02d:%02d", restantes / 60, restantes % 60),
                otra.marcadorTiempoRestantePartida.mensajeTiempoPartidaRestanteEnString);

        // 20000 frames are enough for the loaded game to reach its end.
        MostrarVistaTactilTest.fotogramas(otra, 20000);
        assertTrue(otra.FIN_PARTIDA_ACTUAL);
    }

    @Test
    public void unaPartidaTerminadaNoSeVuelveACargar() {
        MostrarVistaTactilTest.fotogramas(vista, 20000);
        assertTrue(vista.FIN_PARTIDA_ACTUAL);
        controlador.pause();
        // A game that has ended leaves no saved row when paused.
        assertFalse(bbdd.exitenPartidasGuardadas());
        menu.findViewById(R.id.BtnCargarPartida).performClick();
        // With nothing saved, the load button shows a toast instead of starting the game.
        assertEquals(menu.getString(R.string.NoPartidaGuardadas), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volverTrasParadaRecuperaElTiempoGuardado() {
        // Stopping and coming back keeps the same view, which should reset its clock to the saved
        // time.
        controlador.pause().stop();
        int guardado = bbdd.recuperarDatosPartida(1).getTiempoTotalTranscurridoEnSegundosPartidaActual();
        controlador.restart().start().resume();
        // The game returns paused, and two frames are enough to unpause it.
        assertTrue(vista.getPartidaPausada());
        MostrarVistaTactilTest.fotogramas(vista, 2);
        assertFalse(vista.getPartidaPausada());
        assertEquals(guardado, vista.getTiempoTotalTranscurridoEnSegundosPartidaActual());
    }
}
