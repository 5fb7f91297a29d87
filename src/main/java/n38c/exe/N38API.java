package n38c.exe;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * API para conexiones con XLNets
 */

public class N38API
{
	private HttpServletRequest request = null;
	private String rutaXmlSesionUsuario = null;
/**
 * Constructor
 *
 * @param req Request
 */
public N38API(HttpServletRequest req)
{
	this.request = req;
}

/**
 * Constructor
 */
public N38API(Document xml)
{
}

/**
 * n38ItemSeguridad
 *
 * @param idu  String Identificador del usuario
 * @return Document XML documento XML
 */
public Document n38ItemSeguridad(String idu)
{
	// The identifier is appended unchanged, so "X" reads n38c/exe/funcionesX.xml from the
	// classpath.
	return getFichero("n38c/exe/funciones"+idu+".xml");
}

/**
 * n38Item
 *
 * @param idu String Identificador del usuario
 * @return Document XML documento XML
 */
public Document n38ItemObtenerAutorizacion(String idu)
{
	return getFichero("n38c/exe/obtenerAutorizacion"+idu+".xml");
}

/**
 * n38Item
 *
 * @param idu String Identificador del usuario
 * @return Document XML documento XML
 */
public Document n38ItemObtenerPuestos(String idu)
{
	final String nombreAplic = "q32b";
	String rutaXml = nombreAplic.toLowerCase()+"/n38sesion"+nombreAplic.toUpperCase()+".xml";
	return getFichero("n38c/exe/obtenerPuestos"+idu+".xml");
}

/**
 * n38Item
 *
 * @param idu String Identificador del usuario
 * @return Document XML documento XML
 */
public Document n38ItemObtenerPersonas(String idu)
{
	return getFichero("n38c/exe/obtenerPersonas"+idu+".xml");
}

/**
 * n38ItemOrganizacion
 *
 * @param n38Estructura
 * @return Document XML documento XML
 */
public Document n38ItemOrganizacion(N38Estructura n38Estructura)
{
	// n38Estructura must not be null, because this call sits outside the catch in getFichero.
	return getFichero("n38c/exe/organizacion"+n38Estructura.getUidEntrada()+".xml");
}

/**
 * n38ItemObtenerEdificios
 *
 * @param idu String
 * @return Document XML documento XML
 */
public Document n38ItemObtenerEdificios(String idu)
{
	return getFichero("n38c/exe/edificios"+idu+".xml");
}

/**
 * n38ItemSesion
 *
 * @return Document XML documento XML
 */
public Document n38ItemSesion()
{
	// Without a request, as in tests, the session XML is always returned. With one, any "logon"
	// parameter, even an empty one, gives error.xml instead.
	if(this.request == null)  // llamadas desde test.
		return getFichero(getRutaXMLSesion()); //return del xml que se leera.
	else
		if(this.request.getParameter("logon") != null)	// Usuario no logado
			return getFichero("n38c/exe/error.xml"); //return del xml que se leera
		else
			return getFichero(getRutaXMLSesion()); //return del xml que se leera.
}


/**
 * Recupera un fichero xml y lo añade a un org.w3c.dom.Document
 *
 * @param nombre String Nombre del fichero
 * @return Document Documento xml
 */
private Document getFichero(String nombre)
{
	// Never throws. Returns the parsed classpath resource, else warning.xml, else null if that
	// also fails.
	Document document = null;
	// A missing resource gives a null stream, which parse rejects, so it falls into the catch
	// below like a parse error.
	try
	{	
		//Creamos un instancia de parser DOMBuilder
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		//Creamos el parser
		DocumentBuilder builder = factory.newDocumentBuilder();
		
		//El parser interpreta el XML			
		// por todos los nodos del árbol
		document = builder.parse(Thread.currentThread().getContextClassLoader().
			getResourceAsStream(nombre));
	}
	catch (Exception e)
	{//En falta de fichero se envía un aviso del porque no hay un dato correcto
		String nombreFicheroAviso = "n38c/exe/warning.xml";
		try
		{
			//Creamos un instancia de parser DOMBuilder
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			//Creamos el parser
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			document = builder.parse(Thread.currentThread().getContextClassLoader().
				getResourceAsStream(nombreFicheroAviso));
			
		}
		catch (Exception errExit)
		{
		}
	}

	return document;
}

private String getRutaXMLSesion()
{
	// Cached per instance on first use. The path comes from the static getter, e.g.
	// "q32b/n38sesionQ32B.xml".
	if(this.rutaXmlSesionUsuario == null)
		this.rutaXmlSesionUsuario = N38SesionesUsuarios.getRutaXmlSesionUsuario();
	return this.rutaXmlSesionUsuario;
}
}
