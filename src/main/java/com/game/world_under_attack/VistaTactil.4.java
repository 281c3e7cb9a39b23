package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Image view that draws the whole game screen. It handles the shields, aiming curves, shots,
 * explosions, counters and power-ups, then the city and platforms on top.
 */
public class VistaTactil extends ImageView{

    // dimensiones de la vista
    int w;
    /**
     * Kept as int, so every w/100 and h/8 on them in onDraw uses integer division.
     */
    int h;
    private Grafico ciudad;
    private Grafico plataformaMisilIzquierdo;
    private Grafico plataformaMisilDerecho;
    private Grafico MisilIzquierdo;
    private Grafico misilDerecho;
    private Grafico escudoCiudad;//covertura de color azul cielo que envuelve el escudo
    private Grafico escudoPlataformaMisilIzquierdo;
    private Grafico escudoPlataformaMisilDerecho;
    private Grafico powerUpBombaNuclear;//dibujo de la imagen de la bomba nuclear
    private Grafico porwerUpCongelarTiempo;
    private Grafico powerUpRalentizarTiempo;
    private Grafico contadorEstrellasPuntuacion;
    private Grafico corazonEtiquetaCiudad;
    private Grafico corazonEtiquetaLanzaderaDerecha;
    private Grafico corazonEtiquetaLanzaderaIzquierda;
    private Grafico escudoEtiquetaCiudad;
    private Grafico escudoEtiquetaLanzaderaDerecha;
    private Grafico escudoEtiquetaLanzaderaIzquierda;
    private Grafico ContadorMisilesDisponibles;
    private Grafico recargaGasolinaMisilIzquierdo;
    private Grafico recargaGasolinaMisilDerecho;
    //Variables que activan el dibujo de las flechas en los indicadores de potencia de disparo
    boolean mostrarFlechasPotenciaMisilesIzquierdo = false;
    boolean mostrarFlechasPotenciaMisilesDerecho = false;
    private Grafico potenciaDeDisparoMisilIzquierdo;
    private Grafico potenciaDeDisparoMisilDerecho;
    private Grafico potenciaDeDisparoFlechaMisilIzquierdo;
    private Grafico potenciaDeDisparoFlechaMisilDerecho;
    Trayectoria trayectoriaMisilIzq;//objeto que trata con los datos de Velocidad Angulo Potencia del misil disparado desde la plataforma izquierda
    Trayectoria trayectoriaMisilDrch;//objeto que trata con los datos de Velocidad Angulo Potencia del misil disparado desde la plataforma derecha
    ArrayList <Trayectoria> TrayectoriasLaterales;//trayectoria realizada tanto por el disparo de la lanzadera izquierda como de la derecha
    ArrayList <LineaRecta> lineasRectasLanzamientosBombaAtomica;
    //recibe las trayectorias de los misiles superiores, por lo que sus parámetros deben cojerse de un objeto instanciado
    //fuera de esta clase que tenga definidos los datos del disparo (Potencia , Velocidad , ángulo'
    ArrayList <MisilSuperiorParabola> TrayectoriasSuperiores;
    /**
     * Public and iterated on every frame without a null check, so it must never be set to null.
     */
    public ArrayList <Explosion> explosiones;
    // mantiene la referencia de la llamada al refresh
    private RefreshHandler mRedrawHandler = new RefreshHandler();
    int puntuacionGlobalEstrellas;// puntuación de estrellas valiosidades obtenidas durante la partida
    //paleta de colores utilizados en el programa
    Paint pincelPanelControlMisiles;
    //control de tiempo general
    long tiempoEspera;
    ArrayList<LineaRecta> lineasRectas;
    ArrayList <LineaRecta> lineasRectasDeEventoPowerUp;//usado para pintar las lineas turbo power o cualquier otro evento de power up realizado
    // sobre los misiles en vuelo
    ArrayList <LineaRecta> lineasRectasBiplanoMensajes;//usado para dibujar el biplano y los mensajes...
    // Contadores gráficos que se visualizan durante la partida
    Grafico marcadorTiempoRestantePartida;
    //contador de misiles disponibles actualmente por disparar
    double numeroMaximoMisilesAdmitidos;
    // misiles que estando lanzados van a ser exceptuados del cómputo para dejar disponible un nuevo disparo
    // para que cuando se sumen a los misiles en vuelo el número final quede igual al nº máximo de misiles admitidos
    double misilesExtras;
    /**
     * Together with numeroMaximoMisilesAdmitidos and misilesExtras, this gives the missile count
     * shown on screen.
     */
    double misilesLanzadosActivos;
    //almacenamos en una lista los disparos con el tiempo suficiente para que el misil avance y se cumpla el efecto gráfico de
    // recorrido de la línea recta de disparo
    ArrayList <LineaRecta> almacenDeDisparos;
    ArrayList <LineaRecta> almacenDeBombas;
    ArrayList<ParabolaPowerUp> powerUps;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        marcadorTiempoRestantePartida.dibujarGrafico(canvas);//para controlar el tiempo restante por partida
        marcadorTiempoRestantePartida.pintarMensaje(canvas);
        // A shield is drawn only while it is active and still has life left. Both checks are
        // needed.
        if(escudoCiudad.estaActivo() && escudoCiudad.getVidaActual() > 0){
            escudoCiudad.dibujarGrafico(canvas);
        }
        if(escudoPlataformaMisilIzquierdo.estaActivo() && escudoPlataformaMisilIzquierdo.getVidaActual()>0){
            escudoPlataformaMisilIzquierdo.dibujarGrafico(canvas);
        }
        if(escudoPlataformaMisilDerecho.estaActivo()  && escudoPlataformaMisilDerecho.getVidaActual() > 0){
            escudoPlataformaMisilDerecho.dibujarGrafico(canvas);
        }
        // a través del objeto trayectoriaMisilIzq llamamos al método calcularParabola(parámetros)
        // Por defecto, al disparar la potencia se pone al máximo salvo que se indique lo contrario
        if (trayectoriaMisilIzq != null){//fijado al máximo por defecto  a 60
            // The preview is recomputed on every frame with the power fixed at 60 and the current
            // angle, so the aim line always shows full power whatever is later chosen.
            trayectoriaMisilIzq.calcularTrayectoriaParabola(60,trayectoriaMisilIzq.getAnguloRadianes());
            trayectoriaMisilIzq.pintarParabola(canvas,'a',true,"pintarparabolacompleta");
        }

