package com.game.world_under_attack;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.widget.ImageView;
import java.util.Iterator;

//----------------------------------------------------------------------------------------------------------------------------------

public class VistaTactil extends ImageView {
//----------------------------------------------------------------------------------------------------------------------------------

    private Grafico powerUpBombaNuclear;
    /**
     * Its angle is passed to every upper missile created.
     */
    private Grafico MisilIzquierdo;
    Drawable dMisilIzquierdo;
    /**
     * Image carried by the refund lines that fly to the missile counter.
     */
    Drawable dContadorMisilesDisponibles;
    //*********************
    private Grafico recargaGasolinaMisilIzquierdo;
    private Grafico recargaGasolinaMisilDerecho;
    private Grafico potenciaDeDisparoMisilIzquierdo;
    private Grafico potenciaDeDisparoMisilDerecho;
    private Grafico potenciaDeDisparoFlechaMisilIzquierdo;
    private Grafico potenciaDeDisparoFlechaMisilDerecho;
//----------------------------------------------------------------------------------------------------------------------------------
    Trayectoria trayectoriaMisilIzq;
    /**
     * Non-null while the right side is aiming; its creation time measures how long the press has
     * lasted.
     */
    Trayectoria trayectoriaMisilDrch;
    SoundPool soundPool;
    /**
     * Sound ids are played through soundPool with volume 1, priority 0, no loop and rate 1, except
     * for the refund, star and atomic sounds.
     */
    int idDisparoMiniMisil;
    int idExplosion;
    int idExplosionAtomica;
    int idMisilRecuperado;
    int idEstrellaGanada;
    int idBombaCallendo;
    float tiempoTrancurridoDesdeLanzamientoMisilIzquierdo;
    float tiempoTrancurridoDesdeLanzamientoMisilDerecho;
    float tiempoMantenidoPulsacionPotenciaMisilIzquierdo;
    float tiempoMantenidoPulsacionPotenciaMisilDerecho;
    /**
     * Cooldown between launches on one side, in milliseconds, compared against
     * System.currentTimeMillis differences.
     */
    long tiempoPermitidoEntreLanzamientos;
    int w, h;           // Dimensiones de nuestro area de dibujo
    Context context;
    /**
     * Used only to scale the biplane message angle, divided by 18000.
     */
    double distanciaDiagonalPantalla;
    MisilSuperiorParabola parabolaSuperior;
    ParabolaPowerUp parabolaPowerUp;
    int puntuacionGlobalEstrellas;
    /**
     * Kept as a double but truncated to int before it is used in the hit percentage.
     */
    double contadorMisilesInterceptadosTotales;
    /**
     * Static, so it is shared by every instance and recomputed once per whole second of play.
     */
    static double tiempoActualVelocidadAvion;
    double incrementoTiempoVelocidadAvionPorSegundo;
    double tiempoInicialVelocidadAvion;
//----------------------------------------------------------------------------------------------------------------------------------
    static int VIDA_CIUDAD_ACTUAL;
    /**
     * Zeroed and refilled at the end of each frame, then consumed at the start of the next.
     */
    int danoAcumuladoBombaAtomica;
    double incrementoNumeroMisilesPorDuracionPartida;
    double incrementoNumeroMisilesPorDificultadPartida;
    /**
     * Expected values 0 to 4, which select the power-up gap of 8 or 6 seconds.
     */
    int DIFICULTAD = 0;
    /**
     * Must be greater than 0; it divides the elapsed time to get the percentage.
     */
    int duracion_partida_segundos;

    /**
     * Compared with a strict greater-than against the integer percent elapsed.
     */
    static int PORCENTAJE_PARTIDA_TRANSCURRIDA_PARA_ACTIVAR_ESCUDO_AVION_SUPERIOR;
//----------------------------------------------------------------------------------------------------------------------------------

    static int PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR;
    /**
     * Base term of the volley size. Elapsed percent / step is added to it, up to the maximum.
     */
    static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MINIMO;
    static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO;
//---------------------------------------------------------------------------------------------------------------------------------
    boolean saltarseIteracion = true;            // Solo sirve para actuar con el power up de ralentizar misiles
    //----------------------------------------------------------------------------------------------------------------------------------
    boolean mostrarFlechasPotenciaMisilesIzquierdo = false;
    boolean mostrarFlechasPotenciaMisilesDerecho = false;
    long momentoActual;
    //-----------------------------------------------------------------------------------------------------------------
    int porcentaje_partida_transcurrido_segundos = 0;
    /**
     * Whole seconds since the last clock check; a fraction below 1 leaves the clock unchanged.
     */
    int tiempoEnSegundosTrascurridosDesdeUltimaComprobacion;
    //-----------------------------------------------------------------------------------------------------------------
    long anteriorMomentoComprobado = 0;


    //-----------------------------------------------------------------------------------------------------------------
    int tiempoTotalTranscurridoEnSegundosPartidaActual = 0;
    double tiempoTotalTranscurridoEnMinutosPartidaActual = 0;
    /**
     * Rounded and increased by one to give the number of upper missiles kept alive.
     */
    double NumeroMaximoMisilesSuperioresSimultaneos = 0;
    int contadorMisilesLanzadosTotales = 0;
    int contadorMisilesSuperioresDestruidosPorJugador = 0;
    int contadorMisilesSuperioresTotalesCreados = 0;
    int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotales = 0;
    /**
     * Set only when a biplane message is built, to the creations since the previous message.
     */
    int contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano = 0;
    int contadorMisilesSuperioresTotalesCreadosVezAnterior = 0;
    int porcentajeMisilesSuperioresDestruidos = 0;
    int porcentajeAciertoMisilesLanzados = 0;

    //--------------------------------------------------------------------------------------------
    int contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
    int contadorMisilesSuperioresDestruidosPorJugadorVezAnterior = 0;
    /**
     * Recomputed only when a biplane message is built; above 50 selects the positive message.
     */
    int porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
    //--------------------------------------------------------------------------------------------
    String textomensajevictoriaderrota = "DERROTA";
    //--------------------------------------------------------------------------------------------
    int tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado = 0;
    //-----------------------------------------------------------------------------------------------------------------
    static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE;
    //-----------------------------------------------------------------------------------------------------------------
    static boolean ESCUDO_AVION_SUPERIOR_ACTIVO_AL_FINAL_PARTIDA;
    static boolean ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL;
    //-----------------------------------------------------------------------------------------------------------------
    public boolean FIN_PARTIDA_ACTUAL = false;
    //-----------------------------------------------------------------------------------------------------------------
    static int MINUTOS_RESTANTES_PARTIDA;
    /**
     * Static copies read by the remaining-time marker. Both can be negative once time runs out.
     */
    static int SEGUNDOS_RESTANTES_PARTIDA;
    //-----------------------------------------------------------------------------------------------------------------
    int sonidoActivado = 1;
//----------------------------------------------------------------------------------------------------------------------------------

