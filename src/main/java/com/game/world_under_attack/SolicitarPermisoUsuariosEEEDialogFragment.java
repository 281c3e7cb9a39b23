/*
 * Shows a two-button consent dialog and reports the choice back to the activity that hosts it.
 * onCreateView inflates the layout, attaches one shared listener to both buttons and applies the
 * title stored by setDialogTitle. On a click, the listener passes the clicked button's tag text to
 * the activity through ConsentimientoDatosUsuarioEEEDialogListener, then dismisses the dialog. The
 * host activity must implement that interface.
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

public class SolicitarPermisoUsuariosEEEDialogFragment extends DialogFragment{

    String DialogBoxTitle;
    Button btnYes;
    Button btnNo;
    Context context;

    public SolicitarPermisoUsuariosEEEDialogFragment(Context context) {
        this.context = context;
    }

    // El sistema recrea el dialogo con este constructor
    public SolicitarPermisoUsuariosEEEDialogFragment() {
    }

    /**
     * Call this before the dialog is shown, because onCreateView reads the title only once, when
     * it builds the view.
     */
    public void setDialogTitle(String DialogBoxTitle) {
        this.DialogBoxTitle = DialogBoxTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View menuLayout = inflater.inflate(R.layout.solicitar_permiso_usuarios_eee, container);
        btnYes = (Button) menuLayout.findViewById(R.id.btn_eu_consent_yes);
        btnNo = (Button) menuLayout.findViewById(R.id.btn_eu_consent_no);
        btnYes.setOnClickListener(btnListener);
        btnNo.setOnClickListener(btnListener);
        getDialog().setTitle(DialogBoxTitle);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return menuLayout;
    }

    // Interfaz de devolución de llamada para llamar a la activiy, para devolver el valor.
    public interface ConsentimientoDatosUsuarioEEEDialogListener {
        void onFinishConsentimientoDatosUsuarioEEE(String inputText);
    }

    // Llame a esto cuando el usuario seleccione una opción.
    private View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View item) {
            // The cast requires the host activity to implement the listener interface. The choice
            // travels in the button's tag, not its label, so each button needs a tag.
            ConsentimientoDatosUsuarioEEEDialogListener activity = (ConsentimientoDatosUsuarioEEEDialogListener) getActivity();
            activity.onFinishConsentimientoDatosUsuarioEEE(item.getTag().toString());
            SolicitarPermisoUsuariosEEEDialogFragment.this.dismiss();
        }
    };

    /**
     * Looks up a string resource id by name within the app's package. Resources.getIdentifier
     * returns 0 when no resource has that name.
     */
    public static int getStringIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
