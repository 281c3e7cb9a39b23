package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
Implementa todos los gráficos necesarios para la implementación de la lógica y fisica del juego
 */
class Grafico {

    /** Máxima velocidad implementada en el juego*/
    public static final int MAX_VELOCIDAD = 20;

    /** Maxima transparencia de los objetos en el juego */
    public static final int TRANSPARENCIA_MAX = 200;

    /** Vista sobre la que se dibuja*/
    private View view;

    /** Drawable que se utilizará para dibujar*/
    private Drawable drawable;

    /** Coordenada X justo al lado izquierdo del drawable e iniciado por defecto en 0*/
    private double posX;

    /** Coordenada Y justo a la parte superior del drawable e iniciado por defecto en 0*/
    private double posY;

    private float x;

    private float y;

    /** Coordenada X central de origen de la estela*/
    private double xOrig;

    /** Coordenada Y central de origen de la estela*/
    private double yOrig;

    /** Incremento de la posición X**/
    private double incX;

    /** Incremento de la posición Y**/
    private double incY;

    /** Ángulo de rotación del objeto*/
    private float angulo;

    /** Magnitud de rotación del objeto*/
    private int rotacion;

    /** Ancho del drawable*/
    private int ancho;

    /** Alto del drawable*/
    private int alto;

    /** Radio de colisión del objeto*/
    private int radioColision;

    /** Array con las imagenes de las estelas del misil*/
    int[] arrayEstelasId;

    /** Número de estela que se está viendo actualmente */
    int numEstelaActual;

    /** Arrray con los id de las imagenes del grafico*/
    int[] arrayImagenesID;

    int[] estelasCurvasId;

    /** Numero de la imagen que se tiene que mostrar actualmente en el arrayImagenes*/
    int numImagenAMostrarActual;

    /** Tiempo que se tarda en completar todas las imagenes de la recarga*/
    float tiempoCompletoParaMostrarImagenes;

    /** Tiempo que se tarda en mostrar cada imagen de la recarga*/
    float tiempoPorImagen;

    /** Coordenada X del centro del mensaje que se mostrará*/
    int pXCentroMensaje;

    /** Coordenada Y del centro del mensaje que se mostrará*/
    int pYCentroMensaje;

    /** Coordenada X de la esquina inferior izquierda donde mostrar el mensaje dependiendo del tamaño del mismo*/
    int pXOrigenTexto;

    /** Coordenada Y de la esquina inferior izquierda donde mostrar el mensaje dependiendo del tamaño del mismo*/
    int pYOrigenTexto;

    // La transparencia del gráfico entre 0 y 255 [0.255], siendo 200 el máximo en este juego
    int transparenciaActual;

    // Objeto Paint usado para dibujar el mensaje del tiempo restante de la partida
    Paint pincelTiempoPartidaRestante;

    //El objeto Rect usado para obtener el ancho y alto del mensaje del tiempo restante de la partida
    Rect rectanguloTiempoPartidaRestante;

    // Alto del texto del tiempo restante en la partida
    int altoTextoTiempoPartidaRestante;

    // Ancho del texto del tiempo restante en la partida
    int anchoTextoTiempoPartidaRestante;

    // Mensaje del tiempo de cuenta atras de la partida
    String mensajeTiempoPartidaRestanteEnString;

    /** Grafico asociado al tiempo restante en la partida */
    Grafico marcadorTiempoRestantePartida;

    int PotenciaEnergia;

    int impactos;

    /** Tiempo de creacion del objeto. Usado para el caso de los objetos de tipo PowerUp*/
    long tiempoCreacion;

    /** Tiempo de duración del efecto del PowerUp*/
    long tiempoEfectoPowerUp;

    /** Tiempo restante del efecto a partir del cual el PowerUp empieza a parpadear*/
    long tiempoComienzoParpadeo;

    /** Tiempo de cada parpadeo*/
    long tiempoPorParpadeo;

    /** Tiempo en que se cambió por última vez la imagen del parapdeo*/
    long tiempoUltimoParpadeo;

    /** Controla si el objeto está activo o no*/
    boolean activo;

    /**
     * 60 is subtracted from TRANSPARENCIA_MAX for shields, giving alpha 140.
     * arraySeleccionadoImagenesEscudo is 0 while the original shield images are shown and 1 while
     * an alternative is shown.
     */
    int indiceReduccionTranspatenciaMaxEscudoMisil = 60, arraySeleccionadoImagenesEscudo;

    /** Ids de las imagenes alternativas disponibles*/
    int[] arrayImagenesIDAlternativo, arrayImagenesIDAlternativo2, arrayImagenesIDAlternativo3, arrayImagenesIDAlternativo4, arrayImagenesIDAlternativo5;

    /** Tiempo que deberia de transcurrir para cambiar de imagenes*/
    long tiempoParaCambioImagen, tiempoUltimoCambioImagen;

    /** Daño acumulado total hasta el momento del objeto*/
    int danoAcumulado;

    /** Vida inicial del objeto*/
    int vidaInicial;

    /** Vida actual del objeto*/
    int vidaActual;

    /** Copia de la vida inicial del objeto*/
    int vidaBackup;

    int vidaInicialEscudo;

    int vidaActualEscudo;

    /** Tiempo de inicio de la interceptación */
    long tiempoInicioInterceptacion;

    /** Auxiliar para controlar el tiempo total transcurrido parpadeando*/
    long tiempoParpadeando;

    /** Tiempo de duración de cada parpadeo*/
    long tiempoDuracionCadaParpadeoInterceptacion;

    /** Tiempo de duración total del efecto de parpadeo*/
    long tiempoDuracionTotalParpadeoInterceptacion;

    /** Controla si el proximo parpadeo cambiará o no el dibujo del objeto*/
    int proximoParpadeo;

    /** Transparencia total que se debe quitar a la estela en cada cambio de imagen*/
    int pocentajeAbsolutoCuantoQuitarTransparenciaEstela;

    /** Transparencia absoluta que ya se ha modificado desde el último cambio de imagen*/
    int cuantoPorcentajeAbsolutoLlevo;

    /** * Numero de cantidad del objeto a mostrar*/
    int cantidadTotalDisponibleDelPowerUp;

    /** * Potencia de destruccion del objeto*/
    int potenciaDestruccion;

    /** Especifica si el objeto ya ha alcanzado su destino y si ya ha sido leido*/
    boolean destinoAlcanzado, objetoLeido;



    /**
     * Inicialización de gráfico para estelas de misil curva
     * @param view : La vista del gráfico
     * @param xOrig : Coordenada x origen del drawable
     * @param yOrig : Coordenada y origen del drawable
     * @param angulo : Angulo inicial de la vista
     */
    public Grafico(View view, double xOrig, double yOrig, float angulo) {
        // This builds a curved trail at its first frame, at full alpha and centred on xOrig,
        // yOrig.
        this.view = view;

        this.arrayEstelasId = new int[]{
                R.drawable.estelacurva1,R.drawable.estelacurva2,R.drawable.estelacurva3,
                R.drawable.estelacurva4,R.drawable.estelacurva5,R.drawable.estelacurva6,
                R.drawable.estelacurva7,R.drawable.estelacurva8,R.drawable.estelacurva9,
                R.drawable.estelacurva10,R.drawable.estelacurva11,R.drawable.estelacurva12,
                R.drawable.estelacurva13,R.drawable.estelacurva14
        };


        this.numEstelaActual= 0;

        this.drawable = this.view.getContext().getResources().getDrawable(this.arrayEstelasId[this.numEstelaActual]);
        // Drawables loaded from the same resource share state. mutate() gives this one its own
        // state, so setAlpha does not change other graphics showing the same image.
        this.drawable.mutate();
        // The drawable's alpha and transparenciaActual are kept equal, since setTransparencia and
        // siguienteDrawable work from transparenciaActual.
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
        this.transparenciaActual=TRANSPARENCIA_MAX;

        this.ancho = this.drawable.getIntrinsicWidth();
        this.alto = this.drawable.getIntrinsicHeight();

        this.xOrig=xOrig;
        this.yOrig=yOrig;

        // The radius is the mean of half the width and half the height. For example, a 40 by 20 px
        // image gives 15.
        this.radioColision = (ancho + alto) / 4;
        // This centres the image on the origin. ancho/2 is integer division, so a 41 px wide image
        // shifts by 20.
        this.posX = (float)(xOrig-ancho/2);
        this.posY = (float)(yOrig-alto/2);

        this.angulo = angulo;
    }