        if (trayectoriaMisilDrch != null){//fijado al máximo por defecto  a 60
            trayectoriaMisilDrch.calcularTrayectoriaParabola(60,trayectoriaMisilDrch.getAnguloRadianes());
            trayectoriaMisilDrch.pintarParabola(canvas,'a',true,"pintarparabolacompleta");
        }

        //dibujamos los disparos realizados desde las plataformas de las lanzaderas de misiles
        //pintamos las lineastrayectorias laterales si se hubieran realizado disparo/s
        for (Trayectoria disparo: TrayectoriasLaterales)
        {
            // Fired shots pass false and "nopintarparabola", so only the missile's path is drawn,
            // not the full preview curve.
            disparo.pintarParabola(canvas,'a',false,"nopintarparabola");
        }
        //dibujo trayectorias parabólicas superiores
        for (MisilSuperiorParabola misilsuperior: TrayectoriasSuperiores)
            misilsuperior.pintarParabola(canvas,'a');
        //dibujamos las explosiones actuales si hubiera
        for (Explosion explosionActual: explosiones)
        {
            explosionActual.pintarExplosion(canvas);
        }
        //pintamos el dibujo de las líneas de disparo
       //pintamos las lineas rectas (normales parabólicas laterales) si las hubiere
        for(LineaRecta linea: lineasRectas){
            linea.pintarTrayectoria(canvas);
        }
        ContadorMisilesDisponibles.dibujarGrafico(canvas);
        // The number shown is max − launched + extras, rounded, e.g. 5 − 3 + 1 → "3". Because w is
        // an int, w/100 truncates before the 2.0f factor, so w = 1080 gives an offset of 20, not
        // 21.6.
        canvas.drawText(String.valueOf(Math.round(numeroMaximoMisilesAdmitidos-misilesLanzadosActivos+misilesExtras)),(float)(w/100*2.0f+ContadorMisilesDisponibles.getAncho()/10*5.5),(float)(h/8.0f+ContadorMisilesDisponibles.getAlto()/6*3.8),pincelPanelControlMisiles);
        //mostramos la puntuación actual por valiosidades (estrellas) en tiempo real
        contadorEstrellasPuntuacion.dibujarGrafico(canvas);
        // The text is placed from the right edge: w minus the icon width, the 2% margin and 0.55
        // of the icon width again, so it moves left as the icon gets wider.
        canvas.drawText(String.valueOf(puntuacionGlobalEstrellas),(float)((float)w-contadorEstrellasPuntuacion.getAncho()-w/100*2-contadorEstrellasPuntuacion.getAncho()/10*5.5),(float)(h/8.0f+contadorEstrellasPuntuacion.getAlto()/6*3.8),pincelPanelControlMisiles);
        //mostramos la vida que les queda a las entidades estáticas (ciudad y plataformas),mientras esté activo
        corazonEtiquetaLanzaderaIzquierda.dibujarGrafico(canvas);
        // The text baseline is the heart height plus five sixths of it again.
        canvas.drawText(String.valueOf(plataformaMisilIzquierdo.getPorcentajeVida()+" % "),(float)(w/100*2+corazonEtiquetaLanzaderaIzquierda.getAncho()*1.5),corazonEtiquetaLanzaderaIzquierda.getAlto()+corazonEtiquetaLanzaderaIzquierda.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoPlataformaMisilIzquierdo.estaActivo()){
            escudoEtiquetaLanzaderaIzquierda.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoPlataformaMisilIzquierdo.getPorcentajeVida()+" % "),(float)(w/100*2+corazonEtiquetaLanzaderaIzquierda.getAncho()*1.5),(float)(corazonEtiquetaLanzaderaIzquierda.getAlto()*2.5+escudoEtiquetaLanzaderaIzquierda.getAlto()/6*5),pincelPanelControlMisiles);
        }
        corazonEtiquetaCiudad.dibujarGrafico(canvas);
        // The −ancho*1.5 and +ancho*1.5 terms cancel, so the city percentage starts at w/2.
        canvas.drawText(String.valueOf(ciudad.getPorcentajeVida()+" % "),(float)(w/2-corazonEtiquetaCiudad.getAncho()*1.5+corazonEtiquetaCiudad.getAncho()*1.5),corazonEtiquetaCiudad.getAlto()+corazonEtiquetaCiudad.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoCiudad.estaActivo()){
            escudoEtiquetaCiudad.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoCiudad.getPorcentajeVida()+" % "),(float)(w/2-corazonEtiquetaCiudad.getAncho()*1.5+corazonEtiquetaCiudad.getAncho()*1.5),(float)(corazonEtiquetaCiudad.getAlto()*2.5+escudoEtiquetaCiudad.getAlto()/6*5),pincelPanelControlMisiles);
        }
        corazonEtiquetaLanzaderaDerecha.dibujarGrafico(canvas);
        canvas.drawText(String.valueOf(plataformaMisilDerecho.getPorcentajeVida()+" % "),(float)(w-corazonEtiquetaLanzaderaDerecha.getAncho()*5-w/100*2+corazonEtiquetaLanzaderaDerecha.getAncho()*1.5),corazonEtiquetaLanzaderaDerecha.getAlto()+corazonEtiquetaLanzaderaDerecha.getAlto()/6*5,pincelPanelControlMisiles);
        if(escudoPlataformaMisilDerecho.estaActivo()){
            escudoEtiquetaLanzaderaDerecha.dibujarGrafico(canvas);
            canvas.drawText(String.valueOf(escudoPlataformaMisilDerecho.getPorcentajeVida()+" % "),(float)(w-corazonEtiquetaLanzaderaDerecha.getAncho()*5-w/100*2+corazonEtiquetaCiudad.getAncho()*1.5),(float)(corazonEtiquetaLanzaderaDerecha.getAlto()*2.5+escudoEtiquetaLanzaderaDerecha.getAlto()/6*5),pincelPanelControlMisiles);
        }
