/*
 * Holds a snapshot of one game session as plain fields. These cover the health of the city and of
 * the left and right missile platforms with their shields, the difficulty, timing, the chosen city
 * and background, the score, the missile counters, power-ups and the outcome text. Each field has
 * one getter and one setter that store and return it unchanged, so any range or consistency rule
 * must be kept by the code that fills it.
 */
package com.game.world_under_attack;

public class InformacionPartidaGuardada {

    int id;
    /**
     * There are two separate minute fields, tiempoPartidaMinutosInicial and
     * duracionPartidaMinutosInicial. The class does not link them, so writers must set each one
     * they need.
     */
    int tiempoPartidaMinutosInicial;
    /**
     * Difficulty is kept twice, as text here and as the int dificultadPartida below, and setting
     * one does not update the other.
     */
    String dificultadPartidaTexto;
    /**
     * The six health values go in city, left platform, right platform order, each followed by its
     * shield.
     */
    int ciudadVidaActual;
    int escudoCiudadVidaActual;
    int plataformaMisilIzquierdoVidaActual;
    int escudoPlataformaMisilIzquierdoVidaActual;
    int plataformaMisilDerechoVidaActual;
    int escudoPlataformaMisilDerechoVidaActual;
    int dificultadPartida;
    int duracionPartidaMinutosInicial;
    String nombreCiudadPartidaElegida;
    int puntuacionGlobalEstrellas;
    /**
     * This field is named in seconds, unlike the minute fields above, and the class does no
     * conversion between them.
     */
    int tiempoTotalTranscurridoEnSegundosPartidaActual;
    /**
     * These are four independent missile counters, and the class enforces no relation between
     * them.
     */
    int contadorMisilesInterceptadosTotales;
    int contadorMisilesSuperioresDestruidosPorJugador;
    int contadorMisilesSuperioresTotalesCreados;
    int contadorMisilesLanzadosTotales;
    String textoVictoriaDerrotaPartida;
    int numeroPowerUpBombaNuclear;
    String nombreFondoJuego;

    /**
     * A new instance starts with every int at 0 and every String null until the setters run.
     */
    public InformacionPartidaGuardada() {}

    public int getId(){ return this.id; }

    public int getTiempoPartidaMinutosInicial(){ return this.tiempoPartidaMinutosInicial; }

    public String getDificultadPartidaTexto(){ return this.dificultadPartidaTexto; }

    public int getCiudadVidaActual(){ return this.ciudadVidaActual; }

    public int getEscudoCiudadVidaActual(){ return this.escudoCiudadVidaActual; }

    public int getPlataformaMisilIzquierdoVidaActual(){ return this.plataformaMisilIzquierdoVidaActual; }

    public int getEscudoPlataformaMisilIzquierdoVidaActual(){ return this.escudoPlataformaMisilIzquierdoVidaActual; }

    public int getPlataformaMisilDerechoVidaActual(){ return this.plataformaMisilDerechoVidaActual; }

    public int getEscudoPlataformaMisilDerechoVidaActual(){ return this.escudoPlataformaMisilDerechoVidaActual; }

    public int getDificultadPartida(){ return this.dificultadPartida; }

    public int getDuracionPartidaMinutosInicial(){ return this.duracionPartidaMinutosInicial; }

    public String getNombreCiudadPartidaElegida(){ return this.nombreCiudadPartidaElegida; }

    public int getPuntuacionGlobalEstrellas(){ return this.puntuacionGlobalEstrellas; }

    public int getTiempoTotalTranscurridoEnSegundosPartidaActual(){ return this.tiempoTotalTranscurridoEnSegundosPartidaActual; }

    public int getContadorMisilesInterceptadosTotales(){ return this.contadorMisilesInterceptadosTotales; }

    public int getContadorMisilesSuperioresDestruidosPorJugador(){ return this.contadorMisilesSuperioresDestruidosPorJugador; }

    public int getContadorMisilesSuperioresTotalesCreados(){ return this.contadorMisilesSuperioresTotalesCreados; }

    public int getContadorMisilesLanzadosTotales(){ return this.contadorMisilesLanzadosTotales; }

    public String getTextoVictoriaDerrotaPartida(){ return this.textoVictoriaDerrotaPartida; }

    public int getNumeroPowerUpBombaNuclear(){ return this.numeroPowerUpBombaNuclear; }

    public String getNombreFondoJuego(){ return this.nombreFondoJuego; }

    /**
     * The fields are package-private, so from outside this package setId is the only way to give
     * the record its id.
     */
    public void setId(int value){ this.id = value; }

    public void setTiempoPartidaMinutosInicial(int value){ this.tiempoPartidaMinutosInicial = value; }

    public void setDificultadPartidaTexto(String value){ this.dificultadPartidaTexto = value; }

    public void setCiudadVidaActual(int value){ this.ciudadVidaActual = value; }

    public void setEscudoCiudadVidaActual(int value){ this.escudoCiudadVidaActual = value; }

    public void setPlataformaMisilIzquierdoVidaActual(int value){ this.plataformaMisilIzquierdoVidaActual = value; }

    public void setEscudoPlataformaMisilIzquierdoVidaActual(int value){ this.escudoPlataformaMisilIzquierdoVidaActual = value; }

    public void setPlataformaMisilDerechoVidaActual(int value){ this.plataformaMisilDerechoVidaActual = value; }

    public void setEscudoPlataformaMisilDerechoVidaActual(int value){ this.escudoPlataformaMisilDerechoVidaActual = value; }

    public void setDificultadPartida(int value){ this.dificultadPartida = value; }

    public void setDuracionPartidaMinutosInicial(int value){ this.duracionPartidaMinutosInicial = value; }

    public void setNombreCiudadPartidaElegida(String value){ this.nombreCiudadPartidaElegida = value; }

    public void setPuntuacionGlobalEstrellas(int value){ this.puntuacionGlobalEstrellas = value; }

    public void setTiempoTotalTranscurridoEnSegundosPartidaActual(int value){ this.tiempoTotalTranscurridoEnSegundosPartidaActual = value; }

    public void setContadorMisilesInterceptadosTotales(int value){ this.contadorMisilesInterceptadosTotales = value; }

    public void setContadorMisilesSuperioresDestruidosPorJugador(int value){ this.contadorMisilesSuperioresDestruidosPorJugador = value; }

    public void setContadorMisilesSuperioresTotalesCreados(int value){ this.contadorMisilesSuperioresTotalesCreados = value; }

    public void setContadorMisilesLanzadosTotales(int value){ this.contadorMisilesLanzadosTotales = value; }

    public void setTextoVictoriaDerrotaPartida(String value){ this.textoVictoriaDerrotaPartida = value; }

    public void setNumeroPowerUpBombaNuclear(int value){ this.numeroPowerUpBombaNuclear = value; }

    public void setNombreFondoJuego(String value){ this.nombreFondoJuego = value; }
}
