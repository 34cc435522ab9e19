/*
 * Wraps one Payload decoded from an XDR stream: read creates a new instance and fills it with
 * Payload.read, and getWrapped returns that payload.
 */
package xdr;

import java.io.IOException;

public class ValueWrapper {
    private Payload wrapped;

    public Payload getWrapped() {
        return wrapped;
    }

    public ValueWrapper()
    {
        super();
    }

    public static ValueWrapper read(XdrDataInputStream in) throws IOException
    {
        ValueWrapper decoded = new ValueWrapper();
        decoded.wrapped = Payload.read(in);
        return decoded;
    }
}
