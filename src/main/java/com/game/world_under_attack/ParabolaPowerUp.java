package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

public class ParabolaPowerUp {

    View vista;

    int powerUpIDs[];
    int powerUpActual;
    Drawable PowerUp;
    int anchoPowerUp;
    int altoPowerUp;
    double radioColision;

    boolean mostrarDedoPowerUp;
    long tiempoTranscurrido;
    long tiempoUltimaVezChequeadoPowerUp;
    long tiempoParaVolverAMostrarDedoPowerUp;
    Drawable dedoPowerUp;
    VistaTactil vTactil;
    int anchoDedoPowerUp;
    int altoDedoPowerUp;

    Paint pincel; //para crear lo que queramos pintar
    Path estelaPowerUp; //para crear la linea que sigue
    boolean TrayactoriaYaCalculada; //true si la trayectoria ya esta calculada
    // atributos para crear la linea recta
    float pOrigenX, pOrigenY, pDestinoX, pDestinoY;
    float angulo;
    double pendiente;
    //array donde insertaremos todas las coordenadas
    ArrayList<Float> listaPuntos;

    //cada vez que el objeto recorra un punto de la linea, incrementaremos
    //este valor para sacar la posicion en la que se encuentra.
    int coordenadaActual;

    //variables para la parabola
    float[] puntos = null;
    ArrayList<Float> lpuntos;
    ArrayList<Float> lAngulos;
    float anguloSinCorreccion;
    float anguloConCorreccion;
    int h; //alto de la pantalla
    int w; //ancho de la pantalla
    double g; //constante gravitatoria
    double x; //posicion horizontal en la que esta el objeto
    double y; //altura en que esta el objeto, todo cambia a partir de ese punto
    double H; //altura inicial, siempre vamos a disparar desde abajo hacia arriba
    double anglRad; //angulo de tiro, se mide en RADIANES y no en grados
    double vInicial; //velocidad inicial
    double v0Y; //descomposicion vectorial de vInicial en x,y
    double v0X; //descomposicion vectorial vInicial en x,y
    double vX; //velocidad X del objeto
    double vY; //velocidad Y del objeto
    double vMaxima; //valor de maxima velocidad para que el objeto salga por la
    //parte de arriba de la pantalla
    int dificultad; //nivel de dificultad, determina el paso de tiempo de la trayectoria

    boolean AnguloHarcoded; //valdrá true si esta harcodeado -100% negativo o -100 positivo 1 o 0
    //y false se especifica ninguno angulo 50% -pos -50%-ne
    double anguloPositivoNegativo; //numero aleatorio, mayor a 0.5 positivo y si no negativo
    double tAux; //utilizo un valor auxiliar para estudiar el minimo posible de la parabola
    double destinoX;
    double deltaX;
    int parabolaDrchaIzq;
    int porcentajePowerUpRecorrido;
    int porcentajeParaCambioPowerUp;
    int porcentajeAcumuladoParaCambiarPowerUp;

    double anguloMinRad; //calculamos el anglulo minimo posible que puede tener el meteorito
    //a partir de la altura y de la anchura maxima de la pantalla.
    double anguloMinGrados;
    double anglGrados;

    //Estudiamos las parabolas que tiene la defensa por el punto de inflexion
    //si sale por debajo de 0 no la estudiamos
    int parabolaPuntoInflexion;  //=¿está ese punto de inflexión en la pantalla?
    float alturaAscenso; // Diferencia entre pOrigenY-puntoInflexionY
    float anchuraAscenso; // Diferencia entre pOrigenX-puntoInflexionX
    float posicionXInflexion;
    float posicionYInflexion;
    double tPuntoInflexion;

