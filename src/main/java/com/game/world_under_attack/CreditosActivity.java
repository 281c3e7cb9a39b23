package com.game.world_under_attack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Credits screen. It only shows the layout and returns to the previous screen.
 */
public class CreditosActivity extends Activity{

    almacenamientoBBDD accesoBBDD;

    private Button btnVolver;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.creditos_juego);

        accesoBBDD = new almacenamientoBBDD(this);

        btnVolver = (Button)this.findViewById(R.id.btn_volver);

        btnVolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                volverActividadAnterior();
            }
        });

    }


    public void volverActividadAnterior(){

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        /* Start the music */
        // Verificar si la configuracion permite musica del juego ON
        if(null != MainActivity.mp)
        {
            int configuracionActual = 0;

            // The setting is read again on each resume. Only the value 1 restarts the shared music
            // player.
            configuracionActual = accesoBBDD.recuperarConfiguracionJuego();
            if(configuracionActual == 1)
            {
                if(!MainActivity.mp.isPlaying())
                {
                    // Playback resumes from the position saved in onPause, not from the start.
                    MainActivity.mp.seekTo(MainActivity.posicionMusica);
                    MainActivity.mp.start();
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        /* Pause the Music */
        if(null != MainActivity.mp)
        {
            // With any setting other than 1, the player and the saved position are left as they
            // were.
            int configuracionActual = 0;

            configuracionActual = accesoBBDD.recuperarConfiguracionJuego();
            if(configuracionActual == 1) // Si la configuracion del juego es de musica ON
            {
                // Recordar la posicion actual de la musica
                MainActivity.posicionMusica = MainActivity.mp.getCurrentPosition();
                MainActivity.mp.pause();
            }
        }

    }


}
