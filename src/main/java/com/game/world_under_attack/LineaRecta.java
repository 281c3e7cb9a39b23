package com.game.world_under_attack;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;

/**
 * A straight path from pOrigen to pDestino that moves Grafico sprites. The first constructor sets
 * distanciaPorMiliSg and the spawn timing that actualizarPosicionesRecta uses, and leaves w, h and
 * velocidad at 0. The other two set velocidad, w and h for actualizarPosicionRecta.
 */
public class LineaRecta {
	//Dimensiones de la vista
	int altoVista;
	int anchoVista;
	boolean primeraVez;
	long tiempoPrevio;
	//Referencia recibida del View en la que se esta dibujando
	View vista;
	//Coordenadas desplazamiento
	float pDestinoX;
	float pDestinoY;
	//Listas que almacena la trayectoria de la esfera en 2D.
	ArrayList<Float> listaPuntosX;
	ArrayList<Float> listaPuntosY;
	//Coordenada puntual a  la que se encuentra el misil en cada
	//momento.
	int coordenadaActual;
	//Lienzo ofrecido por el View si deseamos graficar Path
	//en modo manual.
	Canvas canvas;
	//Drawable que contendra los recursos de dibujo de la
	//esfera a mostrar.
	Drawable dibujo;
	//Base Drawable ID en caso de ser varios con imagenes distintas.
	//Ambos requieren de un numero aleatorio para su elección.
	int[] disparoLaserID;
	//Indice del drawable elegido aleatoriamente
	int tipoSubObjeto;
	//Valores de ataque del disparo
	int ataquePrimario;
	int ataqueSecundario;
	//Dimensiones del drawable
	int anchoDibujo;
	int altoDibujo;
	//Objeto Paint para dibujar sobre el canvas
	Paint pincel;
	//Creacion de la estela de trayectoria en Android.
	Path estelaMisil;
	//Variable que controla si ya se ha calculado la trayectoria 2D
	boolean trayactoriaYaCalculada;
	
	//************************************************************************
	//***********************************************************************
	//***RECTA ASCENDENTE******************************************************
	//*********************************************************************
	//Coordenadas origen
	float pOrigenX;
	float pOrigenY;
	//Ancho y alto del dispositivo
	int w,h;
	//Tiempo en el que se genero la linea desde su creacion,
	long tiempoCreacion;
	//Distancia que ha recorrido el objeto.
	float distanciaRecorrida;
	//Velocidad de la recta expresada en px/ms.
	//Esta variable indica que numero de pixeles se ha de avanzar en cada
	//milisegundo mantenido en la escala temporal del juego que recorre.
	float velocidad;
	//Velocidad original de la recta.
	float velocidadOriginal;
	//Pendiente de la recta trazada entre los dos puntos.
	double pendiente;
	//angulo de la recta trazada entre los dos puntos.
	float angulo;
	//Angulo de la recta antes de ser corregido para ser dibujado.
	float angulosincorrecion;
	//Objetos de tipo grafico que transporta la linea
	ArrayList<Grafico> objetosATransportar;
	boolean parametrosRalentizarTiempoActivos;
	boolean parametrosParalizarTiempoActivos;
	//Identifica el tipo de objeto que transporta esta recta
	int identificadorObjetoTransportadoPorLinea;
	
	Rect rect;
	//Control del mensaje que ira pintado en la estela de los objetos.
	private String[] lMensajes;
	private int idMensaje;
	private int anchoTexto,altoTexto;
	private int pXCentroMensaje,pYCentroMensaje;
	private int pXExtremoPancarta,pYExtremoPancarta;
	private int pXOrigenTexto,pYOrigenTexto;
	
	//Tiempo necesario en milisegundos para recorrer la distancia entre el origen y el destino
	long tiempoRecorrerDistanciaenMiliSg;
	//Distancia en pixeles de una linea recta recta expresada por sus puntos de origen
	//y destino partiendo como eje de coordenadas el 0,0 en la esq superior izquierda
	//de la pantalla.
	int distanciaARecorrer;
	//numero de pixeles que se desplaza en cada milisegundo, se obtiene de dividir ambas variables anteriores
	float distanciaPorMiliSg;
	//Tiempo durante el que se crean los objetos a transportar
	long tiempoEventoOrigen;
	//Tiempo para coordinar la creacion regular de los objetos
	int numObjetosATransportar;
	float tiempoPorCadaObjetoATransportar;
	//Numero de objetos transportados
	int numObjetosTransportados;
	//Si los objetos transportados realizan una operaciona al llegar al destino
	int sumaRestaPorObjetoAlLlegarDestino;