    /**
     * Chooses a random launch: a downward arc aimed at the bottom edge for origins near the top,
     * otherwise a rise to a vertex followed by a fall. anchoPantalla and altoPantalla are the
     * screen size.
     */
    public ParabolaPowerUp(
            View vActual,
            int powerUpAEstablecer,
            int anchoPantalla,
            int altoPantalla,
            float origenX,
            float origenY,
            VistaTactil vTactil) {


        vista = vActual;

        powerUpIDs = new int[]{
                R.drawable.nucleargrandeencendida,
                R.drawable.relojcongeladomuygrande,
                R.drawable.caracolgrande,
                R.drawable.corazonescudopowerup};
        powerUpActual = powerUpAEstablecer;

        // powerUpAEstablecer must be 0 to 3, an index into powerUpIDs.
        PowerUp = vista.getContext().getResources().getDrawable(
                powerUpIDs[powerUpActual]);
        //Con esto es para que si coges varios powerUps solo canbia la alfa a la imagen que coja
        PowerUp.mutate();
        PowerUp.setAlpha(TRANSPARENCIA_MAX);

        anchoPowerUp = PowerUp.getIntrinsicWidth();
        altoPowerUp = PowerUp.getIntrinsicHeight();
        // The radius is the mean of half the width and half the height, so an 80 by 60 image gives
        // 35.
        radioColision = (anchoPowerUp + altoPowerUp) / 4.0;   //le damos un radio al PowerUp
        // para saber cuando se produce la colisión
        mostrarDedoPowerUp = false;
        tiempoParaVolverAMostrarDedoPowerUp = 400;
        tiempoTranscurrido = 0;
        tiempoUltimaVezChequeadoPowerUp = System.currentTimeMillis();
        dedoPowerUp = vista.getContext().getResources().getDrawable(R.drawable.finger2);

        this.vTactil = vTactil;

        anchoDedoPowerUp = dedoPowerUp.getIntrinsicWidth();
        altoDedoPowerUp = dedoPowerUp.getIntrinsicHeight();

        pincel = new Paint(); //pintar lo que queramos
        pincel.setColor(Color.RED); //ponemos color
        pincel.setStrokeWidth(5);
        pincel.setStyle(Paint.Style.STROKE);//parte de la figura que se repinta
        estelaPowerUp = new Path(); //ruta donde colocaremos linea
        TrayactoriaYaCalculada = false;
        listaPuntos = new ArrayList<Float>();
        coordenadaActual = 0;

        // añadimos los puntos de la linea recta a ese array
        //para luego cuando queramos pasarlo como parametro en el drawPoints
        //tiene que estar en el mismo orden que hemos ido rellenado el array
        lpuntos = new ArrayList<Float>();
        lAngulos = new ArrayList<Float>();


        //para almacenar todos los puntos de la parabola
        puntosTrayectoriaX = new ArrayList<Double>();
        puntosTrayectoriaY = new ArrayList<Double>();

        w = anchoPantalla;
        h = altoPantalla;
        g = 9.8;  //gravedad de la tierra
        H = 0;
        anglRad = 0.96; // valor en Radianes.
        vInicial = 1; //el vector inicial de velocidad con que comienza
        pOrigenX = origenX;
        pOrigenY = origenY;

        // This caps the launch speed. A horizontal shot at vMaxima crosses the whole width w while
        // dropping only 0.3 of the height left below the origin. For example, w 600, h 1000 and
        // pOrigenY 50 give sqrt(9.8 / 570) * 600, about 78.7.
        vMaxima = Math.sqrt(g / (2 * 0.3 * (h - pOrigenY))) * w;

        dificultad = 3;

        //DEFINO LOS PARAMETROS PARA ANALIZAR EL CAMBIO DE RECOGER POWER UPS
        porcentajeParaCambioPowerUp = 100 / powerUpIDs.length;
        porcentajeAcumuladoParaCambiarPowerUp = porcentajeParaCambioPowerUp;
        porcentajePowerUpRecorrido = 0;

        //DEFINO SI EL PUNTO DE INFLEXION DE LA TRAYECTORIA
        //ESTA ARRIBA O ABAJO;
        //<editor-fold defaultstate="expanded" desc="Calculo Punto de Inflexion">
        if (pOrigenY < h * 0.1) {
            //el punto de origen del objeto se encuentra debajo del punto de inflexion
            parabolaPuntoInflexion = 0;

            //<editor-fold defaultstate="expanded" desc="do while calculando aleatoriamente la trayectoria">
            //CALCULO LA V INICIAL ANTES DE CALCULAR LA RECTA
            int intentos = 0;
            do {
                intentos++;
                destinoX = 0;
                AnguloHarcoded = false;
                anguloPositivoNegativo = Math.random();

                //CUATRO POSIBLES VALORES DEL ANGULO
                //100% SEGURO O 50% O -50% O 0%
                y = pOrigenY;
                deltaX = 0;
                g = 9.8;

                //<editor-fold defaultstate="expanded" desc="seguro - 100% inicial</editor-fold>
                parabolaDrchaIzq = 0; //no estoy ni en la pantalla izq ni en la dercha
                // Origins in the outer tenth on either side always head toward the far side.
                if (pOrigenX < w * 0.1) {
                    //la X es menor a 0,1 anchura -> 100% positivo (1)
                    anglRad = -1E-9;
                    deltaX = w - pOrigenX;
                    AnguloHarcoded = true;
                    parabolaDrchaIzq = 1; //lado derecho
                    destinoX = w; //destino maximo posible
                } else {
                    if (pOrigenX > w * 0.9) {
                        //la X es mayor a 0,9 anchura -> 100% negativo (1)
                        anglRad = -3.141592652589793; //comprobar a ver por donde sale?
                        deltaX = 0 - pOrigenX;
                        AnguloHarcoded = true;
                        parabolaDrchaIzq = 2;//lado izquierdo
                        destinoX = 0;
                    }
                }
                //</editor-fold>
                //trabajo con el calculo del angulo cuando es 50% + o -
                //el objeto ya viene de cierta forma, porcentajeX>0,1 y porcentajeX<0,9
                if (!AnguloHarcoded) {
                    if (anguloPositivoNegativo > 0.5) {
                        //<editor-fold defaultstate="expanded" desc="angulo positivo 50%">
                        //TENGO QUE CALCULAR destinoX
                        destinoX = Math.random() * ((double) w - pOrigenX) + pOrigenX;
                        deltaX = destinoX - pOrigenX;
                        //deltaX es el incremento de destinoX que tengo que coger
                        parabolaDrchaIzq = 1;//lado derecho
                        //</editor-fold>
                    } else {
                        //<editor-fold defaultstate="expanded" desc="angulo negativo -50%"> 
                        //TENGO QUE CALCULAR destinoX
                        destinoX = pOrigenX * Math.random(); //cualquier numero menor a la
                        //anchura
                        deltaX = destinoX - pOrigenX;
                        //deltaX es el incremento
                        parabolaDrchaIzq = 2;//lado izquierdo
                        //</editor-fold>

                    }
                    //----------------------------------------->
                    //CALCULO EL ANGULO RANDOM
                    //Math.atan((1-h)/deltaX) angulo Minimo (se mide en Radianes)
                    //angulo Máximo=90

                    anguloMinRad = (Math.atan((1 - (h - pOrigenY)) / deltaX));
                    anguloMinGrados = Math.toDegrees(anguloMinRad);
                    anglGrados = (Math.random() * (anguloMinGrados));
                    
                    anglRad = Math.toRadians(anglGrados);
                    //------------------------------------------->
                    //-------ESTAMOS AL REVES LA IZQ CON LA DERECHA-------->>>>>
                    if (parabolaDrchaIzq == 2) { //estoy en el lado izquierdo
                        // Shifting by -PI mirrors the angle, so cos turns negative and the arc
                        // runs leftward while still starting downward.
                        anglRad = anglRad + (-Math.PI);
                    }
                    // This applies the same nudge as the fixed-angle case when the drawn angle
                    // lands exactly on 0 or -PI.
                    if (anglRad == -Math.PI) {
                        anglRad = -3.141592652589793;//evitamos el angulo exacto de -PI
                    } else if (anglRad == 0) {
                        anglRad = -1E-9;
                    }
                }

                //ahora tengo que ver cual debe ser la velocidad mínima para
                //deltaX del objeto va a ser maxima porque le estamos calculando
                //ya el destinoX, y en funcion de si es 100% o 50% lo hará en una
                //distancia mayor desde lo alto o con una parabolas desde abajo
                //LA velocidad mínima para que salga la parabola justo de altoPantalla
                if (deltaX == 0 || Math.cos(anglRad) == 0) {
                    vInicial = 1;
                    //no calculo el vInicial, tendré que salir con el vinicial al minimo
                } else {
                    if (deltaX * Math.tan(anglRad) - (-(h - pOrigenY)) == 0) {
                        vInicial = 1;
                    } else {
                        // From the fourth attempt the speed is forced to vMaxima, which fails the
                        // loop test, so this do-while runs at most four times.
                        if (intentos < 4) {
                            // This is the speed that makes a shot at anglRad pass deltaX across
                            // and h - pOrigenY below the origin, that is, reach the bottom edge
                            // exactly at destinoX: v = dx / cos(a) * sqrt(g / (2 * (dx * tan(a) +
                            // drop))).
                            vInicial = Math.sqrt(g / (2 * (deltaX * Math.tan(anglRad)
                                    - (-(h - pOrigenY)))))
                                    * (deltaX / Math.cos(anglRad));
                        } else {
                            vInicial = vMaxima;
                        }
                    }

                }

            } while (vInicial > vMaxima); //hasta que la velocidad sea menor a la max permitida
            //</editor-fold>
        } else {

            //esta encima del punto de inflexion, por lo que tenemos que
            //calcular el punto de inflexion a partir de la altura
            //y la anchura de ascenso
            parabolaPuntoInflexion = 1;

            if (pOrigenY > h * 0.8) {
                //el punto de origen esta muy cerca del fondo de la pantalla
                alturaAscenso = (float) ((float) (h * 0.15)
                        + Math.random() * (pOrigenY - h * 0.45));//diferencia alturas
            } else {
                // Here the rise is between 0.05h and pOrigenY - 0.03h, so the vertex stays at
                // least 0.03h below the top.
                alturaAscenso = (float) ((float) (h * 0.05)
                        + Math.random() * (pOrigenY - h * 0.08));//diferencia alturas
            }

            anchuraAscenso = (float) (0.05 * w + Math.random() * (0.2 * w));//diferencia anchuras

            if (pOrigenX < w * 0.5) {
                //estamos a la izquierda pantalla
                posicionXInflexion = anchuraAscenso;
                parabolaDrchaIzq = 1;
            } else {
                // This equals -anchuraAscenso. As in the left case, it is an offset from pOrigenX
                // and not a screen position; here it points left.
                posicionXInflexion = pOrigenX - (pOrigenX + anchuraAscenso);
                parabolaDrchaIzq = 2;
            }
            posicionYInflexion = pOrigenY - alturaAscenso;
        }

        //------------------------------------------->
    }
    ArrayList<Double> puntosTrayectoriaX;
    ArrayList<Double> puntosTrayectoriaY;

