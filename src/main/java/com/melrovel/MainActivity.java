/*
 * Shows a searchable list of companies and lets the user act on one through a long-press context
 * menu. onCreate builds a fixed set of Empresa records into two lists, each sorted by Empresa's
 * own ordering. listaOculta keeps the full set, while listaEmpresa holds what the ListView
 * currently shows. Each change in the search box rebuilds listaEmpresa from listaOculta and
 * installs a fresh adapter over it. The menu handlers read listaEmpresa by the pressed row's
 * position, so they rely on it being the same list the adapter displays. The details option sends
 * the chosen record's fields to MostrarDetalles in a Bundle.
 */
package com.melrovel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends Activity {
	
	/**
	 * Row position of the last context-menu choice. It is static, so every instance of this
	 * activity shares it, and each selection overwrites it.
	 */
	private static int posicion = 0;
	private ListView lv;
	
	ArrayList<HashMap<String,String>> productList;
	/**
	 * Companies currently visible. Every search keystroke replaces it with a new list, and the
	 * context-menu handlers index it with adapter positions.
	 */
	ArrayList<Empresa> listaEmpresa;
	/**
	 * Full, sorted set that every search filters from. In the shown code it is only assigned in
	 * onCreate and never replaced.
	 */
	ArrayList<Empresa> listaOculta;
	/**
	 * Rebuilt together with listaEmpresa on each search, so the ListView shows the filtered list.
	 */
	AdaptadorSupervisiones adapter;
	EditText inputSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		listaEmpresa = new ArrayList<Empresa>();
		listaOculta = new ArrayList<Empresa>();
		
		// Hard-coded records whose ids are not contiguous. The menu handlers work with list
		// positions, not these ids.
		Empresa e1 = new Empresa(1,"Empresa Ejemplo 1","Construcciones y obras","www.empresa1.example", "000000001", "Dirección ficticia 1", "Persona Ejemplo 1", "correo@empresa1.example");
		Empresa e3 = new Empresa(3, "Empresa Ejemplo 3","Servicios informáticos", "www.empresa3.example","000000003", "Dirección ficticia 3", "Persona Ejemplo 3", "correo@empresa3.example");
		Empresa e4 = new Empresa(4, "Empresa Ejemplo 4", "Prevención Legionelosis", "www.empresa4.example", "000000004", "Dirección ficticia 4", "Persona Ejemplo 4", "correo@empresa4.example");
		Empresa e6 = new Empresa(6, "Empresa Ejemplo 6", "Nuevas formas de exportación", "www.empresa6.example", "000000006", "Dirección ficticia 6", "Persona Ejemplo 6", "correo@empresa6b.example");
		Empresa e7 = new Empresa(7, "Empresa Ejemplo 7", "Informática y comunicaciones", "www.empresa7.example", "000000007", "Dirección ficticia 7", "Persona Ejemplo 7", "correo@empresa7.example");
		Empresa e8 = new Empresa(8, "Empresa Ejemplo 8", "Correduría de Seguros", "", "000000008", "Dirección ficticia 8", "Persona Ejemplo 8A / Persona Ejemplo 8B", "correo1@empresa8.example / correo2@empresa8.example");
		Empresa e10 = new Empresa(10, "Empresa Ejemplo 10", "Gestión Integral Internacional", "www.empresa10.example", "000000010", "Dirección ficticia 10", "Persona Ejemplo 10", "correo@empresa10.example");
		Empresa e11 = new Empresa(11, "Empresa Ejemplo 11", "Nutrición y deporte online (Wellnes)", "www.empresa11.example", "000000011", "Dirección ficticia 11", "Persona Ejemplo 11", "correo@empresa11.example");
		Empresa e12 = new Empresa(12, "Empresa Ejemplo 12", "Tecnología", "www.empresa12.example", "000000012", "Dirección ficticia 12", "Persona Ejemplo 12", "correo@empresa12.example");
		Empresa e13 = new Empresa(13, "Empresa Ejemplo 13", "Artes Gráficas y Publicidad", "empresa13.example", "000000013", "Dirección ficticia 13", "Persona Ejemplo 13", "usuario13@correo.example");
		Empresa e14 = new Empresa(14, "Empresa Ejemplo 14", "VENTA DE CALZADO PARA SER MÁS ALTO", "www.empresa14.example", "000000014", "Dirección ficticia 14", "Persona Ejemplo 14", "correo@empresa14.example");
		Empresa e15 = new Empresa(15, "Empresa Ejemplo 15", "OCIO Y TURISMO / TECNOLOGÍA", "www.empresa15.example", "000000015", "Dirección ficticia 15", "Persona Ejemplo 15A / Persona Ejemplo 15B", "correo@empresa15.example");
		Empresa e16 = new Empresa(16, "Empresa Ejemplo 16", "Marketing y Comunicación", "www.empresa16.example", "000000016", "Dirección ficticia 16", "Persona Ejemplo 16", "correo@empresa16.example");
		Empresa e17 = new Empresa(17, "Empresa Ejemplo 17", "", "www.empresa17.example", "000000017", "Dirección ficticia 17", "Persona Ejemplo 17", "correo@empresa17.example");
		Empresa e18 = new Empresa(18, "Empresa Ejemplo 18", "Asesoría-Consultoría", "www.empresa18.example", "000000018", "Dirección ficticia 18", "Persona Ejemplo 18", "correo@empresa18.example");
		Empresa e19 = new Empresa(19, "Empresa Ejemplo 19", "Intermediación", "www.empresa19.example", "000000019", "Dirección ficticia 19", "Persona Ejemplo 19", "usuario19@correo.example");
		Empresa e20 = new Empresa(20, "Empresa Ejemplo 20", "DERECHO AGROALIMENTARIO", "www.empresa20.example", "000000020", "Dirección ficticia 20", "Persona Ejemplo 20", "correo@empresa20.example");
		Empresa e21 = new Empresa(21, "Empresa Ejemplo 21", "Infografia y gráficos moción", "www.empresa21.example", "000000021", "Dirección ficticia 21", "Persona Ejemplo 21", "correo@empresa21.example");
		Empresa e22 = new Empresa(22, "Empresa Ejemplo 22", "CONSULTORÍA, ARQUITECTURA E INGENIERÍA", "www.empresa22.example", "000000022", "Dirección ficticia 22", "Persona Ejemplo 22", "correo@empresa22.example");
		Empresa e23 = new Empresa(23, "Empresa Ejemplo 23", "SERVICIOS/MANTENIMIENTO DE PISCINAS/ CONSTRUCCIÓN DE PISCINAS/ SOCORRISMO/ SANIDAD", "www.empresa23.example", "000000023", "", "Persona Ejemplo 23", "");
		Empresa e24 = new Empresa(24, "Empresa Ejemplo 24", "Automoción", "www.empresa24.example", "000000024", "Dirección ficticia 24", "Persona Ejemplo 24", "correo@empresa24.example");
		Empresa e25 = new Empresa(25, "Empresa Ejemplo 25", "PREVENCION, SALUD, INGENIERIA.", "www.empresa25.example", "000000025", "Dirección ficticia 25", "Persona Ejemplo 25", "correo@empresa25.example");
		Empresa e26 = new Empresa(26, "Empresa Ejemplo 26", "TICs", "www.empresa26.example", "000000026", "Dirección ficticia 26", "Persona Ejemplo 26", "correo@empresa26.example");
		Empresa e27 = new Empresa(27, "Empresa Ejemplo 27", "Actividad física y deporte", "www.empresa27.example", "000000027", "Dirección ficticia 27", "Persona Ejemplo 27", "correo@empresa27.example");
		Empresa e28 = new Empresa(28, "Empresa Ejemplo 28", "Catering", "www.empresa28.example", "000000028", "Dirección ficticia 28", "Persona Ejemplo 28", "correo@empresa28.example");
		Empresa e29 = new Empresa(29, "Empresa Ejemplo 29", "Tecnología", "empresa29.example", "000000029", "Dirección ficticia 29", "Persona Ejemplo 29", "correo@empresa29.example");
		Empresa e30 = new Empresa(30, "Empresa Ejemplo 30" , "Ocio y turismo", "www.empresa30.example", "000000030", "Dirección ficticia 30", "Persona Ejemplo 30", "correo@empresa30.example");
		Empresa e31 = new Empresa(31, "Empresa Ejemplo 31", "Castillos hinchables y animación infantil", "www.empresa31.example", "000000031", "Dirección ficticia 31", "Persona Ejemplo 31", "correo@empresa31.example");
		Empresa e32 = new Empresa(32, "Empresa Ejemplo 32", "Comercio de productos farmacéuticos y medicamentos", "www.empresa32.example", "000000032", "Dirección ficticia 32", "Persona Ejemplo 32", "correo@empresa32.example");
		Empresa e33 = new Empresa(33, "Empresa Ejemplo 33" , "Centro de negocios", "www.empresa33.example","000000033", "Dirección ficticia 33", "Persona Ejemplo 33", "correo@empresa33.example");
		Empresa e34 = new Empresa(34, "Empresa Ejemplo 34" , "Hotel", "www.empresa34.example", "000000034","Dirección ficticia 34", "Persona Ejemplo 34", "correo@empresa34b.example");
		Empresa e35 = new Empresa(35, "Empresa Ejemplo 35" , "Servicio Carsharing", "www.empresa35.example", "000000035","Dirección ficticia 35", "Persona Ejemplo 35", "correo@empresa35b.example");
		Empresa e37 = new Empresa(37, "Empresa Ejemplo 37" , "Inmobiliaria", "www.empresa37.example", "000000037","Dirección ficticia 37", "Persona Ejemplo 37", "correo2@empresa38.example");
		Empresa e38 = new Empresa(38, "Empresa Ejemplo 38", "Asesoría empresas", "www.empresa38.example", "000000038","Dirección ficticia 37", "Persona Ejemplo 38", "correo@empresa38.example");
		Empresa e39 = new Empresa(39, "Empresa Ejemplo 39", "Software Comercio", "www.empresa39.example", "000000039","Dirección ficticia 39", "Persona Ejemplo 39", "correo@empresa39.example");
		Empresa e40 = new Empresa(40, "Persona Ejemplo 40", "Jurídico (Procurador de los Tribunales)", "", "000000040","Dirección ficticia 40", "Persona Ejemplo 40", "correo@empresa40.example");
		Empresa e41 = new Empresa(41, "Empresa Ejemplo 41", "Inmobiliaria", "www.empresa41.example", "000000041","Dirección ficticia 41", "Persona Ejemplo 41", "correo@empresa41.example");
		Empresa e42 = new Empresa(42, "Empresa Ejemplo 42", "Formación", "www.empresa42.example", "000000042","Dirección ficticia 42", "Persona Ejemplo 42", "correo@empresa42.example");		
		
		// Both lists receive these same Empresa objects, so they share instances rather than
		// holding copies.
		listaEmpresa.add(e1);
		listaEmpresa.add(e3);
		listaEmpresa.add(e4);
		listaEmpresa.add(e6);
		listaEmpresa.add(e7);
		listaEmpresa.add(e8);
		listaEmpresa.add(e10);
		listaEmpresa.add(e11);
		listaEmpresa.add(e12);
		listaEmpresa.add(e13);
		listaEmpresa.add(e14);
		listaEmpresa.add(e15);
		listaEmpresa.add(e16);
		listaEmpresa.add(e17);
		listaEmpresa.add(e18);
		listaEmpresa.add(e19);
		listaEmpresa.add(e20);
		listaEmpresa.add(e21);
		listaEmpresa.add(e22);
		listaEmpresa.add(e23);
		listaEmpresa.add(e24);
		listaEmpresa.add(e25);
		listaEmpresa.add(e26);
		listaEmpresa.add(e27);
		listaEmpresa.add(e28);
		listaEmpresa.add(e29);
		listaEmpresa.add(e30);
		listaEmpresa.add(e31);
		listaEmpresa.add(e32);
		listaEmpresa.add(e33);
		listaEmpresa.add(e34);
		listaEmpresa.add(e35);
		listaEmpresa.add(e37);
		listaEmpresa.add(e38);
		listaEmpresa.add(e39);
		listaEmpresa.add(e40);
		listaEmpresa.add(e41);
		listaEmpresa.add(e42);
		
		// Uses Empresa's natural ordering, so the displayed order follows that comparison and not
		// the ids.
		Collections.sort(listaEmpresa);
		
		// listaOculta gets the same objects in the same order and is sorted the same way. Because
		// of this, an empty search rebuilds exactly the initial list.
		listaOculta.add(e1);
		listaOculta.add(e3);
		listaOculta.add(e4);
		listaOculta.add(e6);
		listaOculta.add(e7);
		listaOculta.add(e8);
		listaOculta.add(e10);
		listaOculta.add(e11);
		listaOculta.add(e12);
		listaOculta.add(e13);
		listaOculta.add(e14);
		listaOculta.add(e15);
		listaOculta.add(e16);
		listaOculta.add(e17);
		listaOculta.add(e18);
		listaOculta.add(e19);
		listaOculta.add(e20);
		listaOculta.add(e21);
		listaOculta.add(e22);
		listaOculta.add(e23);
		listaOculta.add(e24);
		listaOculta.add(e25);
		listaOculta.add(e26);
		listaOculta.add(e27);
		listaOculta.add(e28);
		listaOculta.add(e29);
		listaOculta.add(e30);
		listaOculta.add(e31);
		listaOculta.add(e32);
		listaOculta.add(e33);
		listaOculta.add(e34);
		listaOculta.add(e35);
		listaOculta.add(e37);
		listaOculta.add(e38);
		listaOculta.add(e39);
		listaOculta.add(e40);
		listaOculta.add(e41);
		listaOculta.add(e42);
		
		Collections.sort(listaOculta);

        lv = findViewById(R.id.listView1);
        
        // Registering the ListView makes a long press on a row call onCreateContextMenu with an
        // AdapterContextMenuInfo that carries the row position.
        registerForContextMenu(lv);
		inputSearch = findViewById(R.id.entrar); 
       
		// The adapter is built over listaEmpresa itself. Later searches swap in a new list and a
		// new adapter rather than changing this one.
		adapter = new AdaptadorSupervisiones(this, listaEmpresa);
		lv.setAdapter(adapter);
		
		inputSearch.addTextChangedListener(new TextWatcher() {
			// Sustituye las letras acentuadas por su equivalente sin acento
			public String quitaAcentos(String input) {
		        String original = "áàäéèëíìïóòöúùüñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ";
		        String ascii = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC";
		        String output = input;
		        for (int i=0; i<original.length(); i++) {
		            output = output.replace(original.charAt(i), ascii.charAt(i));
		        }
		        return output;
		    }

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				
				// Runs on every edit, including deletions, and always filters from the full list,
				// so deleting characters widens the results again.
				int textlength = cs.length();
				// A fresh list rather than a clear(), so the adapter still attached keeps its old
				// data until the new adapter is set below.
				listaEmpresa = new ArrayList<Empresa>();
				
				for(Empresa c : listaOculta) {
					// Shortcut: a query longer than both the name and the activity cannot be
					// contained in either, so that entry is skipped. An empty query has length 0
					// and passes. It then matches every entry, because every string contains the
					// empty string.
					if ((textlength <= c.getNombre().length() || textlength <= c.getActividad().length())) {
							// Compara nombre y actividad, en minúscula y sin acentos, con el texto buscado
							if (quitaAcentos(c.getNombre().toLowerCase()).contains(quitaAcentos(cs.toString().toLowerCase())) || (quitaAcentos(c.getActividad().toLowerCase()).contains(quitaAcentos(cs.toString().toLowerCase())))) {
								// For example, typing "Informa" matches "Servicios informáticos".
								// After lowering and removing accents, "servicios informaticos"
								// contains "informa".
								listaEmpresa.add(c);
							}
					}
				}
				// Setting a new adapter redraws the list from the filtered data. listaEmpresa now
				// matches what the ListView shows, which the menu handlers depend on.
				adapter = new AdaptadorSupervisiones(MainActivity.this, listaEmpresa);
				lv.setAdapter(adapter);
		 
			}
		 
			// Required by TextWatcher; filtering happens only in onTextChanged.
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		 
			}
		 
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	    MenuInflater inflater = getMenuInflater();
	    // The cast holds because the menu was registered on an AdapterView. info.position is the
	    // row in the list as currently shown, possibly filtered.
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	    
	    // The header shows the pressed company's name; the menu items come from the menu_auditoria
	    // resource.
	    menu.setHeaderTitle(listaEmpresa.get(info.position).getNombre());
	    inflater.inflate(R.menu.menu_auditoria, menu);
	}
	
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Stays true for the four handled items. Any other id goes to the superclass, and its
        // answer is returned.
        boolean result=true;
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Saved in the static field and passed to the handlers. It indexes listaEmpresa, so it
        // refers to the filtered list as it stood when the row was pressed.
        posicion = info.position;

        
        switch (item.getItemId()) {
            case R.id.MnOpcion1: muestraDetalles(posicion); break;
            // ACTION_CALL with a tel: URI places the call directly instead of opening the dialer.
            // The stored number is used as is, e.g. "tel:000000001".
            case R.id.MnOpcion2: Intent intent =new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+listaEmpresa.get(posicion).getTelefono())); 
            					 startActivity(intent);
            					 break;
            // Opens a send chooser whose recipient array holds the company's mail field as its
            // single element. The subject is fixed, and the CC and body are empty.
            case R.id.MnOpcion3: Intent itSend = new Intent(android.content.Intent.ACTION_SEND);
						         itSend.setType("plain/text");
						         itSend.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { listaEmpresa.get(posicion).getMail()});
						         itSend.putExtra(android.content.Intent.EXTRA_SUBJECT, "Mensaje enviado desde APP móvil");
						         itSend.putExtra(android.content.Intent.EXTRA_CC, "");
						         itSend.putExtra(android.content.Intent.EXTRA_TEXT,"");
						         startActivity(itSend);
            					 break;
            case R.id.MnOpcion4: String web = "http://" + listaEmpresa.get(posicion).getWeb() + "/";
						         Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(web));	               
			                     startActivity(i); 
				                 break;
            default:result = super.onContextItemSelected(item);
        }
        return result;
    }
    
    /**
     * Copies seven fields of the chosen company into a Bundle under fixed keys that
     * MostrarDetalles reads back. Renaming a key on only one side leaves that field empty on the
     * detail screen. The parameter hides the static field of the same name, and callers pass a row
     * index into listaEmpresa.
     */
    public void muestraDetalles(int posicion) {
    	String nombre = listaEmpresa.get(posicion).getNombre();
    	String actividad = listaEmpresa.get(posicion).getActividad();
    	String web = listaEmpresa.get(posicion).getWeb();
    	String telefono = listaEmpresa.get(posicion).getTelefono();
    	String direccion = listaEmpresa.get(posicion).getDireccion();
    	String contacto = listaEmpresa.get(posicion).getContacto();
    	String mail = listaEmpresa.get(posicion).getMail();
    	
		Bundle bundle = new Bundle();
		bundle.putString("nombre",nombre);
		bundle.putString("actividad",actividad);
		bundle.putString("web",web);
		bundle.putString("telefono",telefono);
		bundle.putString("direccion",direccion);
		bundle.putString("contacto",contacto);
		bundle.putString("mail",mail);
		
		// Starts the detail screen on top of this one. Its Volver button finishes it and returns
		// here.
		Intent intent=new Intent(this,MostrarDetalles.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