    /**
     * Actualiza las trayectorias moviendolas
     */
    public void actualizarTrayectorias() {
        // Para cada objeto
//----------------------------------------------------------------------------------------------------------------------------------

        Iterator<Trayectoria> iTrayectorias = TrayectoriasLaterales.iterator();// Para recorrer nuestro vector de objetos
        Iterator<LineaRecta> iDisparos = almacenDeDisparos.iterator(); // Para recorrer nuestro vector de objetos
        Iterator<LineaRecta> iBombasEupergaz = almacenDeBombas.iterator(); // Para recorrer nuestro vector de objetos
        lineasRectasBiplanoMensajes.iterator();

//----------------------------------------------------------------------------------------------------------------------------------

        final int limiteSinPasarRestoObjetosTrayectorias = 0;
        // This counter caps the ground checks. It counts lateral trajectories already handled in
        // this frame, and the limit is 0, so the test "!(numFrameLimitePoderPasar > limite...)"
        // holds only for the first lateral missile. Without the cap, each upper missile, shot or
        // bomb touching the city or a platform would be charged once per lateral missile in
        // flight, and damage would grow with the number of player missiles.
        int numFrameLimitePoderPasar = 0;
        while (iTrayectorias.hasNext()) {
            Trayectoria objetoActual = iTrayectorias.next();
//----------------------------------------------------------------------------------------------------------------------------------
            // Busqueda de colisiones para el objeto actual
            // Primero entre los misiles superiores y parabolas de misiles lanzados desde suelo
            for (MisilSuperiorParabola misilSuperiorActual : TrayectoriasSuperiores) {

                double distanciaMisiles = Math.hypot(objetoActual.getCoordenadaActualX() - misilSuperiorActual.getCoordenadaActualX(),
                        objetoActual.getCoordenadaActualY() - misilSuperiorActual.getCoordenadaActualY());

                // On contact, the upper missile takes the lateral missile's attack. The lateral
                // missile is then doomed by adding its own remaining life, plus its shield when
                // active, so it goes critical in the propagation loop below.
                if (objetoActual.confirmarColision(misilSuperiorActual)) {
                    misilSuperiorActual.incrementarDanoAcumulado(objetoActual.getAtaque());
                    // Counted once for every collision, and used later for the hit percentage.
                    contadorMisilesInterceptadosTotales++;
                    // A kill is credited at the moment the added damage makes the upper missile
                    // critical.
                    if (misilSuperiorActual.DanoCritico()) {
                        contadorMisilesSuperioresDestruidosPorJugador++;
                    }

                    objetoActual.incrementarDanoAcumulado(objetoActual.getVidaActual());

                    // Si el misil tiene el escudo activo, tambien se agota su escudo
                    if (objetoActual.getEscudoActivo() && objetoActual.getVidaEscudoActual() > 0)
                        objetoActual.incrementarDanoAcumulado(objetoActual.getVidaEscudoActual());
                }
                // Los impactos contra la ciudad y las plataformas solo se comprueban en la primera trayectoria lateral

//----------------------------------------------------------------------------------------------------------------------------------
                if (!(numFrameLimitePoderPasar > limiteSinPasarRestoObjetosTrayectorias)) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if ((escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(misilSuperiorActual)) ||
                            ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(misilSuperiorActual)) ||
                            (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) ||
                            ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(misilSuperiorActual) && plataformaMisilIzquierdo.getVidaActual() > 0) ||
                            //----------------------------------------------------------------------------------------------------------------------------
                            (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(misilSuperiorActual)) ||
                            ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(misilSuperiorActual) && plataformaMisilDerecho.getVidaActual() > 0)
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            // The outer condition holds as soon as any one of the three ground
                            // targets is hit. Each target therefore re-tests its own collision
                            // before it takes damage, so a missile that only touches the left
                            // platform does not also hurt the city.
                            if (escudoCiudad.confirmarColision(misilSuperiorActual)) {
                                escudoCiudad.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        } else {
                            if (ciudad.confirmarColision(misilSuperiorActual)) {
                                ciudad.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        }
                        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                            if (escudoPlataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) {
                                escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        } else {
                            if (plataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) {
                                plataformaMisilIzquierdo.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        }
                        //------------------------------------------------------------------------------------------------------------------------------
                        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                            if (escudoPlataformaMisilDerecho.confirmarColision(misilSuperiorActual)) {
                                escudoPlataformaMisilDerecho.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        } else {
                            if (plataformaMisilDerecho.confirmarColision(misilSuperiorActual)) {
                                plataformaMisilDerecho.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                            }
                        }
                        //------------------------------------------------------------------------------------------------------------------------------
                        misilSuperiorActual.incrementarDanoAcumulado(misilSuperiorActual.getVidaActual());

                        // Si el misil tiene el escudo activo, tambien se agota su escudo
                        if (misilSuperiorActual.getEscudoActivo() && misilSuperiorActual.getVidaEscudoActual() > 0)
                            misilSuperiorActual.incrementarDanoAcumulado(misilSuperiorActual.getVidaEscudoActual());

                    }

                }

            }

            //----------------------------------------------------------------------------------------------------------------------------------

            for (Trayectoria trayectoriaLateralActual : TrayectoriasLaterales) {
                // A trajectory is never tested against itself. Each lateral missile only damages
                // itself here, and the other missile of a pair is handled when it is the outer
                // object.
                if (objetoActual.getId() != trayectoriaLateralActual.getId()) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if (objetoActual.confirmarColision(trayectoriaLateralActual)) {
                        objetoActual.incrementarDanoAcumulado(objetoActual.getVidaActual());

                        // Si el misil tiene el escudo activo, tambien se agota su escudo
                        if (objetoActual.getEscudoActivo() && objetoActual.getVidaEscudoActual() > 0)
                            objetoActual.incrementarDanoAcumulado(objetoActual.getVidaEscudoActual());

                    }

//----------------------------------------------------------------------------------------------------------------------------------
                }
                // This is the same once-per-frame gate as above, so a lateral missile falling on
                // the city is charged only during the first outer iteration.
                if (!(numFrameLimitePoderPasar > limiteSinPasarRestoObjetosTrayectorias)) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if ((escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(objetoActual)) ||
                            ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(objetoActual))
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe la ciudad
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            if (escudoCiudad.confirmarColision(objetoActual)) {
                                escudoCiudad.incrementarDanoAcumulado(objetoActual.getAtaque());
                            }
                        } else {
                            // The unshielded city takes only one fifth of a lateral missile's
                            // attack, while the city shield above takes the full value. For
                            // example, an attack of 50 costs the shield 50 but the city 10.
                            if (ciudad.confirmarColision(objetoActual)) {
//----------------------------------------------------------------------------------------------------------------------------------
                                ciudad.incrementarDanoAcumulado((objetoActual.getAtaque() / 5));
                            }
                        }

                        objetoActual.incrementarDanoAcumulado(objetoActual.getVidaActual());

                        // Si el misil tiene el escudo activo, tambien se agota su escudo
                        if (objetoActual.getEscudoActivo() && objetoActual.getVidaEscudoActual() > 0)
                            objetoActual.incrementarDanoAcumulado(objetoActual.getVidaEscudoActual());


                    }

                }

            }

            //----------------------------------------------------------------------------------------------------------------------------------

            while (iDisparos.hasNext()) {


                LineaRecta objetoActualDeDisparos = iDisparos.next();

                // Shots that already reached their destination are skipped here. They are removed
                // later in the frame by the movement loop. Each line is expected to carry at least
                // one object, read at index 0.
                if (!objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if (objetoActual.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) {
                        objetoActual.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaqueSecundario());
                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));

                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iDisparos.remove();

                    }


//----------------------------------------------------------------------------------------------------------------------------------

                    else if (!(numFrameLimitePoderPasar > limiteSinPasarRestoObjetosTrayectorias)
                            && ((escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            //----------------------------------------------------------------------------------------------------------------------------
                            (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))))
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            // Same per-target re-test as for upper missiles: only the target
                            // actually touched takes the primary attack.
                            if (escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoCiudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                ciudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                            if (escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                            if (escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion

                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }
                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iDisparos.remove();
                    }


                }
            }

            //----------------------------------------------------------------------------------------------------------------------------------

            while (iBombasEupergaz.hasNext()) {


                LineaRecta objetoActualDeDisparos = iBombasEupergaz.next();

                // Bombs follow the same rules as shots: hits on lateral missiles use the secondary
                // attack, and ground targets take the primary attack.
                if (!objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if (objetoActual.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) {
                        objetoActual.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaqueSecundario());
                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }
                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iBombasEupergaz.remove();

                    }


//----------------------------------------------------------------------------------------------------------------------------------

                    else if (!(numFrameLimitePoderPasar > limiteSinPasarRestoObjetosTrayectorias)
                            && ((escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            //----------------------------------------------------------------------------------------------------------------------------
                            (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                            ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))))
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            if (escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoCiudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                ciudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                            if (escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                            if (escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }
                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iBombasEupergaz.remove();

                    }


                }
            }
            numFrameLimitePoderPasar++;
