package com.game.world_under_attack;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

//-------------------------------------------------------------------------------------------------------------

	// CLASE QUE AGLUTINA TODOS LOS EVENTOS NECESARIOS PARA EL DESARROLLO DEL JUEGO

//-------------------------------------------------------------------------------------------------------------
public class VistaTactil extends ImageView {

	/**
	 * Static, so it is shared by every instance of this view, and the getter returns the shared
	 * value.
	 */
	public static String NOMBRE_CIUDAD_PARTIDA_ELEGIDA;

	// COORDENADAS DE LOS CORAZONES DE LOS ESCUDOS (DESTINO DEL POWER-UP 3)
	float coordenadaXCorazonEscudoCentro;
	float coordenadaXCorazonEscudoDerecho;
	float coordenadaXCorazonEscudoIzquierdo;
	float coordenadaYCorazonEscudoCentro;
	float coordenadaYCorazonEscudoDerecho;
	float coordenadaYCorazonEscudoIzquierdo;

	int DIFICULTAD = 0; // BUSCAR CORRESPONDENCIA EN CASOS DEL "getNombreDificultadPartida()"
    long anteriorMomentoComprobado = 0L;
	int w, h; // DIMENSIONES DE LA PANTALLA

    int DURACION_PARTIDA_MINUTOS_INICIAL;
	int tiempoTotalTranscurridoEnSegundosPartidaActual = 0;

    int contadorMisilesLanzadosTotales = 0;
    int contadorMisilesSuperioresDestruidosPorJugador = 0;
    int contadorMisilesSuperioresTotalesCreados = 0;

	// VALORES DE LA PUNTUACION FINAL DE LA PARTIDA
	int numeromisilesdestruidos = 0;
	int bonusnumeromisilesdestruidos = 0;
	int numeroporcentajeacierto = 0;
	int bonusnumeroporcentajeacierto = 0;
	int numerovidaciudad = 0;
	int bonusnumerovidaciudad = 0;
	int numeropartidacompletada = 0;
	int bonusnumeropartidacompletada = 0;
	String tipodificultadpartida = "Facil";
	int bonustipodificultadpartida = 0;
	int numerototalestrellas = 0;
	String textomensajevictoriaderrota = "DERROTA";

	public boolean FIN_PARTIDA_ACTUAL = false;
	public int numeroPowerUpRecogidosPorJugador = 0;
	boolean partidaPausada = false;
	int sonidoActivado = 1;
	almacenamientoBBDD bbddPartidaGuardadas;
	SoundPool soundPool;
	int idPowerupCogido;
	int puntuacionGlobalEstrellas;
	double contadorMisilesInterceptadosTotales;
	
	// -------------------------------------------------------------------------------------------------------------

	// OBJETOS GRAFICOS QUE NECESITAREMOS UTILIZAR EN EL JUEGO
	private Grafico powerUpBombaNuclear;
	private Grafico porwerUpCongelarTiempo;
	private Grafico ciudad;
	private Grafico plataformaMisilIzquierdo;
	private Grafico plataformaMisilDerecho;
	private Grafico escudoCiudad;
	private Grafico escudoPlataformaMisilIzquierdo;
	private Grafico escudoPlataformaMisilDerecho;
    
    // PARTIDA GUARDADA DE LA BBDD
    public InformacionPartidaGuardada informacionPartidaGuardada;
    int duracion_partida_segundos;

    // -------------------------------------------------------------------------------------------------------------

	ArrayList<LineaRecta> lineasRectasDeEventoPowerUp;
	ArrayList<LineaRecta> lineasRectasLanzamientosBombaAtomica;
	ArrayList<ParabolaPowerUp> powerUps;

	// -------------------------------------------------------------------------------------------------------------

