package errors;

/** A failed call, with its error code. */
public class MlKitException extends Exception {

  public final int errorCode;

  public MlKitException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }
}
