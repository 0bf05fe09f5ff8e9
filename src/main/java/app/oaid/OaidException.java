/*
 * Unchecked exception that wraps either a cause or a message.
 */
package app.oaid;

public final class OaidException extends RuntimeException {

  public OaidException(Throwable caus) {
    super(caus);
  }

  public OaidException(String msg) {
    super(msg);
  }
}
