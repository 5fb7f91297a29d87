/*
 * Tests N38FiltroValidacionCS by running doFilter with a mocked request, response and chain while
 * the thread's context class loader serves only the session XML resource. When the resource is
 * found, the chain must run and the stream must be closed. When it is missing, the chain must not
 * run and an HTML message naming the resource must be written. Exceptions from the chain must
 * surface: checked ones wrapped in a RuntimeException, unchecked ones as the same object.
 */
package n38n.exe;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.InputStream;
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

	/**
	 * Filtra la peticion con el fichero dado como XML de sesion del classpath (null si falta).
	 */
	private void filtrar(final InputStream fichero) throws Exception
	{
		Thread hilo = Thread.currentThread();
		ClassLoader original = hilo.getContextClassLoader();
		// With a null parent there is no delegation, so any other resource name yields null and
		// the given stream, or null, is all the filter can find.
		hilo.setContextClassLoader(new ClassLoader(null)
		{
			public InputStream getResourceAsStream(String nombre)
			{
				return nombre.equals("q32b/n38sesionQ32B.xml") ? fichero : null;
			}
		});
		try
		{
			filtro.doFilter(peticion, respuesta, cadena);
		}
		finally
		{
			// Restored in finally so that a failing filter call does not leave the substitute
			// loader on the test thread.
			hilo.setContextClassLoader(original);
		}
	}

	@Test
	public void conSesionSigueLaCadenaYCierraElFichero() throws Exception
	{
		InputStream fichero = mock(InputStream.class);
		filtrar(fichero);
		verify(cadena).doFilter(peticion, respuesta);
		verify(fichero).close();
	}

	@Test
	public void sinSesionRespondeElMensaje() throws Exception
	{
		StringWriter texto = new StringWriter();
		when(respuesta.getWriter()).thenReturn(new PrintWriter(texto));
		filtrar(null);
		verify(cadena, never()).doFilter(any(), any());
		verify(respuesta).setContentType("text/html");
		assertTrue(texto.toString().contains("NO EXISTE SESION XLNETS: q32b/n38sesionQ32B.xml"));
	}

	@Test
	public void errorDeLaCadenaSeRelanzaSinRepetirla() throws Exception
	{
		doThrow(new ServletException()).when(cadena).doFilter(peticion, respuesta);
		RuntimeException envuelta = assertThrows(RuntimeException.class, () -> filtro.doFilter(peticion, respuesta, cadena));
		assertTrue(envuelta.getCause() instanceof ServletException);
		NullPointerException nulo = new NullPointerException();
		doThrow(nulo).when(cadena).doFilter(peticion, respuesta);
		assertSame(nulo, assertThrows(NullPointerException.class, () -> filtro.doFilter(peticion, respuesta, cadena)));
		// Two calls across both cases show that the filter invokes the chain once per request even
		// when it throws, and never retries it.
		verify(cadena, times(2)).doFilter(peticion, respuesta);
	}
}
