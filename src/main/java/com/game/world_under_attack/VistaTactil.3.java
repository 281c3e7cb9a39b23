package com.game.world_under_attack;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Esta es la clase del area visual del juego
 * - Pinta todos los objetos en pantalla incluidos los del juego
 */
public class VistaTactil extends ImageView {
    /**
     * Variables de escalado
     */

    // Es el ancho total del dispositivo
    int w;
    // Es la altura total del dispositivo
    int h;
    // Es la distancia diagonal del area del dispositivo desde el pixel vertical cero, horizontal cero, hasta el pixel vertical 'h' y horizontal 'w'
    double distanciaDiagonalPantalla;
    /**
     * Parabola del misil superior
     */
    MisilSuperiorParabola parabolaSuperior;
    /**
     * Array donde se almacenaran todas las parabolas de los misiles superiores
     */
    ArrayList<MisilSuperiorParabola> TrayectoriasSuperiores;
    /**
     * Contador de misiles superiores totales creados
     */
    int contadorMisilesSuperioresTotalesCreados = 0;
    /**
     * Creamos un objeto de cada clase correspondiente de Grafico
     * para cada uno de los tipos de Misiles
     */
    private Grafico powerUpBombaNuclear;
    private Grafico misilDerecho;
    Drawable dMisilIzquierdo;
    private Grafico MisilIzquierdo;
    /**
     * Indicadores de la cantidad de recarga de los misiles
     */
    private Grafico recargaGasolinaMisilDerecho;
    private Grafico recargaGasolinaMisilIzquierdo;
    /**
     * Manigetas de control de potencia de los misiles
     */
    private Grafico potenciaDeDisparoMisilIzquierdo;
    private Grafico potenciaDeDisparoMisilDerecho;
    private Grafico potenciaDeDisparoFlechaMisilIzquierdo;
    private Grafico potenciaDeDisparoFlechaMisilDerecho;
    /**
     * Contador de misiles disponibles para el jugador
     */
    private Grafico ContadorMisilesDisponibles;
    /**
     * Power-ups (Mejoras)
     */
    private Grafico porwerUpCongelarTiempo;
    private Grafico powerUpRalentizarTiempo;
    /**
     * Contador de puntos
     */
    private Grafico contadorEstrellasPuntuacion;
    /**
     * Etiquetas con las imagenes de corazones para indicar la saluda de los silos y ciudad
     */
    private Grafico corazonEtiquetaCiudad;
    private Grafico corazonEtiquetaLanzaderaIzquierda;
    private Grafico corazonEtiquetaLanzaderaDerecha;
    /**
     * Etiquetas con las imagenes de escudos para indicar la saluda de los escudos de silos y ciudad
     */
    private Grafico escudoEtiquetaCiudad;
    private Grafico escudoEtiquetaLanzaderaIzquierda;
    private Grafico escudoEtiquetaLanzaderaDerecha;
    /**
     * Las coordenadas de los corazones para luego escribir su valor encima con una funcion de texto
     */
    float coordenadaXCorazonEscudoIzquierdo;
    float coordenadaYCorazonEscudoIzquierdo;
    float coordenadaXCorazonEscudoCentro;
    float coordenadaYCorazonEscudoCentro;
    float coordenadaXCorazonEscudoDerecho;
    float coordenadaYCorazonEscudoDerecho;
    /**
     * Pincel de los paneles de control de ambos misiles
     */
    Paint pincelPanelControlMisiles;
    /**
     * Pincel del Power-Up de la bomba nuclear
     */
    Paint pincelBombaNuclear;
    /**
     * Ciudad y plataformas de los misiles
     */
    private Grafico ciudad;
    private Grafico plataformaMisilIzquierdo;
    private Grafico plataformaMisilDerecho;
    /**
     * Escudo de la ciudad
     */
    private Grafico escudoCiudad;
    /**
     * Escudo de las plataformas de los misiles
     */
    private Grafico escudoPlataformaMisilIzquierdo;
    private Grafico escudoPlataformaMisilDerecho;
    /**
     * Marcador del tiempo de partida restante
     */
    Grafico marcadorTiempoRestantePartida;

