/*
 * Encodes and decodes a path payment: the send asset and its maximum amount, the destination
 * account, the destination asset and amount, then a counted list of intermediate path assets.
 * write and read handle the fields in the same fixed order, which is the wire format, so
 * reordering either one breaks the other.
 */
package xdr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Expresses a Path Payment operation in the XDR protocol
 */
public class PathPaymentOperation  {
    //Asset to send
    private Asset sendAsset;

    // the maximum amount of sendAsset to send
    private Int64Value sendMax;
    
    // The destination account to send to
    private AccountId destination;

    // the asset the destination will receive
    private Asset destAsset;

    // the amount the destination will receive
    private Int64Value destAmount;

    /**
     * Intermediate assets are encoded as a 4-byte count followed by each asset in turn; an empty
     * array writes the count 0.
     */
    private Asset[] path;


    public Int64Value getDestAmount() {
		return destAmount;
	}

	public Asset getDestAsset() {
		return destAsset;
	}

	public AccountId getDestination() {
		return destination;
	}

	public Asset[] getPath() {
		return path;
	}

	public Asset getSendAsset() {
		return sendAsset;
	}

	public Int64Value getSendMax() {
		return sendMax;
	}

	public void setDestAmount(Int64Value destAmount) {
		this.destAmount = destAmount;
	}

	public void setDestAsset(Asset destAsset) {
		this.destAsset = destAsset;
	}

	public void setDestination(AccountId destination) {
		this.destination = destination;
	}

	public void setPath(Asset[] path) {
		this.path = path;
	}

	public void setSendAsset(Asset sendAsset) {
		this.sendAsset = sendAsset;
	}

	public void setSendMax(Int64Value sendMax) {
		this.sendMax = sendMax;
	}

	public static void write(XdrDataOutputStream out,
                             PathPaymentOperation pathPaymentOperation) throws IOException {

		Asset.write(out, pathPaymentOperation.sendAsset);
		Int64Value.write(out, pathPaymentOperation.sendMax);
		AccountId.write( out, pathPaymentOperation.destination );
		Asset.write(out, pathPaymentOperation.destAsset);
		Int64Value.write(out, pathPaymentOperation.destAmount);
		
		// path must be non-null, or getPath().length throws NullPointerException. For a path of
		// two assets, the stream gets the int 2 followed by both assets in array order.
		int length = pathPaymentOperation.getPath().length;
		out.writeInt(length);
		
		for (int i = 0; i < length; i++)
			Asset.write(out, pathPaymentOperation.path[i]);
	}

	public static PathPaymentOperation read(XdrDataInputStream in) throws IOException {
        PathPaymentOperation pathPaymentOperation = new PathPaymentOperation();
        pathPaymentOperation.sendAsset = Asset.read(in);
        pathPaymentOperation.sendMax = Int64Value.read(in);
        pathPaymentOperation.destination = AccountId.read(in);
        pathPaymentOperation.destAsset = Asset.read(in);
        pathPaymentOperation.destAmount = Int64Value.read(in);

        int pathLength = in.readInt();
        // A negative count is rejected here; without this check the loop would run zero times and
        // quietly return an empty path.
        if (pathLength < 0) {
        	throw new IOException("negative path length: " + pathLength);
        }
        // Assets are collected in a list rather than an array sized from pathLength, so a large
        // count from the stream allocates memory only as assets are actually read.
        List<Asset> path = new ArrayList<>();

        for (int i = 0 ; i < pathLength; i ++) {
        	path.add(Asset.read(in));
        }
        pathPaymentOperation.path = path.toArray(new Asset[0]);
        
        return pathPaymentOperation;
    }
}
