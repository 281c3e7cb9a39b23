/*
 * Keeps the game's persistent state in one SQLite database: saved-match snapshots, the city
 * catalogue with price and lock flag, the star balance and lifetime total, achievements, the sound
 * setting and the ad-data consent text. onCreate builds six tables on first open and seeds every
 * one except the saved-match table. After that, each public method opens the database through the
 * helper and either runs a single statement or reads a cursor into value objects. Reads return
 * either maps keyed by a name column or single objects, and three instance fields serve as holders
 * shared across those reads.
 */
package com.game.world_under_attack;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class almacenamientoBBDD extends SQLiteOpenHelper 
{
	
	/**
	 * Shared holder that recuperarDatosPartida fills and returns on every call, so a caller that
	 * keeps the result sees it change on the next call.
	 */
	private InformacionPartidaGuardada informacionPartidaGuardada = new InformacionPartidaGuardada();
	/**
	 * This field and the next are reassigned to a new object for each row in the city and
	 * achievement loaders, so the values placed in their maps are distinct objects and the initial
	 * instances are replaced on the first row read.
	 */
	private InformacionCiudadesJuego informacionCiudadJuego = new InformacionCiudadesJuego();
	private InformacionLogrosPartida informacionLogrosPartida = new InformacionLogrosPartida();

	
	   /**
	    * Name and schema version handed to SQLiteOpenHelper. Because onUpgrade is empty, raising
	    * the version leaves the tables of an existing install as they are.
	    */
	   private static final String DB_NAME = "comments.sqlite"; // database name
		private static final int DB_VERSION = 1; // database version
		private static final String COMMENTS_TABLE_CREATE = 
		        "CREATE TABLE comments(_id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, comment TEXT)";

		  
		  /**
		   * One column per argument of guardarDatosPartida, in the same order that
		   * recuperarDatosPartida selects and then reads by index 0 to 19.
		   */
		  String queryCreaTablaDatosPartida = "CREATE TABLE datosPartidasGuardadas(_id INTEGER PRIMARY KEY AUTOINCREMENT, tiempoPartidaMinutosInicial INTEGER, dificultadPartidaTexto TEXT,ciudadVidaActual INTEGER,escudoCiudadVidaActual INTEGER, plataformaMisilIzquierdoVidaActual INTEGER, escudoPlataformaMisilIzquierdoVidaActual INTEGER, plataformaMisilDerechoVidaActual INTEGER, escudoPlataformaMisilDerechoVidaActual INTEGER,dificultadPartida INTEGER,duracionPartidaMinutosInicial INTEGER,nombreCiudadPartidaElegida TEXT,puntuacionGlobalEstrellas INTEGER,tiempoTotalTranscurridoEnSegundosPartidaActual INTEGER,contadorMisilesInterceptadosTotales INTEGER,contadorMisilesSuperioresDestruidosPorJugador INTEGER,contadorMisilesSuperioresTotalesCreados INTEGER,contadorMisilesLanzadosTotales INTEGER,textoVictoriaDerrotaPartida TEXT,numeroPowerUpBombaNuclear INTEGER,nombreFondoJuego TEXT)";
		  /**
		   * Population is stored as free text, and ciudadBloqueada is a 0/1 flag.
		   */
		  String queryCrearTablaCiudadesJuego = "CREATE TABLE datosCiudadesJuego(_id INTEGER PRIMARY KEY AUTOINCREMENT, costeCiudad INTEGER, nombreCiudad TEXT,nombrePais TEXT,nombreContinente TEXT, poblacionCiudad TEXT, ciudadBloqueada INTEGER)";
		  /**
		   * Seeds 37 cities. In every row a cost of 0 goes with ciudadBloqueada 0 and a cost of
		   * 15000 or 20000 with 1, so only paid cities start locked. Names keep their capitals and
		   * underscores, e.g. 'Sao_Paulo', which is the exact text that the update by name has to
		   * match.
		   */
		  String queryInicializarDatosCiudadesJuego = "INSERT INTO datosCiudadesJuego (costeCiudad,nombreCiudad,nombrePais,nombreContinente,poblacionCiudad,ciudadBloqueada) VALUES"+
		  "(0,'Madrid','Espana','Europa','3.1 million',0),"+
		  "(20000,'Paris','Francia','Europa','2.2 million',1),"+
		  "(20000,'Londres','Reino_Unido','Europa','8.8 million',1),"+
		  "(0,'Roma','Italia','Europa','2.9 million',0),"+
		  "(0,'Berlin','Alemania','Europa','3.7 million',0),"+
		  "(0,'Lisboa','Portugal','Europa','0.5 million',0),"+
		  "(20000,'Moscu','Rusia','Europa','13.2 million',1),"+
		  "(15000,'Estambul','Turquia','Europa','15 million',1),"+
		  "(0,'Chicago','EEUU','America','2.7 million',0),"+
		  "(15000,'Sao_Paulo','Brasil','America','11.9 million',1),"+
		  "(0,'Mexico_DF','Mexico','America','8.9 million',0),"+
		  "(0,'Lima','Peru','America','8.9 million',0),"+
		  "(20000,'New_York','EEUU','America','8.55 million',1),"+
		  "(0,'Bogota','Colombia','America','7.9 millions',0),"+
		  "(15000,'Los_Angeles','EEUU','America','4 millions',1),"+
		  "(0,'Santiago','Chile','America','5.5 million',0),"+
		  "(0,'Toronto','Canada','America','2.8 million',0),"+
		  "(0,'Caracas','Venezuela','America','3.3 million',0),"+
		  "(15000,'Buenos_Aires','Argentina','America',' 2.9 million',1),"+
		  "(15000,'Tokio','Japon','Asia','38.2 million',1),"+
		  "(0,'Delhi','India','Asia','27.1 million',0),"+
		  "(20000,'Pekin','China','Asia','22 million',1),"+
		  "(0,'Manila','Filipinas','Asia','13.3 million',0),"+
		  "(0,'Karachi','Pakistan','Asia','17.6 million',0),"+
		  "(0,'Jakarta','Indonesia','Asia','10.6 million',0),"+
		  "(20000,'Seul','Korea_Sur','Asia','9.8 million',1),"+
		  "(0,'Bangkok','Thailandia','Asia','9.6 million',0),"+
		  "(20000,'Dubai','UAE','Asia','2.7 million',1),"+
		  "(20000,'Lagos','Nigeria','Africa','21 million',1),"+
		  "(20000,'Cairo','Egipto','Africa','20.4 million',1),"+
		  "(0,'Kinshasa','Congo','Africa','13.3 million',0),"+
		  "(0,'Luanda','Angola','Africa','2.5 million',0),"+
		  "(15000,'Nairobi','Kenia','Africa','2.8 million',1),"+
		  "(15000,'Johannesburg','Sudafrica','Africa','4.4 million',1),"+
		  "(20000,'Casablanca','Marruecos','Africa','3.36 million',1),"+
		  "(20000,'Sidney','Australia','Oceania','5.1 million',1),"+
		  "(0,'Melbourne','Australia','Oceania','4.8 million',0)";
				  
		  
		  /**
		   * Single-row balance table: estrellasDisponibles is the spendable amount and
		   * estrellasTotalesObtenidas the lifetime total; both are seeded to 40000 below.
		   */
		  String queryCrearTablaEstrellasDisponibles = "CREATE TABLE tablaEstrellasDisponibles(_id INTEGER PRIMARY KEY AUTOINCREMENT, estrellasDisponibles INTEGER, estrellasTotalesObtenidas INTEGER )";
		  /**
		   * Single-row settings table; sonidoActivo is seeded to 1 by the following insert.
		   */
		  String queryConfiguracionJuego = "CREATE TABLE tablaConfiguracionJuego(_id INTEGER PRIMARY KEY AUTOINCREMENT, sonidoActivo INTEGER)";
		  String queryInicializarConfiguracionJuego = "INSERT INTO tablaConfiguracionJuego (sonidoActivo) VALUES (1)";
		  String queryInicializarEstrellasDisponibles = "INSERT INTO tablaEstrellasDisponibles (estrellasDisponibles,estrellasTotalesObtenidas) VALUES (40000,40000)";
		  
		  
		  
		  /**
		   * tipologro groups the achievements and subtipologro names each one and serves as the
		   * map key in the loaders. cantidadminparaobtenerlogro holds the stored amount for it,
		   * and logroConseguido stays 0 until actualizarDesbloquearLogro sets it to 1.
		   */
		  String queryCreaTablaLogrosPartida = "CREATE TABLE tablaLogrosPartida(_id INTEGER PRIMARY KEY AUTOINCREMENT, tipologro TEXT, subtipologro TEXT,cantidadminparaobtenerlogro INTEGER,logroConseguido INTEGER)";
		  /**
		   * Seeds 12 achievements, all locked. Every subtipologro is distinct, which the map-keyed
		   * loaders rely on, since a repeated key would replace the earlier entry.
		   */
		  String queryInicializarTablaLogrosPartida = "INSERT INTO tablaLogrosPartida (tipologro,subtipologro,cantidadminparaobtenerlogro,logroConseguido) VALUES "+
		  "('estrellas','estrellas_pocasestrellas',50000,0),"+
		  "('estrellas','estrellas_muchasestrellas',150000,0),"+
		  "('estrellas','estrellas_todastrellas',300000,0),"+
		  "('ciudades','ciudades_mundo',45,0),"+
		  "('duracionpartida','duracionpartida_corta',5,0),"+
		  "('duracionpartida','duracionpartida_media',15,0),"+
		  "('duracionpartida','duracionpartida_larga',30,0),"+
		  "('dificultad','dificultad_muyfacil',0,0),"+
		  "('dificultad','dificultad_facil',1,0),"+
		  "('dificultad','dificultad_media',2,0),"+
		  "('dificultad','dificultad_alta',3,0),"+
		  "('dificultad','dificultad_imposible',4,0)";
		
		  
		  /**
		   * Single-row table holding the consent value as text. It is seeded with a fixed string
		   * and overwritten in place by actualizarPoliticaProteccionDeDatosPersonalesAnuncios.
		   */
		  String queryCrearTablaPoliticaProteccionDeDatosPersonalesAnuncios = "CREATE TABLE tablaPoliticaProteccionDeDatosPersonalesAnuncios(_id INTEGER PRIMARY KEY AUTOINCREMENT, consentimientoPoliticaProteccionDatosAnuncios TEXT)";
		  String queryInicializarConsentimientoDatosPersonalesAnuncios = "INSERT INTO tablaPoliticaProteccionDeDatosPersonalesAnuncios (consentimientoPoliticaProteccionDatosAnuncios) VALUES('sipero')";
		  
		  
		   

	
	/**
	 * The file is not opened here. SQLiteOpenHelper opens or creates it on the first
	 * getReadableDatabase or getWritableDatabase call, and that is when onCreate runs.
	 */
	public almacenamientoBBDD(Context context) {
		  super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		 // Runs only when the database file does not exist yet. Each table is created before its
		 // INSERT, because a seed run ahead of its CREATE would fail. The saved-match table starts
		 // empty.
		 db.execSQL(queryCreaTablaDatosPartida);
		 
		 db.execSQL(queryCrearTablaCiudadesJuego);
		 db.execSQL(queryInicializarDatosCiudadesJuego);		  
		 
		  db.execSQL(queryCrearTablaEstrellasDisponibles);
		  db.execSQL(queryInicializarEstrellasDisponibles);
		  
		  db.execSQL(queryCreaTablaLogrosPartida);
		  db.execSQL(queryInicializarTablaLogrosPartida);
		  
		  db.execSQL(queryConfiguracionJuego);
		  db.execSQL(queryInicializarConfiguracionJuego);
		  
		  db.execSQL(queryCrearTablaPoliticaProteccionDeDatosPersonalesAnuncios);
		  db.execSQL(queryInicializarConsentimientoDatosPersonalesAnuncios);


		  
	}

	/**
	 * Left empty, so a device that already has version 1 keeps its tables and seed rows if
	 * DB_VERSION changes.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	

	//Guarda toda la informacion la De juego de la partida en la BBDD
	public void guardarDatosPartida(int tiempoPartidaMinutosInicial, String dificultadPartidaTexto,int ciudadVidaActual,int escudoCiudadVidaActual,int plataformaMisilIzquierdoVidaActual,int escudoPlataformaMisilIzquierdoVidaActual,
			int plataformaMisilDerechoVidaActual,int escudoPlataformaMisilDerechoVidaActual,int dificultadPartida,int duracionPartidaMinutosInicial,String nombreCiudadPartidaElegida,
			int puntuacionGlobalEstrellas,int tiempoTotalTranscurridoEnSegundosPartidaActual, int contadorMisilesInterceptadosTotales, int contadorMisilesSuperioresDestruidosPorJugador,
			int contadorMisilesSuperioresTotalesCreados,int contadorMisilesLanzadosTotales, String textoVictoriaDerrotaPartida, int numeroPowerUpBombaNuclear, String nombreFondoJuego )

	{
		 // Integer values are concatenated into the SQL text, while the four strings are bound to
		 // the ? placeholders. The array must list them in placeholder order: difficulty text,
		 // city name, victory/defeat text, background name. Each call adds a new row and keeps
		 // earlier ones, and exitenPartidasGuardadas reports true only while exactly one row
		 // exists.
		 getWritableDatabase().execSQL("INSERT INTO datosPartidasGuardadas"+ " (tiempoPartidaMinutosInicial, dificultadPartidaTexto,ciudadVidaActual,escudoCiudadVidaActual,plataformaMisilIzquierdoVidaActual,escudoPlataformaMisilIzquierdoVidaActual,"+
		 "plataformaMisilDerechoVidaActual,escudoPlataformaMisilDerechoVidaActual,dificultadPartida,duracionPartidaMinutosInicial,nombreCiudadPartidaElegida,puntuacionGlobalEstrellas,"+
		 "tiempoTotalTranscurridoEnSegundosPartidaActual,contadorMisilesInterceptadosTotales,contadorMisilesSuperioresDestruidosPorJugador,contadorMisilesSuperioresTotalesCreados,contadorMisilesLanzadosTotales,"+
		 "textoVictoriaDerrotaPartida,numeroPowerUpBombaNuclear,nombreFondoJuego) VALUES (" + tiempoPartidaMinutosInicial + "," + "?" + "," + ciudadVidaActual  + "," + 
		 escudoCiudadVidaActual + "," + plataformaMisilIzquierdoVidaActual + "," + escudoPlataformaMisilIzquierdoVidaActual + "," + plataformaMisilDerechoVidaActual  + "," + 
		 escudoPlataformaMisilDerechoVidaActual + "," + dificultadPartida + "," + duracionPartidaMinutosInicial + "," + "?" + "," + puntuacionGlobalEstrellas + "," + 
		 tiempoTotalTranscurridoEnSegundosPartidaActual + "," + contadorMisilesInterceptadosTotales + "," + contadorMisilesSuperioresDestruidosPorJugador + "," + 
		 contadorMisilesSuperioresTotalesCreados + "," + contadorMisilesLanzadosTotales + "," + "?" +","+numeroPowerUpBombaNuclear +"," + "?" + ")",
		 new Object[]{dificultadPartidaTexto, nombreCiudadPartidaElegida, textoVictoriaDerrotaPartida, nombreFondoJuego});
	}	
	
	
	/**
	 * Reads up to LIMIT rows into the shared informacionPartidaGuardada. Each row overwrites the
	 * previous one, so the fields end up holding the last row read. With no rows the object comes
	 * back unchanged, holding what a previous call left or its initial values. LIMIT is
	 * concatenated into the SQL, so passing 1 reads one row.
	 */
	public InformacionPartidaGuardada recuperarDatosPartida(int LIMIT)
	{
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT tiempoPartidaMinutosInicial,dificultadPartidaTexto,ciudadVidaActual,escudoCiudadVidaActual,plataformaMisilIzquierdoVidaActual,escudoPlataformaMisilIzquierdoVidaActual,"+
				"plataformaMisilDerechoVidaActual,escudoPlataformaMisilDerechoVidaActual,dificultadPartida,duracionPartidaMinutosInicial,nombreCiudadPartidaElegida,puntuacionGlobalEstrellas,"+
				"tiempoTotalTranscurridoEnSegundosPartidaActual,contadorMisilesInterceptadosTotales,contadorMisilesSuperioresDestruidosPorJugador,contadorMisilesSuperioresTotalesCreados,contadorMisilesLanzadosTotales,"+
				"textoVictoriaDerrotaPartida,numeroPowerUpBombaNuclear,nombreFondoJuego FROM datosPartidasGuardadas LIMIT "+LIMIT,null);
		// Cursor indices follow the SELECT column order, so reordering either the columns or the
		// getters shifts every value.
		while (cursor.moveToNext()){
			informacionPartidaGuardada.setTiempoPartidaMinutosInicial(cursor.getInt(0));
			informacionPartidaGuardada.setDificultadPartidaTexto(cursor.getString(1));
			informacionPartidaGuardada.setCiudadVidaActual(cursor.getInt(2));
			informacionPartidaGuardada.setEscudoCiudadVidaActual(cursor.getInt(3));
			informacionPartidaGuardada.setPlataformaMisilIzquierdoVidaActual(cursor.getInt(4));
			informacionPartidaGuardada.setEscudoPlataformaMisilIzquierdoVidaActual(cursor.getInt(5));
			informacionPartidaGuardada.setPlataformaMisilDerechoVidaActual(cursor.getInt(6));
			informacionPartidaGuardada.setEscudoPlataformaMisilDerechoVidaActual(cursor.getInt(7));
			informacionPartidaGuardada.setDificultadPartida(cursor.getInt(8));
			informacionPartidaGuardada.setDuracionPartidaMinutosInicial(cursor.getInt(9));
			informacionPartidaGuardada.setNombreCiudadPartidaElegida(cursor.getString(10));
			informacionPartidaGuardada.setPuntuacionGlobalEstrellas(cursor.getInt(11));
			informacionPartidaGuardada.setTiempoTotalTranscurridoEnSegundosPartidaActual(cursor.getInt(12));
			informacionPartidaGuardada.setContadorMisilesInterceptadosTotales(cursor.getInt(13));
			informacionPartidaGuardada.setContadorMisilesSuperioresDestruidosPorJugador(cursor.getInt(14));
			informacionPartidaGuardada.setContadorMisilesSuperioresTotalesCreados(cursor.getInt(15));
			informacionPartidaGuardada.setContadorMisilesLanzadosTotales(cursor.getInt(16));
			informacionPartidaGuardada.setTextoVictoriaDerrotaPartida(cursor.getString(17));
			informacionPartidaGuardada.setNumeroPowerUpBombaNuclear(cursor.getInt(18));
			informacionPartidaGuardada.setNombreFondoJuego(cursor.getString(19));
		}
		cursor.close();
		return informacionPartidaGuardada;
	}
	
	//Funcion que devuelve todos los datos de las ciudadesJuego
	public Map<String,InformacionCiudadesJuego> recuperarDatosTodasCiudadesJuego()
	{
		SQLiteDatabase database = getReadableDatabase();
		// A fresh map per call, keyed by the lowercased city name, e.g. 'Sao_Paulo' becomes
		// "sao_paulo", so lookups must use lowercase. Two names that differ only in case would
		// share a key, and the later row would win.
		Map<String,InformacionCiudadesJuego> datosCiudad= new HashMap<String, InformacionCiudadesJuego>();
		Cursor cursor = database.rawQuery("SELECT costeCiudad,nombreCiudad,nombrePais,nombreContinente,poblacionCiudad,ciudadBloqueada FROM datosCiudadesJuego",null);
		while (cursor.moveToNext()){
			informacionCiudadJuego = new InformacionCiudadesJuego();
			informacionCiudadJuego.setCosteCiudad(cursor.getInt(0));
			informacionCiudadJuego.setNombreCiudad(cursor.getString(1));
			informacionCiudadJuego.setNombrePais(cursor.getString(2));
			informacionCiudadJuego.setNombreContinente(cursor.getString(3));
			informacionCiudadJuego.setPoblacionCiudad(cursor.getString(4));
			informacionCiudadJuego.setCiudadBloqueada(cursor.getInt(5));
			
			//Añmadimos la ciudad con su nombre en minusculas
			datosCiudad.put(cursor.getString(1).toLowerCase(), informacionCiudadJuego);
		}
	
		cursor.close();
		return datosCiudad;
	}
	
	//Funcion que devuelve los datos de todas las ciudades bloqueadas o desbloqueadas (Parametro de entrada: 1=bloqueada, 0=desbloqueada)
	public Map<String,InformacionCiudadesJuego> cargarDatosCiudadesBloqueadasDesbloqueadasJuego(int ciudadBloqueada)
	{	
		SQLiteDatabase database = getReadableDatabase();
		// Unlike recuperarDatosTodasCiudadesJuego, this map is keyed by the stored name as is,
		// e.g. 'Sao_Paulo', so the same city has different keys in the two maps. The int is
		// concatenated into the WHERE clause; any value other than 0 or 1 matches no seeded row
		// and gives an empty map.
		Map<String,InformacionCiudadesJuego> ciudadesBloqueadas = new HashMap<String,InformacionCiudadesJuego>();
		Cursor cursor = database.rawQuery("SELECT costeCiudad,nombreCiudad,nombrePais,nombreContinente,poblacionCiudad,ciudadBloqueada FROM datosCiudadesJuego WHERE "+"ciudadBloqueada="+ciudadBloqueada,null);
		while (cursor.moveToNext()){
			informacionCiudadJuego = new InformacionCiudadesJuego();
			informacionCiudadJuego.setCosteCiudad(cursor.getInt(0));
			informacionCiudadJuego.setNombreCiudad(cursor.getString(1));
			informacionCiudadJuego.setNombrePais(cursor.getString(2));
			informacionCiudadJuego.setNombreContinente(cursor.getString(3));
			informacionCiudadJuego.setPoblacionCiudad(cursor.getString(4));
			informacionCiudadJuego.setCiudadBloqueada(cursor.getInt(5));
			
			ciudadesBloqueadas.put(cursor.getString(1), informacionCiudadJuego);
		}
	
		cursor.close();
		return ciudadesBloqueadas;
	}
	
	//Funcion que borra todos los datos de las partidas guardadas
	public void borrarDatosPartidasGuardadas()
	{
		// Removes every saved match but keeps the table. With AUTOINCREMENT, new rows keep taking
		// ids above the deleted ones.
		getWritableDatabase().execSQL("Delete From datosPartidasGuardadas");
	}
	
	//Funcion que sirve para bloquear o desbloquear una ciudad determinada (Parametros de entrada= Opcion bloqueada=nombre ciudad,ciudadbloqueada=1, Opcion desbloqueada=nombre ciudad, ciudadbloqueada=0 )
	public void actualizarBloqueoDesbloqueoDatosCiudadJuego(String nombreCiudadDesbloqueada,int ciudadBloqueada)
	{
		// The flag is concatenated and the name is bound. SQLite's default = is exact and
		// case-sensitive, so a lowercased key such as "sao_paulo" from
		// recuperarDatosTodasCiudadesJuego updates nothing. An unknown name also changes no row
		// and raises no error.
		getWritableDatabase().execSQL("Update datosCiudadesJuego set ciudadBloqueada= "+ ciudadBloqueada + " where nombreCiudad=?", new Object[]{nombreCiudadDesbloqueada});
	}
	
	//Funcion que sirve para recuperar el valor de las estrellas de juego disponibles actuales
	public int recuperarEstrellasDisponibles()
	{
		SQLiteDatabase database = getReadableDatabase();
		// Reads the column from every row and keeps the last one, which with the single seeded row
		// is its value. 0 comes back only if the table is empty.
		Cursor cursor = database.rawQuery("SELECT estrellasDisponibles FROM tablaEstrellasDisponibles",null);
		
		int estrellasDisponibles=0;
		while (cursor.moveToNext())
			estrellasDisponibles = cursor.getInt(0);
		
		cursor.close();
		return estrellasDisponibles;
	}
	
	//Funcion que sirve para sumar un valor a las estrellas de juego disponibles actuales
	public void actualizarNumeroEstrellasDisponiblesBBDD(int numeroEstrellasDisponibles)
	{
		// Adds the argument to the stored balance. The subquery reads the current value, and with
		// no WHERE clause every row is set. Starting from the seeded 40000, passing 2500 stores
		// 42500 and passing -1000 stores 39000, so a negative amount subtracts.
		getWritableDatabase().execSQL("Update tablaEstrellasDisponibles set estrellasDisponibles=(Select estrellasDisponibles FROM tablaEstrellasDisponibles) +"+numeroEstrellasDisponibles);
	}
	
	
	//Funcion que sirve para recuperar las estrellas de juego totales obtenidas en el juego a lo largo del tiempo
	public int recuperarEstrellasTotalesObtenidas()
	{
		SQLiteDatabase database = getReadableDatabase();
		// Same last-row-wins read as recuperarEstrellasDisponibles, returning 0 for an empty
		// table.
		Cursor cursor = database.rawQuery("SELECT estrellasTotalesObtenidas FROM tablaEstrellasDisponibles",null);
		
		int estrellasTotalesObtenidas=0;
		while (cursor.moveToNext())
			estrellasTotalesObtenidas = cursor.getInt(0);
		
		cursor.close();
		return estrellasTotalesObtenidas;
	}
	
	
	//Funcion que sirve para sumar un valor a las estrellas de juego totales obtenidas en el juego a lo largo del tiempo
	public void actualizarNumeroEstrellasTotalesObtenidasBBDD(int numeroEstrellasDisponibles)
	{
		// Same addition pattern for the lifetime total, e.g. 40000 plus 500 stores 40500. This
		// column is separate from estrellasDisponibles, so crediting both takes two calls.
		getWritableDatabase().execSQL("Update tablaEstrellasDisponibles set estrellasTotalesObtenidas=(Select estrellasTotalesObtenidas FROM tablaEstrellasDisponibles) + " + numeroEstrellasDisponibles);
	}
	
	

	//Funcion que recupera toda la informacion de todos los logros de la partida
	public Map<String,InformacionLogrosPartida> cargarTodosLogrosPartida()
	{
		SQLiteDatabase database = getReadableDatabase();
		// Keyed by subtipologro, with a new object per row, so each map value is a separate
		// instance.
		Map<String,InformacionLogrosPartida> logrosPartida = new HashMap<String,InformacionLogrosPartida>();
		Cursor cursor = database.rawQuery("SELECT tipologro, subtipologro, cantidadminparaobtenerlogro, logroConseguido FROM tablaLogrosPartida",null);
		
		
		while (cursor.moveToNext()){
			informacionLogrosPartida = new InformacionLogrosPartida();
			informacionLogrosPartida.setTipologro(cursor.getString(0));
			informacionLogrosPartida.setSubtipologro(cursor.getString(1));
			informacionLogrosPartida.setCantidadminparaobtenerlogro(cursor.getInt(2));
			informacionLogrosPartida.setLogroConseguido(cursor.getInt(3));

			logrosPartida.put(cursor.getString(1), informacionLogrosPartida);
		}
	
		cursor.close();
		return logrosPartida;
	}
	