    /**
     * Runs when the view gets its size and again on any later size change. Every position below is
     * derived from the new w and h, and all the Grafico objects and TrayectoriasSuperiores must
     * already exist, or the first call throws a NullPointerException. Each call also appends one
     * more parabola to TrayectoriasSuperiores and adds one to
     * contadorMisilesSuperioresTotalesCreados.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass call comes first so the view's own size handling is done before the
        // layout is computed.
        super.onSizeChanged(w, h, oldw, oldh);
        /**
         * Definir el ancho, la altura y la distancia diagonal desde la esquina izquierda a la derecha
         * para poder realizar escalado
         */
        this.w = w;
        // These fields are stored so that code running after layout can scale against the same
        // size.
        this.h = h;
        // El 0-h y 0-w es para calcular desde el pixel cero
        distanciaDiagonalPantalla = Math.hypot(0 - this.h, 0 - this.w);


        // Definir posiciones iniciales de los misiles:

        /**
         * Posicion de Misiles en pantalla
         */
        // Derecho
        misilDerecho.setPosX(w - misilDerecho.getAncho());
        misilDerecho.setPosY(h - misilDerecho.getAlto());

        // Izquierda
        MisilIzquierdo.setPosX(misilDerecho.getAncho());
        MisilIzquierdo.setPosY(h - misilDerecho.getAlto());


        /**
         *  Posiciones de los indicadores de las recargas de misiles
         */
        //Derecho
        recargaGasolinaMisilDerecho.setPosX((w - recargaGasolinaMisilDerecho.getAncho()) - ((w / 100) * 2));
        // Separados debajo de la etiqueta del contador de misiles
        recargaGasolinaMisilDerecho.setPosY((h / 8.0F)
                + ContadorMisilesDisponibles.getAlto() * 1.5
        );
        //Izquierda
        recargaGasolinaMisilIzquierdo.setPosX((w / 100) * 2.0F);
        // Separados debajo de la etiqueta del contador de misiles
        recargaGasolinaMisilIzquierdo.setPosY((h / 8.0F)
                + ContadorMisilesDisponibles.getAlto() * 1.5
        );

        /**
         * Posiciones de las potencias de disparo de los misiles
         */
        // Distancia calculada a partir de sus catetos
        double distanciaMedidorMisilUltimoPunto = Math.sqrt(
                Math.pow(
                        recargaGasolinaMisilIzquierdo.getAncho()
                        ,2)
                        +
                        Math.pow(
                                recargaGasolinaMisilDerecho.getAlto(), 2)
        );

