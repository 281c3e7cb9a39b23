/*
 * Holds one achievement record as plain fields with getters and setters. The fields are
 * package-private, so code in the same package may also write them directly.
 */
package com.game.world_under_attack;

public class InformacionLogrosPartida {

    int id;
    String tipologro;
    String subtipologro;
    int cantidadminparaobtenerlogro;
    int logroConseguido;

    public InformacionLogrosPartida(){}

    /**
     * There is no setId, so id stays 0 unless code in this package assigns the field.
     */
    public int getId(){ return this.id; }

    public String getTipologro(){ return this.tipologro; }

    public String getSubtipologro(){ return this.subtipologro; }

    public int getCantidadminparaobtenerlogro(){ return this.cantidadminparaobtenerlogro; }

    public int getLogroConseguido(){ return this.logroConseguido; }


    public void setTipologro(String value){ this.tipologro = value; }

    public void setSubtipologro(String value){ this.subtipologro = value; }

    public void setCantidadminparaobtenerlogro(int value){ this.cantidadminparaobtenerlogro = value; }

    public void setLogroConseguido(int value){ this.logroConseguido = value; }
}
