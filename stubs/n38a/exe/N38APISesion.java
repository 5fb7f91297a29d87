package n38a.exe;

/**
 * Sustituto (stand-in) de la API de sesion del cliente del sistema de seguridad, que no se
 * distribuye con esta libreria. Solo hace de superclase de N38SesionesUsuarios: no se llama
 * a ningun miembro suyo.
 */
public class N38APISesion
{
}
