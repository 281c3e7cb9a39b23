/*
 * Drives the real main menu and the screens it starts under Robolectric, checking what the store
 * and the views show after each click. Every test starts a fresh menu with a playable media source
 * and opens its own store on the menu's context, to read what the screens wrote. Clicks go through
 * pulsar, which drains the main looper so dialogs and fragment transactions have run before the
 * asserts. Started screens are built from the exact intent the menu fired.
 */
package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The main menu and the screens it opens, run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controlador;
    private MainActivity menu;
    private almacenamientoBBDD bbdd;

    @Before
    public void arrancar() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controlador = Robolectric.buildActivity(MainActivity.class).setup();
        menu = controlador.get();
        bbdd = new almacenamientoBBDD(menu);
    }

    private String texto(Activity pantalla, int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private void pulsar(Activity pantalla, int id) {
        pulsar(pantalla.findViewById(id));
    }

    /**
     * Idling the main looper after the click runs posted work such as dialog fragment commits;
     * without it the tag lookup may not find the dialog yet.
     */
    private void pulsar(View boton) {
        boton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Always reads the menu's queue of started activities, so it only serves screens opened from
     * the menu; each call consumes one intent.
     */
    private <T extends Activity> T abrirSiguiente(Class<T> clase) {
        Intent siguiente = shadowOf(menu).getNextStartedActivity();
        assertEquals(clase.getName(), siguiente.getComponent().getClassName());
        return Robolectric.buildActivity(clase, siguiente).setup().get();
    }

    /**
     * Finds the question dialog by its fragment tag, so the tests depend on the screens keeping
     * that tag.
     */
    private DialogFragment dialogo(FragmentActivity pantalla) {
        return (DialogFragment) pantalla.getSupportFragmentManager().findFragmentByTag("yes/no Dialog");
    }

    @Test
    public void cadaPantallaSeQuedaEnVertical() throws Exception {
        // The game draws for one screen, so a turn must not rebuild an activity.
        ActivityInfo[] pantallas = menu.getPackageManager()
                .getPackageInfo(menu.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest declares 7 activities and each must be portrait. An activity added without
        // that attribute fails here.
        assertEquals(7, pantallas.length);
        for (ActivityInfo pantalla : pantallas) {
            assertEquals(pantalla.name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, pantalla.screenOrientation);
        }
    }

    @Test
    public void elMenuAbreConEstrellasSonidoMusicaYBanner() {
        // A fresh install shows 40000 stars, the speaker-on icon and playing music. With the
        // default consent, the banner request carries AdMob's npa extra as "1", which asks for
        // non-personalised ads.
        assertEquals("40000", texto(menu, R.id.contadorEstrellas));
        assertEquals(R.drawable.altavoz_on, shadowOf(menu.findViewById(R.id.sonido).getBackground()).getCreatedFromResId());
        assertTrue(MainActivity.mp.isPlaying());
        AdRequest peticion = ((AdView) menu.findViewById(R.id.adView)).getLastRequest();
        assertEquals("1", peticion.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void elBotonSonidoApagaYEnciende() {
        // Each press flips the stored sound setting between 1 and 0. It also stops or starts the
        // static player and swaps the icon to match.
        pulsar(menu, R.id.sonido);
        assertEquals(0, bbdd.recuperarConfiguracionJuego());
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.altavoz_off, shadowOf(menu.findViewById(R.id.sonido).getBackground()).getCreatedFromResId());
        pulsar(menu, R.id.sonido);
        assertEquals(1, bbdd.recuperarConfiguracionJuego());
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.altavoz_on, shadowOf(menu.findViewById(R.id.sonido).getBackground()).getCreatedFromResId());
    }

    @Test
    public void elVideoBonificadoDaEstrellasSoloAlAceptar() {
        // Answering No leaves the 40000 stars. Yes adds 1500 to both the available and the total
        // count (40000 + 1500 = 41500), refreshes the counter and leaves the music playing.
        pulsar(menu, R.id.video_bonificado);
        DialogFragment pregunta = dialogo(menu);
        pulsar(pregunta.getDialog().findViewById(R.id.btnNo));
        assertEquals(40000, bbdd.recuperarEstrellasDisponibles());

        pulsar(menu, R.id.video_bonificado);
        pulsar(dialogo(menu).getDialog().findViewById(R.id.btnYes));
        assertEquals(41500, bbdd.recuperarEstrellasDisponibles());
        assertEquals(41500, bbdd.recuperarEstrellasTotalesObtenidas());
        assertEquals("41500", texto(menu, R.id.contadorEstrellas));
        assertEquals(menu.getString(R.string.recompensaPorVerVideo), ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void sinVideoCargadoPideIntentarMasTarde() {
        // After the reward is granted, showing the video with none loaded only raises the
        // try-later toast and grants nothing more, so the stars stay at 41500.
        pulsar(menu, R.id.video_bonificado);
        pulsar(dialogo(menu).getDialog().findViewById(R.id.btnYes));
        menu.MostrarVideoBonificado();
        assertEquals(menu.getString(R.string.intentarAccionMasTarde), ShadowToast.getTextOfLatestToast());
        assertEquals(41500, bbdd.recuperarEstrellasDisponibles());
    }

    @Test
    public void cargarSinPartidaGuardadaAvisa() {
        // With no saved game the button only shows a toast; the null next intent proves no screen
        // was started.
        pulsar(menu, R.id.BtnCargarPartida);
        assertEquals(menu.getString(R.string.NoPartidaGuardadas), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void jugarAbreLosParametros() {
        // The default of true in getBooleanExtra makes this assert prove the extra is present and
        // false, so the set-up screen shows no achievement notice.
        pulsar(menu, R.id.BtnJugar);
        Intent siguiente = shadowOf(menu).peekNextStartedActivity();
        assertFalse(siguiente.getBooleanExtra("logro", true));
        assertNotNull(abrirSiguiente(ParametrosLanzamientoJuego.class).findViewById(R.id.boton_lanzar_juego));
    }

    @Test
    public void logrosMuestraLosDesbloqueados() {
        // The second press fires a new intent, so the achievements screen is rebuilt and reads the
        // unlock made through the store in between. The count goes from 0 to 1, the unlocked row
        // gets a background and the locked one keeps none.
        pulsar(menu, R.id.BtnLogros);
        LogrosActivity ninguno = abrirSiguiente(LogrosActivity.class);
        assertEquals("0", ((TextView) ninguno.findViewById(R.id.id_contador_logros_conseguidos)).getText().toString());

        bbdd.actualizarDesbloquearLogro("dificultad", "dificultad_alta");
        pulsar(menu, R.id.BtnLogros);
        LogrosActivity uno = abrirSiguiente(LogrosActivity.class);
        assertEquals("1", ((TextView) uno.findViewById(R.id.id_contador_logros_conseguidos)).getText().toString());
        ImageView imagen = uno.findViewById(R.id.dificultad_alta);
        assertEquals(R.drawable.logro_dificultad_alta, shadowOf(imagen.getDrawable()).getCreatedFromResId());
        assertNotNull(((LinearLayout) uno.findViewById(R.id.ll_dificultad_alta)).getBackground());
        assertNull(((LinearLayout) uno.findViewById(R.id.ll_dificultad_facil)).getBackground());
        pulsar(uno, R.id.btn_volver);
        assertTrue(uno.isFinishing());
    }

    @Test
    public void tutorialYCreditosVuelvenAlMenu() {
        pulsar(menu, R.id.BtnTutorial);
        // Pausing the menu stops the music, and building the tutorial starts it again on the same
        // static player the menu owns.
        controlador.pause();
        assertFalse(MainActivity.mp.isPlaying());
        Activity tutorial = abrirSiguiente(TutorialActivity.class);
        assertTrue(MainActivity.mp.isPlaying());
        pulsar(tutorial, R.id.btn_volver);
        assertTrue(tutorial.isFinishing());
        pulsar(menu, R.id.BtnCreditos);
        Activity creditos = abrirSiguiente(CreditosActivity.class);
        pulsar(creditos, R.id.btn_volver);
        assertTrue(creditos.isFinishing());
    }

    @Test
    public void acercaDeGuardaElConsentimiento() {
        // The consent dialog cannot be dismissed without a choice. Yes stores "si", after which a
        // newly built menu sends its ad request with no AdMob extras at all. No puts "sipero"
        // back.
        pulsar(menu, R.id.BtnAbout);
        AboutAcercaDe acerca = abrirSiguiente(AboutAcercaDe.class);
        pulsar(acerca, R.id.btn_cambiarPoliticaPrivacidad);
        DialogFragment consentimiento = dialogo(acerca);
        assertFalse(consentimiento.isCancelable());
        pulsar(consentimiento.getDialog().findViewById(R.id.btn_eu_consent_yes));
        assertEquals("si", bbdd.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios());
        MainActivity siguienteMenu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(((AdView) siguienteMenu.findViewById(R.id.adView)).getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class));

        pulsar(acerca, R.id.btn_cambiarPoliticaPrivacidad);
        pulsar(dialogo(acerca).getDialog().findViewById(R.id.btn_eu_consent_no));
        assertEquals("sipero", bbdd.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios());
        pulsar(acerca, R.id.btn_volver);
        assertTrue(acerca.isFinishing());
    }

    @Test
    public void salirCierraElMenu() {
        pulsar(menu, R.id.BtnSalir);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void losDialogosSiguenTrasRecrearElMenuYAcercaDe() {
        // A recreate with the dialog open must keep it. Once the looper is drained the restored
        // fragment is found again, and its Yes still grants the 1500 stars. The same holds for the
        // consent dialog on the about screen.
        pulsar(menu, R.id.video_bonificado);
        controlador.recreate();
        menu = controlador.get();
        shadowOf(Looper.getMainLooper()).idle();
        pulsar(dialogo(menu).getDialog().findViewById(R.id.btnYes));
        assertEquals(41500, bbdd.recuperarEstrellasDisponibles());

        pulsar(menu, R.id.BtnAbout);
        ActivityController<AboutAcercaDe> acerca = Robolectric.buildActivity(AboutAcercaDe.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        pulsar(acerca.get(), R.id.btn_cambiarPoliticaPrivacidad);
        acerca.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        pulsar(dialogo(acerca.get()).getDialog().findViewById(R.id.btn_eu_consent_yes));
        assertEquals("si", bbdd.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios());
    }
}
