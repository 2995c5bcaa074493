package com.melrovel;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and prints what the list shows, row by row.
 * Run it with: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() {
		MainActivity actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lista = actividad.findViewById(R.id.listView1);
		ListAdapter adaptador = lista.getAdapter();
		System.out.println(actividad.getString(R.string.app_name) + ": " + adaptador.getCount() + " empresas");
		for (int i = 0; i < adaptador.getCount(); i++) {
			View fila = adaptador.getView(i, null, lista);
			System.out.println(((TextView) fila.findViewById(R.id.nombre)).getText() + " | "
					+ ((TextView) fila.findViewById(R.id.descripcion)).getText());
		}
	}

}
