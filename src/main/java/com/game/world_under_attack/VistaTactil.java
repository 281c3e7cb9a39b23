package com.game.world_under_attack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Iterator;

//----------------------------------------------------------------------------------------------------------------------------------

/**
 * Esta es la clase del area visual del juego
 * - Pinta todos los objetos en pantalla incluidos los del juego
 */

/**
 * Image view that draws the whole game screen. It handles the shields, aiming curves, shots,
 * explosions, counters and power-ups, then the city and platforms on top.
 */

/**
 * Turns touches into missile launches. A press on the left half aims the left missile and a press
 * on the right half aims the right one. Each side keeps at most one pending touch, which is
 * tracked by pointer id until that finger lifts.
 */

//-------------------------------------------------------------------------------------------------------------

	// CLASE QUE AGLUTINA TODOS LOS EVENTOS NECESARIOS PARA EL DESARROLLO DEL JUEGO

//-------------------------------------------------------------------------------------------------------------

/**
 * Game view that keeps its state in fields. The static fields are shared by every instance and
 * keep their values for the life of the process, so creating a new view does not reset them.
 */
public class VistaTactil extends ImageView {

	
	Context context;

	/**
	 * These static life and shield values carry over from one view to the next. Each new game must
	 * assign both the INICIAL and the ACTUAL value before reading either.
	 */
	static int VIDA_CIUDAD_INICIAL;
	static int VIDA_CIUDAD_ACTUAL;
	
	static int VIDA_ESCUDO_CIUDAD_INICIAL;
	static int VIDA_ESCUDO_CIUDAD_ACTUAL;
	static boolean ESCUDO_CIUDAD_ACTIVO;
	
	static int VIDA_PLATAFORMA_IZQUIERDA_INICIAL;
	static int VIDA_PLATAFORMA_IZQUIERDA_ACTUAL;
	
	static int VIDA_PLATAFORMA_DERECHA_INICIAL;
	static int VIDA_PLATAFORMA_DERECHA_ACTUAL;
	
	static int VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_INICIAL;
	static int VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_ACTUAL;
	static boolean ESCUDO_PLATAFORMA_IZQUIERDA_ACTIVO;
	
	static int VIDA_ESCUDO_PLATAFORMA_DERECHA_INICIAL;
	static int VIDA_ESCUDO_PLATAFORMA_DERECHA_ACTUAL;
	static boolean ESCUDO_PLATAFORMA_DERECHA_ACTIVO;
		
	/**
	 * Compared with a strict greater-than against the integer percent elapsed.
	 */
	static int PORCENTAJE_PARTIDA_TRANSCURRIDA_PARA_ACTIVAR_ESCUDO_AVION_SUPERIOR;
	static int PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR;
	
	static int VIDA_AVION_INFERIOR;
	static int ESCUDO_AVION_INFERIOR_VIDA_INICIAL;
	
	static int VIDA_AVION_SUPERIOR_INICIAL;
	static int ESCUDO_AVION_SUPERIOR_VIDA_INICIAL;
	
	static boolean ESCUDO_AVION_INFERIOR_ACTIVO;
	static boolean ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL;	
	static boolean ESCUDO_AVION_SUPERIOR_ACTIVO_AL_INICIO_PARTIDA;
	static boolean ESCUDO_AVION_SUPERIOR_ACTIVO_AL_FINAL_PARTIDA;
	
	static int DANO_AVION_INFERIOR;
	static int DANO_MINI_MISIL_DISPARADO;
	static int DANO_AVION_SUPERIOR;
	static int DANO_PRIMARIO_BOMBA;
	static int DANO_SECUNDARIO_BOMBA;
	
	static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE;
	/**
	 * Base term of the volley size. Elapsed percent / step is added to it, up to the maximum.
	 */
	static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MINIMO;	
	static int NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO;
	
	static int PORCENTAJE_DISTANCIA_ENTRE_BOMBAS;
	static int PORCENTAJE_DISTANCIA_ENTRE_MINI_MISILES_DISPARADOS;
		
	int angulo_cambiar;
	int angulo_nuevo;
	
	/**
	 * The left range runs 180 to 270 and the right range 270 to 360. They meet only at 270 and
	 * each spans 90.
	 */
	int limit_izq_angulo_max = 270;
	int limit_izq_angulo_min = 180;
	int limit_drch_angulo_max = 360;
	int limit_drch_angulo_min = 270;
	
	/**
	 * Starts at 0, which equals DIFICULTAD_PARTIDA_MUY_FACIL. The scale runs from 0 to 4 even
	 * though MUY_FACIL is declared last.
	 */
	/**
	 * Expected values 0 to 4, which select the power-up gap of 8 or 6 seconds.
	 */
	// BUSCAR CORRESPONDENCIA EN CASOS DEL "getNombreDificultadPartida()"
	int DIFICULTAD = 0;
	int llamadaSegunDificultad;

	public static final int DIFICULTAD_PARTIDA_FACIL = 1;
	public static final int DIFICULTAD_PARTIDA_MEDIA = 2;
	public static final int DIFICULTAD_PARTIDA_ALTA = 3;
	public static final int DIFICULTAD_PARTIDA_IMPOSIBLE = 4;
	public static final int DIFICULTAD_PARTIDA_MUY_FACIL = 0;
	
	/**
	 * Declared out of value order, as 15, 5, 30, 1500. INFINITA is an ordinary finite 1500, so it
	 * goes through the same arithmetic as the other durations.
	 */
	public static final int DURACION_PARTIDA_INTERMEDIA = 15;
	public static final int DURACION_PARTIDA_CORTA = 5;
	public static final int DURACION_PARTIDA_LARGA = 30;
	public static final int DURACION_PARTIDA_INFINITA = 1500;

	/**
	 * Public and static, so it is null until assigned and shared by all views.
	 */
	/**
	 * Static, so it is shared by every instance of this view, and the getter returns the shared
	 * value.
	 */
	public static String NOMBRE_CIUDAD_PARTIDA_ELEGIDA; 
	
	int DURACION_PARTIDA_MINUTOS_INICIAL;
	
	// Solo sirve para actuar con el power up de ralentizar misiles
	boolean saltarseIteracion = true;
	
	//Variables que activan el dibujo de las flechas en los indicadores de potencia de disparo
	boolean mostrarFlechasPotenciaMisilesIzquierdo = false;
	boolean mostrarFlechasPotenciaMisilesDerecho = false;
	
	/**
	 * Static and set to 0 only when the class loads, not when a view is created.
	 */
	static int MINUTOS_RESTANTES_PARTIDA = 0;
	/**
	 * Static copies read by the remaining-time marker. Both can be negative once time runs out.
	 */
	static int SEGUNDOS_RESTANTES_PARTIDA = 0;
	
	int duracion_partida_minutos_transcurridos;
	int duracion_partida_minutos_restantes;
	/**
	 * Must be greater than 0; it divides the elapsed time to get the percentage.
	 */
	int duracion_partida_segundos;
	int duracion_partida_segundos_transcurridos;
	int duracion_partida_segundos_restantes;
	
	int porcentaje_partida_transcurrido_segundos = 0;
	
	int anterior_porcentaje = 0;
	
	int numeroMaximoDeMisilesSuperioresSegunTiempoTranscurrido;
	int numeroMisilesSuperioresSimultaneamenteInicialmente;
	int numeroMisilesSuperioresCreadosActualmente;
	int incrementoMisilesSuperioresACrearPorTiempoElegido;
	int incrementoMisilesSuperioresACrearPorDificultadElegida;
	
	double incrementoNumeroMisilesPorDificultadPartida;
	double incrementoNumeroMisilesPorDuracionPartida;
	
	double vInicial;
	
	/**
	 * Only the MuyLento value differs. The other four are all 0.03, so those speed settings
	 * currently behave alike.
	 */
	double tiempoVelocidadAvionMuyLento = 0.02;
	double tiempoVelocidadAvionLento = 0.03;
	double tiempoVelocidadAvionNormal = 0.03;
	double tiempoVelocidadAvionRapido = 0.03;
	double tiempoVelocidadAvionMuyRapido = 0.03;
	
	double tiempoInicialVelocidadAvion;
	double incrementoTiempoVelocidadAvionPorSegundo;
	
	long momentoActual;
	/**
	 * Used only to scale the biplane message angle, divided by 18000.
	 */
	// Es la distancia diagonal del area del dispositivo desde el pixel vertical cero, horizontal cero, hasta el pixel vertical 'h' y horizontal 'w'
	double distanciaDiagonalPantalla;
	// Dimensiones de nuestro area de dibujo
	/**
	 * Variables de escalado
	 */
	// Es el ancho total del dispositivo
	// dimensiones de la vista
	// DIMENSIONES DE LA PANTALLA
	int w;
	// Es la altura total del dispositivo
	/**
	 * Kept as int, so every w/100 and h/8 on them in onDraw uses integer division.
	 */
	//DIMENSIONES DE LA VISTA
	int h;
	
	
	double g;
	
	double x;
	double y;
	double H;
	
	double v0X;
	double v0Y;
	double vX;
	double vY;
		
	double anglRad;
	double incremento_Angulo_por_pulgada;
	
	float posXActual;
	float posYActual;
	float posXAnterior;
	float posYAnterior;
	float difX;
	float difY;
	
	/**
	 * Static, so it is shared by every instance and recomputed once per whole second of play.
	 */
	static double tiempoActualVelocidadAvion;
	/**
	 * Cooldown between launches on one side, in milliseconds, compared against
	 * System.currentTimeMillis differences.
	 */
	long tiempoPermitidoEntreLanzamientos;
	
	//control de tiempo general
	long tiempoEspera;
	
	int contadorMisilesInterceptadosTotalesVezAnterior = 0;
	//PROPIEDADES
	//CONTADOR DE MISILES LANZADOS
	int contadorMisilesLanzadosTotales = 0;
	int contadorMisilesLanzadosDesdeUltimoBiplano = 0;
	int contadorMisilesLanzadosTotalesVezAnterior = 0;
	
	int contadorMisilesSuperioresDestruidosPorJugador = 0;
	/**
	 * Contador de misiles superiores totales creados
	 */
	int contadorMisilesSuperioresTotalesCreados = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotales = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotalesDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotalesVezAnterior = 0;
	/**
	 * Set only when a biplane message is built, to the creations since the previous message.
	 */
	int contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresTotalesCreadosVezAnterior = 0;

	int porcentajeMisilesSuperioresDestruidos = 0;
	int porcentajeAciertoMisilesLanzados = 0;
	int porcentajeAciertoMisilesLanzadosDesdeUltimoBiplano = 0;
	int porcentajeMisilesSuperioresDestuidosPorJugadorPorBombaAtomicaDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorVezAnterior = 0;
	/**
	 * Recomputed only when a biplane message is built; above 50 selects the positive message.
	 */
	int porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
	
