package com.game.world_under_attack;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.widget.ImageView;

import java.util.ArrayList;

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
	public static String NOMBRE_CIUDAD_PARTIDA_ELEGIDA; 
	
	int DURACION_PARTIDA_MINUTOS_INICIAL;
	
	boolean saltarseIteracion = true;
	
	boolean mostrarFlechasPotenciaMisilesIzquierdo = false;
	boolean mostrarFlechasPotenciaMisilesDerecho = false;
	
	/**
	 * Static and set to 0 only when the class loads, not when a view is created.
	 */
	static int MINUTOS_RESTANTES_PARTIDA = 0;
	static int SEGUNDOS_RESTANTES_PARTIDA = 0;
	
	int duracion_partida_minutos_transcurridos;
	int duracion_partida_minutos_restantes;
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
	double distanciaDiagonalPantalla;
	int w;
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
	
	static double tiempoActualVelocidadAvion;
	long tiempoPermitidoEntreLanzamientos;
	
	long tiempoEspera;
	
	int contadorMisilesInterceptadosTotalesVezAnterior = 0;
	int contadorMisilesLanzadosTotales = 0;
	int contadorMisilesLanzadosDesdeUltimoBiplano = 0;
	int contadorMisilesLanzadosTotalesVezAnterior = 0;
	
	int contadorMisilesSuperioresDestruidosPorJugador = 0;
	int contadorMisilesSuperioresTotalesCreados = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotales = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotalesDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorPorBombaAtomicaTotalesVezAnterior = 0;
	int contadorMisilesSuperioresTotalesCreadosDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresTotalesCreadosVezAnterior = 0;

	int porcentajeMisilesSuperioresDestruidos = 0;
	int porcentajeAciertoMisilesLanzados = 0;
	int porcentajeAciertoMisilesLanzadosDesdeUltimoBiplano = 0;
	int porcentajeMisilesSuperioresDestuidosPorJugadorPorBombaAtomicaDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
	int contadorMisilesSuperioresDestruidosPorJugadorVezAnterior = 0;
	int porcentajeMisilesSuperioresDestruidosPorJugadorDesdeUltimoBiplano = 0;
	
	MisilSuperiorParabola parabolaSuperior;
	Trayectoria trayectoriaMisilDrch;
	Trayectoria trayectoriaMisilIzq;
	
	float coordenadaXCorazonEscudoIzquierdo;
	float coordenadaYCorazonEscudoIzquierdo;
	
	float coordenadaXCorazonEscudoDerecho;
	float coordenadaYCorazonEscudoDerecho;
	
	float coordenadaXCorazonEscudoCentro;
	float coordenadaYCorazonEscudoCentro;
	
	ArrayList<LineaRecta> lineasRectasDeEventoPowerUp;
	ArrayList<LineaRecta> lineasRectasLanzamientosBombaAtomica;
	ArrayList<LineaRecta> lineasRectasBiplanoMensajes;
		
	Paint pincelBombaNuclear;
	Paint pincelPanelControlMisiles;
	
	int idLanzamientoMisil;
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
	
	int danoAcumuladoBombaAtomica;
	
	int tiempoPartidaTranscurridoParaActivarEscudoAvionSuperior;
	
	boolean partidaPausada = false;
	
	ParabolaPowerUp parabolaPowerUp;
	private Grafico ciudad;
	private Grafico plataformaMisilIzquierdo;
	private Grafico plataformaMisilDerecho;
	private Grafico escudoCiudad;
	private Grafico escudoPlataformaMisilIzquierdo;
	private Grafico escudoPlataformaMisilDerecho;
	
	private Grafico misilDerecho;
	private Grafico MisilIzquierdo;
	
	private Grafico powerUpBombaNuclear;
	private Grafico powerUpPilaEnergia;
	private Grafico porwerUpCongelarTiempo;
	private Grafico powerUpRalentizarTiempo;

	private Grafico potenciaDeDisparoMisilIzquierdo;
	private Grafico potenciaDeDisparoMisilDerecho;
	
	private Grafico potenciaDeDisparoFlechaMisilIzquierdo;
	private Grafico potenciaDeDisparoFlechaMisilDerecho;
	
	private Grafico ContadorMisilesDisponibles;
	private Grafico contadorEstrellasPuntuacion;
	private Grafico recargaGasolinaMisilDerecho;
	private Grafico recargaGasolinaMisilIzquierdo;	
	
	private Grafico corazonEtiquetaCiudad;
	private Grafico corazonEtiquetaLanzaderaIzquierda;
	private Grafico corazonEtiquetaLanzaderaDerecha;
	
	private Grafico escudoEtiquetaCiudad;
	private Grafico escudoEtiquetaLanzaderaIzquierda;
	private Grafico escudoEtiquetaLanzaderaDerecha;
	
	Paint pincelTiempoPartidaRestante;
	String mensajeTiempoPartidaRestanteEnString;
	Rect rectanguloTiempoPartidaRestante;
	int anchoTextoTiempoPartidaRestante;
	int altoTextoTiempoPartidaRestante;
	Grafico marcadorTiempoRestantePartida;
	
	Drawable dMisilIzquierdo;
	Drawable dMisilDerecho;
	
	Drawable dContadorMisilesDisponibles;
	Drawable dContadorEstrellasPuntuacion;
	
	Drawable dCorazonEtiqueta;
	Drawable dEscudoEtiqueta;
	
	long tiempoLanzadoMisilIzq;
	long tiempoLanzadoMisilDrch;
		
	/**
	 * These counts are double so that dividing them keeps the fraction. With int, 3 / 2 would give
	 * 1 instead of 1.5.
	 */
	double misilesLanzadosActivos;
	double numeroMaximoMisilesAdmitidos;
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
	
	ArrayList<Trayectoria> TrayectoriasLaterales;
	/**
	 * Like the other lists in this class, these have no initializer and stay null until assigned.
	 */
	ArrayList<MisilSuperiorParabola> TrayectoriasSuperiores;
	ArrayList<Grafico> EstelasMisiles;
	public ArrayList<Explosion> explosiones;
	
	ArrayList<LineaRecta> lineasRectas;
	ArrayList<ParabolaPowerUp> powerUps;
	
	ArrayList<LineaRecta> almacenDeDisparos;
	ArrayList<LineaRecta> almacenDeBombas;
	
	int segundosTrancurridosDesdeUltimaComprobacion= 0;
	
	/**
	 * Created during field initialization, before the constructor body runs.
	 */
	private RefreshHandler mRedrawHandler = new RefreshHandler();
	
	int minutosTranscurridos;
	int tiempoEnSegundosTranscurridoPartidaAlmacenado = 0;
	int tiempoTotalTranscurridoEnSegundosPartidaActual = 0;
	
	double contadorMisilesInterceptadosTotales;

	int tiempoEnSegundosTrascurridosDesdeUltimaComprobacion;
	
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
	Pulsacion pulsacionIzq;
	Pulsacion pulsacionDrch;
	float velocidadBiplano;
	
	double contadorMisilesInterceptados;
	public InformacionPartidaGuardada informacionPartidaGuardada;
	almacenamientoBBDD bbddPartidaGuardadas;
		
	double tiempoTotalTranscurridoEnMinutosPartidaActual = 0.0;
	
	int pointerId;
	int idMensaje;
	
	int pXOrigenTexto; 
	int pYOrigenTexto;

	float catetoXPulsacion;
	float catetoYPulsacion;
	
	int pXCentroMensaje;
	int pYCentroMensaje;
	
	long anteriorMomentoComprobado = 0;
	
	double multiplicadorLimiteMisiles;
	double NumeroMaximoMisilesSuperioresSimultaneos = 0;
	
	int puntuacionGlobalEstrellas;
}