    /**
     * Rebuilds every trajectory list from the launch set up in the constructor: the origin first,
     * then on-screen points at growing times, then possibly one refined end point.
     */
    public void calcularTrayectoriaParabola() {
        //funcion grande para que recalcule todos los puntos de la trayectoria

        lpuntos.clear();
        puntosTrayectoriaX.clear();
        puntosTrayectoriaY.clear();
        lAngulos.clear();
        //SOLUCION ARRANQUE VERTICAL Y PUNTO INFLEXION
        if (parabolaPuntoInflexion == 1) {
            //comienzo atacado
            x = pOrigenX;
            y = pOrigenY;
            double t1 = 2 * g;
            double t2 = (pOrigenY - posicionYInflexion);
            // v0Y = sqrt(2 * g * rise) is the vertical speed that reaches zero exactly at the
            // vertex, after v0Y / g. For example, a rise of 100 gives v0Y about 44.3 and a vertex
            // time about 4.52, so a 50 offset then needs v0X about 11.1.
            v0Y = Math.sqrt(t1 * t2);

            tPuntoInflexion = v0Y / g;
            v0X = posicionXInflexion / tPuntoInflexion;

            double anguloInicialInflexion;

            anguloInicialInflexion = Math.atan(v0Y / v0X); //angulo en radianes
            anguloSinCorreccion = ((float) (Math.toDegrees(anguloInicialInflexion))); //ahora en DEGREES

            double arcoTang = Math.atan(v0Y / v0X);
            double cosinArcoTang = Math.cos(arcoTang);
            vInicial = v0X / cosinArcoTang;

        } else {
            x = pOrigenX;
            y = pOrigenY;
            //comienza en la parte de abajo -> parabola normal
            v0X = vInicial * Math.cos(anglRad);
            v0Y = vInicial * Math.sin(anglRad);

            //coordenadas iniciales
            vX = v0X;
            vY = v0Y - g * 0.0; //velocidad vertical en un tiempo inicial

            anguloSinCorreccion = (float) (Math.toDegrees(Math.atan(vY / vX)));
        }
        //inicializamos las posiciones x,y
        puntosTrayectoriaX.add(0, x);
        puntosTrayectoriaY.add(0, y);
        lpuntos.add((float) x);
        lpuntos.add((float) y);

        // atan(vY / vX) loses the direction of travel. Rightward arcs negate it for the y-down
        // canvas, and leftward ones take 180 minus it, so the image faces the way it moves.
        if (parabolaDrchaIzq == 1) {
            anguloConCorreccion = -anguloSinCorreccion;
        } else if (parabolaDrchaIzq == 2) {
            anguloConCorreccion = 180 - anguloSinCorreccion;
        }

        lAngulos.add(anguloConCorreccion);
        //--------------------------------------------->
        //el paso de tiempo inicial depende de la dificultad
        int i = 1;

        double paso = 0;

        //<editor-fold defaultstate="collapsed" desc="paso segun dificultad">
        if (dificultad == 0) {
            paso = 0.02;
        } else if (dificultad == 1) {
            paso = 0.03;
        } else if (dificultad == 2) {
            paso = 0.05;
        } else if (dificultad == 3) {
            paso = 0.07;
        } else if (dificultad == 4) {
            paso = 0.10;
        } else if (dificultad == 5) {
            paso = 0.13;
        } //</editor-fold>
        //--------------------------------------------------------->

        while ((x <= w && x >= 0) && (y <= h && y >= 0)) {

            vX = v0X; //velocidad horizontal es constante
            //velocidad vertical en un tiempo inicial
            vY = v0Y - g * paso; //la velocidad vertical se medira en un tiempo

            //--------- RECALCULO LA/S VARIABLE/S --->
            x = (v0X * paso); //+ x aumento la posicion
            // This is the projectile height above the origin at time paso, with H 0. It is
            // subtracted from pOrigenY because screen y grows downward.
            y = H + (v0Y * (paso)) - 0.5 * g * paso * paso;

            x = pOrigenX + x;
            y = pOrigenY - y;

            //PINTAMOS SOLO MIENTRAS ESTE DENTRO DE LA PANTALLA
            //Dado que las parabolas son siempre hacia arriba,
            //tenemos que estar ajustandolas siempre
            if ((x <= w && x >= 0) && (y <= h && y >= 0)) {

                puntosTrayectoriaX.add(i, x);
                puntosTrayectoriaY.add(i, y);

                lpuntos.add((float) x);
                lpuntos.add((float) y);


                anguloSinCorreccion = (float) (Math.toDegrees(Math.atan(vY / vX)));

                if (parabolaDrchaIzq == 1) {
                    anguloConCorreccion = -anguloSinCorreccion;
                } else if (parabolaDrchaIzq == 2) {
                    anguloConCorreccion = 180 - anguloSinCorreccion;
                }
                lAngulos.add(anguloConCorreccion);

                // This is the time of the last stored point; the refinement below restarts just
                // after it.
                tAux = paso;
               
                i++; //itero un valor antes de realizar la comprobacion al final del bucle
            }
            //------------------------------------------->
            //Aumento el tiempo segun la dificultad
            if (dificultad == 0) {
                paso = paso + 0.02;//cuanto mas bajo sea el incremento, mejor se pintará la parabola
            } else if (dificultad == 1) {
                paso = paso + 0.03;
            } else if (dificultad == 2) {
                paso = paso + 0.05;
            } else if (dificultad == 3) {
                paso = paso + 0.07;
            } else if (dificultad == 4) {
                paso = paso + 0.10;
            } else if (dificultad == 5) {
                paso = paso + 0.13;
            }
        }//FIN WHILE GRANDE

        //Para que al pintar la defensa pueda perfilar un poco mas la trayectoria de la defensa
        //recorremos un poco mas la curva para que sea de mas calidad. Conseguimos corregir asi la linea
        //entre el itimo punto donde acaba y donde deberia de acabar
        //<editor-fold defaultstate="expanded" desc=">Perfilar ultimo tramo del inicio funcion">
        if ((h - puntosTrayectoriaY.get(i - 1)) > h * 0.01) {

            x = puntosTrayectoriaX.get(i - 1);
            y = puntosTrayectoriaY.get(i - 1);
            double pasoFino = tAux + 0.001; //avanzo un poco mas
            double puntoXPer = -1;
            double puntoYPer = -1;

            while ((x <= w && x >= 0) && (y <= h && y >= 0)) {

                vX = v0X; //velocidad horizontal es constante
                //velocidad vertical en un tiempo inicial
                vY = v0Y - g * pasoFino; //la velocidad vertical se medira en un tiempo

                //--------- RECALCULO LA/S VARIABLE/S --->
                x = (v0X * pasoFino); //+ x aumento la posicion
                y = H + (v0Y * (pasoFino)) - 0.5 * g * pasoFino * pasoFino;

                x = pOrigenX + x;
                y = pOrigenY - y;

                if ((x <= w && x >= 0) && (y <= h && y >= 0)) {
                    puntoXPer = x;
                    puntoYPer = y;
                }

                pasoFino = pasoFino + 0.001;
            } //fin del while para perfilar el final de la trayectoria

            //Solo pintamos cuando el ultimo punto es válido
            if (puntoXPer != -1 && puntoYPer != -1) {

                puntosTrayectoriaX.add(i, puntoXPer);
                puntosTrayectoriaY.add(i, puntoYPer);

                lpuntos.add((float) puntoXPer);
                lpuntos.add((float) puntoYPer);

                anguloSinCorreccion = (float) (Math.toDegrees(Math.atan(vY / vX)));

                if (parabolaDrchaIzq == 1) {
                    anguloConCorreccion = -anguloSinCorreccion;
                } else if (parabolaDrchaIzq == 2) {
                    anguloConCorreccion = 180 - anguloSinCorreccion;
                }
                lAngulos.add(anguloConCorreccion);

            }

        }
        //</editor-fold>
    }

