/*
 * Shows the achievements screen. onCreate loads the unlocked achievements from the database into a
 * map and writes their count to a counter. For each key it swaps in the achievement's image and
 * the unlocked background on views found by name. Music comes from the shared player owned by
 * MainActivity: when the sound setting is 1, onPause stores the player's position in
 * MainActivity.posicionMusica and onResume seeks back to it. The back button and onStop both
 * finish the activity.
 */
package com.game.world_under_attack;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class LogrosActivity extends Activity{
	
	almacenamientoBBDD accesoBBDD;
	static MediaPlayer mp;
	Map<String, InformacionLogrosPartida> mapInformacionTodosLogros = new HashMap<String, InformacionLogrosPartida>();
	Map<String, InformacionLogrosPartida> mapInformacioLogrosBloqueadas= new HashMap<String, InformacionLogrosPartida>();
	/**
	 * Replaced wholesale by obtenerLogrosConseguidos, so that call must run before
	 * showLogrosConseguidos reads the size and keys.
	 */
	Map<String, InformacionLogrosPartida> mapInformacionLogrosDesbloqueados
								= new HashMap<String, InformacionLogrosPartida>();

	InformacionLogrosPartida informacionLogrosPartida;
	
	private Button btnVolver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logros_juego);
		
		accesoBBDD = new almacenamientoBBDD(this);
		
		btnVolver=(Button) findViewById(R.id.btn_volver);
		
		obtenerLogrosConseguidos();
		showLogrosConseguidos();
	    
		//Acciones a realizar cuando se presiona o se pulsa los botones de la vista
		btnVolver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				volverActividadAnterior();
			  }
		});		
	}
	
	public void obtenerLogrosConseguidos(){
		mapInformacionLogrosDesbloqueados = accesoBBDD.cargarLogrosPartidaBloqueadosoDesbloqueados(1);
	}
	
	public void showLogrosConseguidos(){
		
		//Mostrar numero de logros conseguidos
		int id_contador_logros_conseguidos = getResources().getIdentifier("id_contador_logros_conseguidos", "id", getPackageName());
        TextView campo_contador_logros_conseguidos = (TextView) findViewById(id_contador_logros_conseguidos);
        // The empty string turns the count into text, because setText with a bare int would be
        // read as a string resource id.
        campo_contador_logros_conseguidos.setText(mapInformacionLogrosDesbloqueados.size() + "");
        
        //Mostrar imagenes conseguidas desbloqueadas
        // Each key is tied to resources by lowercasing it. Key "Paris" needs view id "paris",
        // layout id "ll_paris" and drawable "logro_paris".
        for(Map.Entry<String, InformacionLogrosPartida> entry : mapInformacionLogrosDesbloqueados.entrySet()) {
		  	// getIdentifier returns 0 when no resource has the name, so every stored key needs its
		  	// view, layout and drawable for findViewById and getDrawable to succeed.
		  	int id_imageview_logro = getResources().getIdentifier(entry.getKey().toLowerCase(), "id", getPackageName());
		  	int id_linearlayout_logro = getResources().getIdentifier("ll_" + entry.getKey().toLowerCase(), "id", getPackageName());
		  	
		  	ImageView ivogro = (ImageView) findViewById(id_imageview_logro);
		  	LinearLayout llogro = (LinearLayout) findViewById(id_linearlayout_logro);
		  	
		  	String idImagenLogro = "@drawable/logro_" + entry.getKey().toLowerCase();
		  	
		  	// The type argument is null because the name already carries the @drawable/ prefix.
		  	int image_id_logro = getResources().getIdentifier(idImagenLogro, null, getPackageName());
		  	
		  	String idImagenFondo = "@drawable/logro_fondo_desbloqueado";
		  	int image_id_fondo_desbloqueado = getResources().getIdentifier(idImagenFondo, null, getPackageName());

		  	Drawable logro_drawable = this.getResources().getDrawable(image_id_logro);
		  	Drawable fondo_drawable = this.getResources().getDrawable(image_id_fondo_desbloqueado);

		  	ivogro.setBackground(logro_drawable);
		  	ivogro.setImageDrawable(logro_drawable);
		  	
		  	llogro.setBackground(fondo_drawable);
            
        }
        
        
	}
	
    public void volverActividadAnterior(){
    	finish(); 
    }

    @Override
	protected void onResume() {
		super.onResume();
    	// Restarts only a player that is not already playing, and resumes from the position that
    	// onPause saved; if sound is off the player stays silent.
    	if(MainActivity.mp!=null && accesoBBDD.recuperarConfiguracionJuego()==1 && MainActivity.mp.isPlaying()==false){ //si sonido está activado
    		MainActivity.mp.seekTo(MainActivity.posicionMusica);
    		MainActivity.mp.start();
    	}
	}

	@Override
	protected void onPause() {
		super.onPause();
    	// Saving the position before pausing lets onResume, here or in MainActivity, continue from
    	// the same point.
    	if(MainActivity.mp!=null && accesoBBDD.recuperarConfiguracionJuego()==1){ //si sonido está activado
    		MainActivity.posicionMusica = MainActivity.mp.getCurrentPosition();
    		MainActivity.mp.pause();
    	}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop keeps this screen off the back stack, so each visit goes through
		// onCreate and reloads the achievements.
		finish();
	}
}
