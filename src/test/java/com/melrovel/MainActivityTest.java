/*
 * Runs the launcher activity under Robolectric and checks the company list, search filtering, the
 * long-press context menu and the intent each menu option starts. The helpers share the activity
 * and ListView fields that iniciar sets. buscar types a query and drains the main looper. nombres
 * reads the names the adapter now holds. pulsarLargo opens a row's context menu, and elegir picks
 * an option from it and returns the started intent.
 */
package com.melrovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity actividad;
	private ListView lista;

	/** Starts the activity that the manifest launches. */
	@Before
	public void iniciar() throws Exception {
		// If the manifest declares no launcher activity for this package, this intent is null and
		// the next line throws NullPointerException.
		Intent inicio = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melrovel");
		Class<? extends Activity> clase = Class.forName(inicio.getComponent().getClassName()).asSubclass(Activity.class);
		actividad = Robolectric.buildActivity(clase, inicio).setup().get();
		lista = actividad.findViewById(R.id.listView1);
	}

	private void buscar(String texto) {
		((EditText) actividad.findViewById(R.id.entrar)).setText(texto);
		// Idling the main looper runs whatever the text change posted, so the adapter holds the
		// filtered rows before the caller reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads from the adapter rather than from child views, so rows scrolled off screen are counted
	 * too.
	 */
	private List<String> nombres() {
		List<String> nombres = new ArrayList<String>();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			nombres.add(((Empresa) lista.getAdapter().getItem(i)).getNombre());
		}
		return nombres;
	}

	/** Long-presses the row shown at fila and returns the context menu's dialog. */
	private AlertDialog pulsarLargo(int fila) {
		// Pending layout runs first; otherwise getChildAt can return null for a row not yet
		// attached.
		shadowOf(Looper.getMainLooper()).idle();
		// fila indexes visible children, which matches the adapter position only while the list
		// sits at its top.
		assertTrue(lista.showContextMenuForChild(lista.getChildAt(fila)));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private Intent elegir(int fila, int opcion) {
		// opcion is passed as both position and id; 0 to 3 match the four menu options in the
		// order menuContextualDeLaFilaFiltrada checks.
		pulsarLargo(fila).getListView().performItemClick(null, opcion, opcion);
		// Null if the chosen option started no activity.
		return shadowOf(actividad).getNextStartedActivity();
	}

	@Test
	public void listaTodasLasEmpresasOrdenadasPorNombre() {
		List<String> nombres = nombres();
		// Sorting a copy with String order and comparing it to the shown order proves the list
		// follows Empresa.compareTo.
		assertEquals(38, nombres.size());
		List<String> ordenados = new ArrayList<String>(nombres);
		Collections.sort(ordenados);
		assertEquals(ordenados, nombres);
		assertEquals("Empresa Ejemplo 1", nombres.get(0));
		assertEquals("Persona Ejemplo 40", nombres.get(37));

		// A null convertView makes getView inflate a fresh row, so this checks the text binding
		// apart from view reuse.
		View fila = lista.getAdapter().getView(1, null, lista);
		assertEquals("Empresa Ejemplo 10", ((TextView) fila.findViewById(R.id.nombre)).getText().toString());
		assertEquals("Gestión Integral Internacional", ((TextView) fila.findViewById(R.id.descripcion)).getText().toString());
	}

	@Test
	public void buscaPorNombreOActividadSinAcentosNiMayusculas() {
		// The query has no accent and is lower case, so matching must ignore both; results keep
		// name order.
		buscar("tecnologia");
		assertEquals(Arrays.asList("Empresa Ejemplo 12", "Empresa Ejemplo 15", "Empresa Ejemplo 29"), nombres());

		// Matching is by substring, so "EJEMPLO 4" also finds Ejemplo 41, 42 and Persona Ejemplo
		// 40.
		buscar("EJEMPLO 4");
		assertEquals(Arrays.asList("Empresa Ejemplo 4", "Empresa Ejemplo 41", "Empresa Ejemplo 42", "Persona Ejemplo 40"), nombres());

		buscar("nada parecido");
		assertEquals(0, lista.getAdapter().getCount());

		buscar("");
		assertEquals(38, lista.getAdapter().getCount());
	}

	@Test
	public void menuContextualDeLaFilaFiltrada() {
		// This filter leaves Empresa Ejemplo 37 and 41, so row 1 is 41, and the title shows the
		// menu uses the filtered position.
		buscar("inmobiliaria");
		AlertDialog menu = pulsarLargo(1);
		assertEquals("Empresa Ejemplo 41", shadowOf(menu).getTitle().toString());
		String[] opciones = new String[menu.getListView().getAdapter().getCount()];
		for (int i = 0; i < opciones.length; i++) {
			opciones[i] = menu.getListView().getAdapter().getItem(i).toString();
		}
		assertArrayEquals(new String[] {"Ver detalles", "Llamar", "Enviar correo", "Ver web"}, opciones);
	}

	@Test
	public void detallesMuestraLaEmpresaElegida() {
		buscar("inmobiliaria");
		Intent intent = elegir(1, 0);
		// Confirms the intent resolves to a declared activity before MostrarDetalles is built from
		// it.
		assertNotNull(intent.resolveActivityInfo(actividad.getPackageManager(), 0));
		Activity detalles = Robolectric.buildActivity(MostrarDetalles.class, intent).setup().get();
		assertEquals("Empresa Ejemplo 41", ((TextView) detalles.findViewById(R.id.empresa)).getText().toString());
		// Expected values follow the Empresa constructor order: name, activity, web, phone,
		// address, contact, mail.
		int[] campos = {R.id.editar1, R.id.editar2, R.id.editar3, R.id.editar4, R.id.editar5, R.id.editar6, R.id.editar7};
		String[] esperados = {"Empresa Ejemplo 41", "Inmobiliaria", "www.empresa41.example", "000000041",
				"Dirección ficticia 41", "Persona Ejemplo 41", "correo@empresa41.example"};
		for (int i = 0; i < campos.length; i++) {
			assertEquals(esperados[i], ((TextView) detalles.findViewById(campos[i])).getText().toString());
		}
	}

	@Test
	public void volverCierraLosDetallesYConservaLaBusqueda() {
		buscar("inmobiliaria");
		// Row 0 of the "inmobiliaria" filter is Empresa Ejemplo 37.
		Activity detalles = Robolectric.buildActivity(MostrarDetalles.class, elegir(0, 0)).setup().get();
		assertFalse(detalles.isFinishing());
		detalles.findViewById(R.id.volver).performClick();
		assertTrue(detalles.isFinishing());
		// Only the details activity finished, and the main activity was not recreated, so its
		// query and filtered rows remain.
		assertEquals("inmobiliaria", ((EditText) actividad.findViewById(R.id.entrar)).getText().toString());
		assertEquals(Arrays.asList("Empresa Ejemplo 37", "Empresa Ejemplo 41"), nombres());
	}

	@Test
	public void llamarMarcaElTelefono() {
		buscar("inmobiliaria");
		Intent intent = elegir(1, 1);
		assertEquals(Intent.ACTION_CALL, intent.getAction());
		assertEquals(Uri.parse("tel:000000041"), intent.getData());
	}

	@Test
	public void correoVaALaDireccionDeLaEmpresa() {
		buscar("inmobiliaria");
		Intent intent = elegir(1, 2);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertArrayEquals(new String[] {"correo@empresa41.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Mensaje enviado desde APP móvil", intent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void webAbreLaPagina() {
		buscar("inmobiliaria");
		Intent intent = elegir(1, 3);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://www.empresa41.example/"), intent.getData());
	}

}
