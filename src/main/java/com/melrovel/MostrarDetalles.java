/*
 * Shows one company's contact card from the strings MainActivity puts in the launching intent's
 * extras, and closes when the Volver button is pressed.
 */
package com.melrovel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MostrarDetalles extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mostrar_detalles);
		
		// Expects the extras written by MainActivity.muestraDetalles; the keys read below must
		// match the ones written there.
		Bundle bundle = this.getIntent().getExtras();
		
		// Ficha de contacto
		TextView empresa = findViewById(R.id.empresa);
		TextView editar1 = findViewById(R.id.editar1);
		TextView editar2 = findViewById(R.id.editar2);
		TextView editar3 = findViewById(R.id.editar3);
		TextView editar4 = findViewById(R.id.editar4);
		TextView editar5 = findViewById(R.id.editar5);
		TextView editar6 = findViewById(R.id.editar6);
		TextView editar7 = findViewById(R.id.editar7);
		
		// The name fills both the header view and the first field.
		empresa.setText(bundle.getString("nombre"));
		editar1.setText(bundle.getString("nombre"));
		editar2.setText(bundle.getString("actividad"));
		editar3.setText(bundle.getString("web"));
		editar4.setText(bundle.getString("telefono"));
		editar5.setText(bundle.getString("direccion"));
		editar6.setText(bundle.getString("contacto"));
		editar7.setText(bundle.getString("mail"));
		
		// Botón "Volver"
		Button volver = findViewById(R.id.volver);
		volver.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Finishing closes this screen and returns to the list that launched it.
				finish();
			}
		});
		
	}

}
