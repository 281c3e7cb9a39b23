/*
 * Shows the end-of-game summary dialog. setDatosFinPartidaActualDesdeBBDD reads the saved game
 * record from the database and turns its counters into percentages and bonus stars, which it keeps
 * in fields. onCreateView then inflates the layout, and updateDatosFinPartidaActual writes those
 * fields into its text and image views. The fields and the title must be set before the view is
 * created, because nothing recomputes them there; after the system recreates the dialog, onCreate
 * reloads them. Pressing OK reports true to the host activity through OkDialogListener and
 * dismisses the dialog.
 */
package com.game.world_under_attack;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MostrarDatosFinPartidaActualDialogFragment extends DialogFragment {

	almacenamientoBBDD bbddPartidaGuardadas;
	
	/**
	 * Holds the same value as numeromisilesdestruidos, since both read the destroyed-missiles
	 * counter of the saved game.
	 */
	int misilesTotalesDestridosPartidaActual;
	int numeromisilesdestruidos;
	int bonusnumeromisilesdestruidos;
	int numeroporcentajeacierto;
	int bonusnumeroporcentajeacierto;
	int numerovidaciudad;
	int bonusnumerovidaciudad;
	int numeroestrellaspartida;
	int numeropartidacompletada;
	int bonusnumeropartidacompletada;
	int bonustipodificultadpartida;
	int numerototalestrellas;
	String textomensajevictoriaderrota;
    String DialogBoxTitle;
    //Variables para el código de la parte gráfica de la imagen del mapa de la ciudad seleccionada con la partida actual
    int idImagenCiudad;
    String ciudadNombre;
    
    String tipodificultadpartida;
    /**
     * The loaded game record that every derived field comes from. updateDatosFinPartidaActual also
     * reads its victory text directly, so the record must be loaded before the view is built.
     */
    InformacionPartidaGuardada informacionPartidaGuardada;
	
    String precioCiudad;
    
    /**
     * Supplies resources and the database helper. It is set by the constructor, or from
     * getActivity in onCreate when the dialog is restored.
     */
    Context context;
    
    public MostrarDatosFinPartidaActualDialogFragment(Context context) 
    {
        super();
        this.context = context;
    }

    // El sistema recrea el dialogo con este constructor; los datos se leen de nuevo de la BBDD
    public MostrarDatosFinPartidaActualDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system recreated the dialog through the no-argument
        // constructor, so context and all fields are empty and must be reloaded before
        // onCreateView runs.
        if (savedInstanceState != null) {
            context = getActivity();
            setDatosFinPartidaActualDesdeBBDD();
        }
    }
    
    
    //Botón Ok
    Button btnOk;

    // Interface to get back to main activity for retrieving data
    public static interface OkDialogListener {
        void onFinishOkDialog(boolean inputText);
    }
    
    private View.OnClickListener btnListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			//Avisar a la actividad de que se ha pulsado OK
			OkDialogListener activity = (OkDialogListener) getActivity();
			activity.onFinishOkDialog(true);
			
			//"cerrar" el Dialog Box
			MostrarDatosFinPartidaActualDialogFragment.this.dismiss();
			
		}
	}; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflate the layout to use as dialog or embedded fragment
        View view = inflater.inflate(R.layout.vista_fin_partida_actual, container);
        
        // Accept button listener
        btnOk = (Button) view.findViewById(R.id.btnOk);
                
        // Capturing the button click event on dialog window
        btnOk.setOnClickListener(btnListener);
        
        // Mostrar Título de la Caja de diálogo
        getDialog().setTitle(DialogBoxTitle);
        
        // Reads only the fields filled by setDatosFinPartidaActualDesdeBBDD, which must already
        // have run.
        updateDatosFinPartidaActual(view); // Aquí se introducen los datos en la View
         
    	// Quitar del Dialog Box cualquier título y dejar menos relleno
    	getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
         
        return view;
    }
    
    public int calcularPuntuacionTotalEstrellasGanadasPartida(){
    	
    	int puntuacionTotalEstrellasGanadasPartida = 0;
    	
    	int puntuacionEstrellasActualesPartidaBBDD = informacionPartidaGuardada.getPuntuacionGlobalEstrellas();
    	int bonusPorVidaCiudad = (informacionPartidaGuardada.getCiudadVidaActual())*100/2000/10;
    	int bonusTiempoPartida = ((informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual()) * 100/ 1);
    	int bonustipodificultadpartida = informacionPartidaGuardada.getDuracionPartidaMinutosInicial();
    	int puntuacionDificultadPartida = informacionPartidaGuardada.getDificultadPartida();
    	
    	return puntuacionTotalEstrellasGanadasPartida;
    }
    
    public void setDatosFinPartidaActualDesdeBBDD(){
    	//Obtener la información de la partida actual de la BBDD
    	bbddPartidaGuardadas = new almacenamientoBBDD(context);
    	// Creates the helper from context, so context must be set before this call; every value
    	// below is derived from the returned record.
    	informacionPartidaGuardada = bbddPartidaGuardadas.recuperarDatosPartida(1);//recuperar partida cargada o actual en este punto
    	
    	misilesTotalesDestridosPartidaActual = informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador();
    	numeromisilesdestruidos = informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador();
    	if(informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados()>0){
    		// Example: 15 destroyed of 20 created gives 15*100/20 = 75, then 75/10 = 7 bonus
    		// stars, with integer division truncating at each step. The guard avoids dividing by
    		// zero when no missiles were created.
    		bonusnumeromisilesdestruidos = ((informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador()) * 100/ informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados()/10);
    		numeroporcentajeacierto = (informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100 / informacionPartidaGuardada.getContadorMisilesSuperioresTotalesCreados());
    	}else{
    		// With no missiles created, the destroyed count is scaled without a divisor. Zero
    		// destroyed gives a bonus of 0 and 0 percent, while 2 destroyed gives a bonus of 20
    		// and 200 percent.
    		bonusnumeromisilesdestruidos = ((informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador()) * 100/ 10);
    		numeroporcentajeacierto = (informacionPartidaGuardada.getContadorMisilesSuperioresDestruidosPorJugador() * 100);
    	}
    	// The percentage is the same quotient used for the missile bonus, so these two bonuses
    	// always match. 15 of 20 gives 7 for both, and with nothing created, 2 destroyed gives 20
    	// for both.
    	bonusnumeroporcentajeacierto = numeroporcentajeacierto/10;
    	// City life is measured against a full value of 2000, so 1500 remaining gives
    	// 1500*100/2000 = 75 percent and a bonus of 7.
    	numerovidaciudad = (informacionPartidaGuardada.getCiudadVidaActual()*100/ 2000);
    	bonusnumerovidaciudad = numerovidaciudad/10;
    	numeroestrellaspartida = informacionPartidaGuardada.getPuntuacionGlobalEstrellas();
    	if(informacionPartidaGuardada.getDuracionPartidaMinutosInicial()>0){
            // Compares elapsed seconds with the initial duration in minutes times 60, so 450
            // seconds of a 10-minute game gives 450*100/600 = 75 percent and a bonus of 7. The
            // guard avoids dividing by zero, and a zero duration counts as 100 percent.
            numeropartidacompletada = ((informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual()) * 100/(informacionPartidaGuardada.getDuracionPartidaMinutosInicial() * 60));
   
    	}else{
    		numeropartidacompletada = (1 * 100/ 1);
    	}
    	bonusnumeropartidacompletada = numeropartidacompletada/10;
        
        tipodificultadpartida= informacionPartidaGuardada.getDificultadPartidaTexto();
    	// Difficulty level n is worth 2n+2 stars, so level 0 gives 2 and level 3 gives 8.
    	bonustipodificultadpartida = (informacionPartidaGuardada.getDificultadPartida()*2 + 2);
    	// The game's own stars enter unscaled, while the other five terms are bonuses: 40 stars
    	// plus 7, 7, 7, 7 and 8 gives a total of 76.
    	numerototalestrellas = numeroestrellaspartida + bonusnumeromisilesdestruidos + bonusnumeroporcentajeacierto + bonusnumerovidaciudad + bonusnumeropartidacompletada + bonustipodificultadpartida;
    	textomensajevictoriaderrota = informacionPartidaGuardada.getTextoVictoriaDerrotaPartida();
    	
    }
    
    /**
     * Vuelca en la vista los datos de fin de la partida actual
     * @param view
     */
    public void updateDatosFinPartidaActual(View view){
    	
         //Vista Item resultado partida datos
        TextView tcostemisil = (TextView) view.findViewById(R.id.textnumerototalestrellas);
        tcostemisil.setText(tcostemisil.getText() + " : " + misilesTotalesDestridosPartidaActual);
        
        //1
        TextView contadorMisilesDestruidos = (TextView) view.findViewById(R.id.textnumeromisilesdestruidos);
        contadorMisilesDestruidos.setText("" + numeromisilesdestruidos);
        
        TextView bonusMisilesDestruidos = (TextView) view.findViewById(R.id.textbonusmisilesdestruidos);
        bonusMisilesDestruidos.setText("(+" + bonusnumeromisilesdestruidos + ")");
        
        //2
        TextView porcentajeAcierto = (TextView) view.findViewById(R.id.textnumeroporcentajeacierto);
        porcentajeAcierto.setText(numeroporcentajeacierto + "%");

        TextView bonusPorcentajeAcierto = (TextView) view.findViewById(R.id.textbonusporcentajeacierto);
        bonusPorcentajeAcierto.setText("(+" + bonusnumeroporcentajeacierto + ")");

        //3
        TextView numeroVidaCiudad = (TextView) view.findViewById(R.id.textnumerovidaciudad);
        numeroVidaCiudad.setText(numerovidaciudad + "%");

        TextView bonusNumeroVidaCiudad = (TextView) view.findViewById(R.id.textbonusnumerovidaciudad);
        bonusNumeroVidaCiudad.setText("(+" + bonusnumerovidaciudad + ")");

        //4
        TextView numeroEstrellasPartida = (TextView) view.findViewById(R.id.textnumeroestrellaspartida);
        numeroEstrellasPartida.setText("" + numeroestrellaspartida);

        TextView bonusNumeroEstrellasPartida = (TextView) view.findViewById(R.id.textbonusestrellaspartida);
        // The bonus label repeats the raw star count because the total adds it without scaling.
        bonusNumeroEstrellasPartida.setText("(+" + numeroestrellaspartida + ")");

        //5
        TextView numeroPartidaCompletada = (TextView) view.findViewById(R.id.textnumeropartidacompletada);
        numeroPartidaCompletada.setText(numeropartidacompletada + "%");

        TextView bonusNumeroPartidaCompletada = (TextView) view.findViewById(R.id.textbonuspartidacompletada);
        bonusNumeroPartidaCompletada.setText("(+" + bonusnumeropartidacompletada + ")");

        //6
        TextView TextTipoDificultadPartida = (TextView) view.findViewById(R.id.texttipodificultadpartida);
        // Maps the stored difficulty text to a localized string, and any unrecognised value falls
        // back to the medium label.
        if(tipodificultadpartida.equals("Muy Facil")){
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadMuyFacil));
        }else if(tipodificultadpartida.equals("Facil")){
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadFacil));
        }else if(tipodificultadpartida.equals("Media")){
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadMedia));
        }else if(tipodificultadpartida.equals("Alta")){
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadAlta));
        }else if(tipodificultadpartida.equals("Imposible")){
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadImposible));
        }else{
        	TextTipoDificultadPartida.setText(context.getResources().getString(R.string.DificultadMedia));
        }

        TextView bonusTipoDificultadPartida = (TextView) view.findViewById(R.id.textbonustipodificultadpartida);
        bonusTipoDificultadPartida.setText("(+" + bonustipodificultadpartida + ")");

        TextView textnumerototalestrellas = (TextView) view.findViewById(R.id.textnumerototalestrellas);
        textnumerototalestrellas.setText("" + numerototalestrellas);
        
        //7
        //MODIFICAR IMAGEN ACTUAL
        int id_imgen_estrellas_actuales = getResources().getIdentifier("imagentrofeoizquierda", "id", context.getPackageName());
        int id_imgen_estrellas_actuales2 = getResources().getIdentifier("imagentrofeoderecha", "id", context.getPackageName());
        
        ImageView img_estrellas_actuales = (ImageView) view.findViewById(id_imgen_estrellas_actuales);
        ImageView img_estrellas_actuales2 = (ImageView) view.findViewById(id_imgen_estrellas_actuales2);
	 	
	  	String idImagen = "@drawable/" + "estelamisilcircularpequeamarillo";
	  	int image_id_tablero = getResources().getIdentifier(idImagen, null, context.getPackageName());
        
        Drawable miDrawable = this.getResources().getDrawable(image_id_tablero);
        
        TextView cardtextMensajevictoriaderrotaView = (TextView) view.findViewById(R.id.textmensajevictoriaderrota);
        // Only the exact text VICTORIA counts as a win; any other value shows the defeat text.
        if(textomensajevictoriaderrota.equals("VICTORIA")){
        	cardtextMensajevictoriaderrotaView.setText(context.getResources().getString(R.string.victoria));
        }else{
        	cardtextMensajevictoriaderrotaView.setText(context.getResources().getString(R.string.derrota));
        }
        
        System.out.println("Fin Partida: " + informacionPartidaGuardada.getTextoVictoriaDerrotaPartida());
        // Only on victory does the message turn gold and the trophy views get the yellow drawable;
        // on defeat both keep what the layout defines.
        if(informacionPartidaGuardada.getTextoVictoriaDerrotaPartida().contentEquals("VICTORIA")){
        	
        	cardtextMensajevictoriaderrotaView.setTextColor(getResources().getColor(R.color.gold));
        	
        	img_estrellas_actuales.setImageDrawable(miDrawable);
        	img_estrellas_actuales2.setImageDrawable(miDrawable);
  	  		
        }

    }
    
    /**
     * Must be called before the dialog is shown, because onCreateView applies the title only once.
     */
    public void setDialogTitle(String dialogBoxTitle){
    	//Título de la caja de diálogo
    	DialogBoxTitle = dialogBoxTitle;
    }

}
