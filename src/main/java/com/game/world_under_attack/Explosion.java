/*
 * Plays a frame animation once on a canvas, centred on a given point and rotated by a given angle.
 * The constructor loads the drawable and primes frame 0. The owner then calls pintarExplosion on
 * every draw pass, and compares getIndiceFrameActual with getNumeroFrames to learn when the
 * animation has finished.
 */
package com.game.world_under_attack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Explosion {

    AnimationDrawable animDraw;
    int tiempoFrameActual;
    int indiceFrameActual;
    Drawable frameActual;

    float ejeX; //Calculado para que el centro del frame coincida con el centro del origen dado
    float ejeY; //Calculado para que el centro del frame coincida con el centro del origen dado

    float angulo = 0;

    View vista;
    Context context;

    int anchoExplosion;
    int altoExplosion;

    public Explosion(View vistaRecibida, float origenx, float origeny, float anguloRecibido, Context contextApp,
                     int tipoExplosion){

        vista = vistaRecibida;

        // Type 0 and type 1 pick the two animations, and the first frame is read right after.
        switch (tipoExplosion){
            case 0:
                animDraw = (AnimationDrawable) contextApp.getResources().getDrawable(R.drawable.animacion);
                break;
            case 1:
                animDraw = (AnimationDrawable) contextApp.getResources().getDrawable(R.drawable.animacionexplosionatomica);
                break;
        }

        indiceFrameActual = 0;
        tiempoFrameActual = animDraw.getDuration(indiceFrameActual);
        frameActual = animDraw.getFrame(indiceFrameActual);

        ejeX = origenx;
        ejeY = origeny;
        angulo = anguloRecibido;

        // The size comes from the first frame only and is reused for every later frame.
        anchoExplosion = frameActual.getIntrinsicWidth();
        altoExplosion = frameActual.getIntrinsicHeight();

    }

    public void pintarExplosion(Canvas canvas){

        if(indiceFrameActual < animDraw.getNumberOfFrames())
        {

            // Each drawn pass removes 30 from the frame's duration. A duration of 100 draws at
            // 100, 70, 40 and 10, leaving -20, so the fifth call moves on and draws the next frame
            // at once.
            if(tiempoFrameActual > 0)
            {
                mostrarExplosion(canvas);
            }
            else
            {
                indiceFrameActual+=1;

                // Past the last frame nothing is drawn, and any later call does nothing.
                if(indiceFrameActual < animDraw.getNumberOfFrames())
                {
                    tiempoFrameActual = animDraw.getDuration(indiceFrameActual);
                    frameActual = animDraw.getFrame(indiceFrameActual);
                    mostrarExplosion(canvas);
                }
            }

        }


    }

    public void mostrarExplosion(Canvas canvas){

        canvas.save();
        // Rotation is about the centre point, and save/restore keep it from affecting whatever the
        // canvas draws next.
        canvas.rotate(angulo, ejeX, ejeY);

        frameActual.setBounds((int)(ejeX - anchoExplosion / 2), (int)(ejeY - altoExplosion / 2),
                (int)(ejeX + anchoExplosion / 2), (int)(ejeY + altoExplosion / 2));
        frameActual.draw(canvas);

        canvas.restore();

        // Eliminar el tiempo que nos podria haber llevado mostrar el frame actual
        tiempoFrameActual -= 30;

    }

    public int getTiempoFrameActual(){
        return tiempoFrameActual;
    }

    public int getIndiceFrameActual(){
        return indiceFrameActual;
    }

    public int getNumeroFrames(){
        return animDraw.getNumberOfFrames();
    }

}
