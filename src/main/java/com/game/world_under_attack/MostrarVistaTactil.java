package com.game.world_under_attack;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that hosts the VistaTactil game view. It saves the game state to the database on pause
 * and at the end of the game, works out the stars earned, and shows an interstitial ad when
 * stopped.
 */
public class MostrarVistaTactil extends FragmentActivity implements MostrarDatosFinPartidaActualDialogFragment.OkDialogListener{

    /**
     * This static field is written by the instance method setPackageName, so it stays null until
     * some instance has run onCreate.
     */
    public static String PACKAGE_NAME;
    ImageView ivVistaJuego;
    VistaTactil vPartidaPersonalizada;
    String ciudad_elegida_partida;
    int partida_Nueva_o_Cargada;
    almacenamientoBBDD bbddPartidaGuardadas;

    Map<String, InformacionLogrosPartida> mapInformacionLogroBloqueadoPartida;
    Map<String, InformacionLogrosPartida> mapInformacionLogroDesbloqueadoPartida;

    int duracion_partida;//en minutos
    int dificultad_partida;

    boolean logrosDesbloqueados;

    int estrellasGanadasPartidaactual;

    InformacionPartidaGuardada informacionPartidaGuardada;

    String uriImagenFondoActual;

    int indice;

    boolean finPartidaActual;

    AnimationDrawable ad;
    Button clear;

    ArrayList<Float> lpuntos;
    boolean movimiento;

    private MediaPlayer mpGame;
    int[] IdsMusicaJuego;

    int musicaElegidaJuego;

    String[] nombresFondosPartida;
    int numeroFondoActual;
    String nombreFondo;

    private InterstitialAd mInterstitialAd;