	public LineaRecta(View vista,Drawable dibujo,float pOrigenX,float pOrigenY,float pDestinoX
			,float pDestinoY,long tiempoRecorrerDistanciaenMiliSg,long tiempoEventoOrigen,int numObjetosATransportar
			,int sumaPorObjetoAlDestino,int identificadorObjetoTransportadoPorLinea) 
	{
		this.vista=vista;
		this.dibujo=dibujo;
		anchoDibujo=this.dibujo.getIntrinsicWidth();
		altoDibujo=this.dibujo.getIntrinsicHeight();
		pincel = new Paint();
	    pincel.setColor(Color.RED);
	    pincel.setStrokeWidth(5);
	    pincel.setStyle(Style.STROKE);
	    //Nuevo Path
	    estelaMisil = new Path();
		trayactoriaYaCalculada=false;
		listaPuntosX=new ArrayList<Float>();
		listaPuntosY=new ArrayList<Float>();
		coordenadaActual=0;
		this.pOrigenX=pOrigenX;
		this.pOrigenY=pOrigenY;	
		this.pDestinoX=pDestinoX;
		this.pDestinoY=pDestinoY;
		// distanciaARecorrer is truncated to whole pixels before it is divided by the travel time,
		// so tiempoRecorrerDistanciaenMiliSg must be above 0 for a finite speed.
		this.tiempoRecorrerDistanciaenMiliSg=tiempoRecorrerDistanciaenMiliSg;
		//Distancia en pixeles entre origen y destino
		distanciaARecorrer=(int) distanciaEntreDosPuntos(this.pOrigenX, this.pOrigenY, this.pDestinoX, this.pDestinoY);
		//Obtencion de velocidad media en distancia dividido tiempo (ya calculado en ms)
		this.distanciaPorMiliSg=((float)distanciaARecorrer/(float)this.tiempoRecorrerDistanciaenMiliSg);
		this.tiempoEventoOrigen=tiempoEventoOrigen;
		this.numObjetosATransportar=numObjetosATransportar;
		// tiempoEventoOrigen/numObjetosATransportar is integer division done before the float
		// conversion: 1000/3 gives 333, not 333.33. numObjetosATransportar must not be 0, or this
		// throws ArithmeticException.
		this.tiempoPorCadaObjetoATransportar=this.tiempoEventoOrigen/this.numObjetosATransportar;
		// The sprite added just below counts as the first one carried.
		numObjetosTransportados=1;
		//Inicializamos el 1 objeto a transportar
		objetosATransportar=new ArrayList<Grafico>();
		objetosATransportar.add(new Grafico(this.vista, this.dibujo, this.pOrigenX, this.pOrigenY,0f));
		calcularAnguloRecta();
		// Integer division: 10 shared among 3 objects gives 3 each.
		sumaRestaPorObjetoAlLlegarDestino=sumaPorObjetoAlDestino/this.numObjetosATransportar;
		// This is set last, so the spawn schedule and the distances start after setup.
		tiempoCreacion=System.currentTimeMillis();
		this.identificadorObjetoTransportadoPorLinea=identificadorObjetoTransportadoPorLinea;
	}
	
	//Constructor de disparos con origen, angulo y velocidad dados.
	public LineaRecta(View vista,int w,int h,int tipoGeneracionMisil,float coordenadaOrigenX,
			float coordenadaOrigenY,float angulo,float velocidad
			,int ataquePrimario,int ataqueSecundario) 
	{
		this.vista=vista;
		switch (tipoGeneracionMisil) {
		//Tipo de disparo: cohete(0), misil(1).
		case 0:
			this.disparoLaserID=new int[]{R.drawable.rocket2,R.drawable.rocket2};
			tipoSubObjeto=(int) Math.floor(Math.random() * (disparoLaserID.length - 1));
			dibujo=this.vista.getContext().getResources().getDrawable(disparoLaserID[tipoSubObjeto]);
			this.ataquePrimario=ataquePrimario;
			this.ataqueSecundario=ataqueSecundario;
			break;	
		case 1:
			this.disparoLaserID=new int[]{R.drawable.misil1peque,R.drawable.misil2peque,R.drawable.misil3peque};
			tipoSubObjeto=(int) Math.floor(Math.random() * disparoLaserID.length);
			dibujo=this.vista.getContext().getResources().getDrawable(disparoLaserID[tipoSubObjeto]);
			this.ataquePrimario=ataquePrimario;
			this.ataqueSecundario=ataqueSecundario;
			break;
		default:
			break;
		}
		// mutate() keeps later state changes on this drawable from reaching other drawables loaded
		// from the same resource.
		dibujo.mutate();
		anchoDibujo=this.dibujo.getIntrinsicWidth();
		altoDibujo=this.dibujo.getIntrinsicHeight();
		pincel = new Paint();
	    pincel.setColor(Color.RED);
	    pincel.setStrokeWidth(5);
	    pincel.setStyle(Style.STROKE);
	    //Nuevo Path
	    estelaMisil = new Path();
		trayactoriaYaCalculada=false;
		coordenadaActual=0;
		this.pOrigenX=coordenadaOrigenX;
		this.pOrigenY=coordenadaOrigenY;
		this.angulo=angulo;
		this.w=w;
		this.h=h;
		this.velocidad=velocidad;
		this.velocidadOriginal=velocidad;
		//Inicializamos el numero de objetos a transportar en un array
		objetosATransportar=new ArrayList<Grafico>();
		objetosATransportar.add(new Grafico(this.vista, dibujo, this.pOrigenX, this.pOrigenY,angulo));
		parametrosRalentizarTiempoActivos=false;
		parametrosParalizarTiempoActivos=false;
		calcularPuntosDestino();
		tiempoCreacion=System.currentTimeMillis();
	} 
	
