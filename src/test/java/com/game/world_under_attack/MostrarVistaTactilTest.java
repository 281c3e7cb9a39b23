/*
 * Plays whole games through the real menu and set-up screens, then acts as the host. Each frame
 * draws the game view once and moves the main looper's clock 30 ms, which is the time the game
 * runs on. Tests reach into the view's public lists and counters to place missiles, clear enemies
 * or fast-forward the elapsed seconds. They then call its update step or run more frames and check
 * the score, the store and the end-of-game dialog. empezar must run before fotogramas, tocar or
 * recoger, since they use the view it finds.
 */
package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The game as the set-up screen's Play button starts it. The test plays the host: it draws the
 * view once a frame and advances the main looper, whose clock the game reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MostrarVistaTactilTest {

    private MainActivity menu;
    private ActivityController<MostrarVistaTactil> controlador;
    private MostrarVistaTactil juego;
    private VistaTactil vista;
    private almacenamientoBBDD bbdd;

    @Before
    public void abrirMenu() {
        // Every source reports 60000 ms so the menu music can play. The menu stays alive, so its
        // static player exists for the games' checks.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        bbdd = new almacenamientoBBDD(menu);
    }

    /** Menu -> Play -> 5 minutes at the given difficulty -> Play. */
    static ActivityController<MostrarVistaTactil> empezarPartidaCorta(MainActivity menu, int idDificultad) {
        // Taps Play, builds the set-up screen from the menu's intent, picks the 5-minute game and
        // the difficulty, then launches. The game is built from the set-up screen's intent and
        // told it has window focus, as a device does once the window shows.
        menu.findViewById(R.id.BtnJugar).performClick();
        ParametrosLanzamientoJuego parametros = Robolectric.buildActivity(ParametrosLanzamientoJuego.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        parametros.findViewById(R.id.partida_corta).performClick();
        parametros.findViewById(idDificultad).performClick();
        parametros.findViewById(R.id.boton_lanzar_juego).performClick();
        Intent inicio = shadowOf(parametros).getNextStartedActivity();
        return Robolectric.buildActivity(MostrarVistaTactil.class, inicio).setup().windowFocusChanged(true);
    }

    private void empezar(int idDificultad) {
        controlador = empezarPartidaCorta(menu, idDificultad);
        juego = controlador.get();
        vista = juego.findViewById(R.id.ejemploView2);
    }

    /** A game that has already run the given seconds of its 5 minutes. */
    private void empezarEnElSegundo(int idDificultad, int segundos) {
        empezar(idDificultad);
        // One frame runs first, so the game is under way before its elapsed seconds are
        // overwritten. For example, 150 puts a 300-second game at half-time.
        fotogramas(vista, 1);
        vista.tiempoTotalTranscurridoEnSegundosPartidaActual = segundos;
    }

    static void fotogramas(VistaTactil vista, int n) {
        // Stops early at the end of the game, so a large n such as 20000 never draws past the
        // result. At 30 ms a frame, 60 frames are 1.8 s.
        for (int i = 0; i < n && !vista.FIN_PARTIDA_ACTUAL; i++) {
            vista.draw(new Canvas());
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
    }

    private void tocar(int accion, float x, float y) {
        // Down time and event time are both now, with no meta state, and the event goes through
        // dispatchTouchEvent as a real touch would.
        long ahora = SystemClock.uptimeMillis();
        vista.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, accion, x, y, 0));
    }

    private DialogFragment resumen() {
        // The summary dialog is posted, so the looper is drained before looking up its "ok Dialog"
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) juego.getSupportFragmentManager().findFragmentByTag("ok Dialog");
    }

    @Test
    public void laPartidaEmpiezaConSuCiudadFondoYTiempo() {
        // High difficulty is stored as 3 and Madrid is the default city, and the music stops while
        // the game runs. After 60 frames (1.8 s) upper missiles are in flight and the clock reads
        // 04:5x.
        empezar(R.id.dificultad_alta);
        assertTrue(juego.getNombreFondoPartida().startsWith("fondo_juego_"));
        assertEquals(menu.getResources().getIdentifier(juego.getNombreFondoPartida(), "drawable", menu.getPackageName()),
                shadowOf(vista.getBackground()).getCreatedFromResId());
        assertEquals("madrid", vista.getNombreCiudadPartidaElegida());
        assertEquals(3, vista.getDificultadPartida());
        assertEquals(2000, vista.getCiudadVidaActual());
        assertEquals("05:00", vista.marcadorTiempoRestantePartida.mensajeTiempoPartidaRestanteEnString);
        assertFalse(MainActivity.mp.isPlaying());
        fotogramas(vista, 60);
        assertFalse(vista.TrayectoriasSuperiores.isEmpty());
        assertTrue(vista.marcadorTiempoRestantePartida.mensajeTiempoPartidaRestanteEnString.startsWith("04:5"));
    }

    @Test
    public void unaPulsacionApuntaYSoltarLanzaSalvoEnfriandose() {
        empezar(R.id.dificultad_alta);
        // A press on the left quarter aims a left missile and the release launches it. A second
        // press straight away aims and launches nothing while the launcher cools down. After 40
        // more frames (1.2 s) a launch counts again, bringing the total to 2.
        fotogramas(vista, 30);
        float x = vista.getWidth() / 4f;
        float y = vista.getHeight() / 2f;
        tocar(MotionEvent.ACTION_DOWN, x, y);
        assertNotNull(vista.trayectoriaMisilIzq);
        tocar(MotionEvent.ACTION_UP, x, y);
        assertEquals(1, vista.TrayectoriasLaterales.size());
        assertEquals(1, vista.getContadorMisilesLanzadosTotales());

        tocar(MotionEvent.ACTION_DOWN, x, y);
        assertNull(vista.trayectoriaMisilIzq);
        tocar(MotionEvent.ACTION_UP, x, y);
        assertEquals(1, vista.getContadorMisilesLanzadosTotales());

        fotogramas(vista, 40);
        tocar(MotionEvent.ACTION_DOWN, x, y);
        tocar(MotionEvent.ACTION_UP, x, y);
        assertEquals(2, vista.getContadorMisilesLanzadosTotales());
    }

    /** A power-up of the given type appears mid-screen and the player taps it. */
    private void recoger(int tipo) {
        // Placed at the view's centre, a third of the way down. One frame moves the power-up
        // before it is tapped at its current point. The assert on 1 means a test may collect only
        // once.
        ParabolaPowerUp powerUp = new ParabolaPowerUp(vista, tipo, vista.getWidth(), vista.getHeight(),
                vista.getWidth() / 2f, vista.getHeight() / 3f, vista);
        powerUp.calcularTrayectoriaParabola();
        vista.powerUps.add(powerUp);
        fotogramas(vista, 1);
        tocar(MotionEvent.ACTION_DOWN, (float) powerUp.getCoordenadaActualX(), (float) powerUp.getCoordenadaActualY());
        tocar(MotionEvent.ACTION_UP, (float) powerUp.getCoordenadaActualX(), (float) powerUp.getCoordenadaActualY());
        assertEquals(1, vista.getNumeroPowerUpRecogidosPorJugador());
    }

    @Test
    public void unPowerUpTocadoSeRecogeYLaBombaAtomicaDestruyeLoQueHay() {
        empezar(R.id.dificultad_alta);
        // After 300 frames (9 s) a type 0 power-up is collected, and the bomb counter is polled
        // for up to 200 frames until it reaches 1. The tap point, computed from the view size with
        // integer division in width/100, hits the bomb button. Every upper missile on screen then
        // must count as destroyed by the bomb within 100 frames.
        fotogramas(vista, 300);
        recoger(0);
        for (int i = 0; i < 200 && vista.getNumeroPowerUpBombaNuclear() == 0; i++) {
            fotogramas(vista, 1);
        }
        assertEquals(1, vista.getNumeroPowerUpBombaNuclear());

        int superiores = vista.TrayectoriasSuperiores.size();
        assertTrue(superiores > 0);
        float bx = vista.getWidth() / 100 * 2f + 13;
        float by = (float) (vista.getHeight() / 8.0 + 16 * 1.5 + 6 * 1.5 + 13);
        tocar(MotionEvent.ACTION_DOWN, bx, by);
        tocar(MotionEvent.ACTION_UP, bx, by);
        assertEquals(0, vista.getNumeroPowerUpBombaNuclear());
        fotogramas(vista, 100);
        assertTrue(vista.contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotales >= superiores);
    }

    @Test
    public void conElTiempoRalentizadoLosMisilesAvanzanJuntosUnFotogramaSiYOtroNo() {
        empezar(R.id.dificultad_alta);
        // At least two upper missiles are needed before a frame where they move out of step can
        // show up.
        while (vista.TrayectoriasSuperiores.size() < 2) {
            fotogramas(vista, 1);
        }
        recoger(2);
        // The slow-down lasts 4 s, about 133 frames, once its line reaches the gauge. Every upper
        // missile in flight before and after a frame either moved or stood still on it.
        int parados = 0;
        // Missiles present both before and after a frame are grouped by whether their point index
        // rose. A set holding both values is out of step, an all-false set is a standstill, and an
        // empty set counts as neither. About 133 slowed frames, moving on every other one, give
        // roughly 66 standstills, hence the 50 to 85 window.
        int desacompasados = 0;
        for (int f = 0; f < 200; f++) {
            Map<MisilSuperiorParabola, Integer> antes = new HashMap<>();
            for (MisilSuperiorParabola misil : vista.TrayectoriasSuperiores) {
                antes.put(misil, misil.getCoordenadaActual());
            }
            fotogramas(vista, 1);
            Set<Boolean> avanzaron = new HashSet<>();
            for (MisilSuperiorParabola misil : vista.TrayectoriasSuperiores) {
                if (antes.containsKey(misil)) avanzaron.add(misil.getCoordenadaActual() > antes.get(misil));
            }
            if (avanzaron.size() > 1) desacompasados++;
            else if (avanzaron.contains(false)) parados++;
        }
        assertEquals(0, desacompasados);
        assertTrue("stood still on " + parados + " frames", parados > 50 && parados < 85);
    }

    /**
     * One player missile launched from each side, the left one first and moved out of the way; no
     * enemy left on screen. Returns the second one.
     */
    private Trayectoria lanzarUnoPorLado() {
        // The 40 frames let the launcher become ready, then one tap each on the left and right
        // quarters launches both missiles. Enemies, shots and bombs are cleared so nothing else
        // can hit them, and the first missile is moved to (w/4, h/3).
        empezar(R.id.dificultad_alta);
        fotogramas(vista, 40);
        for (float x : new float[]{vista.getWidth() / 4f, vista.getWidth() * 3 / 4f}) {
            tocar(MotionEvent.ACTION_DOWN, x, vista.getHeight() / 2f);
            tocar(MotionEvent.ACTION_UP, x, vista.getHeight() / 2f);
        }
        assertEquals(2, vista.TrayectoriasLaterales.size());
        vista.TrayectoriasSuperiores.clear();
        vista.almacenDeDisparos.clear();
        vista.almacenDeBombas.clear();
        situar(vista.TrayectoriasLaterales.get(0), vista.getWidth() / 4.0, vista.getHeight() / 3.0);
        return vista.TrayectoriasLaterales.get(1);
    }

    private static void situar(Trayectoria misil, double x, double y) {
        // Overwrites the point at the current index, so the next update sees the missile at (x, y)
        // without changing its place along the path.
        misil.puntosTrayectoriaX.set(misil.coordenadaActual, x);
        misil.puntosTrayectoriaY.set(misil.coordenadaActual, y);
    }

    @Test
    public void unMisilPropioQueCaeSobreLaCiudadLaDanaUnaVezSeaCualSeaSuTurno() {
        Trayectoria sobreLaCiudad = lanzarUnoPorLado();
        // Placed at the bottom centre, one pixel above the edge. A single update must lower the
        // shield by exactly the missile's attack, though it is second in the list.
        situar(sobreLaCiudad, vista.getWidth() / 2.0, vista.getHeight() - 1);
        int escudo = vista.getEscudoCiudadVidaActual();
        vista.actualizarTrayectorias();
        assertEquals(escudo - sobreLaCiudad.getAtaque(), vista.getEscudoCiudadVidaActual());
    }

    @Test
    public void elSegundoMisilPropioTambienChocaConLosDisparos() {
        Trayectoria segundo = lanzarUnoPorLado();
        // The shot starts exactly at the second missile's current point, so one update must remove
        // it from the shot list.
        situar(segundo, vista.getWidth() * 3 / 4.0, vista.getHeight() / 3.0);
        LineaRecta disparo = new LineaRecta(vista, vista.getWidth(), vista.getHeight(), 0, (float) segundo.getCoordenadaActualX(),
                (float) segundo.getCoordenadaActualY(), 90f, 5f, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO);
        vista.almacenDeDisparos.add(disparo);
        vista.actualizarTrayectorias();
        assertFalse(vista.almacenDeDisparos.contains(disparo));
    }

    @Test
    public void losMiniMisilesPorRafagaCrecenUnoCadaCuartoDePartida() {
        // Second 147 of 300 is 49% of the game, so one frame still shows 2 mini missiles per
        // burst. Once the elapsed share reaches 50% the count becomes 3. It is a static field,
        // read from the class.
        empezarEnElSegundo(R.id.dificultad_media, 147);
        fotogramas(vista, 1);
        assertEquals(2, VistaTactil.NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE);
        while (vista.porcentaje_partida_transcurrido_segundos < 50) {
            fotogramas(vista, 1);
        }
        assertEquals(3, VistaTactil.NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE);
    }

    private int esquina() {
        // Draws one frame into a bitmap the size of the view and returns its top-left pixel.
        Bitmap imagen = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
        vista.draw(new Canvas(imagen));
        return imagen.getPixel(1, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unMisilPropioEnVueloNoPintaNadaEnLaEsquina() {
        // Native graphics draw real pixels, and launching a missile must leave the corner pixel as
        // it was before.
        empezar(R.id.dificultad_alta);
        fotogramas(vista, 40);
        int antes = esquina();
        tocar(MotionEvent.ACTION_DOWN, vista.getWidth() / 4f, vista.getHeight() / 2f);
        tocar(MotionEvent.ACTION_UP, vista.getWidth() / 4f, vista.getHeight() / 2f);
        assertEquals(1, vista.TrayectoriasLaterales.size());
        assertEquals(antes, esquina());
    }

    @Test
    public void cambiarElDibujoDeUnGraficoLoDejaEnSuCentro() {
        // Swapping the drawable of a sprite centred at 100,100 for another image must keep its
        // centre within 1 px.
        Grafico grafico = new Grafico(new View(menu), menu.getResources().getDrawable(R.drawable.misil_izquierdo), 100, 100, 0f);
        grafico.actualizarDrawable(menu.getResources().getDrawable(R.drawable.biplano));
        assertEquals(100, grafico.getCoordenadaX(), 1);
        assertEquals(100, grafico.getCoordenadaY(), 1);
    }

    @Test
    public void recalcularLaTrayectoriaDeUnPowerUpAltoDaLaMisma() {
        empezar(R.id.dificultad_alta);
        // A power-up high on the screen, at a twentieth of the height. The first Y points are
        // copied, so a list refilled in place is still compared with the old values. A second
        // calculation must give the same list.
        ParabolaPowerUp powerUp = new ParabolaPowerUp(vista, 0, vista.getWidth(), vista.getHeight(),
                vista.getWidth() / 2f, vista.getHeight() / 20f, vista);
        powerUp.calcularTrayectoriaParabola();
        List<Double> primera = new ArrayList<>(powerUp.puntosTrayectoriaY);
        powerUp.calcularTrayectoriaParabola();
        assertEquals(primera, powerUp.puntosTrayectoriaY);
    }

    @Test
    public void sinDefensaLaCiudadCaeTrasSuEscudoYEsDerrota() {
        // At impossible difficulty nobody defends. The first loop runs until the city's life falls
        // from 2000, by which time the shield is gone. The biplane flag records whether a biplane
        // message ever appeared during the game.
        empezar(R.id.dificultad_imposible);
        boolean biplano = false;
        while (!vista.FIN_PARTIDA_ACTUAL && vista.getCiudadVidaActual() == 2000) {
            fotogramas(vista, 1);
            biplano |= !vista.lineasRectasBiplanoMensajes.isEmpty();
        }
        assertTrue(vista.getEscudoCiudadVidaActual() <= 0);
        while (!vista.FIN_PARTIDA_ACTUAL) {
            fotogramas(vista, 1);
            biplano |= !vista.lineasRectasBiplanoMensajes.isEmpty();
        }
        // A defeat unlocks no achievement and still pays stars; none are spent, so available
        // equals total.
        assertEquals("DERROTA", vista.getTextoMensajeVictoriaDerrotaPartida());
        assertTrue(biplano);
        DialogFragment dialogo = resumen();
        assertEquals(menu.getString(R.string.derrota),
                ((TextView) dialogo.getDialog().findViewById(R.id.textmensajevictoriaderrota)).getText().toString());
        assertEquals(0, bbdd.cargarLogrosPartidaBloqueadosoDesbloqueados(1).size());
        assertTrue(bbdd.recuperarEstrellasDisponibles() > 40000);
        assertEquals(bbdd.recuperarEstrellasDisponibles(), bbdd.recuperarEstrellasTotalesObtenidas());

        // On a device the summary takes the window focus from the game.
        controlador.windowFocusChanged(false).recreate();
        juego = controlador.get();
        dialogo = resumen();
        assertEquals(menu.getString(R.string.derrota),
                ((TextView) dialogo.getDialog().findViewById(R.id.textmensajevictoriaderrota)).getText().toString());
        dialogo.getDialog().findViewById(R.id.btnOk).performClick();
        Intent siguiente = shadowOf(juego).getNextStartedActivity();
        assertEquals(ParametrosLanzamientoJuego.class.getName(), siguiente.getComponent().getClassName());
        assertFalse(siguiente.getBooleanExtra("logro", true));
        assertTrue(MainActivity.mp.isPlaying());
        assertFalse(bbdd.exitenPartidasGuardadas());
    }

    @Test
    public void aguantarHastaElFinalEsVictoriaYDaLogros() {
        // From half-time on: undefended for a whole game, the city falls on some runs.
        empezarEnElSegundo(R.id.dificultad_muy_facil, 150);
        // Starts at second 150 on very easy; up to 20000 frames may run, but fotogramas stops at
        // the end. Victory shows the gold message and unlocks the very easy and short-game
        // achievements. OK then passes logro true, which the false default proves was set.
        fotogramas(vista, 20000);
        assertEquals("VICTORIA", vista.getTextoMensajeVictoriaDerrotaPartida());
        DialogFragment dialogo = resumen();
        TextView texto = dialogo.getDialog().findViewById(R.id.textmensajevictoriaderrota);
        assertEquals(menu.getString(R.string.victoria), texto.getText().toString());
        assertEquals(menu.getResources().getColor(R.color.gold), texto.getCurrentTextColor());
        assertEquals(1, bbdd.obtenerInformacionLogrosEstrellas("dificultad", "dificultad_muyfacil").getLogroConseguido());
        assertEquals(1, bbdd.obtenerInformacionLogrosEstrellas("duracionpartida", "duracionpartida_corta").getLogroConseguido());
        dialogo.getDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(shadowOf(juego).getNextStartedActivity().getBooleanExtra("logro", false));
    }
}