    /**
     * nombreFondo starts as the first background so it is never null before establecerFondoPartida
     * picks one.
     */
    public MostrarVistaTactil(){
        this.finPartidaActual = false;
        this.mapInformacionLogroBloqueadoPartida  = new HashMap<>();
        this.mapInformacionLogroDesbloqueadoPartida = new HashMap<>();

        this.logrosDesbloqueados = false;

        this.estrellasGanadasPartidaactual = 0;

        this.nombresFondosPartida = new String[]{
                "fondo_juego_15",
                "fondo_juego_18",
                "fondo_juego_26",
                "fondo_juego_32",
                "fondo_juego_33",
                "fondo_juego_35",
                "fondo_juego_38",
                "fondo_juego_39",
                "fondo_juego_42",
                "fondo_juego_43",
                "fondo_juego_44",
                "fondo_juego_45",
                "fondo_juego_46",
                "fondo_juego_47",
                "fondo_juego_48",
                "fondo_juego_50",
                "fondo_juego_51",
                "fondo_juego_52",
                "fondo_juego_53",
                "fondo_juego_54"
        };

        this.numeroFondoActual = 0;
        this.nombreFondo = this.nombresFondosPartida[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The database must exist before rellenarParametrosPartida, because a loaded game (flag 1)
        // reads the saved row from it.
        this.bbddPartidaGuardadas = new almacenamientoBBDD(this);

        // Must run before establecerFondoPartida, which uses informacionPartidaGuardada for a
        // loaded game.
        this.rellenarParametrosPartida();

        this.setPackageName();

        setContentView(R.layout.vistatactil);//esta actividad toma este archivo xml como referencia

        // The view must be looked up before establecerFondoPartida sets its background and before
        // any save reads its getters.
        this.vPartidaPersonalizada = (VistaTactil)findViewById(R.id.ejemploView2);//obtenemos la referencia del View propio creado

        this.establecerFondoPartida();

        //Anuncios
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

        //Activar el consentimiento de que la privacidad sea personalizada si el usuario está en el entorno económico europeo
        this.bbddPartidaGuardadas.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        this.cargarAnuncioInterstitial();

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //pausar la música del menú principal mientras se juega
        if(MainActivity.mp != null && MainActivity.mp.isPlaying()){
            MainActivity.mp.pause();
        }


        this.IdsMusicaJuego = new int[]{R.raw.bit_mayhem,R.raw.arcade_puzzler,R.raw.captain_badass,R.raw.cool_adventure_intro,R.raw.crazy_candy_highway2, R.raw.guitar_mayhem_4};
        //Generar números aleatorios que se pueden solapar
        double A = Math.random();//valor aleatorio entre 0.0 y 1.0
        // Math.random() is in [0,1) and is scaled by length, so with six tracks the index is
        // floor(A*6), from 0 to 5. For example, 0.73 gives 4.38, which becomes 4.
        double indiceMaximo = this.IdsMusicaJuego.length;
        A = A * indiceMaximo;
        this.musicaElegidaJuego = (int) Math.floor(A);

        this.mpGame = MediaPlayer.create(this, IdsMusicaJuego[this.musicaElegidaJuego]);
        this.mpGame.setLooping(true);

        //si la música está habilitada y no se estaba reproduciendo, se inicia la música del juego
        if(this.bbddPartidaGuardadas.recuperarConfiguracionJuego() == 1 && !this.mpGame.isPlaying()){//recuperar configuración juego
            this.mpGame.start();
        }

    }

    public void setPackageName(){
        this.PACKAGE_NAME = getApplicationContext().getPackageName();
    }

    public void rellenarParametrosPartida(){

        //si el parámetro es 0 se tenia que cargar una partida nueva, pero si es 1 se tiene que cargar la última partida guardada
        this.partida_Nueva_o_Cargada = getIntent().getIntExtra("partida_Nueva_o_Cargada", 0);//parametro 0 por defecto
        // Only 1 loads the saved game. Any other value, including a missing extra, is treated as a
        // new game. For a loaded game the city, duration and difficulty fields are not set here,
        // so their getters return null or 0.
        if(this.partida_Nueva_o_Cargada == 1){
            this.getDatosPartidaGuardada();
        }
        else{//Nueva partida
            // A new game requires the "ciudad_name" extra. toLowerCase is called on it directly.
            this.ciudad_elegida_partida = getIntent().getStringExtra("ciudad_name").toLowerCase();
            System.out.println("Ciudad Nombre Mostrarvista:" + this.ciudad_elegida_partida);

            // Missing extras default to 5 minutes and difficulty 0.
            this.duracion_partida = getIntent().getIntExtra("duracion_partida", 5);
            this.dificultad_partida = getIntent().getIntExtra("dificultad_partida", 0);

        }
    }
    /**
     * Returns the same value as getCiudadElegidaPartida.
     */
    public String getParametrosPartida(){
        return this.ciudad_elegida_partida;
    }

    public String getCiudadElegidaPartida(){
        return this.ciudad_elegida_partida;
    }


    public int getDuracionPartida(){
        return this.duracion_partida;
    }

    public int getDificultadPartida(){
        return this.dificultad_partida;
    }

    public int getPartida_Nueva_O_Cargada(){
        return this.partida_Nueva_o_Cargada;
    }

    /**
     * Called when the game ends. The order matters: the flag stops onPause from saving again, the
     * save must come before actualizarLogrosConseguidos because that method reads it back, and the
     * stars to add are only known after it runs.
     */
    public void finPartidaActual(){

        this.finPartidaActual = true;

        //el cuadro de diálogo de fin del juego únicamente aparecerá si la partida ha acabado, justo en ese momento se sobreescriben
        //los datos de la partida que se ha guardado
        this.bbddPartidaGuardadas.borrarDatosPartidasGuardadas();

        this.bbddPartidaGuardadas.guardarDatosPartida(this.vPartidaPersonalizada.getDuracionPartidaMinutos(), this.vPartidaPersonalizada.getNombreDificultadPartida(),
                this.vPartidaPersonalizada.getCiudadVidaActual(),this.vPartidaPersonalizada.getEscudoCiudadVidaActual(),
                this.vPartidaPersonalizada.getPlataformaMisilIzquierdoVidaActual(),this.vPartidaPersonalizada.getEscudoPlataformaMisilIzquierdoVidaActual(),
                this.vPartidaPersonalizada.getPlataformaMisilDerechoVidaActual(),this.vPartidaPersonalizada.getEscudoPlataformaMisilDerechoVidaActual(), this.vPartidaPersonalizada.getDificultadPartida(),
                this.vPartidaPersonalizada.getDuracionPartidaMinutosInicial(),this.vPartidaPersonalizada.getNombreCiudadPartidaElegida(), this.vPartidaPersonalizada.getPuntuacionGlobalEstrellas(),
                this.vPartidaPersonalizada.getTiempoTotalTranscurridoEnSegundosPartidaActual(), this.vPartidaPersonalizada.getContadorMisilesInterceptadosTotales(),
                this.vPartidaPersonalizada.getContadorMisilesSuperioresDestruidosPorJugador(), this.vPartidaPersonalizada.getContadorMisilesSuperioresTotalesCreados(),
                this.vPartidaPersonalizada.getContadorMisilesLanzadosTotales(),
                this.vPartidaPersonalizada.getTextoMensajeVictoriaDerrotaPartida(),this.vPartidaPersonalizada.getNumeroPowerUpBombaNuclear(), this.nombreFondo);


        //ACTUALIZAR LA INFORMACION DE LOS LOGROS CONSEGUIDOS AL FINAL DE LA PARTIDA
        this.actualizarLogrosConseguidos();

        //IMPORTANTE : ACTUALIZACIÓN ESTRELLAS EN BBDD
            this.bbddPartidaGuardadas.actualizarNumeroEstrellasDisponiblesBBDD(this.estrellasGanadasPartidaactual);


        //después de guardar los datos sobreescribiendo los anteriores, se muestra el cuadro de diálogo de fin de partida
        MostrarDatosFinPartidaActualDialogFragment DatosFinPartidaActualDialog = new MostrarDatosFinPartidaActualDialogFragment(this);//pasando el contexto actual
        // A back press cannot dismiss the dialog, so it is closed only through its own button.
        DatosFinPartidaActualDialog.setCancelable(false);
        DatosFinPartidaActualDialog.setDialogTitle("Select One");

        //recuperar los datos de la base de datos guardados al finalizar la partida
        DatosFinPartidaActualDialog.setDatosFinPartidaActualDesdeBBDD();

        //mostrar el cuadro de diálogo pasando como tag "ok Dialog"
        DatosFinPartidaActualDialog.show(getSupportFragmentManager(), "ok Dialog");

    }



    @Override
    public void onFinishOkDialog(boolean newPartida) {

        // newPartida is not read. Closing the dialog always leads back to the parameter screen.
        this.finPartidaActual = true;
        //DETENER LA MUSICA DE FONDO DEL JUEGO ANTES DE SALIR DE ÉL
        this.mpGame.stop();

        //reanudar la música del menú si el usuario la tiene habilitada y no está sonando
        if(this.bbddPartidaGuardadas.recuperarConfiguracionJuego() == 1 && MainActivity.mp != null && !MainActivity.mp.isPlaying()){
            MainActivity.mp.start();
        }

        //lanzar actividad de selección de parámetros de juego
        this.LanzarParametrosPartida();

    }

    public void LanzarParametrosPartida(){

        //borrar los datos guardados de la partida para lanzamiento juego cuando se vuelva a jugar nueva partida
        this.bbddPartidaGuardadas.borrarDatosPartidasGuardadas();

        Intent intentMain = new Intent(MostrarVistaTactil.this, ParametrosLanzamientoJuego.class);
        // Tells the next screen whether any achievement was unlocked in this game.
        intentMain.putExtra("logro",this.logrosDesbloqueados);
        this.finish();
        startActivity(intentMain);
    }

    public void getDatosPartidaGuardada(){
        //1: cargar la última partida guardada (la únicamente guardada)
        this.informacionPartidaGuardada = bbddPartidaGuardadas.recuperarDatosPartida(1);
    }

    public InformacionPartidaGuardada getInformacionPartidaGuardada(){

        return this.informacionPartidaGuardada;
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onPause(){


        // Music is paused on every pause, whatever the focus state.
        if(this.mpGame.isPlaying()){
            this.mpGame.pause();
        }

        // The save is rewritten only when the window has focus at pause time. Otherwise the
        // previous save is left as it was.
        if(hasWindowFocus()){

            //se borran los datos guardados y, si la partida no ha terminado, se vuelven a guardar con el estado actual
            this.bbddPartidaGuardadas.borrarDatosPartidasGuardadas();


            // Once the game has ended, the save is deleted and not written again, so a finished
            // game is never resumed.
            if(this.finPartidaActual == false){
                this.bbddPartidaGuardadas.guardarDatosPartida(this.vPartidaPersonalizada.getDuracionPartidaMinutos(), this.vPartidaPersonalizada.getNombreDificultadPartida(),
                        this.vPartidaPersonalizada.getCiudadVidaActual(),this.vPartidaPersonalizada.getEscudoCiudadVidaActual(),
                        this.vPartidaPersonalizada.getPlataformaMisilIzquierdoVidaActual(),this.vPartidaPersonalizada.getEscudoPlataformaMisilIzquierdoVidaActual(),
                        this.vPartidaPersonalizada.getPlataformaMisilDerechoVidaActual(),this.vPartidaPersonalizada.getEscudoPlataformaMisilDerechoVidaActual(), this.vPartidaPersonalizada.getDificultadPartida(),
                        this.vPartidaPersonalizada.getDuracionPartidaMinutosInicial(),this.vPartidaPersonalizada.getNombreCiudadPartidaElegida(), this.vPartidaPersonalizada.getPuntuacionGlobalEstrellas(),
                        this.vPartidaPersonalizada.getTiempoTotalTranscurridoEnSegundosPartidaActual(), this.vPartidaPersonalizada.getContadorMisilesInterceptadosTotales(),
                        this.vPartidaPersonalizada.getContadorMisilesSuperioresDestruidosPorJugador(), this.vPartidaPersonalizada.getContadorMisilesSuperioresTotalesCreados(),
                        this.vPartidaPersonalizada.getContadorMisilesLanzadosTotales(),
                        this.vPartidaPersonalizada.getTextoMensajeVictoriaDerrotaPartida(),this.vPartidaPersonalizada.getNumeroPowerUpBombaNuclear(), this.nombreFondo);
                System.out.println("funcion: onPause() no es fin partida y DESPUES de guardar datos");

            }

        }

        super.onPause();

    }


    @Override
    protected void onStop(){

        //CARGAR EL ANUNCIO AL MINIMIZAR LA APLICACION PREVIAMENTE
        this.bbddPartidaGuardadas.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios();
        this.cargarAnuncioInterstitial();

        if(this.mpGame.isPlaying()){
            this.mpGame.pause();
        }

        this.mostrarAnuncioInterstitial();


        super.onStop();
    }

    @Override
    protected void onRestart(){

        //true porque viene de onStop() y tiene que hacer la pausa en el bucle
        this.vPartidaPersonalizada.setPartidaPausada(true);

        super.onRestart();
        //reanudar la música del juego si el usuario la tiene habilitada
        if(this.bbddPartidaGuardadas.recuperarConfiguracionJuego() == 1 && !this.mpGame.isPlaying()){
            this.mpGame.start();
        }
    }

    @Override
    protected void onDestroy(){

        this.mpGame.stop();
        this.mpGame.release();
        super.onDestroy();
        this.finish();
    }

    /**
     * Argument 0 fetches the achievements that are still locked. Only keys present in that map are
     * unlocked, so each one unlocks at most once. The saved row is then re-read, which relies on
     * finPartidaActual having written it just before.
     */
    public void actualizarLogrosConseguidos(){


        //OBTENER LOS LOGROS QUE SIGUEN BLOQUEADOS
        this.mapInformacionLogroBloqueadoPartida = this.bbddPartidaGuardadas.cargarLogrosPartidaBloqueadosoDesbloqueados(0);


        if("VICTORIA".equals(this.vPartidaPersonalizada.getTextoMensajeVictoriaDerrotaPartida())) {

            // The key drops all whitespace and is lowercased. For example, the name "Muy Dificil"
            // gives "dificultad_muydificil".
            if (this.mapInformacionLogroBloqueadoPartida.containsKey("dificultad_" + this.vPartidaPersonalizada.getNombreDificultadPartida().replaceAll("\\s+", "").toLowerCase()) == true) {
                this.bbddPartidaGuardadas.actualizarDesbloquearLogro("dificultad", "dificultad_" + this.vPartidaPersonalizada.getNombreDificultadPartida().replaceAll("\\s+", "").toLowerCase());
                this.logrosDesbloqueados = true;
            }

            // Only initial durations of 5, 15 and 30 minutes map to an achievement. Any other
            // duration unlocks none.
            switch (this.vPartidaPersonalizada.getDuracionPartidaMinutosInicial()) {
                case VistaTactil.DURACION_PARTIDA_CORTA:
                    if (this.mapInformacionLogroBloqueadoPartida.containsKey("duracionpartida_corta") == true) {
                        this.bbddPartidaGuardadas.actualizarDesbloquearLogro("duracionpartida", "duracionpartida_corta");
                        this.logrosDesbloqueados = true;
                    }
                    break;
                case VistaTactil.DURACION_PARTIDA_INTERMEDIA:
                    if (this.mapInformacionLogroBloqueadoPartida.containsKey("duracionpartida_media") == true) {
                        this.bbddPartidaGuardadas.actualizarDesbloquearLogro("duracionpartida", "duracionpartida_media");
                        this.logrosDesbloqueados = true;
                    }
                    break;
                case VistaTactil.DURACION_PARTIDA_LARGA:
                    if (this.mapInformacionLogroBloqueadoPartida.containsKey("duracionpartida_larga") == true) {
                        this.bbddPartidaGuardadas.actualizarDesbloquearLogro("duracionpartida", "duracionpartida_larga");
                        this.logrosDesbloqueados = true;
                    }
                    break;

            }

        }


        //volver a pedir los datos de la partida guardada actualmente
        this.informacionPartidaGuardada = bbddPartidaGuardadas.recuperarDatosPartida(1);


        int puntuacionPorMisiles = 0, porcentajeDestruidos = 0,puntuacionPorDuracionPartida = 0,puntuacionDuracionPartida;


        // All of these are integer divisions. For example, 7 destroyed out of 20 created gives
        // 700/20 = 35 percent, which is 3 points. porcentajeDestruidos is 35 here and becomes 3
        // after the later /10.
        if(this.informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados() > 0) {
            puntuacionPorMisiles = ((this.informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100) / this.informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados()) / 10;//obtendrá una puntuacion en base a un 100% de 10 puntos
            porcentajeDestruidos = (this.informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100) / this.informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados();//(destruidos*100)/lanzados
        }
        else{//si no se ha creado ningún misil superior, no se divide por el total
            // When no upper missiles were created, destroyed*100 is used without a total. For
            // example, 0 destroyed gives 0 for both values.
            puntuacionPorMisiles = ((this.informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100) / 10 );


            porcentajeDestruidos = (this.informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100);
        }

        //si la duración inicial es mayor a 0 se calcula el porcentaje de tiempo jugado, si no será el maximo
        if(this.informacionPartidaGuardada.getDuracionPartidaMinutosInicial()>0) {
            // For example, 240 s played out of 5 minutes gives 24000/300 = 80, which becomes 8
            // after the /10 below. A duration of 0 gives 100, which becomes 10.
            puntuacionDuracionPartida = (this.informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual() * 100);
            puntuacionPorDuracionPartida = (puntuacionDuracionPartida / (this.informacionPartidaGuardada.getDuracionPartidaMinutosInicial()*60));
        }
        else{
            puntuacionPorDuracionPartida = 100;
        }

        // For example, a city life of 1500 gives 150000/2000 = 75, then 75/10 = 7.
        int puntuacionPorCiudad = this.informacionPartidaGuardada.getCiudadVidaActual()*100;
        puntuacionPorCiudad = (puntuacionPorCiudad / 2000);
        puntuacionPorCiudad = puntuacionPorCiudad / 10;

        //dividir por 10 para reducir la puntuación total
        puntuacionPorDuracionPartida = (puntuacionPorDuracionPartida / 10);
        porcentajeDestruidos = porcentajeDestruidos / 10;

        int puntuacionPorDificultadPartida = this.informacionPartidaGuardada.getDificultadPartida();
        // Difficulty d is worth 2d+2 stars. So 0 gives 2 and 3 gives 8.
        puntuacionPorDificultadPartida = puntuacionPorDificultadPartida*2 + 2;

        // The earned stars are added to the stored score. For example, 10 + (3+7+3+2+8) = 33.
        this.estrellasGanadasPartidaactual = this.informacionPartidaGuardada.getPuntuacionGlobalEstrellas() + (puntuacionPorMisiles + puntuacionPorCiudad + porcentajeDestruidos + puntuacionPorDificultadPartida + puntuacionPorDuracionPartida);
        // The totals must be updated first, because the star achievements below compare
        // recuperarEstrellasTotalesObtenidas with each threshold. Each one is checked only while
        // it is still locked, and all three can unlock in a single call.
        this.bbddPartidaGuardadas.actualizarNumeroEstrellasTotalesObtenidasBBDD(this.estrellasGanadasPartidaactual);


        //COMPROBAR SÍ CON LAS ESTRELLAS OBTENIDAS SE TIENEN LOS SUFICIENTES PUNTOS PARA DESBLOQUEAR LOGROS
        if(this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_pocasestrellas").getLogroConseguido() == 0) {

            if (this.bbddPartidaGuardadas.recuperarEstrellasTotalesObtenidas() >= this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_pocasestrellas").getCantidadminparaobtenerlogro()) {
                this.bbddPartidaGuardadas.actualizarDesbloquearLogro("estrellas", "estrellas_pocasestrellas");
                this.logrosDesbloqueados = true;
            }
        }

        if(this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_muchasestrellas").getLogroConseguido() == 0){
            if(this.bbddPartidaGuardadas.recuperarEstrellasTotalesObtenidas() >= this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_muchasestrellas").getCantidadminparaobtenerlogro()){
                this.bbddPartidaGuardadas.actualizarDesbloquearLogro("estrellas", "estrellas_muchasestrellas");
                this.logrosDesbloqueados = true;
            }
        }

        if(this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_todastrellas").getLogroConseguido() == 0){
            if(this.bbddPartidaGuardadas.recuperarEstrellasTotalesObtenidas() >= this.bbddPartidaGuardadas.obtenerInformacionLogrosEstrellas("estrellas", "estrellas_todastrellas").getCantidadminparaobtenerlogro()){
                this.bbddPartidaGuardadas.actualizarDesbloquearLogro("estrellas", "estrellas_todastrellas");
                this.logrosDesbloqueados = true;
            }
        }

    }


    public void establecerFondoPartida(){

        this.partida_Nueva_o_Cargada = getIntent().getIntExtra("partida_Nueva_o_Cargada", 0);//parametro 0 por defecto
        // The intent flag is read again with the same default 0. For 1, informacionPartidaGuardada
        // must already have been filled by rellenarParametrosPartida.
        if(this.partida_Nueva_o_Cargada == 1){
            //obtener el nombre del fondo de juego elegido
            this.nombreFondo = this.informacionPartidaGuardada.getNombreFondoJuego();
        }
        else {

            //Generar números aleatorios que se pueden solapar en el rango de los fondos disponibles
            double A = Math.random();//valor entre 0 y 1
            // The index is floor(random*20), from 0 to 19. For example, 0.5 gives 10, which is
            // "fondo_juego_42".
            double maximonumeroFondosDisponibles = this.nombresFondosPartida.length;//el último es el 19 si empezamos a contar desde el 0
            A = A * maximonumeroFondosDisponibles;
            this.numeroFondoActual = (int) Math.floor(A);


            this.nombreFondo = this.nombresFondosPartida[this.numeroFondoActual];
        }

        //MOSTRAR FONDO ESCOGIDO
        this.uriImagenFondoActual = "@drawable/" + this.nombreFondo;
        // The "@drawable/name" form resolves without a separate type argument.
        int imagenResource = getResources().getIdentifier(uriImagenFondoActual, null, getPackageName());
        Drawable res = getResources().getDrawable(imagenResource);


        // Only setBackground is inside the try. On any exception there, the view falls back to
        // fondo1.
        try {
            this.vPartidaPersonalizada.setBackground(res);
        }
        catch(Exception e1){
            //fondo por defecto
            imagenResource = this.getResources().getIdentifier("@drawable/fondo1", null, getPackageName());
            res = this.getResources().getDrawable(imagenResource);
            this.vPartidaPersonalizada.setBackground(res);
        }

    }

    public String getNombreFondoPartida(){

        return this.nombreFondo;
    }

    private void cargarAnuncioInterstitial(){

        // Loads only when no ad is ready, so an ad that has already loaded is not replaced.
        if(!mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());//aqui se carga el anuncio
        }
    }

    private void mostrarAnuncioInterstitial(){

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
        else{
            //reintentar cargar el anuncio
            cargarAnuncioInterstitial();
            // loadAd returns before loading finishes, so this check right after the reload
            // generally sees the same state as before, and the toast is shown.
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
            else{
                Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.intentarAccionMasTarde),Toast.LENGTH_SHORT).show();
            }

        }
    }

}