	/**
	 * Parabola del misil superior
	 */
	MisilSuperiorParabola parabolaSuperior;
	/**
	 * Non-null while the right side is aiming; its creation time measures how long the press has
	 * lasted.
	 */
	//objeto que trata con los datos de Velocidad Angulo Potencia del misil disparado desde la plataforma derecha
	//INSTANCIA TRAYECTORIAS
	Trayectoria trayectoriaMisilDrch;
	//objeto que trata con los datos de Velocidad Angulo Potencia del misil disparado desde la plataforma izquierda
	Trayectoria trayectoriaMisilIzq;
	
	/**
	 * Las coordenadas de los corazones para luego escribir su valor encima con una funcion de texto
	 */
	float coordenadaXCorazonEscudoIzquierdo;
	float coordenadaYCorazonEscudoIzquierdo;
	
	float coordenadaXCorazonEscudoDerecho;
	float coordenadaYCorazonEscudoDerecho;
	
	// COORDENADAS DE LOS CORAZONES DE LOS ESCUDOS (DESTINO DEL POWER-UP 3)
	float coordenadaXCorazonEscudoCentro;
	float coordenadaYCorazonEscudoCentro;
	
	//usado para pintar las lineas turbo power o cualquier otro evento de power up realizado
	ArrayList<LineaRecta> lineasRectasDeEventoPowerUp;
	ArrayList<LineaRecta> lineasRectasLanzamientosBombaAtomica;
	// sobre los misiles en vuelo
	//usado para dibujar el biplano y los mensajes...
	ArrayList<LineaRecta> lineasRectasBiplanoMensajes;
		
	/**
	 * Pincel del Power-Up de la bomba nuclear
	 */
	Paint pincelBombaNuclear;
	/**
	 * Pincel de los paneles de control de ambos misiles
	 */
	//paleta de colores utilizados en el programa
	Paint pincelPanelControlMisiles;
	
	int idLanzamientoMisil;
	/**
	 * Sound ids are played through soundPool with volume 1, priority 0, no loop and rate 1, except
	 * for the refund, star and atomic sounds.
	 */
	int idDisparoMiniMisil;
	int idExplosion;
	int idMisilRecuperado;
	int idPowerupCogido;
	int idExplosionAtomica;
	int idEstrellaGanada;
	int idBombaCallendo;
	
	SoundPool soundPool; 
	
	/**
	 * Sound on or off is kept as an int, 1 by default, rather than a boolean.
	 */
	//GESTOR SONIDO LANZAMIENTO MISILES
	int sonidoActivado = 1;
	
	public int numeroPowerUpRecogidosPorJugador = 0;

	int tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado = 0;
	int tiempoCuandoFueLanzadoUltimoPowerup;
	int porcentajePowerUpBombaAtomica;
	int porcentajePowerUpCongelarTiempo;
	int porcentajePowerUpRalentizarTiempo;
	int porcentajePowerUpVidaEscudo;
	int porcentajeVidaCiudadQueReduceALaMitadTiempoSalirPowerUp;
	
	int tiempoTranscurridoEntreUnPowerUpsParaVolverASalir;
	
	/**
	 * Zeroed and refilled at the end of each frame, then consumed at the start of the next.
	 */
	int danoAcumuladoBombaAtomica;
	
	int tiempoPartidaTranscurridoParaActivarEscudoAvionSuperior;
	
	boolean partidaPausada = false;
	
	ParabolaPowerUp parabolaPowerUp;
	/**
	 * Ciudad y plataformas de los misiles
	 */
	private Grafico ciudad;
	//PLATAFORMAS
	private Grafico plataformaMisilIzquierdo;
	private Grafico plataformaMisilDerecho;
	/**
	 * Escudo de la ciudad
	 */
	//covertura de color azul cielo que envuelve el escudo
	private Grafico escudoCiudad;
	/**
	 * Escudo de las plataformas de los misiles
	 */
	private Grafico escudoPlataformaMisilIzquierdo;
	private Grafico escudoPlataformaMisilDerecho;
	
	private Grafico misilDerecho;
	/**
	 * Its angle is passed to every upper missile created.
	 */
	private Grafico MisilIzquierdo;
	
	/**
	 * Creamos un objeto de cada clase correspondiente de Grafico
	 * para cada uno de los tipos de Misiles
	 */
	//dibujo de la imagen de la bomba nuclear
	// OBJETOS GRAFICOS QUE NECESITAREMOS UTILIZAR EN EL JUEGO
	private Grafico powerUpBombaNuclear;
	private Grafico powerUpPilaEnergia;
	/**
	 * Power-ups (Mejoras)
	 */
	private Grafico porwerUpCongelarTiempo;
	private Grafico powerUpRalentizarTiempo;

	/**
	 * Manigetas de control de potencia de los misiles
	 */
	private Grafico potenciaDeDisparoMisilIzquierdo;
	private Grafico potenciaDeDisparoMisilDerecho;
	
	private Grafico potenciaDeDisparoFlechaMisilIzquierdo;
	private Grafico potenciaDeDisparoFlechaMisilDerecho;
	
	/**
	 * Contador de misiles disponibles para el jugador
	 */
	private Grafico ContadorMisilesDisponibles;
	/**
	 * Contador de puntos
	 */
	private Grafico contadorEstrellasPuntuacion;
	/**
	 * Indicadores de la cantidad de recarga de los misiles
	 */
	private Grafico recargaGasolinaMisilDerecho;
	private Grafico recargaGasolinaMisilIzquierdo;	
	
	/**
	 * Etiquetas con las imagenes de corazones para indicar la saluda de los silos y ciudad
	 */
	private Grafico corazonEtiquetaCiudad;
	private Grafico corazonEtiquetaLanzaderaIzquierda;
	private Grafico corazonEtiquetaLanzaderaDerecha;
	
	/**
	 * Etiquetas con las imagenes de escudos para indicar la saluda de los escudos de silos y ciudad
	 */
	private Grafico escudoEtiquetaCiudad;
	private Grafico escudoEtiquetaLanzaderaIzquierda;
	private Grafico escudoEtiquetaLanzaderaDerecha;
	
	Paint pincelTiempoPartidaRestante;
	String mensajeTiempoPartidaRestanteEnString;
	Rect rectanguloTiempoPartidaRestante;
	int anchoTextoTiempoPartidaRestante;
	int altoTextoTiempoPartidaRestante;
	/**
	 * Marcador del tiempo de partida restante
	 */
	// Contadores gráficos que se visualizan durante la partida
	Grafico marcadorTiempoRestantePartida;
	
	Drawable dMisilIzquierdo;
	Drawable dMisilDerecho;
	
	/**
	 * Image carried by the refund lines that fly to the missile counter.
	 */
	Drawable dContadorMisilesDisponibles;
	Drawable dContadorEstrellasPuntuacion;
	
	Drawable dCorazonEtiqueta;
	Drawable dEscudoEtiqueta;
	
	//MOMENTO DEL ULTIMO LANZAMIENTO DE CADA LADO
	long tiempoLanzadoMisilIzq;
	long tiempoLanzadoMisilDrch;
		
	/**
	 * These counts are double so that dividing them keeps the fraction. With int, 3 / 2 would give
	 * 1 instead of 1.5.
	 */
	/**
	 * Together with numeroMaximoMisilesAdmitidos and misilesExtras, this gives the missile count
	 * shown on screen.
	 */
	//DETERMINAR EL NUMERO DE MISILES LANZADOS EN TIEMPO EXACTO
	double misilesLanzadosActivos;
	//contador de misiles disponibles actualmente por disparar
	/**
	 * These are doubles, so the budget may be fractional. Launching only needs the total to stay
	 * above 0.
	 */
	double numeroMaximoMisilesAdmitidos;
	// misiles que estando lanzados van a ser exceptuados del cómputo para dejar disponible un nuevo disparo
	// para que cuando se sumen a los misiles en vuelo el número final quede igual al nº máximo de misiles admitidos
	double misilesExtras;
	double numMisilesaInterceptarParaObteneMisilrExtra;
	double contadorMisilesInterceptadosTotalesDesdeUltimoBiplano;
	
	float tiempoTrancurridoDesdeLanzamientoMisilIzquierdo;
	float tiempoTrancurridoDesdeLanzamientoMisilDerecho;
	float tiempoMantenidoPulsacionPotenciaMisilIzquierdo;
	float tiempoMantenidoPulsacionPotenciaMisilDerecho;
	
	public boolean FIN_PARTIDA_ACTUAL = false;
	
	Trayectoria misilIzqLanzado;
	
	// Array para almacenar trayectorias de los misiles laterales lanzados
	
	//trayectoria realizada tanto por el disparo de la lanzadera izquierda como de la derecha
	//ARRAYLISTS DE TRAYECTORIAS
	ArrayList<Trayectoria> TrayectoriasLaterales;
	/**
	 * Like the other lists in this class, these have no initializer and stay null until assigned.
	 */
	/**
	 * Array donde se almacenaran todas las parabolas de los misiles superiores
	 */
	//recibe las trayectorias de los misiles superiores, por lo que sus parámetros deben cojerse de un objeto instanciado
	//fuera de esta clase que tenga definidos los datos del disparo (Potencia , Velocidad , ángulo'
	ArrayList<MisilSuperiorParabola> TrayectoriasSuperiores;
	ArrayList<Grafico> EstelasMisiles;
	/**
	 * Public and iterated on every frame without a null check, so it must never be set to null.
	 */
	public ArrayList<Explosion> explosiones;
	
	ArrayList<LineaRecta> lineasRectas;
	ArrayList<ParabolaPowerUp> powerUps;
	
	//almacenamos en una lista los disparos con el tiempo suficiente para que el misil avance y se cumpla el efecto gráfico de
	// recorrido de la línea recta de disparo
	ArrayList<LineaRecta> almacenDeDisparos;
	ArrayList<LineaRecta> almacenDeBombas;
	
	int segundosTrancurridosDesdeUltimaComprobacion= 0;
	
	/**
	 * Created during field initialization, before the constructor body runs.
	 */
	// mantiene la referencia de la llamada al refresh
	private RefreshHandler mRedrawHandler = new RefreshHandler();
	
	int minutosTranscurridos;
	int tiempoEnSegundosTranscurridoPartidaAlmacenado = 0;
	int tiempoTotalTranscurridoEnSegundosPartidaActual = 0;
	
	/**
	 * Kept as a double but truncated to int before it is used in the hit percentage.
	 */
	double contadorMisilesInterceptadosTotales;