//Funcion que recupera todos los logros desbloqueados o bloqueados (parametro logroConseguido =(0-bloqueado or 1-desbloqueado)
public Map<String,InformacionLogrosPartida> cargarLogrosPartidaBloqueadosoDesbloqueados(int logroConseguido)
{	
	SQLiteDatabase database = getReadableDatabase();
	Map<String,InformacionLogrosPartida> logrosPartida = new HashMap<String,InformacionLogrosPartida>();
	// Same reading as cargarTodosLogrosPartida with a concatenated filter: 0 gives the locked
	// achievements, 1 the unlocked ones, and any other value an empty map.
	Cursor cursor = database.rawQuery("SELECT tipologro, subtipologro, cantidadminparaobtenerlogro, logroConseguido FROM tablaLogrosPartida WHERE "+"logroConseguido="+logroConseguido,null);

	
	while (cursor.moveToNext()){
		informacionLogrosPartida = new InformacionLogrosPartida();
		informacionLogrosPartida.setTipologro(cursor.getString(0));
		informacionLogrosPartida.setSubtipologro(cursor.getString(1));
		informacionLogrosPartida.setCantidadminparaobtenerlogro(cursor.getInt(2));
		informacionLogrosPartida.setLogroConseguido(cursor.getInt(3));

		logrosPartida.put(cursor.getString(1), informacionLogrosPartida);
	}

	cursor.close();
	return logrosPartida;
}
	
	//Funcion que permite desbloquear un logro a partir de su tipologro y subtipologro
	public void actualizarDesbloquearLogro(String tipologro,String subtipologro)
	{
		// Both parts of the key are bound. A pair that matches no row leaves the table unchanged
		// without error, and an achievement that is already unlocked just gets 1 written again.
		getWritableDatabase().execSQL("Update tablaLogrosPartida set logroConseguido=1 where tipologro=?"+" and subtipologro=?", new Object[]{tipologro, subtipologro});
	}
	
	//Devuelve la informacion de un logro a partir de su tipologro y subtipologro
	public InformacionLogrosPartida obtenerInformacionLogrosEstrellas(String tipologro,String subtipologro)
	{
		SQLiteDatabase database = getReadableDatabase();
		// A new object is returned even when nothing matches, so a missing achievement comes back
		// with its fields at their initial values. String.valueOf turns a null argument into the
		// text "null", which matches no seeded row.
		InformacionLogrosPartida informacionLogrosEstrellas= new InformacionLogrosPartida();
		Cursor cursor = database.rawQuery("SELECT tipologro, subtipologro, cantidadminparaobtenerlogro, logroConseguido FROM tablaLogrosPartida WHERE tipologro=?"+" and subtipologro=?",
				new String[]{String.valueOf(tipologro), String.valueOf(subtipologro)});
		
		while (cursor.moveToNext()){
			informacionLogrosEstrellas.setTipologro(cursor.getString(0));
			informacionLogrosEstrellas.setSubtipologro(cursor.getString(1));
			informacionLogrosEstrellas.setCantidadminparaobtenerlogro(cursor.getInt(2));
			informacionLogrosEstrellas.setLogroConseguido(cursor.getInt(3));

		}
		cursor.close();
		return informacionLogrosEstrellas;
	}
	
	
	//Funcion para recuperar la configuracion del juego
	public int recuperarConfiguracionJuego()
	{
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT sonidoActivo FROM tablaConfiguracionJuego",null);
		
		// Defaults to 1 when the table has no rows. Otherwise the last row read wins, which with
		// the seeded single row is its stored value.
		int sonidoActivo=1;
		while (cursor.moveToNext())
			sonidoActivo = cursor.getInt(0);
		
		cursor.close();
		return sonidoActivo;
	}
	
	
	//Funcion para actualizar la configuracion del juego
	public void actualizarConfiguracionJuego(int sonidoActivo)
	{
		// The int is concatenated directly into the statement, and with no WHERE clause every row
		// of the settings table is set.
		getWritableDatabase().execSQL("Update tablaConfiguracionJuego set sonidoActivo=" + sonidoActivo);
	}
	
	public boolean exitenPartidasGuardadas() 
	{
		SQLiteDatabase database = getReadableDatabase();
		// count(*) always yields exactly one row, so the loop body runs once. The result is true
		// only when the count is exactly 1: 0 rows give false, and so do 2 or more, e.g. after two
		// guardarDatosPartida calls with no delete in between.
		Cursor cursor = database.rawQuery("SELECT count(*) FROM datosPartidasGuardadas",null);
		
		int numeroPartidasGuardadas=0;
		boolean hayPartidasGuardadas=false;
		while (cursor.moveToNext())
		{
			numeroPartidasGuardadas = cursor.getInt(0);
			
			if(numeroPartidasGuardadas==1)
				hayPartidasGuardadas=true;
		}
		
		cursor.close();
		return hayPartidasGuardadas;
	}
	
	//Funcion para actualizar el consentimiento del usuario sobre la politica de proteccion de datos personales para los anuncios
	public void actualizarPoliticaProteccionDeDatosPersonalesAnuncios(String  consentimiento) 
	{
		SQLiteDatabase database = getWritableDatabase();
		// The value is bound, and with no WHERE clause every row is replaced; the table holds only
		// the single seeded row.
		database.execSQL("Update tablaPoliticaProteccionDeDatosPersonalesAnuncios set consentimientoPoliticaProteccionDatosAnuncios=?", new Object[]{consentimiento});
	}
	
	//Funcion para recuperar el consentimiento del usuario sobre la politica de proteccion de datos personales para los anuncios
	public String recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios() 
	{
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT consentimientoPoliticaProteccionDatosAnuncios FROM tablaPoliticaProteccionDeDatosPersonalesAnuncios",null);
		
		// "unknown" comes back only when the table has no rows. Otherwise the result is the last
		// row's text, which starts as the seeded value.
		String consentimientoRecuperado="unknown";
		while (cursor.moveToNext())
		{
			consentimientoRecuperado = cursor.getString(0);
		}
		
		cursor.close();
		return consentimientoRecuperado;
	}
	
   
}
