/*
 * Holds one city's data as plain fields, each with a getter and a setter. The setters store values
 * without checks, and a new instance holds zeros and nulls until they are set.
 */
package com.game.world_under_attack;

public class InformacionCiudadesJuego {

    int id;
    int costeCiudad;
    /**
     * Kept as an int flag rather than a boolean, and callers read it back through
     * getCiudadBloqueada.
     */
    int ciudadBloqueada;
    String nombreCiudad;
    String nombrePais;
    String nombreContinente;
    /**
     * Population is stored as text, not a number, so no arithmetic applies to it directly.
     */
    String poblacionCiudad;

    public InformacionCiudadesJuego(){}

    public int getId(){return this.id;}

    public int getCosteCiudad(){return this.costeCiudad;}

    public String getNombreCiudad(){return this.nombreCiudad;}

    public String getNombrePais(){return this.nombrePais;}

    public String getNombreContinente(){return this.nombreContinente;}

    public String getPoblacionCiudad(){return this.poblacionCiudad;}

    public int getCiudadBloqueada(){return this.ciudadBloqueada;}

    public void setId(int value){ this.id = value; }

    public void setCosteCiudad(int value){ this.costeCiudad = value; }

    public void setNombreCiudad(String value){ this.nombreCiudad = value; }

    public void setNombrePais(String value){ this.nombrePais = value; }

    public void setNombreContinente(String value){ this.nombreContinente = value; }

    public void setPoblacionCiudad(String value){ this.poblacionCiudad = value; }

    public void setCiudadBloqueada(int value){ this.ciudadBloqueada = value; }
}
