package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

// Clase que implementa un disparo de avion superior desde la parte superior
public class MisilSuperiorParabola {
    // Tipo de misil, compartido entre instancias y alternado en cada creación (de 0 a 21)
    static int tipoMisil = -1;
    float[] puntos = null;
    // Canvas temporal
    Canvas canvas;
    // Vista
    View vista;
    int anchoVista, altoVista;
    // Coordenadas de origen y destino de la recta
    float pOrigenX, pOrigenY, pDestinoX, pDestinoY;
    float punto;
    // Pendiente.
    double pendiente;
    // Recta
    Path estelaMisil;
    // Dibujo del misil.
    Drawable misil;
    // Estela del misil.
    Drawable dEstelaMisil;
    // Pincel del misil (Color y grosor).
    Paint pincel;
    // Lista de puntos de la recta.
    ArrayList<Float> listaPuntos;
    // Coordenada actual del misil en su trayectoria.
    int coordenadaActual;
    // Angulo calculado de la recta.
    float angulo;
    // si ya se ha calculado la trayectoria
    boolean TrayactoriaYaCalculada;

    // Métodos de la clase

    /**
     * Establecer una recta aleatoria desde la parte superior hasta la inferior
     *
     * @param anchoA  ancho
     * @param altoA alto
     */
    public void setLinea(int anchoA, int altoA) {
        pOrigenX = (float) Math.random() * anchoA;
        pOrigenY = 0;
        pDestinoX = (float) Math.random() * anchoA;
        pDestinoY = altoA;
    }

    /**
     * Calcular los puntos de la recta
     */
    public void puntosLinea() {
        for (float i = 0; i < pDestinoY; i++) {
            // x interpolated on the line for screen row i. Example: from x 100 to x 300 over 800
            // rows, row 400 gives 200. The list stores x, y pairs, so x is at even indexes and y
            // at the following odd one.
            listaPuntos.add((pDestinoX - pOrigenX) * (i - pOrigenY) / (pDestinoY - pOrigenY) + pOrigenX);
            listaPuntos.add(i);
        }
        // The loop stops one row before pDestinoY, so the exact destination is appended as the
        // last pair. 800 rows give 801 pairs.
        listaPuntos.add(pDestinoX);
        listaPuntos.add(pDestinoY);
    }

    /**
     * @param c
     */
    public void pintarTrayectoria(Canvas c) {
        if (coordenadaActual < listaPuntos.size()) {
            estelaMisil.reset();
            estelaMisil.moveTo(pOrigenX, pOrigenY);
            // Odd indexes hold y and the preceding index holds x for the same point.
            estelaMisil.lineTo(listaPuntos.get(coordenadaActual - 1), listaPuntos.get(coordenadaActual));
            //Dibujar estela de misil.
            c.drawPath(estelaMisil, pincel);
            calcularAnguloRecta();
            // Guardar coordenadas.
            c.save();
            //Cambiar angulo de dibujo.
            c.rotate(angulo, listaPuntos.get(coordenadaActual - 1), listaPuntos.get(coordenadaActual));
            //Establecer posicion de dibujo.
            misil.setBounds((int) (listaPuntos.get(coordenadaActual - 1) - (anchoMisil / 2)),
                    (int) (listaPuntos.get(coordenadaActual) - (altoMisil / 2)),
                    (int) (listaPuntos.get(coordenadaActual - 1) + (anchoMisil / 2)),
                    (int) (listaPuntos.get(coordenadaActual) + (altoMisil / 2)));
            //Dibujar misil.
            misil.draw(c);
            // Recuperar coordenadas.
            c.restore();
            //Avanzar coordenada.
            coordenadaActual += 8;
        }
    }

    /**
     * Calcular el ángulo de la recta
     */
    public void calcularAnguloRecta() {
        // A vertical line would divide by zero in the slope, so it is set straight down at 90°.
        if (pOrigenX == pDestinoX) {
            angulo = 90;
        } else {
            // The y difference is negated because screen y grows downward. Example: from (100, 0)
            // to (300, 800) the slope is −4, giving −75.96° and so 75.96°. Heading down-left
            // instead gives 180 − 75.96 = 104.04°.
            pendiente = (pOrigenY - pDestinoY) / (pDestinoX - pOrigenX);
            angulo = (float) Math.toDegrees(Math.atan(pendiente));
            if (angulo < 0)
                angulo = Math.abs(angulo);
            else
                angulo = 180 - angulo;
        }
    }

    //Getters adicionales.

    public int getCoordenadaActual() {
        return coordenadaActual;
    }

    public float getCoordenadaEjeXActual() {
        if (coordenadaActual < listaPuntos.size())
            return listaPuntos.get(coordenadaActual - 1);
        else
            return listaPuntos.get(listaPuntos.size() - 2) + coordenadaActual;
    }

    public float getCoordenadaEjeYActual() {
        if (coordenadaActual < listaPuntos.size())
            return listaPuntos.get(coordenadaActual);
        else
            return listaPuntos.get(listaPuntos.size() - 1) + coordenadaActual;
    }

    public float getAngulo() {
        return angulo;
    }

    public ArrayList<Float> getListaPuntos() {
        return listaPuntos;
    }

    public float getUltimaCoordenadaX() {
        // Pairs end with y, so the last x is second from the end. An empty list throws.
        return listaPuntos.get(listaPuntos.size() - 2);
    }

    public float getUltimaCoordenadaY() {
        return listaPuntos.get(listaPuntos.size() - 1);
    }

    public int getAltoMisil() {
        return altoMisil;
    }

    /**
     * There is no upper bound here. The methods that read the parabola lists at coordenadaActual
     * throw once it reaches the list size, so callers must check against that size.
     */
    public void incrementarCoordenadaActualMasUno() {
        coordenadaActual++;
    }

    // Variables para calcular la parábola.
    double x;
    double y;
    double g;
    double v0X;
    double v0Y;
    double H;
    double vX;
    double vY;
    double tAux;
    double anguloRadianes;
    float anguloSinCorreccion;
    float anguloConCorreccion;
    // Almacén de coordenadas X e Y
    ArrayList<Double> puntosTrayectoriaX;
    ArrayList<Double> puntosTrayectoriaY;
    //Ancho y alto de la vista
    int w, h;
    // tipo de misil elegido para esta instancia
    int tipoMisilAux;
    // dibujo de la estela usado para calcular distancias
    Drawable dEstelaMisilParaTam;
    // distancia entre el misil y su primera estela, y entre estelas
    double distanciaEntreMisilyEstela, distanciaEntreEstelas;


