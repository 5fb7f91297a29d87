/*
 * Checks the N38API item calls by the root tag of each returned document, using an API built over
 * a null request. Each item call must give its own root, a buildings query for uid "2" must give
 * "aviso", and the session item must give "error" only when the request carries a logon parameter.
 */
package n38c.exe;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Pruebas de las llamadas de N38API
 */
public class N38APITest
{
	private final N38API api = new N38API((HttpServletRequest) null);

	/**
	 * Reduces a result to its root element name, so the tests compare only which document came
	 * back and not its content.
	 */
	private static String raiz(Document xml)
	{
		return xml.getDocumentElement().getTagName();
	}

	@Test
	public void cadaItemLeeSuFichero()
	{
		N38Estructura estructura = new N38Estructura();
		estructura.setUidEntrada("1");
		assertEquals("funciones", raiz(api.n38ItemSeguridad("1")));
		assertEquals("obtenerAutorizacion", raiz(api.n38ItemObtenerAutorizacion("1")));
		assertEquals("obtenerPuestos", raiz(api.n38ItemObtenerPuestos("1")));
		assertEquals("obtenerPersonas", raiz(api.n38ItemObtenerPersonas("1")));
		assertEquals("organizacion", raiz(api.n38ItemOrganizacion(estructura)));
		assertEquals("edificios", raiz(api.n38ItemObtenerEdificios("1")));
	}

	@Test
	public void itemSinFicheroDaElAviso()
	{
		assertEquals("aviso", raiz(api.n38ItemObtenerEdificios("2")));
	}

	@Test
	public void sesionSegunLaPeticion()
	{
		assertEquals("sesion", raiz(api.n38ItemSesion()));
		HttpServletRequest conLogon = mock(HttpServletRequest.class);
		// An unstubbed Mockito mock returns null from getParameter, so only this stub makes logon
		// present; the plain mock below gives "sesion".
		when(conLogon.getParameter("logon")).thenReturn("");
		assertEquals("error", raiz(new N38API(conLogon).n38ItemSesion()));
		assertEquals("sesion", raiz(new N38API(mock(HttpServletRequest.class)).n38ItemSesion()));
	}
}