	public LineaRecta(View vista,int w,int h,int tipoGeneracionMisil,float velocidad,boolean esMisil) 
	{
		this.vista=vista;
		// Only type 0 assigns dibujo. Any other value leaves it null, and mutate() throws.
		if(tipoGeneracionMisil==0){
			disparoLaserID=new int[]{R.drawable.biplano,R.drawable.biplano};
			tipoSubObjeto=(int) Math.floor(Math.random() * (disparoLaserID.length - 1));
			dibujo=this.vista.getContext().getResources().getDrawable(disparoLaserID[tipoSubObjeto]);
		}
		dibujo.mutate();
		anchoDibujo=this.dibujo.getIntrinsicWidth();
		altoDibujo=this.dibujo.getIntrinsicHeight();
		//Mensajes de pancarta aleatorios
		idMensaje=(int) Math.floor(Math.random()*3);
		// idMensaje is 0, 1 or 2, an index into the three-entry lMensajes built below.
		this.idMensaje=idMensaje;
		if(esMisil==false){
		pincel = new Paint();
	    pincel.setColor(Color.BLACK);
	    pincel.setStrokeWidth(2);
	    pincel.setStyle(Style.STROKE);
	    // The text is sized from the sprite height: a 30 px sprite gives 20 px text.
	    pincel.setTextSize((float)(altoDibujo/1.5));
	    lMensajes=new String[]{this.vista.getContext().getResources().getString(R.string.muymal),
	    		this.vista.getContext().getResources().getString(R.string.paquete),
	    		this.vista.getContext().getResources().getString(R.string.manta)};
		}else{
			 pincel = new Paint();
			 pincel.setColor(Color.RED);
			 pincel.setStrokeWidth(2);
			 pincel.setStyle(Style.STROKE);
			 pincel.setTextSize((float)(altoDibujo/1.5));
			 lMensajes=new String[]{this.vista.getContext().getResources().getString(R.string.maquina),
				 		this.vista.getContext().getResources().getString(R.string.campeon),
				 		this.vista.getContext().getResources().getString(R.string.genial)};
		}
		rect=new Rect();
		// The text size is measured once here. actualizarPosicionMensaje uses it to centre the
		// banner text.
		pincel.getTextBounds(lMensajes[idMensaje], 0, lMensajes[idMensaje].length(), rect);
		anchoTexto=rect.width();
		altoTexto=rect.height();
	    //Nuevo Path
	    estelaMisil = new Path();
		trayactoriaYaCalculada=false;
		coordenadaActual=0;
		this.w=w;
		this.h=h;
		//Origen en el borde derecho y destino en el izquierdo, con alturas aleatorias en la mitad superior
		this.pOrigenX=w-0.1f;
		this.pOrigenY=(float) (Math.random()*(h/2))+0.2f;
		this.pDestinoX=0.1f;
		this.pDestinoY=(float) (Math.random()*(h/2))+0.1f;
		calcularAnguloRecta();
		// A non-negative raw angle here means pDestinoY ≥ pOrigenY, a descending flight, which
		// uses the reversed drawable. This must run after calcularAnguloRecta and before the
		// Grafico below is created with dibujo.
		if(this.angulosincorrecion>=0){
			disparoLaserID=new int[]{R.drawable.biplano_reves,R.drawable.biplano_reves};
			tipoSubObjeto=(int) Math.floor(Math.random() * (disparoLaserID.length - 1));
			dibujo=this.vista.getContext().getResources().getDrawable(disparoLaserID[tipoSubObjeto]);
		}
		this.velocidad=velocidad;
		this.velocidadOriginal=velocidad;
		//Inicializamos el numero de objetos a transportar en un array
		objetosATransportar=new ArrayList<Grafico>();
		objetosATransportar.add(new Grafico(this.vista, dibujo, this.pOrigenX, this.pOrigenY,angulo));
		parametrosRalentizarTiempoActivos=false;
		parametrosParalizarTiempoActivos=false;
		tiempoCreacion=System.currentTimeMillis();
	}
	
	
	//Calcula la trayectoria una sola vez
	public void setTrayectoria(int w,int h) 
	{
		// The flag makes this run only once, so repeated calls do not append the points again. The
		// w and h parameters are not used.
		if(trayactoriaYaCalculada==false){	
			puntosLinea();
			trayactoriaYaCalculada=true;
		}
	}

	
	public void setLinea(int w,int h) 
	{
		pOrigenX=(float) Math.random()*w;
		pOrigenY=0;
		pDestinoX=(float) Math.random()*w;
		pDestinoY=h;
	}
	
