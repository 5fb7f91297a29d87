package n38n.exe;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Filtro de validacion Client-Server.
 * Filtro para comprobar que existe el XML de sesion XLNets
 */
public class N38FiltroValidacionCS implements Filter
{
	private FilterConfig filterConfig = null;

/**
 * Filtrar.
 * Filtra cada una de las peticiones, comprobando que tienen un XLNets realcionado con el usuario.
 *
 * @param servletRequest peticion al servlet
 * @param response respuesta del servlet
 * @param filterChain lista de filtros aplicables a la petición
 */
public void doFilter(ServletRequest servletRequest, ServletResponse response, FilterChain filterChain)
throws ServletException, IOException
{
	boolean cadenaLlamada = false;
	try
	{
//		Verificamos que existe el XLNets antes de continuar con la peticion
		final String nombreAplic = "q32b";
		// Must match N38SesionesUsuarios.getRutaXmlSesionUsuario: "q32b" gives
		// "q32b/n38sesionQ32B.xml".
		String nombreXLNets = nombreAplic.toLowerCase()+"/n38sesion"+nombreAplic.toUpperCase()+".xml";
		InputStream fichero = Thread.currentThread().getContextClassLoader().getResourceAsStream(nombreXLNets);
		// Only presence on the classpath is checked. The content is not parsed here, and the stream is closed.
		if(fichero != null)
		{
			fichero.close();
			cadenaLlamada = true;
			filterChain.doFilter(servletRequest, response);
		}
		else // No se pudo leer el XLNETS activo
		{
			// The chain is not called, so the request ends with this message as its response.
			StringBuffer respuesta = new StringBuffer();
			respuesta.append("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+"\r\n");
			respuesta.append("getRutaXmlSesionUsuario(): NO EXISTE SESION XLNETS: "+ nombreXLNets + "\r\n");
			respuesta.append("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+"\r\n");
			response.setContentType("text/html"); // Indica claramente al navegador que es una salida tipo HTML
			PrintWriter out = response.getWriter();
			out.write(new String(respuesta)); //Escribe la respuesta
			out.close(); //Cierra el flujo de datos
		}
	}
	catch(NullPointerException noControlado)
	{
		// A NullPointerException from the check lets the request continue down the chain without it;
		// one from the chain itself is rethrown, so the request is not handled twice.
		if(cadenaLlamada)
			throw noControlado;
		filterChain.doFilter(servletRequest, response);
	}
	catch (Exception e)
	{
		// Any other exception, including an IOException or ServletException from later filters, is
		// logged and rethrown wrapped in a RuntimeException.
		System.out.println("*************************************************");
		System.out.println("ERROR EN EL FILTRO N38FiltroValidacionCS"+e);
		System.out.println("*************************************************");
		throw new RuntimeException(e);
	}
}

/**
 * Init del filtro.
 *
 * @param fc fc
 */
public void init(FilterConfig fc)
{
	this.filterConfig = fc;
}

/**
 * Destruccion de la clase.
 */
public void destroy()
{
	this.filterConfig = null;
}

/**
 * Getter del atributo filterConfig
 *
 * @return FilterConfig
 */
public FilterConfig getFilterConfig()
{
	return this.filterConfig;
}

/**
 * Setter del atributo filterConfig
 *
 * @param fc fc
 */
public void setFilterConfig(FilterConfig fc)
{
	this.filterConfig = fc;
}
}