    public void pintarParabola(Canvas c, char origen) {

        if (!lpuntos.isEmpty()) {

            //-------------------------------------------------------
            //PINTAMOS LA PARABOLA
            float[] valor = new float[lpuntos.size()];
            for (int i = 0; i <= lpuntos.size() - 1; i++) {
                valor[i] = lpuntos.get(i);
            }

            c.drawPoints(valor, pincel);

            c.save();

            // coordenadaActual must be a valid index into puntosTrayectoriaX, puntosTrayectoriaY
            // and lAngulos. The caller advances it with incrementarCoordenadaActualMasUno.
            c.rotate(lAngulos.get(coordenadaActual).floatValue(), puntosTrayectoriaX.get(coordenadaActual).floatValue(), puntosTrayectoriaY.get(coordenadaActual).floatValue());
            PowerUp.setBounds(
                    (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() - anchoPowerUp / 2),
                    (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() - altoPowerUp / 2),
                    (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() + anchoPowerUp / 2),
                    (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() + altoPowerUp / 2));
            PowerUp.draw(c);
            // Restoring undoes the rotation, so the finger below is not turned with the power-up.
            c.restore();

            //DIBUJAMOS EL DEDO PARA PODER APRESAR EL POWERUP
            if (vTactil.getNumeroPowerUpRecogidosPorJugador() < 3) {
                if (tiempoTranscurrido >= tiempoParaVolverAMostrarDedoPowerUp) {
                    tiempoUltimaVezChequeadoPowerUp = System.currentTimeMillis();
                    mostrarDedoPowerUp = !mostrarDedoPowerUp;
                }
            }


            c.save();
            if (mostrarDedoPowerUp) {
                c.rotate(0, //rotar
                        puntosTrayectoriaX.get(coordenadaActual).floatValue(), //en el eje x
                        puntosTrayectoriaY.get(coordenadaActual).floatValue()); //en el eje y
                // The finger box spans 1.5 power-up sizes on each side of the centre, three times
                // the power-up's width and height.
                dedoPowerUp.setBounds(
                        (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() - anchoPowerUp * 1.5),
                        (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() - altoPowerUp * 1.5),
                        (int) (puntosTrayectoriaX.get(coordenadaActual).floatValue() + anchoPowerUp * 1.5),
                        (int) (puntosTrayectoriaY.get(coordenadaActual).floatValue() + altoPowerUp * 1.5));
                dedoPowerUp.draw(c);
            }
            c.restore();
        }

    }

