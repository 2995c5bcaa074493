/*
 * Binds each Empresa of the list to one row view. A row view the ListView hands back for reuse is
 * reused; a new one is inflated only when none is given. The row's position also serves as its
 * item id.
 */
package com.melrovel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Empresa of the list it is given as one row of R.layout.itemlista: its name and its
 * activity.
 */
public class AdaptadorSupervisiones extends BaseAdapter {

	private Activity actividad;
	/**
	 * The list is held by reference, not copied, and getCount, getItem and getView all read it, so
	 * every position asked for must be below its current size.
	 */
	private ArrayList<Empresa> lista;

	public AdaptadorSupervisiones(Activity actividad, ArrayList<Empresa> lista) {
		this.actividad = actividad;
		this.lista = lista;
	}

	@Override
	public int getCount() {
		return lista.size();
	}

	@Override
	public Object getItem(int position) {
		return lista.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Because the id is the position, the same company gets a different id once the list is
		// filtered or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fila = convertView;
		// A reused row already has both TextViews, so only a null convertView needs inflating;
		// passing false leaves adding the row to the ListView itself.
		if (fila == null) {
			LayoutInflater inflater = actividad.getLayoutInflater();
			fila = inflater.inflate(R.layout.itemlista, parent, false);
		}
		Empresa empresa = lista.get(position);
		((TextView) fila.findViewById(R.id.nombre)).setText(empresa.getNombre());
		((TextView) fila.findViewById(R.id.descripcion)).setText(empresa.getActividad());
		return fila;
	}

}