	/**
	 * Whole seconds since the last clock check; a fraction below 1 leaves the clock unchanged.
	 */
	int tiempoEnSegundosTrascurridosDesdeUltimaComprobacion;
	
	// VALORES DE LA PUNTUACION FINAL DE LA PARTIDA
	int numeromisilesdestruidos = 0;
	int bonusnumeromisilesdestruidos = 0;
	
	int numeroporcentajeacierto = 0;
	int bonusnumeroporcentajeacierto = 0;
	
	int numerovidaciudad = 0;
	int bonusnumerovidaciudad = 0;
	
	int numeroestrellaspartida = 0;
	int numeropartidacompletada = 0;
	int bonusnumeropartidacompletada = 0;
	
	String tipodificultadpartida = "Facil";
	int bonustipodificultadpartida = 0;
	
	int numerototalestrellas = 0;
	/**
	 * Holds the defeat text until something assigns another value.
	 */
	String textomensajevictoriaderrota = "DERROTA";
	
	long tiempoLanzado;
	/**
	 * Each is null when no finger is aiming on that side. It is set at press time and cleared at
	 * release.
	 */
	Pulsacion pulsacionIzq;
	Pulsacion pulsacionDrch;
	float velocidadBiplano;
	
	double contadorMisilesInterceptados;
	// PARTIDA GUARDADA DE LA BBDD
	public InformacionPartidaGuardada informacionPartidaGuardada;
	almacenamientoBBDD bbddPartidaGuardadas;
		
	double tiempoTotalTranscurridoEnMinutosPartidaActual = 0.0;
	
	int pointerId;
	int idMensaje;
	
	int pXOrigenTexto; 
	int pYOrigenTexto;

	float catetoXPulsacion;
	//PULSACION
	float catetoYPulsacion;
	
	int pXCentroMensaje;
	int pYCentroMensaje;
	
	long anteriorMomentoComprobado = 0;
	
	double multiplicadorLimiteMisiles;
	/**
	 * Rounded and increased by one to give the number of upper missiles kept alive.
	 */
	double NumeroMaximoMisilesSuperioresSimultaneos = 0;
	
	// puntuación de estrellas valiosidades obtenidas durante la partida
	int puntuacionGlobalEstrellas;

	/**
	 * Constructor que usa el inflador del layout vistatactil. Prepara la partida a partir de los
	 * parametros de MostrarVistaTactil (nueva o cargada), que ya estan rellenos antes de
	 * setContentView: reglas segun dificultad, listas, graficos y sonidos.
	 */
	public VistaTactil(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		bbddPartidaGuardadas = new almacenamientoBBDD(context);
		sonidoActivado = bbddPartidaGuardadas.recuperarConfiguracionJuego();

		// PARAMETROS DE LA PARTIDA
		MostrarVistaTactil actividad = (MostrarVistaTactil) context;
		if (actividad.getPartida_Nueva_O_Cargada() == 1) {
			informacionPartidaGuardada = actividad.getInformacionPartidaGuardada();
			NOMBRE_CIUDAD_PARTIDA_ELEGIDA = informacionPartidaGuardada.getNombreCiudadPartidaElegida();
			DURACION_PARTIDA_MINUTOS_INICIAL = informacionPartidaGuardada.getDuracionPartidaMinutosInicial();
			DIFICULTAD = informacionPartidaGuardada.getDificultadPartida();
			tiempoTotalTranscurridoEnSegundosPartidaActual = informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
		} else {
			NOMBRE_CIUDAD_PARTIDA_ELEGIDA = actividad.getCiudadElegidaPartida().toLowerCase();
			DURACION_PARTIDA_MINUTOS_INICIAL = actividad.getDuracionPartida();
			DIFICULTAD = actividad.getDificultadPartida();
		}
		duracion_partida_segundos = DURACION_PARTIDA_MINUTOS_INICIAL * 60;

		// TIEMPOS: un fotograma cada 30 ms y un segundo entre lanzamientos del mismo lado
		tiempoEspera = 30;
		tiempoPermitidoEntreLanzamientos = 1000;
		anteriorMomentoComprobado = System.currentTimeMillis();
		MINUTOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) / 60;
		SEGUNDOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) % 60;

		// REGLAS SEGUN DIFICULTAD (0 muy facil ... 4 imposible): enemigos mas fuertes, rapidos y numerosos
		VIDA_CIUDAD_INICIAL = VIDA_CIUDAD_ACTUAL = 2000;
		VIDA_PLATAFORMA_IZQUIERDA_INICIAL = VIDA_PLATAFORMA_IZQUIERDA_ACTUAL = 1000;
		VIDA_PLATAFORMA_DERECHA_INICIAL = VIDA_PLATAFORMA_DERECHA_ACTUAL = 1000;
		VIDA_ESCUDO_CIUDAD_INICIAL = VIDA_ESCUDO_CIUDAD_ACTUAL = 1000;
		VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_INICIAL = VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_ACTUAL = 600;
		VIDA_ESCUDO_PLATAFORMA_DERECHA_INICIAL = VIDA_ESCUDO_PLATAFORMA_DERECHA_ACTUAL = 600;
		ESCUDO_CIUDAD_ACTIVO = ESCUDO_PLATAFORMA_IZQUIERDA_ACTIVO = ESCUDO_PLATAFORMA_DERECHA_ACTIVO = true;
		VIDA_AVION_INFERIOR = 100;
		DANO_AVION_INFERIOR = 100;
		ESCUDO_AVION_INFERIOR_VIDA_INICIAL = 0;
		ESCUDO_AVION_INFERIOR_ACTIVO = false;
		VIDA_AVION_SUPERIOR_INICIAL = 100;
		ESCUDO_AVION_SUPERIOR_VIDA_INICIAL = 50 + 25 * DIFICULTAD;
		ESCUDO_AVION_SUPERIOR_ACTIVO_AL_INICIO_PARTIDA = false;
		ESCUDO_AVION_SUPERIOR_ACTIVO_AL_FINAL_PARTIDA = DIFICULTAD >= DIFICULTAD_PARTIDA_MEDIA;
		ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL = ESCUDO_AVION_SUPERIOR_ACTIVO_AL_INICIO_PARTIDA;
		PORCENTAJE_PARTIDA_TRANSCURRIDA_PARA_ACTIVAR_ESCUDO_AVION_SUPERIOR = 50;
		DANO_AVION_SUPERIOR = 150 + 50 * DIFICULTAD;
		DANO_MINI_MISIL_DISPARADO = 20 + 10 * DIFICULTAD;
		DANO_PRIMARIO_BOMBA = 100 + 25 * DIFICULTAD;
		DANO_SECUNDARIO_BOMBA = 50 + 10 * DIFICULTAD;
		NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MINIMO = DIFICULTAD < DIFICULTAD_PARTIDA_ALTA ? 1 : 2;
		NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO = 3 + DIFICULTAD / 2;
		NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE = NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MINIMO;
		PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR = 25;
		PORCENTAJE_DISTANCIA_ENTRE_BOMBAS = 40 - 5 * DIFICULTAD;
		PORCENTAJE_DISTANCIA_ENTRE_MINI_MISILES_DISPARADOS = 30 - 4 * DIFICULTAD;
		// Al final de la partida hay 2 misiles superiores mas por la duracion y de 0.5 a 2.5 por la dificultad
		incrementoNumeroMisilesPorDuracionPartida = 2.0 / DURACION_PARTIDA_MINUTOS_INICIAL;
		incrementoNumeroMisilesPorDificultadPartida = (DIFICULTAD + 1) * 0.5 / DURACION_PARTIDA_MINUTOS_INICIAL;
		multiplicadorLimiteMisiles = 1.5;
		tiempoInicialVelocidadAvion = new double[]{tiempoVelocidadAvionMuyLento, tiempoVelocidadAvionLento,
				tiempoVelocidadAvionNormal, tiempoVelocidadAvionRapido, tiempoVelocidadAvionMuyRapido}[DIFICULTAD];
		incrementoTiempoVelocidadAvionPorSegundo = 0.00002 * (DIFICULTAD + 1);
		tiempoActualVelocidadAvion = tiempoInicialVelocidadAvion + incrementoTiempoVelocidadAvionPorSegundo * tiempoTotalTranscurridoEnSegundosPartidaActual;

		// LISTAS QUE RECORRE EL BUCLE DEL JUEGO
		TrayectoriasLaterales = new ArrayList<Trayectoria>();
		TrayectoriasSuperiores = new ArrayList<MisilSuperiorParabola>();
		explosiones = new ArrayList<Explosion>();
		lineasRectas = new ArrayList<LineaRecta>();
		lineasRectasDeEventoPowerUp = new ArrayList<LineaRecta>();
		lineasRectasLanzamientosBombaAtomica = new ArrayList<LineaRecta>();
		lineasRectasBiplanoMensajes = new ArrayList<LineaRecta>();
		powerUps = new ArrayList<ParabolaPowerUp>();
		almacenDeDisparos = new ArrayList<LineaRecta>();
		almacenDeBombas = new ArrayList<LineaRecta>();

		// PARTIDA CARGADA: vidas, puntuacion y contadores guardados
		if (informacionPartidaGuardada != null) {
			VIDA_CIUDAD_ACTUAL = informacionPartidaGuardada.getCiudadVidaActual();
			VIDA_ESCUDO_CIUDAD_ACTUAL = informacionPartidaGuardada.getEscudoCiudadVidaActual();
			VIDA_PLATAFORMA_IZQUIERDA_ACTUAL = informacionPartidaGuardada.getPlataformaMisilIzquierdoVidaActual();
			VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_ACTUAL = informacionPartidaGuardada.getEscudoPlataformaMisilIzquierdoVidaActual();
			VIDA_PLATAFORMA_DERECHA_ACTUAL = informacionPartidaGuardada.getPlataformaMisilDerechoVidaActual();
			VIDA_ESCUDO_PLATAFORMA_DERECHA_ACTUAL = informacionPartidaGuardada.getEscudoPlataformaMisilDerechoVidaActual();
			puntuacionGlobalEstrellas = informacionPartidaGuardada.getPuntuacionGlobalEstrellas();
			contadorMisilesInterceptadosTotales = informacionPartidaGuardada.getContadorMisilesInterceptadosTotales();
			contadorMisilesSuperioresDestruidosPorJugador = informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador();
			contadorMisilesSuperioresTotalesCreados = informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados();
			contadorMisilesLanzadosTotales = informacionPartidaGuardada.getContadorMisilesLanzadosTotales();
		}

		// GRAFICOS
		ciudad = new Grafico(this, 0, 4);
		plataformaMisilIzquierdo = new Grafico(this, 0, 5);
		plataformaMisilDerecho = new Grafico(this, 0, 6);
		escudoCiudad = new Grafico(this, 0, 7);
		escudoPlataformaMisilIzquierdo = new Grafico(this, 0, 8);
		escudoPlataformaMisilDerecho = new Grafico(this, 0, 9);
		powerUpBombaNuclear = new Grafico(this, 0, 0);
		porwerUpCongelarTiempo = new Grafico(this, 0, 1);
		powerUpRalentizarTiempo = new Grafico(this, 0, 2);
		if (informacionPartidaGuardada != null) {
			powerUpBombaNuclear.incrementarMuchaCantidadTotalDisponibleDelPowerUp(informacionPartidaGuardada.getNumeroPowerUpBombaNuclear());
		}
		recargaGasolinaMisilIzquierdo = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 0);
		recargaGasolinaMisilDerecho = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 0);
		potenciaDeDisparoMisilIzquierdo = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 1);
		potenciaDeDisparoMisilDerecho = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 1);
		potenciaDeDisparoFlechaMisilIzquierdo = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 2);
		potenciaDeDisparoFlechaMisilDerecho = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 2);
		marcadorTiempoRestantePartida = new Grafico(this, 0f, tiempoPermitidoEntreLanzamientos, 3);
		dMisilIzquierdo = context.getResources().getDrawable(R.drawable.misil_izquierdo);
		dMisilDerecho = context.getResources().getDrawable(R.drawable.misil_derecho);
		dContadorMisilesDisponibles = context.getResources().getDrawable(R.drawable.contador_misiles);
		dContadorEstrellasPuntuacion = context.getResources().getDrawable(R.drawable.contador_estrellas);
		dCorazonEtiqueta = context.getResources().getDrawable(R.drawable.corazon_etiqueta);
		dEscudoEtiqueta = context.getResources().getDrawable(R.drawable.escudo_etiqueta);
		MisilIzquierdo = new Grafico(this, dMisilIzquierdo);
		misilDerecho = new Grafico(this, dMisilDerecho);
		ContadorMisilesDisponibles = new Grafico(this, dContadorMisilesDisponibles);
		contadorEstrellasPuntuacion = new Grafico(this, dContadorEstrellasPuntuacion);
		corazonEtiquetaCiudad = new Grafico(this, dCorazonEtiqueta);
		corazonEtiquetaLanzaderaIzquierda = new Grafico(this, dCorazonEtiqueta);
		corazonEtiquetaLanzaderaDerecha = new Grafico(this, dCorazonEtiqueta);
		escudoEtiquetaCiudad = new Grafico(this, dEscudoEtiqueta);
		escudoEtiquetaLanzaderaIzquierda = new Grafico(this, dEscudoEtiqueta);
		escudoEtiquetaLanzaderaDerecha = new Grafico(this, dEscudoEtiqueta);

		// SONIDOS
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		idLanzamientoMisil = soundPool.load(context, R.raw.lanzamiento_misil, 1);
		idDisparoMiniMisil = soundPool.load(context, R.raw.disparo_mini_misil, 1);
		idExplosion = soundPool.load(context, R.raw.explosion, 1);
		idMisilRecuperado = soundPool.load(context, R.raw.misil_recuperado, 1);
		idPowerupCogido = soundPool.load(context, R.raw.powerup_cogido, 1);
		idExplosionAtomica = soundPool.load(context, R.raw.explosion_atomica, 1);
		idEstrellaGanada = soundPool.load(context, R.raw.estrella_ganada, 1);
		idBombaCallendo = soundPool.load(context, R.raw.bomba_callendo, 1);
	}
