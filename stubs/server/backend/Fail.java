// Stands in for the app's backend (the real server can't be had): a refusal, answered as the
// envelope {"code": code, "message": message, "data": null}.
package backend;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }
}
