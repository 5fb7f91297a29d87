package n38n.exe;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.Test;

/**
 * Pruebas del filtro de validacion
 */
public class N38FiltroValidacionCSTest
{
	private final N38FiltroValidacionCS filtro = new N38FiltroValidacionCS();
	private final ServletRequest peticion = mock(ServletRequest.class);
	private final ServletResponse respuesta = mock(ServletResponse.class);
	private final FilterChain cadena = mock(FilterChain.class);

	@Test
	public void conSesionSigueLaCadena() throws Exception
	{
		filtro.doFilter(peticion, respuesta, cadena);
		verify(cadena).doFilter(peticion, respuesta);
	}

	@Test
	public void sinSesionRespondeElMensaje() throws Exception
	{
		StringWriter texto = new StringWriter();
		when(respuesta.getWriter()).thenReturn(new PrintWriter(texto));
		Thread hilo = Thread.currentThread();
		ClassLoader original = hilo.getContextClassLoader();
		hilo.setContextClassLoader(new ClassLoader(null) {});
		try
		{
			filtro.doFilter(peticion, respuesta, cadena);
		}
		finally
		{
			hilo.setContextClassLoader(original);
		}
		verify(cadena, never()).doFilter(any(), any());
		verify(respuesta).setContentType("text/html");
		assertTrue(texto.toString().contains("NO EXISTE SESION XLNETS: q32b/n38sesionQ32B.xml"));
	}

	@Test(expected = RuntimeException.class)
	public void errorDeLaCadenaSeRelanza() throws Exception
	{
		doThrow(new ServletException()).when(cadena).doFilter(peticion, respuesta);
		filtro.doFilter(peticion, respuesta, cadena);
	}
}