    public void setTrayectoria(int anchoPantalla, int altoPantalla) {

        // The straight line is built only once per object; later calls keep the first random line.
        if (!TrayactoriaYaCalculada) {

            setLinea(anchoPantalla, altoPantalla);

            puntosLinea();
            TrayactoriaYaCalculada = true;

        }

    }

    public void setLinea(int anchoPantalla, int altoPantalla) {

        // The line runs from a random x on the top edge to a random x on the bottom edge.
        pOrigenX = (float) Math.random() * anchoPantalla;
        pOrigenY = 0;
        pDestinoX = (float) Math.random() * anchoPantalla;
        pDestinoY = altoPantalla;

    }

    //definimos el array donde almacenar los puntos que formaran la linea recta
    public void puntosLinea() {

        float x;
        // Stores one x per pixel row from y 0 to just below pDestinoY as x,y pairs, then the exact
        // end point. A zero height adds only the end point.
        for (float i = 0; i < pDestinoY; i++) {
            x = (((i - pOrigenY) * (pDestinoX - pOrigenX) / (pDestinoY - pOrigenY)) + pOrigenX);
            listaPuntos.add(x);
            listaPuntos.add(i);
        }
        listaPuntos.add(pDestinoX);
        listaPuntos.add(pDestinoY);
    }

