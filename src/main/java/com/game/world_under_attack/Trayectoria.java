package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public class Trayectoria {

    static int tipoMisil = -1;
    /**
     * The time in ms for the launch speed to reach vMaxima, shared by all instances.
     */
    static long tiempoHastaVelocidadMaxima = 500;
    int ataque;
    int altoMisil;
    int anchoMisil;
    long tiempoCreacion;
    long tiempoEspera;
    long tiempoActual;
    long tiempoPasadoDesdeCreacion;
    long tiempoMax;
    long numTramosTiempoTotal;
    long numTramosTiempoPasado;
    long tiempoLanzado;
    /**
     * Ids come from one static counter, starting at 0 and unique within the process.
     */
    final long id = NEXT_ID.getAndIncrement();    //Obtenemos el ID unico a traves del AtomicLong
    static final AtomicLong NEXT_ID = new AtomicLong(0);
    View vista;
    Drawable misil;
    int w;    //ancho vista
    int h;    //alto vista
    int altoVista;
    int anchoVista;
    Paint pincel;
    Path estelaMisil;
    double g;
    double v0X;    //Velocidad inicial en x
    double v0Y;    //Velocidad inicial en y
    double vX;    //Velocidad actual en x
    double vY;    //Velocidad actual en y
    double x;    //Coordenada x
    double y;    //Coordenada y
    int iteracion;
    double elapsedSeconds;
    double H;
    double anglRad;
    double anguloRadianes;
    double vPorTramo;
    double vActual;
    double tAux;
    double vMinima;
    double vMaxima;
    double vInicial;
    float anguloSinCorreccion;
    float anguloConCorreccion;
    int tipoTrayectoria;
    int puntosPasadosDesdeUltimaEstela;
    int indiceUltimaPosicionComprobadaEstelaMisil;    //Inicializada a 0
    int indicePosicionCrearEstelaMisil;    //Inicializada a 0
    int danoAcumulado;
    int vidaInicial;
    int vidaActual;
    //Valores backup esenciales para poder actualizar la vida correctamente si escudo de misil/avion es activo
    int vidaBackup;
    int vidaEscudoBackUp;
    double radioColision;
    int coordenadaActual;
    float angulo;
    int vidaEscudoActual;
    int vidaEscudoInicial;
    boolean escudoActivo;
    double pendiente;
    float pOrigenX, pOrigenY;
    float pDestinoX, pDestinoY;
    Canvas canvas;
    ArrayList<Float> listaPuntos;
    ArrayList<Double> puntosTrayectoriaX, puntosTrayectoriaY;    //Listas que guardan toda la trayectoria calculada


    ArrayList<Double> vCoordenadaX; //lista velocidades en eje X
    ArrayList<Double> vCoordenadaY; //lista velocidades en eje Y

    ArrayList<Float> lpuntos;
    ArrayList<Float> lAngulos;
    float[] puntos = null;
    Grafico escudo;
    Drawable dEstelaMisilParaTam; //para deteminar tamaño de estela (cambia según el tipo de misil)
    ArrayList<Grafico> graficosEstelasMisil;   //Array de graficos estelas
    int cuantoQuitarTransparencia;   //cada estela tendra su transparencia //maxima transparencia= 255
    int pocentajeAbsolutoCuantoQuitarTransparenciaEstela;     //cada grafico de estela estela
    double distanciaEntreMisilyEstela;    //La distancia minima entre la estela y el misil que la crea. Dependera del tamano del misil y
    //el tipo de estela que utilizaremos.
    double distanciaEntreEstelas;         //La distancia entre las estelas. Igualmente dependera del tamanio, y el tipo de estela que utilizaremos
    boolean alcanzadoNoventaPorCientoParabola;
    boolean TrayactoriaYaCalculada;
    boolean impactoConMisilesSuperiores;    //Para pintar misil segun si colisiona o no con misiles superiores o no
    boolean escudoInterceptado;    //Para poder parpadear el escudo alternativo
    boolean misilInterceptado;    //Para poder parpadear el misil
    long tiempoInicioInterceptacion;   //Cuando inicia interceptacion
    long tiempoDuracionCadaParpadeoInterceptacion;
    long TiempoDuracionTotalParpadeoInterceptacion;
    int proximoParpadeo;    //Ayuda a determinar si podemos realizar el siguiente parpadeo o no
    int[] arrayMisilADibujar;
    int numDibujoMisilActual;
    int arrayEscudosAlternativoElegido;
    int tipoMisilAux;


    public Trayectoria(View vista, Drawable misil, double anguloGrados, int w,
                       int h, int tipoTrayectoria, long tiempoEspera,
                       int numDibujoMisilActual) {

        this.vista = vista;
        this.misil = misil;
        //añadido: PARPADEO
        arrayMisilADibujar = new int[]{R.drawable.nave_defensa, R.drawable.nave_defensa_interceptada};
        this.numDibujoMisilActual = numDibujoMisilActual;
        // The drawn image comes from arrayMisilADibujar, so numDibujoMisilActual must be 0 or 1 or
        // the index throws. mutate keeps state changes such as alpha on this instance from being
        // shared with other drawables loaded from the same resource.
        this.misil = vista.getContext().getResources().getDrawable(arrayMisilADibujar[this.numDibujoMisilActual]);
        this.misil.mutate();
        escudoInterceptado = false;
        misilInterceptado = false;
        tiempoInicioInterceptacion = 0;
        tiempoDuracionCadaParpadeoInterceptacion = 90;
        TiempoDuracionTotalParpadeoInterceptacion = 1200;
        proximoParpadeo = 0;
        arrayEscudosAlternativoElegido = 0;
        anchoMisil = this.misil.getIntrinsicWidth();	//Ancho del drawable del misil
        altoMisil = this.misil.getIntrinsicHeight();	//Alto del drawable del misil
        // The radius mixes half the width with the full height, divided by 4. For a 40 x 60
        // drawable: (20 + 60) / 4 = 20 px.
        radioColision = ((((double)anchoMisil) / 2) + altoMisil) / 4; //Como maximo contra misiles superiores hacemos interceptacion, para enemigo inferior hacemos colision contra su avion.
        pincel = new Paint();
        pincel.setColor(Color.RED);
        pincel.setStrokeWidth(5);
        pincel.setStyle(Paint.Style.STROKE);
        estelaMisil = new Path();
        TrayactoriaYaCalculada = false;
        listaPuntos = new ArrayList<Float>();
        coordenadaActual = 0;
        angulo = 0;
        tiempoCreacion = System.currentTimeMillis();
        tiempoMax = 9000;
        this.tiempoEspera = tiempoEspera;
        // This is long division, so tiempoEspera 0 throws ArithmeticException. 9000 / 30 gives
        // 300.
        numTramosTiempoTotal = tiempoMax / this.tiempoEspera;
        tiempoLanzado = -1;
        lpuntos = new ArrayList<Float>();
        lAngulos = new ArrayList<Float>();	//Array que contiene todos los angulos
        puntosTrayectoriaX = new ArrayList<Double>();
        puntosTrayectoriaY = new ArrayList<Double>();
        vCoordenadaX = new ArrayList<Double>();
        vCoordenadaY = new ArrayList<Double>();
        // Dividing by 180 / pi converts degrees to radians, so 180 becomes pi.
        anguloRadianes = anguloGrados / (180 / Math.PI);	//Pasamos angulo en grados a radianes (3,14/180)
        this.w = w;
        this.h = h;
        g = 9.8;
        H = 0;
        anglRad = .96;
        // This is integer division before widening to double, so w 1080 gives 90 and w 1000 gives
        // 83.0, not 83.33.
        vMinima = w / 12;
        // This is the top of the speed range, scaled by view width and 30% of view height. For w
        // 1080 and h 1920: 9.8 / (2 * 576) = 0.0085, its square root is 0.0922, and times 1080
        // gives about 99.6.
        vMaxima = w * Math.sqrt(g / (2 * (h * .30)));// 2 * distanciaHastaMaxY
        vInicial = vMinima;
        this.tipoTrayectoria = tipoTrayectoria;
        indiceUltimaPosicionComprobadaEstelaMisil = 0;
        indicePosicionCrearEstelaMisil = 0;
        puntosPasadosDesdeUltimaEstela = 0;
        graficosEstelasMisil = new ArrayList<Grafico>();
        pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
        cuantoQuitarTransparencia = 0;
        alcanzadoNoventaPorCientoParabola = false;
        ataque = VistaTactil.DANO_AVION_INFERIOR;
        danoAcumulado = 0;
        vidaInicial = VistaTactil.VIDA_AVION_INFERIOR;
        vidaActual = vidaInicial;
        vidaBackup = vidaInicial;
        vidaEscudoInicial = VistaTactil.ESCUDO_AVION_INFERIOR_VIDA_INICIAL;    //NPC puede tener escudo
        vidaEscudoActual = vidaEscudoInicial;
        vidaEscudoBackUp = vidaEscudoInicial;
        escudoActivo = VistaTactil.ESCUDO_AVION_INFERIOR_ACTIVO; //NPC puede tener instanciado el escudo como activo/off al crearlo
        impactoConMisilesSuperiores = false;
        // tipoMisil is static, so each new instance takes the next trail type in the cycle shared
        // by all instances. It wraps after 21 to match the 22 cases below.
        tipoMisil++;
        if (tipoMisil > 21) tipoMisil = 0; //Puse 21 porque tenemos 22 tipos de estelas disponibles
        tipoMisilAux = tipoMisil;    //Auxiliar
        //Cogemos el efecto gráfico de la estela, importante para poder ajustar varios valores que dependeran del tamaño del gráfico
        //**El tipo de estela tiene que ser igual en todas
        dEstelaMisilParaTam = vista.getContext().getResources().getDrawable(R.drawable.estelamisilrojo);
        // Trail spacing is tied to the missile height or to the trail drawable height, depending
        // on the type. Fade amounts range from 6 to 33 per trail.
        switch (tipoMisilAux) {
            /*Asignamos a cada valor segun el tipo de misil*/
            case 0:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.50 * getAltoMisil();    //buen valor
                distanciaEntreEstelas = 0.50 * dEstelaMisilParaTam.getIntrinsicHeight();    //Otro buen valor
                //Porcentaje transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 33;
                break;
            case 1:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.50 * getAltoMisil();
                distanciaEntreEstelas = 0.50 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 25;
                break;
            case 2:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.50 * getAltoMisil();
                distanciaEntreEstelas = 1.5 * dEstelaMisilParaTam.getIntrinsicHeight();    //Más distancia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 25;
                break;
            case 3:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.40 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 4:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.55 * getAltoMisil();
                distanciaEntreEstelas = 0.40 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 5:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();    //Mas cerca
                distanciaEntreEstelas = 0.25 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 6:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.4 * getAltoMisil();
                distanciaEntreEstelas = 0.25 * getAltoMisil();    //Igual
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 7:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.12 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 12;
                break;
            case 8:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.12 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 9:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.40 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 10:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.55 * getAltoMisil();
                distanciaEntreEstelas = 0.40 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 16;
                break;
            case 11:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.2 * getAltoMisil();
                distanciaEntreEstelas = 0.2 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 12:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.2 * getAltoMisil();
                distanciaEntreEstelas = 0.25 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 13:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.2 * getAltoMisil();
                distanciaEntreEstelas = 0.15 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 14:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.15 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 6;
                break;
            case 15:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.16 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 16:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.25 * getAltoMisil();
                distanciaEntreEstelas = 0.18 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 17:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.22 * getAltoMisil();
                distanciaEntreEstelas = 0.18 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 18:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.22 * getAltoMisil();
                distanciaEntreEstelas = 0.18 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 19:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.3 * getAltoMisil();
                distanciaEntreEstelas = 0.18 * getAltoMisil();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 6;
                break;
            case 20:
                distanciaEntreMisilyEstela = 0.35 * getAltoMisil() + 0.50 * getAltoMisil();
                distanciaEntreEstelas = 0.8 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 21:
                distanciaEntreMisilyEstela = 0.50 * getAltoMisil() + 0.6 * getAltoMisil();
                distanciaEntreEstelas = 1.5 * dEstelaMisilParaTam.getIntrinsicHeight();
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
        }
    }

    public void calcularTrayectoriaParabola(double angulo, double anglRad) {
        lpuntos.clear();
        lAngulos.clear();
        vCoordenadaY.clear();
        vCoordenadaX.clear();
        this.anglRad = anglRad;

        //Comprobar si es la primera vez que se dispara el misil desde que se pulso la tecla correspondiente

        tiempoActual = System.currentTimeMillis();
        tiempoPasadoDesdeCreacion = tiempoActual - tiempoCreacion;

        // The speed ramps linearly from vMinima to vMaxima over the first
        // tiempoHastaVelocidadMaxima ms after construction, so the result depends on how long
        // after creation this is called. With vMinima 90 and vMaxima 99.6, a call at 250 ms gives
        // 90 + (9.6 / 500) * 250 = 94.8.
        if (tiempoPasadoDesdeCreacion < tiempoHastaVelocidadMaxima) {
            //Si tiempo pasado desde que se disparo el misil menor que tiempoHastaVelocidadMaxima
            //hacemos la velocidad progresivamente
            vPorTramo = (vMaxima - vMinima) / tiempoHastaVelocidadMaxima;
            vInicial = vMinima + (vPorTramo * tiempoPasadoDesdeCreacion);
        } else {
            //Si tiempo pasado desde que se disparo el misil mayor que tiempoHastaVelocidadMaxima
            //hacemos la velocidad maxima
            vInicial = vMaxima;
        }

        // Any value inside the view lets the loop make its first pass. Both values are overwritten
        // at t = 0.
        x = 0.01;
        y = 0.01;
        iteracion = 0;
        v0X = vInicial * Math.cos(anglRad);
        v0Y = vInicial * Math.sin(anglRad);

        puntosTrayectoriaX.clear();
        puntosTrayectoriaY.clear();
        double elapsedSeconds2 = 0.0;
        // The loop exits on the first computed point outside the view. That point is never stored,
        // so the last stored point is the final one inside.
        boolean trayectoriaFuera = true;
        double xAux, yAux;
        //Ir calculando trayectoria hasta que coordenadas el punto x,y sea mayor al ancho/alto vista o menor que 0 (izquierda/abajo vista)
        while (x <= w && x >= 0 && y <= h && y >= 0) {
            // Each pass advances 0.1 time units. y is flipped with h - y so the launch point sits
            // on the bottom edge, and tipoTrayectoria 1 mirrors x so the arc starts at the right
            // corner. At t = 0 the point is (0, h) or (w, h), which is inside the view, so at
            // least one point is always stored.
            vX = v0X;    //En este caso siempre es constante la velocidad en X
            //Calculo de velocidad en el eje Y
            vY = v0Y - (g * elapsedSeconds2);
            //Actualizamos x actual
            x = vX * elapsedSeconds2;
            //Actualizamos y actual
            y = (H + (v0Y * elapsedSeconds2)) - (0.5 * g * elapsedSeconds2 * elapsedSeconds2);
            //Actualizamos correctamente y actual
            y = h - y;
        /*	Si trayectoria no es de derecha a izquierda entonces actualizamos correctamenete x actual
         *  ya que no esta calculando esta parabola segun cuadrante salida del misil
         */
            if (tipoTrayectoria == 1) {
                x = w - x;
            }
            //Si coordenada x,y son menor o igual que alto o ancho de la vista entonces guardamos X e Y
            if (x <= w && x >= 0 && y <= h && y >= 0) {
                puntosTrayectoriaX.add(iteracion, x);
                puntosTrayectoriaY.add(iteracion, y);
                lpuntos.add((float) x);
                lpuntos.add((float) y);
                //Calcular angulo actual direccion misil
                anguloSinCorreccion = (float) Math.toDegrees(Math.atan(vY / vX));
                //Añadir + 180 si misil salio de la derecha
                if (tipoTrayectoria == 1) anguloConCorreccion = anguloSinCorreccion + 180; //Si misil viene por la derecha
                else if (tipoTrayectoria == 2) anguloConCorreccion = 360 - anguloSinCorreccion; //Si misil parabola viene desde abajo vista
                // Only tipoTrayectoria 1 and 2 set a new angle. Any other value keeps whatever
                // anguloConCorreccion held from the previous point or call.
                lAngulos.add(anguloConCorreccion);
                vCoordenadaX.add(vX);
                vCoordenadaY.add(vY);
                iteracion++;
                // This records the time of the last stored point, so the refinement pass can
                // restart just after it.
                tAux = elapsedSeconds2;
            }
            elapsedSeconds2 += .1;
        }

        //Comprobar si se ha salido por la derecha de la vista
        if (puntosTrayectoriaX.size() >= 2) {
            //Si trayectoria parabola no es de izquierda a derecha entonces extrapolamos
            double  DerchaAux, izquierdaAux;
            // The value is the horizontal distance covered from the launch edge. For
            // tipoTrayectoria 1 the x values were mirrored, so the distance is measured from w.
            if (tipoTrayectoria == 1) DerchaAux = w - puntosTrayectoriaX.get(iteracion - 1);
            else DerchaAux = puntosTrayectoriaX.get(iteracion - 1);
            //Comprobar si se ha salido por la izquierda de la vista
            //Si punto anterior calculado por debajo del avion
            if (puntosTrayectoriaY.get(iteracion - 1) < puntosTrayectoriaY.get(iteracion - 2))
                izquierdaAux = h - puntosTrayectoriaY.get(iteracion - 1);
            else izquierdaAux = 0;

            // The refinement only runs when the path has gone more than 2% of the view away from
            // the launch side, for example 21.6 px when w is 1080. It needs at least two stored
            // points because it reads iteracion - 2.
            if (DerchaAux > (w * 0.02) || izquierdaAux > (h * 0.02)) {
                //Calcular punto justo cuando coordenada actual sea menor que 0
                //CALCULAR TRAYECTORIA HASTA PUNTO JUSTO QUE COORDENADA X e Y SEAN >= 0 y <= ANCHO VISTA
                x = puntosTrayectoriaX.get(iteracion - 1);
                y = puntosTrayectoriaY.get(iteracion - 1);
                // This re-walks the arc in steps of 0.001, a hundredth of the main step, to find
                // the last point still inside the view. That point is appended so the drawn path
                // reaches the border instead of stopping up to one coarse step short.
                elapsedSeconds2 = tAux + .001;//rellenar espacio intermedio
                trayectoriaFuera = true;
                xAux = -1;
                yAux = -1;
                // trayectoriaFuera turns false on the first outside point. xAux and yAux keep the
                // last inside point, and a value of -1 means no finer point was found.
                while ((x <= w && x >= 0 && y <= h && y >= 0) && trayectoriaFuera) {
                    vX = v0X;    //En este caso siempre es constante la velocidad en X
                    //Calculo de velocidad en el eje Y
                    vY = v0Y - (g * elapsedSeconds2);
                    //Actualizamos x actual
                    x = vX * elapsedSeconds2;
                    //Actualizamos y actual
                    y = (H + (v0Y * elapsedSeconds2)) - (0.5 * g * elapsedSeconds2 * elapsedSeconds2);
                    //Actualizamos correctamente y actual
                    y = h - y;
                    //Si trayectoria no es de derecha a izquierda entonces actualizamos correctamenete x actual ya que no esta calculando esta parabola segun cuadrante salida del misil
                    if (tipoTrayectoria == 1) x = w - x;

                    //Comprobar si coordenadas actuales del punto no sean mayor que ancho o alto de vista
                    if (x > w || x < 0 || y > h || y < 0) {
                        //Salir while ya que no queremos seguir calculando trayectorias de misil
                        trayectoriaFuera = false;	//Salir del while
                    } else {
                        //Si es el caso que coordenada x,y sean menor o igual que alto o ancho entonces guardamos X e Y
                        elapsedSeconds2 += .001;
                        xAux = x;
                        yAux = y;
                    }
                }
                //Si hemos guardado una coordenada xAux e yAux entonces añadimos en la posicion principal
                if (xAux != -1 && yAux != -1) {
                    puntosTrayectoriaX.add(iteracion, xAux);
                    puntosTrayectoriaY.add(iteracion, yAux);
                    lpuntos.add((float) xAux);
                    lpuntos.add((float) yAux);
                    //Calcular angulo actual direccion misil
                    anguloSinCorreccion = (float) Math.toDegrees(Math.atan(vY / vX));
                    //Añadir + 180 si misil salio de la derecha
                    if (tipoTrayectoria == 1)
                        anguloConCorreccion = anguloSinCorreccion + 180; //Si misil viene por la derecha
                    else if (tipoTrayectoria == 2)
                        anguloConCorreccion = 360 - anguloSinCorreccion; //Si misil parabola viene desde abajo vista
                    lAngulos.add(anguloConCorreccion);
                    vCoordenadaX.add(vX);
                    vCoordenadaY.add(vY);
                }
            }
        }

        // The shield is created only once per instance, at the first calculation. Later
        // recalculations only move it through actualizarPosicionEscudo. actualizarVidaYEscudo and
        // actualizarInterceptacion use escudo, so this method must have run before they are
        // called.
        if (escudo == null) {
            escudo = new Grafico(vista, puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue(), lAngulos.get(coordenadaActual).intValue(), 0);
            //Asignamos las coordenadas Por primera vez ya que solo necesitamos asignarlas cuando hay una actualizacion, las demas veces no neceistamos ahorro
        }
    }

    public void pintarParabola(Canvas canvas) {
        estelaMisil.reset();
        if (tipoTrayectoria == 1) estelaMisil.moveTo(w, h);
        else estelaMisil.moveTo(0, h);
        for (int i = 0; i < puntosTrayectoriaX.size(); i++)
            estelaMisil.lineTo(puntosTrayectoriaX.get(i).floatValue(), puntosTrayectoriaY.get(i).floatValue());
        canvas.drawPath(estelaMisil, pincel);
    }

    public void pintarParabola(Canvas canvas, char col, boolean b, String TmpTipoDraw) {
        if (!puntosTrayectoriaX.isEmpty()) {
            float[] puntos = new float[lpuntos.size()];
            int i, i1 = puntos.length;
            // The mode is chosen by exact string match. The full mode copies lpuntos, and the
            // hastanave mode copies points up to the missile.
            if (TmpTipoDraw.compareTo("pintarparabolacompleta") == 0) {
                for (i = 0; i <= lpuntos.size() - 1; i++) {
                    puntos[i] = lpuntos.get(i);
                }
            } else if (TmpTipoDraw.compareTo("pintarparabolahastanave") == 0) {
                // i1 advances twice per pass, once inside the body and once in the update, so the
                // array receives x, y pairs. With coordenadaActual 2, indices 0 to 5 are filled.
                for (i = i1 = 0; i <= coordenadaActual; i++, i1++) {
                    puntos[i1++] = puntosTrayectoriaX.get(i).floatValue();
                    puntos[i1] = puntosTrayectoriaY.get(i).floatValue();
                }
            } else if (TmpTipoDraw.compareTo("nopintarparabola") == 0) {
                i1 = 0;
            }
            // Only the i1 values filled by the chosen mode are drawn.
            canvas.drawPoints(puntos, 0, i1, pincel);
            // The shield is drawn before the missile so the missile appears on top of it.
            if(escudoActivo) {
                escudo.dibujarGrafico(canvas);
            }
            // Rotation is scoped by save and restore, so only the missile turns with the
            // trajectory angle. The trails drawn afterwards use their own angles.
            canvas.save();
            //Rotar misil segun angulo formado con la trayectoria parabola
            canvas.rotate(lAngulos.get(coordenadaActual), puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue());
            //Dibujar misil dependiendo coordenada actual
            misil.setBounds((int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() - (anchoMisil / 2)), (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() - (altoMisil / 2)), (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() + (anchoMisil / 2)), (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() + (altoMisil / 2)));
            misil.draw(canvas);
            canvas.restore();
            //Dibujamos las estelas en el mismo instante
            for (Grafico estela : graficosEstelasMisil) estela.dibujarGrafico(canvas);
        }
    }

    //METODOS PRINCIPALES
    public void setTiempoLanzado(long tmpTiempoLanzado) {
        this.tiempoLanzado = tmpTiempoLanzado;
    }

    public void setTrayectoria(int w, int h) {
        // The random line is computed only on the first call. Later calls keep the same points
        // even if w or h change.
        if (!TrayactoriaYaCalculada) {
            setLinea(w, h);
            puntosLinea();
            TrayactoriaYaCalculada = true;
        }
    }

    //Metodos para el calculo de la trayectoria
    public void setLinea(int w, int h) {
        // The line runs from a random x on the top edge (y 0) to a random x on the bottom edge (y
        // h).
        pOrigenX = (float) Math.random() * w;
        pOrigenY = 0;
        pDestinoX = (float) Math.random() * w;
        pDestinoY = h;
    }

    public void puntosLinea() {

        //Hallar puntos intermedios y meterlos en la array
        for (int i = 0; i < pDestinoY; i++) {
            // For every integer row y from 0 up to h - 1, the x is linearly interpolated and
            // stored as a flat x, y pair. The exact destination is appended after the loop, so h 0
            // yields only the destination pair.
            listaPuntos.add(((((float) i - pOrigenY) * (pDestinoX - pOrigenX)) / (pDestinoY - pOrigenY)) + pOrigenX);
            listaPuntos.add((float) i);
        }
        listaPuntos.add(pDestinoX);
        listaPuntos.add(pDestinoY);
    }

    public void pintarTrayectoria(Canvas canvas) {
        // In line mode, coordenadaActual indexes the flat listaPuntos, and it must be odd and at
        // least 1: x is read at coordenadaActual - 1 and y at coordenadaActual. Adding 8 keeps it
        // odd and skips 4 rows per frame.
        if (coordenadaActual < listaPuntos.size()) {
            estelaMisil.reset();
            estelaMisil.moveTo(pOrigenX, pOrigenY);
            estelaMisil.lineTo(listaPuntos.get(coordenadaActual - 1), listaPuntos.get(coordenadaActual));
            canvas.drawPath(estelaMisil, pincel);
            calcularAnguloRecta();    //Necesario llamar al metodo para poder ir dibujando el misil
            canvas.save();
            canvas.rotate(angulo, listaPuntos.get(coordenadaActual - 1), listaPuntos.get(coordenadaActual));
            misil.setBounds((int) (listaPuntos.get(coordenadaActual - 1) - (anchoMisil / 2)), (int) (listaPuntos.get(coordenadaActual) - (altoMisil / 2)), (int) (listaPuntos.get(coordenadaActual - 1) + (anchoMisil / 2)), (int) (listaPuntos.get(coordenadaActual) + (altoMisil / 2)));
            misil.draw(canvas);
            canvas.restore();

            //Actualizar el indice que haremos referencia para la siguiente recta teniendo en cuenta que cada punto
            //ocupa 2 posiciones (eje X y eje Y), asi que avanzamos 4 puntos
            coordenadaActual += 8;
        }
    }

    public void calcularAnguloRecta() {
        // Equal x values mean a vertical line, so the angle is fixed at 90 without computing a
        // slope.
        if (pOrigenX == pDestinoX) angulo = 90;
        else {
            // Screen y grows downward, so the y difference is reversed to get a conventional
            // slope. For example, (0, 0) to (100, 100) gives -1, then -45 degrees, then 45 after
            // abs.
            pendiente = (pOrigenY - pDestinoY) / (pDestinoX - pOrigenX);
            //Tangente = cateto opuesto/cateto contiguo
            angulo = (float) Math.toDegrees(Math.atan(pendiente));
            if (angulo < 0) angulo = Math.abs(angulo);
            else angulo = 180 - angulo;
        }
    }

    //Metodos de informacion del MisilSuperior
    public int getCoordenadaActual() {
        return coordenadaActual;
    }

    public float getCoordenadaEjeXActual() {
        // Once coordenadaActual passes the list, the value is the last point offset by
        // coordenadaActual. For example, the last x 50 with coordenadaActual 205 returns 255.
        if (coordenadaActual < listaPuntos.size()) return listaPuntos.get(coordenadaActual - 1);
        else return coordenadaActual + listaPuntos.get(listaPuntos.size() - 2);
    }

    public float getCoordenadaEjeYActual() {
        if (coordenadaActual < listaPuntos.size()) return listaPuntos.get(coordenadaActual);
        else return coordenadaActual + listaPuntos.get(listaPuntos.size() - 1);
    }

    public float getAngulo() {
        return angulo;
    }

    public ArrayList<Float> getListaPuntos() {
        return listaPuntos;
    }

    public float getUltimaCoordenadaX() {
        return listaPuntos.get(listaPuntos.size() - 2);
    }

    public float getUltimaCoordenadaY() {
        return listaPuntos.get(listaPuntos.size() - 1);
    }

    public int getAltoMisil() {
        return altoMisil;
    }

    public int getLpuntosSize() {
        return lpuntos.size();
    }

    /**
     * This moves one x, y pair in the flat listaPuntos used by the straight line.
     */
    public void incrementarCoordenadaActualMasDos() {
        coordenadaActual += 2;
    }

    /**
     * This moves one point in puntosTrayectoriaX and Y and lAngulos used by the parabola.
     */
    public void incrementarCoordenadaActualMasUno() {
        coordenadaActual += 1;
    }


    public ArrayList<Double> getPuntosTrayectoriaX() {
        return puntosTrayectoriaX;
    }

    public ArrayList<Double> getPuntosTrayectoriaY() {
        return puntosTrayectoriaY;
    }

    public int getpuntosTrayectoriaXSize() {
        return puntosTrayectoriaX.size();
    }

    public int getpuntosTrayectoriaYSize() {
        return puntosTrayectoriaY.size();
    }

    public int getTipoTrayectoria() {
        return tipoTrayectoria;
    }

    /**
     * In parabola mode, coordenadaActual is a point index, unlike the flat pair index used by the
     * straight-line methods.
     */
    public double getCoordenadaActualX() {
        return puntosTrayectoriaX.get(coordenadaActual);
    }

    public double getCoordenadaActualY() {
        return puntosTrayectoriaY.get(coordenadaActual);
    }

    public double getRadioColision() {
        return radioColision;
    }

    public double getCoordenadaX(int i) {
        return puntosTrayectoriaX.get(i);
    }

    public double getCoordenadaY(int i) {
        return puntosTrayectoriaY.get(i);
    }


    public double getAngulo(int i) {
        return (float) lAngulos.get(i);
    }

    public double getAnguloActual() {
        return (float) lAngulos.get(coordenadaActual);
    }

    public double getAnguloRadianes() {
        return anglRad;
    }

    public boolean getAlcanzadoNoventaPorCientoParabola() {
        return alcanzadoNoventaPorCientoParabola;
    }

    public void setAlcanzadoNoventaPorCientoParabola(boolean alcanzado) {
        alcanzadoNoventaPorCientoParabola = alcanzado;
    }

    public boolean confirmarColision(MisilSuperiorParabola MisilInf) {
        double distancia = Math.hypot(getCoordenadaActualX() - MisilInf.getCoordenadaActualX(), getCoordenadaActualY() - MisilInf.getCoordenadaActualY());    //Math.hypot(x2-x1,x3-x4)
        // Collision is two circles touching. The other missile's shield radius replaces its body
        // radius only while its shield is active and has life left.
        if(MisilInf.getEscudoActivo() && MisilInf.getVidaEscudoActual() > 0)  return (distancia <= (radioColision + MisilInf.getEscudo().getRadioColision()));    //Si posicion x e y son menor o igual que el limite dado, entonces ha habido colision
        else return (distancia <= (radioColision + MisilInf.getRadioColision()));    //No hay escudo, comprobamos contra la parabola entera
    }

    //Metodos para ir dibujando/actualizando las estelas del misil a lo largo de la trayecotira con la misma distancia respecto al misil, me va a servir para
    //probar el pintado y la forma para luego poder hacerlo que sea con una cierta distancia entre estelas.
    public void actualizarGraficosEstelasMisilCurvadasMismaDistanciaRespectoMisil() {
        //Actualizar proceso transparencia de las estelas. II. Actualizar la transparencia a cada estela y si la estela esta a 0 la eliminamos de la lista
        //capturando el iterator
        for (Iterator<Grafico> iterator = graficosEstelasMisil.iterator(); iterator.hasNext(); ) {
            //Coger grafico iterator
            Grafico estela = iterator.next();
            //Actualizamos la curva transparencia
            if (estela.getTransparencia() >= 1)
                estela.setTransparencia(-cuantoQuitarTransparencia);    //cuantoQuitarTransparencia va cambiando segun los puntos de la trayectoria
            //La elimina la estela si ha alcanzado el 100% de transparencia
            else iterator.remove();
        }
        //Actualizar lista gráficos estelas si ha habido interacción y la transparencia es 100% (El gráfico se borro anteriormente)
        //Si no hay estelas creadas. Para crear la primera.
        if (graficosEstelasMisil.size() == 0) {
            //Comprobar distancia entre el misil y la ultima posicion comprobada de la estela respecto misil es mayor a la distancia misil estela.
            //Para crear una estela en relacion a la posicion del misil
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil), getCoordenadaActualY() - getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil)) > distanciaEntreMisilyEstela) {
                //Crear estela graficos
                graficosEstelasMisil.add(new Grafico(vista, getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil), getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil), (float) getAngulo(indiceUltimaPosicionComprobadaEstelaMisil), tipoMisilAux, pocentajeAbsolutoCuantoQuitarTransparenciaEstela));
            }
        }
        //si hay estelas creadas comprobar siguiente condicion
        else {
            //Comprobar distancia de actualizacion entre estelas respecto la ultima estela con la posicion actual del misil
            //**OJO: Segun el tipo de misil es mejor controlar la distancia entre las estelas con respecto a la distancia estela-misil y no simplemente con respecto a la posicion del misil, ya que a veces para poner distancias buenas entre estelas habría que estar poniendo un valor muy grande en la comprobacion
            //Para asi poder ir de una posicion ultima check estela a la actual y ir creando/actualizando las estelas mientras cumplan la distancia. Se vera bien con el tipo de estela rayo curvado.
            //es decir que habria que comprobar la posicion actual del misil respecto la ultima creada mas la distancia estela-misil, y dividir tambien eso a la distancia entre estelas
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil), getCoordenadaActualY() - getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil)) >= (distanciaEntreEstelas + distanciaEntreMisilyEstela)) {
                //Hay que ir de la ultima posicion comprobada hasta la posicion del misil, comprobando que la distancia entre posicion x quiera ser la distancia entre estelas y la ultima estela creada
                //Si puntos pasados x cumple que distancia este punto a la ultima estela sea >= que distancia entre estelas, entonces crea estela especificamente en la posicion del punto x actual del recorrido.
                for (int i = indiceUltimaPosicionComprobadaEstelaMisil; i <= coordenadaActual; i++) {
                    // This scans forward from the last trail position to the missile for the first
                    // point at least distanciaEntreEstelas away. The first trail is created in the
                    // empty-list branch without moving indiceUltimaPosicionComprobadaEstelaMisil,
                    // so the scan then starts from index 0.
                    if (Math.hypot(getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil) - getCoordenadaX(i), getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil) - getCoordenadaY(i)) >= distanciaEntreEstelas) {
                        //Guardamos cuantas iteraciones hubo para poder actualizar la transparencia correctamente.
                        puntosPasadosDesdeUltimaEstela = i - indiceUltimaPosicionComprobadaEstelaMisil;
                        // This is integer division, so 14 over 3 points fades by 4 per call. The
                        // point at the start index is at distance 0, so distanciaEntreEstelas must
                        // be positive or puntosPasadosDesdeUltimaEstela is 0 and this throws
                        // ArithmeticException. The fade at the start of the method uses this
                        // value, and it is 0 until the second trail exists, so the first trail
                        // does not fade before then.
                        cuantoQuitarTransparencia = pocentajeAbsolutoCuantoQuitarTransparenciaEstela / puntosPasadosDesdeUltimaEstela;
                        //Actualizamos el id de la ultima posicion comprobada del recorrido
                        indiceUltimaPosicionComprobadaEstelaMisil = i;
                        //Actualizamos los dibujos de las estelas con una posicion hacia adelante.
                        for (Grafico estela : graficosEstelasMisil) estela.siguienteDrawable();
                        //Insertar nuevo grafico
                        graficosEstelasMisil.add(new Grafico(vista, getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil), getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil), (float) getAngulo(indiceUltimaPosicionComprobadaEstelaMisil), tipoMisilAux, pocentajeAbsolutoCuantoQuitarTransparenciaEstela)); //255->100% ... 0 -> 0%
                        // At most one trail is added per call, even if the missile has moved far
                        // enough for several.
                        return;
                    }
                }
            }
        }
    }

    public long getTiempoCreacion() {
        return tiempoCreacion;
    }

    public boolean confirmarColision(Trayectoria misilParabola) {
        double distancia = Math.hypot(getCoordenadaActualX() - misilParabola.getCoordenadaActualX(), getCoordenadaActualY() - misilParabola.getCoordenadaActualY());    //Math.hypot(x2-x1,x3-x4);
        return distancia <= radioColision + misilParabola.getRadioColision();    //Si posicion x e y son menor o igual que el limite dado, entonces ha habido colision
    }

    /**
     * This uses this missile's own shield radius while its shield is active with life left, and
     * its body radius otherwise.
     */
    public boolean confirmarColision(Grafico naveInf) {
        double distancia = Math.hypot((getCoordenadaActualX()) - (naveInf.getCoordenadaX()), (getCoordenadaActualY()) - (naveInf.getCoordenadaY()));
        if ((getEscudoActivo()) && (getVidaEscudoActual() > 0)) {
            return (distancia <= (getEscudo().getRadioColision() + naveInf.getRadioColision()));    //Si posicion x e y son menor o igual que el limite dado, entonces ha habido colision
        } else {
            return (distancia <= (radioColision + naveInf.getRadioColision()));
        }
    }

    public long getId() {
        return id;
    }

    //Metodos para pintado/transformacion transformacion pintado de los rayos en kamikadse segun colision de los misiles superiores correspondientes
    public boolean getImpactoConMisilesSuperiores() {
        return impactoConMisilesSuperiores;
    }

    public void setImpactoConMisilesSuperiores(boolean bool) {
        impactoConMisilesSuperiores = bool;
    }

    //Daño del misil superior que cuando impacte al final se inflinguirá al inferior
    public void incrementarDanoAcumulado(int cupoDano) {
        danoAcumulado += cupoDano;
    }

    public void reducirDanoAcumulado(int cupoDano) { danoAcumulado -= cupoDano; }

    public void setDanoAcumulado(int cupoDano) {
        danoAcumulado = cupoDano;
    }

    public int getDanoAcumulado() {
        return danoAcumulado;
    }

    //NPC, atributos que inflinge a la nave superior
    public int getAtaque() {
        return ataque;
    }

    //ESCUDO DEL NPC
    public int getVidaEscudoActual() { return vidaEscudoActual; }

    public void setVidaEscudoActual(int vidaActual) { vidaEscudoActual = vidaActual; }

    /**
     * The shield is clamped at 0 so a larger hit never leaves a negative value.
     */
    public void reducirVidaEscudoActual(int danosAplicados) {
        if (vidaEscudoActual - danosAplicados < 0) vidaEscudoActual = 0;
        else vidaEscudoActual -= danosAplicados;
    }

    public boolean getEscudoActivo() { return escudoActivo; }
    //TERMINA AÑADIR ESCUDO DEL NPC

    //VIDA
    public int getVidaActual() { return vidaActual; }

    /**
     * Life is clamped at 0 the same way as the shield.
     */
    public void reducirVidaActual(int danosAplicados) {
        if (vidaActual - danosAplicados < 0) vidaActual = 0;
        else vidaActual -= danosAplicados;
    }

    /**
     * This is true when the pending damage would use up the remaining life, plus the shield if it
     * is active. With shield 30 and life 50, damage 80 is critical and 79 is not. Zero damage is
     * never critical.
     */
    public boolean DanoCritico() { return danoAcumulado > 0 && ((escudoActivo && vidaEscudoActual + vidaActual <= danoAcumulado) || (!escudoActivo && vidaActual <= danoAcumulado)); }


    /**
     * This applies danoAcumulado once per call, clamping shield and life at 0, and starts the
     * matching blink by resetting its start time and counter.
     */
    public void actualizarVidaYEscudo() {
        if(danoAcumulado > 0) {
            //ESCUDO ACTIVO
            if(escudoActivo) {
                // The shield absorbs damage first. With shield 30 and damage 50, the shield drops
                // to 0 and life loses the remaining 20, and the missile, not the shield, blinks.
                // An active shield already at 0 also lands in the else branch and passes the full
                // damage to life.
                if(vidaEscudoActual >= danoAcumulado) {
                    //Caso en el que el misil sobrevive tras el ataque
                    reducirVidaEscudoActual(danoAcumulado);
                    //añadido: PARPADEO
                    misilInterceptado = false;    //**Reseteamos estado al misil, 1. xk no sabemos a que ha chocado y 2. xk es mejor resumity la ejecucion del juego tras parpadear la interceptacion
                    escudoInterceptado = true;    //Interceptado con escudo del misil
                    tiempoInicioInterceptacion = System.currentTimeMillis();    //Momento exacto, teniendo en cuenta que si hay varios misiles interceptandose al mismo tiempo a precisar el tiempo exacto no es un problema
                    proximoParpadeo = 0;
                }
                else {
                    //Caso en el que el escudo salga destruido
                    reducirDanoAcumulado(vidaEscudoActual);
                    setVidaEscudoActual(0);    //EL ESCUDO SALE DESTRUIDO
                    reducirVidaActual(danoAcumulado);
                    //añadido: PARPADEO
                    misilInterceptado = true;    //El misil sobrevive interceptadamente tras perder escudo
                    escudoInterceptado = false;    //**Desactivamos efecto parpadeo al escudo ya que lo ha perdido
                    proximoParpadeo = 0;    //**Reseteamos este valor a 0, ya que es importante para manguear con efecto parpadeo
                    tiempoInicioInterceptacion = System.currentTimeMillis();    //Momento exacto, teniendo en cuenta que si hay varios misiles interceptandose al mismo tiempo a precisar el tiempo exacto no es un problema
                }
                //actualizamos grafico escudo para mostrarlo correctamente si ha muerto
                if(getVidaEscudoActual() <= 0) escudo.setTransparenciaDrawable(0);
            }
            //ESCUDO DESACTIVADO
            else {
                reducirVidaActual(danoAcumulado);
                //añadido: PARPADEO
                misilInterceptado = true;
                escudoInterceptado = false;    //**Desactivamos efecto parpadeo al escudo ya que lo ha perdido
                proximoParpadeo = 0;    //**Reseteamos este valor a 0, ya que es importante para manguear con efecto parpadeo
                tiempoInicioInterceptacion = System.currentTimeMillis();    //Momento exacto, teniendo en cuenta que si hay varios misiles interceptandose al mismo tiempo a precisar el tiempo exacto no es un problema
            }
        }
        // The pending damage is cleared on every call, including when nothing was applied.
        setDanoAcumulado(0);    //Dano aplicado, reiniciamos el mismo a 0
    }

    //Metodos extra para probar el escudo que usare luego para manhuguear el Avion NPC
    public Grafico getEscudo() {
        return escudo;
    }

    /**
     * This saves the current life and shield values into the backup fields.
     */
    public void actualizarValoresBackUp() {
        //Actualizamos backup de los valores
        vidaBackup = vidaActual;
        vidaEscudoBackUp = vidaEscudoActual;
    }

    public void actualizarPosicionEscudo() {
        //Actualizamos posicion escudo
        escudo.setCoordenadaX(puntosTrayectoriaX.get(coordenadaActual));
        escudo.setCoordenadaY(puntosTrayectoriaY.get(coordenadaActual));
        escudo.setAngulo(lAngulos.get(coordenadaActual).intValue());
    }

    //añadido: PARPADEO
    public void actualizarInterceptacion() {

        // Missile blinking takes precedence over shield blinking. While neither blinks, the
        // alternate shield set is re-picked each call as 0 to 3 (Math.random() * 3.95 truncated),
        // so it stays fixed during a blink.
        if(misilInterceptado || escudoInterceptado) {    //Si se ha interceptado al misil o su escudo se aplica parpadeo
            long tiempoTranscurrido = System.currentTimeMillis() - tiempoInicioInterceptacion;
            // After 1200 ms, both flags, the counter, the missile image and the shield images are
            // restored to normal.
            if(tiempoTranscurrido < TiempoDuracionTotalParpadeoInterceptacion) {    //Si el tiempo transcurrido menor que la duracion total del parpadeo

                // Time is split into 90 ms slots, and at most one flip happens per slot. Over 1200
                // ms that gives slots 0 to 13, so up to 14 flips. If frames arrive slower than 90
                // ms, skipped slots collapse into a single flip because proximoParpadeo jumps to
                // the current slot plus 1.
                if(proximoParpadeo <= (tiempoTranscurrido/tiempoDuracionCadaParpadeoInterceptacion)) {    //el caso == es para cuando se realiza el ultimo parpadeo
                    //Parpadear ya que hay que hacerlo en este momento. CUANDO SEA SUPERIOR A proximoParpadeo
                    if(misilInterceptado) {    //Parpadear Misil
                        //Parpadeo con cambio dibujo drawable
                        cambiarDibujoMisilParpadeante();
                    }
                    else {
                        //**Siempre y cuando el efecto parpadeo no este activo con el misil!!!!!!!!!Si no, parpadean misil y escudo y todo queda casposo
                        //Parpadear a la inversa el ultimo escudo dibujado
                        escudo.cambiarArraySeleccionadoImagenesEscudo(arrayEscudosAlternativoElegido);
                        //Cambiar de nuevo el dibujo del misil a su normalidad (el ultimo cuando se interceptando solo el escudo)
                        if(numDibujoMisilActual != 0) {
                            numDibujoMisilActual = 0;
                            misil = vista.getContext().getResources().getDrawable(arrayMisilADibujar[numDibujoMisilActual]);
                            misil.mutate();
                        }
                    }
                    // The next flip is due at the start of the following slot. At 200 ms that is
                    // slot 2, so the next flip waits until 270 ms.
                    proximoParpadeo = (int) (tiempoTranscurrido/tiempoDuracionCadaParpadeoInterceptacion )+ 1;

                }
            }
            else {
                //Resetear estado de parpadeos
                misilInterceptado = false;
                escudoInterceptado = false;
                proximoParpadeo = 0;
                numDibujoMisilActual = 0;
                misil = vista.getContext().getResources().getDrawable(arrayMisilADibujar[numDibujoMisilActual]);
                misil.mutate();
                //Reiniciamos array escudos a su versión original.
                escudo.setArraySeleccionadoImagenesEscudoOriginal();
            }
        }
        //Si no se ha interceptado, no parpadea y se actualiza el array del escudo alternativo para cuando haya que parpadaear con el
        else {
            //Generar número inferior a 4 aleatorio. (ARRAY ESCUDOS)
            arrayEscudosAlternativoElegido = (int) (Math.random()*3.95);
        }
    }

    public void cambiarDibujoMisilParpadeante() {
        if(numDibujoMisilActual == 0) numDibujoMisilActual = 1;
        else numDibujoMisilActual = 0;
        misil = vista.getContext().getResources().getDrawable(arrayMisilADibujar[numDibujoMisilActual]);
        misil.mutate();
    }

}