    /**
     * Constructor del misil superior
     *
     * @param vista
     * @param misil
     * @param anguloA
     * @param w
     * @param h
     */
    public MisilSuperiorParabola(View vista, Drawable misil, double anguloA, int w, int h, int tipoTrayectoria, int numero) {
        // Inicializar vista.
        this.vista = vista;
        //Cargar misil.
        this.misil = misil;
        // Dibujos del misil original y de su versión interceptada
        arrayMisilADibujarOriginal = new int[]{
                R.drawable.nave_fuego_7,
                R.drawable.nave_fuego_18,
                R.drawable.nave_fuego_19,
                R.drawable.nave_fuego_20,
                R.drawable.nave_fuego_21,
                R.drawable.nave_fuego_22,
                R.drawable.nave_fuego_23,
                R.drawable.nave_fuego_24,
                R.drawable.nave_fuego_25,
                R.drawable.nave_fuego_26,
                R.drawable.nave_fuego_27,
                R.drawable.nave_fuego_28,
                R.drawable.nave_fuego_29,
                R.drawable.nave_fuego_30,
                R.drawable.nave_fuego_31,
                R.drawable.nave_fuego_32,
                R.drawable.nave_fuego_33,
                R.drawable.nave_fuego_34,
                R.drawable.nave_fuego_35,
                R.drawable.nave_fuego_36,
                R.drawable.nave_fuego_37,
                R.drawable.nave_fuego_38
        };
        arrayMisilADibujarInterceptado = new int[]{
                R.drawable.nave_fuego_interceptada_7,
                R.drawable.nave_fuego_interceptada_18,
                R.drawable.nave_fuego_interceptada_9,
                R.drawable.nave_fuego_interceptada_9,
                R.drawable.nave_fuego_interceptada_9,
                R.drawable.nave_fuego_interceptada_9,
                R.drawable.nave_fuego_interceptada_10,
                R.drawable.nave_fuego_interceptada_10,
                R.drawable.nave_fuego_interceptada_10,
                R.drawable.nave_fuego_interceptada_10,
                R.drawable.nave_fuego_interceptada_29,
                R.drawable.nave_fuego_interceptada_29,
                R.drawable.nave_fuego_interceptada_29,
                R.drawable.nave_fuego_interceptada_29,
                R.drawable.nave_fuego_interceptada_12,
                R.drawable.nave_fuego_interceptada_12,
                R.drawable.nave_fuego_interceptada_12,
                R.drawable.nave_fuego_interceptada_12,
                R.drawable.nave_fuego_interceptada_17,
                R.drawable.nave_fuego_interceptada_17,
                R.drawable.nave_fuego_interceptada_17,
                R.drawable.nave_fuego_interceptada_17
        };
        double numAleatoreoArrayImagenesElegido = Math.random();
        // Math.random() is below 1, so the index is 0 to 21 for the 22 drawings.
        numDibujoMisilActualElegido = (int) Math.floor(numAleatoreoArrayImagenesElegido * arrayMisilADibujarOriginal.length);
        this.misil = vista.getContext().getResources().getDrawable(arrayMisilADibujarOriginal[numDibujoMisilActualElegido]);
        // Este 0 corresponderá al array arrayMisilADibujarOriginal, y el 1 a arrayMisilADibujarInterceptado
        numArrayElegido = 0;
        // mutate gives this drawable its own state, so changes to it do not reach other drawables
        // loaded from the same resource.
        this.misil.mutate();
        // Inicializar booleanos interceptacion
        escudoInterceptado = false;
        misilInterceptado = false;
        // Inicializar valor que almacenará cuando empezo la interceptación a 0
        tiempoInicioInterceptacion = 0;
        // Cada cuantos milisegundos parpadeará el misil interceptado, y cada cuantos milisegundos parpadeará el escudo
        tiempoDuracionCadaParpadeoInterceptacion = 90;
        // Tiempo que durará toda la interceptación
        TiempoDuracionTotalParpadeoInterceptacion = 1200;
        // Inicializar próximo parpadeo a 0
        proximoParpadeo = 0;
        // Inicializar array escudos alternativos elegido a 0
        arrayEscudosAlternativoElegido = 0;
        // Establecer ancho y alto del misil.
        anchoMisil = this.misil.getIntrinsicWidth();
        // The collision radius is a quarter of half the width plus the height. Example: 80 × 60
        // gives (40 + 60) / 4 = 25.
        altoMisil = this.misil.getIntrinsicHeight();
        // Calcular el radio de colisión.
        radioColision = (((double) anchoMisil / 2) + ((double) altoMisil)) / 4.0;
        //Inicializar objeto Paint.
        pincel = new Paint();
        //Establecer Color y grosor.
        pincel.setColor(Color.RED);
        pincel.setStrokeWidth(5);
        //Establecer estilo.
        pincel.setStyle(Paint.Style.STROKE);
        //Inicializar recta y lista de puntos.
        estelaMisil = new Path();
        TrayactoriaYaCalculada = false;
        listaPuntos = new ArrayList<>();
        coordenadaActual = 0;
        lpuntos = new ArrayList<>();
        lAngulos = new ArrayList<>();
        puntosTrayectoriaX = new ArrayList<>();
        puntosTrayectoriaY = new ArrayList<>();
        // Calcular angulo en radianes
        anguloRadianes = anguloA / 57.29577951308232;
        // Guardar dimensiones de la vista
        this.w = w;
        this.h = h;
        // Inicalizar aceleración de la gravedad
        this.g = 9.8;
        // Inicialiar altura inicial
        H = 0;
        // Ángulo inicial de disparo
        anglRad = 0.96;
        // Inicializar velocidadInicial
        vInicial = 1;
        // Inicializar velocidad máxima
        vMaxima = Math.sqrt(g / (2 * h * 0.3)) * w;
        // Inicializar tipo de trayectoria
        this.tipoTrayectoria = tipoTrayectoria;
        // Inicializar dificultad
        dificultad = 0;
        // Inicializar daño ataque
        ataque = VistaTactil.DANO_AVION_SUPERIOR;
        // Inicializar daño acumulado
        danoAcumulado = 0;
        // Inicializar vida actual
        vidaInicial = VistaTactil.VIDA_AVION_SUPERIOR_INICIAL;
        // Life and its backup both start at the initial value.
        vidaBackup = vidaActual = vidaInicial;
        // Inicializar vida escudo actual
        vidaEscudoInicial = VistaTactil.ESCUDO_AVION_SUPERIOR_VIDA_INICIAL;
        vidaEscudoBackUp = vidaEscudoActual = vidaEscudoInicial;
        // Inicializar si el escudo está activo
        escudoActivo = VistaTactil.ESCUDO_AVION_SUPERIOR_ACTIVO_ACTUAL;
        // Inicializar indice de la estela del misil a 0
        indiceUltimaPosicionComprobadaEstelaMisil = 0;
        // Inicializar índice de posición para crear la estela desde esa posición si procede
        indicePosicionCrearEstelaMisil=0;
        // Puntos pasados desde la ultima estela
        puntosPasadosDesdeUltimaEstela = 0;
        // Array grafico estela del misil
        graficosEstelasMisil = new ArrayList<>();
        // Cuanto quitar transparencia de cada estela
        pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
        cuantoQuitarTransparencia = 0;
        // si la parábola ha alcanzado el 90% de su longitud
        alcanzadoNoventaPorCientoParabola = false;
        // porcentaje minimo para ser bombardero
        porcentajeMinimoParaSerBombardero = 32;
        //porcentajePosicionActual
        porcentajePosicionActual = 0;
        // 0 el número de bombas posibles de lanzar
        numeroBombasPosiblesHastaMomento = 0;
        // 0 el número de bombas lanzadas
        numeroBombasLanzadas = 0;
        // 0 el número de disparos posibles hasta el momento
        numeroDisparosPosiblesHastaMomento = 0;
        // 0 el número de disparos lanzados
        numeroDisparosLanzados = 0;
        // inicializar distancia de la diagonal de la pantalla que se utilizará para la posterior velocidad en función de la dificultad.
        double distanciaDiagonal = Math.hypot(0 - this.h, 0 - this.w);
        // establecer el tiempo que se tarda en recorrer la diagonal de la pantalla en función de la dificultad y elegir los porcentajes entre disparos y bombas en función de la dificultad
        if (dificultad == 0) {
            // 5000ms = 5seg
            tiempoRecorrerDiagonalPantallaDisparo = 5000;
            // 8000ms = 8seg
            tiempoRecorrerDiagonalPantallaBomba = 8000;
            // disparar una bala cada 25% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 25;
            // lanzar una bomba cada 30% de su trayectoria.
            porcentajeDistanciaEntreBombas = 30;
        } else if (dificultad == 1) {
            // 4800ms = 4.8seg
            tiempoRecorrerDiagonalPantallaDisparo = 4800;
            // 7700ms = 7.7seg
            tiempoRecorrerDiagonalPantallaBomba = 7700;
            // disparar una bala cada 22% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 22;
            // lanzar una bomba cada 26% de su trayectoria.
            porcentajeDistanciaEntreBombas = 26;
        } else if (dificultad == 2) {
            // 4600ms = 4.6seg
            tiempoRecorrerDiagonalPantallaDisparo = 4600;
            // 7400ms = 7.4seg
            tiempoRecorrerDiagonalPantallaBomba = 7400;
            // disparar una bala cada 18% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 18;
            // lanzar una bomba cada 22% de su trayectoria.
            porcentajeDistanciaEntreBombas = 22;
        } else if (dificultad == 3) {
            // 4400ms = 4.4seg
            tiempoRecorrerDiagonalPantallaDisparo = 4400;
            // 7100ms = 7.1seg
            tiempoRecorrerDiagonalPantallaBomba = 7100;
            // disparar una bala cada 14% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 14;
            // lanzar una bomba cada 17% de su trayectoria.
            porcentajeDistanciaEntreBombas = 17;
        } else if (dificultad == 4) {
            // 4200ms = 4.2seg
            tiempoRecorrerDiagonalPantallaDisparo = 4200;
            // 6800ms = 6.8seg
            tiempoRecorrerDiagonalPantallaBomba = 6800;
            // disparar una bala cada 10% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 10;
            // lanzar una bomba cada 12% de su trayectoria.
            porcentajeDistanciaEntreBombas = 12;
        } else if (dificultad == 5) {
            // 4000ms = 4seg
            tiempoRecorrerDiagonalPantallaDisparo = 4000;
            // 6500ms = 6.5seg
            tiempoRecorrerDiagonalPantallaBomba = 6500;
            // disparar una bala cada 6% de su trayectoria.
            porcentajeDistanciaEntreDisparos = 6;
            // lanzar una bomba cada 7% de su trayectoria.
            porcentajeDistanciaEntreBombas = 7;
        }
        // calcular la velocidad de disparos en px/ms.
        velocidadDisparo = (float) (distanciaDiagonal / ((double) tiempoRecorrerDiagonalPantallaDisparo));
        // calcular la velocidad de las bombas en px/ms.
        velocidadBomba = (float) (distanciaDiagonal / ((double) tiempoRecorrerDiagonalPantallaBomba));
        // incrementar el tipo de misil
        tipoMisil = tipoMisil + 1;
        // si supera el máximo, resetearlo a cero
        if (tipoMisil > 21)
            tipoMisil = 0;
        // el tipo de misil para este aux
        tipoMisilAux = tipoMisil;
        // para elegir la distancia
        dEstelaMisilParaTam = vista.getContext().getResources().getDrawable(R.drawable.estelamisilrojo);
        // tipoMisilAux is always 0 to 21 here, so one of the cases always sets both distances and
        // the fade amount. Example for case 5 with a missile 60 high: 45 px to the first trail and
        // 15 px between trails.
        switch (tipoMisilAux) {
            case 0:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.5d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.5d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 33;
                break;
            case 1:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.5d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.5d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 25;
                break;
            case 2:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.5d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 1.5d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 25;
                break;
            case 3:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.4d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 4:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.55d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.4d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 5:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.25d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 6:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.4d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.25d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 7:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil() * 0.12d);
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 12;
                break;
            case 8:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil() * 0.12d);
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 9:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.4d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 20;
                break;
            case 10:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.55d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.4d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 16;
                break;
            case 11:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.2d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.2d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 14;
                break;
            case 12:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.2d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.25d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 13:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.2d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.15d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 14:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.15d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 6;
                break;
            case 15:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.16d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 16:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.25d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.18d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            // Types 17 and 18 share the same distances and fade amount.
            case 17:
            case 18:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.22d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.18d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 7;
                break;
            case 19:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.3d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = ((double) getAltoMisil()) * 0.18d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 6;
                break;
            case 20:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.5d) + ((double) getAltoMisil() * 0.35d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 0.8d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
            case 21:
                // distancia entre misil y estela
                distanciaEntreMisilyEstela = ((double) getAltoMisil() * 0.6d) + ((double) getAltoMisil() * 0.5d);
                // distancia entre estelas
                distanciaEntreEstelas = (double) dEstelaMisilParaTam.getIntrinsicHeight() * 1.5d;
                // cantidad reducción transparencia
                pocentajeAbsolutoCuantoQuitarTransparenciaEstela = 10;
                break;
        }
        // calcular origen, destino, ángulo y velocidad inicial hasta que la velocidad no supere la máxima
        int i = 0;
        // Each attempt picks a new random origin, direction and angle, and the loop repeats while
        // the speed needed to reach the bottom exceeds vMaxima.
        do {
            // contador de intentos
            i++;
            // destino, el punto donde irá el avión
            destinoX = 0;
            // si el ángulo de disparo queda fijado por estar cerca del borde
            AnguloHarcoded = false;
            // para elegir aleatoriamente si la parábola va hacia la derecha o hacia la izquierda
            anguloPositivoNegativo = Math.random();
            // origen X aleatorio desde donde disparará
            origenX = Math.random() * w;
            // origenY
            y = 0;
            // aumento desde origenX a destino X;
            deltaX = 0;
            // aceleración de la gravedad
            g = 9.8;
            // parábola: derecha a izquierda o viceversa
            parabolaDrchaIzq = 0;

            // caso de origen X cerca de bordes
            // margen izquierdo
            if (origenX < 0.1 * w) {
                // Starting in the left 10%, the path is forced to fly right across to x = w at an
                // angle just below 0.
                anglRad = -0.000000001;
                deltaX = w - origenX;
                AnguloHarcoded = true;
                parabolaDrchaIzq = 1;
                destinoX = w;
                // borde derecho
            } else if (origenX > 0.90 * w) {
                // casi -PI
                anglRad = -3.141592652589793;
                // destinoX was reset to 0 at the top of this iteration, so deltaX here is
                // −origenX. The assignment to destinoX after it only restates that value, and
                // moving the reset would change deltaX.
                deltaX = destinoX - origenX;
                AnguloHarcoded = true;
                parabolaDrchaIzq = 2;
                destinoX = 0;
            }

            // si no esta harcoded entonces calcularlo
            if (AnguloHarcoded == false) {

                if (anguloPositivoNegativo > 0.5) {
                    // las parábolas serán desde la izquierda a la derecha
                    destinoX = origenX + Math.random() * (w - origenX);
                    deltaX = destinoX - origenX;
                    parabolaDrchaIzq = 1;
                } else {
                    // las parábolas serán desde la derecha a la izquierda
                    destinoX = Math.random() * origenX;
                    deltaX = destinoX - origenX;
                    parabolaDrchaIzq = 2;
                }

                // ángulo límite respecto al punto inferior de destino
                anguloMinRad = Math.atan((1 - h) / deltaX);
                anguloMinGrados = Math.toDegrees(anguloMinRad);
                // ángulo aleatorio en grados entre 0 y el ángulo límite
                anglGrados = Math.random() * anguloMinGrados;
                // el mismo ángulo en radianes
                anglRad = Math.toRadians(anglGrados);

                // si la parábola va hacia la izquierda se resta 180º
                if (parabolaDrchaIzq == 2) {
                    // For leftward paths the angle is moved into the range −π to −π/2 so that cos
                    // and deltaX share the same sign.
                    anglRad += -Math.PI;
                }


                // Exactly 0 or −π is replaced by a value just inside that range.
                if (anglRad == -Math.PI) {
                    anglRad = -3.141592652589793;
                } else if (anglRad == 0) {
                    anglRad = -0.000000001;
                }
            }

            // Each of these three terms is a divisor in the formula below. When any of them is
            // zero, the speed falls back to 1 so the loop never produces an infinite or NaN speed.
            if (deltaX == 0 || Math.cos(anglRad) == 0 || ((deltaX * Math.tan(anglRad)) - (-h)) == 0) {
                vInicial = 1;
            } else {
                if (i < 4) {
                    // Launch speed that makes the parabola, from the origin, pass deltaX further
                    // across while dropping h, solved from y = x·tanθ − g·x²/(2·v²·cos²θ) with y =
                    // −h. Example: deltaX 300, θ −30° (tan −0.577, cos 0.866), h 1000 gives
                    // sqrt(9.8 / (2·826.8))·346.4 ≈ 26.7.
                    vInicial = Math.sqrt(g / (2 * ((deltaX * Math.tan(anglRad)) - (-h)))) * (deltaX / Math.cos(anglRad));
                } else {
                    // a partir del cuarto intento se fuerza la velocidad máxima
                    vInicial = vMaxima;
                }
            }

        } while (vInicial > vMaxima);

    }

    /**
     * Calcular los puntos y ángulos de la trayectoria parabólica
     */
    public void calcularTrayectoriaParabola() {
        // limpiar lpuntos
        lpuntos.clear();
        // limpiar puntosTrayectoriaX;
        puntosTrayectoriaX.clear();
        // limpiar puntosTrayectoriaY;
        puntosTrayectoriaY.clear();
        // limpiar lAngulos;
        lAngulos.clear();
        // Posición inicial del misil
        x = origenX;
        // asignar valor inicial x
        puntosTrayectoriaX.add(0, x);
        // asignar valor inicial y
        puntosTrayectoriaY.add(0, y);
        //Velocidad inicial del misil
        v0X = vInicial * Math.cos(anglRad);
        v0Y = vInicial * Math.sin(anglRad);
        // Ejes X e Y del misil
        vX = v0X;
        // At time 0 this equals v0Y.
        vY = v0Y - g * 0;
        // Agregar primeros puntos en lpuntos y lAngulos
        lpuntos.add((float) x);
        lpuntos.add((float) y);

        // vY is always negative here. Moving right (vX > 0) gives a negative atan, and its
        // absolute value is the clockwise screen heading: atan(−1) is −45°, giving 45°. Moving
        // left (vX < 0) gives a positive atan, and 180 minus it is the heading: 45° becomes 135°.
        anguloSinCorreccion = (float) Math.toDegrees(Math.atan(vY / vX));
        if (parabolaDrchaIzq == 1) {
            anguloConCorreccion = Math.abs(anguloSinCorreccion);
        } else if (parabolaDrchaIzq == 2) {
            anguloConCorreccion = 180 - anguloSinCorreccion;
        }
        // agregar el ángulo
        lAngulos.add(anguloConCorreccion);

        // Index 0 already holds the origin, so points computed by the loop are stored from index
        // 1. Each add at iteracion equals the list size, so it appends.
        int iteracion = 1;
        // Bucle trayectoria.
        double tiempoActualVelocidadAvion = 0;
        // The origin at time 0 is already stored, so the loop starts one time step later. Every
        // difficulty branch adds the same VistaTactil step.
        if (dificultad == 0) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        } else if (dificultad == 1) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        } else if (dificultad == 2) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        } else if (dificultad == 3) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        } else if (dificultad == 4) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        } else if (dificultad == 5) {
            tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
        }
        do {
            // Ejes X e Y del misil
            vX = v0X;
            vY = v0Y - g * tiempoActualVelocidadAvion;
            // Avanzar los ejes X e Y de la bala.
            x = vX * tiempoActualVelocidadAvion;
            y = H + v0Y * tiempoActualVelocidadAvion - ((g * 0.5) * (tiempoActualVelocidadAvion * tiempoActualVelocidadAvion));
            // The physics x is a displacement, so the origin is added to get the screen x.
            x = origenX + x;
            // Correccion para y.
            y = Math.abs(y);
            // guardar la posición si está dentro de la pantalla
            if (x <= w && x >= 0 && y <= h && y >= 0) {
                // guardar valor x
                puntosTrayectoriaX.add(iteracion, x);
                // guardar valor y
                puntosTrayectoriaY.add(iteracion, y);
                // Agregar puntos en lpuntos y lAngulos
                lpuntos.add((float) x);
                lpuntos.add((float) y);
                anguloSinCorreccion = (float) Math.toDegrees(Math.atan(vY / vX));
                if (parabolaDrchaIzq == 1) {
                    anguloConCorreccion = Math.abs(anguloSinCorreccion);
                } else if (parabolaDrchaIzq == 2) {
                    anguloConCorreccion = 180 - anguloSinCorreccion;
                }
                // agregar el ángulo
                lAngulos.add(anguloConCorreccion);

                tAux = tiempoActualVelocidadAvion;
                iteracion++;

            }
            // incrementar el tiempo hasta el siguiente punto
            if (dificultad == 0) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            } else if (dificultad == 1) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            } else if (dificultad == 2) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            } else if (dificultad == 3) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            } else if (dificultad == 4) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            } else if (dificultad == 5) {
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + VistaTactil.tiempoActualVelocidadAvion;
            }
            // mientras esté dentro de la pantalla
        } while ((x <= w && x >= 0 && y <= h && y >= 0));

        // rellenar hasta el final
        if (h - puntosTrayectoriaY.get(iteracion - 1) > h * 0.01) {
            // si no avanza lo suficiente, buscar el último punto válido con pasos más finos
            x = puntosTrayectoriaX.get(iteracion - 1);
            y = puntosTrayectoriaY.get(iteracion - 1);
            // cada cuanto guardar una coordenada
            double diferenciaLlenarHastaFin = 0.001;
            // tAux holds the time of the last point that was stored on screen, so the fine search
            // resumes right after it.
            tiempoActualVelocidadAvion = tAux + diferenciaLlenarHastaFin;
            // variables auxiliares para almacenar la última coordenada válida
            double xaux = -1, yaux = -1;
            do {
                // Ejes X e Y del misil
                vX = v0X;
                vY = v0Y - g * tiempoActualVelocidadAvion;
                // Avanzar los ejes X e Y de la bala.
                x = vX * tiempoActualVelocidadAvion;
                y = H + v0Y * tiempoActualVelocidadAvion - ((g * 0.5) * (tiempoActualVelocidadAvion * tiempoActualVelocidadAvion));
                x = origenX + x;
                // Correccion para y.
                y = Math.abs(y);
                // calcula la posición del misil en la parábola
                if (x <= w && x >= 0 && y <= h && y >= 0) {
                    // guardar en variable auxiliar la última válida
                    xaux = x;
                    yaux = y;
                }
                // añadir diferencia de tiempo
                tiempoActualVelocidadAvion = tiempoActualVelocidadAvion + diferenciaLlenarHastaFin;
                // mientras esté dentro de la pantalla
            } while ((x <= w && x >= 0 && y <= h && y >= 0));
            // si se ha encontrado alguno valido, lo añadimos
            if (xaux != -1 && yaux != -1) {
                // guardar última válida
                puntosTrayectoriaX.add(iteracion, xaux);
                // guardar última válida
                puntosTrayectoriaY.add(iteracion, yaux);
                // Agregar puntos en lpuntos y lAngulos
                lpuntos.add((float) xaux);
                lpuntos.add((float) yaux);
                anguloSinCorreccion = (float) Math.toDegrees(Math.atan(vY / vX));
                if (parabolaDrchaIzq == 1) {
                    anguloConCorreccion = Math.abs(anguloSinCorreccion);
                } else if (parabolaDrchaIzq == 2) {
                    anguloConCorreccion = 180 - anguloSinCorreccion;
                }
                // agregar el ángulo
                lAngulos.add(anguloConCorreccion);
            }

        }

        // comprobar si es bombardero o no
        setEsBombardero();

        // Gráfico del escudo del avión
        escudo = new Grafico(vista, puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue(), lAngulos.get(coordenadaActual).intValue(), 0);
    }

    int indiceUltimaPosicionComprobadaEstelaMisil, indicePosicionCrearEstelaMisil, puntosPasadosDesdeUltimaEstela;
    // Array grafico estela del misil
    ArrayList<Grafico> graficosEstelasMisil;
    int pocentajeAbsolutoCuantoQuitarTransparenciaEstela, cuantoQuitarTransparencia;

    /**
     * @param c
     */
    public void pintarParabola(Canvas c) {
        // Borrar y reescribir trayectoria.
        estelaMisil.reset();
        // The path follows every stored point, starting with a move to the origin.
        for (int i = 0; i < puntosTrayectoriaX.size(); i++) {
            if (i == 0) {
                estelaMisil.moveTo(puntosTrayectoriaX.get(i).floatValue(), puntosTrayectoriaY.get(i).floatValue());
            } else {
                estelaMisil.lineTo(puntosTrayectoriaX.get(i).floatValue(), puntosTrayectoriaY.get(i).floatValue());
            }
        }
        //Dibujar estela de misil.
        c.drawPath(estelaMisil, pincel);
    }

    /**
     * @param c
     */
    public void pintarParabola(Canvas c, char numero) {
        if (!lpuntos.isEmpty()) {
            float arr[];
            arr = new float[lpuntos.size()];
            for (int i = 0; i <= lpuntos.size() - 1; i++) {
                arr[i] = lpuntos.get(i);
            }
            // The shield is drawn before the missile so the missile appears on top.
            if (escudoActivo) {
                // Dibujar escudo
                escudo.dibujarGrafico(c);
            }
            // Guardar coordenadas.
            c.save();
            //Cambiar angulo de dibujo.
            c.rotate(lAngulos.get(coordenadaActual), puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue());
            //Establecer posicion de dibujo.
            misil.setBounds((int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() - (anchoMisil / 2)),
                    (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() - (altoMisil / 2)),
                    (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() + (anchoMisil / 2)),
                    (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() + (altoMisil / 2)));
            //Dibujar misil.
            misil.draw(c);
            // Recuperar coordenadas.
            c.restore();

            // dibujar las estelas del misil
            for (Iterator<Grafico> iterator = graficosEstelasMisil.iterator(); iterator.hasNext(); ) {
                Grafico t = iterator.next();
                t.dibujarGrafico(c);
            }
        }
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

    // radio de colisión
    double radioColision;

    public double getRadioColision() {
        return radioColision;
    }

    public double getCoordenadaActualX() {
        return puntosTrayectoriaX.get(coordenadaActual);
    }

    public double getCoordenadaActualY() {
        return puntosTrayectoriaY.get(coordenadaActual);
    }

    public double getAnguloActual() {
        return lAngulos.get(coordenadaActual);
    }

    public double getCoordenadaX(int nCoordenada) {
        return puntosTrayectoriaX.get(nCoordenada);
    }

    public double getCoordenadaY(int nCoordenada) {
        return puntosTrayectoriaY.get(nCoordenada);
    }

    public double getAngulo(int nCoordenada) {
        return lAngulos.get(nCoordenada);
    }

    public int getIndiceUltimaPosicionComprobadaEstelaMisil() {
        return indiceUltimaPosicionComprobadaEstelaMisil;
    }

    public void setIndiceUltimaPosicionComprobadaEstelaMisil(int i) {
        indiceUltimaPosicionComprobadaEstelaMisil = i;
    }

    public int getIndicePosicionCrearEstelaMisil() {
        return indicePosicionCrearEstelaMisil;
    }

    public void setIndicePosicionCrearEstelaMisil(int i) {
        indicePosicionCrearEstelaMisil = i;
    }


    boolean alcanzadoNoventaPorCientoParabola;

    public boolean getAlcanzadoNoventaPorCientoParabola() {
        return alcanzadoNoventaPorCientoParabola;
    }

    public void setAlcanzadoNoventaPorCientoParabola(boolean alcanzado) {
        alcanzadoNoventaPorCientoParabola = alcanzado;
    }

    /**
     * debe crearse una estela de misil
     *
     * @return si la distancia entre el punto actual y alguno anterior no comprobado alcanza el alto del misil
     */
    public boolean debeCrearseEstelaMisil() {
        // comprobar si la distancia entre el punto actual y alguno anterior no comprobado alcanza el alto del misil
        for (int i = coordenadaActual; i > indiceUltimaPosicionComprobadaEstelaMisil; i--) {
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(i), getCoordenadaActualY() - getCoordenadaY(i)) >= getAltoMisil()) {
                indiceUltimaPosicionComprobadaEstelaMisil = coordenadaActual;
                indicePosicionCrearEstelaMisil = i;
                return true;
            }
        }
        return false;
    }

    /**
     * Reducir la transparencia de las estelas, eliminar las ya invisibles y crear una nueva estela
     * cuando el misil se ha alejado 3/4 de su alto
     */
    public void actualizarGraficosEstelasMisil() {
        // reducir transparencia de las estelas y eliminar las transparentes
        Iterator<Grafico> iterator = graficosEstelasMisil.iterator();
        while (iterator.hasNext()) {
            Grafico grafico = iterator.next();
            if (grafico.getTransparencia() >= 1) {
                grafico.setTransparencia(-cuantoQuitarTransparencia);
            } else {
                // Removing through the iterator keeps the loop valid while the list shrinks. A
                // trail is dropped once its transparency falls below 1.
                iterator.remove();
            }
        }
        // crear estelas en los puntos suficientemente alejados del actual
        for (int i = coordenadaActual; i > indiceUltimaPosicionComprobadaEstelaMisil; i--) {
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(i), getCoordenadaActualY() - getCoordenadaY(i)) >= getAltoMisil() * 0.75) {
                // Moving the checkpoint up to coordenadaActual also ends the loop, because i is
                // now below it. At most one trail is created per call, at the nearest earlier
                // point that is far enough away.
                indiceUltimaPosicionComprobadaEstelaMisil = coordenadaActual;
                indicePosicionCrearEstelaMisil = i;
                puntosPasadosDesdeUltimaEstela = coordenadaActual - i;
                // Integer division spreads the trail's fade budget over the points passed since
                // the last trail. Example: 14 / 4 gives 3 per step. When more points have passed
                // than the budget, the result is 0 and existing trails stop fading.
                cuantoQuitarTransparencia = pocentajeAbsolutoCuantoQuitarTransparenciaEstela / puntosPasadosDesdeUltimaEstela;
                dEstelaMisil = vista.getContext().getResources().getDrawable(R.drawable.estelamisilrojo);
                dEstelaMisil.mutate();
                graficosEstelasMisil.add(new Grafico(vista, dEstelaMisil,
                        getCoordenadaX(getIndicePosicionCrearEstelaMisil()),
                        getCoordenadaY(getIndicePosicionCrearEstelaMisil()),
                        (float) getAngulo(getIndicePosicionCrearEstelaMisil())));
                // The field is only used while building the new trail and does not keep the
                // drawable after the call.
                dEstelaMisil = null;
            }
        }
    }

    /**
     * Igual que actualizarGraficosEstelasMisil pero con estelas curvadas, creadas cada 1/4 del alto del misil
     */
    public void actualizarGraficosEstelasMisilCurvadas() {
        // reducir transparencia de las estelas y eliminar las transparentes
        Iterator<Grafico> iterator = graficosEstelasMisil.iterator();
        while (iterator.hasNext()) {
            Grafico grafico = iterator.next();
            if (grafico.getTransparencia() >= 1) {
                grafico.setTransparencia(-cuantoQuitarTransparencia);
            } else {
                iterator.remove();
            }
        }
        // crear estelas en los puntos suficientemente alejados del actual
        for (int i = coordenadaActual; i > indiceUltimaPosicionComprobadaEstelaMisil; i--) {
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(i), getCoordenadaActualY() - getCoordenadaY(i)) >= getAltoMisil() * 0.25) {
                indiceUltimaPosicionComprobadaEstelaMisil = coordenadaActual;
                indicePosicionCrearEstelaMisil = i;
                puntosPasadosDesdeUltimaEstela = coordenadaActual - i;
                cuantoQuitarTransparencia = pocentajeAbsolutoCuantoQuitarTransparenciaEstela / puntosPasadosDesdeUltimaEstela;
                // avanzar el dibujo de las estelas existentes
                for (Grafico grafico : graficosEstelasMisil) {
                    grafico.siguienteDrawable();
                }
                graficosEstelasMisil.add(new Grafico(vista,
                        getCoordenadaX(getIndicePosicionCrearEstelaMisil()),
                        getCoordenadaY(getIndicePosicionCrearEstelaMisil()),
                        (float) getAngulo(getIndicePosicionCrearEstelaMisil())));
            }
        }
    }

    /**
     * Estelas curvadas separadas entre sí por distanciaEntreEstelas y la primera a distanciaEntreMisilyEstela del misil
     */
    public void actualizarGraficosEstelasMisilCurvadasMismaDistanciaRespectoMisil() {
        // reducir transparencia de las estelas y eliminar las transparentes
        Iterator<Grafico> iterator = graficosEstelasMisil.iterator();
        while (iterator.hasNext()) {
            Grafico grafico = iterator.next();
            if (grafico.getTransparencia() >= 1) {
                grafico.setTransparencia(-cuantoQuitarTransparencia);
            } else {
                iterator.remove();
            }
        }
        // The first trail is placed at the checkpoint as soon as the missile is more than
        // distanciaEntreMisilyEstela away from it. The checkpoint itself does not move in this
        // branch.
        if (graficosEstelasMisil.size() == 0) {
            // primera estela cuando el misil se aleja lo suficiente
            if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil),
                    getCoordenadaActualY() - getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil)) > distanciaEntreMisilyEstela) {
                graficosEstelasMisil.add(new Grafico(vista,
                        getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil),
                        getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil),
                        (float) getAngulo(indiceUltimaPosicionComprobadaEstelaMisil), tipoMisilAux,
                        pocentajeAbsolutoCuantoQuitarTransparenciaEstela));
            }
        } else if (Math.hypot(getCoordenadaActualX() - getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil),
                getCoordenadaActualY() - getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil))
                >= distanciaEntreEstelas + distanciaEntreMisilyEstela) {
            // buscar el primer punto a distanciaEntreEstelas de la última estela
            for (int j = indiceUltimaPosicionComprobadaEstelaMisil; j <= coordenadaActual; j++) {
                if (Math.hypot(getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil) - getCoordenadaX(j),
                        getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil) - getCoordenadaY(j)) >= distanciaEntreEstelas) {
                    puntosPasadosDesdeUltimaEstela = j - indiceUltimaPosicionComprobadaEstelaMisil;
                    cuantoQuitarTransparencia = pocentajeAbsolutoCuantoQuitarTransparenciaEstela / puntosPasadosDesdeUltimaEstela;
                    indiceUltimaPosicionComprobadaEstelaMisil = j;
                    // avanzar el dibujo de las estelas existentes
                    for (Grafico grafico : graficosEstelasMisil) {
                        grafico.siguienteDrawable();
                    }
                    graficosEstelasMisil.add(new Grafico(vista,
                            getCoordenadaX(indiceUltimaPosicionComprobadaEstelaMisil),
                            getCoordenadaY(indiceUltimaPosicionComprobadaEstelaMisil),
                            (float) getAngulo(indiceUltimaPosicionComprobadaEstelaMisil), tipoMisilAux,
                            pocentajeAbsolutoCuantoQuitarTransparenciaEstela));
                    // Only one trail is added per call.
                    return;
                }
            }
        }
    }

    // Datos para el cálculo de la parábola
    double destinoX, anguloPositivoNegativo, origenX, deltaX, anglGrados;
    // ángulo inicial del disparador.
    double anglRad;
    // velocidad inicial
    double vInicial, vMaxima;
    // tipo de trayectoria
    int tipoTrayectoria;
    // dificultad
    int dificultad;
    // daño ataque
    int ataque;
    // daño acumulado
    int danoAcumulado;
    // vida inicial, vida actual y copia de seguridad de la vida del misil
    int vidaInicial, vidaActual, vidaBackup;
    // vida inicial, vida actual y copia de seguridad del escudo del misil
    int vidaEscudoInicial, vidaEscudoActual, vidaEscudoBackUp;
    // escudo activo actual
    boolean escudoActivo;
    // si el ángulo se fija por estar el origen cerca del borde
    boolean AnguloHarcoded;
    /**
     * 1 means the path goes left to right, 2 right to left.
     */
    int parabolaDrchaIzq;
    // angulo minimo
    double anguloMinRad, anguloMinGrados;
    // lista Puntos de coordenadas que hacen la parábola
    ArrayList<Float> lpuntos;
    // lista Angulos de cada punto respecto a la trayectoria (tangente)
    ArrayList<Float> lAngulos;

    // Triángulos formados con los vértices inferiores de la pantalla
    float alturaTrianguloDisparadorIzquierdo, alturaTrianguloDisparadorDerecho;
    /**
     * Boxed so it can hold the Double read from the trajectory list.
     */
    Double baseTrianguloDisparadorIzquierdo, baseTrianguloDisparadorDerecho;

    /**
     * Calcular la trayectoria recta si todavía no se ha calculado
     */
    public void setTrayectoria(int anchoA, int altoA) {
        // The points are computed once, so repeated calls do not append the line a second time.
        if (!TrayactoriaYaCalculada) {
            setLinea(anchoA, altoA);
            puntosLinea();
            TrayactoriaYaCalculada = true;
        }
    }

    float anguloCoordenadaActualRespectoVerticeIzquierdo,// su ángulo respecto al vértice inferior  izquierdo del dibujo
            anguloCoordenadaActualRespectoVerticeDerecho,// su ángulo respecto al vértice inferior derecho del dibujo
            anguloLimiteVerticeIzquierdo,// ángulo máximo con el que se puede disparar
            anguloLimiteVerticeDerecho;// ángulo mínimo con el que se puede disparar
    // para bombas
    boolean esBombardero;
    int porcentajePosicionActual, porcentajeMinimoParaSerBombardero; // El mínimo porcentaje para ser bombardero
    int numeroBombasPosiblesHastaMomento, numeroBombasLanzadas;
    int numeroDisparosPosiblesHastaMomento, numeroDisparosLanzados;

    /**
     * establecer los ángulos respecto los vértices de la base de la pantalla del disparador
     */
    public void calcularAngulosEntreMisilyVertices() {

        // ángulo hacia la izquierda inferior respecto a la vertical
        baseTrianguloDisparadorIzquierdo = puntosTrayectoriaX.get(coordenadaActual);
        alturaTrianguloDisparadorIzquierdo = (float) (h - puntosTrayectoriaY.get(coordenadaActual));
        anguloCoordenadaActualRespectoVerticeIzquierdo = (float) Math.toDegrees(Math.atan(baseTrianguloDisparadorIzquierdo / alturaTrianguloDisparadorIzquierdo));
        anguloLimiteVerticeIzquierdo = anguloCoordenadaActualRespectoVerticeIzquierdo + 90 + 30;


        // ángulo hacia la derecha inferior respecto a la vertical
        baseTrianguloDisparadorDerecho = w - puntosTrayectoriaX.get(coordenadaActual);
        alturaTrianguloDisparadorDerecho = (float) (h - puntosTrayectoriaY.get(coordenadaActual));
        anguloCoordenadaActualRespectoVerticeDerecho = (float) Math.toDegrees(Math.atan(baseTrianguloDisparadorDerecho / alturaTrianguloDisparadorDerecho));
        anguloLimiteVerticeDerecho = 90 - anguloCoordenadaActualRespectoVerticeDerecho - 30;

    }

    // Ángulos de los disparadores respecto al misil.
    float anguloPosicionDisparadorCentral, anguloPosicionDisparadorDerecho, anguloPosicionDisparadorIzquierdo, anguloPosicionDisparadorExtremoDerecho,
            anguloPosicionDisparadorExtremoIzquierdo;
    //Coordenadas x,y de los disparadores.
    float pXDisparadorCentral, pYDisparadorCentral, pXDisparadorDerecha, pYDisparadorDerecho, pXDisparadorIzquierdo, pYDisparadorIzquierdo,
            pXDisparadorExtremoDerecha, pYDisparadorExtremoDerecha, pXDisparadorExtremoIzquierdo, pYDisparadorExtremoIzquierdo;

    /**
     * Establecer posiciones de los disparadores con respecto a la posición actual del misil
     */
    public void calcularCoordenadasDisparadores() {
        //Calcular el angulo de los disparadores.
        anguloPosicionDisparadorCentral = lAngulos.get(coordenadaActual);
        anguloPosicionDisparadorDerecho = lAngulos.get(coordenadaActual) + 45.0f;
        anguloPosicionDisparadorIzquierdo = lAngulos.get(coordenadaActual) - 45.0f;
        anguloPosicionDisparadorExtremoDerecho = lAngulos.get(coordenadaActual) + 90.0f;
        anguloPosicionDisparadorExtremoIzquierdo = lAngulos.get(coordenadaActual) - 90.0f;

        //Coordenadas del disparador central en funcion del radio de colision.
        pXDisparadorCentral = (float) (puntosTrayectoriaX.get(coordenadaActual) + (radioColision * Math.cos(Math.toRadians(anguloPosicionDisparadorCentral))));
        pYDisparadorCentral = (float) (puntosTrayectoriaY.get(coordenadaActual) + (radioColision * Math.sin(Math.toRadians(anguloPosicionDisparadorCentral))));


        //Coordenadas del disparador derecha en funcion del radio de colision.
        pXDisparadorDerecha = (float) (puntosTrayectoriaX.get(coordenadaActual) + (radioColision * Math.cos(Math.toRadians(anguloPosicionDisparadorDerecho))));
        pYDisparadorDerecho = (float) (puntosTrayectoriaY.get(coordenadaActual) + (radioColision * Math.sin(Math.toRadians(anguloPosicionDisparadorDerecho))));


        //Coordenadas del disparador extremo derecha en funcion del radio de colision.
        pXDisparadorExtremoDerecha = (float) (puntosTrayectoriaX.get(coordenadaActual) + (radioColision * Math.cos(Math.toRadians(anguloPosicionDisparadorExtremoDerecho))));
        pYDisparadorExtremoDerecha = (float) (puntosTrayectoriaY.get(coordenadaActual) + (radioColision * Math.sin(Math.toRadians(anguloPosicionDisparadorExtremoDerecho))));


        //Coordenadas del disparador izquierda en funcion del radio de colision.
        pXDisparadorIzquierdo = (float) (puntosTrayectoriaX.get(coordenadaActual) + (radioColision * Math.cos(Math.toRadians(anguloPosicionDisparadorIzquierdo))));
        pYDisparadorIzquierdo = (float) (puntosTrayectoriaY.get(coordenadaActual) + (radioColision * Math.sin(Math.toRadians(anguloPosicionDisparadorIzquierdo))));


        //Coordenadas del disparador extremo izquierda en funcion del radio de colision.
        pXDisparadorExtremoIzquierdo = (float) (puntosTrayectoriaX.get(coordenadaActual) + (radioColision * Math.cos(Math.toRadians(anguloPosicionDisparadorExtremoIzquierdo))));
        pYDisparadorExtremoIzquierdo = (float) (puntosTrayectoriaY.get(coordenadaActual) + (radioColision * Math.sin(Math.toRadians(anguloPosicionDisparadorExtremoIzquierdo))));
    }

    // porcentaje de la trayectoria entre disparos y entre bombas
    int porcentajeDistanciaEntreDisparos, porcentajeDistanciaEntreBombas;

    /**
     * @return si puede disparar: el porcentaje recorrido de la trayectoria dividido entre el porcentaje entre disparos, más 1,
     * da los disparos posibles hasta el momento; se dispara si aún no se han lanzado todos y el ángulo está entre los límites
     */
    public boolean puedoDisparar() {
        // Integer percentage of the path covered. It divides by the path size, so the path must
        // already be computed. Example: point 60 of 200 is 30%.
        porcentajePosicionActual = coordenadaActual * 100 / puntosTrayectoriaX.size();
        // The +1 allows a shot at 0%. Example: 30% with a 25% spacing allows 2 shots so far.
        numeroDisparosPosiblesHastaMomento = (porcentajePosicionActual / VistaTactil.PORCENTAJE_DISTANCIA_ENTRE_MINI_MISILES_DISPARADOS) + 1;

        if (numeroDisparosLanzados < numeroDisparosPosiblesHastaMomento) {
            // no disparar si la velocidad inicial está cerca de la máxima
            if (vInicial < vMaxima * 0.85) {
                //Calcular los angulos límite
                calcularAngulosEntreMisilyVertices();
                // comprobar que el ángulo actual no supere el límite izquierdo
                if (lAngulos.get(coordenadaActual) <= anguloLimiteVerticeIzquierdo) {
                    // comprobar que el ángulo actual no sea menor que el límite derecho
                    if (lAngulos.get(coordenadaActual) >= anguloLimiteVerticeDerecho) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    float velocidadDisparo, velocidadBomba;
    long tiempoRecorrerDiagonalPantallaDisparo, tiempoRecorrerDiagonalPantallaBomba;


    /**
     * disparar
     */
    public void disparar(ArrayList<LineaRecta> listaDisparos, int tipo) {

        //Calcular posición de cada disparador del misil superior.
        calcularCoordenadasDisparadores();

        // Disparadores que se usan según el número de mini misiles a la vez:
        // Central : 0
        // derecha : 1
        // izquierda : 2
        // extremo derecha : 3
        // extremo izquierda : 4
        switch (VistaTactil.NUMERO_MINI_MISILES_DISPARA_AVION_SUPERIOR_A_LA_VEZ_ACTUALMENTE) {
            case 1:
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorCentral > 0 && pXDisparadorCentral < w && pYDisparadorCentral > 0 && pYDisparadorCentral < h) {
                    // disparar bala 0
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorCentral, pYDisparadorCentral, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                break;
            case 2:
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorDerecha > 0 && pXDisparadorDerecha < w && pYDisparadorDerecho > 0 && pYDisparadorDerecho < h) {
                    // disparar bala 1
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorDerecha, pYDisparadorDerecho, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorIzquierdo > 0 && pXDisparadorIzquierdo < w && pYDisparadorIzquierdo > 0 && pYDisparadorIzquierdo < h) {
                    // disparar bala 2
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorIzquierdo, pYDisparadorIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                break;
            case 3:
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorCentral > 0 && pXDisparadorCentral < w && pYDisparadorCentral > 0 && pYDisparadorCentral < h) {
                    // disparar bala 0
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorCentral, pYDisparadorCentral, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorDerecha > 0 && pXDisparadorDerecha < w && pYDisparadorDerecho > 0 && pYDisparadorDerecho < h) {
                    // disparar bala 1
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorDerecha, pYDisparadorDerecho, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorIzquierdo > 0 && pXDisparadorIzquierdo < w && pYDisparadorIzquierdo > 0 && pYDisparadorIzquierdo < h) {
                    // disparar bala 2
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorIzquierdo, pYDisparadorIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                break;
            case 4:
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorDerecha > 0 && pXDisparadorDerecha < w && pYDisparadorDerecho > 0 && pYDisparadorDerecho < h) {
                    // disparar bala 1
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorDerecha, pYDisparadorDerecho, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorIzquierdo > 0 && pXDisparadorIzquierdo < w && pYDisparadorIzquierdo > 0 && pYDisparadorIzquierdo < h) {
                    // disparar bala 2
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorIzquierdo, pYDisparadorIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorExtremoDerecha > 0 && pXDisparadorExtremoDerecha < w && pYDisparadorExtremoDerecha > 0 && pYDisparadorExtremoDerecha < h) {
                    // disparar bala 3
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorExtremoDerecha, pYDisparadorExtremoDerecha, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorExtremoIzquierdo > 0 && pXDisparadorExtremoIzquierdo < w && pYDisparadorExtremoIzquierdo > 0 && pYDisparadorExtremoIzquierdo < h) {
                    // disparar bala 4
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorExtremoIzquierdo, pYDisparadorExtremoIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                break;
            case 5:
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorCentral > 0 && pXDisparadorCentral < w && pYDisparadorCentral > 0 && pYDisparadorCentral < h) {
                    // disparar bala 0
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorCentral, pYDisparadorCentral, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorDerecha > 0 && pXDisparadorDerecha < w && pYDisparadorDerecho > 0 && pYDisparadorDerecho < h) {
                    // disparar bala 1
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorDerecha, pYDisparadorDerecho, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorIzquierdo > 0 && pXDisparadorIzquierdo < w && pYDisparadorIzquierdo > 0 && pYDisparadorIzquierdo < h) {
                    // disparar bala 2
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorIzquierdo, pYDisparadorIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorExtremoDerecha > 0 && pXDisparadorExtremoDerecha < w && pYDisparadorExtremoDerecha > 0 && pYDisparadorExtremoDerecha < h) {
                    // disparar bala 3
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorExtremoDerecha, pYDisparadorExtremoDerecha, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                // Comprobar que esté en los márgenes de la pantalla
                if (pXDisparadorExtremoIzquierdo > 0 && pXDisparadorExtremoIzquierdo < w && pYDisparadorExtremoIzquierdo > 0 && pYDisparadorExtremoIzquierdo < h) {
                    // disparar bala 4
                    listaDisparos.add(new LineaRecta(vista, w, h, 0, pXDisparadorExtremoIzquierdo, pYDisparadorExtremoIzquierdo, lAngulos.get(coordenadaActual), velocidadDisparo, VistaTactil.DANO_MINI_MISIL_DISPARADO, VistaTactil.DANO_MINI_MISIL_DISPARADO));
                }
                break;
        }
        // Incrementar el número de disparos
        numeroDisparosLanzados++;
    }

    /**
     * Determinar si el misil es bombardero según el ángulo en el punto porcentajeMinimoParaSerBombardero de su trayectoria
     */
    public void setEsBombardero() {
        // Es bombardero si el ángulo es mayor de 115 o menor de 65
        int coordenadaAComprobarSiEsBombardero = ((lAngulos.size() * porcentajeMinimoParaSerBombardero) / 100);

        // A heading more than 25° away from straight down (90°) at that point makes the missile a
        // bomber.
        if ((lAngulos.get(coordenadaAComprobarSiEsBombardero) > 115) || (lAngulos.get(coordenadaAComprobarSiEsBombardero) < 65)) {
            esBombardero = true;
        } else {
            esBombardero = false;
        }
    }

    public boolean getEsBombardero() {
        return esBombardero;
    }

    /**
     * Solo se bombardea a partir del 4% de la trayectoria.
     *
     * @return si puede bombardear: el porcentaje recorrido dividido entre el porcentaje entre bombas, más 1,
     * da las bombas posibles hasta el momento
     */
    public boolean puedoBombardear() {
        porcentajePosicionActual = coordenadaActual * 100 / puntosTrayectoriaX.size();
        numeroBombasPosiblesHastaMomento = (porcentajePosicionActual / VistaTactil.PORCENTAJE_DISTANCIA_ENTRE_BOMBAS) + 1;
        // no bombardear si la velocidad inicial está cerca de la máxima
        if ((esBombardero) && (vInicial < vMaxima * 0.85)) {
            // comprobar que se haya pasado el 4% de la trayectoria y queden bombas por lanzar
            if ((porcentajePosicionActual > 4) && (numeroBombasLanzadas < numeroBombasPosiblesHastaMomento)) {
                // la posición Y debe estar por encima del 80% de la altura de la vista
                if (puntosTrayectoriaY.get(coordenadaActual) < h * 0.8) {
                    // The current heading must also lie outside the 65° to 115° band.
                    if ((lAngulos.get(coordenadaActual) > 115) || (lAngulos.get(coordenadaActual) < 65)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * @param tipo
     */
    public void bombardear(ArrayList<LineaRecta> arrayLineaRectaDisparos, int tipo) {

        // Lanzar una bomba si la posición Y más la mitad del ancho del misil está dentro de la pantalla
        float posicionYBomba = puntosTrayectoriaY.get(coordenadaActual).floatValue() + anchoMisil / 2;
        if ((posicionYBomba > 0) && (posicionYBomba < h)) {
            arrayLineaRectaDisparos.add(new LineaRecta(vista, w, h, 1, puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue() + (float) (anchoMisil / 2.5), 90.0f, velocidadBomba, VistaTactil.DANO_PRIMARIO_BOMBA, VistaTactil.DANO_SECUNDARIO_BOMBA));
            // incrementar el numero de bombas lanzadas
            numeroBombasLanzadas++;
        }
    }

    /**
     * @param i daño a sumar
     */
    public void incrementarDanoAcumulado(int i) {
        danoAcumulado += i;
    }

    /**
     * @param i daño a restar
     */
    public void reducirDanoAcumulado(int i) {
        danoAcumulado -= i;
    }

    /**
     * @param i nuevo daño acumulado del misil
     */
    public void setDanoAcumulado(int i) {
        danoAcumulado = i;
    }

    /**
     * @return daño acumulado del misil
     */
    public int getDanoAcumulado() {
        return danoAcumulado;
    }

    /**
     * @return daño de ataque del misil
     */
    public int getAtaque() {
        return ataque;
    }

    /**
     * @return vida actual del escudo
     */
    public int getVidaEscudoActual() {
        return vidaEscudoActual;
    }

    /**
     * @param i nueva vida del escudo
     */
    public void setVidaEscudoActual(int i) {
        vidaEscudoActual = i;
    }

    /**
     * @param i vida a quitar al escudo, sin bajar de 0
     */
    public void reducirVidaEscudoActual(int i) {
        // Life never drops below 0, however large the damage.
        if (vidaEscudoActual - i < 0) {
            vidaEscudoActual = 0;
        } else {
            vidaEscudoActual = vidaEscudoActual - i;
        }
    }

    /**
     * @return si el escudo está activo
     */
    public boolean getEscudoActivo() {
        return escudoActivo;
    }

    /**
     * @return vida actual del misil
     */
    public int getVidaActual() {
        return vidaActual;
    }

    /**
     * @param i vida a quitar al misil, sin bajar de 0
     */
    public void reducirVidaActual(int i) {
        if (vidaActual - i < 0) {
            vidaActual = 0;
        } else {
            vidaActual = vidaActual - i;
        }
    }

    /**
     * @return si vida actual del misil (+ vida actual del escudo si está activo) <= daño acumulado
     */
    public boolean DanoCritico() {
        // Example: with an active shield of 30 and life of 50, an accumulated damage of 80 or more
        // is critical. Zero or negative damage is never critical.
        return ((danoAcumulado > 0) && ((escudoActivo && (vidaEscudoActual + vidaActual <= danoAcumulado)) || (!escudoActivo && (vidaActual <= danoAcumulado))));
    }

    // escudo misil superior
    Grafico escudo;
    // boolean interceptando
    boolean misilInterceptado, escudoInterceptado;
    // número del próximo parpadeo desde que se interceptó
    int proximoParpadeo;
    // cuando empezó la interceptación, duración de cada parpadeo y duración total del parpadeo
    long tiempoInicioInterceptacion, tiempoDuracionCadaParpadeoInterceptacion, TiempoDuracionTotalParpadeoInterceptacion;

    /**
     * Aplicar el daño acumulado al escudo y a la vida del misil
     */
    public void actualizarVidaYEscudo() {
        if (danoAcumulado > 0) {
            // quitar el daño al escudo y, si no basta, al misil
            if (escudoActivo) {
                // When the shield can take the whole damage, only the shield loses life and only
                // the shield blinks.
                if (vidaEscudoActual >= danoAcumulado) {
                    // quitar el daño al escudo
                    reducirVidaEscudoActual(danoAcumulado);
                    // ahora ese escudo ha sido interceptado
                    misilInterceptado = false;
                    escudoInterceptado = true;
                    // el escudo empieza a parpadear, almacenamos la hora
                    tiempoInicioInterceptacion = System.currentTimeMillis();
                    proximoParpadeo = 0;
                } else {
                    // quitar el daño que absorbe el escudo
                    reducirDanoAcumulado(vidaEscudoActual);
                    // poner la vida del escudo en 0
                    setVidaEscudoActual(0);
                    // quitar la vida al misil
                    reducirVidaActual(danoAcumulado);
                    // ahora el misil ha sido interceptado
                    misilInterceptado = true;
                    escudoInterceptado = false;
                    proximoParpadeo = 0;
                    // el misil empezo a parpadear,almacenamos la hora
                    tiempoInicioInterceptacion = System.currentTimeMillis();
                }
                // si el escudo no tiene ya vida
                if (getVidaEscudoActual() <= 0) {
                    // ponerlo transparente.
                    escudo.setTransparenciaDrawable(0);
                }
            } else {
                // quitar la vida al misil
                reducirVidaActual(danoAcumulado);
                // ahora el misil ha sido interceptado
                misilInterceptado = true;
                escudoInterceptado = false;
                proximoParpadeo = 0;
                // el misil empezo a parpadear,almacenamos la hora
                tiempoInicioInterceptacion = System.currentTimeMillis();
            }
        }
        // reiniciar el daño acumulado
        setDanoAcumulado(0);
    }

    public Grafico getEscudo() {
        return escudo;
    }

    public void actualizarValoresBackUp() {
        // Actualizar valores del backup
        vidaBackup = vidaActual;
        // The backups take the current life and shield values.
        vidaEscudoBackUp = vidaEscudoActual;
    }

    /**
     * actualizar posición escudo del misil superior
     */
    public void actualizarPosicionEscudo() {
        // The shield follows the missile's current point and heading, so it must be updated after
        // coordenadaActual moves.
        escudo.setCoordenadaX(puntosTrayectoriaX.get(coordenadaActual));
        escudo.setCoordenadaY(puntosTrayectoriaY.get(coordenadaActual));
        escudo.setAngulo(lAngulos.get(coordenadaActual).intValue());
    }

    // Cuál es el array de escudos elegido para el parpadeo del escudo
    int arrayEscudosAlternativoElegido;

    /**
     * actualizar interceptación
     */
    public void actualizarInterceptacion() {
        if ((!misilInterceptado) && (!escudoInterceptado)) {
            // elegir array de escudos cada frame
            // el .95 es porque hay cuatro arrays, el 0,1,2,3, (4 en total)
            arrayEscudosAlternativoElegido = (int) (Math.random() * 3.95);
        } else {
            // tiempo transcurrido desde el inicio de la interceptación
            long dt = System.currentTimeMillis() - tiempoInicioInterceptacion;
            // si todavía está parpadeando
            if (dt < TiempoDuracionTotalParpadeoInterceptacion) {
                // si toca el siguiente parpadeo según el tiempo transcurrido
                if (proximoParpadeo <= dt / tiempoDuracionCadaParpadeoInterceptacion) {
                    if (misilInterceptado) {
                        //cambiar dibujo
                        cambiarDibujoMisilParpadeante();
                    } else {
                        // establecer array de escudos para parpadear con ese array
                        escudo.cambiarArraySeleccionadoImagenesEscudo(arrayEscudosAlternativoElegido);
                        // volver al misil original
                        misil = vista.getContext().getResources().getDrawable(arrayMisilADibujarOriginal[numDibujoMisilActualElegido]);
                        misil.mutate();
                        numArrayElegido = 0;
                    }
                    // calcular el próximo parpadeo
                    proximoParpadeo = (int) (dt / tiempoDuracionCadaParpadeoInterceptacion) + 1;
                }
            } else {
                misilInterceptado = false;
                escudoInterceptado = false;
                proximoParpadeo = 0;
                // volver al misil original
                misil = vista.getContext().getResources().getDrawable(arrayMisilADibujarOriginal[numDibujoMisilActualElegido]);
                misil.mutate();
                numArrayElegido = 0;
                // volver al escudo original
                escudo.setArraySeleccionadoImagenesEscudoOriginal();
            }
        }
    }

    // cambiar dibujo del misil en caso de que haya interceptacion
    int numDibujoMisilActual, numDibujoMisilActualElegido, numArrayElegido;
    int[] arrayMisilADibujarOriginal, arrayMisilADibujarInterceptado, estelaId, arrayMisilADibujar;

    /**
     * cambiar dibujo misil parpadeante
     */
    public void cambiarDibujoMisilParpadeante() {
        // si ahora está original
        if (numArrayElegido == 0) {
            // cambiar a dibujo de interceptacion
            misil = vista.getContext().getResources().getDrawable(arrayMisilADibujarInterceptado[numDibujoMisilActualElegido]);
            numArrayElegido = 1;
        } else {
            // cambiar a dibujo original
            misil = vista.getContext().getResources().getDrawable(arrayMisilADibujarOriginal[numDibujoMisilActualElegido]);
            numArrayElegido = 0;
        }
        // Every new drawable is mutated so that later changes to it stay on this missile. Its
        // bounds are set again in each pintarParabola call before drawing.
        misil.mutate();
    }

    // Ancho y alto del misil.
    int altoMisil, anchoMisil;
}
