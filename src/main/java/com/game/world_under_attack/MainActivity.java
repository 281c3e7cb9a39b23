package com.game.world_under_attack;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Main menu. It owns the background music, the banner ad and the rewarded video, and receives the
 * answer of the "watch video" dialog.
 */
public class MainActivity extends FragmentActivity implements RewardedVideoAdListener, VerAnuncioBonificadoDialogFragment.AnuncioBonificadoDialogListener {
	
	private Button btnJugar;
	private Button btnCargarPartida;
	private Button btnSonido;
	private Button btnTutorial;
	private Button btnCreditos;
	private Button btnLogros;
	private Button btnSalir;
	private Button btnVideoBonificado;
	TextView textVContadorEstrellas;
	// Aquí aplicamos las propiedades del BD
	almacenamientoBBDD accesoBBDD;
	private Button btnAbout;
	/**
	 * Static so other screens can pause and resume the same player through MainActivity.mp.
	 */
	static MediaPlayer mp;
	int estrellasDisponibles = 0;
	/**
	 * Playback position in milliseconds, saved on pause and used to seek back on resume, shared by
	 * every screen that pauses the music.
	 */
	static int posicionMusica;
	/**
	 * Stars granted per completed rewarded video. They are added to both the total and the
	 * available counts.
	 */
	static int recompensaEstrellasPorVerVideo = 1500;
	private AdView mAdView;
	private RewardedVideoAd mRewardedVideoAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//Inicializaciones
		btnJugar = (Button) findViewById(R.id.BtnJugar);
		btnCargarPartida = (Button) findViewById(R.id.BtnCargarPartida);
		btnLogros= (Button) findViewById(R.id.BtnLogros);
		btnCreditos = (Button) findViewById(R.id.BtnCreditos);
		btnSonido = (Button) findViewById(R.id.sonido);
		btnTutorial = (Button) findViewById(R.id.BtnTutorial);
		btnSalir = (Button) findViewById(R.id.BtnSalir);
		btnVideoBonificado = (Button) findViewById(R.id.video_bonificado);
		textVContadorEstrellas=(TextView) findViewById(R.id.contadorEstrellas);
		//Botón Acerca de App
		btnAbout=(Button) findViewById(R.id.BtnAbout);
		
		//Obtenemos acceso a la BD (accesoBBDD)
		accesoBBDD = new almacenamientoBBDD(this);
		
		// Reproducimos sonidos de musica por medio de -> mp
		mp = MediaPlayer.create(this, R.raw.the_triumph_of_the_clock_maker);
        mp.setLooping(true);
        
		// Must run after mp is created, because it calls isPlaying/start/pause on it.
		actualizarSonidoActivadoDesactivado();
		actualizarVisualizacionEstrellasDisponibles();
		
		if(accesoBBDD.recuperarConfiguracionJuego()==1){ //si sonido está activado
			mp.start();
		}
		
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000"); //app id
		
		//Visualizar Anuncios
		//Caso 1 - ha aceptado la pantalla de aceptación de política de datos
		if(accesoBBDD.recuperarConsentimientoPoliticaProtecciondeDatosPersonalesAnuncios().contentEquals("si")){ //si ha aceptado mostramos anuncios personalizados de Google
			  mAdView = (AdView) findViewById(R.id.adView);
			  AdRequest adRequest = new AdRequest.Builder()
						.build();
			  mAdView.loadAd(adRequest);
		}else{ //si no ha aceptado la polotica de privacidad para mostrar anuncios personalizados entonces mostramos anuncios No Personalizados
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		    mAdView.loadAd(adRequest);
		}
		
		//Cargar Anuncios Bonificados
	    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
	    mRewardedVideoAd.setRewardedVideoAdListener(this);
	    // Preloads so a video may be ready by the time the user accepts the dialog.
	    loadRewardedVideoAd();
		
