package ejemplo;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import n38c.exe.N38API;
import n38c.exe.N38Estructura;

import org.w3c.dom.Document;

/**
 * Servlet de ejemplo: escribe como text/xml el documento de la llamada de N38API
 * que elige el parametro item, para el usuario del parametro idu.
 */
public class N38ServletEjemplo extends HttpServlet
{
/**
 * Atiende la peticion GET.
 *
 * @param request peticion al servlet
 * @param response respuesta del servlet
 */
protected void doGet(HttpServletRequest request, HttpServletResponse response)
throws ServletException, IOException
{
	N38API api = new N38API(request);
	String item = request.getParameter("item");
	String idu = request.getParameter("idu");
	Document xml;
	if(item == null)
		xml = api.n38ItemSesion();
	else if(item.equals("seguridad"))
		xml = api.n38ItemSeguridad(idu);
	else if(item.equals("autorizacion"))
		xml = api.n38ItemObtenerAutorizacion(idu);
	else if(item.equals("puestos"))
		xml = api.n38ItemObtenerPuestos(idu);
	else if(item.equals("personas"))
		xml = api.n38ItemObtenerPersonas(idu);
	else if(item.equals("edificios"))
		xml = api.n38ItemObtenerEdificios(idu);
	else if(item.equals("organizacion"))
	{
		N38Estructura estructura = new N38Estructura();
		estructura.setUidEntrada(idu);
		xml = api.n38ItemOrganizacion(estructura);
	}
	else
	{
		response.sendError(HttpServletResponse.SC_NOT_FOUND, "item desconocido: " + item);
		return;
	}
	response.setContentType("text/xml");
	try
	{
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(xml), new StreamResult(response.getOutputStream()));
	}
	catch (Exception e)
	{
		throw new ServletException(e);
	}
}
}
