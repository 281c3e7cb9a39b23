/*
 * Checks the SQLite store's rules directly, with no screen: the star counters, the sound and
 * consent settings, achievement unlocks and city locks. Each test opens a fresh store on
 * Robolectric's application context before it runs, so the first values a test asserts are the
 * store's starting values.
 */
package com.game.world_under_attack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on, in the app's SQLite store. */
@RunWith(RobolectricTestRunner.class)
public class AlmacenamientoBBDDTest {

    private almacenamientoBBDD bbdd;

    @Before
    public void abrir() {
        bbdd = new almacenamientoBBDD(RuntimeEnvironment.getApplication());
    }

    @Test
    public void lasEstrellasDisponiblesSumanYRestanYLasTotalesSoloSuman() {
        // Both counters start at 40000. Adding -20000 to the available stars leaves 20000, while
        // the total, raised on its own by 1500, becomes 41500.
        bbdd.actualizarNumeroEstrellasDisponiblesBBDD(-20000);
        bbdd.actualizarNumeroEstrellasTotalesObtenidasBBDD(1500);
        assertEquals(20000, bbdd.recuperarEstrellasDisponibles());
        assertEquals(41500, bbdd.recuperarEstrellasTotalesObtenidas());
    }

    @Test
    public void sonidoYConsentimientoSeReescriben() {
        // The starting values are sound 1 and the consent string "sipero". Each update replaces
        // the stored value; it does not add to it.
        assertEquals(1, bbdd.recuperarConfiguracionJuego());
        assertEquals("sipero", bbdd.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios());
        bbdd.actualizarConfiguracionJuego(0);
        bbdd.actualizarPoliticaProteccionDeDatosPersonalesAnuncios("si");
        assertEquals(0, bbdd.recuperarConfiguracionJuego());
        assertEquals("si", bbdd.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios());
    }

    @Test
    public void unLogroSeDesbloqueaUnaVezYSoloConSuTipo() {
        // Repeating an unlock keeps a single unlocked row. A type that does not match the
        // achievement's own ("estrellas" with a duration achievement) unlocks nothing. So 1 of the
        // 12 achievements is unlocked and 11 stay locked.
        bbdd.actualizarDesbloquearLogro("duracionpartida", "duracionpartida_corta");
        bbdd.actualizarDesbloquearLogro("duracionpartida", "duracionpartida_corta");
        bbdd.actualizarDesbloquearLogro("estrellas", "duracionpartida_media");
        assertEquals(1, bbdd.cargarLogrosPartidaBloqueadosoDesbloqueados(1).size());
        assertEquals(11, bbdd.cargarLogrosPartidaBloqueadosoDesbloqueados(0).size());
        assertEquals(1, bbdd.obtenerInformacionLogrosEstrellas("duracionpartida", "duracionpartida_corta").getLogroConseguido());
    }

    @Test
    public void desbloquearUnaCiudadLaPasaDeUnMapaAlOtro() {
        // 18 cities start locked. City keys match case-sensitively: "new_york" changes nothing,
        // and only "New_York" moves the city from the locked map (1) to the unlocked one (0).
        assertEquals(18, bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).size());
        assertTrue(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("New_York"));
        bbdd.actualizarBloqueoDesbloqueoDatosCiudadJuego("new_york", 0);
        assertEquals(18, bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).size());
        bbdd.actualizarBloqueoDesbloqueoDatosCiudadJuego("New_York", 0);
        assertFalse(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1).containsKey("New_York"));
        assertTrue(bbdd.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(0).containsKey("New_York"));
    }
}
