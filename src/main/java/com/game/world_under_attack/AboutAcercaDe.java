package com.game.world_under_attack;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

/**
 * About screen. It also listens to the data consent dialog, so the choice the user makes there
 * comes back to this activity.
 */
public class AboutAcercaDe extends FragmentActivity implements SolicitarPermisoUsuariosEEEDialogFragment.ConsentimientoDatosUsuarioEEEDialogListener {

    almacenamientoBBDD accesoBBDD;
    private Button btnVolver;
    private Button btn_cambiarPoliticaPrivacidad;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_acercade);

        accesoBBDD = new almacenamientoBBDD(this);

        btnVolver = (Button)this.findViewById(R.id.btn_volver);
        btn_cambiarPoliticaPrivacidad = (Button)this.findViewById(R.id.btn_cambiarPoliticaPrivacidad);

        btnVolver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                volverActividadAnterior();
            }
        });

        btn_cambiarPoliticaPrivacidad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showSolicitarPermisoUsuariosEEEDialogFragment();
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

            // The setting is read again on each resume, so a change made on another screen applies
            // here. Only the value 1 brings the music back.
            configuracionActual = accesoBBDD.recuperarConfiguracionJuego();
            if(configuracionActual == 1)
            {
                if(!MainActivity.mp.isPlaying())
                {
                    // Playback resumes from the position that onPause saved. Without the seek it
                    // would carry on from wherever the shared player last stopped.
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
            // The music is only paused and its position saved when the setting is 1. With any
            // other value the shared player and the saved position are left untouched.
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

    @Override
    public void onFinishConsentimientoDatosUsuarioEEE(String response) {

        // Any response that contains neither text leaves the stored value as it was.
        if(response.contains("Yes") || response.contains("irrelevantes")) // La respuesta es que Si
        {
            // "Yes" is checked first, so a response that contains both texts is stored as "si".
            if(response.contains("Yes")) {
                // Marcar la politica de proteccion de datos como autorizado
                accesoBBDD.actualizarPoliticaProteccionDeDatosPersonalesAnuncios("si");
            }
            else if(response.contains("irrelevantes")) {
                // Marcar la politica de proteccion de datos como autorizado para anuncios irrelevantes
                accesoBBDD.actualizarPoliticaProteccionDeDatosPersonalesAnuncios("sipero");
            }


        }


    }


    public void showSolicitarPermisoUsuariosEEEDialogFragment() {
        SolicitarPermisoUsuariosEEEDialogFragment solicitarPermisoUsuariosEEEDialogFragment = new SolicitarPermisoUsuariosEEEDialogFragment(this);

        // setCancelable(false): para que no se pueda cancelar el dialogo si se toca fuera del area
        solicitarPermisoUsuariosEEEDialogFragment.setCancelable(false);

        // Establecer el titulo del dialogo
        solicitarPermisoUsuariosEEEDialogFragment.setDialogTitle(this.getApplicationContext().getResources().getString( R.string.proteccion_datos_titulo ));

        // The tag names the fragment inside the support fragment manager.
        solicitarPermisoUsuariosEEEDialogFragment.show(getSupportFragmentManager(), "yes/no Dialog");

    }


}