    //para utilizar el angulo y mover un bitmap en consecuencia
    public void calcularAnguloRecta() {

        if (pOrigenX == pDestinoX) { //recta vertical, 90º
            angulo = 90;
        } else {

            // The slope is taken with y flipped to point up, and the angle is then folded into 0
            // to 180. For example, (0,0) to (100,100) gives slope -1, atan -45 and angle 45, while
            // (100,0) to (0,100) gives slope 1 and angle 135.
            pendiente = (pOrigenY - pDestinoY) / (pDestinoX - pOrigenX);
            angulo = (float) Math.toDegrees(Math.atan(pendiente));
            if (angulo < 0) {
                angulo = Math.abs(angulo);
            } else {
                angulo = 180 - angulo;
            }
        }

    }

    public int getCoordenadaActual() {
        return coordenadaActual;
    }

    public float getCoordenadaEjeXActual() {

        float a;
        // listaPuntos holds flat x,y pairs, so the x paired with the y at coordenadaActual sits
        // one index earlier; coordenadaActual is expected to point at a y entry. Past the end, x
        // grows from the last x by coordenadaActual.
        if (coordenadaActual < listaPuntos.size()) {
            a = listaPuntos.get((coordenadaActual - 1));
        } else {
            //pasamos el punto hasta divergirse
            a = listaPuntos.get(listaPuntos.size() - 2) + (float) (coordenadaActual);
        }
        return a;
    }

