package com.game.world_under_attack;

import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Turns touches into missile launches. A press on the left half aims the left missile and a press
 * on the right half aims the right one. Each side keeps at most one pending touch, which is
 * tracked by pointer id until that finger lifts.
 */
public class VistaTactil extends ImageView {
    //PROPIEDADES

    //CONTADOR DE MISILES LANZADOS
    int contadorMisilesLanzadosTotales = 0;

    //GESTOR SONIDO LANZAMIENTO MISILES
    int sonidoActivado =1;
    SoundPool soundPool;
    int idLanzamientoMisil;

    //DIMENSIONES DE LA VISTA
    int h;
    int w;
    int pointerId;
    double multiplicadorLimiteMisiles;
    long tiempoPermitidoEntreLanzamientos;
    long tiempoLanzado;
    long tiempoEspera;

    Drawable dMisilDerecho;
    private Grafico misilDerecho;
    Drawable dMisilIzquierdo;
    private Grafico MisilIzquierdo;

    //ARRAYLISTS DE TRAYECTORIAS
    ArrayList<Trayectoria> TrayectoriasLaterales;
    ArrayList<MisilSuperiorParabola> TrayectoriasSuperiores;

    //MOMENTO DEL ULTIMO LANZAMIENTO DE CADA LADO
    long tiempoLanzadoMisilIzq;
    long tiempoLanzadoMisilDrch;

    //DETERMINAR EL NUMERO DE MISILES LANZADOS EN TIEMPO EXACTO
    double misilesLanzadosActivos;
    /**
     * These are doubles, so the budget may be fractional. Launching only needs the total to stay
     * above 0.
     */
    double numeroMaximoMisilesAdmitidos;
    double misilesExtras;

    //PLATAFORMAS
    private Grafico plataformaMisilIzquierdo;
    private Grafico plataformaMisilDerecho;

    //PULSACION
    float catetoYPulsacion;
    float catetoXPulsacion;

    /**
     * Each is null when no finger is aiming on that side. It is set at press time and cleared at
     * release.
     */
    Pulsacion pulsacionIzq;
    Pulsacion pulsacionDrch;
    
