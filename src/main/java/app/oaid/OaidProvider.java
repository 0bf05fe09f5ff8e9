/*
 * Reports whether OAID retrieval is supported and accepts a result listener.
 */
package app.oaid;

public interface OaidProvider {

  boolean isSupported();

  void setListener(OaidListener l);
}