    /**
     * Inicialización de gráfico para estelas de misil curva
     * @param view : La vista del gráfico
     * @param xOrig : Coordenada x origen del drawable
     * @param yOrig : Coordenada y origen del drawable
     * @param angulo : Angulo inicial de la vista
     */
    public Grafico(View view, double xOrig, double yOrig, float angulo, int tipoEstelaMisil, int pocentajeAbsolutoCuantoQuitarTransparenciaEstelaDeEntrada) {
        this.view = view;

        // Only types 0 to 21 are handled. Any other value leaves arrayEstelasId null, and the
        // first frame load below throws. Types 0 to 2 repeat one image nine times, so across their
        // frames only the fade changes.
        switch (tipoEstelaMisil) {

            case 0:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo
                };
                break;
            case 1:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo
                };
                break;
            case 2:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,
                        R.drawable.estelamisilrojo,R.drawable.estelamisilrojo,R.drawable.estelamisilrojo
                };
                break;
            case 3:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo6,R.drawable.estelamisilrojo8,R.drawable.estelamisilrojo10,
                        R.drawable.estelamisilrojo12,R.drawable.estelamisilrojo14,R.drawable.estelamisilrojo16,
                        R.drawable.estelamisilrojo18,R.drawable.estelamisilrojo20,R.drawable.estelamisilrojo22,
                        R.drawable.estelamisilrojo24
                };
                break;
            case 4:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo22,R.drawable.estelamisilrojo20,R.drawable.estelamisilrojo18,
                        R.drawable.estelamisilrojo16,R.drawable.estelamisilrojo14,R.drawable.estelamisilrojo12,
                        R.drawable.estelamisilrojo10,R.drawable.estelamisilrojo8,R.drawable.estelamisilrojo6
                };
                break;

            case 5:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivagrande1,R.drawable.estelacurvanoprogresivagrande2,R.drawable.estelacurvanoprogresivagrande3,
                        R.drawable.estelacurvanoprogresivagrande4,R.drawable.estelacurvanoprogresivagrande5,R.drawable.estelacurvanoprogresivagrande6,
                        R.drawable.estelacurvanoprogresivagrande7,R.drawable.estelacurvanoprogresivagrande8,R.drawable.estelacurvanoprogresivagrande9,
                        R.drawable.estelacurvanoprogresivagrande10,R.drawable.estelacurvanoprogresivagrande11,R.drawable.estelacurvanoprogresivagrande12,
                        R.drawable.estelacurvanoprogresivagrande13,R.drawable.estelacurvanoprogresivagrande14
                };
                break;

            case 6:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivagrandeorientacioninversa1,R.drawable.estelacurvanoprogresivagrandeorientacioninversa2,R.drawable.estelacurvanoprogresivagrandeorientacioninversa3,
                        R.drawable.estelacurvanoprogresivagrandeorientacioninversa4,R.drawable.estelacurvanoprogresivagrandeorientacioninversa5,R.drawable.estelacurvanoprogresivagrandeorientacioninversa6,
                        R.drawable.estelacurvanoprogresivagrandeorientacioninversa7,R.drawable.estelacurvanoprogresivagrandeorientacioninversa8,R.drawable.estelacurvanoprogresivagrandeorientacioninversa9,
                        R.drawable.estelacurvanoprogresivagrandeorientacioninversa10,R.drawable.estelacurvanoprogresivagrandeorientacioninversa11,R.drawable.estelacurvanoprogresivagrandeorientacioninversa12,
                        R.drawable.estelacurvanoprogresivagrandeorientacioninversa13,R.drawable.estelacurvanoprogresivagrandeorientacioninversa14
                };
                break;

            case 7:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvaincrementaldemenosamas1,R.drawable.estelacurvaincrementaldemenosamas2,R.drawable.estelacurvaincrementaldemenosamas3,
                        R.drawable.estelacurvaincrementaldemenosamas4,R.drawable.estelacurvaincrementaldemenosamas5,R.drawable.estelacurvaincrementaldemenosamas6,
                        R.drawable.estelacurvaincrementaldemenosamas7,R.drawable.estelacurvaincrementaldemenosamas8,R.drawable.estelacurvaincrementaldemenosamas9,
                        R.drawable.estelacurvaincrementaldemenosamas10,R.drawable.estelacurvaincrementaldemenosamas11,R.drawable.estelacurvaincrementaldemenosamas12,
                        R.drawable.estelacurvaincrementaldemenosamas13,R.drawable.estelacurvaincrementaldemenosamas14
                };
                break;

            case 8:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa1,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa2,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa3,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa4,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa5,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa6,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa7,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa8,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa9,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa10,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa11,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa13,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa13,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa14
                };
                break;

            case 9:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo6,R.drawable.estelamisilrojo8,R.drawable.estelamisilrojo10,
                        R.drawable.estelamisilrojo12,R.drawable.estelamisilrojo13,R.drawable.estelamisilrojo14,
                        R.drawable.estelamisilrojo16,R.drawable.estelamisilrojo17,R.drawable.estelamisilrojo18,
                        R.drawable.estelamisilrojo19,R.drawable.estelamisilrojo20,R.drawable.estelamisilrojo21,
                        R.drawable.estelamisilrojo22,R.drawable.estelamisilrojo23,R.drawable.estelamisilrojo24
                };
                break;
            case 10:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo22,R.drawable.estelamisilrojo21,R.drawable.estelamisilrojo20,
                        R.drawable.estelamisilrojo19,R.drawable.estelamisilrojo18,R.drawable.estelamisilrojo17,
                        R.drawable.estelamisilrojo16,R.drawable.estelamisilrojo15,R.drawable.estelamisilrojo14,
                        R.drawable.estelamisilrojo13,R.drawable.estelamisilrojo12,R.drawable.estelamisilrojo11,
                        R.drawable.estelamisilrojo10,R.drawable.estelamisilrojo9,R.drawable.estelamisilrojo8,
                        R.drawable.estelamisilrojo7,R.drawable.estelamisilrojo6
                };
                break;

            case 11:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivamediana1,R.drawable.estelacurvanoprogresivamediana2,R.drawable.estelacurvanoprogresivamediana3,
                        R.drawable.estelacurvanoprogresivamediana4,R.drawable.estelacurvanoprogresivamediana5,R.drawable.estelacurvanoprogresivamediana6,
                        R.drawable.estelacurvanoprogresivamediana7,R.drawable.estelacurvanoprogresivamediana8,R.drawable.estelacurvanoprogresivamediana9,
                        R.drawable.estelacurvanoprogresivamediana10,R.drawable.estelacurvanoprogresivamediana11,R.drawable.estelacurvanoprogresivamediana12,
                        R.drawable.estelacurvanoprogresivamediana13,R.drawable.estelacurvanoprogresivamediana14
                };
                break;

            case 12:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivamedianaorientacioninversa1,R.drawable.estelacurvanoprogresivamedianaorientacioninversa2,R.drawable.estelacurvanoprogresivamedianaorientacioninversa3,
                        R.drawable.estelacurvanoprogresivamedianaorientacioninversa4,R.drawable.estelacurvanoprogresivamedianaorientacioninversa5,R.drawable.estelacurvanoprogresivamedianaorientacioninversa6,
                        R.drawable.estelacurvanoprogresivamedianaorientacioninversa7,R.drawable.estelacurvanoprogresivamedianaorientacioninversa8,R.drawable.estelacurvanoprogresivamedianaorientacioninversa9,
                        R.drawable.estelacurvanoprogresivamedianaorientacioninversa10,R.drawable.estelacurvanoprogresivamedianaorientacioninversa11,R.drawable.estelacurvanoprogresivamedianaorientacioninversa12,
                        R.drawable.estelacurvanoprogresivamedianaorientacioninversa13,R.drawable.estelacurvanoprogresivamedianaorientacioninversa14
                };
                break;

            case 13:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivapeque1,R.drawable.estelacurvanoprogresivapeque2,R.drawable.estelacurvanoprogresivapeque3,
                        R.drawable.estelacurvanoprogresivapeque4,R.drawable.estelacurvanoprogresivapeque5,R.drawable.estelacurvanoprogresivapeque6,
                        R.drawable.estelacurvanoprogresivapeque7,R.drawable.estelacurvanoprogresivapeque8,R.drawable.estelacurvanoprogresivapeque9,
                        R.drawable.estelacurvanoprogresivapeque10,R.drawable.estelacurvanoprogresivapeque11,R.drawable.estelacurvanoprogresivapeque12,
                        R.drawable.estelacurvanoprogresivapeque13,R.drawable.estelacurvanoprogresivapeque14
                };
                break;

            case 14:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvanoprogresivapequeorientacioninversa1,R.drawable.estelacurvanoprogresivapequeorientacioninversa2,R.drawable.estelacurvanoprogresivapequeorientacioninversa3,
                        R.drawable.estelacurvanoprogresivapequeorientacioninversa4,R.drawable.estelacurvanoprogresivapequeorientacioninversa5,R.drawable.estelacurvanoprogresivapequeorientacioninversa6,
                        R.drawable.estelacurvanoprogresivapequeorientacioninversa7,R.drawable.estelacurvanoprogresivapequeorientacioninversa8,R.drawable.estelacurvanoprogresivapequeorientacioninversa9,
                        R.drawable.estelacurvanoprogresivapequeorientacioninversa10,R.drawable.estelacurvanoprogresivapequeorientacioninversa11,R.drawable.estelacurvanoprogresivapequeorientacioninversa12,
                        R.drawable.estelacurvanoprogresivapequeorientacioninversa13,R.drawable.estelacurvanoprogresivapequeorientacioninversa14
                };
                break;

            // Estela creciente
            case 15:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvaincrementaldemenosamas1,R.drawable.estelacurvaincrementaldemenosamas2,R.drawable.estelacurvaincrementaldemenosamas3,
                        R.drawable.estelacurvaincrementaldemenosamas4,R.drawable.estelacurvaincrementaldemenosamas5,R.drawable.estelacurvaincrementaldemenosamas6,
                        R.drawable.estelacurvaincrementaldemenosamas7,R.drawable.estelacurvaincrementaldemenosamas8,R.drawable.estelacurvaincrementaldemenosamas9,
                        R.drawable.estelacurvaincrementaldemenosamas10,R.drawable.estelacurvaincrementaldemenosamas11,R.drawable.estelacurvaincrementaldemenosamas12,
                        R.drawable.estelacurvaincrementaldemenosamas13,R.drawable.estelacurvaincrementaldemenosamas14
                };
                break;

            // Estela creciente con orientación inversa
            case 16:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa1,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa2,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa3,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa4,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa5,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa6,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa7,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa8,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa9,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa10,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa11,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa13,
                        R.drawable.estelacurvaincrementaldemenosamasorientacioninversa13,R.drawable.estelacurvaincrementaldemenosamasorientacioninversa14
                };
                break;

            // Estela decreciente
            case 17:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvadecrementaldemasamenos1,R.drawable.estelacurvadecrementaldemasamenos2,R.drawable.estelacurvadecrementaldemasamenos3,
                        R.drawable.estelacurvadecrementaldemasamenos4,R.drawable.estelacurvadecrementaldemasamenos5,R.drawable.estelacurvadecrementaldemasamenos6,
                        R.drawable.estelacurvadecrementaldemasamenos7,R.drawable.estelacurvadecrementaldemasamenos8,R.drawable.estelacurvadecrementaldemasamenos9,R.drawable.estelacurvadecrementaldemasamenos10,
                        R.drawable.estelacurvadecrementaldemasamenos11,R.drawable.estelacurvadecrementaldemasamenos12,R.drawable.estelacurvadecrementaldemasamenos13,R.drawable.estelacurvadecrementaldemasamenos14
                };
                break;

            // Estela decreciente con orientación inversa
            case 18:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa1,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa2,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa3,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa4,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa5,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa6,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa7,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa8,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa9,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa10,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa11,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa12,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa13,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa14
                };
                break;

            // La misma que 18
            case 19:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa1,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa2,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa3,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa4,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa5,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa6,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa7,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa8,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa9,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa10,
                        R.drawable.estelacurvadecrementaldemasamenosorientacioninversa11,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa12,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa13,R.drawable.estelacurvadecrementaldemasamenosorientacioninversa14
                };
                break;

            case 20:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo6,R.drawable.estelamisilrojo7,R.drawable.estelamisilrojo8,
                        R.drawable.estelamisilrojo9,R.drawable.estelamisilrojo10,R.drawable.estelamisilrojo11,
                        R.drawable.estelamisilrojo12,R.drawable.estelamisilrojo13,R.drawable.estelamisilrojo14,
                        R.drawable.estelamisilrojo15,R.drawable.estelamisilrojo16,R.drawable.estelamisilrojo17,
                        R.drawable.estelamisilrojo18,R.drawable.estelamisilrojo19,R.drawable.estelamisilrojo20,
                        R.drawable.estelamisilrojo21,R.drawable.estelamisilrojo22,R.drawable.estelamisilrojo23,
                        R.drawable.estelamisilrojo24
                };
                break;

            case 21:
                this.arrayEstelasId = new int[]{
                        R.drawable.estelamisilrojo23,R.drawable.estelamisilrojo22,R.drawable.estelamisilrojo21,
                        R.drawable.estelamisilrojo20,R.drawable.estelamisilrojo19,R.drawable.estelamisilrojo18,
                        R.drawable.estelamisilrojo17,R.drawable.estelamisilrojo16,R.drawable.estelamisilrojo15,
                        R.drawable.estelamisilrojo14,R.drawable.estelamisilrojo13,R.drawable.estelamisilrojo12,
                        R.drawable.estelamisilrojo11,R.drawable.estelamisilrojo10,R.drawable.estelamisilrojo9,
                        R.drawable.estelamisilrojo8,R.drawable.estelamisilrojo7,R.drawable.estelamisilrojo6
                };
                break;

        }

        // This is the alpha to remove per frame change. siguienteDrawable applies it, minus
        // whatever setTransparencia has already removed.
        this.pocentajeAbsolutoCuantoQuitarTransparenciaEstela =pocentajeAbsolutoCuantoQuitarTransparenciaEstelaDeEntrada;
        this.cuantoPorcentajeAbsolutoLlevo=0;

        this.numEstelaActual= 0;

        this.drawable = this.view.getContext().getResources().getDrawable(this.arrayEstelasId[this.numEstelaActual]);
        this.drawable.mutate();
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
        this.transparenciaActual=TRANSPARENCIA_MAX;

        this.ancho = this.drawable.getIntrinsicWidth();
        this.alto = this.drawable.getIntrinsicHeight();

        this.xOrig=xOrig;
        this.yOrig=yOrig;

        this.radioColision = (ancho + alto) / 4;
        this.posX = (float)(xOrig-ancho/2);
        this.posY = (float)(yOrig-alto/2);

        this.angulo = angulo;
    }


    /**
     * Inicialización de gráfico para mostrar los tipos de recarga del misil y la gasolina
     * @param view : La vista del gráfico
     * @param angulo : Angulo inicial de la vista
     * @param tiempoParaMostrarImagenesRecarga : Tiempo total para mostrar todas las imagenes
     * @param nivelPosicionStrings : Tipo de gráfico (3 para el marcador del tiempo restante)
     */
    public Grafico(View view, float angulo, float tiempoParaMostrarImagenesRecarga, int nivelPosicionStrings) {
        this.view = view;


        // Only types 0 to 3 are handled. Any other value leaves arrayImagenesID null, and the load
        // below throws.
        switch (nivelPosicionStrings) {
            // Recarga misil
            case 0 :
                this.arrayImagenesID = new int[]{
                        R.drawable.recargamisil0,R.drawable.recargamisil1,R.drawable.recargamisil2,
                        R.drawable.recargamisil3,R.drawable.recargamisil4,R.drawable.recargamisil5,
                        R.drawable.recargamisil6,R.drawable.recargamisil7,R.drawable.recargamisil8,
                        R.drawable.recargamisil9,R.drawable.recargamisil10
                };
                break;

            // Recarga gasolina
            case 1:
                this.arrayImagenesID = new int[]{
                        R.drawable.potencia0,R.drawable.potencia1,R.drawable.potencia2,
                        R.drawable.potencia3,R.drawable.potencia4,R.drawable.potencia5,
                        R.drawable.potencia6,R.drawable.potencia7,R.drawable.potencia8,
                        R.drawable.potencia9,R.drawable.potencia10,R.drawable.potencia11,
                        R.drawable.potencia12,R.drawable.potencia13,R.drawable.potencia14,
                        R.drawable.potencia15,R.drawable.potencia16,R.drawable.potencia17,
                        R.drawable.potencia18,R.drawable.potencia19,R.drawable.potencia20
                };
                break;

            // Flecha de potencia mediana doble
            case 2:
                this.arrayImagenesID = new int[]{
                        R.drawable.flechapotenciarojo0mediano_doble0,R.drawable.flechapotenciarojo1mediano_doble0,R.drawable.flechapotenciarojo2mediano_doble0,
                        R.drawable.flechapotenciarojo3mediano_doble0,R.drawable.flechapotenciarojo4mediano_doble0,R.drawable.flechapotenciarojo5mediano_doble0,
                        R.drawable.flechapotenciarojo6mediano_doble0,R.drawable.flechapotenciarojo7mediano_doble0,R.drawable.flechapotenciarojo8mediano_doble0,
                        R.drawable.flechapotenciarojo9mediano_doble0,R.drawable.flechapotenciarojo10mediano_doble0,R.drawable.flechapotenciarojo11mediano_doble0,
                        R.drawable.flechapotenciarojo12mediano_doble0,R.drawable.flechapotenciarojo13mediano_doble0,R.drawable.flechapotenciarojo14mediano_doble0,
                        R.drawable.flechapotenciarojo15mediano_doble0,R.drawable.flechapotenciarojo16mediano_doble0,R.drawable.flechapotenciarojo17mediano_doble0,
                        R.drawable.flechapotenciarojo18mediano_doble0,R.drawable.flechapotenciarojo19mediano_doble0,R.drawable.flechapotenciarojo20mediano_doble0
                };
                break;

            // Gráfico para el tiempo de los minutos y segundos que quedan
            case 3:
                this.arrayImagenesID = new int[]{
                        R.drawable.marcador3
                };

                // Lo inicializamos por defecto a rojo con ancho de linea de 2
                this.pincelTiempoPartidaRestante = new Paint();
                this.pincelTiempoPartidaRestante.setColor(Color.RED);
                this.pincelTiempoPartidaRestante.setStrokeWidth(2);
                this.pincelTiempoPartidaRestante.setStyle(Paint.Style.STROKE);

                // Establecemos un tamaño de texto previo a obtener su dimenesión en píxeles
                this.pincelTiempoPartidaRestante.setTextSize((float) (this.view.getContext().getResources().getDrawable(this.arrayImagenesID[0]).getIntrinsicHeight()/1.75));

                // Obtenemos el mensaje a escribir en vez de un simple rectángulo de inicialización sin contenido
                if (VistaTactil.SEGUNDOS_RESTANTES_PARTIDA>=10) {
                    if (VistaTactil.MINUTOS_RESTANTES_PARTIDA<10) {
                        mensajeTiempoPartidaRestanteEnString = "0" + VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
                    } else if (VistaTactil.MINUTOS_RESTANTES_PARTIDA>59){
                        mensajeTiempoPartidaRestanteEnString = "99:99";
                    } else {
                        mensajeTiempoPartidaRestanteEnString = VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
                    }
                } else {
                    if (VistaTactil.MINUTOS_RESTANTES_PARTIDA<10) {
                        mensajeTiempoPartidaRestanteEnString = "0" + VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":0" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
                    } else if (VistaTactil.MINUTOS_RESTANTES_PARTIDA>59){
                        mensajeTiempoPartidaRestanteEnString = "99:99";
                    } else {
                        mensajeTiempoPartidaRestanteEnString = VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":0" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
                    }
                }

                // The Paint and the Rect exist only for type 3.
                // actualizarPosicionTextoTiempoPartidaRestante reuses both, so it needs a Grafico
                // built with this case.
                this.rectanguloTiempoPartidaRestante = new Rect();

                // Obtenemos el rectángulo que envolverá al mensaje del tiempo restante
                this.pincelTiempoPartidaRestante.getTextBounds(mensajeTiempoPartidaRestanteEnString, 0, mensajeTiempoPartidaRestanteEnString.length(), this.rectanguloTiempoPartidaRestante);

                // Obtenemos el ancho y alto del mensaje
                this.anchoTextoTiempoPartidaRestante = this.rectanguloTiempoPartidaRestante.width();
                this.altoTextoTiempoPartidaRestante = this.rectanguloTiempoPartidaRestante.height();

                break;

        }


        this.numImagenAMostrarActual= 0;

        this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
        this.drawable.mutate();
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
        // Only the time marker is drawn at alpha 160; transparenciaActual below still records
        // TRANSPARENCIA_MAX for it.
        if(nivelPosicionStrings==3) {
            this.drawable.setAlpha(160);
        }
        this.transparenciaActual=TRANSPARENCIA_MAX;

        this.ancho = this.drawable.getIntrinsicWidth();
        this.alto = this.drawable.getIntrinsicHeight();

        this.radioColision = (ancho + alto) / 4;

        this.angulo = angulo;

        this.tiempoCompletoParaMostrarImagenes=tiempoParaMostrarImagenesRecarga;

        // Tiempo que se muestra cada imagen
        this.tiempoPorImagen=this.tiempoCompletoParaMostrarImagenes/arrayImagenesID.length;
    }


    /**
     * Inicialización de gráfico para el escudo del misil y los PowerUp de escudo y ralentización
     * @param view : Vista principal
     * @param x : Coordenada x asociada
     * @param y : Coordenada y asociada
     * @param angulo : Angulo del objeto en grados
     * @param nivelPosicionStrings : Tipo de gráfico
     */
    public Grafico (View view, float x, float y, int angulo, int nivelPosicionStrings) {
        this.view = view;

        switch (nivelPosicionStrings){
            // Escudo del misil
            case 0:

                // Math.random() returns a value in [0,1), so this picks an index from 0 to 3 and
                // never the fifth entry. The same index is used for every alternative array.
                numImagenAMostrarActual=(int)Math.floor(Math.random()*4);

                this.arraySeleccionadoImagenesEscudo=0;

                // Imagenes originales
                this.arrayImagenesID = new int[]{
                        R.drawable.escudotipo3transparente,
                        R.drawable.escudotipo4transparente,
                        R.drawable.escudotipo7transparente,
                        R.drawable.escudotipo8transparente,
                        R.drawable.escudotipo9transparente
                };

                // Imagenes del escudo interceptado
                this.arrayImagenesIDAlternativo = new int[]{
                        R.drawable.escudotipo3transparente_interceptado,
                        R.drawable.escudotipo4transparente_interceptado,
                        R.drawable.escudotipo7transparente_interceptado,
                        R.drawable.escudotipo8transparente_interceptado,
                        R.drawable.escudotipo9transparente_interceptado

                };

                // Imagenes del escudo interceptado, version 2
                this.arrayImagenesIDAlternativo2 = new int[]{
                        R.drawable.escudotipo3transparente_interceptadov2,
                        R.drawable.escudotipo4transparente_interceptadov2,
                        R.drawable.escudotipo7transparente_interceptadov2,
                        R.drawable.escudotipo8transparente_interceptadov2,
                        R.drawable.escudotipo9transparente_interceptadov2

                };

                // Imagenes del escudo interceptado, version 3
                this.arrayImagenesIDAlternativo3 = new int[]{
                        R.drawable.escudotipo3transparente_interceptadov3,
                        R.drawable.escudotipo4transparente_interceptadov3,
                        R.drawable.escudotipo7transparente_interceptadov3,
                        R.drawable.escudotipo8transparente_interceptadov3,
                        R.drawable.escudotipo9transparente_interceptadov3

                };

                // Imagenes del escudo interceptado, version 4
                this.arrayImagenesIDAlternativo4 = new int[]{
                        R.drawable.escudotipo3transparente_interceptadov4,
                        R.drawable.escudotipo4transparente_interceptadov4,
                        R.drawable.escudotipo7transparente_interceptadov4,
                        R.drawable.escudotipo8transparente_interceptadov4,
                        R.drawable.escudotipo9transparente_interceptadov4

                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                // Shields are drawn fainter: 200 minus 60 gives alpha 140.
                this.drawable.setAlpha(TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil);
                this.transparenciaActual=TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                // The collision radius comes from the height only.
                this.radioColision = this.alto / 2;

                // Centramos el gráfico en las coordenadas dadas
                this.posX = x - ancho / 2;
                this.posY = y - alto / 2;

                this.activo = true;

                // Images change every 1500 ms.
                tiempoParaCambioImagen=1500;
                tiempoUltimoCambioImagen=0;

                break;

            // Escudo misil
            case 1:

                // Cases 1 and 2 load no drawable. drawable stays null and ancho, alto and
                // radioColision stay 0 until a drawable is set.
                this.arrayImagenesID = new int[]{
                        R.drawable.escudimisil1,R.drawable.escudimisil1
                };

                // tiempoCreacion starts the effect window measured by tiempoParpadeoAlcanzado and
                // tiempoPowerUpHaExpirado.
                this.tiempoCreacion=System.currentTimeMillis();
                // The effect lasts 4000 ms; blinking starts when 2000 ms remain and toggles every
                // 400 ms. With tiempoUltimoParpadeo at 0, the first
                // tiempoAlcanzadoCambiarImagenParpadeo call returns true.
                this.tiempoEfectoPowerUp = 4000;

                this.tiempoComienzoParpadeo=2000;
                this.tiempoPorParpadeo = 400;
                this.tiempoUltimoParpadeo = 0;

                this.activo=false;

                break;

            // Bomba ralentizadora
            case 2:

                this.arrayImagenesID = new int[]{
                        R.drawable.relojcongeladomuygrande
                };

                this.tiempoCreacion=System.currentTimeMillis();
                this.tiempoEfectoPowerUp = 4000;

                this.tiempoComienzoParpadeo=2000;
                this.tiempoPorParpadeo = 400;
                this.tiempoUltimoParpadeo = 0;

                this.activo=false;

                break;

            default:
                break;
        }

        // Every case, including unknown types, gets the angle.
        this.angulo = angulo;
    }


    /**
     * Inicialización de gráfico para los PowerUp, la ciudad, las plataformas y sus escudos
     * @param view : La vista del gráfico
     * @param angulo : Angulo inicial de la vista
     * @param nivelPosicionStrings : Tipo de gráfico
     */
    public Grafico(View view, int angulo, int nivelPosicionStrings) {
        this.view = view;

        // Type 3 has no case here. Any value other than 0, 1, 2 or 4 to 9 leaves drawable null.
        switch (nivelPosicionStrings) {
            // Fusion nuclear
            case 0 :

                this.cantidadTotalDisponibleDelPowerUp=0;

                // potenciaDestruccion is set only for this type; all other graphics read 0.
                this.potenciaDestruccion=1000;

                this.arrayImagenesID = new int[]{
                        R.drawable.nucleargrandeapagada,
                        R.drawable.nucleargrandeencendida

                };


                this.activo=false;

                // Establecemos la imagenes del powerup de bomba gigante
                this.numImagenAMostrarActual = 0;

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = (ancho + alto) / 4;

                this.angulo = angulo;

                break;

            // Bomba ralentizadora
            case 1:

                this.arrayImagenesID = new int[]{
                        R.drawable.relojcongeladomuygrande
                };


                this.tiempoCreacion=System.currentTimeMillis();
                this.tiempoEfectoPowerUp = 4000;

                this.tiempoComienzoParpadeo=2000;
                this.tiempoPorParpadeo = 400;
                this.tiempoUltimoParpadeo = 0;

                this.activo=false;

                // Establecemos la imagen del powerup
                this.numImagenAMostrarActual = 0;

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = (ancho + alto) / 4;

                this.angulo = angulo;

                break;

            // Powerup del caracol
            case 2:

                this.arrayImagenesID = new int[]{
                        R.drawable.caracolgrande
                };


                this.tiempoCreacion=System.currentTimeMillis();
                // The snail lasts 6000 ms, against 4000 ms for the others, but blinking still
                // starts when 2000 ms remain.
                this.tiempoEfectoPowerUp = 6000;

                this.tiempoComienzoParpadeo=2000;
                this.tiempoPorParpadeo = 400;
                this.tiempoUltimoParpadeo = 0;

                this.activo=false;

                // Establecemos la imagen del powerup
                this.numImagenAMostrarActual = 0;

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = (ancho + alto) / 4;

                this.angulo = angulo;

                break;

            // Imagenes de la ciudad en partida
            case 4:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;


                // Los nombres de las imagenes dependen de la ciudad elegida para la partida
                String texto1="@drawable/"+VistaTactil.NOMBRE_CIUDAD_PARTIDA_ELEGIDA+"_grande_fondotransparente_intacto";
                String texto2="@drawable/"+VistaTactil.NOMBRE_CIUDAD_PARTIDA_ELEGIDA+"_grande_fondotransparente_interceptado";
                String texto3="@drawable/"+VistaTactil.NOMBRE_CIUDAD_PARTIDA_ELEGIDA+"_grande_fondotransparente_destruido";

                // getIdentifier takes the full "@drawable/name" with a null type. A name with no
                // matching resource returns 0, and getDrawable then throws
                // Resources.NotFoundException.
                this.arrayImagenesID = new int[]{
                        this.view.getContext().getResources().getIdentifier(texto1,null, MostrarVistaTactil.PACKAGE_NAME),
                        this.view.getContext().getResources().getIdentifier(texto2,null, MostrarVistaTactil.PACKAGE_NAME),
                        this.view.getContext().getResources().getIdentifier(texto3,null, MostrarVistaTactil.PACKAGE_NAME)

                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                // The width counts only half. For example, 200 by 100 gives (100 + 100) / 4 = 50,
                // where (ancho + alto) / 4 would give 75.
                this.radioColision = ((ancho/2) + (alto)) / 4;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_CIUDAD_INICIAL;
                this.vidaActual=VistaTactil.VIDA_CIUDAD_ACTUAL;
                // vidaBackup keeps a copy of the initial life.
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                // After each hit the image blinks every 90 ms for 1200 ms.
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                this.activo=true;

                break;


            // Imagenes de la plataforma de tipo izquierda
            case 5:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;

                this.arrayImagenesID = new int[]{
                        R.drawable.plataformamisilizquierda1,
                        R.drawable.plataformamisilizquierda1_interceptada,
                        R.drawable.plataformamisilizquierdadestruida
                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = this.alto / 2;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_PLATAFORMA_IZQUIERDA_INICIAL;
                this.vidaActual=VistaTactil.VIDA_PLATAFORMA_IZQUIERDA_ACTUAL;
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                this.activo=true;

                break;


            // Imagenes de la plataforma de tipo derecha
            case 6:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;

                this.arrayImagenesID = new int[]{
                        R.drawable.plataformamisilderecha1,
                        R.drawable.plataformamisilderecha1_interceptada,
                        R.drawable.plataformamisilderechadestruida
                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX);
                this.transparenciaActual=TRANSPARENCIA_MAX;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = this.alto / 2;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_PLATAFORMA_DERECHA_INICIAL;
                this.vidaActual=VistaTactil.VIDA_PLATAFORMA_DERECHA_ACTUAL;
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                this.activo=true;

                break;


            // Imagenes del escudo para la ciudad
            case 7:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;

                this.arrayImagenesID = new int[]{
                        R.drawable.escudotipociudad3,
                        R.drawable.escudotipociudadinterceptada3
                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil);
                this.transparenciaActual=TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                // The city shield radius is the full height, twice that of the platform shields.
                this.radioColision = this.alto;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_ESCUDO_CIUDAD_INICIAL;
                this.vidaActual=VistaTactil.VIDA_ESCUDO_CIUDAD_ACTUAL;
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                // Shields start active or not according to the game-wide flag.
                this.activo=VistaTactil.ESCUDO_CIUDAD_ACTIVO;

                break;

            // Imagenes del escudo para la plataforma izquierda
            case 8:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;

                this.arrayImagenesID = new int[]{
                        R.drawable.escudoplataformaizquierda,
                        R.drawable.escudoplataformaizquierdainterceptada
                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil);
                this.transparenciaActual=TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = this.alto / 2;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_INICIAL;
                this.vidaActual=VistaTactil.VIDA_ESCUDO_PLATAFORMA_IZQUIERDA_ACTUAL;
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                this.activo=VistaTactil.ESCUDO_PLATAFORMA_IZQUIERDA_ACTIVO;

                break;

            // Imagenes del escudo para la plataforma derecha
            case 9:

                // Establecemos la imagenes que se alternarán
                this.numImagenAMostrarActual = 0;

                this.arrayImagenesID = new int[]{
                        R.drawable.escudoplataformaderecha,
                        R.drawable.escudoplataformaderechainterceptada
                };

                this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
                this.drawable.mutate();
                this.drawable.setAlpha(TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil);
                this.transparenciaActual=TRANSPARENCIA_MAX-this.indiceReduccionTranspatenciaMaxEscudoMisil;

                this.ancho = this.drawable.getIntrinsicWidth();
                this.alto = this.drawable.getIntrinsicHeight();

                this.radioColision = this.alto / 2;

                this.danoAcumulado=0;

                this.vidaInicial=VistaTactil.VIDA_ESCUDO_PLATAFORMA_DERECHA_INICIAL;
                this.vidaActual=VistaTactil.VIDA_ESCUDO_PLATAFORMA_DERECHA_ACTUAL;
                this.vidaBackup=this.vidaInicial;

                this.tiempoInicioInterceptacion = 0;

                this.tiempoParpadeando=0;
                this.tiempoDuracionCadaParpadeoInterceptacion=90;
                this.tiempoDuracionTotalParpadeoInterceptacion=1200;
                this.proximoParpadeo=0;

                this.activo=VistaTactil.ESCUDO_PLATAFORMA_DERECHA_ACTIVO;

                break;


        }
    }


    /**
     * There is no mutate() here, so setAlpha reaches every drawable that shares state with the one
     * passed in. Position and angle stay 0.
     */
    public Grafico(View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
        this.transparenciaActual=TRANSPARENCIA_MAX;

        ancho = drawable.getIntrinsicWidth();
        alto = drawable.getIntrinsicHeight();
        radioColision = (ancho + alto) / 4;
    }


    /**
     * Inicialización de gráfico centrado en las coordenadas dadas
     * @param view : La vista del gráfico
     * @param drawable : El drawable para el gráfico
     * @param x : Coordenada x del drawable
     * @param y : Coordenada y del drawable
     * @param angulo : Angulo inicial de la vista
     */
    public Grafico(View view, Drawable drawable, double x, double y, float angulo) {
        this.view = view;
        this.drawable = drawable;
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
        this.transparenciaActual=TRANSPARENCIA_MAX;

        ancho = drawable.getIntrinsicWidth();
        alto = drawable.getIntrinsicHeight();
        radioColision = (ancho + alto) / 4;

        // This centres the graphic on x, y; the float cast drops double precision.
        this.posX = (float)(x-ancho/2);
        this.posY = (float)(y-alto/2);

        this.angulo = angulo;

        this.destinoAlcanzado=false;

        this.objetoLeido=false;
    }

    //Dibuja el gráfico en su posición actual
    public void dibujarGrafico(Canvas canvas) {
        canvas.save();
        // The canvas rotates about the image centre, in degrees. save and restore keep the
        // rotation from affecting later drawing.
        canvas.rotate(angulo, (int)(posX+ancho/2), (int)(posY+alto/2));
        // posX is truncated before ancho is added, so the drawn size always equals ancho by alto,
        // and setAncho or setAlto therefore rescale the image.
        drawable.setBounds((int)posX, (int)posY,(int)posX+ancho, (int)posY+alto);
        drawable.draw(canvas);
        canvas.restore();
    }


    //Dibuja el gráfico en su posición actual
    public void dibujarGraficoPowerUp(Canvas canvas, int quePowerUp) {
        // All three types draw the same way; any other value draws nothing.
        switch (quePowerUp) {
            // El powerup del escudo
            case 0 :
                canvas.save();
                canvas.rotate(angulo, (int)(posX+ancho/2), (int)(posY+alto/2));
                drawable.setBounds((int)posX, (int)posY,(int)posX+ancho, (int)posY+alto);
                drawable.draw(canvas);
                canvas.restore();
                break;

            // El powerup bomba ralentizadora
            case 1 :
                canvas.save();
                canvas.rotate(this.angulo, (int)(posX+ancho/2), (int)(posY+alto/2));
                drawable.setBounds((int)posX, (int)posY,(int)posX+ancho, (int)posY+alto);
                drawable.draw(canvas);
                canvas.restore();
                break;

            // El powerup del caracol
            case 2 :
                canvas.save();
                canvas.rotate(this.angulo, (int)(posX+ancho/2), (int)(posY+alto/2));
                drawable.setBounds((int)posX, (int)posY,(int)posX+ancho, (int)posY+alto);
                drawable.draw(canvas);
                canvas.restore();
                break;

            default:
        }

    }


    //Incrementa la posición del gráfico
    public void incrementarPos(double factor) {
        // factor scales the per-call increment, so a factor of 2 moves twice incX.
        posX += incX*factor;
        // The graphic wraps around the view once its centre leaves an edge. For example, with a
        // view width of 1080 and ancho 100, a posX below -50 becomes 1030 and a posX above 1030
        // becomes -50. The landing values sit exactly on the opposite limits, so the following
        // check does not send them back.
        if (posX<-ancho/2) {
            posX=view.getWidth()-ancho/2;
        }
        if (posX>view.getWidth()-ancho/2){
            posX=-ancho/2;
        }
        posY += incY*factor;
        if (posY<-alto/2) {
            posY=view.getHeight()-alto/2;
        }
        if (posY>view.getHeight()-alto/2){
            posY=-alto/2;
        }
        // The rotation step is scaled by the same factor as the movement.
        angulo += rotacion*factor;
    }


    // Distancia de este grafico a otro grafico
    public double distancia(Grafico otroGrafico) {
        // This measures between top-left corners, not centres, so it equals the centre distance
        // only when both graphics have the same size. The confirmarColision methods use the
        // centres.
        return Math.hypot(posX-otroGrafico.posX, posY-otroGrafico.posY);
    }


    // Calculamos si hay una colisión
    public boolean verificaColision(Grafico otroGrafico) {
        // The comparison is strict, so touching circles do not count here, while confirmarColision
        // uses less-or-equal.
        return (distancia(otroGrafico) < (radioColision + otroGrafico.radioColision));
    }


    /** Obtien el objeto drawable del Grafico*/
    public Drawable getDrawable() {
        return drawable;
    }


    /** Modifica el Drawable*/
    public void setDrawable(Drawable nuevoDrawable) {
        drawable = nuevoDrawable;
    }


    /** Obtiene la coordenada X izquierda del gráfico en su posición actual*/
    public double getPosX() {
        return posX;
    }


    /** Modifica la coordenada X izquierda del gráfico sobre el que se va a dibujar*/
    public void setPosX(double nuevoPosxX) {
        posX = nuevoPosxX;
    }


    /** Obtiene la coordenada Y superior del gráfico en su posición actual*/
    public double getPosY() {
        return posY;
    }


    /** Modifica la coordenada Y superior del gráfico sobre el que se va a dibujar*/
    public void setPosY(double nuevoPosY) {
        posY = nuevoPosY;
    }


    /** Obtiene el incremento de la coordenada X avanzando respecto a la anterior*/
    public double getIncX() {
        return incX;
    }


    /** Modifica el incremento de la coordenada X avanzando respecto a la anterior*/
    public void setIncX(double nuevoIncX) {
        incX = nuevoIncX;
    }


    /** Obtiene el incremento de la coordenada Y avanzando respecto a la anterior*/
    public double getIncY() {
        return incY;
    }


    /** Modifica el incremento de la coordenada Y avanzando respecto a la anterior*/
    public void setIncY(double nuevoIncY) {
        incY = nuevoIncY;
    }


    /** Obtiene el ángulo de rotación actual*/
    public float getAngulo() {
        return angulo;
    }


    /** Modifica el angulo*/
    public void setAngulo(int nuevoAngulo) {
        // This takes an int, though angulo is a float and incrementarPos can make it fractional.
        angulo = nuevoAngulo;
    }


    /** Obtiene el incremento de rotación entre la vista actual y la posterior*/
    public int getRotacion() {
        return rotacion;
    }


    /** Modifica el incremento de rotación*/
    public void setRotacion(int nuevaRotacion) {
        rotacion = nuevaRotacion;
    }


    /** Obtiene el ancho del Drawable usado*/
    public int getAncho() {
        return ancho;
    }


    /** Modifica el ancho del Drawable usado*/
    public void setAncho(int nuevoAncho) {
        // Only the field changes. Drawing uses it for the bounds, but radioColision keeps its old
        // value.
        ancho = nuevoAncho;
    }


    /** Obtiene el alto del Drawable usado*/
    public int getAlto() {
        return alto;
    }


    /** Modifica el alto del Drawable usado*/
    public void setAlto(int nuevoAlto) {
        alto = nuevoAlto;
    }


    /** Obtiene el radio del colisionador del drawable usado*/
    public int getRadioColision() {
        return radioColision;
    }


    /** Modifica el radio del colisionador del drawable usado*/
    public void setRadioColision(int radioColision) {
        this.radioColision = radioColision;
    }


    /** Instancia de la vista que se antepone*/
    public View getView() {
        return view;
    }


    /** Modifica la vista de este gráfico*/
    public void setView(View view) {
        this.view = view;
    }


    /** Modifica el incremento de transparencia, asegurando que esté en el rango de 0 a la transparencia máxima*/
    public void setTransparencia(int incrementoTransparencia) {
        // Every change, up or down, is added as an absolute value to
        // cuantoPorcentajeAbsolutoLlevo. siguienteDrawable subtracts that amount from its own fade
        // for the frame.
        this.cuantoPorcentajeAbsolutoLlevo+=Math.abs(incrementoTransparencia);
        // The result is clamped to 0..TRANSPARENCIA_MAX. For example, 190 plus 20 gives 200, and
        // 15 minus 20 gives 0.
        if ((this.transparenciaActual+incrementoTransparencia)>=TRANSPARENCIA_MAX) {
            this.transparenciaActual=TRANSPARENCIA_MAX;
            drawable.setAlpha(TRANSPARENCIA_MAX);
        } else if ((this.transparenciaActual+incrementoTransparencia)<=0) {
            this.transparenciaActual=0;
            drawable.setAlpha(0);
        } else {
            this.transparenciaActual+=incrementoTransparencia;
            drawable.setAlpha(this.transparenciaActual);
        }
    }


    /** Entrega la transparencia actual del drawable que tiene el grafico*/
    public int getTransparencia(){
        return this.transparenciaActual;
    }


    /** Obtiene la coordenada x central del gráfico en su posición actual*/
    public double getCoordenadaX() {
        // The half is an integer, so ancho 41 gives posX + 20.
        return posX+ancho/2;
    }


    /** Obtiene la coordenada Y central del gráfico en su posición actual*/
    public double getCoordenadaY() {
        return posY+alto/2;
    }


    public void setCoordenadaX(double nuevaCoordenadaX) {
        // This uses the current ancho, so the drawable size must be set first.
        posX = nuevaCoordenadaX-ancho/2;
    }


    public void setCoordenadaY(double nuevaCoordenadaY) {
        posY = nuevaCoordenadaY-alto/2;
    }


    // Pasa a la siguiente imagen de la estela, reduciendo su transparencia
    public void siguienteDrawable(){

        // The fade still owed for this frame is the per-frame target minus what setTransparencia
        // has already removed since the last frame. For example, a target of 30 with 10 already
        // removed takes alpha from 150 to 130. If more than the target was already removed, the
        // alpha is left as it is.
        if((this.pocentajeAbsolutoCuantoQuitarTransparenciaEstela-this.cuantoPorcentajeAbsolutoLlevo)>=0) {
            if ((this.transparenciaActual-(this.pocentajeAbsolutoCuantoQuitarTransparenciaEstela-this.cuantoPorcentajeAbsolutoLlevo)) <= 0) {
                this.transparenciaActual = 0;
            } else {
                this.transparenciaActual = (this.transparenciaActual-(this.pocentajeAbsolutoCuantoQuitarTransparenciaEstela-this.cuantoPorcentajeAbsolutoLlevo));
            }
        }
        // The counter restarts for every frame, so setTransparencia calls only count toward the
        // current frame's target.
        this.cuantoPorcentajeAbsolutoLlevo=0;

        // On the last frame the index stops advancing. transparenciaActual above still drops, but
        // no setAlpha call applies it to the drawable.
        if (this.numEstelaActual<this.arrayEstelasId.length-1){

            this.numEstelaActual++;

            // Poner siguiente drawable
            this.drawable = view.getContext().getResources().getDrawable(this.arrayEstelasId[this.numEstelaActual]);
            this.drawable.mutate();
            // The new frame takes the faded alpha, so the fade carries on from frame to frame
            // instead of restarting at TRANSPARENCIA_MAX.
            this.drawable.setAlpha(this.transparenciaActual);

            // Actualizamos los datos en la adaptación del nuevo objeto
            this.ancho = this.drawable.getIntrinsicWidth();
            this.alto = this.drawable.getIntrinsicHeight();

            this.radioColision = (ancho + alto) / 4;

            // Frames can differ in size, so the top-left corner is recomputed to keep every frame
            // centred on xOrig and yOrig.
            this.posX = (float)(this.xOrig-ancho/2);
            this.posY = (float)(this.yOrig-alto/2);

        }

    }


    /** Establecemos si se ha alcanzado el destino*/
    public void setDestinoAlcanzado(boolean nuevoDestinoAlcanzado) {
        this.destinoAlcanzado=nuevoDestinoAlcanzado;
    }


    /** Obtenemos si se ha alcanzado el destino*/
    public boolean getDestinoAlcanzado() {
        return this.destinoAlcanzado;
    }


    /** Establecemos si el objeto ha sido leido*/
    public void setObjetoLeido(boolean nuevoObjetoLeido) {
        this.objetoLeido=nuevoObjetoLeido;
    }


    /** Obtenemos si el objeto ha sido leido*/
    public boolean getObjetoLeido() {
        return this.objetoLeido;
    }


    /** Actualizamos el drawable por uno diferente*/
    public void actualizarDrawable(Drawable nuevoDrawable) {
        this.drawable = nuevoDrawable;

        // Actualizamos los datos en la adaptación del nuevo objeto
        this.posX = this.posX + (ancho/2) - nuevoDrawable.getIntrinsicWidth()/2;
        this.posY = this.posY + (alto/2) - nuevoDrawable.getIntrinsicHeight()/2;
        this.ancho = this.drawable.getIntrinsicWidth();
        this.alto = this.drawable.getIntrinsicHeight();
    }


    /** Obtenemos el tiempo designado por cada imagen que se mostrará en la recarga*/
    public float getTiempoPorImagenRecargaMisil(){
        return this.tiempoPorImagen;
    }


    /** Modificamos el avance que debe ir actualizándose en la recarga de misil*/
    public void setDrawableCorrespondiente(float tiempoTranscurrido) {
        // Actualizamos el numero de imagen que se debe mostrar y el grafico pertinente
        if(tiempoTranscurrido>=this.tiempoCompletoParaMostrarImagenes){
            // At or past the full time the last image is shown. This check also keeps a total time
            // of 0 from reaching the division below.
            numImagenAMostrarActual=(this.arrayImagenesID.length-1);
        } else {
            // For example, 2200 ms over 11 images gives 200 ms each, and 650 ms elapsed shows
            // index 3. A negative elapsed time of one full step or more gives a negative index.
            numImagenAMostrarActual=(int)(tiempoTranscurrido/this.tiempoPorImagen);
        }

        this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
        this.drawable.mutate();
        // The alpha is always TRANSPARENCIA_MAX here, whatever transparenciaActual holds.
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
    }


    /** Modificamos el avance con la imagen especifica que queramos de los array*/
    public void setDrawableEspecifico(int numImagen) {
        // There is no range check, so numImagen must be a valid index into arrayImagenesID.
        numImagenAMostrarActual = numImagen;

        this.drawable = this.view.getContext().getResources().getDrawable(this.arrayImagenesID[this.numImagenAMostrarActual]);
        this.drawable.mutate();
        this.drawable.setAlpha(TRANSPARENCIA_MAX);
    }


    /** Obtenemos esa imagen*/
    public int getNumImagenAMostrarActual() {
        return this.numImagenAMostrarActual;
    }


    /** Obtenemos el tamaño del array de imagenes que se ha asociado*/
    public int getTamanoArrayRecargaGasolinaMisil() {
        // This returns the length of whichever image array was set, not only the reload ones.
        return this.arrayImagenesID.length;
    }


    /** Incrementa el numero total en uno del powerUp que hay disponible*/
    public void incrementarCantidadTotalDisponibleDelPowerUp() {
        this.cantidadTotalDisponibleDelPowerUp++;
    }


    /** Incrementa el numero total del powerUp disponible en la cantidad indicada*/
    public void incrementarMuchaCantidadTotalDisponibleDelPowerUp(int cantidadAIncrementar) {
        this.cantidadTotalDisponibleDelPowerUp+=cantidadAIncrementar;
    }


    /** Decrementa el numero total en uno del powerUp que hay disponible*/
    public void decrementarCantidadTotalDisponibleDelPowerUp() {
        // The count never goes below 0. A negative count left by
        // incrementarMuchaCantidadTotalDisponibleDelPowerUp is reset to 0.
        if (this.cantidadTotalDisponibleDelPowerUp>0) {
            this.cantidadTotalDisponibleDelPowerUp--;
        } else {
            this.cantidadTotalDisponibleDelPowerUp = 0;
        }
    }


    /** Reseteas el numero total disponible del powerUp que hay disponible*/
    public void setCantidadTotalDisponibleDelPowerUp() {
        this.cantidadTotalDisponibleDelPowerUp=0;
    }

    /**Pone como activo al type especifico*/
    public void setPowerUpActivo(boolean activoParaPowerUp) {
        this.activo = activoParaPowerUp;
    }


    /** Pregunta si esta activa*/
    public boolean getPowerUpActivo() {
        return this.activo;
    }


    /** Obtiene el numero total disponible del powerUp*/
    public int getCantidadTotalDisponibleDelPowerUp() {
        return this.cantidadTotalDisponibleDelPowerUp;
    }

    /** Actualizamos el tiempo de creacion del objeto*/
    public void actualizarTiempoCreacion() {
        // This restarts the effect and blink timing from now.
        this.tiempoCreacion=System.currentTimeMillis();
    }


    /** Obtenemos el tiempo creacion del objeto*/
    public long getTiempoCreacion() {
        return this.tiempoCreacion;
    }


    /** Obtenemos el tiempo de efecto del powerup para ser usado*/
    public long getTiempoEfectoPowerUp() {
        return this.tiempoEfectoPowerUp;
    }


    /** Obtenemos el tiempo a partir del cual empieza el parpadeo*/
    public long getTiempoComienzoParpadeo() {
        return this.tiempoComienzoParpadeo;
    }


    /** Obtenemos el tiempo en que se actualizó por última vez el parpadeo*/
    public long getTiempoUltimoParpadeo() {
        return this.tiempoUltimoParpadeo;
    }


    // Hay que cambiar el estado de ese grafico para que parpadee
    public boolean tiempoParpadeoAlcanzado() {
        // This is true when the remaining time is at or under the blink threshold. For example,
        // with a 4000 ms effect and a 2000 ms threshold it is true from 2000 ms after
        // tiempoCreacion, and it stays true after expiry.
        return ((this.tiempoEfectoPowerUp-(System.currentTimeMillis()-this.tiempoCreacion))<=this.tiempoComienzoParpadeo);
    }


    // Cambiar la imagen actual tras cada lapso de tiempo
    public boolean tiempoAlcanzadoCambiarImagenParpadeo() {
        // This returns true at most once per tiempoPorParpadeo and records the time when it does,
        // so each call that returns true consumes the event.
        if ((System.currentTimeMillis()-this.tiempoUltimoParpadeo)>=this.tiempoPorParpadeo) {
            this.tiempoUltimoParpadeo=System.currentTimeMillis();
            return true;
        }
        return false;
    }


    /** Invertir el nivel de transparencia de la imagen actual*/
    public void invertirValorAlphaImagenActual(){
        // The alpha switches between 0 and TRANSPARENCIA_MAX. Any other alpha, such as the 140 of
        // shields, goes to TRANSPARENCIA_MAX.
        if (this.transparenciaActual==TRANSPARENCIA_MAX) {
            this.drawable.setAlpha(0);
            this.transparenciaActual = 0;
        } else {
            this.drawable.setAlpha(TRANSPARENCIA_MAX);
            this.transparenciaActual=TRANSPARENCIA_MAX;
        }
    }


    // ¿Ha terminado el efecto del PowerUp?
    public boolean tiempoPowerUpHaExpirado(){
        // The check is strictly after, so at exactly tiempoEfectoPowerUp ms the power-up has not
        // yet expired.
        return ((System.currentTimeMillis()-this.tiempoCreacion)>this.tiempoEfectoPowerUp);
    }


    /** Modificamos el porcentaje de transparencia a aplicar al Drawable*/
    public void actualizarPorcentajeTransparencia(int valorActual,int valorTotal){
        // This scales to 0..TRANSPARENCIA_MAX with integer arithmetic. For example, 30 of 120
        // gives 50. A valorTotal of 0 throws ArithmeticException, and a valorActual above
        // valorTotal is not clamped.
        this.transparenciaActual=((valorActual*TRANSPARENCIA_MAX)/valorTotal);
        this.drawable.setAlpha(this.transparenciaActual);
    }


    /** Modificamos la transparencia del Drawable de manera absoluta*/
    public void setTransparenciaDrawable(int valorTransparencia){
        // There is no clamp; the value goes straight to setAlpha.
        this.transparenciaActual=valorTransparencia;
        this.drawable.setAlpha(this.transparenciaActual);
    }


    /** Obtenemos la potencia de destruccion del objeto*/
    public int getPotenciaDestruccion(){
        return this.potenciaDestruccion;
    }

    // Alterna entre las imagenes originales y las alternativas del escudo
    public void cambiarArraySeleccionadoImagenesEscudo(int arraySeleccionado){
        // Only a graphic built as a missile shield has the alternative arrays; they are set
        // nowhere else. The same numImagenAMostrarActual indexes every array, so the entries must
        // stay in matching order. A value outside 0 to 3 keeps the current drawable but still
        // marks an alternative as selected.
        if (this.arraySeleccionadoImagenesEscudo==0){
            switch(arraySeleccionado){
                case 0:
                    this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesIDAlternativo[numImagenAMostrarActual]);
                    break;
                case 1:
                    this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesIDAlternativo2[numImagenAMostrarActual]);
                    break;
                case 2:
                    this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesIDAlternativo3[numImagenAMostrarActual]);
                    break;
                case 3:
                    this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesIDAlternativo4[numImagenAMostrarActual]);
                    break;
            }
            this.arraySeleccionadoImagenesEscudo=1;
            this.drawable.mutate();
            this.drawable.setAlpha(this.transparenciaActual);
        } else {
            // Any call made while an alternative is shown returns to the originals, whatever
            // arraySeleccionado holds.
            this.arraySeleccionadoImagenesEscudo=0;
            this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesID[numImagenAMostrarActual]);
            this.drawable.mutate();
            this.drawable.setAlpha(this.transparenciaActual);
        }

    }


    // Vuelve a las imagenes originales del escudo
    public void setArraySeleccionadoImagenesEscudoOriginal() {
        // This reloads the original image at the current index and keeps the current alpha.
        this.arraySeleccionadoImagenesEscudo = 0;
        this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesID[numImagenAMostrarActual]);
        this.drawable.mutate();
        this.drawable.setAlpha(this.transparenciaActual);
    }


    // Confirmar la colision de este Drawable con el misil o su escudo
    public boolean confirmarColision(MisilSuperiorParabola otroMisil){
        double distancia = Math.hypot(this.getCoordenadaX()-otroMisil.getCoordenadaActualX(), this.getCoordenadaY()-otroMisil.getCoordenadaActualY());
        // When the shield is active and still has life, its radius replaces the missile's own. The
        // distance is measured between centres.
        if (otroMisil.getEscudoActivo() && otroMisil.getVidaEscudoActual()>0) {
            return (distancia <= (this.getRadioColision() + otroMisil.getEscudo().getRadioColision()));
        } else {
            return  (distancia <= (this.getRadioColision() + otroMisil.getRadioColision()));
        }
    }


    // Confirmar la colision de este Drawable con otro grafico
    public boolean confirmarColision(Grafico otroGrafico){
        double distancia = Math.hypot(this.getCoordenadaX()-otroGrafico.getCoordenadaX(), this.getCoordenadaY()-otroGrafico.getCoordenadaY());
            // The distance is centre to centre, and touching counts as a collision.
            return (distancia <= (this.getRadioColision() + otroGrafico.getRadioColision()));
    }


    // Confirmar la colision de este Drawable con la trayectoria o su escudo
    public boolean confirmarColision(Trayectoria trayec){
        double distancia = Math.hypot(this.getCoordenadaX()-trayec.getCoordenadaActualX(), this.getCoordenadaY()-trayec.getCoordenadaActualY());
        // The same rule applies as for the missile: an active shield with life left lends its
        // radius.
        if (trayec.getEscudoActivo() && trayec.getVidaEscudoActual()>0) {
            return (distancia <= (this.getRadioColision() + trayec.getEscudo().getRadioColision()));
        } else {
            return  (distancia <= (this.getRadioColision() + trayec.getRadioColision()));
        }
    }


    /** Obtenemos si el objeto está activo*/
    public boolean estaActivo(){
        return this.activo;
    }


    /** Obtenemos la vida inicial del objeto*/
    public int getVidaInicial(){
        return this.vidaInicial;
    }


    /** Obtenemos la vida actual del objeto*/
    public int getVidaActual(){
        return this.vidaActual;
    }


    /** Obtenemos la copia de la vida del objeto*/
    public int getVidaBackup(){
        return this.vidaBackup;
    }


    /** Incrementamos el daño acumulado y reseteamos el parpadeo*/
    public void incrementarDanoAcumulado(int danoRecibido){
        // Each hit restarts the blink window used by actualizarInterceptacion.
        this.danoAcumulado+=danoRecibido;

        // Reiniciamos el tiempo de interceptación
        this.tiempoInicioInterceptacion=System.currentTimeMillis();
    }


    public int getDanoAcumulado(){
        return this.danoAcumulado;
    }


    // Se puede destruir con el proximo ataque?
    public boolean esDanoCritico(){
        // The damage is critical once the accumulated damage reaches the current life; equal
        // counts.
        return this.danoAcumulado>=this.vidaActual;
    }


    /** Restamos vida al objeto sin bajar de 0*/
    public void restarVidaActual(int danoRestado){
        // Life is floored at 0.
        if((this.vidaActual-danoRestado)<0){
            this.vidaActual=0;
        } else{
            this.vidaActual-=danoRestado;
        }
    }


    /** Reseteamos el daño acumulado para un nuevo ataque*/
    public void resetearDanoAcumulado(){
        this.danoAcumulado=0;
    }


    /** Actualizamos el estado de interceptación del objeto*/
    public void actualizarInterceptacion(){
        long tiempoTranscurrido = (System.currentTimeMillis()-this.tiempoInicioInterceptacion);
        // tiempoInicioInterceptacion starts at 0, so until incrementarDanoAcumulado sets it the
        // elapsed time is huge and the reset branch runs.
        if (tiempoTranscurrido <this.tiempoDuracionTotalParpadeoInterceptacion){
            // El objeto está activo y pintamos lo que corresponda para que parpadee
            if(this.proximoParpadeo<=(tiempoTranscurrido/this.tiempoDuracionCadaParpadeoInterceptacion)){
                cambiarDibujoParpadeante();

                // If several intervals pass between calls, only one toggle happens and the index
                // jumps ahead to the current one.
                this.proximoParpadeo=((int)(tiempoTranscurrido/this.tiempoDuracionCadaParpadeoInterceptacion)+1);
            }
        } else{
            // Terminado el parpadeo, reseteamos el parpadeo y volvemos al dibujo original
            this.proximoParpadeo=0;
            // The image is reloaded only when it is not already image 0, so the idle state does
            // not fetch a drawable on every call. The reloaded drawable gets no setAlpha, so
            // transparenciaActual is not reapplied. This branch also replaces an image set by
            // setImagenDestruccion.
            if (this.numImagenAMostrarActual!=0) {
                this.numImagenAMostrarActual = 0;
                this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesID[numImagenAMostrarActual]);
                this.drawable.mutate();
            }
        }
    }


    /** Alternamos el drawable entre el normal y el alternativo*/
    public void cambiarDibujoParpadeante(){
        // This toggles only between indices 0 and 1; from index 2 it goes back to 0.
        if (this.numImagenAMostrarActual==0) {
            this.numImagenAMostrarActual = 1;
        } else {
            this.numImagenAMostrarActual = 0;
        }
        // As in the reset branch, no setAlpha follows the reload.
        this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesID[numImagenAMostrarActual]);
        this.drawable.mutate();
    }


    /** El objeto ha sufrido un impacto crítico y pasa a dibujarse con la imagen de escombros*/
    public void setImagenDestruccion(){
        // La ultima imagen de todas que será de escombros del objeto
        this.numImagenAMostrarActual = this.arrayImagenesID.length-1;
        this.drawable = view.getContext().getResources().getDrawable(this.arrayImagenesID[numImagenAMostrarActual]);
        this.drawable.mutate();
    }


    // Cantidad de vida actual en %
    public int getPorcentajeVida() {
        // This is an integer percentage, rounded down. For example, 37 of 120 gives 30. A
        // vidaInicial of 0 throws ArithmeticException.
        return (100*this.vidaActual)/this.vidaInicial;
    }


    /** Recuperamos un 10% de la vida inicial sin superarla*/
    public void recuperarVida() {
        // The 10% is truncated. For example, 125 gives 12, and any vidaInicial below 10 gives 0,
        // so nothing is recovered.
        int incrementoVidaRecuperada = (int)(0.10*this.vidaInicial);
        // Life is capped at vidaInicial.
        if ((this.vidaActual+incrementoVidaRecuperada)>this.vidaInicial) {
            this.vidaActual=this.vidaInicial;
        } else {
            this.vidaActual+=incrementoVidaRecuperada;
        }
    }


    /** Establecemos el estado de activacion del grafico*/
    public void setActivo(boolean nuevoEstadoActivo) {
        this.activo = nuevoEstadoActivo;
    }

    /**
     * Actualiza el mensaje del tiempo restante de la partida en el centro del grafico
     */
    public void actualizarPosicionTextoTiempoPartidaRestante() {

        // Obtenemos el mensaje a escribir en vez de un simple rectángulo de inicialización sin contenido
        if (VistaTactil.SEGUNDOS_RESTANTES_PARTIDA>=10) {
            if (VistaTactil.MINUTOS_RESTANTES_PARTIDA<10) {
                mensajeTiempoPartidaRestanteEnString="0" + VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
            } else if (VistaTactil.MINUTOS_RESTANTES_PARTIDA>59){
                mensajeTiempoPartidaRestanteEnString = "99:99";
            } else{
                mensajeTiempoPartidaRestanteEnString = VistaTactil.MINUTOS_RESTANTES_PARTIDA+":"+VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
            }
        } else {
            if (VistaTactil.MINUTOS_RESTANTES_PARTIDA<10) {
                mensajeTiempoPartidaRestanteEnString="0" + VistaTactil.MINUTOS_RESTANTES_PARTIDA + ":0" + VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
            } else if (VistaTactil.MINUTOS_RESTANTES_PARTIDA>59){
                mensajeTiempoPartidaRestanteEnString = "99:99";
            } else{
                mensajeTiempoPartidaRestanteEnString = VistaTactil.MINUTOS_RESTANTES_PARTIDA+":0"+VistaTactil.SEGUNDOS_RESTANTES_PARTIDA;
            }
        }

        // Establecemos la posicion central dónde se debe escribir el mensaje usando estas coordenadas
        this.pXCentroMensaje = (int)this.getCoordenadaX();
        this.pYCentroMensaje = (int)this.getCoordenadaY();

        // Obtenemos el rectángulo que envolverá al mensaje del tiempo restante
        this.pincelTiempoPartidaRestante.getTextBounds(mensajeTiempoPartidaRestanteEnString, 0, mensajeTiempoPartidaRestanteEnString.length(), this.rectanguloTiempoPartidaRestante);

        // Obtenemos el ancho y alto del mensaje
        this.anchoTextoTiempoPartidaRestante = this.rectanguloTiempoPartidaRestante.width();
        this.altoTextoTiempoPartidaRestante = this.rectanguloTiempoPartidaRestante.height();

        // Calculamos el origen del texto
        this.pXOrigenTexto=this.pXCentroMensaje-(anchoTextoTiempoPartidaRestante/2);
        this.pYOrigenTexto=this.pYCentroMensaje+(altoTextoTiempoPartidaRestante/2);
    }

    /** Pintamos el mensaje en el centro del grafico*/
    public void pintarMensaje(Canvas canvas) {
        canvas.save();
        // A rotation of 0 degrees leaves the canvas unchanged, so the text is drawn upright
        // whatever angulo holds.
        canvas.rotate(0, this.pXCentroMensaje, this.pYCentroMensaje);
        canvas.drawText(mensajeTiempoPartidaRestanteEnString, pXOrigenTexto, pYOrigenTexto, pincelTiempoPartidaRestante);
        canvas.restore();
    }


    /** Actualizamos el mensaje a pintar en el centro del grafico*/
    public void setMensajeTiempoPartidaRestante(String nuevoMensaje) {
        // The message is replaced again on the next actualizarPosicionTextoTiempoPartidaRestante
        // call, and its bounds are not measured here.
        this.mensajeTiempoPartidaRestanteEnString = nuevoMensaje;
    }

    public static int getMaxVelocidad() {
        return MAX_VELOCIDAD;
    }


}
