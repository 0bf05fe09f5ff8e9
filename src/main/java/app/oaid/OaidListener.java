/*
 * Callback receiving either a retrieved OAID string or an error.
 */
package app.oaid;

public interface OaidListener {

  void onOAIDGetComplete(String oaid);

  void onOAIDGetError(Exception error);
}