	public void puntosLinea()
	{
		// The points follow the axis with the larger change, one point per pixel, and the other
		// coordinate is interpolated. (0,0) to (10,4) gives x = 1..9 with y = 0.4·x, plus both
		// ends, for 11 points.
		listaPuntosX.add(pOrigenX);
	    listaPuntosY.add(pOrigenY);
	    
	  //Recta con desplazamiento en X e Y
	    if ((pDestinoX-pOrigenX)!=0 && (pDestinoY-pOrigenY)!=0)
	      { 
	    	//subida o bajada mas fuerte en cuestion de pixeles
	        if(Math.abs(pDestinoX-pOrigenX)>=Math.abs(pDestinoY-pOrigenY))
	          {
	            if((pDestinoX-pOrigenX)>0) //DX Positiva
	            {
	                // The loop starts one pixel past the origin, which is already stored. The
	                // strict bound leaves out the destination, which is added at the end.
	                for(int i=(int)pOrigenX+1;i<pDestinoX;i++) 
	                    {
				    System.out.println("i: "+i + "pDestinoX: "+ pDestinoX + "pOrigenX: "+pOrigenX +"pDestinoY: "+pDestinoY+"pOrigenY: "+pOrigenY);
	                	listaPuntosX.add((float) i);
	                	listaPuntosY.add(pOrigenY + ((i - pOrigenX) / (pDestinoX - pOrigenX)) *(pDestinoY - pOrigenY));   
	                    }//Fin iteraciones puntos 
	            }//Fin IF DX positiva.
	         else//DX Negativa
	          {
	            for(int i=(int)pOrigenX-1;(float)i>pDestinoX;i--)
	                {
	                listaPuntosX.add((float) i);
	                listaPuntosY.add(pOrigenY + ((i - pOrigenX) / (pDestinoX - pOrigenX)) *(pDestinoY - pOrigenY));   
	                }//Fin iteracion puntos
	          }//Fin IF DX negativa.
	        }//Fin subida fuerte
	      else//subida de dy mas fuerte en pixeles
	        {
	         if((pDestinoY-pOrigenY)>0) //DY positiva
	         {
	            for(int i=(int)pOrigenY+1;(float)i<pDestinoY;i++)
	                {
	                listaPuntosX.add(pOrigenX + ((i - pOrigenY) / (pDestinoY - pOrigenY)) *(pDestinoX - pOrigenX));   
	                listaPuntosY.add((float) i);
	                }//Fin iteraciones puntos
	         	}//Fin IF DY positiva
	         else//DY negativa
	          {
	            for(int i=(int)pOrigenY-1;(float)i>pDestinoY;i--)
	                {
	                listaPuntosX.add(pOrigenX + ((i - pOrigenY) / (pDestinoY - pOrigenY)) * (pDestinoX - pOrigenX));   
	                listaPuntosY.add((float) i);                
	                }//Fin iteraciones puntos
	          }//Fin IF DY negativa
	        }//Fin subida fuerte en Y
	      }//Fin deteccion rectas X e Y
	    
	    //Sino solo hay recta X
	    else if ((pDestinoX-pOrigenX)!=0)
	          {
	          if((pDestinoX-pOrigenX)>0) //DX positiva
	            {
	            for (int i=(int)pOrigenX+1; (float)i<pDestinoX;i++)
	                {
	                listaPuntosX.add((float) i);
	                listaPuntosY.add(pDestinoY);
	                }
	            }
	          else //DX negativa
	              {
	                for (int i=(int)pOrigenX-1; (float)i>pDestinoX;i--)
	                {
	                  listaPuntosX.add((float) i);
	                  listaPuntosY.add(pDestinoY);
	                }
	              }     
	          }
	     else //sino solo hay recta Y
	     {
	     if((pDestinoY-pOrigenY)!=0){
	         if(pDestinoY-pOrigenY>0) //DY positiva
	            {
	            for (int i=(int)pOrigenY+1; (float)i<pDestinoY;i++)
	                {
	                listaPuntosX.add(pDestinoX);
	                listaPuntosY.add((float) i);
	                }
	            }
	          else //DY negativa
	              {
	                for (int i=(int)pOrigenY-1; (float)i>pDestinoY;i--)
	                {
	                  listaPuntosX.add(pDestinoX);
	                  listaPuntosY.add((float) i);
	                }
	              }  
	      } 
	     }
	    // When origin and destination match, the list keeps only the origin, so the destination is
	    // not stored twice.
	    if(pDestinoX!=pOrigenX || pDestinoY!=pOrigenY){
		  //Añadimos la coordenada del punto final
		  listaPuntosX.add(pDestinoX);
	      listaPuntosY.add(pDestinoY);
          }//Fin control punto final
	  //Nuevo tiempo de inicio una vez calculada la trayectoria
	  tiempoCreacion=System.currentTimeMillis();
	}//Fin puntosLinea()
	
	
	public void pintarTrayectoria(Canvas canvas) 
	{
		for (Grafico objetos : objetosATransportar) {
			objetos.dibujarGrafico(canvas);
		}
	}
	