	public boolean pulsacionRealizadaSobreObjetoAControlar(float x, float y) {

		boolean flagSwitchPowerUpRealizado = false;
		
		// SI LA PULSACION ESTA A MENOS DE 1.5 VECES EL RADIO DE COLISION DE LA BOMBA ATOMICA SE CONSIDERA PULSADA
		if (Math.hypot(x - powerUpBombaNuclear.getCoordenadaX(),y - powerUpBombaNuclear.getCoordenadaY()) <= powerUpBombaNuclear.getRadioColision() * 1.5) {
			if (powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp() > 0 && powerUpBombaNuclear.getPowerUpActivo() == true) {
				
				// LANZAMIENTO BOMBA ATOMICA
				powerUpBombaNuclear.decrementarCantidadTotalDisponibleDelPowerUp();

				// AÑADIMOS LINEA RECTA DESDE LA BOMBA ATOMICA HASTA (w / 2, h / 3)
				lineasRectasLanzamientosBombaAtomica.add(new LineaRecta(this, powerUpBombaNuclear.getDrawable(), (float) powerUpBombaNuclear.getCoordenadaX(), (float) powerUpBombaNuclear.getCoordenadaY(), w / 2, h / 3, 500, 50, 1, 0, -1));

				return true;
			}
			return false;
		}

		// SI LA PULSACION ESTA A MENOS DE 1.5 VECES EL RADIO DE COLISION DE UN POWER-UP, ESTE SE RECOGE
		for (Iterator<ParabolaPowerUp> iterator = powerUps.iterator(); iterator.hasNext(); ) {

			ParabolaPowerUp powerUpActualComprobado = iterator.next();
			
			if (Math.hypot(x - powerUpActualComprobado.getCoordenadaActualX(), y - powerUpActualComprobado.getCoordenadaActualY()) <= powerUpActualComprobado.getRadioColision() * 1.5) {

				// Counted before the type switch, so every collected power-up adds one, whatever
				// its type.
				numeroPowerUpRecogidosPorJugador++;
				
				if (sonidoActivado == 1)
					soundPool.play(idPowerupCogido, 1, 1, 0, 0, 2);
				
				switch (powerUpActualComprobado.getPowerUpActual()) {
				
				case  0:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "powerUpBombaNuclear"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) powerUpBombaNuclear.getCoordenadaX(), (float) powerUpBombaNuclear.getCoordenadaY(), 500, 50, 1, 0, 0));
	
					break;
	
				case  1:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "porwerUpCongelarTiempo"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) porwerUpCongelarTiempo.getCoordenadaX(), (float) porwerUpCongelarTiempo.getCoordenadaY(), 500, 50, 1, 0, 1));
	
					break;
	
				case  2:
	
					// LINEA QUE SE CREA AL ACTIVAR EL POWERUP Y SE MUEVE HACIA EL "porwerUpCongelarTiempo"
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), (float) porwerUpCongelarTiempo.getCoordenadaX(), (float) porwerUpCongelarTiempo.getCoordenadaY(), 500, 50, 1, 0, 2));
	
					break;
	
				// Builds three lines from the same start, one toward each shield heart; the heart
				// coordinates must be set before this runs.
				case  3:
	
					// LINEAS QUE SE CREAN AL ACTIVAR EL POWERUP Y SE MUEVEN HACIA LOS CORAZONES DE LOS TRES ESCUDOS
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoIzquierdo, coordenadaYCorazonEscudoIzquierdo, 500, 50, 1, 0, 3));
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoCentro, coordenadaYCorazonEscudoCentro, 500, 50, 1, 0, 3));
					lineasRectasDeEventoPowerUp.add(new LineaRecta(this, powerUpActualComprobado.getDrawablePowerUpActual(), (float) powerUpActualComprobado.getCoordenadaActualX(), (float) powerUpActualComprobado.getCoordenadaActualY(), coordenadaXCorazonEscudoDerecho, coordenadaYCorazonEscudoDerecho, 500, 50, 1, 0, 3));
	
					break;
	
				// An unknown type still counts as collected and is removed, but produces no line.
				default:
					break;
				}	
				//LO ELIMINAMOS DEFINITIVAMENTE
				iterator.remove();
				flagSwitchPowerUpRealizado = true;
				// Only one power-up is collected per tap, even if several overlap the touch point.
				break;
			} 
		} // FIN FOR

			return flagSwitchPowerUpRealizado;
		}
	
	class RefreshHandler extends Handler {

			@Override
			public void handleMessage(Message msg) {

				// On the first tick after a pause, the elapsed time is reloaded from the saved
				// game and the reference instant is reset to now. Time measured against it then
				// starts at the resume moment, not the pause.
				if (partidaPausada == true) {
					// RECUPERAMOS LA PARTIDA GUARDADA EN BBDD
					informacionPartidaGuardada = bbddPartidaGuardadas.recuperarDatosPartida(1);

					tiempoTotalTranscurridoEnSegundosPartidaActual = informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
                    anteriorMomentoComprobado = System.currentTimeMillis();

					// DESPAUSAMOS LA PARTIDA
					partidaPausada = false;

				}

				// Once the game is over, trajectories stop updating and the view is no longer
				// redrawn from here. This method never reschedules itself; the next tick depends
				// on sleep being called elsewhere.
				if (FIN_PARTIDA_ACTUAL == false) {

					actualizarTrayectorias();

					// invalidate must run on the UI thread, so this handler has to be bound to the
					// main looper.
					invalidate();
				}
			}

			public void sleep(long delayMillis) {
				this.removeMessages(0);
				// Removing the pending message first keeps at most one scheduled tick, so repeated
				// calls do not stack update loops.
				sendMessageDelayed(obtainMessage(0), delayMillis);
			}
		}

    public int getnumeromisilesdestruidos() {
        return numeromisilesdestruidos;
    }

    public int getbonusnumeromisilesdestruidos() {
        return bonusnumeromisilesdestruidos;
    }

    public int getnumeroporcentajeacierto() {
        return numeroporcentajeacierto;
    }

    public int getbonusnumeroporcentajeacierto() {
        return bonusnumeroporcentajeacierto;
    }

    public int getnumerovidaciudad() {
        return numerovidaciudad;
    }

    public int getbonusnumerovidaciudad() {
        return bonusnumerovidaciudad;
    }

    public int getnumeropartidacompletada() {
        return numeropartidacompletada;
    }

    public int getbonusnumeropartidacompletada() {
        return bonusnumeropartidacompletada;
    }

    public String gettipodificultadpartida() {
        return tipodificultadpartida;
    }

    public int getbonustipodificultadpartida() {
        return bonustipodificultadpartida;
    }

    public int getnumerototalestrellas() {
        return numerototalestrellas;
    }

    public int getDuracionPartidaMinutos() {
        // Integer division truncates, for example 150 seconds gives 2 minutes.
        return duracion_partida_segundos / 60;
    }

	// OBTENEMOS VALOR NO CONTROLABLE -> VIDA ACTUAL DEL OBJETO SELECCIONADO
	public int getCiudadVidaActual() {
		// LES PASAMOS LA VIDA DE LA CIUDAD
		return ciudad.getVidaActual();
	}

	/**
	 * These life getters require the graphics to be created first, otherwise they throw
	 * NullPointerException.
	 */
	public int getEscudoCiudadVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA CIUDAD
		return escudoCiudad.getVidaActual();
	}

	public int getPlataformaMisilIzquierdoVidaActual() {
		// LES PASAMOS LA VIDA DE LA PLATAFORMA MISIL IZQUIERDA
		return plataformaMisilIzquierdo.getVidaActual();
	}

	public int getEscudoPlataformaMisilIzquierdoVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA PLATAFORMA MISIL IZQUIERDA
		return escudoPlataformaMisilIzquierdo.getVidaActual();
	}

	public int getPlataformaMisilDerechoVidaActual() {
		// LES PASAMOS LA VIDA DE LA PLATAFORMA MISIL DERECHA
		return plataformaMisilDerecho.getVidaActual();
	}

	public int getEscudoPlataformaMisilDerechoVidaActual() {
		// LES PASAMOS LA VIDA DE EL ESCUDO DE LA PLATAFORMA MISIL DERECHA
		return escudoPlataformaMisilDerecho.getVidaActual();
	}

	public int getDificultadPartida() {
		return DIFICULTAD;
	}

	public int getDuracionPartidaMinutosInicial() {
		return DURACION_PARTIDA_MINUTOS_INICIAL;
	}

	public String getNombreCiudadPartidaElegida() {
		return NOMBRE_CIUDAD_PARTIDA_ELEGIDA;
	}

	public int getPuntuacionGlobalEstrellas() {
		return puntuacionGlobalEstrellas;
	}

	public int getTiempoTotalTranscurridoEnSegundosPartidaActual() {
		return tiempoTotalTranscurridoEnSegundosPartidaActual;
	}

	public int getContadorMisilesInterceptadosTotales() {
		// The cast drops the fractional part, for example 7.9 gives 7.
		return (int) contadorMisilesInterceptadosTotales;
	}

	public int getContadorMisilesSuperioresDestruidosPorJugador() {
		return contadorMisilesSuperioresDestruidosPorJugador;
	}

	public int getContadorMisilesSuperioresTotalesCreados() {
		return contadorMisilesSuperioresTotalesCreados;
	}

	public int getContadorMisilesLanzadosTotales() {
		return contadorMisilesLanzadosTotales;
	}

	// DEVUELVE EL NOMBRE DE LA DIFICULTAD ELEGIDA
	public String getNombreDificultadPartida() {

		String nombreDificultadPartida;

		// Values 0 to 4 have their own names; any other value is reported as "Media".
		switch (DIFICULTAD) {
		case 0:
			nombreDificultadPartida = "Muy Facil";
			break;

		case 1:
			nombreDificultadPartida = "Facil";
			break;

		case 2:
			nombreDificultadPartida = "Media";
			break;

		case 3:
			nombreDificultadPartida = "Alta";
			break;

		case 4:
			nombreDificultadPartida = "Imposible";
			break;

		default:
			nombreDificultadPartida = "Media";
			break;
		}

		return nombreDificultadPartida;
	}

    // RECUPERA EL TIEMPO TRANSCURRIDO DE LA PARTIDA A PARTIR DE LA PARTIDA GUARDADA
    public void actualizarTiempoPartidaTranscurridoTrasRecuperarPartidaConOnRestart() {

        // Requires the view to be hosted by MostrarVistaTactil; any other context makes this cast
        // throw ClassCastException.
        informacionPartidaGuardada = ((MostrarVistaTactil) getContext()).getInformacionPartidaGuardada();

        //RECUPERAMOS EL TIEMPO REGISTRADO EN LA PARTIDA GUARDADA
        tiempoTotalTranscurridoEnSegundosPartidaActual = informacionPartidaGuardada.getTiempoTotalTranscurridoEnSegundosPartidaActual();
        anteriorMomentoComprobado = System.currentTimeMillis();

    }

	// OBTENER SI HEMOS GANADO O PERDIDO LA PARTIDA
	public String getTextoMensajeVictoriaDerrotaPartida() {
		return textomensajevictoriaderrota;
	}

	public int getNumeroPowerUpBombaNuclear() {
		// Also requires the bomb graphic to exist.
		return powerUpBombaNuclear.getCantidadTotalDisponibleDelPowerUp();
	}

	public boolean getPartidaPausada() {
		return partidaPausada;
	}

	public void setPartidaPausada(boolean valor) {
		this.partidaPausada = valor;
	}

	public int getNumeroPowerUpRecogidosPorJugador() {
		return numeroPowerUpRecogidosPorJugador;
	}

}