    public float getCoordenadaEjeYActual() {

        float a;
        // Past the end, y grows from the last y by coordenadaActual.
        if (coordenadaActual < listaPuntos.size()) {
            a = listaPuntos.get(coordenadaActual);
        } else {
            a = listaPuntos.get(listaPuntos.size() - 1) + (float) (coordenadaActual);
        }
        return a;
    }

    public float getAngulo() {
        return angulo;
    }

    public ArrayList<Float> getListaPuntos() {
        return listaPuntos;
    }

    public float getUltimaCoordenadaX() {
        float a;
        // The last pair is always the end point appended by puntosLinea.
        a = listaPuntos.get(listaPuntos.size() - 2);
        return a;
    }

    public float getUltimaCoordenadaY() {
        float a;
        a = listaPuntos.get(listaPuntos.size() - 1);
        return a;
    }

    public int getAltoPowerUp() {
        return altoPowerUp;
    }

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

    public double getCoordenadaX(int numeroDefensa) {
        return puntosTrayectoriaX.get(numeroDefensa);
    }

    public double getCoordenadaY(int numeroDefensa) {
        return puntosTrayectoriaY.get(numeroDefensa);
    }

    public double getAngulo(int numeroDefensa) {
        return lAngulos.get(numeroDefensa);
    }