	public void actualizarPosicionLinea() 
	{
	}

	public int getCoordenadaActual() 
	{
		return coordenadaActual;
	}

	public float getCoordenadaEjeXActual() 
	{
		if(coordenadaActual<listaPuntosX.size()){
		return listaPuntosX.get(coordenadaActual);
		}
		else{
		return (listaPuntosX.get(listaPuntosX.size()-1)+(float)coordenadaActual);
		}
	}
	
	public float getCoordenadaEjeYActual() 
	{
		if(coordenadaActual<listaPuntosY.size()){
			return listaPuntosY.get(coordenadaActual);
			}
			else{
			return (listaPuntosY.get(listaPuntosY.size()-1)+(float)coordenadaActual);
			}
	}
	
	public float getAngulo() {
		return angulo;
	}

	public ArrayList<Float> getListaPuntosX() 
	{
		return listaPuntosX;
	}

	public ArrayList<Float> getListaPuntosY() 
	{
		return listaPuntosY;
	}
	
	public int tamListaPuntos() 
	{
		return listaPuntosX.size();
	}
	
	public float getUltimaCoordenadaX() 
	{
		// The list is empty before the trajectory is calculated, and get(-1) throws.
		return listaPuntosX.get(listaPuntosX.size()-1);
	}
	
	public float getUltimaCoordenadaY() 
	{
		return listaPuntosY.get(listaPuntosY.size()-1);
	}
	
	//Funcion para calcular la distancia en pixels entre 2 puntos2D
	public double distanciaEntreDosPuntos(Float pDestinoX,Float pDestinoY,Float pOrigenX,Float pOrigenY)
	{
		// The difference passes through hypot, so the argument order does not change the result.
		return Math.hypot(pDestinoX-pOrigenX,pDestinoY-pOrigenY);
	}
	
	public long getTiempoEventoOrigen() {
		return tiempoEventoOrigen;
	}

	public long getTiempoCreacion() {
		return tiempoCreacion;
	}

	public long getTiempoRecorrerDistanciaenMiliSg() {
		return tiempoRecorrerDistanciaenMiliSg;
	}

	public ArrayList<Grafico> getObjetosATransportar() {
		return objetosATransportar;
	}

	public int getSumaRestaPorObjetoAlLlegarDestino() {
		return sumaRestaPorObjetoAlLlegarDestino;
	}

	//Obtener numero total de objetos a transportar
	public int getNumObjetosATransportar() {
		return numObjetosATransportar;
	}

	public int getNumObjetosATransportarCreadosPorAhora() {
		return objetosATransportar.size();
	}
	
	//********************************************************************
	//CODIGO RECTA ASCENDENTE*************************************************
		//********************************************************************
	
	//Funcion de calculo del angulo que gradua la recta.
		public void calcularAnguloRecta()
		{
			// Equal X would divide by zero below, so angulo is fixed at 90 and angulosincorrecion
			// keeps its previous value.
			if(pOrigenX==pDestinoX){
				//Gestion excepcion de division entre cero
				angulo=90;
			}else{
				//Pendiente mencionada
				/*     
				 *     Y
				 *     |
				 *     |
				 *     |     .pDestino
				 *     | ..../
				 *     |./y
				 *     |/
				 *     |\\\\\\angulo
				 *     0-------------------X
				 *     pOrigen. 
				 */
				this.pendiente=(pOrigenY-pDestinoY)/(pDestinoX-pOrigenX);
				// The slope uses pOrigenY-pDestinoY to undo the downward screen Y. Origin (0,0) to
				// (100,100) gives slope -1, atan -45 and angulo 45. Origin (0,100) to (100,0)
				// gives slope 1, atan 45 and angulo 135. A level line gives 0 and then 180.
				// angulosincorrecion keeps the raw atan value.
				angulo=(float) Math.toDegrees(Math.atan(pendiente));
				angulosincorrecion=angulo;
				if(angulo<0){
					angulo=Math.abs(angulo);
				}else{
					angulo=180-angulo;
				}	
			}
		}
		