        //Izquierda
        potenciaDeDisparoMisilIzquierdo.setPosX(recargaGasolinaMisilIzquierdo.getPosX() +
                recargaGasolinaMisilIzquierdo.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        // This reads the refill gauge position, so the gauges have to be placed before the power
        // handles.
        potenciaDeDisparoMisilIzquierdo.setPosY(recargaGasolinaMisilIzquierdo.getPosY()); // Igual Y a las recargas de misiles
        //Derecho
        potenciaDeDisparoMisilDerecho.setPosX(recargaGasolinaMisilDerecho.getPosX()
                - ((double)potenciaDeDisparoMisilDerecho.getAncho() * 1.5));
        potenciaDeDisparoMisilDerecho.setPosY(recargaGasolinaMisilDerecho.getPosY()); // Igual Y a las recargas de misiles


        /**
         * Posiciones de las flechas indicadoras de la potencia de disparo disponible
         */
        //Izquierda
        potenciaDeDisparoFlechaMisilIzquierdo.setPosX(1 - (potenciaDeDisparoFlechaMisilIzquierdo.getAncho() / 2));
        // The arrow is centred about one pixel inside the bottom-left corner, so half of the image
        // falls outside the view.
        potenciaDeDisparoFlechaMisilIzquierdo.setPosY(h - 1 - (potenciaDeDisparoFlechaMisilIzquierdo.getAlto()/ 2));
        //Derecho
        potenciaDeDisparoFlechaMisilDerecho.setPosX((((double) w - 0.1) - (double)(potenciaDeDisparoFlechaMisilDerecho.getAncho()/ 2)));
        // The right arrow is centred at (w - 0.1, h - 0.1), which mirrors the left one at the
        // bottom-right corner.
        potenciaDeDisparoFlechaMisilDerecho.setPosY((((double) h - 0.1) - (double)(potenciaDeDisparoFlechaMisilDerecho.getAlto()/ 2)));

        //-------------------------------------------------
        //MISILES SUPERIORES
        //-------------------------------------------------

        //// Parabolicos

        /**
         * Crear misiles superiores parabolicos iniciales
         */
        // Se crea un nuevo misil superior parabolico
        parabolaSuperior = new MisilSuperiorParabola(this,
                dMisilIzquierdo, MisilIzquierdo.getAngulo(),
                w,h, 2,0);
        // Se calcula la trayectoria
        parabolaSuperior.calcularTrayectoriaParabola();
        // Añade el nuevo elemento al final del array
        TrayectoriasSuperiores.add(parabolaSuperior);
        // Aumentamos el contador de misiles superiores totales creados
        contadorMisilesSuperioresTotalesCreados++;

        // Invocar a la funcion de calculo de misiles disponibles
        calcularMisilesDisponibles();
        //-------------------------------------------------
        //    ETIQUETAS E INDICADORES
        //-------------------------------------------------

        /**
         * Pincel de los paneles de control de ambos misiles
         */
        pincelPanelControlMisiles = new Paint();
        // -1 is 0xFFFFFFFF, which is opaque white.
        pincelPanelControlMisiles.setColor(-1);
        pincelPanelControlMisiles.setStrokeWidth(2.0F);
        pincelPanelControlMisiles.setStyle(Paint.Style.STROKE);
        // The text size is one third of the missile counter's height.
        pincelPanelControlMisiles.setTextSize(ContadorMisilesDisponibles.getAlto() / 3); // Tamaño igual al recuadro donde se situa la etiqueta de misiles disponibles

        /**
         * Posiciones de la etiqueta contador de misiles disponibles
         */
        ContadorMisilesDisponibles.setPosX((w / 100) * 2.0F);
        // (w / 100) is integer division, so the margin is rounded down. For w = 1080 it is 10 * 2
        // = 20 px, not 21.6, and any width under 100 gives a margin of 0.
        ContadorMisilesDisponibles.setPosY(h / 8.0F);
        // Posiciones del contador de estrellas de puntuacion
        contadorEstrellasPuntuacion.setPosX(w - contadorEstrellasPuntuacion.getAncho() - ((w / 100) * 2));
        contadorEstrellasPuntuacion.setPosY(h / 8.0F);

        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones de la izquierda
         */
        //Corazon
        corazonEtiquetaLanzaderaIzquierda.setPosX((w / 100) * 2.0F);
        corazonEtiquetaLanzaderaIzquierda.setPosY((float) corazonEtiquetaLanzaderaIzquierda.getAlto());
        //Escudo
        escudoEtiquetaLanzaderaIzquierda.setPosX((w / 100) * 2.0F);
        // The shield sits 2.5 heart heights down, leaving half a heart height of gap below the
        // heart, which spans 1 to 2 heights.
        escudoEtiquetaLanzaderaIzquierda.setPosY((float) corazonEtiquetaLanzaderaIzquierda.getAlto() * 2.5);
        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones del centro
         */
        //Corazon
        corazonEtiquetaCiudad.setPosX((float) (w / 2) + (double) (-1)* (corazonEtiquetaCiudad.getAncho() * 1.5));
        corazonEtiquetaCiudad.setPosY((float) corazonEtiquetaCiudad.getAlto());
        //Escudo
        escudoEtiquetaCiudad.setPosX((float) (w / 2) + (double) (-1)* (corazonEtiquetaCiudad.getAncho() * 1.5));
        escudoEtiquetaCiudad.setPosY((float) corazonEtiquetaCiudad.getAlto() * 2.5);

        /**
         * Posiciones de los corazones y sus escudos para resumir el estado de las instalaciones de la derecha
         */
        // Corazon
        corazonEtiquetaLanzaderaDerecha.setPosX(((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)));
        corazonEtiquetaLanzaderaDerecha.setPosY((float) corazonEtiquetaLanzaderaDerecha.getAlto());
        //Escudo
        escudoEtiquetaLanzaderaDerecha.setPosX(((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)));
        escudoEtiquetaLanzaderaDerecha.setPosY((float) corazonEtiquetaLanzaderaDerecha.getAlto() * 2.5);


        /**
         * Coordenadas de los corazones y sus escudos escritos sobre sus etiquetas
         */
        // Izquierdo
        coordenadaXCorazonEscudoIzquierdo = (float) ((w / 100) * 2) + (float) (corazonEtiquetaLanzaderaIzquierda.getAncho() / 2);
        // The value text is placed at 2.25 heart heights, inside the gap between the heart and the
        // shield, and horizontally at the middle of the label.
        coordenadaYCorazonEscudoIzquierdo = (float) (corazonEtiquetaLanzaderaIzquierda.getAlto() * 2.25);
        // Centro
        coordenadaXCorazonEscudoCentro = (float) ((w / 2) + (double) (-1) * (corazonEtiquetaCiudad.getAncho() * 1.5)) + (float) (corazonEtiquetaCiudad.getAncho() / 2);
        coordenadaYCorazonEscudoCentro = (float) (corazonEtiquetaCiudad.getAlto() * 2.25);
        // Derecho
        coordenadaXCorazonEscudoDerecho = (float) ((float) w - (double)(corazonEtiquetaLanzaderaDerecha.getAncho() * 5) - (double)((w / 100) * 2)) + (float) (corazonEtiquetaCiudad.getAncho() / 2);
        coordenadaYCorazonEscudoDerecho = (float) (corazonEtiquetaLanzaderaDerecha.getAlto() * 2.25);

        /**
         * Pincel del Power-Up de la bomba nuclear
         */
        pincelBombaNuclear = new Paint();
        // 0xFFFF0000 is opaque red.
        pincelBombaNuclear.setColor(0xFFFF0000);
        pincelBombaNuclear.setStrokeWidth(2.0F);
        pincelBombaNuclear.setStyle(Paint.Style.STROKE);
        // The text size is a tenth of the bomb's height times 0.6. A height of 200 gives 12.
        pincelBombaNuclear.setTextSize((float) ((powerUpBombaNuclear.getAlto() / 10) * 0.6)); // Convertir a Float

        /**
         * Posiciones del Power-Up de la bomba nuclear
         */
        powerUpBombaNuclear.setPosX((w / 100) * 2.0F);
        // This uses the same offset as the refill gauges plus 1.5 gauge heights, so the bomb sits
        // below the left gauge.
        powerUpBombaNuclear.setPosY(h / 8.0F + ContadorMisilesDisponibles.getAlto() * 1.5 + recargaGasolinaMisilIzquierdo.getAlto() * 1.5);

        /**
         * Posiciones de los Power-Up's
         */
        porwerUpCongelarTiempo.setPosX((float) ((w / 100) * 2) + ContadorMisilesDisponibles.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        porwerUpCongelarTiempo.setPosY(h / 8.0F);
        powerUpRalentizarTiempo.setPosX((float) ((w / 100) * 2) + ContadorMisilesDisponibles.getAncho() + potenciaDeDisparoMisilIzquierdo.getAncho() / 2);
        powerUpRalentizarTiempo.setPosY(h / 8.0F);

        /**
         * Posiciones de la Ciudad y las Plataformas de los misiles
         */
        ciudad.setPosX((w / 2) - (ciudad.getAncho() / 2));
        ciudad.setPosY(h - ciudad.getAlto());



        // The platforms sit flush with the bottom corners.
        plataformaMisilIzquierdo.setPosX(0);
        plataformaMisilIzquierdo.setPosY(h - plataformaMisilIzquierdo.getAlto());

        plataformaMisilDerecho.setPosX(w - plataformaMisilDerecho.getAncho());
        plataformaMisilDerecho.setPosY(h - plataformaMisilDerecho.getAlto());


        // Posicionar los Escudos
        /**
         * Posiciones del Escudo de la ciudad y de las dos plataformas
         */
        escudoCiudad.setPosX((w / 2) - (escudoCiudad.getAncho() / 2));
        // The shields use the same anchoring as the city and platforms, so each shield lines up
        // with what it covers when both have the same size.
        escudoCiudad.setPosY(h - escudoCiudad.getAlto());


        escudoPlataformaMisilIzquierdo.setPosX(0);
        escudoPlataformaMisilIzquierdo.setPosY(h - escudoPlataformaMisilIzquierdo.getAlto());

        escudoPlataformaMisilDerecho.setPosX(w - escudoPlataformaMisilDerecho.getAncho());
        escudoPlataformaMisilDerecho.setPosY(h - escudoPlataformaMisilDerecho.getAlto());

        //Marcador de tiempo que falta para terminar la partida
        marcadorTiempoRestantePartida.setPosX((float) (w / 2) - (marcadorTiempoRestantePartida.getAncho() / 2) + (corazonEtiquetaCiudad.getAncho() / 2));
        marcadorTiempoRestantePartida.setPosY((float) (corazonEtiquetaCiudad.getAlto()) * 4.5);
        // Actualizar posicion del texto del Medidor de tiempo restante de partida
        marcadorTiempoRestantePartida.actualizarPosicionTextoTiempoPartidaRestante();
    }
}