//dibujamos los contadores de recarga de disparo de misil de las plataformas
        recargaGasolinaMisilIzquierdo.dibujarGrafico(canvas);
        recargaGasolinaMisilDerecho.dibujarGrafico(canvas);
        //pintamos los indicadore de potencia de disparo de los misiles
        potenciaDeDisparoMisilIzquierdo.dibujarGrafico(canvas);
        potenciaDeDisparoMisilDerecho.dibujarGrafico(canvas);
        //dibujamos las flechas en el indicador de potencia si se ha pulsado un disparo aún
        //no lanzado sobre las lanzaderas
        if(mostrarFlechasPotenciaMisilesIzquierdo){
            if (trayectoriaMisilIzq!=null) {
                // The arrow follows the launcher graphic's angle, cast to int, so fractional
                // degrees are dropped.
                potenciaDeDisparoFlechaMisilIzquierdo.setAngulo((int) MisilIzquierdo.getAngulo());
            }
            else// sin elección de ángulo preestablecemos la posición del indicador de potencia
                potenciaDeDisparoFlechaMisilIzquierdo.setAngulo(-45);
            potenciaDeDisparoFlechaMisilIzquierdo.dibujarGrafico(canvas);
        }
        if(mostrarFlechasPotenciaMisilesDerecho){
            if (trayectoriaMisilDrch!=null) {
                potenciaDeDisparoFlechaMisilDerecho.setAngulo((int) misilDerecho.getAngulo());
            }
            else
                potenciaDeDisparoFlechaMisilDerecho.setAngulo(-135);

            potenciaDeDisparoFlechaMisilDerecho.dibujarGrafico(canvas);}