//----------------------------------------------------------------------------------------------------------------------------------

    /**
     * Actualiza las trayectorias moviendolas
     */
    public void actualizarTrayectorias() {
        // Para cada objeto
//----------------------------------------------------------------------------------------------------------------------------------

        Iterator<Trayectoria> iTrayectorias = TrayectoriasLaterales.iterator();// Para recorrer nuestro vector de objetos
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
            Iterator<LineaRecta> iDisparos = almacenDeDisparos.iterator(); // Para recorrer nuestro vector de objetos
            Iterator<LineaRecta> iBombas = almacenDeBombas.iterator(); // Para recorrer nuestro vector de objetos
//----------------------------------------------------------------------------------------------------------------------------------
            // Busqueda de colisiones para el objeto actual
            // Primero entre los misiles superiores y parabolas de misiles lanzados desde suelo
            for (MisilSuperiorParabola misilSuperiorActual : TrayectoriasSuperiores) {

                // On contact, the upper missile takes the lateral missile's attack. The lateral
                // missile is then doomed by adding its own remaining life, plus its shield when
                // active, so it goes critical in the propagation loop below.
                if (objetoActual.confirmarColision(misilSuperiorActual)) {
                    boolean yaCritico = misilSuperiorActual.DanoCritico();
                    misilSuperiorActual.incrementarDanoAcumulado(objetoActual.getAtaque());
                    // Counted once for every collision, and used later for the hit percentage.
                    contadorMisilesInterceptadosTotales++;
                    // A kill is credited at the moment the added damage makes the upper missile
                    // critical.
                    if (!yaCritico && misilSuperiorActual.DanoCritico()) {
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
                // The inner loop meets objetoActual itself exactly once, so each lateral missile
                // falling on the city is charged once per frame.
                if (objetoActual.getId() == trayectoriaLateralActual.getId()) {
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

            while (iBombas.hasNext()) {


                LineaRecta objetoActualDeDisparos = iBombas.next();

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
                        iBombas.remove();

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
                        iBombas.remove();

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
                if (((DIFICULTAD == DIFICULTAD_PARTIDA_MUY_FACIL || DIFICULTAD == DIFICULTAD_PARTIDA_FACIL || DIFICULTAD == DIFICULTAD_PARTIDA_MEDIA)
                        && (tiempoTotalTranscurridoEnSegundosPartidaActual - tiempoTotalTranscurridoEnSegundosPartidaActualDesdeUltimoVezPowerUpCreado) >= 8)
                        || ((DIFICULTAD == DIFICULTAD_PARTIDA_ALTA || DIFICULTAD == DIFICULTAD_PARTIDA_IMPOSIBLE)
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
                }

                //----------------------------------------------------------------------------------------------------------------------------------

            }

        }
        //----------------------------------------------------------------------------------------------------------------------------------
        // Con el tiempo ralentizado, los misiles superiores avanzan un frame si y otro no
        if (!porwerUpCongelarTiempo.getPowerUpActivo() && powerUpRalentizarTiempo.getPowerUpActivo()) {
            saltarseIteracion = !saltarseIteracion;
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
                        Explosion(this, objetoActualLineaRecta.getDestinoX(), objetoActualLineaRecta.getDestinoY(), objetoActualLineaRecta.getAngulo(), context,1));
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
                porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = (contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano * 100) / contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano;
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
        porcentaje_partida_transcurrido_segundos = (tiempoTotalTranscurridoEnSegundosPartidaActual * 100) / duracion_partida_segundos;


        MINUTOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) / 60;
        // Remaining time is split into minutes and seconds. For example, 125 seconds left gives 2
        // and 5. Once time runs past the duration, both values go negative (-5 gives 0 and -5),
        // because Java division and remainder truncate toward zero. That is why the end test below
        // uses <= 0 on both.
        SEGUNDOS_RESTANTES_PARTIDA = (duracion_partida_segundos - tiempoTotalTranscurridoEnSegundosPartidaActual) % 60;

        tiempoTotalTranscurridoEnMinutosPartidaActual = tiempoTotalTranscurridoEnSegundosPartidaActual / 60.0d;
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
            // A target above the maximum is ignored, so the current value is never raised past it
            // here.
            if ((incrementoMisilesSinEquipoAvion + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR)) <= NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_MAXIMO) {
                NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE = incrementoMisilesSinEquipoAvion + (porcentaje_partida_transcurrido_segundos / PORCENTAJE_TIEMPO_PARTIDA_PARA_AUMENTAR_EN_UNO_MINI_MISIL_DISPARDO_POR_AVION_SUPERIOR);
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
            porcentajeMisilesSuperioresDestruidos = (contadorMisilesSuperioresDestruidosPorJugador * 100) / contadorMisilesSuperioresTotalesCreados;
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

    /**
     * Runs when the view gets its size and again on any later size change. Every position below is
     * derived from the new w and h, and all the Grafico objects and TrayectoriasSuperiores must
     * already exist, or the first call throws a NullPointerException. Each call also appends one
     * more parabola to TrayectoriasSuperiores and adds one to
     * contadorMisilesSuperioresTotalesCreados.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass call comes first so the view's own size handling is done before the
        // layout is computed.
        super.onSizeChanged(w, h, oldw, oldh);
        /**
         * Definir el ancho, la altura y la distancia diagonal desde la esquina izquierda a la derecha
         * para poder realizar escalado
         */
        this.w = w;
        // These fields are stored so that code running after layout can scale against the same
        // size.
        this.h = h;
        // El 0-h y 0-w es para calcular desde el pixel cero
        distanciaDiagonalPantalla = Math.hypot(0 - this.h, 0 - this.w);


        // Definir posiciones iniciales de los misiles:

        /**
         * Posicion de Misiles en pantalla
         */
        // Derecho
        misilDerecho.setPosX(w - misilDerecho.getAncho());
        misilDerecho.setPosY(h - misilDerecho.getAlto());

        // Izquierda
        MisilIzquierdo.setPosX(misilDerecho.getAncho());
        MisilIzquierdo.setPosY(h - misilDerecho.getAlto());


        /**
         *  Posiciones de los indicadores de las recargas de misiles
         */
        //Derecho
        recargaGasolinaMisilDerecho.setPosX((w - recargaGasolinaMisilDerecho.getAncho()) - ((w / 100) * 2));
        // Separados debajo de la etiqueta del contador de misiles
        recargaGasolinaMisilDerecho.setPosY((h / 8.0F)
                + ContadorMisilesDisponibles.getAlto() * 1.5
        );
        //Izquierda
        recargaGasolinaMisilIzquierdo.setPosX((w / 100) * 2.0F);
        // Separados debajo de la etiqueta del contador de misiles
        recargaGasolinaMisilIzquierdo.setPosY((h / 8.0F)
                + ContadorMisilesDisponibles.getAlto() * 1.5
        );

        /**
         * Posiciones de las potencias de disparo de los misiles
         */
        //Izquierda
        potenciaDeDisparoMisilIzquierdo.setPosX(recargaGasolinaMisilIzquierdo.getPosX() +
                recargaGasolinaMisilIzquierdo.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        // This reads the refill gauge position, so the gauges have to be placed before the power
        // handles.
        potenciaDeDisparoMisilIzquierdo.setPosY(recargaGasolinaMisilIzquierdo.getPosY()); // Igual Y a las recargas de misiles
        //Derecho
        potenciaDeDisparoMisilDerecho.setPosX(recargaGasolinaMisilDerecho.getPosX()
                - ((double)potenciaDeDisparoMisilDerecho.getAncho() * 1.5));
        potenciaDeDisparoMisilDerecho.setPosY(recargaGasolinaMisilDerecho.getPosY()); // Igual Y a las recargas de misiles


        /**
         * Posiciones de las flechas indicadoras de la potencia de disparo disponible
         */
        //Izquierda
        potenciaDeDisparoFlechaMisilIzquierdo.setPosX(1 - (potenciaDeDisparoFlechaMisilIzquierdo.getAncho() / 2));
        // The arrow is centred about one pixel inside the bottom-left corner, so half of the image
        // falls outside the view.
        potenciaDeDisparoFlechaMisilIzquierdo.setPosY(h - 1 - (potenciaDeDisparoFlechaMisilIzquierdo.getAlto()/ 2));
        //Derecho
        potenciaDeDisparoFlechaMisilDerecho.setPosX((((double) w - 0.1) - (double)(potenciaDeDisparoFlechaMisilDerecho.getAncho()/ 2)));
        // The right arrow is centred at (w - 0.1, h - 0.1), which mirrors the left one at the
        // bottom-right corner.
        potenciaDeDisparoFlechaMisilDerecho.setPosY((((double) h - 0.1) - (double)(potenciaDeDisparoFlechaMisilDerecho.getAlto()/ 2)));

        //-------------------------------------------------
        //MISILES SUPERIORES
        //-------------------------------------------------

        //// Parabolicos

        /**
         * Crear misiles superiores parabolicos iniciales
         */
        // Se crea un nuevo misil superior parabolico
        parabolaSuperior = new MisilSuperiorParabola(this,
                dMisilIzquierdo, MisilIzquierdo.getAngulo(),
                w,h, 2,0);
        // Se calcula la trayectoria
        parabolaSuperior.calcularTrayectoriaParabola();
        // Añade el nuevo elemento al final del array
        TrayectoriasSuperiores.add(parabolaSuperior);
        // Aumentamos el contador de misiles superiores totales creados
        contadorMisilesSuperioresTotalesCreados++;

        // Invocar a la funcion de calculo de misiles disponibles
        calcularMisilesDisponibles();
        //-------------------------------------------------
        //    ETIQUETAS E INDICADORES
        //-------------------------------------------------

        /**
         * Pincel de los paneles de control de ambos misiles
         */
        pincelPanelControlMisiles = new Paint();
        // -1 is 0xFFFFFFFF, which is opaque white.
        pincelPanelControlMisiles.setColor(-1);
        pincelPanelControlMisiles.setStrokeWidth(2.0F);
        pincelPanelControlMisiles.setStyle(Paint.Style.STROKE);
        // The text size is one third of the missile counter's height.
        pincelPanelControlMisiles.setTextSize(ContadorMisilesDisponibles.getAlto() / 3); // Tamaño igual al recuadro donde se situa la etiqueta de misiles disponibles

        /**
         * Posiciones de la etiqueta contador de misiles disponibles
         */
        ContadorMisilesDisponibles.setPosX((w / 100) * 2.0F);
        // (w / 100) is integer division, so the margin is rounded down. For w = 1080 it is 10 * 2
        // = 20 px, not 21.6, and any width under 100 gives a margin of 0.
        ContadorMisilesDisponibles.setPosY(h / 8.0F);
        // Posiciones del contador de estrellas de puntuacion
        contadorEstrellasPuntuacion.setPosX(w - contadorEstrellasPuntuacion.getAncho() - ((w / 100) * 2));
        contadorEstrellasPuntuacion.setPosY(h / 8.0F);

        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones de la izquierda
         */
        //Corazon
        corazonEtiquetaLanzaderaIzquierda.setPosX((w / 100) * 2.0F);
        corazonEtiquetaLanzaderaIzquierda.setPosY((float) corazonEtiquetaLanzaderaIzquierda.getAlto());
        //Escudo
        escudoEtiquetaLanzaderaIzquierda.setPosX((w / 100) * 2.0F);
        // The shield sits 2.5 heart heights down, leaving half a heart height of gap below the
        // heart, which spans 1 to 2 heights.
        escudoEtiquetaLanzaderaIzquierda.setPosY((float) corazonEtiquetaLanzaderaIzquierda.getAlto() * 2.5);
        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones del centro
         */
        //Corazon
        corazonEtiquetaCiudad.setPosX((float) (w / 2) + (double) (-1)* (corazonEtiquetaCiudad.getAncho() * 1.5));
        corazonEtiquetaCiudad.setPosY((float) corazonEtiquetaCiudad.getAlto());
        //Escudo
        escudoEtiquetaCiudad.setPosX((float) (w / 2) + (double) (-1)* (corazonEtiquetaCiudad.getAncho() * 1.5));
        escudoEtiquetaCiudad.setPosY((float) corazonEtiquetaCiudad.getAlto() * 2.5);

        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones de la derecha
         */
        // Corazon
        corazonEtiquetaLanzaderaDerecha.setPosX(((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)));
        corazonEtiquetaLanzaderaDerecha.setPosY((float) corazonEtiquetaLanzaderaDerecha.getAlto());
        //Escudo
        escudoEtiquetaLanzaderaDerecha.setPosX(((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)));
        escudoEtiquetaLanzaderaDerecha.setPosY((float) corazonEtiquetaLanzaderaDerecha.getAlto() * 2.5);


        /**
         * Coordenadas de los corazones y sus escudos escritos sobre sus etiquetas
         */
        // Izquierdo
        coordenadaXCorazonEscudoIzquierdo = (float) ((w / 100) * 2) + (float) (corazonEtiquetaLanzaderaIzquierda.getAncho() / 2);
        // The value text is placed at 2.25 heart heights, inside the gap between the heart and the
        // shield, and horizontally at the middle of the label.
        coordenadaYCorazonEscudoIzquierdo = (float) (corazonEtiquetaLanzaderaIzquierda.getAlto() * 2.25);
        // Centro
        coordenadaXCorazonEscudoCentro = (float) ((w / 2) + (double) (-1) * (corazonEtiquetaCiudad.getAncho() * 1.5)) + (float) (corazonEtiquetaCiudad.getAncho() / 2);
        coordenadaYCorazonEscudoCentro = (float) (corazonEtiquetaCiudad.getAlto() * 2.25);
        // Derecho
        coordenadaXCorazonEscudoDerecho = (float) ((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)) + (float) (corazonEtiquetaCiudad.getAncho() / 2);
        coordenadaYCorazonEscudoDerecho = (float) (corazonEtiquetaLanzaderaDerecha.getAlto() * 2.25);

        /**
         * Pincel del Power-Up de la bomba nuclear
         */
        pincelBombaNuclear = new Paint();
        // 0xFFFF0000 is opaque red.
        pincelBombaNuclear.setColor(0xFFFF0000);
        pincelBombaNuclear.setStrokeWidth(2.0F);
        pincelBombaNuclear.setStyle(Paint.Style.STROKE);
        // The text size is a tenth of the bomb's height times 0.6. A height of 200 gives 12.
        pincelBombaNuclear.setTextSize((float) ((powerUpBombaNuclear.getAlto() / 10) * 0.6)); // Convertir a Float

        /**
         * Posiciones del Power-Up de la bomba nuclear
         */
        powerUpBombaNuclear.setPosX((w / 100) * 2.0F);
        // This uses the same offset as the refill gauges plus 1.5 gauge heights, so the bomb sits
        // below the left gauge.
        powerUpBombaNuclear.setPosY(h / 8.0F + ContadorMisilesDisponibles.getAlto() * 1.5 + recargaGasolinaMisilIzquierdo.getAlto() * 1.5);

        /**
         * Posiciones de los Power-Up's
         */
        porwerUpCongelarTiempo.setPosX((float) ((w / 100) * 2) + ContadorMisilesDisponibles.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        porwerUpCongelarTiempo.setPosY(h / 8.0F);
        powerUpRalentizarTiempo.setPosX((float) ((w / 100) * 2) + ContadorMisilesDisponibles.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        powerUpRalentizarTiempo.setPosY(h / 8.0F);

        /**
         * Posiciones de la Ciudad y las Plataformas de los misiles
         */
        ciudad.setPosX((w / 2) - (ciudad.getAncho() / 2));
        ciudad.setPosY(h - ciudad.getAlto());



        // The platforms sit flush with the bottom corners.
        plataformaMisilIzquierdo.setPosX(0);
        plataformaMisilIzquierdo.setPosY(h - plataformaMisilIzquierdo.getAlto());

        plataformaMisilDerecho.setPosX(w - plataformaMisilDerecho.getAncho());
        plataformaMisilDerecho.setPosY(h - plataformaMisilDerecho.getAlto());


        // Posicionar los Escudos
        /**
         * Posiciones del Escudo de la ciudad y de las dos plataformas
         */
        escudoCiudad.setPosX((w / 2) - (escudoCiudad.getAncho() / 2));
        // The shields use the same anchoring as the city and platforms, so each shield lines up
        // with what it covers when both have the same size.
        escudoCiudad.setPosY(h - escudoCiudad.getAlto());


        escudoPlataformaMisilIzquierdo.setPosX(0);
        escudoPlataformaMisilIzquierdo.setPosY(h - escudoPlataformaMisilIzquierdo.getAlto());

        escudoPlataformaMisilDerecho.setPosX(w - escudoPlataformaMisilDerecho.getAncho());
        escudoPlataformaMisilDerecho.setPosY(h - escudoPlataformaMisilDerecho.getAlto());

        //Marcador de tiempo que falta para terminar la partida
        marcadorTiempoRestantePartida.setPosX((float) (w / 2) - (marcadorTiempoRestantePartida.getAncho() / 2) + (corazonEtiquetaCiudad.getAncho() / 2));
        marcadorTiempoRestantePartida.setPosY((float) (corazonEtiquetaCiudad.getAlto()) * 4.5);
        // Actualizar posicion del texto del Medidor de tiempo restante de partida
        marcadorTiempoRestantePartida.actualizarPosicionTextoTiempoPartidaRestante();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        marcadorTiempoRestantePartida.dibujarGrafico(canvas);//para controlar el tiempo restante por partida
        marcadorTiempoRestantePartida.pintarMensaje(canvas);
        // A shield is drawn only while it is active and still has life left. Both checks are
        // needed.
        if(escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0){
            escudoCiudad.dibujarGrafico(canvas);
        }
        if(escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual()>0){
            escudoPlataformaMisilIzquierdo.dibujarGrafico(canvas);
        }
        if(escudoPlataformaMisilDerecho.estaActivo()  && escudoPlataformaMisilDerecho.getVidaActual() > 0){
            escudoPlataformaMisilDerecho.dibujarGrafico(canvas);
        }
        // a través del objeto trayectoriaMisilIzq llamamos al método calcularParabola(parámetros)
        // Por defecto, al disparar la potencia se pone al máximo salvo que se indique lo contrario
        if (trayectoriaMisilIzq != null){//fijado al máximo por defecto  a 60
            // The preview is recomputed on every frame with the power fixed at 60 and the current
            // angle, so the aim line always shows full power whatever is later chosen.
            trayectoriaMisilIzq.calcularTrayectoriaParabola(60,trayectoriaMisilIzq.getAnguloRadianes());
            trayectoriaMisilIzq.pintarParabola(canvas,'a',true,"pintarparabolacompleta");
        }

        if (trayectoriaMisilDrch != null){//fijado al máximo por defecto  a 60
            trayectoriaMisilDrch.calcularTrayectoriaParabola(60,trayectoriaMisilDrch.getAnguloRadianes());
            trayectoriaMisilDrch.pintarParabola(canvas,'a',true,"pintarparabolacompleta");
        }

        //dibujamos los disparos realizados desde las plataformas de las lanzaderas de misiles
        //pintamos las lineastrayectorias laterales si se hubieran realizado disparo/s
        for (Trayectoria disparo: TrayectoriasLaterales)
        {
            // Fired shots pass false and "nopintarparabola", so only the missile's path is drawn,
            // not the full preview curve.
            disparo.pintarParabola(canvas,'a',false,"nopintarparabola");
        }
        //dibujo trayectorias parabólicas superiores
        for (MisilSuperiorParabola misilsuperior: TrayectoriasSuperiores)
            misilsuperior.pintarParabola(canvas,'a');
        //dibujamos las explosiones actuales si hubiera
        for (Explosion explosionActual: explosiones)
        {
            explosionActual.pintarExplosion(canvas);
        }
        //pintamos el dibujo de las líneas de disparo
       //pintamos las lineas rectas (normales parabólicas laterales) si las hubiere
        for(LineaRecta linea: lineasRectas){
            linea.pintarTrayectoria(canvas);
        }
        ContadorMisilesDisponibles.dibujarGrafico(canvas);
        // The number shown is max − launched + extras, rounded, e.g. 5 − 3 + 1 → "3". Because w is
        // an int, w/100 truncates before the 2.0f factor, so w = 1080 gives an offset of 20, not
        // 21.6.
        canvas.drawText(String.valueOf(Math.round(numeroMaximoMisilesAdmitidos-misilesLanzadosActivos+misilesExtras)),(float)(w/100*2.0f+ContadorMisilesDisponibles.getAncho()/10*5.5),(float)(h/8.0f+ContadorMisilesDisponibles.getAlto()/6*3.8),pincelPanelControlMisiles);
        //mostramos la puntuación actual por valiosidades (estrellas) en tiempo real
        contadorEstrellasPuntuacion.dibujarGrafico(canvas);
        // The text is placed from the right edge: w minus the icon width, the 2% margin and 0.55
        // of the icon width again, so it moves left as the icon gets wider.
        canvas.drawText(String.valueOf(puntuacionGlobalEstrellas),(float)((float)w-contadorEstrellasPuntuacion.getAncho()-w/100*2-contadorEstrellasPuntuacion.getAncho()/10*5.5),(float)(h/8.0f+contadorEstrellasPuntuacion.getAlto()/6*3.8),pincelPanelControlMisiles);
        //mostramos la vida que les queda a las entidades estáticas (ciudad y plataformas),mientras esté activo
        corazonEtiquetaLanzaderaIzquierda.dibujarGrafico(canvas);
        // The text baseline is the heart height plus five sixths of it again.
        canvas.drawText(String.valueOf(plataformaMisilIzquierdo.getPorcentajeVida()+" % "),(float)(w/100*2+corazonEtiquetaLanzaderaIzquierda.getAncho()*1.5),corazonEtiquetaLanzaderaIzquierda.getAlto()+corazonEtiquetaLanzaderaIzquierda.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoPlataformaMisilIzquierdo.estaActivo()){
            escudoEtiquetaLanzaderaIzquierda.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoPlataformaMisilIzquierdo.getPorcentajeVida()+" % "),(float)(w/100*2+corazonEtiquetaLanzaderaIzquierda.getAncho()*1.5),(float)(corazonEtiquetaLanzaderaIzquierda.getAlto()*2.5+escudoEtiquetaLanzaderaIzquierda.getAlto()/6*5),pincelPanelControlMisiles);
        }
        corazonEtiquetaCiudad.dibujarGrafico(canvas);
        // The −ancho*1.5 and +ancho*1.5 terms cancel, so the city percentage starts at w/2.
        canvas.drawText(String.valueOf(ciudad.getPorcentajeVida()+" % "),(float)(w/2-corazonEtiquetaCiudad.getAncho()*1.5+corazonEtiquetaCiudad.getAncho()*1.5),corazonEtiquetaCiudad.getAlto()+corazonEtiquetaCiudad.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoCiudad.estaActivo()){
            escudoEtiquetaCiudad.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoCiudad.getPorcentajeVida()+" % "),(float)(w/2-corazonEtiquetaCiudad.getAncho()*1.5+corazonEtiquetaCiudad.getAncho()*1.5),(float)(corazonEtiquetaCiudad.getAlto()*2.5+escudoEtiquetaCiudad.getAlto()/6*5),pincelPanelControlMisiles);
        }
        corazonEtiquetaLanzaderaDerecha.dibujarGrafico(canvas);
        canvas.drawText(String.valueOf(plataformaMisilDerecho.getPorcentajeVida()+" % "),(float)(w-corazonEtiquetaLanzaderaDerecha.getAncho()*5-w/100*2+corazonEtiquetaLanzaderaDerecha.getAncho()*1.5),corazonEtiquetaLanzaderaDerecha.getAlto()+corazonEtiquetaLanzaderaDerecha.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoPlataformaMisilDerecho.estaActivo()){
            escudoEtiquetaLanzaderaDerecha.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoPlataformaMisilDerecho.getPorcentajeVida()+" % "),(float)(w-corazonEtiquetaLanzaderaDerecha.getAncho()*5-w/100*2+corazonEtiquetaLanzaderaDerecha.getAncho()*1.5),(float)(corazonEtiquetaLanzaderaDerecha.getAlto()*2.5+escudoEtiquetaLanzaderaDerecha.getAlto()/6*5),pincelPanelControlMisiles);
        }
//dibujamos los contadores de recarga de disparo de misil de las plataformas
        recargaGasolinaMisilIzquierdo.dibujarGrafico(canvas);
        recargaGasolinaMisilDerecho.dibujarGrafico(canvas);
        //pintamos los indicadore de potencia de disparo de los misiles
        potenciaDeDisparoMisilIzquierdo.dibujarGrafico(canvas);
        potenciaDeDisparoMisilDerecho.dibujarGrafico(canvas);
        //dibujamos las flechas en el indicador de potencia si se ha pulsado un disparo aún
        //no lanzado sobre las lanzaderas
        if(mostrarFlechasPotenciaMisilesIzquierdo){
            if (trayectoriaMisilIzq!=null) {
                // The arrow follows the launcher graphic's angle, cast to int, so fractional
                // degrees are dropped.
                potenciaDeDisparoFlechaMisilIzquierdo.setAngulo((int) MisilIzquierdo.getAngulo());
            }
            else// sin elección de ángulo preestablecemos la posición del indicador de potencia
                potenciaDeDisparoFlechaMisilIzquierdo.setAngulo(-45);
            potenciaDeDisparoFlechaMisilIzquierdo.dibujarGrafico(canvas);
        }
        if(mostrarFlechasPotenciaMisilesDerecho){
            if (trayectoriaMisilDrch!=null) {
                potenciaDeDisparoFlechaMisilDerecho.setAngulo((int) misilDerecho.getAngulo());
            }
            else
                potenciaDeDisparoFlechaMisilDerecho.setAngulo(-135);

            potenciaDeDisparoFlechaMisilDerecho.dibujarGrafico(canvas);}

//DIBUJAMOS PARABOLAS DE POWERUP DE CONGELAR LOS DISPAROS ENEMIGOS EN VUELO
        for (ParabolaPowerUp pUp:powerUps)
            pUp.pintarParabola(canvas,'a');
        //pintamos las trayectorias de los misiles lanzados desde las plataformas si hubiera
        //ordenamos que se pinte inmediatamente las líneas rectas que llevan al limitador de potencia desde cada misil
        for(LineaRecta lrectaCicaNoVisualizada: almacenDeDisparos) lrectaCicaNoVisualizada.pintarTrayectoria(canvas);
        //pinta las trayectorias lineales de los disparos superiores de las bombas nucleares
        //para indicar el centro de mira antes de que se produzcaLA explosión
        for(LineaRecta lrectaCicaNoVisualizada: almacenDeBombas) lrectaCicaNoVisualizada.pintarTrayectoria(canvas);
        //biplano indicando recarga de disparo ( mensajes por ejemplo como el de vida de la ciudad)
        for(LineaRecta biplanoLrecta: lineasRectasBiplanoMensajes){
            biplanoLrecta.pintarTrayectoria(canvas);
            biplanoLrecta.pintarMensaje(canvas);
        }

        //dibujar lineas recta de evento power up si existieran, estas trayectorias, aunque se recarguen en intervalos de tiempo
        // según la necesidad de actualizar el número de recargas se mantienen diferentes a las otras n líneas rectas
        for (LineaRecta misil:lineasRectasDeEventoPowerUp){
            misil.pintarTrayectoria(canvas);
        }

        //dibujamos la plataforma condicionada a si hubiera activa o no ( pues se podrían tener 0 bombas nucleares para utilizar)
        //dibujamos la etiqueta mensaje NUKE con el número de unidades disponibles de bombas nucleares
        //junto a un contador numérico
        powerUpBombaNuclear.dibujarGraficoPowerUp(canvas,0);//por defecto nos da el numero total de bombas dispobles
        // The icon is always drawn, even when none are left. The count appears only when at least
        // one bomb is available, so zero shows no number.
        if (powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp()>0)canvas.drawText(String.valueOf(powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp()),w/100*2.0f+powerUpBombaNuclear.getAncho()/10*5,(float)(h/8+ContadorMisilesDisponibles.getAlto()*1.5+recargaGasolinaMisilIzquierdo.getAlto()*1.5+powerUpBombaNuclear.getAlto()/6*5),pincelPanelControlMisiles);
        // The freeze and slow-down icons are drawn only while their power-up is active. The index
        // passed (0, 1, 2) differs for each power-up.
        if(porwerUpCongelarTiempo.getPowerUpActivo()) porwerUpCongelarTiempo.dibujarGraficoPowerUp(canvas,1);
        if(powerUpRalentizarTiempo.getPowerUpActivo())powerUpRalentizarTiempo.dibujarGraficoPowerUp(canvas,2);

        //pintamos las trayectorias lineales de los misiles enemigos guiados de tipo bomba nuclear
         for(LineaRecta lrecta: lineasRectasLanzamientosBombaAtomica){
            lrecta.pintarTrayectoria(canvas);
        }
        //dibujamos la imagen de la ciudad
        ciudad.dibujarGrafico(canvas);
        //Dibujamos las plataformas de las lanzaderas sobre las cuales están las lanzaderas tanto izquierda
        //como derecha
        plataformaMisilIzquierdo.dibujarGrafico(canvas);
        plataformaMisilDerecho.dibujarGrafico(canvas);

        // Invoca de nuevo tras el tiempo de espera dado.
        mRedrawHandler.sleep(tiempoEspera);
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {

        int _act = event.getAction();
        int _pointerId = event.getPointerId(event.getActionIndex());
        pointerId = _pointerId;
        int _pointerIndex = event.findPointerIndex(_pointerId);

        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (_act & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: { //Indica que se ha pulsado la pantalla
                if (!pulsacionRealizadaSobreObjetoAControlar(event.getX(_pointerIndex), event.getY(_pointerIndex))) {
                    // A side launches only if its own cooldown since the last release has passed,
                    // the budget (max - active + extras) is above 0, and its platform still has
                    // life. For example, max 6, active 6 and extras 1 gives 1, so the launch is
                    // allowed.
                    if (event.getX(_pointerIndex) < getMeasuredWidth() / 2 && (System.currentTimeMillis() - tiempoLanzadoMisilIzq) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilIzquierdo.getVidaActual() > 0) {
                        // Extra missiles are spent first, and only then does the active count
                        // grow.
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        // Legs are measured from the bottom edge (h - y), and from the left edge
                        // for the left side or the right edge (w - x) for the right side.
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = event.getX(_pointerIndex);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));

                        pulsacionIzq = new Pulsacion(_pointerId);
                        pulsacionIzq.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilIzq = new Trayectoria(this, dMisilIzquierdo, MisilIzquierdo.getAngulo()
                                , this.w, this.h, 2, tiempoEspera, 0);
                        // The left angle lies in 270..360, so 360 - angle gives 0..90. For
                        // example, 315 gives toRadians(45).
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    } else if (event.getX(_pointerIndex) >= getMeasuredWidth() / 2 && (System.currentTimeMillis() - tiempoLanzadoMisilDrch) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilDerecho.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = w - event.getX(_pointerIndex);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch = new Pulsacion(_pointerId);
                        pulsacionDrch.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilDrch = new Trayectoria(this, dMisilDerecho, misilDerecho.getAngulo()
                                , this.w, this.h, 1, tiempoEspera, 0);
                        // The right angle lies in 180..270, so 180 + angle gives 360..450. For
                        // example, 225 gives toRadians(405), which is 45 past a full turn.
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {//Ocurre cuando se levanta el ultimo dedo de la pantalla
                // The trajectory is recomputed with the final aim before it is added to
                // TrayectoriasLaterales.
                tiempoLanzado = System.currentTimeMillis();
                if (pulsacionDrch != null) {
                    if (pulsacionDrch.getIdPuntero() == _pointerId) {
                        trayectoriaMisilDrch.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                        TrayectoriasLaterales.add(trayectoriaMisilDrch);
                        // The arguments are volume 1 on both channels, priority 0, no loop and
                        // normal rate.
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilDrch = null;
                        pulsacionDrch = null;
                        // The cooldown is counted from the release, not from the press.
                        tiempoLanzadoMisilDrch = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;

                    } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                        trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                        TrayectoriasLaterales.add(trayectoriaMisilIzq);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilIzq = null;
                        pulsacionIzq = null;
                        tiempoLanzadoMisilIzq = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;
                    }
                } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                    trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                    trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    TrayectoriasLaterales.add(trayectoriaMisilIzq);
                    if(sonidoActivado==1){
                        soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                    }
                    trayectoriaMisilIzq = null;
                    pulsacionIzq = null;
                    tiempoLanzadoMisilIzq = System.currentTimeMillis();
                    contadorMisilesLanzadosTotales++;
                }

                // ACTION_UP is the last finger, so any touch still pending here is discarded
                // without launching. The counters changed at press time are left as they are.
                pulsacionDrch = null;
                pulsacionIzq = null;

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: { //sucede cuando se situa un segundo o tercer
                        // dedo encima
                if (!pulsacionRealizadaSobreObjetoAControlar(event.getX(_pointerIndex), event.getY(_pointerIndex))) {

                    // Unlike ACTION_DOWN, this checks that the side is free, because the first
                    // finger may still be aiming on it. ACTION_UP clears both sides, so none is
                    // pending at a first press.
                    if (event.getX(_pointerIndex) < getMeasuredWidth() / 2 && pulsacionIzq == null && (System.currentTimeMillis() - tiempoLanzadoMisilIzq) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilIzquierdo.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = event.getX(_pointerIndex);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));

                        pulsacionIzq = new Pulsacion(_pointerId);
                        pulsacionIzq.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilIzq = new Trayectoria(this, dMisilIzquierdo, MisilIzquierdo.getAngulo()
                                , this.w, this.h, 2, tiempoEspera, 0);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));
                    } else if (event.getX(_pointerIndex) >= getMeasuredWidth() / 2 && pulsacionDrch == null && (System.currentTimeMillis() - tiempoLanzadoMisilDrch) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilDerecho.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = w - event.getX(_pointerIndex);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch = new Pulsacion(_pointerId);
                        pulsacionDrch.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilDrch = new Trayectoria(this, dMisilDerecho, misilDerecho.getAngulo()
                                , this.w, this.h, 1, tiempoEspera, 0);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }
                break;
            }    
            case MotionEvent.ACTION_MOVE: { //Sucede al mover por toda la pantalla
                final int pointerCount = event.getPointerCount();
                // One move event carries every finger. Fingers are matched by id, since indices
                // shift when others lift.
                for (int i = 0; i < pointerCount; i++) {

                    if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == event.getPointerId(i)) {
                        catetoYPulsacion = h - event.getY(i);
                        catetoXPulsacion = event.getX(i);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));
                        pulsacionIzq.setPosicionesActuales(event.getX(i), event.getY(i));
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));
                    }
                    // This is a separate if, not an else, so one event can re-aim both sides.
                    if (pulsacionDrch != null && pulsacionDrch.getIdPuntero() == event.getPointerId(i)) {
                        catetoYPulsacion = h - event.getY(i);
                        catetoXPulsacion = w - event.getX(i);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch.setPosicionesActuales(event.getX(i), event.getY(i));
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }

                break;
            }

            // Only the lifted finger's side launches. The other side keeps its pending touch so it
            // can go on aiming.
            case MotionEvent.ACTION_POINTER_UP: {//Ocurre cuando se levanta un dedo quedando otros pulsados
                tiempoLanzado = System.currentTimeMillis();
                if (pulsacionDrch != null) {
                    if (pulsacionDrch.getIdPuntero() == _pointerId) {
                        trayectoriaMisilDrch.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                        TrayectoriasLaterales.add(trayectoriaMisilDrch);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilDrch = null;
                        pulsacionDrch = null;
                        tiempoLanzadoMisilDrch = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;

                    } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                        trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                        TrayectoriasLaterales.add(trayectoriaMisilIzq);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilIzq = null;
                        pulsacionIzq = null;
                        tiempoLanzadoMisilIzq = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;
                    }
                } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                    trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                    trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    TrayectoriasLaterales.add(trayectoriaMisilIzq);
                    if(sonidoActivado==1){
                        soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                    }
                    trayectoriaMisilIzq = null;
                    pulsacionIzq = null;
                    tiempoLanzadoMisilIzq = System.currentTimeMillis();
                    contadorMisilesLanzadosTotales++;
                }

                break;
            }
        }
        return true;
    }


    /**
     * Returns degrees: 180..270 when lado is 1, otherwise 270..360. For example, x 100 and y 100
     * give atan 45, so 225 for lado 1 and 315 otherwise.
     */
    public double calcularAnguloRectangulo(float x, float y, int lado) {
        // Same monitor as onTouchEvent. The lock is reentrant, so calls from inside it do not
        // block.
        synchronized (this) {

            //CONTROL SI LA POSICION X O Y SUPERA LA DIMENSION DEL ELEMENTO IMAGEN
            if (x > w) {
                x = w;
            }
            // Coordinates are clamped to 0..w and 0..h. With x at 0 and y above 0, y/0.0 is
            // Infinity and atan gives 90, so 270 either way. With both at 0 it is NaN, which the
            // callers' (int) cast turns into 0.
            if (x < 0) {
                x = 0;
            }
            if (y > h) {
                y = h;
            }

            if (y < 0) {
                y = 0;
            }

            //SE APLICA LA FORMULA DE GIRO DEL MISIL CON EL LADO DEL RECTANGULO
			if (lado == 1) {
				return (180 + Math.atan(y / (double) x) * (180 / Math.PI));
			} else {
				return (360 - Math.atan(y / (double) x) * (180 / Math.PI));
			}
		}

	}

	/**
	 * The limit scales with the upper trajectories, for example 4 * 1.5 = 6. It only changes when
	 * this method is called.
	 */
	public void calcularMisilesDisponibles() {
		
		//Calcular el numero de misiles que se pueden lanzar a lo largo del tiempo
		numeroMaximoMisilesAdmitidos = (this.TrayectoriasSuperiores.size() * multiplicadorLimiteMisiles);
	}

	// -------------------------------------------------------------------------------------------------------------

	public boolean pulsacionRealizadaSobreObjetoAControlar(float x, float y) {

		boolean flagSwitchPowerUpRealizado = false;
		
		// SI LA PULSACION ESTA A MENOS DE 1.5 VECES EL RADIO DE COLISION DE LA BOMBA ATOMICA SE CONSIDERA PULSADA
		if (Math.hypot(x - powerUpBombaNuclear.getCoordenadaX(),y - powerUpBombaNuclear.getCoordenadaY()) <= powerUpBombaNuclear.getRadioColision() * 1.5) {
			if (powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp() > 0 && powerUpBombaNuclear.getPowerUpActivo() == true) {
				
				// LANZAMIENTO BOMBA ATOMICA
				powerUpBombaNuclear.decrementarCantidadTotalDisponibleDelPowerUp();

				// AÑADIMOS LINEA RECTA DESDE LA BOMBA ATOMICA HASTA (w / 2, h / 3)
				lineasRectasLanzamientosBombaAtomica.add(new LineaRecta(this, powerUpBombaNuclear.getDrawable(), (float) powerUpBombaNuclear.getCoordenadaX(), (float) powerUpBombaNuclear.getCoordenadaY(), w / 2, h / 3, 500, 50, 1, 0, -1));

				return true;
			}
			return false;
		}

		// SI LA PULSACION ESTA A MENOS DE 1.5 VECES EL RADIO DE COLISION DE UN POWER-UP, ESTE SE RECOGE
		for (Iterator<ParabolaPowerUp> iterator = powerUps.iterator(); iterator.hasNext(); ) {

			ParabolaPowerUp powerUpActualComprobado = iterator.next();
			
			if (Math.hypot(x - powerUpActualComprobado.getCoordenadaActualX(), y - powerUpActualComprobado.getCoordenadaActualY()) <= powerUpActualComprobado.getRadioColision() * 1.5) {

				// Counted before the type switch, so every collected power-up adds one, whatever
				// its type.
				numeroPowerUpRecogidosPorJugador++;
				
				if (sonidoActivado == 1)
					soundPool.play(idPowerupCogido, 1, 1, 0, 0, 2);
				
				switch (powerUpActualComprobado.getPowerUpActual()) {
				
				case  0:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "powerUpBombaNuclear"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) powerUpBombaNuclear.getCoordenadaX(), (float) powerUpBombaNuclear.getCoordenadaY(), 500, 50, 1, 0, 0));
	
					break;
	
				case  1:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "porwerUpCongelarTiempo"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) porwerUpCongelarTiempo.getCoordenadaX(), (float) porwerUpCongelarTiempo.getCoordenadaY(), 500, 50, 1, 0, 1));
	
					break;
	
				case  2:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "porwerUpCongelarTiempo"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) porwerUpCongelarTiempo.getCoordenadaX(), (float) porwerUpCongelarTiempo.getCoordenadaY(), 500, 50, 1, 0, 2));
	
					break;
	
				// Builds three lines from the same start, one toward each shield heart; the heart
				// coordinates must be set before this runs.
				case  3:
	
					// LINEAS QUE SE CREAN AL ACTIVAR EL POWERUP Y SE MUEVEN HACIA LOS CORAZONES DE LOS TRES ESCUDOS
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoIzquierdo, coordenadaYCorazonEscudoIzquierdo, 500, 50, 1, 0, 3));
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoCentro, coordenadaYCorazonEscudoCentro, 500, 50, 1, 0, 3));
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoDerecho, coordenadaYCorazonEscudoDerecho, 500, 50, 1, 0, 3));
	
					break;
	
				// An unknown type still counts as collected and is removed, but produces no line.
				default:
					break;
				}	
				//LO ELIMINAMOS DEFINITIVAMENTE
				iterator.remove();
				flagSwitchPowerUpRealizado = true;
				// Only one power-up is collected per tap, even if several overlap the touch point.
				break;
			} 
		} // FIN FOR

			return flagSwitchPowerUpRealizado;
		}
	
	class RefreshHandler extends Handler {

			@Override
			public void handleMessage(Message msg) {

				// On the first tick after a pause, the elapsed time is reloaded from the saved
				// game and the reference instant is reset to now. Time measured against it then
				// starts at the resume moment, not the pause.
				if (partidaPausada == true) {
					// RECUPERAMOS LA PARTIDA GUARDADA EN BBDD
					informacionPartidaGuardada = bbddPartidaGuardadas.recuperarDatosPartida(1);

					tiempoTotalTranscurridoEnSegundosPartidaActual = informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
                    anteriorMomentoComprobado = System.currentTimeMillis();

					// DESPAUSAMOS LA PARTIDA
					partidaPausada = false;

				}

				// Once the game is over, trajectories stop updating and the view is no longer
				// redrawn from here. This method never reschedules itself; the next tick depends
				// on sleep being called elsewhere.
				if (FIN_PARTIDA_ACTUAL == false) {

					actualizarTrayectorias();

					// invalidate must run on the UI thread, so this handler has to be bound to the
					// main looper.
					invalidate();
				}
			}

			public void sleep(long delayMillis) {
				this.removeMessages(0);
				// Removing the pending message first keeps at most one scheduled tick, so repeated
				// calls do not stack update loops.
				sendMessageDelayed(obtainMessage(0), delayMillis);
			}
		}

    public int getnumeromisilesdestruidos() {
        return numeromisilesdestruidos;
    }

    public int getbonusnumeromisilesdestruidos() {
        return bonusnumeromisilesdestruidos;
    }

    public int getnumeroporcentajeacierto() {
        return numeroporcentajeacierto;
    }

    public int getbonusnumeroporcentajeacierto() {
        return bonusnumeroporcentajeacierto;
    }

    public int getnumerovidaciudad() {
        return numerovidaciudad;
    }

    public int getbonusnumerovidaciudad() {
        return bonusnumerovidaciudad;
    }

    public int getnumeropartidacompletada() {
        return numeropartidacompletada;
    }

    public int getbonusnumeropartidacompletada() {
        return bonusnumeropartidacompletada;
    }

    public String gettipodificultadpartida() {
        return tipodificultadpartida;
    }

    public int getbonustipodificultadpartida() {
        return bonustipodificultadpartida;
    }

    public int getnumerototalestrellas() {
        return numerototalestrellas;
    }

    public int getDuracionPartidaMinutos() {
        // Integer division truncates, for example 150 seconds gives 2 minutes.
        return duracion_partida_segundos / 60;
    }

	// OBTENEMOS VALOR NO CONTROLABLE -> VIDA ACTUAL DEL OBJETO SELECCIONADO
	public int getCiudadVidaActual() {
		// LES PASAMOS LA VIDA DE LA CIUDAD
		return ciudad.getVidaActual();
	}

	/**
	 * These life getters require the graphics to be created first, otherwise they throw
	 * NullPointerException.
	 */
	public int getEscudoCiudadVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA CIUDAD
		return escudoCiudad.getVidaActual();
	}

	public int getPlataformaMisilIzquierdoVidaActual() {
		// LES PASAMOS LA VIDA DE LA PLATAFORMA MISIL IZQUIERDA
		return plataformaMisilIzquierdo.getVidaActual();
	}

	public int getEscudoPlataformaMisilIzquierdoVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA PLATAFORMA MISIL IZQUIERDA
		return escudoPlataformaMisilIzquierdo.getVidaActual();
	}

	public int getPlataformaMisilDerechoVidaActual() {
		// LES PASAMOS LA VIDA DE LA PLATAFORMA MISIL DERECHA
		return plataformaMisilDerecho.getVidaActual();
	}

	public int getEscudoPlataformaMisilDerechoVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA PLATAFORMA MISIL DERECHA
		return escudoPlataformaMisilDerecho.getVidaActual();
	}

	public int getDificultadPartida() {
		return DIFICULTAD;
	}

	public int getDuracionPartidaMinutosInicial() {
		return DURACION_PARTIDA_MINUTOS_INICIAL;
	}

	public String getNombreCiudadPartidaElegida() {
		return NOMBRE_CIUDAD_PARTIDA_ELEGIDA;
	}

	public int getPuntuacionGlobalEstrellas() {
		return puntuacionGlobalEstrellas;
	}

	public int getTiempoTotalTranscurridoEnSegundosPartidaActual() {
		return tiempoTotalTranscurridoEnSegundosPartidaActual;
	}

	public int getContadorMisilesInterceptadosTotales() {
		// The cast drops the fractional part, for example 7.9 gives 7.
		return (int) contadorMisilesInterceptadosTotales;
	}

	public int getContadorMisilesSuperioresDestruidosPorJugador() {
		return contadorMisilesSuperioresDestruidosPorJugador;
	}

	public int getContadorMisilesSuperioresTotalesCreados() {
		return contadorMisilesSuperioresTotalesCreados;
	}

	public int getContadorMisilesLanzadosTotales() {
		return contadorMisilesLanzadosTotales;
	}

	// DEVUELVE EL NOMBRE DE LA DIFICULTAD ELEGIDA
	public String getNombreDificultadPartida() {

		String nombreDificultadPartida;

		// Values 0 to 4 have their own names; any other value is reported as "Media".
		switch (DIFICULTAD) {
		case DIFICULTAD_PARTIDA_MUY_FACIL:
			nombreDificultadPartida = "Muy Facil";
			break;

		case DIFICULTAD_PARTIDA_FACIL:
			nombreDificultadPartida = "Facil";
			break;

		case DIFICULTAD_PARTIDA_MEDIA:
			nombreDificultadPartida = "Media";
			break;

		case DIFICULTAD_PARTIDA_ALTA:
			nombreDificultadPartida = "Alta";
			break;

		case DIFICULTAD_PARTIDA_IMPOSIBLE:
			nombreDificultadPartida = "Imposible";
			break;

		default:
			nombreDificultadPartida = "Media";
			break;
		}

		return nombreDificultadPartida;
	}

    // RECUPERA EL TIEMPO TRANSCURRIDO DE LA PARTIDA A PARTIR DE LA PARTIDA GUARDADA
    public void actualizarTiempoPartidaTranscurridoTrasRecuperarPartidaConOnRestart() {

        // Requires the view to be hosted by MostrarVistaTactil; any other context makes this cast
        // throw ClassCastException.
        informacionPartidaGuardada = ((MostrarVistaTactil) getContext()).getInformacionPartidaGuardada();

        //RECUPERAMOS EL TIEMPO REGISTRADO EN LA PARTIDA GUARDADA
        tiempoTotalTranscurridoEnSegundosPartidaActual = informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
        anteriorMomentoComprobado = System.currentTimeMillis();

    }

	// OBTENER SI HEMOS GANADO O PERDIDO LA PARTIDA
	public String getTextoMensajeVictoriaDerrotaPartida() {
		return textomensajevictoriaderrota;
	}

	public int getNumeroPowerUpBombaNuclear() {
		// Also requires the bomb graphic to exist.
		return powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp();
	}

	public boolean getPartidaPausada() {
		return partidaPausada;
	}

	public void setPartidaPausada(boolean valor) {
		this.partidaPausada = valor;
	}

	public int getNumeroPowerUpRecogidosPorJugador() {
		return numeroPowerUpRecogidosPorJugador;
	}
}
