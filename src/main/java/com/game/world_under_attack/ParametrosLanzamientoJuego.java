package com.game.world_under_attack;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen where the player picks duration, difficulty, continent and city before starting a game.
 * Locked cities are bought with stars, and stars are earned by watching rewarded videos. The
 * activity receives the results of the three dialogs and the rewarded ad events.
 */
public class ParametrosLanzamientoJuego extends FragmentActivity implements CiudadBloqueadaSinRecursosSuficientesDialogFragment.OkDialogListener, CiudadBloqueadaConRecursosSuficientesDialogFragment.YesNoDialogListener, RewardedVideoAdListener, VerAnuncioBonificadoDialogFragment.AnuncioBonificadoDialogListener {

	private RewardedVideoAd mRewardedVideoAd;
	private InterstitialAd mInterstitialAd;

	private Button bJugar;
	private Button btnVideoBonificado;

	RadioButton rBContinente;
	RadioButton rBCiudad;

	RadioGroup rGruContinenteElegido;

	RadioGroup rGruCiudades_Europa;
	RadioGroup rGruCiudades_America;
	RadioGroup rGruCiudades_Asia;
	RadioGroup rGruCiudades_Africa;
	RadioGroup rGruCiudades_Oceania;

	LinearLayout linLay_Europa;
	LinearLayout linLay_America;
	LinearLayout linLay_Asia;
	LinearLayout linLay_Africa;
	LinearLayout linLay_Oceania;

	HorizontalScrollView horizontalScrollView;
	int yhorizontalScrollViewPrevio;
	int xhorizontalScrollViewPrevio;

	int identificadorDuracionPartidaElegido;
	int identificadorDificultadPartidaElegido;


	/**
	 * The defaults equal the medium duration (15) and the dificultad_alta value (3) used by the
	 * switches.
	 */
	int duracion = VistaTactil.DURACION_PARTIDA_INTERMEDIA; // por defecto;
	int dificultad = VistaTactil.DIFICULTAD_PARTIDA_ALTA; // por defecto;
	int duracionPorDefecto = VistaTactil.DURACION_PARTIDA_INTERMEDIA; // por defecto;
	int dificultadPorDefecto = VistaTactil.DIFICULTAD_PARTIDA_ALTA; // por defecto;

	int idContinenteElegidoActualmente;
	/**
	 * The continent whose city list is visible. It can differ from idContinenteElegidoActualmente,
	 * which holds the continent of the accepted city.
	 */
	int idContinenteNavegacionActual;
	String continenteElegidoActualmente = "Europa"; // por defecto
	String continenteNavegacionActual = "Europa"; // por defecto

	int idCiudadElegidoActualmente; // se usa cuando la ciudad recibida porDefectoRecibida es
										// un radioButton o un identificador de un radioButton
	int idCiudadNavegacionActual; // se usa cuando la ciudad recibida porDefectoRecibida es
										// un radioButton o un identificador de un radioButton
	String ciudadElegidoActualmente = "madrid"; // por defecto
	String ciudadNavegacionActual = "madrid"; // por defecto


	String continentePorDefecto = "Europa"; // por defecto
	String ciudadPorDefecto = "madrid"; // por defecto

	int identificadorCiudadSeleccionada;
	int identificadorContinenteElegido;

	RadioButton rBpartidaCorta;

	RadioGroup rGrupDuracionJuego;
	RadioGroup rGrupDificultadPartida;

	RadioGroup.OnCheckedChangeListener listener_RadioGrupo_DuracionPartida;
	RadioGroup.OnCheckedChangeListener listener_RadioGrupo_DificultadPartida;
	RadioGroup.OnCheckedChangeListener listener_RadioGrupo_ContinenteElegido;
	RadioGroup.OnCheckedChangeListener listener_RadioGrupo_CiudadElegida;

	String tagCiudad;

	Resources res; // para acceder a los Strings


	RadioButton checkedRadioButton_ciudad;

	/**
	 * Keyed by the city field of the radio button tags. Each map is replaced, not merged, on every
	 * reload.
	 */
	Map<String, InformacionCiudadesJuego> informacionTodasLasCiudades = new HashMap<String, InformacionCiudadesJuego>();
	Map<String, InformacionCiudadesJuego> informacionTodasLasCiudadesBloqueadas = new HashMap<String, InformacionCiudadesJuego>();
	Map<String, InformacionCiudadesJuego> informacionTodasLasCiudadesDesbloqueadas = new HashMap<String, InformacionCiudadesJuego>();

	String tagCoste;
	String tagPais;
	String tagContinente;
	String tagPoblacion;
	String tagVal[];

	int estrellasDisponibles = 0;
	almacenamientoBBDD accesoBBDD;
	int idUltimaCiudadElegidaBloqueada;

	InformacionCiudadesJuego InformacionCiudadesJuego;

	/**
	 * Counts accepted city selections toward the next interstitial, and is reset to 0 when it
	 * reaches the maximum.
	 */
	int contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial;
	int numeroMaxCiudadesSeleccionadasParaCargarAnuncioInterstitial;