    public void actualizarImagenPowerUp() {
        actualizarPorcentajeRecorridoPowerUp();

        if (powerUpActual < (powerUpIDs.length - 1)) {
            // The test is strictly greater, so exactly 25% does not switch yet. Each call advances
            // at most one step and never goes past the last image.
            if (porcentajePowerUpRecorrido > porcentajeAcumuladoParaCambiarPowerUp) {
                powerUpActual++;
                PowerUp = vista.getContext().getResources().getDrawable(
                        powerUpIDs[powerUpActual]);
                //Con esto es para que si coges varios powerUps solo canbia la alfa a la imagen que coja
                PowerUp.mutate();
                PowerUp.setAlpha(TRANSPARENCIA_MAX);
                anchoPowerUp = PowerUp.getIntrinsicWidth();
                altoPowerUp = PowerUp.getIntrinsicHeight();
                radioColision = (anchoPowerUp + altoPowerUp) / 4.0;
                porcentajeAcumuladoParaCambiarPowerUp = porcentajeAcumuladoParaCambiarPowerUp + porcentajeParaCambioPowerUp;
            }
        }
        // This is the time since the finger last flipped; pintarParabola reads it.
        tiempoTranscurrido = System.currentTimeMillis() - tiempoUltimaVezChequeadoPowerUp;
    }

    public void actualizarPorcentajeRecorridoPowerUp() {
        // Integer percentage of points already passed, so 30 of 120 gives 25. It must run after
        // calcularTrayectoriaParabola, which always adds at least the origin, so the size is never
        // 0 there.
        porcentajePowerUpRecorrido = coordenadaActual * 100 / puntosTrayectoriaX.size();
        //esos son los puntos que tiene
    }

    public int getPowerUpActual() {
        return powerUpActual;
    }

    public Drawable getDrawablePowerUpActual() {
        return PowerUp;
    }

    public static final int TRANSPARENCIA_MAX = 200;
}
