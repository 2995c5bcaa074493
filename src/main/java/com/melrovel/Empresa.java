/*
 * Holds one company's contact fields. They are set once in the constructor and then only read
 * through getters, since no setters exist. compareTo orders companies by name with
 * String.compareTo, which compares UTF-16 code units and is case-sensitive. It throws
 * NullPointerException when either name is null.
 */
package com.melrovel;

/**
 * One company of the list. Its natural ordering is by name, which is the order MainActivity shows.
 */
public class Empresa implements Comparable<Empresa> {

	private int id;
	private String nombre;
	private String actividad;
	private String web;
	private String telefono;
	private String direccion;
	private String contacto;
	private String mail;

	public Empresa(int id, String nombre, String actividad, String web, String telefono, String direccion, String contacto, String mail) {
		this.id = id;
		this.nombre = nombre;
		this.actividad = actividad;
		this.web = web;
		this.telefono = telefono;
		this.direccion = direccion;
		this.contacto = contacto;
		this.mail = mail;
	}

	public String getNombre() {
		return nombre;
	}

	public String getActividad() {
		return actividad;
	}

	public String getWeb() {
		return web;
	}

	public String getTelefono() {
		return telefono;
	}

	public String getDireccion() {
		return direccion;
	}

	public String getContacto() {
		return contacto;
	}

	public String getMail() {
		return mail;
	}

	@Override
	public int compareTo(Empresa otra) {
		// Names compare character by character, not as numbers. So "Empresa Ejemplo 10" sorts
		// before "Empresa Ejemplo 2" because '1' is below '2', and it lands right after "Empresa
		// Ejemplo 1".
		return nombre.compareTo(otra.nombre);
	}

}