	 View.OnClickListener myListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.vista_parametros_lanzamiento);

		// get RadioGroups. linkamos a la vista
		rGrupDuracionJuego = (RadioGroup) findViewById(R.id.opciones_duracion);
		rGrupDificultadPartida = (RadioGroup) findViewById(R.id.opciones_dificultad);
		rGruContinenteElegido = (RadioGroup) findViewById(R.id.continente_a_elegir);
		rGruCiudades_Europa = (RadioGroup) findViewById(R.id.europa_radiogroup);
		rGruCiudades_America = (RadioGroup) findViewById(R.id.america_radiogroup);
		rGruCiudades_Asia = (RadioGroup) findViewById(R.id.asia_radiogroup);
		rGruCiudades_Africa = (RadioGroup) findViewById(R.id.africa_radiogroup);
		rGruCiudades_Oceania = (RadioGroup) findViewById(R.id.oceania_radiogroup);

		linLay_Europa = (LinearLayout) findViewById(R.id.europa_layout);
		linLay_America = (LinearLayout) findViewById(R.id.america_layout);
		linLay_Asia = (LinearLayout) findViewById(R.id.asia_layout);
		linLay_Africa = (LinearLayout) findViewById(R.id.africa_layout);
		linLay_Oceania = (LinearLayout) findViewById(R.id.oceania_layout);

		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.europa_horizontalscroll);

		contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial = 0;
		numeroMaxCiudadesSeleccionadasParaCargarAnuncioInterstitial = 4;
		
		
		// para acceder a la base de datos
		accesoBBDD = new almacenamientoBBDD(this);				
		// Loaded before setContinenteYCiudadElegidos, because the info box it fills shows this
		// count.
		estrellasDisponibles = getEstrellasDisponiblesBBDD();


		// Reads the radio buttons checked in the layout before any listener is attached, so this
		// initial state fires none of the handlers. The layout must have a continent and a city in
		// that continent checked; otherwise the lookups with id -1 return null.
		setContinenteYCiudadElegidos();

		// cargamos los datos de todas las ciudades
		cargarInformacionTodasCiudadesJuegoBBDD();
		cargarDatosCiudadesBloqueadasJuego();
		cargarDatosCiudadesDesbloqueadasJuego();
		ponerImagenCiudadBloqueada();

		comprobarLogroDesbloqueado();


	        // Initialize the Mobile Ads SDK.
	        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
	        
	        
	        // recuperamos el consentimiento obtenido la primera vez que se ejecuto la aplicacion
	        accesoBBDD.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios();		  
	        

	       mInterstitialAd = new InterstitialAd(this);
	       mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
           // The interstitial is requested at start-up as well as before every 4th selection.
           cargarAnuncioInterstitial();
					
			
			mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			mRewardedVideoAd.setRewardedVideoAdListener(this);	
						
	        // The rewarded video is also requested at start-up. The button and the no-stars path
	        // request again only when nothing is loaded.
	        loadRewardedVideoAd();
			             

		        // get buttons
		 		bJugar = (Button) findViewById(R.id.boton_lanzar_juego);	
		 		btnVideoBonificado = (Button) findViewById(R.id.video_bonificado);
		 		


		 		// define listeners for RadioGroups		
				// get selected radio button from radioGroup
				listener_RadioGrupo_DuracionPartida = new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						itemCheckedDuracionPartida(checkedId);
					}
				};
				
				// get selected radio button from radioGroup
				listener_RadioGrupo_DificultadPartida = new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						itemCheckedDificultadPartida(checkedId);
					}
				};
				
				// get selected radio button from radioGroup
				listener_RadioGrupo_ContinenteElegido = new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						itemCheckedContinenteElegido(checkedId);
					}
				};
				
				// get selected radio button from radioGroup
				listener_RadioGrupo_CiudadElegida = new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						itemCheckedCiudadElegida(checkedId);
					}
				};



				// attach listeners to each radioGroup
				rGrupDuracionJuego.setOnCheckedChangeListener(listener_RadioGrupo_DuracionPartida);
				rGrupDificultadPartida.setOnCheckedChangeListener(listener_RadioGrupo_DificultadPartida);
				rGruContinenteElegido.setOnCheckedChangeListener(listener_RadioGrupo_ContinenteElegido);
				// All five city groups share one listener, because the handler works from the
				// button id alone.
				rGruCiudades_Europa.setOnCheckedChangeListener(listener_RadioGrupo_CiudadElegida);
				rGruCiudades_America.setOnCheckedChangeListener(listener_RadioGrupo_CiudadElegida);
				rGruCiudades_Asia.setOnCheckedChangeListener(listener_RadioGrupo_CiudadElegida);
				rGruCiudades_Africa.setOnCheckedChangeListener(listener_RadioGrupo_CiudadElegida);
				rGruCiudades_Oceania.setOnCheckedChangeListener(listener_RadioGrupo_CiudadElegida);
				
				
				// define listeners on buttons
				bJugar.setOnClickListener(new View.OnClickListener() {
									
					@Override
					public void onClick(View view) {
						// llamar metodo para lanzar juego
						lanzarJuego();
					}
		        }); // new OnCliclListener
				
						
				
				// define listeners on buttons
				btnVideoBonificado.setOnClickListener(new View.OnClickListener() {
									
					@Override
					public void onClick(View view) {						
						// load video in case the first one failed to load it		
						loadRewardedVideoAd();
						
						// show the customized dialofFragment
						showVerAnuncioBonificadoDialogFragmentPersonalizado();
						
					}
		        }); // new OnCliclListener
		
	} // onCreate()

	
		
	private void itemCheckedDuracionPartida(int idDuracionPartidaSeleccionada) {

		RadioButton rBpartidaCorta = (RadioButton) findViewById(R.id.partida_corta);
		RadioButton rBpartidaMedia = (RadioButton) findViewById(R.id.partida_media);
		RadioButton rBpartidaLarga = (RadioButton) findViewById(R.id.partida_larga);
		RadioButton rBpartidaInterminable = (RadioButton) findViewById(R.id.partida_interminable);

		System.out.println("duracion seleccionada");

		// The duration values 5, 15, 30 and 1500 must match the switch in
		// setContinenteYCiudadElegidos.
		if (rBpartidaCorta.getId() == idDuracionPartidaSeleccionada) {
			duracion = VistaTactil.DURACION_PARTIDA_CORTA;
		}

		if (rBpartidaMedia.getId() == idDuracionPartidaSeleccionada) {
			duracion = VistaTactil.DURACION_PARTIDA_INTERMEDIA;
		}

		if (rBpartidaLarga.getId() == idDuracionPartidaSeleccionada) {
			duracion = VistaTactil.DURACION_PARTIDA_LARGA;
		}

		if (rBpartidaInterminable.getId() == idDuracionPartidaSeleccionada) {
			duracion = VistaTactil.DURACION_PARTIDA_INFINITA;
		}

		
		// leemos el continente que se ha escogido
		rBContinente = (RadioButton) findViewById(idContinenteElegidoActualmente);
		continenteElegidoActualmente = rBContinente.getTag().toString();					
			
		// leemos el continente por el que se esta navegando
		rBContinente = (RadioButton) findViewById(idContinenteNavegacionActual);
		continenteNavegacionActual = rBContinente.getTag().toString();		

		
		// leemos la ciudad que se ha escogido
		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
		ciudadElegidoActualmente = rBCiudad.getTag().toString().split(",")[1];					
					
		// leemos la ciudad por la que se esta navegando
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];		
			
		
	}

	private void itemCheckedDificultadPartida(int idDificultadPartidaSeleccionada) {

		// Values run from 0 (muy facil) to 4 (imposible) and must stay in step with
		// setContinenteYCiudadElegidos. An id outside these five leaves dificultad unchanged.
		switch (idDificultadPartidaSeleccionada) {
			case R.id.dificultad_muy_facil:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_MUY_FACIL;
			break;

			case R.id.dificultad_facil:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_FACIL;
			break;

			case R.id.dificultad_media:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_MEDIA;
			break;    	

			case R.id.dificultad_alta:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_ALTA;
			break;

			case R.id.dificultad_imposible:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_IMPOSIBLE;
			break;		

		} // switch


		// leemos el continente que se ha escogido
		rBContinente = (RadioButton) findViewById(idContinenteElegidoActualmente);
		continenteElegidoActualmente = rBContinente.getTag().toString();					
			
		// leemos el continente por el que se esta navegando
		rBContinente = (RadioButton) findViewById(idContinenteNavegacionActual);
		continenteNavegacionActual = rBContinente.getTag().toString();		

		// leemos la ciudad que se ha escogido
		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
		ciudadElegidoActualmente = rBCiudad.getTag().toString().split(",")[1];					
					
		// leemos la ciudad por la que se esta navegando
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];				

	} // itemCheckedDificultadPartida()

	private void itemCheckedContinenteElegido(int idContinenteSeleccionado) {

		// Only the visible list changes here. The chosen continent and city stay the same until a
		// city in the new list is accepted.
		idContinenteNavegacionActual = idContinenteSeleccionado; // recojo continente al que nos hemos ido
		
		// select ciudad acording to continent selected
		switch(idContinenteSeleccionado){
			case R.id.continente_europa:
				// ponemos visible el cuadro de ciudades de europa
				linLay_Europa.setVisibility(View.VISIBLE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);
				break;
			case R.id.continente_america:
				// ponemos visible el cuadro de ciudades de america
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.VISIBLE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);				
				break;
			case R.id.continente_asia:
				// ponemos visible el cuadro de ciudades de asia
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.VISIBLE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);				
				break;
			case R.id.continente_africa:
				// ponemos visible el cuadro de ciudades de africa
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.VISIBLE);
				linLay_Oceania.setVisibility(View.GONE);
				break;
			case R.id.continente_oceania:
				// ponemos visible el cuadro de ciudades de oceania
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.VISIBLE);
				break;
		} // switch



		// leemos el continente que se ha escogido
		rBContinente = (RadioButton) findViewById(idContinenteElegidoActualmente);
		continenteElegidoActualmente = rBContinente.getTag().toString();					
			
		// leemos el continente por el que se esta navegando
		rBContinente = (RadioButton) findViewById(idContinenteNavegacionActual);
		continenteNavegacionActual = rBContinente.getTag().toString();		

		// leemos la ciudad que se ha escogido
		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
		ciudadElegidoActualmente = rBCiudad.getTag().toString().split(",")[1];					
					
		// leemos la ciudad por la que se esta navegando
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];		
		
	} // itemCheckedContinenteElegido()
	

				
	private void itemCheckedCiudadElegida(int idCiudadSeleccionada) {	
		
		// leemos la ciudad asociada al radioButton seleccionado
		rBCiudad = (RadioButton) findViewById(idCiudadSeleccionada);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];			


		// si se escoge una ciudad distinta a la seleccionada
	    if(idCiudadElegidoActualmente != idCiudadSeleccionada ){
	    	// comprobar si la ciudad seleccionada está bloqueada
	    	// si no lo está se selecciona 
	    	if(informacionTodasLasCiudadesBloqueadas.containsKey(ciudadNavegacionActual) && ! informacionTodasLasCiudadesDesbloqueadas.containsKey(ciudadNavegacionActual)){
	    		// recuperamos el RadioButton que se ha pulsado
	    		rBCiudad = (RadioButton) findViewById(idCiudadSeleccionada);
	    		// des-seleccionamos el radioButton	    		
	    		rBCiudad.setChecked(false);
	    		
	    		
	    		// recuperamos el RadioButton que esta seleccionado actualmente
	    		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);	    			    		
	    		// seleccionamos el radioButton	    		
	    		rBCiudad.setChecked(true);
	    		
				// leemos la ciudad asociada al radioButton pulsado
	    		rBCiudad = (RadioButton) findViewById(idCiudadSeleccionada);
	    		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];				
												    		
	    		// metemos a la varuable la ciudad seleccionada inicialmente
				idCiudadNavegacionActual = idCiudadSeleccionada;
	    		idUltimaCiudadElegidaBloqueada = idCiudadSeleccionada;
	    		
				// si "estrellasDisponibles" >= "costeDesbloqueo":
				// -> se mustra un dialogfragmen que pregunta si se desea usarlas
				// 
				// en caso contrario 
				// -> se muestra un dialogfragment que pregunta si se quiere ver un vidoe para ganar estrellas
				//    para poder desbloquea la ciudad
				if(estrellasDisponibles >= Integer.valueOf(rBCiudad.getTag().toString().split(",")[0])){												
					showCiudadBloqueadaConRecursosSuficientesDialogPersonalizado(rBCiudad.getTag().toString().split(",")[1], R.drawable.ciudadmadrid2, rBCiudad.getTag().toString().split(",")[0]);
				}
				else{
					// load video in case the first one failed to load it		
					loadRewardedVideoAd();					
					
					showCiudadBloqueadaSinRecursosSuficientesDialogPersonalizado(rBCiudad.getTag().toString().split(",")[1], R.drawable.ciudadmadrid2, rBCiudad.getTag().toString().split(",")[0]);												
				}
	    			    		
	    	}
	    	// si está desbloqueada se seleccionará
	    	else{
	    		// recuperamos el RadioButton que esta seleccionado actualmente
	    		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);	    			    		
	    		// des-seleccionamos el radioButton	    		
	    		rBCiudad.setChecked(false);
	    		
	    		
	    		// recuperamos el RadioButton que se ha pulsado
	    		rBCiudad = (RadioButton) findViewById(idCiudadSeleccionada);	    			    		
	    		// seleccionamos el radioButton	    		
	    		rBCiudad.setChecked(true); 
	    		
	    	    // The tag fields, tagCiudad included, are refreshed only on an accepted selection
	    	    // or an unlock. A locked city that was pressed but not bought therefore never
	    	    // reaches lanzarJuego.
	    	    rellenarValoresTags(rBCiudad.getTag().toString());
	    		
	            // rellenamos el marco informativo
				actualizarRecuadroConDatosCiudadElegida();
				actualizarImagenCiudadRecuadroPrincipal();
	    		
				// The accepted city belongs to the list being browsed, so its continent becomes
				// the chosen continent.
				idContinenteElegidoActualmente = idContinenteNavegacionActual;
	    		idCiudadElegidoActualmente = idCiudadSeleccionada;
	    		// metemos a la varuable la ciudad seleccionada inicialmente
				idCiudadNavegacionActual = idCiudadSeleccionada;

									
				// incrementamos el numero de ciudades seleccionadas
				contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial++;
				
				
		        // recuperamos el consentimiento obtenido la primera vez que se ejecuto la aplicacion
		        accesoBBDD.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios();		  
		        

		        // se carga el anuncio una seleccion antes de tener que mostrarlo
		        if(contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial == numeroMaxCiudadesSeleccionadasParaCargarAnuncioInterstitial-1){	
		        		
		        	// se carga el anuncio
			        cargarAnuncioInterstitial();
		        	
		        }
		        // se ha llegado al punto de mostrar el anuncio
		        else if(contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial >= numeroMaxCiudadesSeleccionadasParaCargarAnuncioInterstitial){
		        		
		        	// The count is reset before showing, so it restarts even when no ad is ready
		        	// and the try-later toast appears instead.
		        	contadorCiudadesSeleccionadasParaCargarAnuncioInterstitial = 0;
		        	
		        	// se muestra el anuncio
		        	mostrarAnuncioInterstitial();
		        	
		        }
		        
			} // else

	    } // if


		// leemos el continente que se ha escogido
		rBContinente = (RadioButton) findViewById(idContinenteElegidoActualmente);
		continenteElegidoActualmente = rBContinente.getTag().toString();					
			
		// leemos el continente por el que se esta navegando
		rBContinente = (RadioButton) findViewById(idContinenteNavegacionActual);
		continenteNavegacionActual = rBContinente.getTag().toString();		

		// leemos la ciudad que se ha escogido
		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
		ciudadElegidoActualmente = rBCiudad.getTag().toString().split(",")[1];					
					
		// leemos la ciudad por la que se esta navegando
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];			
		
	} // itemCheckedCiudadElegida()
		
	
	
	/**
	 * Sets up duration, difficulty, the visible city list, the info box and both id pairs from
	 * whatever the layout has checked. The chosen and navigation ids start out equal.
	 */
	private void setContinenteYCiudadElegidos(){
		
		
		// seteamos duración partida seleccionada
		// get selected radio button from radioGroup
		identificadorDuracionPartidaElegido = rGrupDuracionJuego.getCheckedRadioButtonId();
		// An id matching none of the cases keeps the defaults, duracion 15 and dificultad 3.
		switch(identificadorDuracionPartidaElegido){
			case R.id.partida_corta:
				duracion = VistaTactil.DURACION_PARTIDA_CORTA;
				break;
			case R.id.partida_interminable:
				duracion = VistaTactil.DURACION_PARTIDA_INFINITA;
				break;
			case R.id.partida_larga:
				duracion = VistaTactil.DURACION_PARTIDA_LARGA;
				break;
			case R.id.partida_media:
				duracion = VistaTactil.DURACION_PARTIDA_INTERMEDIA;
				break;
		} // switch
		
		
		
		// seteamos dificultad partida seleccionada
		// get selected radio button from radioGroup
		identificadorDificultadPartidaElegido = rGrupDificultadPartida.getCheckedRadioButtonId();
		switch(identificadorDificultadPartidaElegido){
			case R.id.dificultad_alta:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_ALTA;
				break;
			case R.id.dificultad_facil:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_FACIL;
				break;
			case R.id.dificultad_imposible:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_IMPOSIBLE;
				break;
			case R.id.dificultad_media:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_MEDIA;
				break;
			case R.id.dificultad_muy_facil:
				dificultad = VistaTactil.DIFICULTAD_PARTIDA_MUY_FACIL;
				break;
		} // switch
		
		
		
		// seleccionamos el continente
		
		// get selected radio button from radioGroup
		idContinenteElegidoActualmente = rGruContinenteElegido.getCheckedRadioButtonId();
		idContinenteNavegacionActual = idContinenteElegidoActualmente;
		
		// select ciudad acording to continent selected
		switch(idContinenteElegidoActualmente){
			case R.id.continente_europa:
				// ponemos visible el cuadro de ciudades de europa
				linLay_Europa.setVisibility(View.VISIBLE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);		
				// seleccionamos ciudad
				idCiudadElegidoActualmente = rGruCiudades_Europa.getCheckedRadioButtonId();				
				idCiudadNavegacionActual = idCiudadElegidoActualmente;
				checkedRadioButton_ciudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
				break;
			case R.id.continente_america:
				// ponemos visible el cuadro de ciudades de america
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.VISIBLE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);					
				// seleccionamos ciudad
				idCiudadElegidoActualmente = rGruCiudades_America.getCheckedRadioButtonId();									
				idCiudadNavegacionActual = idCiudadElegidoActualmente;
				checkedRadioButton_ciudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
				break;
			case R.id.continente_asia:
				// ponemos visible el cuadro de ciudades de asia
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.VISIBLE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.GONE);		
				// seleccionamos ciudad
				idCiudadElegidoActualmente = rGruCiudades_Asia.getCheckedRadioButtonId();							
				idCiudadNavegacionActual = idCiudadElegidoActualmente;
				checkedRadioButton_ciudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
				break;
			case R.id.continente_africa:
				// ponemos visible el cuadro de ciudades de africa
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.VISIBLE);
				linLay_Oceania.setVisibility(View.GONE);					
				// seleccionamos ciudad
				idCiudadElegidoActualmente = rGruCiudades_Africa.getCheckedRadioButtonId();											
				idCiudadNavegacionActual = idCiudadElegidoActualmente;
				checkedRadioButton_ciudad = (RadioButton) findViewById(idCiudadElegidoActualmente);	
				break;
			case R.id.continente_oceania:
				// ponemos visible el cuadro de ciudades de oceania
				linLay_Europa.setVisibility(View.GONE);
				linLay_America.setVisibility(View.GONE);
				linLay_Asia.setVisibility(View.GONE);
				linLay_Africa.setVisibility(View.GONE);
				linLay_Oceania.setVisibility(View.VISIBLE);	
				// get selected RadioButton from radioGroup
				idCiudadElegidoActualmente = rGruCiudades_Oceania.getCheckedRadioButtonId();							
				idCiudadNavegacionActual = idCiudadElegidoActualmente;
				checkedRadioButton_ciudad = (RadioButton) findViewById(idCiudadElegidoActualmente);				
				break;
		} // switch


	    rellenarValoresTags(checkedRadioButton_ciudad.getTag().toString());
		
        // rellenamos el marco informativo
		actualizarRecuadroConDatosCiudadElegida();
		actualizarImagenCiudadRecuadroPrincipal();

		
		// leemos el continente que se ha escogido
		rBContinente = (RadioButton) findViewById(idContinenteElegidoActualmente);
		continenteElegidoActualmente = rBContinente.getTag().toString();					
			
		// leemos el continente por el que se esta navegando
		rBContinente = (RadioButton) findViewById(idContinenteNavegacionActual);
		continenteNavegacionActual = rBContinente.getTag().toString();		

		// leemos la ciudad que se ha escogido
		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);
		ciudadElegidoActualmente = rBCiudad.getTag().toString().split(",")[1];					
					
		// leemos la ciudad por la que se esta navegando
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		ciudadNavegacionActual = rBCiudad.getTag().toString().split(",")[1];		
		
	} // setContinenteYCiudadElegidos()
	
	
	

	/**
	 * Starts MostrarVistaTactil with the city, the duration, the difficulty and flag 0 for a new
	 * game.
	 */
	public void lanzarJuego() {
		
		// lauch next activity		
		Intent mostrarVistaTactil = new Intent(this, MostrarVistaTactil.class);		
		
		System.out.println("CiudadNombre:" + tagCiudad);
		
		mostrarVistaTactil.putExtra("ciudad_name", tagCiudad);
		mostrarVistaTactil.putExtra("duracion_partida", duracion);	
		mostrarVistaTactil.putExtra("dificultad_partida", dificultad);
		// como se comienza la partida de 0
		mostrarVistaTactil.putExtra("partida_Nueva_o_Cargada", 0);
		
		// finish() only schedules this activity's end, so the startActivity below still runs and
		// this screen is not left on the back stack.
		finish();
		
		// starts the activity mostrar vista
    	startActivity(mostrarVistaTactil);

	} // lanzarJuego()
	
	
	/**
	 * Uses the same extras as lanzarJuego but with flag 1. Without saved games it stays on this
	 * screen and shows a toast.
	 */
	public void cargarJuego() {
		
		// si existen datos guardados de partida guardada se carga
	 	if(accesoBBDD.exitenPartidasGuardadas()){
	 		// lauch next activity		
			Intent mostrarVistaTactil = new Intent(this, MostrarVistaTactil.class);					
			mostrarVistaTactil.putExtra("ciudad_name", tagCiudad);
			mostrarVistaTactil.putExtra("duracion_partida", duracion);	
			mostrarVistaTactil.putExtra("dificultad_partida", dificultad);
			// como se continua una partida guardada
			mostrarVistaTactil.putExtra("partida_Nueva_o_Cargada", 1);					

			finish();
			
			// starts the activity mostrar vista
	    	startActivity(mostrarVistaTactil);
	 	}
	 	// si no se muestra un mensaje de error
	 	else{
	 		// se crea un mensaje informando de que no existen partidas guardadas
	 		Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.NoPartidaGuardadas), Toast.LENGTH_LONG).show();
	 	}

	} // cargarJuego()
	
	
	
	public void showCiudadBloqueadaSinRecursosSuficientesDialogPersonalizado(String nombreCiudadElegida, int idImagen, String costeDesbloqueo){

	    // Create the fragment and show it as a dialog.
		CiudadBloqueadaSinRecursosSuficientesDialogFragment okDialogFragment = new CiudadBloqueadaSinRecursosSuficientesDialogFragment(this);
		okDialogFragment.setCancelable(false); // no se cierra al pulsar fuera, sino que abliga a pulsar sobre los botones ok/no
		okDialogFragment.setDialogTitle("Select One");
		
		// pasar info de la ciudad
		okDialogFragment.setDatosCiudadMostrada(nombreCiudadElegida, idImagen, costeDesbloqueo); // recogemos el nombre de la ciudad seleccionada
				
	    okDialogFragment.show(getSupportFragmentManager(), "ok Dialog");
			
	}
	
	
	
	public void showCiudadBloqueadaConRecursosSuficientesDialogPersonalizado(String nombreCiudadElegida, int idImagen, String costeDesbloqueo){

	    // Create the fragment and show it as a dialog.
		CiudadBloqueadaConRecursosSuficientesDialogFragment yesNoDialogFragment = new CiudadBloqueadaConRecursosSuficientesDialogFragment(this);
		yesNoDialogFragment.setCancelable(false); // no se cierra al pulsar fuera, sino que abliga a pulsar sobre los botones ok/no
		yesNoDialogFragment.setDialogTitle("Select One");
		
		// pasar info de la ciudad
		yesNoDialogFragment.setDatosCiudadMostrada(nombreCiudadElegida, idImagen, costeDesbloqueo); // recogemos el nombre de la ciudad seleccionada
				
	    yesNoDialogFragment.show(getSupportFragmentManager(), "yes/no Dialog");
			
	}


	@Override
	public void onFinishOkDialog(boolean resultado) {
		// Accepting only plays the video. The city stays locked and must be pressed again once
		// enough stars have been earned.
		if(resultado == true){ // si aacepta -> true
			// mostrar anuncio	
			
			MostrarVideoBonificado();
			
		} // if		
		
	} // onFinishOkDialog()



	@Override
	public void onFinishYesNoDialog(boolean resultado) {

		if(resultado == true){ // si acepta -> true

			// recuperamos el RadioButton que esta seleccionado actualmente
    		rBCiudad = (RadioButton) findViewById(idCiudadElegidoActualmente);	    			    		
    		// des-seleccionamos el radioButton	    		
    		rBCiudad.setChecked(false);
    			    		    		
			
			// leemos la ciudad que se quiere desbloquear
    		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
    		// This must run before the database update and the deduction. It sets tagCiudad to the
    		// city being unlocked and tagCoste to its price.
    		rellenarValoresTags(rBCiudad.getTag().toString());			
			
			// actualizamos en la BBDD como desbloqueada la ciudad seleccionanda
    		actualizarBloqueoDesbloqueoDatosCiudadesJuego(tagCiudad, 0);
			
			
            // recargamos los datos de las ciudades bloqueadas y desbloqueadas para actualiza la actividad
            cargarInformacionTodasCiudadesJuegoBBDD();
            cargarDatosCiudadesBloqueadasJuego();
            cargarDatosCiudadesDesbloqueadasJuego();
            
			// si el numeor de ciudades desbloqueadas es igual que el numero de ciudadesExistentes(bloqueadas + desbloqueadas) desbloquemos el logro
			if(informacionTodasLasCiudadesDesbloqueadas.size() == informacionTodasLasCiudades.size()){
				// desbloqueamos logro conseguir todas las ciudades en BBDD
				accesoBBDD.actualizarDesbloquearLogro("ciudades", "ciudades_mundo"); // el segundo argumento corresponde al nombre del logro en las tablas de la BBDD
				Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.mensajeLogroDesbloqueado), Toast.LENGTH_LONG).show();						
			}
			
			
			// seleccionamos el radioButton	    		
    		rBCiudad.setChecked(true); 		    		
    		
			// descontamos la recompensa necesaria de estrellas
			actualizarNumeroEstrellasDisponiblesBBDD(-(Integer.valueOf(tagCoste)));
			

			// The balance is re-read from the database before redrawing, so the counter in the
			// info box shows the amount after the deduction.
			estrellasDisponibles = getEstrellasDisponiblesBBDD();
			
            // rellenamos el marco informativo
			actualizarRecuadroConDatosCiudadElegida();
			actualizarImagenCiudadRecuadroPrincipal();
			actualizarImagenRadioButtonCiudadDesblpoqueada();


    		// The purchased city becomes the chosen one only after the unlock. If the dialog is
    		// declined, both chosen ids stay as they were.
    		idCiudadElegidoActualmente = idCiudadNavegacionActual;
    		idContinenteElegidoActualmente = idContinenteNavegacionActual;


		} // if
		
	} // onFinishYesNoDialog()
	
	
	
	/**
	 * Splits a tag of the form coste,ciudad,pais,continente,poblacion into the tag fields. For
	 * example, "30,londres,pais,continente,1000" gives tagCoste "30" and tagCiudad "londres". A
	 * tag with fewer than five comma-separated parts throws ArrayIndexOutOfBoundsException, and a
	 * comma inside any field shifts all the later fields.
	 */
	public void rellenarValoresTags( String tagsConcatenados){
		
		// el tag tiene el formato: coste,ciudad,pais,continente,poblacion
		String[] tagValores = tagsConcatenados.split(",");
		tagCoste = tagValores[0];
		tagCiudad = tagValores[1];
		tagPais = tagValores[2];
		tagContinente = tagValores[3];
		tagPoblacion = tagValores[4];

		return;
		
	} // rellenarValoresTags()
	
	
	
	public void actualizarRecuadroConDatosCiudadElegida(){
		
		TextView textoNombreCiudadElegida = (TextView) findViewById(R.id.nombreCiudad);
		TextView textoNombrePaisCiudadElegida = (TextView) findViewById(R.id.nombrePais);
		TextView textoRegionCiudadElegida = (TextView) findViewById(R.id.nombreContinente);
		TextView textoCostePoblacionCiudadElegida = (TextView) findViewById(R.id.poblacion);
		TextView ContadorEstrellasText = (TextView) findViewById(R.id.contadorEstrellas);
		
		
		// The city, country and continent fields are lowercased and used as string resource names.
		// getIdentifier returns 0 when nothing matches, and setText(0) then throws.
		int nombreCiudad = getResources().getIdentifier(tagCiudad.toLowerCase(), "string", getPackageName());
		int nombrePais = getResources().getIdentifier(tagPais.toLowerCase(), "string", getPackageName());
		int nombreContinente = getResources().getIdentifier(tagContinente.toLowerCase(), "string", getPackageName());
		
		
		textoNombreCiudadElegida.setText(nombreCiudad);	
		textoNombrePaisCiudadElegida.setText(nombrePais);		
		textoRegionCiudadElegida.setText(nombreContinente);
		// Population is shown exactly as stored in the tag, with no formatting.
		textoCostePoblacionCiudadElegida.setText(tagPoblacion);	
		ContadorEstrellasText.setText(String.valueOf(estrellasDisponibles));		
		
		return;
		
	} // actualizarRecuadroConDatosCiudadElegida()
	
	
	
	public void actualizarImagenCiudadRecuadroPrincipal(){
		
		// For tagCiudad "Londres" this looks up the drawable londres_grande_fondotransparente. The
		// type comes from the @drawable/ prefix, which is why no defType is passed.
		String uri = "@drawable/" + tagCiudad.toLowerCase()+"_grande_fondotransparente";  // where myresource (without the extension) is the file
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable res = getResources().getDrawable(imageResource);
		ImageView fotoCiudadRecuadroPrincipal = (ImageView) findViewById(R.id.imagenCiudad);
		fotoCiudadRecuadroPrincipal.setImageDrawable(res);
		
		return;
		
	} // actualizarImagenCiudadRecuadroPrincipal()
	
	
	
	
    public void ponerImagenCiudadBloqueada(){
    	
    	// Reloads both maps itself, so it does not depend on the loads done earlier in onCreate.
    	cargarDatosCiudadesBloqueadasJuego();   
    	cargarDatosCiudadesDesbloqueadasJuego();
    	String idsCiudades = new String();
    	
    	for ( Map.Entry <String, InformacionCiudadesJuego> ciudadBloqueda: informacionTodasLasCiudadesBloqueadas.entrySet() ) {   

	    	// Each locked city needs a radio button whose id is the lowercased name plus _city;
	    	// key "Londres" maps to R.id.londres_city. A missing id gives 0, and the lookups below
	    	// then fail.
	    	int idCiudad = getResources().getIdentifier(ciudadBloqueda.getKey().toLowerCase()+"_city" , "id", getPackageName());
	    	
	    	idsCiudades += idCiudad + " \n";    	
	    	
	    	RadioButton ciudadBloqueada = (RadioButton) findViewById(idCiudad);
			String uri = "@drawable/" + ciudadBloqueda.getKey().toLowerCase()+"_peque_bloqueada_v2";  // where myresource (without the extension) is the file
			int imageResource = getResources().getIdentifier(uri, null, getPackageName());
			Drawable res = getResources().getDrawable(imageResource);		
			ciudadBloqueada.setBackgroundDrawable(res);
			// Alpha 160 out of 255 dims the label of a locked city to about 63% opacity.
			// actualizarImagenRadioButtonCiudadDesblpoqueada restores 255 on unlock.
			ciudadBloqueada.setTextColor(ciudadBloqueada.getTextColors().withAlpha(160));
	    	
    	} // for
    	
    	idsCiudades = idsCiudades + " \n\n" + findViewById(R.id.londres_city).getId() + " \n" + findViewById(R.id.moscu_city).getId() + " \n" + findViewById(R.id.estambul_city).getId() + " \n";
    	
    	return;
    	
    } // ponerImagenCiudadBloqueada()
	
	
	
	public void actualizarImagenRadioButtonCiudadDesblpoqueada(){
		
		// Replaces the locked background with the city's selector drawable. It acts on the
		// navigation city, which in onFinishYesNoDialog is the city just unlocked.
		String uri = "@drawable/selectorciudadbackground_"+tagCiudad.toLowerCase();  // where myresource (without the extension) is the file
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable res = getResources().getDrawable(imageResource);
		rBCiudad = (RadioButton) findViewById(idCiudadNavegacionActual);
		rBCiudad.setBackground(res);
		rBCiudad.setTextColor(rBCiudad.getTextColors().withAlpha(255));
		
		return;
		
	} // actualizarImagenRadioButtonCiudadDesblpoqueada()
	

	
	// actualizar el texto con el numero de estrellas disponibles
	public void actualizarVisualizacionEstrellasDisponibles(){
		
		TextView ContadorEstrellasText = (TextView) findViewById(R.id.contadorEstrellas);
		ContadorEstrellasText.setText(String.valueOf(estrellasDisponibles));		
		
		return;
		
	} // actualizarVisualizacionEstrellasDisponibles()
	
	
	// cargamos los datos de todas las ciudades
    public void cargarInformacionTodasCiudadesJuegoBBDD(){
    	
    	// cargamos los datos de todas las ciudades
    	informacionTodasLasCiudades = accesoBBDD.recuperarDatosTodasCiudadesJuego();
    	    	    	    	
    	return;
    	
    } // cargarInformacionTodasCiudadesJuegoBBDD()

    
	// cargamos los datos de las ciudades bloqueadas
    public void cargarDatosCiudadesBloqueadasJuego(){
    	
    	// cargamos los datos de las ciudades bloqueadas
    	informacionTodasLasCiudadesBloqueadas = accesoBBDD.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(1);
    	    	    	    	
    	return;
    	
    } // cargarDatosCiudadesBloqueadasJuego()

    

    // cargamos los datos de las ciudades desbloqueadas
    public void cargarDatosCiudadesDesbloqueadasJuego(){
    	
    	// cargamos los datos de las ciudades desbloqueadas
    	informacionTodasLasCiudadesDesbloqueadas = accesoBBDD.cargarDatosCiudadesBloqueadasDesbloqueadasJuego(0);
    	    	    	    	
    	return;
    	
    } // cargarDatosCiudadesDesbloqueadasJuego()    
    

    // actualizamos el estado de bloqueo de la ciudad indicada
    public void actualizarBloqueoDesbloqueoDatosCiudadesJuego(String nombreCiudad, int bloqueado){
    	
    	// actualizamos en la BBDD el estado de bloqueo de la ciudad seleccionanda
    	accesoBBDD.actualizarBloqueoDesbloqueoDatosCiudadJuego(nombreCiudad, bloqueado);
    	    	    	    	
    	return;
    	
    } // actualizarBloqueoDesbloqueoDatosCiudadesJuego()

	// cargamos el numero de estrellas disponibles
    public int getEstrellasDisponiblesBBDD(){
    	
    	// recuperamos el numero de estrellas disponibles BBDD
    	return accesoBBDD.recuperarEstrellasDisponibles();
    	    	    	    	    	    	
    } // getEstrellasDisponiblesBBDD()
    
    
	// actualizamos el numero de recompensa
    public void actualizarNumeroEstrellasDisponiblesBBDD(int numeroRecompensaEstrellas){
    	
    	// actualizamos el numero de recompensa de las estrellas	
    	accesoBBDD.actualizarNumeroEstrellasDisponiblesBBDD(numeroRecompensaEstrellas);
    		    	    	    	    	
    	return;
    	
    } // actualizarNumeroEstrellasDisponiblesBBDD()
    
    
    
	// comprobar si un logro esta desbloqueado
    public void comprobarLogroDesbloqueado(){
    	
    	// comprobamos si se ha desbloqueado un logro 
		boolean desbloqueado = getIntent().getBooleanExtra("logro", false);			
		
		if(desbloqueado == true){
			// se crea un mensaje informando de que se ha desbloqueado un logro en funcion del idioma del dispositivo
			Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.mensajeLogroDesbloqueado), Toast.LENGTH_LONG).show();						
		}
    	    	    	    	    	    	
    	return;
    	
    } // comprobarLogroDesbloqueado()
    
    
    
    // actualizar el texto con el numero de estrellas disponibles
	public void actualizarTextoEstrellasDisponibles(){
			
		// actualizamos cuantas estrellas hay disponibles
		estrellasDisponibles = getEstrellasDisponiblesBBDD();
		
		// actualizamos el texto	
		TextView ContadorEstrellasText = (TextView) findViewById(R.id.contadorEstrellas);
		ContadorEstrellasText.setText(String.valueOf(estrellasDisponibles));	
		
		return;
		
	} // actualizarTextoEstrellasDisponibles()
		
	
	
	// cargar y mostrar un videoBonificado
	public void MostrarVideoBonificado(){
		
		// loadAd returns before an ad arrives, so the second isLoaded check passes only if an
		// earlier request has just completed. Otherwise the user gets the try-later toast.
		if (mRewardedVideoAd.isLoaded()){
			
			mRewardedVideoAd.show();						
			
		} // if
		// el video no esta cargado
		else{				
			// sino se ha cargado
			loadRewardedVideoAd();		
			// compronebamos si se ha cargado ahora
			if (mRewardedVideoAd.isLoaded()){
				// mostramos el anuncio
				
				mRewardedVideoAd.show();
				
			} 
			// si vuelve a fallar se notifica al usuario
			else{

				// creamos el toast. usamos el contexto de la actividad no llamamos a nuestro método
				Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.intentarAccionMasTarde), Toast.LENGTH_SHORT).show();

			} // else
		} // else
		
	} // MostrarVideoBonificado()
	

	private void loadRewardedVideoAd() {
	    // Skips a new request while an ad is ready, so repeated calls from the button and the
	    // dialogs do not replace it.
	    if (!mRewardedVideoAd.isLoaded()) {
	        mRewardedVideoAd.loadAd( "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build());
	    }
	}
	


	  private void cargarAnuncioInterstitial(){ // loadAdInterstitial
		  
		  // no estaba cargado ya
		  if (!mInterstitialAd.isLoaded()){ 
			  
			  mInterstitialAd.loadAd(new AdRequest.Builder().build());
			  
		  } // if
	      
	  } // cargarAnuncioInterstitial()
	  
	  

	  private void mostrarAnuncioInterstitial(){

			if (mInterstitialAd.isLoaded()){
				
					// mostramos el anuncio
					mInterstitialAd.show();
					
			} // if loaded anuncioInterstitial
			// loaded anuncioInterstitial is false
			else{				
				// sino se ha cargado
				cargarAnuncioInterstitial();		
				// compronebamos si se ha cargado ahora
				if (mInterstitialAd.isLoaded()){
					// mostramos el anuncio
					
					mInterstitialAd.show();
					
				} 
				// si vuelve a fallar se notifica al usuario
				else{

					// creamos el toast. usamos el contexto de la actividad no llamamos a nuestro método
					Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.intentarAccionMasTarde), Toast.LENGTH_SHORT).show();

				} // else
			} // else
			
	  } // mostrarAnuncioInterstitial()


	@Override
	public void onRewarded(RewardItem reward) {
        // Reward the user.		
		
		// incrementamos el numero total de estrellas obtenidas
		accesoBBDD.actualizarNumeroEstrellasTotalesObtenidasBBDD(MainActivity.recompensaEstrellasPorVerVideo);
		
		// incrementamos el numero de estrellas disponibles
		accesoBBDD.actualizarNumeroEstrellasDisponiblesBBDD(MainActivity.recompensaEstrellasPorVerVideo);
		
		
		// actualizamos el texto con el numero de estrellas disponibles
		actualizarTextoEstrellasDisponibles();

		
		// Toast como notificación
	    Toast toast1 = Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.recompensaPorVerVideo), Toast.LENGTH_LONG);
	    toast1.show();	    
	    
    } // onRewarded()

	
	@Override
    public void onRewardedVideoAdClosed() {
		
		// obtenemos las configuraciones inicializadas u obtenidas en ejecucion
		int musicaActivada = accesoBBDD.recuperarConfiguracionJuego();
		
		
		// esta configuracionde la musica activada
		if(musicaActivada == 1){
			// se comprueba que no esta sonando la musica
			if(MainActivity.mp != null && ! MainActivity.mp.isPlaying()){
				// se reproduce la musica
				MainActivity.mp.start();
											
			} // if					
		}
		
	} // onRewardedVideoAdClosed()

	@Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    	
    }
	
	
	@Override
    public void onRewardedVideoAdLeftApplication() {    	
    	
    }

	@Override
    public void onRewardedVideoAdLoaded() {    	
    	
    }

	@Override
    public void onRewardedVideoAdOpened() {    	
    	
    }

	

	@Override
    public void onRewardedVideoStarted() {    	    	

		// se para la musica mientras se ve el video
		if(MainActivity.mp != null)
			MainActivity.mp.pause();
    	
    }

	@Override
    public void onRewardedVideoCompleted() {    	    	
    	
    }
	
	
	public void showVerAnuncioBonificadoDialogFragmentPersonalizado(){

	    // Create the fragment and show it as a dialog.
		VerAnuncioBonificadoDialogFragment anuncioBonificadoDialogFragment = new VerAnuncioBonificadoDialogFragment(this);
		anuncioBonificadoDialogFragment.setCancelable(false); // no se cierra al pulsar fuera, sino que abliga a pulsar sobre los botones ok/no
		anuncioBonificadoDialogFragment.setDialogTitle("Select One");
		
	    anuncioBonificadoDialogFragment.show(getSupportFragmentManager(), "yes/no Dialog");
			
	}
	

	@Override
	public void onFinishAnuncioBonificadoDialog(boolean resultado) {
		if(resultado == true){ // si aacepta -> true
			// mostrar anuncio	
			
			MostrarVideoBonificado();
			
		} // if
		
	} // onFinishAnuncioBonificadoDialog()
	

	
	// La ciudad por la que pregunta un dialogo abierto se recupera si la actividad se recrea
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("idCiudadNavegacionActual", idCiudadNavegacionActual);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		idCiudadNavegacionActual = savedInstanceState.getInt("idCiudadNavegacionActual");
	}

	@Override
	protected void onResume() {
	    super.onResume();
		// When mp is null, both lifecycle hooks skip music handling entirely.
		if(MainActivity.mp != null)
		{
			// obtenemos las configuraciones inicializadas u obtenidas en ejecucion
			int musicaActivada = accesoBBDD.recuperarConfiguracionJuego();
			

			// esta configuracionde la musica activada
			if(musicaActivada == 1){
				// se comprueba que no esta sonando la musica
				if(! MainActivity.mp.isPlaying()){
					// se empieza la musica en la posición guardada
					MainActivity.mp.seekTo(MainActivity.posicionMusica);
					// se reproduce la musica
					MainActivity.mp.start();
												
				} // if					
			} // if
		}
		
	}
	
	

	@Override
	protected void onPause() {
	    super.onPause();
		if(MainActivity.mp != null)
		{
			// obtenemos las configuraciones inicializadas u obtenidas en ejecucion
			int musicaActivada = accesoBBDD.recuperarConfiguracionJuego();			
			
			// esta configuracionde la musica activada
			if(musicaActivada == 1){			
				
				// se guarda la posicion y se para la musica
				MainActivity.posicionMusica = MainActivity.mp.getCurrentPosition();
				MainActivity.mp.pause();
												
			} // if
		}
	}

	
} // ParametrosLanzamientoJuego()