    //INSTANCIA TRAYECTORIAS
    Trayectoria trayectoriaMisilDrch;
    Trayectoria trayectoriaMisilIzq;

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {

        int _act = event.getAction();
        int _pointerId = event.getPointerId(event.getActionIndex());
        pointerId = _pointerId;
        int _pointerIndex = event.findPointerIndex(_pointerId);

        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (_act & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: { //Indica que se ha pulsado la pantalla
                if (!pulsacionRealizadaSobreObjetoAControlar(event.getX(_pointerIndex), event.getY(_pointerIndex))) {
                    // A side launches only if its own cooldown since the last release has passed,
                    // the budget (max - active + extras) is above 0, and its platform still has
                    // life. For example, max 6, active 6 and extras 1 gives 1, so the launch is
                    // allowed.
                    if (event.getX(_pointerIndex) < getMeasuredWidth() / 2 && (System.currentTimeMillis() - tiempoLanzadoMisilIzq) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilIzquierdo.getVidaActual() > 0) {
                        // Extra missiles are spent first, and only then does the active count
                        // grow.
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        // Legs are measured from the bottom edge (h - y), and from the left edge
                        // for the left side or the right edge (w - x) for the right side.
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = event.getX(_pointerIndex);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));

                        pulsacionIzq = new Pulsacion(_pointerId);
                        pulsacionIzq.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilIzq = new Trayectoria(this, dMisilIzquierdo, MisilIzquierdo.getAngulo()
                                , this.w, this.h, 2, tiempoEspera, 0);
                        // The left angle lies in 270..360, so 360 - angle gives 0..90. For
                        // example, 315 gives toRadians(45).
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    } else if (event.getX(_pointerIndex) >= getMeasuredWidth() / 2 && (System.currentTimeMillis() - tiempoLanzadoMisilDrch) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilDerecho.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = w - event.getX(_pointerIndex);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch = new Pulsacion(_pointerId);
                        pulsacionDrch.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilDrch = new Trayectoria(this, dMisilDerecho, misilDerecho.getAngulo()
                                , this.w, this.h, 1, tiempoEspera, 0);
                        // The right angle lies in 180..270, so 180 + angle gives 360..450. For
                        // example, 225 gives toRadians(405), which is 45 past a full turn.
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {//Ocurre cuando se levanta el ultimo dedo de la pantalla
                // The trajectory is recomputed with the final aim before it is added to
                // TrayectoriasLaterales.
                tiempoLanzado = System.currentTimeMillis();
                if (pulsacionDrch != null) {
                    if (pulsacionDrch.getIdPuntero() == _pointerId) {
                        trayectoriaMisilDrch.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                        TrayectoriasLaterales.add(trayectoriaMisilDrch);
                        // The arguments are volume 1 on both channels, priority 0, no loop and
                        // normal rate.
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilDrch = null;
                        pulsacionDrch = null;
                        // The cooldown is counted from the release, not from the press.
                        tiempoLanzadoMisilDrch = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;

                    } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                        trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                        TrayectoriasLaterales.add(trayectoriaMisilIzq);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilIzq = null;
                        pulsacionIzq = null;
                        tiempoLanzadoMisilIzq = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;
                    }
                } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                    trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                    trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    TrayectoriasLaterales.add(trayectoriaMisilIzq);
                    if(sonidoActivado==1){
                        soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                    }
                    trayectoriaMisilIzq = null;
                    pulsacionIzq = null;
                    tiempoLanzadoMisilIzq = System.currentTimeMillis();
                    contadorMisilesLanzadosTotales++;
                }

                // ACTION_UP is the last finger, so any touch still pending here is discarded
                // without launching. The counters changed at press time are left as they are.
                pulsacionDrch = null;
                pulsacionIzq = null;

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: { //sucede cuando se situa un segundo o tercer
                        // dedo encima
                if (!pulsacionRealizadaSobreObjetoAControlar(event.getX(_pointerIndex), event.getY(_pointerIndex))) {

                    // Unlike ACTION_DOWN, this checks that the side is free, because the first
                    // finger may still be aiming on it. ACTION_UP clears both sides, so none is
                    // pending at a first press.
                    if (event.getX(_pointerIndex) < getMeasuredWidth() / 2 && pulsacionIzq == null && (System.currentTimeMillis() - tiempoLanzadoMisilIzq) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilIzquierdo.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = event.getX(_pointerIndex);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));

                        pulsacionIzq = new Pulsacion(_pointerId);
                        pulsacionIzq.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilIzq = new Trayectoria(this, dMisilIzquierdo, MisilIzquierdo.getAngulo()
                                , this.w, this.h, 2, tiempoEspera, 0);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));
                    } else if (event.getX(_pointerIndex) >= getMeasuredWidth() / 2 && pulsacionDrch == null && (System.currentTimeMillis() - tiempoLanzadoMisilDrch) > tiempoPermitidoEntreLanzamientos && numeroMaximoMisilesAdmitidos - misilesLanzadosActivos + misilesExtras > 0 && plataformaMisilDerecho.getVidaActual() > 0) {
                        if (misilesExtras > 0) {
                            misilesExtras--;
                        } else {
                            misilesLanzadosActivos++;
                        }
                        catetoYPulsacion = h - event.getY(_pointerIndex);
                        catetoXPulsacion = w - event.getX(_pointerIndex);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch = new Pulsacion(_pointerId);
                        pulsacionDrch.setPosicionesActuales(event.getX(_pointerIndex), event.getY(_pointerIndex));
                        trayectoriaMisilDrch = new Trayectoria(this, dMisilDerecho, misilDerecho.getAngulo()
                                , this.w, this.h, 1, tiempoEspera, 0);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }
                break;
            }    
            case MotionEvent.ACTION_MOVE: { //Sucede al mover por toda la pantalla
                final int pointerCount = event.getPointerCount();
                // One move event carries every finger. Fingers are matched by id, since indices
                // shift when others lift.
                for (int i = 0; i < pointerCount; i++) {

                    if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == event.getPointerId(i)) {
                        catetoYPulsacion = h - event.getY(i);
                        catetoXPulsacion = event.getX(i);
                        MisilIzquierdo.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 2));
                        pulsacionIzq.setPosicionesActuales(event.getX(i), event.getY(i));
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));
                    }
                    // This is a separate if, not an else, so one event can re-aim both sides.
                    if (pulsacionDrch != null && pulsacionDrch.getIdPuntero() == event.getPointerId(i)) {
                        catetoYPulsacion = h - event.getY(i);
                        catetoXPulsacion = w - event.getX(i);
                        misilDerecho.setAngulo((int) calcularAnguloRectangulo(catetoXPulsacion, catetoYPulsacion, 1));

                        pulsacionDrch.setPosicionesActuales(event.getX(i), event.getY(i));
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                    }
                }

                break;
            }

            // Only the lifted finger's side launches. The other side keeps its pending touch so it
            // can go on aiming.
            case MotionEvent.ACTION_POINTER_UP: {//Ocurre cuando se levanta un dedo quedando otros pulsados
                tiempoLanzado = System.currentTimeMillis();
                if (pulsacionDrch != null) {
                    if (pulsacionDrch.getIdPuntero() == _pointerId) {
                        trayectoriaMisilDrch.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilDrch.calcularTrayectoriaParabola(60, Math.toRadians(180 + misilDerecho.getAngulo()));
                        TrayectoriasLaterales.add(trayectoriaMisilDrch);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilDrch = null;
                        pulsacionDrch = null;
                        tiempoLanzadoMisilDrch = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;

                    } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                        trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                        trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                        TrayectoriasLaterales.add(trayectoriaMisilIzq);
                        if(sonidoActivado==1){
                            soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                        }
                        trayectoriaMisilIzq = null;
                        pulsacionIzq = null;
                        tiempoLanzadoMisilIzq = System.currentTimeMillis();
                        contadorMisilesLanzadosTotales++;
                    }
                } else if (pulsacionIzq != null && pulsacionIzq.getIdPuntero() == _pointerId) {
                    trayectoriaMisilIzq.setTiempoLanzado(tiempoLanzado);
                    trayectoriaMisilIzq.calcularTrayectoriaParabola(60, Math.toRadians(360 - MisilIzquierdo.getAngulo()));

                    TrayectoriasLaterales.add(trayectoriaMisilIzq);
                    if(sonidoActivado==1){
                        soundPool.play(idLanzamientoMisil, 1, 1, 0, 0, 1);
                    }
                    trayectoriaMisilIzq = null;
                    pulsacionIzq = null;
                    tiempoLanzadoMisilIzq = System.currentTimeMillis();
                    contadorMisilesLanzadosTotales++;
                }

                break;
            }
        }
        return true;
    }


    /**
     * Returns degrees: 180..270 when lado is 1, otherwise 270..360. For example, x 100 and y 100
     * give atan 45, so 225 for lado 1 and 315 otherwise.
     */
    public double calcularAnguloRectangulo(float x, float y, int lado) {
        // Same monitor as onTouchEvent. The lock is reentrant, so calls from inside it do not
        // block.
        synchronized (this) {

            //CONTROL SI LA POSICION X O Y SUPERA LA DIMENSION DEL ELEMENTO IMAGEN
            if (x > w) {
                x = w;
            }
            // Coordinates are clamped to 0..w and 0..h. With x at 0 and y above 0, y/0.0 is
            // Infinity and atan gives 90, so 270 either way. With both at 0 it is NaN, which the
            // callers' (int) cast turns into 0.
            if (x < 0) {
                x = 0;
            }
            if (y > h) {
                y = h;
            }

            if (y < 0) {
                y = 0;
            }

            //SE APLICA LA FORMULA DE GIRO DEL MISIL CON EL LADO DEL RECTANGULO
			if (lado == 1) {
				return (180 + Math.atan(y / (double) x) * (180 / Math.PI));
			} else {
				return (360 - Math.atan(y / (double) x) * (180 / Math.PI));
			}
		}

	}

	/**
	 * The limit scales with the upper trajectories, for example 4 * 1.5 = 6. It only changes when
	 * this method is called.
	 */
	public void calcularMisilesDisponibles() {
		
		//Calcular el numero de misiles que se pueden lanzar a lo largo del tiempo
		numeroMaximoMisilesAdmitidos = (this.TrayectoriasSuperiores.size() * multiplicadorLimiteMisiles);
	}

}
