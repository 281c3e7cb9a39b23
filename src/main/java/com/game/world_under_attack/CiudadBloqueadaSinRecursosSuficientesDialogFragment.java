package com.game.world_under_attack;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dialog shown for a locked city. The hosting activity must implement OkDialogListener, or the
 * cast in the click handler throws ClassCastException.
 */
public class CiudadBloqueadaSinRecursosSuficientesDialogFragment extends DialogFragment {


    /** El activity llama a esta interfaz para comprobar la respuesta del usuario */
    public interface OkDialogListener {
        void onFinishOkDialog(boolean respuestaFinal);
    }

    Context context;


    Button btnYes;
    Button btnNo;
    Button btnOk;

    String DialogBoxTitle;
    String ciudadNombre;
    String precioCiudad;
    int idImagenCiudad;


    public CiudadBloqueadaSinRecursosSuficientesDialogFragment(Context currentContext) {
        // Recordar el contexto actual del Activity desde donde se ha abierto el dialog
        this.context = currentContext;
    }

    // El sistema recrea el dialogo con este constructor; los datos vuelven del estado guardado
    public CiudadBloqueadaSinRecursosSuficientesDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            context = getActivity();
            setDatosCiudadMostrada(savedInstanceState.getString("ciudadNombre"),
                    savedInstanceState.getInt("idImagenCiudad"), savedInstanceState.getString("precioCiudad"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ciudadNombre", ciudadNombre);
        outState.putInt("idImagenCiudad", idImagenCiudad);
        outState.putString("precioCiudad", precioCiudad);
    }


    // Metodo para establecer el titulo del dialogo
    public void setDialogTitle(String title){
        DialogBoxTitle = title;
    }

    // Metodo para establecer los datos de la ciudad que queremos mostrar en el cuadro del dialogo
    public void setDatosCiudadMostrada(String ciudadNombreDatoRecibido, int idImagenDatoRecibido,
                                       String precioCiudadDatoRecibido){

        ciudadNombre = ciudadNombreDatoRecibido;
        idImagenCiudad = idImagenDatoRecibido;
        precioCiudad = precioCiudadDatoRecibido;

    }

    // Metodo para actualizar los datos de la ciudad que se va a mostrar en el dialogo
    public void updateCiudadAMostrar(View vistaDatos){

        ImageView imagenCiudad;

        TextView nombre_ciudad;
        TextView cantidadEstrellasNecesarias;

        imagenCiudad = (ImageView)vistaDatos.findViewById(R.id.imagenCiudad);


        nombre_ciudad = (TextView)vistaDatos.findViewById(R.id.nombre_ciudad);
        cantidadEstrellasNecesarias = (TextView)vistaDatos.findViewById(R.id.cantidadEstrellasNecesarias);


        // The name is looked up as a string resource by its lowercased form. A missing resource
        // gives id 0, and setText(0) throws Resources.NotFoundException.
        nombre_ciudad.setText(context.getResources().getIdentifier(ciudadNombre.toLowerCase(), "string",
                context.getPackageName()));

        cantidadEstrellasNecesarias.setText(precioCiudad);


        // Componer el nombre de la imagen final
        String nombreImagenFinal = "@drawable/"+ciudadNombre.toLowerCase()+"_grande_fondotransparente";

        imagenCiudad.setImageResource(getResources().getIdentifier(nombreImagenFinal, null, getActivity().getPackageName()));


    }
    // This event is triggered soon after onCreate().
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Obtener y configurar la vista
        View view = inflater.inflate(R.layout.ciudad_bloqueada_sin_recursos_suficientes_dialogfragment, container);

        // Only btnYes and btnNo get the listener, and the layout must contain both ids.
        btnYes = (Button) view.findViewById(R.id.btnYes);
        btnNo = (Button) view.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(btnListener);
        btnNo.setOnClickListener(btnListener);

        // Establecer el titulo del dialogo
        getDialog().setTitle(DialogBoxTitle);

        // Actualizar los datos de la ciudad a mostrar antes de mostrar el dialogo
        updateCiudadAMostrar(view);

        // No mostrar la barra de titulo del DialogFragment
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);



        return view;
    }


    private View.OnClickListener btnListener = new View.OnClickListener() {
        public void onClick(View clickedView) {
            // 1. Recuperar el texto del boton clicado y convertirlo en un valor boolean si es Yes o No
            Button btn_clicado = (Button)clickedView;
            // This is the inverse of the Yes/No dialog: every answer counts as true unless the
            // button text is exactly "No".
            boolean respuesta = true;

            if(btn_clicado.getText().toString().equals("No")){
                respuesta = false;
            }

            // 2. Notificar la respuesta al activity que ha abierto el dialogo
            OkDialogListener listener = (OkDialogListener) getActivity();
            // The activity is notified before dismiss(), while the fragment is still attached.
            listener.onFinishOkDialog(respuesta);


            // 3. Cerrar el dialogo
            dismiss(); // Cerrar el dialogo ya que ha sido confirmado a traves de los botones


        }
    };

    /////////////////////////////////////////////
    //// Metodos globales para obtener los identificadores de elementos con el contexto
    ///////////////////////////////////////
    public static int getStringIdentifier(Context context, String name) {
        // Returns 0 when no string resource has that name.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

}