		//Movimiento continuo dando contenido a los sprites
		public void actualizarPosicionesRecta() {
			// The while loop, not an if, lets one call add several sprites after a long frame.
			// With tiempoEventoOrigen 1000 and 4 objects the interval is 250 ms. At 600 ms with 1
			// object it adds the 2nd (600 ≥ 250) and the 3rd (600 ≥ 500), then stops because 600 <
			// 750. After tiempoEventoOrigen no more are added, even if fewer than
			// numObjetosATransportar exist.
			long tiempoFrame=System.currentTimeMillis();
			//Si aun no han sido creados la totalidad de los sprites pueden crearse nuevos segun un control de tiempo
			//preestablecido dividiendo el tiempo del evento origen entre el numero de objetos.
			while((((tiempoFrame-tiempoCreacion)<tiempoEventoOrigen))
					&&(objetosATransportar.size()<numObjetosATransportar)
					&&((tiempoFrame-tiempoCreacion)>=(objetosATransportar.size()*tiempoPorCadaObjetoATransportar))){
				//Se crea un objeto situado en el punto de origen
				objetosATransportar.add(new Grafico(this.vista, this.dibujo, this.pOrigenX, pOrigenY,0));
			}
			for(int i=0;i<objetosATransportar.size();i++){
				if(objetosATransportar.get(i).getDestinoAlcanzado()==false){
					
					// Sprite i starts i intervals after the first. With distanciaPorMiliSg 0.5,
					// interval 250 and 600 ms elapsed, sprite 2 is at (600-500)·0.5 = 50 px.
					distanciaRecorrida=(((tiempoFrame-tiempoCreacion)
							//Se resta el tiempo que el 1º objeto ya se quedo
							//Atras en multiplos de tiempoPorCadaObjetoATransportar
							-(tiempoPorCadaObjetoATransportar*i))
							*this.distanciaPorMiliSg);

					//Calculo del seno y coseno conocido el angulo para control de
					//movimiento en 2D en la recta.
					/*
					 * 
					 * Y 
					 * |
					 * |
					 * |
					 * |
					 * |_cos______X
					 *   90-\
					 *   sen 
					 *   angulo
					 */
					double coordenadaDisparadorX=distanciaRecorrida * Math.cos(Math.toRadians(angulo));
					double coordenadaDisparadorY=distanciaRecorrida * Math.sin(Math.toRadians(angulo));
					
					//Control de signos para la resta de movimiento
					if((this.pDestinoY-this.pOrigenY<0)||((this.pDestinoY-this.pOrigenY==0)&&((this.pDestinoX-this.pOrigenX)>0))){
						 // Screen Y grows downward, so the sign depends on the direction of
						 // travel. Origin (0,100) to (100,0) gives angulo 135; subtracting gives x
						 // = 0 - d·cos135 = +0.71d and y = 100 - 0.71d, which is up and to the
						 // right. A horizontal move to the right also subtracts: x - d·cos180 = x
						 // + d.
						 coordenadaDisparadorX=pOrigenX-coordenadaDisparadorX;
						 coordenadaDisparadorY=pOrigenY-coordenadaDisparadorY;	
						}else{
						coordenadaDisparadorX=pOrigenX+coordenadaDisparadorX;
						coordenadaDisparadorY=pOrigenY+coordenadaDisparadorY;	
					}
			
					//Control de llegada al destino
						if(distanciaEntreDosPuntos(pOrigenX, pOrigenY, (float)coordenadaDisparadorX, (float)coordenadaDisparadorY)>=distanciaARecorrer){
						// Past the whole distance the sprite snaps to pDestino and is marked.
						// Later calls skip it, so it never overshoots.
						objetosATransportar.get(i).setCoordenadaX(pDestinoX);	
						objetosATransportar.get(i).setCoordenadaY(pDestinoY);
						objetosATransportar.get(i).setDestinoAlcanzado(true);
						}	
					else{
						objetosATransportar.get(i).setCoordenadaX(coordenadaDisparadorX);	
						objetosATransportar.get(i).setCoordenadaY(coordenadaDisparadorY);
					}	
				}
			}//En final for objetosATransportar
		}
		