//----------------------------------------------------------------------------------------------------------------------------------

        }
        // Sin misiles laterales se comprueban igualmente los impactos contra la ciudad y las plataformas
        if (numFrameLimitePoderPasar == 0) {
            // These checks repeat the gated ground checks from the lateral loop. With no lateral
            // missiles in flight that loop never runs, so the rules here must be kept in step with
            // those copies.
            for (MisilSuperiorParabola misilSuperiorActual : TrayectoriasSuperiores) {
                //----------------------------------------------------------------------------------------------------------------------------------

                if (
                        (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(misilSuperiorActual)) ||
                                ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(misilSuperiorActual)) ||
                                (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) ||
                                ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(misilSuperiorActual) && plataformaMisilIzquierdo.getVidaActual() > 0) ||
                                //----------------------------------------------------------------------------------------------------------------------------
                                (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(misilSuperiorActual)) ||
                                ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(misilSuperiorActual) && plataformaMisilDerecho.getVidaActual() > 0)

                        ) {
                    // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                    if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                        if (escudoCiudad.confirmarColision(misilSuperiorActual)) {
                            escudoCiudad.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    } else {
                        if (ciudad.confirmarColision(misilSuperiorActual)) {
                            ciudad.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    }

                    if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                        if (escudoPlataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) {
                            escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    } else {
                        if (plataformaMisilIzquierdo.confirmarColision(misilSuperiorActual)) {
                            plataformaMisilIzquierdo.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    }
                    //------------------------------------------------------------------------------------------------------------------------------
                    if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                        if (escudoPlataformaMisilDerecho.confirmarColision(misilSuperiorActual)) {
                            escudoPlataformaMisilDerecho.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    } else {
                        if (plataformaMisilDerecho.confirmarColision(misilSuperiorActual)) {
                            plataformaMisilDerecho.incrementarDanoAcumulado(misilSuperiorActual.getAtaque());
                        }
                    }
                    //------------------------------------------------------------------------------------------------------------------------------
                    misilSuperiorActual.incrementarDanoAcumulado(misilSuperiorActual.getVidaActual());

                    // Si el misil tiene el escudo activo, tambien se agota su escudo
                    if (misilSuperiorActual.getEscudoActivo() && misilSuperiorActual.getVidaEscudoActual() > 0)
                        misilSuperiorActual.incrementarDanoAcumulado(misilSuperiorActual.getVidaEscudoActual());
                }
            }

            // Fresh iterators are taken here. With no lateral missiles, the shared shot and bomb
            // iterators above were never advanced.
            Iterator<LineaRecta> iDisparosCañonCiudad1 = almacenDeDisparos.iterator(); // Para recorrer nuestro vector de objetos

            while (iDisparosCañonCiudad1.hasNext()) {


                LineaRecta objetoActualDeDisparos = iDisparosCañonCiudad1.next();

                if (!objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if (
                            (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    //----------------------------------------------------------------------------------------------------------------------------
                                    (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            if (escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoCiudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                ciudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                            if (escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                            if (escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }
                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iDisparosCañonCiudad1.remove();


                    }


                }
            }

            Iterator<LineaRecta> iBombasCiudad1 = almacenDeBombas.iterator(); // Para recorrer nuestro vector de objetos

            while (iBombasCiudad1.hasNext()) {


                LineaRecta objetoActualDeDisparos = iBombasCiudad1.next();

                if (!objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
//----------------------------------------------------------------------------------------------------------------------------------

                    if (
                            (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0 && escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoCiudad.estaActivo() || !(escudoCiudad.getVidaActual() > 0)) && ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0 && escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoPlataformaMisilIzquierdo.estaActivo() || !(escudoPlataformaMisilIzquierdo.getVidaActual() > 0)) && plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    //----------------------------------------------------------------------------------------------------------------------------
                                    (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0 && escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0))) ||
                                    ((!escudoPlataformaMisilDerecho.estaActivo() || !(escudoPlataformaMisilDerecho.getVidaActual() > 0)) && plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                            ) {
                        // Si el escudo esta activo recibe el dano; si no, lo recibe el elemento que protege
                        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
                            if (escudoCiudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoCiudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (ciudad.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                ciudad.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
                            if (escudoPlataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilIzquierdo.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilIzquierdo.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }

                        //------------------------------------------------------------------------------------------------------------------------------

                        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
                            if (escudoPlataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                escudoPlataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        } else {
                            if (plataformaMisilDerecho.confirmarColision(objetoActualDeDisparos.getObjetosATransportar().get(0)))
                                plataformaMisilDerecho.incrementarDanoAcumulado(objetoActualDeDisparos.getAtaquePrimario());
                        }
                        //------------------------------------------------------------------------------------------------------------------------------

                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }

                        // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                        iBombasCiudad1.remove();


                    }

                }
            }
        }

        //----------------------------------------------------------------------------------------------------------------------------------
        // Para que toda trayectoria se propague
        Iterator<Trayectoria> iTrayectorias2 = TrayectoriasLaterales.iterator();// Para recorrer nuestro vector de objetos
        while (iTrayectorias2.hasNext()) {

            // Nuclear damage from the previous frame is added first. A missile made critical by it
            // explodes and is removed without moving.
            Trayectoria objetoActual2 = iTrayectorias2.next();
            // Dano de la bomba atomica
            objetoActual2.incrementarDanoAcumulado(danoAcumuladoBombaAtomica);
            if (objetoActual2.DanoCritico()) {
                explosiones.add(new
                        Explosion(this, (float) objetoActual2.getCoordenadaActualX(), (float) objetoActual2.getCoordenadaActualY(), (float) objetoActual2.getAnguloActual(), context,0));
                // Sonar musica explosion
                if (sonidoActivado == 1) {
                    soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                }
                iTrayectorias2.remove();
                // The active launch count is never taken below 0.
                if (misilesLanzadosActivos > 0) {
                    misilesLanzadosActivos--;
                }
            } else {

                // Interception state and the collision flag with upper missiles are refreshed
                // every frame for missiles that survive.
                objetoActual2.actualizarVidaYEscudo();
                objetoActual2.actualizarInterceptacion();
                objetoActual2.setImpactoConMisilesSuperiores(false);


                // Mover e incrementar
                objetoActual2.incrementarCoordenadaActualMasUno();
                // A trajectory ends once its index reaches the number of points. The last valid
                // point is size - 1.
                if (objetoActual2.getpuntosTrayectoriaXSize() <= objetoActual2.getCoordenadaActual()) {
                    // At the end of its path, a lateral missile only explodes if its last point
                    // lies within 3% of the height from the bottom. For example, with h = 1000 the
                    // last Y must be above 970. Otherwise it vanishes silently.
                    if (h - objetoActual2.getCoordenadaY(objetoActual2.getpuntosTrayectoriaYSize() - 1) < h * 0.03) {
                        // Si acaba junto al suelo tambien explota
                        explosiones.add(new
                                Explosion(this, (float) objetoActual2.getCoordenadaX(objetoActual2.getpuntosTrayectoriaXSize() - 1), (float) objetoActual2.getCoordenadaY(objetoActual2.getpuntosTrayectoriaYSize() - 1), (float) objetoActual2.getAngulo(objetoActual2.getpuntosTrayectoriaXSize() - 1), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }

                    }
                    iTrayectorias2.remove();
                    if (misilesLanzadosActivos > 0) {
                        misilesLanzadosActivos--;
                    }
                } else {


                    // Actualiza las estelas curvadas conforme se mueven las trayectorias
                    objetoActual2.actualizarGraficosEstelasMisilCurvadasMismaDistanciaRespectoMisil();
                    // ACTUALIZA LA TRAYECTORIA DE LOS ESCUDOS DE LOS MISILES
                    objetoActual2.actualizarPosicionEscudo();


                }
            }


        } // FIN FOR MISILES LATERALES

        // Para que  aqui se actualicen los misiles superiores

        int numeroParabolasSuperioresDestruidas = 0;
        Iterator<MisilSuperiorParabola> iTrayectoriasSuperiores = TrayectoriasSuperiores.iterator();
        while (iTrayectoriasSuperiores.hasNext()) {

            MisilSuperiorParabola objetoActualSuperior = iTrayectoriasSuperiores.next();

            // Atomic kills are counted before the bomb damage is added. A missile counts whenever
            // bomb damage is positive and it was not already critical. The same missile counts
            // both as a player kill and as an atomic kill.
            if (!objetoActualSuperior.DanoCritico()) {
                if (danoAcumuladoBombaAtomica > 0) {
                    contadorMisilesSuperioresDestruidosPorJugador++;
                    contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotales++;
                }
            }
            objetoActualSuperior.incrementarDanoAcumulado(danoAcumuladoBombaAtomica);
            // A critical upper missile explodes, may drop a power-up, may count toward a missile
            // refund, and always sends stars to the score.
            if (objetoActualSuperior.DanoCritico()) {
                explosiones.add(new
                        Explosion(this, (float) objetoActualSuperior.getCoordenadaActualX(), (float) objetoActualSuperior.getCoordenadaActualY(), (float) objetoActualSuperior.getAnguloActual(), context,0));
                // Sonar musica explosion
                if (sonidoActivado == 1) {
                    soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                }


                // Se lanza un power up si ha pasado suficiente tiempo desde el anterior, segun la dificultad
                if (((DIFICULTAD == 0 || DIFICULTAD == 1 || DIFICULTAD == 2)
                        && (tiempoTotalTranscurridoEnSegundosPartidaActual - tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado) >= 8)
                        || ((DIFICULTAD == 3 || DIFICULTAD == 4)
                        && (tiempoTotalTranscurridoEnSegundosPartidaActual - tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado) >= 6)) {
                    // Power-ups need a minimum gap since the last one: 8 seconds on difficulty 0
                    // to 2, and 6 seconds on 3 or 4. For example, on difficulty 1 with the last
                    // one at 20 s, none appears until 28 s. Any other DIFICULTAD value never
                    // creates one.
                    parabolaPowerUp = new ParabolaPowerUp(this, 0, w, h, (float) objetoActualSuperior.getCoordenadaActualX(), (float) objetoActualSuperior.getCoordenadaActualY(), this);
                    parabolaPowerUp.calcularTrayectoriaParabola();
                    powerUps.add(parabolaPowerUp);
                    tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado = tiempoTotalTranscurridoEnSegundosPartidaActual;
                }

                // Solo cuenta si se derriba antes del 90% de su trayectoria
                if (objetoActualSuperior.getCoordenadaActual() <= objetoActualSuperior.getpuntosTrayectoriaXSize() * 0.9) {

                    // A kill only counts toward refunds while the missile is within the first 90%
                    // of its path. For example, with 200 points its index must be at most 180.
                    contadorMisilesInterceptados++;
                    // The counter is reset to 0 after every third counted kill, so the exact
                    // equality test keeps firing. The refund line uses identifier -1, which is
                    // read in the reward loop below.
                    if (contadorMisilesInterceptados == 3) {
                        // Cada 3 misiles superiores interceptados se recupera un misil
                        //----------------------------------------------------------------------------------------------------------------------------------
                        lineasRectas.add(new LineaRecta(this, dContadorMisilesDisponibles, (float) objetoActualSuperior.getCoordenadaActualX(), (float) objetoActualSuperior.getCoordenadaActualY(), (float) ContadorMisilesDisponibles.getCoordenadaX(), (float) ContadorMisilesDisponibles.getCoordenadaY(), 800, 730, 3, 3, -1));
                        //----------------------------------------------------------------------------------------------------------------------------------
                        contadorMisilesInterceptados = 0;
                    }
                }
                // The missile is removed before the star line is built. The local reference still
                // holds its coordinates.
                iTrayectoriasSuperiores.remove();
                //----------------------------------------------------------------------------------------------------------------------------------

                // Al abatir un avion se envian estrellas al marcador de puntuacion
                lineasRectas.add(new LineaRecta(this, dContadorEstrellasPuntuacion, (float) objetoActualSuperior.getCoordenadaActualX(), (float) objetoActualSuperior.getCoordenadaActualY(), (float) contadorEstrellasPuntuacion.getCoordenadaX(), (float) contadorEstrellasPuntuacion.getCoordenadaY(), 800, 730, 3, 9, -2));

                //----------------------------------------------------------------------------------------------------------------------------------

                numeroParabolasSuperioresDestruidas++;

            } else {
                objetoActualSuperior.actualizarVidaYEscudo();
                objetoActualSuperior.actualizarInterceptacion();

                //----------------------------------------------------------------------------------------------------------------------------------
                // Aqui controlo si el power up de parar el tiempo está activo, para parar todo lo moviente... excepto los misiles lanzados
                if (!porwerUpCongelarTiempo.getPowerUpActivo()) {
                    // El power up de ralentizar tiempo actue bien: "Un frame si, un frame no"
                    if (!powerUpRalentizarTiempo.getPowerUpActivo() || (powerUpRalentizarTiempo.getPowerUpActivo() && !saltarseIteracion)) {

                        objetoActualSuperior.incrementarCoordenadaActualMasUno();

                        // An upper missile that completes its path explodes at ground level, at h
                        // minus a third of its height. It counts as neither a kill nor an
                        // interception.
                        if (objetoActualSuperior.getpuntosTrayectoriaXSize() <= objetoActualSuperior.getCoordenadaActual()) {
                            explosiones.add(new
                                    Explosion(this, (float) objetoActualSuperior.getCoordenadaX(objetoActualSuperior.getpuntosTrayectoriaXSize() - 1), (float) h - (objetoActualSuperior.getAltoMisil() / 3), (float) objetoActualSuperior.getAngulo(objetoActualSuperior.getpuntosTrayectoriaXSize() - 1), context,0));
                            // Sonar musica explosion
                            if (sonidoActivado == 1) {
                                soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                            }
                            iTrayectoriasSuperiores.remove();
                            numeroParabolasSuperioresDestruidas++;
                        } else {
                            objetoActualSuperior.actualizarGraficosEstelasMisilCurvadasMismaDistanciaRespectoMisil();
                            objetoActualSuperior.actualizarPosicionEscudo();
                            // Firing and bombing only happen on frames where the missile actually
                            // moved, so frozen or skipped frames produce no shots.
                            if (objetoActualSuperior.puedoDisparar()) {
                                objetoActualSuperior.disparar(almacenDeDisparos, idDisparoMiniMisil);
                                // Sonar musica disparo del misil superior menor
                                if (sonidoActivado == 1) {
                                    soundPool.play(idDisparoMiniMisil, 1, 1, 0, 0, 1);
                                }
                            }
                            if (objetoActualSuperior.puedoBombardear()) {
                                objetoActualSuperior.bombardear(almacenDeBombas, idBombaCallendo);
                                // Sonar bomba cayendo
                                if (sonidoActivado == 1) {
                                    soundPool.play(idBombaCallendo, 1, 1, 0, 0, 1);
                                }
                            }
                        }
                    }
                    //----------------------------------------------------------------------------------------------------------------------------------
                    // Con el tiempo ralentizado, los misiles superiores avanzan un frame si y otro no
                    if (powerUpRalentizarTiempo.getPowerUpActivo()) {
                        saltarseIteracion = !saltarseIteracion;
                    }
                }

                //----------------------------------------------------------------------------------------------------------------------------------

            }

        }

        Iterator<LineaRecta> iDisparosCañonCiudad = almacenDeDisparos.iterator(); // Para recorrer nuestro vector de objetos
        while (iDisparosCañonCiudad.hasNext()) {


            LineaRecta objetoActualDeDisparos = iDisparosCañonCiudad.next();

            // Any positive nuclear damage from the previous frame turns every shot in flight into
            // an explosion and removes it, before it can move or hit anything.
            if (danoAcumuladoBombaAtomica > 0) {
                explosiones.add(new
                        Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                iDisparosCañonCiudad.remove();
            } else {

                // Frozen time stores the frozen state once, guarded by its flag. The continue then
                // skips movement and the arrival check, so a frozen shot can neither land nor be
                // removed.
                if (porwerUpCongelarTiempo.getPowerUpActivo()) {
                    if (!objetoActualDeDisparos.getParametrosParalizarTiempoActivos()) {
                        objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal(), 1);
                    }
                    // Con el tiempo congelado no se mueve
                    continue;

                } else if (powerUpRalentizarTiempo.getPowerUpActivo()) {
                    if (!objetoActualDeDisparos.getParametrosRalentizarTiempoActivos()) {
                        // Slow time halves the original speed once. For example, 8 becomes 4. The
                        // third branch restores the original speed only if one of the two states
                        // had been applied.
                        objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal() / 2, 2);
                    }

                } else if (!porwerUpCongelarTiempo.getPowerUpActivo() && !powerUpRalentizarTiempo.getPowerUpActivo() && (objetoActualDeDisparos.getParametrosParalizarTiempoActivos() || objetoActualDeDisparos.getParametrosRalentizarTiempoActivos())) {
                    // Sin power ups activos se restaura la velocidad original
                    objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal(), 0);
                }
                //----------------------------------------------------------------------------------------------------------------------------------

                objetoActualDeDisparos.actualizarPosicionRecta();


                // A shot that reaches its destination is always removed. It only leaves an
                // explosion if it ends on the ground (Y at least h - 1) with X within 0..w.
                if (objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
                    // Al llegar a destino solo explota si ha llegado al suelo dentro de la pantalla
                    if (objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY() >= h - 1 && objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX() >= 0 && objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX() <= w) {
                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                    }

                    iDisparosCañonCiudad.remove();
                }
            }
        }

        Iterator<LineaRecta> iBombasCiudad = almacenDeBombas.iterator(); // Para recorrer nuestro vector de objetos
        while (iBombasCiudad.hasNext()) {


            LineaRecta objetoActualDeDisparos = iBombasCiudad.next();

            if (danoAcumuladoBombaAtomica > 0) {
                explosiones.add(new
                        Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                // Sonar musica explosion
                if (sonidoActivado == 1) {
                    soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                }
                // Eliminamos el objeto diparo o bomba, porque ya hay una explosion
                iBombasCiudad.remove();
            } else {

                if (porwerUpCongelarTiempo.getPowerUpActivo()) {
                    if (!objetoActualDeDisparos.getParametrosParalizarTiempoActivos()) {
                        objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal(), 1);
                    }
                    // Con el tiempo congelado no se mueve
                    continue;

                } else if (powerUpRalentizarTiempo.getPowerUpActivo()) {
                    if (!objetoActualDeDisparos.getParametrosRalentizarTiempoActivos()) {
                        objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal() / 2, 2);
                    }

                } else if (!porwerUpCongelarTiempo.getPowerUpActivo() && !powerUpRalentizarTiempo.getPowerUpActivo() && (objetoActualDeDisparos.getParametrosParalizarTiempoActivos() || objetoActualDeDisparos.getParametrosRalentizarTiempoActivos())) {
                    // Sin power ups activos se restaura la velocidad original
                    objetoActualDeDisparos.pararlizarTiempoPosicionVelocidad(objetoActualDeDisparos.getVelocidadOriginal(), 0);
                }
                //----------------------------------------------------------------------------------------------------------------------------------

                objetoActualDeDisparos.actualizarPosicionRecta();


                if (objetoActualDeDisparos.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
                    // Al llegar a destino solo explota si ha llegado al suelo dentro de la pantalla
                    if (objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY() >= h - 1 && objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX() >= 0 && objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX() <= w) {
                        explosiones.add(new
                                Explosion(this, (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaX(), (float) objetoActualDeDisparos.getObjetosATransportar().get(0).getCoordenadaY(), objetoActualDeDisparos.getObjetosATransportar().get(0).getAngulo(), context,0));
                        // Sonar musica explosion
                        if (sonidoActivado == 1) {
                            soundPool.play(idExplosion, 1, 1, 0, 0, 1);
                        }

                    }
                    iBombasCiudad.remove();
                }
            }
        }


        // Para todas las explosiones
        Iterator<Explosion> iExplosiones = explosiones.iterator(); // Para recorrer nuestro vector de objetos
        while (iExplosiones.hasNext()) {
            Explosion objetoActualExplsion = iExplosiones.next();
            // Se elimina al acabar su ultimo frame
            if (objetoActualExplsion.getTiempoFrameActual() <= 0) {
                if (objetoActualExplsion.getIndiceFrameActual() >= (objetoActualExplsion.getNumeroFrames())) {
                    iExplosiones.remove();
                }
            }
        }

        for (int k = 0; k < numeroParabolasSuperioresDestruidas; k++) {
        }

        // Called after all removals in this frame, so availability reflects missiles destroyed or
        // landed above.
        calcularMisilesDisponibles();


        Iterator<LineaRecta> iLineasRectas = lineasRectas.iterator();// Para recorrer nuestro vector de objetos
        while (iLineasRectas.hasNext()) {
            LineaRecta objetoActualLineaRecta = iLineasRectas.next();
            for (Grafico objetoLeido : objetoActualLineaRecta.getObjetosATransportar()) {
                if (objetoLeido.getDestinoAlcanzado()) {
                    // The read flag makes each carried object credit its reward exactly once, even
                    // though arrived objects stay in the list for later frames.
                    if (!objetoLeido.getObjetoLeido()) {
                        // El identificador que necesito es el de la leyenda (-1) para misil extra y (-2) para nueva estrella sumada

                        if (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea() == -1) {
                            // ***** ***** MISLES INCREMENTADOS DESDE RECTAS DE REECOSECHA *****
                            misilesExtras += objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();
                            if (sonidoActivado == 1) {
                                // Half volume at playback rate 2, the top of the SoundPool rate
                                // range.
                                soundPool.play(idMisilRecuperado, (float) 0.5, (float) 0.5, 0, 0, 2);
                            }
                        }
                        if (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea() == -2) {
                            // OBTENER ESTRELLA Y SUMARLO
                            puntuacionGlobalEstrellas += objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();

                            if (sonidoActivado == 1) {
                                soundPool.play(idEstrellaGanada, 1, 1, 0, 0, 2);
                            }
                        }
                        // Se marca como leido para no volver a sumarlo
                        objetoLeido.setObjetoLeido(true);
                    }
                }
            }

            momentoActual = System.currentTimeMillis();

            // A reward line is removed once its event time has passed and its last carried object
            // has been read. Objects that were never created are credited in one go. For example,
            // 9 objects worth +1 each with 6 created adds 3 more. The list of carried objects must
            // not be empty, since the last element is read.
            if (((momentoActual - objetoActualLineaRecta.getTiempoCreacion() > objetoActualLineaRecta.getTiempoEventoOrigen()) && objetoActualLineaRecta.getObjetosATransportar().get(objetoActualLineaRecta.getObjetosATransportar().size() - 1).getObjetoLeido())) {
                if (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea() == -1) {
                    // Suma tambien los objetos que no llegaron a crearse
                    misilesExtras += (objetoActualLineaRecta.getNumObjetosATransportar() - objetoActualLineaRecta.getNumObjetosATransportarCreadosPorAhora()) * objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();
                }
                if (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea() == -2) {
                    // Suma tambien los objetos que no llegaron a crearse
                    puntuacionGlobalEstrellas += (objetoActualLineaRecta.getNumObjetosATransportar() - objetoActualLineaRecta.getNumObjetosATransportarCreadosPorAhora()) * objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();
                }

                iLineasRectas.remove();
            }
        }

        // Only lines that survived the removal pass are moved.
        for (LineaRecta objetoActualLineaRecta : lineasRectas) {
            objetoActualLineaRecta.actualizarPosicionesRecta();
        }

        Iterator<ParabolaPowerUp> iParabolasPowerUp = powerUps.iterator();
        while (iParabolasPowerUp.hasNext()) {

            ParabolaPowerUp objetoActual = iParabolasPowerUp.next();
            // mover e incrementar

            objetoActual.incrementarCoordenadaActualMasUno();


            // Al acabar su trayectoria se elimina
            if (objetoActual.getpuntosTrayectoriaXSize() <= objetoActual.getCoordenadaActual()) {
                // A power-up parabola is dropped once its index reaches the number of points,
                // otherwise its image is updated.
                iParabolasPowerUp.remove();
            } else {
                objetoActual.actualizarImagenPowerUp();
            }

        }

        momentoActual = System.currentTimeMillis();

        // These are millisecond differences from the last launch time of each side, stored as
        // float. They drive both the recharge gauges and nothing else in this method.
        tiempoTrancurridoDesdeLanzamientoMisilIzquierdo = momentoActual - tiempoLanzadoMisilIzq;
        tiempoTrancurridoDesdeLanzamientoMisilDerecho = momentoActual - tiempoLanzadoMisilDrch;
        //----------------------------------------------------------------------------------------------------------------------------
        // Si no hay misiles --> Recarga misiles plataformas
        if ((numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras) <= 0) {

            recargaGasolinaMisilIzquierdo.setDrawableEspecifico(0);
            recargaGasolinaMisilDerecho.setDrawableEspecifico(0);
        } else {
            recargaGasolinaMisilIzquierdo.setDrawableCorrespondiente(tiempoTrancurridoDesdeLanzamientoMisilIzquierdo);
            recargaGasolinaMisilDerecho.setDrawableCorrespondiente(tiempoTrancurridoDesdeLanzamientoMisilDerecho);
        }
        //----------------------------------------------------------------------------------------------------------------------------
        if (trayectoriaMisilIzq != null) {
            // How long the left aim has been held, measured from the trajectory's creation time.
            // When no trajectory exists, the power gauge and arrow fall back to drawable 0.
            tiempoMantenidoPulsacionPotenciaMisilIzquierdo = momentoActual - trayectoriaMisilIzq.getTiempoCreacion();
            potenciaDeDisparoMisilIzquierdo.setDrawableCorrespondiente(tiempoMantenidoPulsacionPotenciaMisilIzquierdo);
            potenciaDeDisparoFlechaMisilIzquierdo.setDrawableCorrespondiente(tiempoMantenidoPulsacionPotenciaMisilIzquierdo);
        } else {
            potenciaDeDisparoMisilIzquierdo.setDrawableEspecifico(0);
            potenciaDeDisparoFlechaMisilIzquierdo.setDrawableEspecifico(0);
        }
        if (trayectoriaMisilDrch != null) {
            tiempoMantenidoPulsacionPotenciaMisilDerecho = momentoActual - trayectoriaMisilDrch.getTiempoCreacion();
            potenciaDeDisparoMisilDerecho.setDrawableCorrespondiente(tiempoMantenidoPulsacionPotenciaMisilDerecho);
            potenciaDeDisparoFlechaMisilDerecho.setDrawableCorrespondiente(tiempoMantenidoPulsacionPotenciaMisilDerecho);
        } else {
            potenciaDeDisparoMisilDerecho.setDrawableEspecifico(0);
            potenciaDeDisparoFlechaMisilDerecho.setDrawableEspecifico(0);
        }


        Iterator<LineaRecta> iEventosPowerUp = lineasRectasDeEventoPowerUp.iterator();// Para recorrer nuestro vector de objetos
        while (iEventosPowerUp.hasNext()) {
            LineaRecta objetoActualLineaRecta = iEventosPowerUp.next();
            for (Grafico objetoLeido : objetoActualLineaRecta.getObjetosATransportar()) {
                if (objetoLeido.getDestinoAlcanzado()) {
                    if (!objetoLeido.getObjetoLeido()) {
                        // El identificador 4 corresponde a misiles extra

                        if (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea() == 4) {
                            // ***** ***** MISLES INCREMENTADOS DESDE RECTAS DE REECOSECHA *****
                            misilesExtras += objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();
                        }

                        objetoLeido.setObjetoLeido(true);
                    }
                }
            }

            momentoActual = System.currentTimeMillis();

            // Power-up lines act only on expiry, by identifier: 0 adds a nuclear bomb, 1 freezes
            // time, 2 slows time, 3 restores every ground target and 4 credits missiles that were
            // never created. Any other identifier is removed without effect.
            if (((momentoActual - objetoActualLineaRecta.getTiempoCreacion() > objetoActualLineaRecta.getTiempoEventoOrigen()) && objetoActualLineaRecta.getObjetosATransportar().get(objetoActualLineaRecta.getObjetosATransportar().size() - 1).getObjetoLeido())) {
                switch (objetoActualLineaRecta.getIdentificadorObjetoTransportadoPorLinea()) {
                    case 0: {
                        powerUpBombaNuclear.setPowerUpActivo(true);
                        powerUpBombaNuclear.incrementarCantidadTotalDisponibleDelPowerUp();
                        powerUpBombaNuclear.setDrawableEspecifico(1);
                        break;
                    }
                    case 1: {
                        // Freeze and slow exclude each other. Activating one switches the other
                        // off so both never run at once.
                        porwerUpCongelarTiempo.setPowerUpActivo(true);
                        porwerUpCongelarTiempo.actualizarTiempoCreacion();
                        porwerUpCongelarTiempo.setDrawableEspecifico(0);
                        // Para que no tengamos problemas y se den los dos power up a la vez cuando los creo,
                        // al crear un power up este anula el otro
                        if (powerUpRalentizarTiempo.getPowerUpActivo()) {
                            powerUpRalentizarTiempo.setPowerUpActivo(false);
                            powerUpRalentizarTiempo.setDrawableEspecifico(0);
                        }
                        break;
                    }
                    case 2: {
                        powerUpRalentizarTiempo.setPowerUpActivo(true);
                        powerUpRalentizarTiempo.actualizarTiempoCreacion();
                        powerUpRalentizarTiempo.setDrawableEspecifico(0);
                        // Para que no tengamos problemas y se den los dos power up a la vez cuando los creo,
                        // al crear un power up este anula el otro
                        if (porwerUpCongelarTiempo.getPowerUpActivo()) {
                            porwerUpCongelarTiempo.setPowerUpActivo(false);
                            porwerUpCongelarTiempo.setDrawableEspecifico(0);
                        }
                        break;
                    }
                    case 3: {


                        escudoCiudad.recuperarVida();
                        ciudad.recuperarVida();
                        escudoPlataformaMisilIzquierdo.recuperarVida();
                        plataformaMisilIzquierdo.recuperarVida();
                        escudoPlataformaMisilDerecho.recuperarVida();
                        plataformaMisilDerecho.recuperarVida();


                        break;
                    }
                    case 4: {
                        // Se suman tambien los misiles que no llegaron a crearse
                        misilesExtras += (objetoActualLineaRecta.getNumObjetosATransportar() - objetoActualLineaRecta.getNumObjetosATransportarCreadosPorAhora()) * objetoActualLineaRecta.getSumaRestaPorObjetoAlLlegarDestino();

                        break;
                    }
                }

                iEventosPowerUp.remove();
            }
        }

        for (LineaRecta objetoActualLineaRecta : lineasRectasDeEventoPowerUp) {
            objetoActualLineaRecta.actualizarPosicionesRecta();
        }


        // The bomb power-up's active state follows its stock. It is active while the count is
        // above 0 and inactive at 0, whatever the events above set.
        if ((powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp() <= 0) && powerUpBombaNuclear.getPowerUpActivo()) {
            powerUpBombaNuclear.setPowerUpActivo(false);
            powerUpBombaNuclear.setDrawableEspecifico(0);
        } else if (powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp() > 0 && !powerUpBombaNuclear.getPowerUpActivo()) {
            powerUpBombaNuclear.setPowerUpActivo(true);
            powerUpBombaNuclear.setDrawableEspecifico(1);
        }

        if (porwerUpCongelarTiempo.getPowerUpActivo()) {
            if (porwerUpCongelarTiempo.tiempoPowerUpHaExpirado()) {
                porwerUpCongelarTiempo.setPowerUpActivo(false);
                porwerUpCongelarTiempo.setDrawableEspecifico(0);
            } else if (porwerUpCongelarTiempo.tiempoParpadeoAlcanzado()) {
                // Parpadeo del power up antes de expirar
                if (porwerUpCongelarTiempo.tiempoAlcanzadoCambiarImagenParpadeo()) {
                    porwerUpCongelarTiempo.invertirValorAlphaImagenActual();
                }
            }
        }

        // While slow time is active, freeze is forced off every frame, so slow wins if both end up
        // set.
        if (powerUpRalentizarTiempo.getPowerUpActivo()) {
            porwerUpCongelarTiempo.setPowerUpActivo(false);
            porwerUpCongelarTiempo.setDrawableEspecifico(0);
            if (powerUpRalentizarTiempo.tiempoPowerUpHaExpirado()) {
                powerUpRalentizarTiempo.setPowerUpActivo(false);
                powerUpRalentizarTiempo.setDrawableEspecifico(0);
            } else if (powerUpRalentizarTiempo.tiempoParpadeoAlcanzado()) {
                // Parpadeo del power up antes de expirar
                if (powerUpRalentizarTiempo.tiempoAlcanzadoCambiarImagenParpadeo()) {
                    powerUpRalentizarTiempo.invertirValorAlphaImagenActual();
                }
            }
        }

        // Para controlar lo que puede hacer la bomba atomica
        danoAcumuladoBombaAtomica = 0;
        // Damage from nuclear bombs that detonate in this pass is summed into
        // danoAcumuladoBombaAtomica. It is zeroed just before, so a value never carries over two
        // frames. It is only applied at the start of the next call, in the lateral and upper
        // propagation loops and the shot and bomb loops. Two bombs detonating in the same pass add
        // their power together.
        Iterator<LineaRecta> iExplosionesBombasAtomicas = lineasRectasLanzamientosBombaAtomica.iterator();// Para recorrer nuestro vector de objetos
        while (iExplosionesBombasAtomicas.hasNext()) {
            LineaRecta objetoActualLineaRecta = iExplosionesBombasAtomicas.next();

            for (Grafico objetoLeido : objetoActualLineaRecta.getObjetosATransportar()) {
                if (objetoLeido.getDestinoAlcanzado()) {
                    if (!objetoLeido.getObjetoLeido()) {
                        objetoLeido.setObjetoLeido(true);
                    }
                }
            }

            momentoActual = System.currentTimeMillis();

            if (((momentoActual - objetoActualLineaRecta.getTiempoCreacion() > objetoActualLineaRecta.getTiempoEventoOrigen()) && objetoActualLineaRecta.getObjetosATransportar().get(objetoActualLineaRecta.getObjetosATransportar().size() - 1).getObjetoLeido())) {


                // Detonado misil nuclear...

                explosiones.add(new
                        Explosion(this, (float) objetoActualLineaRecta.getDestinoX(), (float) objetoActualLineaRecta.getDestinoY(), objetoActualLineaRecta.getAngulo(), context,1));
                // Sonar musica explosion
                if (sonidoActivado == 1) {
                    // Atomic explosions use explosion type 1 and play at rate 0.5, the bottom of
                    // the SoundPool rate range.
                    soundPool.play(idExplosionAtomica, 1, 1, 0, 0, (float) 0.5);
                }
                // The sum is read by the next frame's propagation. Moving this loop above those
                // loops would apply the damage in the same frame and drop the one-frame delay the
                // rest of the method expects.
                danoAcumuladoBombaAtomica = danoAcumuladoBombaAtomica + powerUpBombaNuclear.getPotenciaDestruccion();
                // Eliminamos la bomba, porque ya hay una explosion
                iExplosionesBombasAtomicas.remove();
            }
        }

        for (LineaRecta objetoActualLineaRecta : lineasRectasLanzamientosBombaAtomica) {
            objetoActualLineaRecta.actualizarPosicionesRecta();
        }
        //----------------------------------------------------------------------------------------------------------------------------

        // Las flechas de potencia se muestran mientras se apunta o si se puede lanzar un misil
        if (trayectoriaMisilIzq == null && (!((numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras) > 0) || (System.currentTimeMillis() - tiempoLanzadoMisilIzq) <= tiempoPermitidoEntreLanzamientos || plataformaMisilIzquierdo.getVidaActual() <= 0)) {
            mostrarFlechasPotenciaMisilesIzquierdo = false;
        } else {
            mostrarFlechasPotenciaMisilesIzquierdo = true;
        }


        if (trayectoriaMisilDrch == null && (!((numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras) > 0) || (System.currentTimeMillis() - tiempoLanzadoMisilDrch) <= tiempoPermitidoEntreLanzamientos || plataformaMisilDerecho.getVidaActual() <= 0)) {
            mostrarFlechasPotenciaMisilesDerecho = false;
        } else {
            mostrarFlechasPotenciaMisilesDerecho = true;
        }
        //--------------------------------------------------------------------------------
        // Cada 7 misiles superiores creados el biplano muestra un mensaje, positivo si se destruyo mas del 50%
        if ((contadorMisilesSuperioresTotalesCreados - contadorMisilesSuperioresTotalesCreadosVezAnterior) >= 7) {
            // The counters are measured since the last message and at least 7 creations are
            // required. With 7 created and 4 destroyed the result is 57, which is positive. With 3
            // destroyed it is 42, which is negative. Exactly 50 also counts as negative because
            // the test is strict.
            contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano = (contadorMisilesSuperioresTotalesCreados - contadorMisilesSuperioresTotalesCreadosVezAnterior);
            contadorMisilesSuperioresTotalesCreadosVezAnterior = contadorMisilesSuperioresTotalesCreados;
            contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = (contadorMisilesSuperioresDestruidosPorJugador - contadorMisilesSuperioresDestruidosPorJugadorVezAnterior);
            contadorMisilesSuperioresDestruidosPorJugadorVezAnterior = contadorMisilesSuperioresDestruidosPorJugador;
            // This block is only reached with 7 or more creations, so the divisor is never 0 here.
            if (contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano > 0) {
                porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = (int) ((contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano * 100) / contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano);
            }
            // The biplane message angle scales with the screen diagonal. For example, a 2400 px
            // diagonal gives about 0.133.
            float anguloASumar = (float) distanciaDiagonalPantalla / 18000;
            if (porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano > 50) {
                lineasRectasBiplanoMensajes.add(new LineaRecta(this, w, h, 0, anguloASumar, true));
            } else {
                lineasRectasBiplanoMensajes.add(new LineaRecta(this, w, h, 0, anguloASumar, false));
            }
        }


        Iterator<LineaRecta> iMensajesBiplano = lineasRectasBiplanoMensajes.iterator();
        while (iMensajesBiplano.hasNext()) {
            LineaRecta objetoActualLineaRecta = iMensajesBiplano.next();
            objetoActualLineaRecta.actualizarPosicionRecta();
            objetoActualLineaRecta.actualizarPosicionMensaje();

            if (objetoActualLineaRecta.getObjetosATransportar().get(0).getDestinoAlcanzado()) {
                iMensajesBiplano.remove();
            }
        }

        // Damage gathered during the frame is applied once here. An active shield with life
        // absorbs it; otherwise it goes to the element it protects.
        if (escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0) {
            if (escudoCiudad.getDanoAcumulado() > 0) {
                escudoCiudad.restarVidaActual(escudoCiudad.getDanoAcumulado());
                escudoCiudad.resetearDanoAcumulado();
            }
            escudoCiudad.actualizarInterceptacion();
        } else {
            if (ciudad.getDanoAcumulado() > 0) {
                // The destruction image is chosen before the accumulated damage is subtracted from
                // life.
                if (ciudad.esDanoCritico()) {
                    ciudad.setImagenDestruccion();
                }
                ciudad.restarVidaActual(ciudad.getDanoAcumulado());
                ciudad.resetearDanoAcumulado();
            }
            // Interception is only updated while the city still has life. The platforms below
            // follow the same rule.
            if (ciudad.getVidaActual() > 0) {
                ciudad.actualizarInterceptacion();
            }
        }
        if (escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual() > 0) {
            if (escudoPlataformaMisilIzquierdo.getDanoAcumulado() > 0) {
                escudoPlataformaMisilIzquierdo.restarVidaActual(escudoPlataformaMisilIzquierdo.getDanoAcumulado());
                escudoPlataformaMisilIzquierdo.resetearDanoAcumulado();
            }
            escudoPlataformaMisilIzquierdo.actualizarInterceptacion();
        } else {
            if (plataformaMisilIzquierdo.getDanoAcumulado() > 0) {
                if (plataformaMisilIzquierdo.esDanoCritico()) {
                    plataformaMisilIzquierdo.setImagenDestruccion();
                }
                plataformaMisilIzquierdo.restarVidaActual(plataformaMisilIzquierdo.getDanoAcumulado());
                plataformaMisilIzquierdo.resetearDanoAcumulado();
            }
            if (plataformaMisilIzquierdo.getVidaActual() > 0) {
                plataformaMisilIzquierdo.actualizarInterceptacion();
            }
        }

        if (escudoPlataformaMisilDerecho.estaActivo() && escudoPlataformaMisilDerecho.getVidaActual() > 0) {
            if (escudoPlataformaMisilDerecho.getDanoAcumulado() > 0) {
                escudoPlataformaMisilDerecho.restarVidaActual(escudoPlataformaMisilDerecho.getDanoAcumulado());
                escudoPlataformaMisilDerecho.resetearDanoAcumulado();
            }
            escudoPlataformaMisilDerecho.actualizarInterceptacion();
        } else {
            if (plataformaMisilDerecho.getDanoAcumulado() > 0) {
                if (plataformaMisilDerecho.esDanoCritico()) {
                    plataformaMisilDerecho.setImagenDestruccion();
                }
                plataformaMisilDerecho.restarVidaActual(plataformaMisilDerecho.getDanoAcumulado());
                plataformaMisilDerecho.resetearDanoAcumulado();
            }

            if (plataformaMisilDerecho.getVidaActual() > 0) {
                plataformaMisilDerecho.actualizarInterceptacion();
            }
        }

        //--------------------------------------------------------------------------------
        // Tiempo de partida transcurrido

        tiempoEnSegundosTrascurridosDesdeUltimaComprobacion = (int) (System.currentTimeMillis() - anteriorMomentoComprobado) / 1000;

        //--------------------------------------------------------

        if (tiempoEnSegundosTrascurridosDesdeUltimaComprobacion >= 1) {

            // The match clock only advances in whole seconds. For example, 2.5 seconds since the
            // last check adds 2.
            tiempoTotalTranscurridoEnSegundosPartidaActual += tiempoEnSegundosTrascurridosDesdeUltimaComprobacion;

            // The plane speed time is recomputed from the start value each time, not accumulated.
            // For example, a start of 10 plus 0.5 per second after 20 seconds gives 20.
            tiempoActualVelocidadAvion = (tiempoInicialVelocidadAvion + (incrementoTiempoVelocidadAvionPorSegundo * tiempoTotalTranscurridoEnSegundosPartidaActual));

            //--------------------------------------------------------
            anteriorMomentoComprobado = System.currentTimeMillis();
            //--------------------------------------------------------
        }


        // Integer percentage of the match elapsed. For example, 90 of 180 seconds gives 50.
        // duracion_partida_segundos must not be 0, or this integer division throws
        // ArithmeticException.
        porcentaje_partida_transcurrido_segundos = (int) ((tiempoTotalTranscurridoEnSegundosPartidaActual * 100) / duracion_partida_segundos);


        MINUTOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) / 60;
        // Remaining time is split into minutes and seconds. For example, 125 seconds left gives 2
        // and 5. Once time runs past the duration, both values go negative (-5 gives 0 and -5),
        // because Java division and remainder truncate toward zero. That is why the end test below
        // uses <= 0 on both.
        SEGUNDOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) % 60;

        tiempoTotalTranscurridoEnMinutosPartidaActual = (double) (tiempoTotalTranscurridoEnSegundosPartidaActual / 60.0d);
        // This is a one-way switch. After the active flag matches the end-of-match flag, the first
        // condition is false and it is never reassigned. The percentage must be strictly greater
        // than the threshold.
        if (ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL != ESCUDO_AVION_SUPERIOR_ACTIVO_AL_FINAL_PARTIDA && porcentaje_partida_transcurrido_segundos > PORCENTAJE_PARTIDA_TRANSCURRIDA_PARA_ACTIVAR_ESCUDO_AVION_SUPERIOR) { // Solo se activa una vez
            ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL = ESCUDO_AVION_SUPERIOR_ACTIVO_AL_FINAL_PARTIDA;
        }
        // Los mini misiles que dispara cada avion aumentan con el porcentaje de partida transcurrido, hasta el maximo
        final int incrementoMisilesSinEquipoAvion = NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MINIMO;
        // Target mini missiles per volley = minimum + percent elapsed / step. For example, minimum
        // 1, step 25 and 60% elapsed gives 1 + 2 = 3. The step constant must not be 0, or the
        // integer division throws ArithmeticException.
        if (NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE < (incrementoMisilesSinEquipoAvion + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR))) {
            if ((incrementoMisilesSinEquipoAvion + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR)) <= NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO) {
                if ((incrementoMisilesSinEquipoAvion + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR)) == NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO) {
                    // When the target lands exactly on the maximum, the maximum is set directly. A
                    // target above the maximum is ignored, so the current value is never raised
                    // past it here.
                    NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE = NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO;
                } else {
                    NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE = NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR);
                }
            }
        }

        // The simultaneous maximum grows linearly with minutes played. For example, 2 minutes with
        // increments of 0.5 (duration) and 0.25 (difficulty) gives 1.5.
        NumeroMaximoMisilesSuperioresSimultaneos = tiempoTotalTranscurridoEnMinutosPartidaActual * (incrementoNumeroMisilesPorDuracionPartida + incrementoNumeroMisilesPorDificultadPartida);

        // At least one upper missile always exists, because the target is the rounded maximum plus
        // one. For example, a maximum of 1.5 rounds to 2, so up to 3 are kept. Several missiles
        // can be created in one frame, and each one raises the creation counter used for the
        // biplane message and the kill percentage.
        while (TrayectoriasSuperiores.size() < (int) Math.round(NumeroMaximoMisilesSuperioresSimultaneos) + 1) {
            parabolaSuperior = new MisilSuperiorParabola(this, dMisilIzquierdo, MisilIzquierdo.getAngulo(), w, h, 2, 0);
            parabolaSuperior.calcularTrayectoriaParabola();
            TrayectoriasSuperiores.add(parabolaSuperior);
            contadorMisilesSuperioresTotalesCreados++;
        }
        //--------------------------------------------------------------------------------
        marcadorTiempoRestantePartida.actualizarPosicionTextoTiempoPartidaRestante();
        //--------------------------------------------------------------------------------

        // Comprobaciones finales

        if (contadorMisilesSuperioresTotalesCreados > 0) {
            // Integer percentage of upper missiles the player destroyed. For example, 5 of 8 gives
            // 62. The guard above avoids dividing by zero before any missile is created.
            porcentajeMisilesSuperioresDestruidos = (int) (((contadorMisilesSuperioresDestruidosPorJugador * 100)) / contadorMisilesSuperioresTotalesCreados);
        }

        if (contadorMisilesLanzadosTotales > 0) {
            // The cast applies to the double counter alone, before the multiplication, so the rest
            // is integer arithmetic. For example, 3 interceptions of 4 launches gives 300 / 4 =
            // 75.
            porcentajeAciertoMisilesLanzados = (int) contadorMisilesInterceptadosTotales * 100 / contadorMisilesLanzadosTotales;
        }

        // The static copy is refreshed every frame from the city. It is shared by every instance
        // of the view.
        VIDA_CIUDAD_ACTUAL = ciudad.getVidaActual();


        if (!FIN_PARTIDA_ACTUAL) {
            // Fin de partida por tiempo agotado o ciudad destruida
            if (porcentaje_partida_transcurrido_segundos >= 100 || VIDA_CIUDAD_ACTUAL <= 0 || (MINUTOS_RESTANTES_PARTIDA <= 0 && SEGUNDOS_RESTANTES_PARTIDA <= 0)) {


                // The flag is set before the callback, so the guarded block runs once per match
                // even though this method keeps being called. The view's context is cast to
                // MostrarVistaTactil, and any other context throws ClassCastException.
                FIN_PARTIDA_ACTUAL = true;

                // Victoria si se acaba el tiempo y la ciudad sigue en pie
                if ((porcentaje_partida_transcurrido_segundos >= 100 && VIDA_CIUDAD_ACTUAL > 0) ||
                        (MINUTOS_RESTANTES_PARTIDA <= 0 && SEGUNDOS_RESTANTES_PARTIDA <= 0 && VIDA_CIUDAD_ACTUAL > 0)) {
                    // Victory needs the time to be up and the city alive. If the city falls in the
                    // same frame the time runs out, the second branch yields "DERROTA".
                    textomensajevictoriaderrota = "VICTORIA";
                } else if ((porcentaje_partida_transcurrido_segundos < 100 && VIDA_CIUDAD_ACTUAL <= 0) ||
                        (MINUTOS_RESTANTES_PARTIDA <= 0 && SEGUNDOS_RESTANTES_PARTIDA <= 0 && VIDA_CIUDAD_ACTUAL <= 0)) {
                    textomensajevictoriaderrota = "DERROTA";
                }

                ((MostrarVistaTactil) (this.getContext())).finPartidaActual();
            }
        }


    }




}
