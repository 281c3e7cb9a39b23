/*
 * Shows a yes/no question dialog built from the video_bonificado_pregunta layout and reports the
 * answer to the hosting activity. Both buttons share one click listener, which calls back through
 * AnuncioBonificadoDialogListener and then dismisses the dialog.
 */
package com.game.world_under_attack;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

public class VerAnuncioBonificadoDialogFragment extends android.support.v4.app.DialogFragment {
	
	/**
	 * The hosting activity must implement this interface. The click handler casts getActivity() to
	 * it, so an activity that does not implement it throws ClassCastException on the first click.
	 */
	public interface AnuncioBonificadoDialogListener{
        void onFinishAnuncioBonificadoDialog(boolean respuesta);
    }
	
	Context context;
	
	public VerAnuncioBonificadoDialogFragment(Context context) {
		this.context=context;
	}

	// El sistema recrea el dialogo con este constructor
	public VerAnuncioBonificadoDialogFragment() {
	}

	Button btnYes,btnNo;
	String DialogBoxTitle;
	
	String  ciudadNombre,precioCiudad;
	int  idImagenCiudad;
	

	
	public void setDialogTitle(String s)
	{
		DialogBoxTitle=s;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.video_bonificado_pregunta, container);
		btnYes=(Button)view.findViewById(R.id.btnYes);
		btnNo=(Button)view.findViewById(R.id.btnNo);
		
		btnYes.setOnClickListener(btnListener);
		btnNo.setOnClickListener(btnListener);

		
		getDialog().setTitle(DialogBoxTitle);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return view;
		
	}
	/**
	 * Resolves a string resource id by name within the app's own package; getIdentifier returns 0
	 * when no such resource exists.
	 */
	public static int getStringIdentifier(Context context, String name) 
	{
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
	
	// Avisa a la actividad si el usuario acepta (cualquier boton distinto de "No") o rechaza ver el anuncio
	private View.OnClickListener btnListener=new View.OnClickListener() {
		
		
      @Override
      public void onClick(View view) 
      {
    	  AnuncioBonificadoDialogListener activity = (AnuncioBonificadoDialogListener) getActivity();
    	  Button b=(Button)view;
    	  // The label is compared exactly and case-sensitively with "No", so the outcome follows
    	  // the button's text in the layout rather than which of the two buttons was tapped.
    	  if(b.getText().toString().equals("No"))
  			  activity.onFinishAnuncioBonificadoDialog(false);
  		  else
  			  activity.onFinishAnuncioBonificadoDialog(true);
    	  // Runs after the callback, so the activity receives the answer before the dialog closes.
    	  VerAnuncioBonificadoDialogFragment.this.dismiss();
          
      
      } 
	};
}