		//Movimiento continuo dando contenido a los sprites
		public void actualizarPosicionRecta() {
			long tiempoFrame=System.currentTimeMillis();
			for(int i=0;i<objetosATransportar.size();i++){
					if(objetosATransportar.get(i).getDestinoAlcanzado()==false){
						distanciaRecorrida=((tiempoFrame-tiempoCreacion)*velocidad);				

						//Calculo del seno y coseno conocido el angulo para control de
						//movimiento en 2D en la recta.
						/*
						 * 
						 * Y 
						 * |
						 * |
						 * |
						 * |
						 * |_cos______X
						 *   90-\
						 *   sen 
						 *   angulo
						 */
						double coordenadaDisparadorX=distanciaRecorrida * Math.cos(Math.toRadians(angulo));
						double coordenadaDisparadorY=distanciaRecorrida * Math.sin(Math.toRadians(angulo));
					
							//Control de signos para la resta de movimiento
							if((this.pDestinoY-this.pOrigenY<0)||((this.pDestinoY-this.pOrigenY==0)&&((this.pDestinoX-this.pOrigenX)>0))){
								 coordenadaDisparadorX=pOrigenX-coordenadaDisparadorX;
								 coordenadaDisparadorY=pOrigenY-coordenadaDisparadorY;	
								}else{
								coordenadaDisparadorX=pOrigenX+coordenadaDisparadorX;
								coordenadaDisparadorY=pOrigenY+coordenadaDisparadorY;	
							}
							//Control limite del dispositivo
							if((coordenadaDisparadorX>=w)||(coordenadaDisparadorX<=0)||
									(coordenadaDisparadorY>=h)||(coordenadaDisparadorY<=0)){
							// Reaching or passing any screen edge counts as arrival, and the
							// sprite snaps to pDestino.
							objetosATransportar.get(i).setCoordenadaX(this.pDestinoX);	
							objetosATransportar.get(i).setCoordenadaY(this.pDestinoY);
							objetosATransportar.get(i).setDestinoAlcanzado(true);
							}	
						else{
							objetosATransportar.get(i).setCoordenadaX(coordenadaDisparadorX);	
							objetosATransportar.get(i).setCoordenadaY(coordenadaDisparadorY);
						}	
					}
			}//En final for objetosATransportar
		}

		
		public void calcularPuntosDestino() {
			//El angulo de la recta a recorrer solo debera tener como puntos limites los bordes de la pantalla
					float pendiente=(float) Math.tan(Math.toRadians(angulo));
					// The line through the origin with slope tan(angulo) is first cut at the
					// vertical edge x=dx. If that y falls outside 0..h, it is cut at the
					// horizontal edge y=dy instead. With w=480, h=800, origin (240,700) and angle
					// 45: y = (479-240)+700 = 939 > 800, so y = 799 and x = (799-700)/1+240 = 339.
					float dx=1;
					float dy=0;
					//Si angulo situado entre 0º y 90º informamos de dx y dy
					if(angulo>0 && angulo<90){
						dx=w-1;
						dy=h-1;
					}
					else{
					//Si angulo situado entre 90º y 180º informamos de dy
						if(angulo>90 && angulo<180){
							dy=h-1;
						}else{
					//Si angulo situado entre 180º y 270º informamos de dy
							if(angulo>180 && angulo<270){
								dy=1;
							}else{
					//Si angulo situado entre 270º y 360º informamos de dx
								if(angulo>270 && angulo<360){
									dx=w-1;
									dy=1;
								}else{
									dx=0;
								}
							}
						}					
					}
					pDestinoX=dx;
	            	pDestinoY=(pDestinoX-pOrigenX)*pendiente+pOrigenY;
	            	if(pDestinoY>h||pDestinoY<0){
	            		pDestinoY=dy;
	            		pDestinoX=(pDestinoY-pOrigenY)/pendiente+pOrigenX;
	            	}
					/*
					 * 					      
					 * *--------------*
					 * | Dx.          |
					 * |   .          |
					 * | p.origenY    |
					 * |X              |
					 * |Dy            |
					 * *--------------*
					 */
					//Casos extremos de angulos rectos
					if(angulo==0 || angulo==360){
						// Exact multiples of 90 degrees overwrite the result above. tan is 0 or
						// very large there, and the 0.01 offsets keep the point just inside the
						// edge.
						pDestinoX=(float)(w-0.01);
		            	pDestinoY=pOrigenY;
					}else{
						//Angulo de 90º
								if(angulo==90){
									pDestinoX=pOrigenX;
									pDestinoY=(float)(h-0.01);
								}
						//Angulo de 180º
								else{
									if(angulo==180){
										pDestinoX=0.01f;
										pDestinoY=pOrigenY;
									}
									else{
						//Angulo de 270º
										if(angulo==270){
											pDestinoX=pOrigenX;
											pDestinoY=0.01f;
										}
									}
								}				
						}				
		}

		public int getIdentificadorObjetoTransportadoPorLinea() {
			return identificadorObjetoTransportadoPorLinea;
		}
		
		public int getAltoMisil() {
			return 1;
		}


		public int getAtaquePrimario() {
			return ataquePrimario;
		}


		public int getAtaqueSecundario() {
			return ataqueSecundario;
		}

		public float getDestinoX() 
		{
			return pDestinoX;
		}

		public float getDestinoY() 
		{
			return pDestinoY;
		}
		
		//Control de temporizador de apuntamiento
		//Un tiempo paralizante de su velocidad sera caracterizado por un conjunto 
		//de numeros enteros indicando las situaciones del apuntador, mientras se
		//introduce un efecto que lo haga paralizarse o ralentizarse.
		public void pararlizarTiempoPosicionVelocidad(float velocidad,int permisoParalizar){
			//Se resetea el tiempo de creacion para la paralizacion, en base al
			//Objeto creado desde el instante en que se estaba movimiendo, como si 
			//Comenzase desde cero
			this.tiempoCreacion=System.currentTimeMillis();
			// Rebasing pOrigen on the current position together with the new tiempoCreacion lets
			// actualizarPosicionRecta continue from where the sprite is at the new speed, without
			// a jump. If several sprites are still moving, the last one sets the origin.
			for(int i=0;i<objetosATransportar.size();i++){
				if(objetosATransportar.get(i).getDestinoAlcanzado()==false){
					pOrigenX=(float) objetosATransportar.get(i).getCoordenadaX();
					pOrigenY=(float) objetosATransportar.get(i).getCoordenadaY();
				}
			}
			//Permiso de pausar, para la trayectoria
				switch (permisoParalizar) {
				// 0 restores normal movement, 1 raises the paralizar flag at the original speed,
				// and 2 raises ralentizar with the given speed. Other values only rebase the
				// origin and time.
				case 0:
					//Se pone la velocidad original si se desea seguir movimiento
					//normal del objeto.
					this.velocidad=velocidadOriginal;
					this.parametrosParalizarTiempoActivos=false;
					this.parametrosRalentizarTiempoActivos=false;
					break;
				case 1:
					//Se pone la velocidad original si se desea seguir movimiento
					//normal del objeto.
					this.velocidad=velocidadOriginal;
					this.parametrosParalizarTiempoActivos=true;
					this.parametrosRalentizarTiempoActivos=false;
					break;
				case 2:
					this.velocidad=velocidad;
					this.parametrosParalizarTiempoActivos=false;
					this.parametrosRalentizarTiempoActivos=true;
					break;
				default:
					break;
				}

		}