		//Acciones a realizar cuando se presiona o se pulsa los botones de la vista
		btnSonido.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				lanzarActivarDesactivarSonido();
			  }
		});
		btnJugar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				lanzarJuego();
			  }
		});
		btnCargarPartida.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				cargarJuego();
			  }
		});
		btnLogros.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				cargarLogros();
			  }
		});
		btnTutorial.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				cargarTutorial();
			  }
		});
		btnCreditos.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				cargarCreditos();
			  }
		});
		btnSalir.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
			    MainActivity.this.finish();
			  }
		});
		btnVideoBonificado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Asks for a load before the dialog. loadRewardedVideoAd skips the request if an
				// ad is already loaded.
				loadRewardedVideoAd();
				showVerAnuncioBonificadoDialogFragmentPersonalizado();
			  }
		});
		btnAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				cargarAboutAcercaDe();
			  }
		});
	}
	
	/**
	 * Función que lanza la Activity principal del juego
	 */
	public void lanzarJuego(){
		Intent i = new Intent(MainActivity.this, ParametrosLanzamientoJuego.class);
		// A normal start from the menu, not one launched from an achievement.
		i.putExtra("logro", false);
		startActivity(i);
	}
	
	/**
	 * Función que lanza la Activity principal del juego para cargar una partida existente
	 */
	public void cargarJuego(){
		// Only opens the game screen when storage reports saved games; extra value 1 marks it as a
		// loaded game. Otherwise a toast is shown.
		if(accesoBBDD.exitenPartidasGuardadas()){
			Intent i = new Intent(MainActivity.this, MostrarVistaTactil.class);
			i.putExtra("partida_Nueva_o_Cargada", 1); //partida cargada
			startActivity(i);
		}else{
			//poner mensaje avisando que no hay partida guardadas
			Toast.makeText(MainActivity.this, getApplicationContext().getResources().getString(R.string.NoPartidaGuardadas),
				       Toast.LENGTH_LONG).show();
		}
	}

	
	/**
	 * Función que lanza la Activity Logros del juego
	 */
	public void cargarLogros(){
		Intent i = new Intent(MainActivity.this, LogrosActivity.class);
		startActivity(i);
	}
	
	/**
	 * Función que lanza la Activity Tutorial del juego
	 */
	public void cargarTutorial(){
		Intent i = new Intent(MainActivity.this, TutorialActivity.class);
		startActivity(i);
	}
	
	
	/**
	 * Función que lanza la Activity Creditos del juego
	 */
	public void cargarCreditos(){
		Intent i = new Intent(MainActivity.this, CreditosActivity.class);
		startActivity(i);
	}
	
	public void cargarAboutAcercaDe(){
		Intent i = new Intent(MainActivity.this, AboutAcercaDe.class);
		startActivity(i);
	}
	
	/**
	 * Función que lanza o para la música de fondo según el estado de activado
	 * o desactivado de esta propiedad en la BD
	 */
	public void lanzarActivarDesactivarSonido(){
		
		// Toggles the stored setting. Any value other than 1 is treated as off and becomes 1.
		if(accesoBBDD.recuperarConfiguracionJuego()==1){ //si sonido está activado
			//Desactivar sonido
			accesoBBDD.actualizarConfiguracionJuego(0);
		}else{
			//Activar Sonido
			accesoBBDD.actualizarConfiguracionJuego(1);
		}
		actualizarSonidoActivadoDesactivado();
		
	}
	
	/**
	 * Función que muestra el estado activado o desactivado del sonido en la BD
	 */
	public void actualizarSonidoActivadoDesactivado(){
		
		// Only 0 and 1 are handled. Any other stored value leaves the icon and playback untouched.
		// Icon errors are swallowed so the music state still changes.
		if(accesoBBDD.recuperarConfiguracionJuego()==0){ //si sonido está desactivado
			// Desactivar sonido
			String idImagen = "@drawable/altavoz_off";
			int image_id = getResources().getIdentifier(idImagen, null, getPackageName());
			Drawable miDrawable = this.getResources().getDrawable(image_id);
			try {
				btnSonido.setBackground(miDrawable);
			} catch (Exception e) {
				// no se hace nada
			}
			
			if(mp.isPlaying()){
				mp.pause();
			}
			
		}else if(accesoBBDD.recuperarConfiguracionJuego()==1){ //si sonido está activado
			// Activar Sonido
			String idImagen = "@drawable/altavoz_on";
			int image_id = getResources().getIdentifier(idImagen, null, getPackageName());
			Drawable miDrawable = this.getResources().getDrawable(image_id);
			try {
				btnSonido.setBackground(miDrawable);
			} catch (Exception e) {
				// no se hace nada
			}
			
			if(!mp.isPlaying()){
				mp.start();
			}
		}
		
		
		
	}
	
	/**
	 * Función que muestra el número de estrellas disponibles para consumir por el jugador
	 */
	public void actualizarVisualizacionEstrellasDisponibles(){
		try {
			int numeroEstarellasDisponibles;
			numeroEstarellasDisponibles=accesoBBDD.recuperarEstrellasDisponibles();
			textVContadorEstrellas.setText(numeroEstarellasDisponibles + "");
		} catch (Exception e) {
			// no se hace nada
		}
		
	}
	
	protected void onStart() {
		super.onStart();
		
	}

	protected void onResume() {
    	// Resumes from the saved position only when sound is on, then refreshes the star counter,
    	// because a reward may have changed it while away.
    	if(mp!=null && accesoBBDD.recuperarConfiguracionJuego()==1 && mp.isPlaying()==false){ //si sonido está activado
    		mp.seekTo(posicionMusica);
    		mp.start();
    	}
    	actualizarTextoEstrellasDisponibles();
		super.onResume();
	}
	
	protected void onPause() {
		super.onPause();
    	if(mp!=null && accesoBBDD.recuperarConfiguracionJuego()==1){ //si sonido está activado
    		posicionMusica = mp.getCurrentPosition();
    		mp.pause();
    	}
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onRestart() {
		super.onRestart();
		// Refreshes the counter again when coming back from a stopped state.
		actualizarVisualizacionEstrellasDisponibles();
	}

	protected void onDestroy() {
		mp.stop();
		mp.release();
		mp = null;
		super.onDestroy();
	}
	
	public void MostrarVideoBonificado(){
		
		// If no ad is ready yet, it requests one and tells the user to try later instead of
		// waiting.
		if(mRewardedVideoAd.isLoaded()){
			mRewardedVideoAd.show();
		}else{
			loadRewardedVideoAd();
			Toast.makeText(this, getApplicationContext().getResources().getString(R.string.intentarAccionMasTarde),
				       Toast.LENGTH_SHORT).show();
			
		}
		
	}
	
	private void loadRewardedVideoAd() {
        // Skips the request when an ad is already loaded, so repeated taps do not stack loads.
        if (!mRewardedVideoAd.isLoaded()) {
             mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", //código AdUnitID del usuario
                    new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
    
    /**
     * Credits both counters before refreshing the view. Example: 200 available becomes 1700.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        //Inmediadamente dar la recompensa y actualizar variables BBDD y visualmente Textview estrellas
        //Registrar la recompensa del usario en la BBDD
    	accesoBBDD.actualizarNumeroEstrellasTotalesObtenidasBBDD(recompensaEstrellasPorVerVideo);
    	accesoBBDD.actualizarNumeroEstrellasDisponiblesBBDD(recompensaEstrellasPorVerVideo);
    	//actualizar
    	actualizarTextoEstrellasDisponibles();

   		Toast.makeText(this, getApplicationContext().getResources().getString(R.string.recompensaPorVerVideo),
   			       Toast.LENGTH_LONG).show();
    	
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Restarts music after the video only if sound is on and it is not already playing.
        if(accesoBBDD.recuperarConfiguracionJuego()==1 && mp.isPlaying()==false){ //si sonido está activado
    		mp.start();
    	}
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    	if(mp.isPlaying()){
    		mp.pause();
    	}
    }
    
    /**
     * The dialog cannot be dismissed without answering. The answer returns through
     * onFinishAnuncioBonificadoDialog.
     */
    public void showVerAnuncioBonificadoDialogFragmentPersonalizado(){
	    VerAnuncioBonificadoDialogFragment alertDialog = new VerAnuncioBonificadoDialogFragment(this);
	    //No se puede descartar hasta que no se responda (SÍ/NO)
	    alertDialog.setCancelable(false);
	    alertDialog.setDialogTitle("Select One");
	    alertDialog.show(getSupportFragmentManager(), "yes/no Dialog");
	}

	@Override
	public void onFinishAnuncioBonificadoDialog(boolean inputText) {
		
		// Only a "yes" (true) answer leads to showing the video.
		if(inputText==true){
			MostrarVideoBonificado();
		}
		
	}
	
	/**
	 * Reads the available stars from storage on each call rather than trusting the cached field.
	 */
	public void actualizarTextoEstrellasDisponibles(){
		
  	  //obtener de la BBDD estrellas obtenidas y disponibles
  	  estrellasDisponibles = getEstrellasDisponiblesBBDD();
  	  int contadorEstrellas = R.id.contadorEstrellas;
  	  TextView puntuacionTotalEstrellasTextView = (TextView) findViewById(contadorEstrellas);
  	  puntuacionTotalEstrellasTextView.setText(""+estrellasDisponibles);
	}
	
	public int getEstrellasDisponiblesBBDD(){
	    return accesoBBDD.recuperarEstrellasDisponibles();
	}
  	

  	 
}
