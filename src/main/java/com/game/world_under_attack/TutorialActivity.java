/*
 * Shows the tutorial screen with a back button that only finishes the activity, and keeps the
 * shared menu music in step with it. When music is enabled in the stored settings, onPause saves
 * the playback position in MainActivity.posicionMusica and pauses.
 */
package com.game.world_under_attack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class TutorialActivity extends Activity{

    almacenamientoBBDD accesoBBDD;

    private Button btnVolver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Indicamos el nombre del documento XML de maquetación
        setContentView(R.layout.tutorial_juego);

        this.accesoBBDD = new almacenamientoBBDD(this);

        this.btnVolver = (Button)findViewById(R.id.btn_volver);
        this.btnVolver.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                volverActividadAnterior();
            }
        });

    }

    public void volverActividadAnterior(){

        this.finish();
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Seeking to the position saved in onPause makes the music resume where it stopped rather
        // than from the start.
        if(MainActivity.mp != null && this.accesoBBDD.recuperarConfiguracionJuego() == 1 && !MainActivity.mp.isPlaying()){
            MainActivity.mp.seekTo(MainActivity.posicionMusica);
            MainActivity.mp.start();
        }

    }

    @Override
    protected void onPause(){
        super.onPause();
        if(MainActivity.mp != null && this.accesoBBDD.recuperarConfiguracionJuego() == 1) {

            MainActivity.posicionMusica = MainActivity.mp.getCurrentPosition();
            MainActivity.mp.pause();
        }

    }
}