//DIBUJAMOS PARABOLAS DE POWERUP DE CONGELAR LOS DISPAROS ENEMIGOS EN VUELO
        for (ParabolaPowerUp pUp:powerUps)
            pUp.pintarParabola(canvas,'a');
        //pintamos las trayectorias de los misiles lanzados desde las plataformas si hubiera
        //ordenamos que se pinte inmediatamente las líneas rectas que llevan al limitador de potencia desde cada misil
        for(LineaRecta lrectaCicaNoVisualizada: almacenDeDisparos) lrectaCicaNoVisualizada.pintarTrayectoria(canvas);
        //pinta las trayectorias lineales de los disparos superiores de las bombas nucleares
        //para indicar el centro de mira antes de que se produzcaLA explosión
        for(LineaRecta lrectaCicaNoVisualizada: almacenDeBombas) lrectaCicaNoVisualizada.pintarTrayectoria(canvas);
        //biplano indicando recarga de disparo ( mensajes por ejemplo como el de vida de la ciudad)
        for(LineaRecta biplanoLrecta: lineasRectasBiplanoMensajes){
            biplanoLrecta.pintarTrayectoria(canvas);
            biplanoLrecta.pintarMensaje(canvas);
        }

        //dibujar lineas recta de evento power up si existieran, estas trayectorias, aunque se recarguen en intervalos de tiempo
        // según la necesidad de actualizar el número de recargas se mantienen diferentes a las otras n líneas rectas
        for (LineaRecta misil:lineasRectasDeEventoPowerUp){
            misil.pintarTrayectoria(canvas);
        }

        //dibujamos la plataforma condicionada a si hubiera activa o no ( pues se podrían tener 0 bombas nucleares para utilizar)
        //dibujamos la etiqueta mensaje NUKE con el número de unidades disponibles de bombas nucleares
        //junto a un contador numérico
        powerUpBombaNuclear.dibujarGraficoPowerUp(canvas,0);//por defecto nos da el numero total de bombas dispobles
        // The icon is always drawn, even when none are left. The count appears only when at least
        // one bomb is available, so zero shows no number.
        if (powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp()>0)canvas.drawText(String.valueOf(powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp()),w/100*2.0f+powerUpBombaNuclear.getAncho()/10*5,(float)(h/8+ContadorMisilesDisponibles.getAlto()*1.5+recargaGasolinaMisilIzquierdo.getAlto()*1.5+powerUpBombaNuclear.getAlto()/6*5),pincelPanelControlMisiles);
        // The freeze and slow-down icons are drawn only while their power-up is active. The index
        // passed (0, 1, 2) differs for each power-up.
        if(porwerUpCongelarTiempo.getPowerUpActivo()) porwerUpCongelarTiempo.dibujarGraficoPowerUp(canvas,1);
        if(powerUpRalentizarTiempo.getPowerUpActivo())powerUpRalentizarTiempo.dibujarGraficoPowerUp(canvas,2);

        //pintamos las trayectorias lineales de los misiles enemigos guiados de tipo bomba nuclear
         for(LineaRecta lrecta: lineasRectasLanzamientosBombaAtomica){
            lrecta.pintarTrayectoria(canvas);
        }
        //dibujamos la imagen de la ciudad
        ciudad.dibujarGrafico(canvas);
        //Dibujamos las plataformas de las lanzaderas sobre las cuales están las lanzaderas tanto izquierda
        //como derecha
        plataformaMisilIzquierdo.dibujarGrafico(canvas);
        plataformaMisilDerecho.dibujarGrafico(canvas);

        // Invoca de nuevo tras el tiempo de espera dado.
        mRedrawHandler.sleep(tiempoEspera);
    }


}
