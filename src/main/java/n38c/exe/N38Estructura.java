package n38c.exe;

/**
 * Estructura que identifica la entrada de la organizacion a consultar
 */
public class N38Estructura
{
	private String uidEntrada = null;

/**
 * Getter del atributo uidEntrada
 *
 * @return String Identificador de la entrada
 */
public String getUidEntrada()
{
	return this.uidEntrada;
}

/**
 * Setter del atributo uidEntrada
 *
 * @param uid String Identificador de la entrada
 */
public void setUidEntrada(String uid)
{
	this.uidEntrada = uid;
}
}
