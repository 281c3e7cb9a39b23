package com.game.world_under_attack;

//Reserva en memoria el Id del puntero, posición X e Y, posición X e Y pulsación anterior, zona del canvas , tipo de pulsación

class Pulsacion {

    /**
     * Touch record for one pointer. It holds the current and previous position, zone, touch type
     * and a time counter that starts at 0.
     */
    float posXActual,posYActual,posXAnterior,posYAnterior;
    int tipoPulsacion, zona;
    /**
     * Each instance has its own limit, 40 by default, which can be changed through setTiempo_max.
     */
    int tiempo_max = 40;//intercepción máxima
    int idPuntero;
    int tiempo;

    // Constructor
    public Pulsacion(int idPuntero) {

        this.idPuntero = idPuntero;
        this.tiempo = 0;//cada pulsación empieza con el tiempo a 0
    }

    public int getTiempo() {
        return tiempo;
    }

    public void setTiempo(int tiempo) {
        this.tiempo = tiempo;
    }

    public int getTiempo_max() {
        return tiempo_max;
    }

    public void setTiempo_max(int tiempo_max) {
        this.tiempo_max = tiempo_max;
    }

    public int getTipoPulsacion() {
        return tipoPulsacion;
    }

    public void setTipoPulsacion(int tipoPulsacion) {
        this.tipoPulsacion = tipoPulsacion;
    }

    public int getZona() {
        return zona;
    }

    public void setZona(int zona) {
        this.zona = zona;
    }

    public void setPosicionesAnteriores(float posx, float posy){

        this.posXAnterior = posx;
        this.posYAnterior = posy;
    }

    public synchronized void setPosicionesActuales(float posx, float posy){

        this.posXActual = posx;
        this.posYActual = posy;
    }

    /**
     * Equality depends only on idPuntero. Two records with the same pointer id are equal whatever
     * their positions or zone, so a list can be searched by pointer id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        boolean rpta = false;

        if (obj == this) {
            // el objeto es comparado contra sí mismo
            rpta = true;
        }else{

            Pulsacion tmp = (Pulsacion) obj;//dara error si no compara dos objetos del mismo tipo

            if (tmp.idPuntero == this.idPuntero) {
                rpta = true;
            }

        }
        return rpta;
    }

    public int getIdPuntero() {
        return idPuntero;
    }

    public void setIdPuntero(int idPuntero) {
        this.idPuntero = idPuntero;
    }

    public float getPosXActual() {
        return posXActual;
    }

    public void setPosXActual(float posXActual) {
        this.posXActual = posXActual;
    }

    public float getPosYActual() {
        return posYActual;
    }

    public void setPosYActual(float posYActual) {
        this.posYActual = posYActual;
    }

    public float getPosXAnterior() {
        return posXAnterior;
    }

    public void setPosXAnterior(float posXAnterior) {
        this.posXAnterior = posXAnterior;
    }

    public float getPosYAnterior() {
        return posYAnterior;
    }

    public void setPosYAnterior(float posYAnterior) {
        this.posYAnterior = posYAnterior;
    }
}
