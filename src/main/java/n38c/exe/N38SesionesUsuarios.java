package n38c.exe;

import n38a.exe.N38APISesion;

/**
 * Clase que contiene los datos que tendrá disponible son los datos relacionados
 * con cada uno de los usuarios logados
 */
public class N38SesionesUsuarios extends N38APISesion
{
	private static String rutaXmlSesionUsuario = "n38c/exe/sesion.xml";
	
	/**
	 * Recupera la ruta del XML de la sesion activa
	 * @return: La ruta del XML de la sesion activa
	 */
	public static String getRutaXmlSesionUsuario()
	{
		final String nombreAplic = "q32b";
		System.out.println("*************************************************");
		System.out.println("getRutaXmlSesionUsuario():XML del usuario conectado: "+nombreAplic.toLowerCase()+"/n38sesion"+nombreAplic.toUpperCase()+".xml");
		System.out.println("*************************************************");
		// Built from the application name, not from the stored field: "q32b" gives
		// "q32b/n38sesionQ32B.xml". The filter builds the same path, so both must change together.
		return nombreAplic.toLowerCase()+"/n38sesion"+nombreAplic.toUpperCase()+".xml";
	}

	public static void setRutaXmlSesionUsuario(String rutaLocal)	// Setea la ruta del nombre del XLNets del usuario logado
	{
		// A null path is ignored and the previous value is kept.
		if(rutaLocal == null)
			return;
		else
		{
			rutaXmlSesionUsuario = rutaLocal;
			System.out.println("*************************************************");
			System.out.println("setRutaXmlSesionUsuario():XML del usuario conectado:"+rutaXmlSesionUsuario);
			System.out.println("*************************************************");
		}
	}

	
}