		public float getVelocidadOriginal() {
			return velocidadOriginal;
		}

		public float getVelocidad() {
			return velocidad;
		}

		public void setVelocidad(float velocidad) {
			this.velocidad = velocidad;
		}

		public boolean getParametrosParalizarTiempoActivos() {
			return parametrosParalizarTiempoActivos;
		}

		public boolean getParametrosRalentizarTiempoActivos() {
			return parametrosRalentizarTiempoActivos;
		}
		
		//*****************************************************
		//CONTROL MENSAJE EXTREMOS PANCARTA////////////////////
		//*****************************************************
		
		//Control de los objetos tipo mensaje de pancarta a base de coordenadas polares
		public void actualizarPosicionMensaje(){
			//Calculo de la nueva coordenada para el Centro de la linea
			//conociendo ya la coordenada origen del drawable y su anchura,
			//se haya propocionalmente el angulo teniendo al origen como punto de referencia
			//teorico. d=(w/3)*2-(w/2), siendo w la anchura del drawable.
			if(this.angulosincorrecion>0)
			{
			// The offset is (ancho/3)·2 - ancho/2 in integer pixels: a 90 px sprite gives 60-45 =
			// 15 px along the flight direction from sprite 0. The constructor always adds that
			// sprite.
			this.pXCentroMensaje=(int) (this.objetosATransportar.get(0).getCoordenadaX()+((((double)(this.anchoDibujo/3)*2)-((double)(this.anchoDibujo/2)))*Math.cos(Math.toRadians(-this.angulosincorrecion))));
			this.pYCentroMensaje=(int) (this.objetosATransportar.get(0).getCoordenadaY()+((((double)(this.anchoDibujo/3)*2)-((double)(this.anchoDibujo/2)))*Math.sin(Math.toRadians(-this.angulosincorrecion))));
			this.pXOrigenTexto=(int)((double)this.pXCentroMensaje-(((double)(this.anchoTexto/2)*Math.cos(Math.toRadians(-this.angulosincorrecion)))));
			// Half the text height is added to Y so the baseline sits roughly centred on the
			// banner point.
			this.pYOrigenTexto=this.pYCentroMensaje+(int)((double)this.altoTexto/2);
			}else
			{
			this.pXCentroMensaje=(int) (this.objetosATransportar.get(0).getCoordenadaX()+((((double)(this.anchoDibujo/3)*2)-((double)(this.anchoDibujo/2)))*Math.cos(Math.toRadians(this.angulo))));
			this.pYCentroMensaje=(int) (this.objetosATransportar.get(0).getCoordenadaY()+((((double)(this.anchoDibujo/3)*2)-((double)(this.anchoDibujo/2)))*Math.sin(Math.toRadians(this.angulo))));
			this.pXOrigenTexto=(int)((double)this.pXCentroMensaje-(((double)(this.anchoTexto/2)*Math.cos(Math.toRadians(this.angulo)))));
			this.pYOrigenTexto=this.pYCentroMensaje+(int)((double)this.altoTexto/2);
			}
		}
		
		//Mostramos un mensaje de pancarta por avioneta
		public void pintarMensaje(Canvas canvas){
			// Text is drawn only when its origin is strictly inside the screen.
			if((this.pXOrigenTexto>0)
					&&(this.pXOrigenTexto<this.w)
					&&(this.pYOrigenTexto>0)
					&&(this.pYOrigenTexto<this.h)){
			// save/restore keeps the rotation from reaching later drawing. The rotation angle must
			// match the one used in actualizarPosicionMensaje.
			canvas.save();
			if(this.angulosincorrecion>0){
			canvas.rotate(-this.angulosincorrecion, this.pXCentroMensaje, this.pYCentroMensaje);
			canvas.drawText(lMensajes[idMensaje], this.pXOrigenTexto,this.pYOrigenTexto, pincel);
			canvas.restore();
			}else{
			canvas.rotate(this.angulo, this.pXCentroMensaje, this.pYCentroMensaje);
			canvas.drawText(lMensajes[idMensaje], this.pXOrigenTexto,this.pYOrigenTexto, pincel);
			canvas.restore();
			}
			}
		}

		
}//Fin class
