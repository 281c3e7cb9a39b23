/*
 * Opens the set-up screen from a live main menu and checks what it shows, what it writes to the
 * store and what it passes to the game. Clicks drain the main looper so dialogs are in place.
 * Dialogs are found by tag: "yes/no Dialog" for an unlock the stars cover and for the video, "ok
 * Dialog" when the stars fall short. lanzar presses launch, requires the screen to finish and
 * returns the game intent; the same screen object keeps being clicked afterwards.
 */
package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The set-up screen as the main menu's Play button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ParametrosLanzamientoJuegoTest {

    /**
     * The menu's controller is kept so a test can destroy the menu while this screen lives.
     */
    private ActivityController<MainActivity> controladorMenu;
    private ActivityController<ParametrosLanzamientoJuego> controlador;
    private ParametrosLanzamientoJuego pantalla;
    private almacenamientoBBDD bbdd;

    @Before
    public void abrirDesdeElMenu() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controladorMenu = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controladorMenu.get();
        menu.findViewById(R.id.BtnJugar).performClick();
        controlador = Robolectric.buildActivity(ParametrosLanzamientoJuego.class, shadowOf(menu).getNextStartedActivity()).setup();
        pantalla = controlador.get();
        bbdd = new almacenamientoBBDD(pantalla);
    }

    private String texto(int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private void pulsar(int id) {
        pulsar(pantalla.findViewById(id));
    }

    /**
     * Drains the main looper after the click so posted dialog commits have run.
     */
    private void pulsar(View vista) {
        vista.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int dialogos() {
        // Counts only dialog fragments whose dialog is showing, so a dismissed one left in the
        // manager is not counted.
        int n = 0;
        for (Fragment f : pantalla.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog().isShowing()) {
                n++;
            }
        }
        return n;
    }

    private DialogFragment dialogo(String etiqueta) {
        return (DialogFragment) pantalla.getSupportFragmentManager().findFragmentByTag(etiqueta);
    }

    /** The system rebuilds the screen, as after a configuration change or a process restore. */
    private TextView[] recrearConDialogo(String etiqueta) {
        // Recreates the screen, then drains the looper so the restored dialog fragment shows
        // again. Exactly one dialog must be up, and its city name and star-cost views are
        // returned.
        controlador.recreate();
        pantalla = controlador.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dialogos());
        android.app.Dialog dialogo = dialogo(etiqueta).getDialog();
        return new TextView[]{dialogo.findViewById(R.id.nombre_ciudad), dialogo.findViewById(R.id.cantidadEstrellasNecesarias)};
    }

    private Intent lanzar() {
        pulsar(R.id.boton_lanzar_juego);
        assertTrue(pantalla.isFinishing());
        return shadowOf(pantalla).getNextStartedActivity();
    }

    @Test
    public void abreConMadridYLasCiudadesBloqueadasAtenuadas() {
        // Defaults are Madrid with its data and 40000 stars. Locked Paris uses its locked image
        // and a text colour whose alpha byte, taken by the unsigned shift of 24, is 160. No toast
        // appears without the logro extra.
        assertEquals("Madrid", texto(R.id.nombreCiudad));
        assertEquals("España", texto(R.id.nombrePais));
        assertEquals("Europa", texto(R.id.nombreContinente));
        assertEquals("3.1 million", texto(R.id.poblacion));
        assertEquals("40000", texto(R.id.contadorEstrellas));
        assertEquals(R.drawable.madrid_grande_fondotransparente,
                shadowOf(((ImageView) pantalla.findViewById(R.id.imagenCiudad)).getDrawable()).getCreatedFromResId());
        RadioButton paris = pantalla.findViewById(R.id.paris_city);
        assertEquals(R.drawable.paris_peque_bloqueada_v2, shadowOf(paris.getBackground()).getCreatedFromResId());
        assertEquals(160, paris.getCurrentTextColor() >>> 24);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cadaOpcionDeDuracionDificultadYContinenteSeVeEnteraEnUnaLinea() {
        // Native graphics measure real text, so each option in the duration, difficulty and
        // continent rows must have a width and fit on one line.
        for (int fila : new int[]{R.id.opciones_duracion, R.id.opciones_dificultad, R.id.continente_a_elegir}) {
            RadioGroup grupo = pantalla.findViewById(fila);
            for (int i = 0; i < grupo.getChildCount(); i++) {
                RadioButton opcion = (RadioButton) grupo.getChildAt(i);
                assertTrue(opcion.getText() + " w=" + opcion.getWidth(), opcion.getWidth() > 0);
                assertEquals(opcion.getText().toString(), 1, opcion.getLineCount());
            }
        }
    }

    @Test
    public void conLogroMuestraElAviso() {
        // A screen started with logro true shows the unlocked-achievement toast.
        Intent conLogro = new Intent(pantalla, ParametrosLanzamientoJuego.class).putExtra("logro", true);
        Robolectric.buildActivity(ParametrosLanzamientoJuego.class, conLogro).setup();
        assertEquals(pantalla.getString(R.string.mensajeLogroDesbloqueado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void duracionYDificultadLleganAlJuego() {
        // With no choice made, the game gets Madrid, 15 minutes, difficulty 3 and 0 for a new
        // game. The durations map to 5, 30 and 1500, and the difficulties to 0, 1, 2 and 4. Each
        // lanzar takes a fresh intent from the same screen.
        Intent porDefecto = lanzar();
        assertEquals(MostrarVistaTactil.class.getName(), porDefecto.getComponent().getClassName());
        assertEquals("Madrid", porDefecto.getStringExtra("ciudad_name"));
        assertEquals(15, porDefecto.getIntExtra("duracion_partida", 0));
        assertEquals(3, porDefecto.getIntExtra("dificultad_partida", 0));
        assertEquals(0, porDefecto.getIntExtra("partida_Nueva_o_Cargada", -1));
        int[][] casos = {{R.id.partida_corta, 5}, {R.id.partida_larga, 30}, {R.id.partida_interminable, 1500}};
        for (int[] caso : casos) {
            pulsar(caso[0]);
            assertEquals(caso[1], lanzar().getIntExtra("duracion_partida", 0));
        }
        int[][] dificultades = {{R.id.dificultad_muy_facil, 0}, {R.id.dificultad_facil, 1}, {R.id.dificultad_media, 2}, {R.id.dificultad_imposible, 4}};
        for (int[] caso : dificultades) {
            pulsar(caso[0]);
            assertEquals(caso[1], lanzar().getIntExtra("dificultad_partida", 0));
        }
    }

    @Test
    public void cadaContinenteMuestraSuListaSinCambiarLaCiudad() {
        pulsar(R.id.continente_asia);
        // Picking a continent shows its list and hides Europe's, yet Madrid stays the chosen city.
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.asia_layout).getVisibility());
        assertEquals(View.GONE, pantalla.findViewById(R.id.europa_layout).getVisibility());
        assertEquals("Madrid", lanzar().getStringExtra("ciudad_name"));
    }

    @Test
    public void elegirCiudadDesbloqueadaEnOtroContinente() {
        // Cities sit in separate lists, so choosing Lima must uncheck Madrid, and choosing Roma
        // must uncheck Lima.
        pulsar(R.id.continente_america);
        pulsar(R.id.lima_city);
        assertFalse(((RadioButton) pantalla.findViewById(R.id.madrid_city)).isChecked());
        assertEquals("Lima", texto(R.id.nombreCiudad));
        pulsar(R.id.continente_europa);
        pulsar(R.id.roma_city);
        assertFalse(((RadioButton) pantalla.findViewById(R.id.lima_city)).isChecked());
        assertEquals("Roma", lanzar().getStringExtra("ciudad_name"));
    }

    @Test
    public void laCuartaEleccionMuestraElAnuncioYReinicia() {
        // Roma, Berlin and Lisbon bring the counter to 3. The fourth pick resets it to 0 with no
        // toast, and the fifth makes it 1 while still selecting Roma.
        int[] ciudades = {R.id.roma_city, R.id.berlin_city, R.id.lisboa_city, R.id.madrid_city};
        for (int ciudad : ciudades) {
            pulsar(ciudad);
        }
        assertEquals(0, pantalla.contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial);
        assertNull(ShadowToast.getTextOfLatestToast());
        pulsar(R.id.roma_city);
        assertEquals(1, pantalla.contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial);
        assertEquals("Roma", texto(R.id.nombreCiudad));
    }

    @Test
    public void desbloquearConEstrellasSuficientes() {
        // Paris costs 20000. No leaves 40000 stars, Paris locked and Madrid checked. Yes spends
        // 40000 - 20000 = 20000, unlocks Paris, gives it its selector image and opaque text (alpha
        // 255), selects it and sends it to the game.
        pulsar(R.id.paris_city);
        assertEquals(1, dialogos());
        DialogFragment pregunta = dialogo("yes/no Dialog");
        assertEquals("Paris", ((TextView) pregunta.getDialog().findViewById(R.id.nombre_ciudad)).getText().toString());
        assertEquals("20000", ((TextView) pregunta.getDialog().findViewById(R.id.cantidadEstrellasNecesarias)).getText().toString());
        pulsar(pregunta.getDialog().findViewById(R.id.btnNo));
        assertEquals(40000, bbdd.recuperarEstrellasDisponibles());
        assertTrue(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("Paris"));
        assertTrue(((RadioButton) pantalla.findViewById(R.id.madrid_city)).isChecked());

        pulsar(R.id.paris_city);
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(20000, bbdd.recuperarEstrellasDisponibles());
        assertFalse(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("Paris"));
        RadioButton paris = pantalla.findViewById(R.id.paris_city);
        assertEquals(R.drawable.selectorciudadbackground_paris, shadowOf(paris.getBackground()).getCreatedFromResId());
        assertEquals(255, paris.getCurrentTextColor() >>> 24);
        assertEquals("Paris", texto(R.id.nombreCiudad));
        assertEquals("20000", texto(R.id.contadorEstrellas));
        assertEquals("Paris", lanzar().getStringExtra("ciudad_name"));
    }

    @Test
    public void sinEstrellasSuficientesSeOfreceElVideo() {
        // Stars drop to 5000, and the screen is rebuilt so it reads them. London then costs more
        // than there is, so the "ok Dialog" offers the video. No changes nothing; Yes adds 1500 to
        // both counters (6500 and 41500) but leaves London locked. The video button adds another
        // 1500, reaching 8000.
        bbdd.actualizarNumeroEstrellasDisponiblesBBDD(-35000);
        pantalla = Robolectric.buildActivity(ParametrosLanzamientoJuego.class).setup().get();
        pulsar(R.id.londres_city);
        assertEquals(1, dialogos());
        pulsar(dialogo("ok Dialog").getDialog().findViewById(R.id.btnNo));
        assertEquals(5000, bbdd.recuperarEstrellasDisponibles());
        pulsar(R.id.londres_city);
        pulsar(dialogo("ok Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(6500, bbdd.recuperarEstrellasDisponibles());
        assertEquals(41500, bbdd.recuperarEstrellasTotalesObtenidas());
        assertEquals("6500", texto(R.id.contadorEstrellas));
        assertEquals(pantalla.getString(R.string.recompensaPorVerVideo), ShadowToast.getTextOfLatestToast());
        assertTrue(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("Londres"));

        pulsar(R.id.video_bonificado);
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(8000, bbdd.recuperarEstrellasDisponibles());
    }

    @Test
    public void desbloquearLaUltimaCiudadDaElLogro() {
        // Every city but Paris is unlocked straight in the store, and the screen is rebuilt to
        // read that. Unlocking Paris through the dialog, as the last locked city, grants the
        // ciudades_mundo achievement and its toast.
        for (String ciudad : bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).keySet()) {
            if (!ciudad.equals("Paris")) {
                bbdd.actualizarBloqueoDesbloqueoDatosCiudadJuego(ciudad, 0);
            }
        }
        pantalla = Robolectric.buildActivity(ParametrosLanzamientoJuego.class).setup().get();
        pulsar(R.id.paris_city);
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(1, bbdd.obtenerInformacionLogrosEstrellas("ciudades", "ciudades_mundo").getLogroConseguido());
        assertEquals(pantalla.getString(R.string.mensajeLogroDesbloqueado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void losDialogosSiguenTrasRecrearLaPantalla() {
        // A dialog survives a recreate with its city and cost: Paris at 20000 leaves 20000 stars.
        // After Istanbul, London at 20000 is out of reach, and its video answer gives 6500, which
        // is 5000 plus 1500. The video dialog also survives and brings the stars to 8000.
        pulsar(R.id.roma_city);
        pulsar(R.id.paris_city);
        TextView[] ciudad = recrearConDialogo("yes/no Dialog");
        assertEquals("Paris", ciudad[0].getText().toString());
        assertEquals("20000", ciudad[1].getText().toString());
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(20000, bbdd.recuperarEstrellasDisponibles());
        assertFalse(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("Paris"));
        assertEquals("Paris", texto(R.id.nombreCiudad));

        pulsar(R.id.estambul_city);
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        pulsar(R.id.londres_city);
        ciudad = recrearConDialogo("ok Dialog");
        assertEquals("Londres", ciudad[0].getText().toString());
        assertEquals("20000", ciudad[1].getText().toString());
        pulsar(dialogo("ok Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(6500, bbdd.recuperarEstrellasDisponibles());

        pulsar(R.id.video_bonificado);
        recrearConDialogo("yes/no Dialog");
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(8000, bbdd.recuperarEstrellasDisponibles());
    }

    @Test
    public void sinElMenuVivoElVideoDaEstrellas() {
        // With the menu destroyed its static player is null, yet the video reward must still reach
        // the store: 40000 + 1500.
        controladorMenu.pause().stop().destroy();
        assertNull(MainActivity.mp);
        pulsar(R.id.video_bonificado);
        pulsar(dialogo("yes/no Dialog").getDialog().findViewById(R.id.btnYes));
        assertEquals(41500, bbdd.recuperarEstrellasDisponibles());
    }
}
