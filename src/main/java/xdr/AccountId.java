package xdr;

import java.io.IOException;

/**
 * Reads and writes an AccountId struct to the Data Streams using the PublicKey class
 */
public class AccountId {
    private PublicKey publicKey;

    public PublicKey getPublicKey() {
		return publicKey;
	}

    
	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}


	/**
     * Write this AccountId to the XDR Data stream
     * @param xdrOutputStream
     * @param destination
     * @throws IOException
     */
    public static void write(XdrDataOutputStream xdrOutputStream, AccountId destination) throws IOException
    {
        // On the wire an AccountId is just its PublicKey, with no tag or length. destination must
        // be non-null.
        PublicKey.write( xdrOutputStream, destination.getPublicKey() );
    }

    /**
     * Read an AccountId from the data stream
     * 
     * @param xdrDataInputStream
     * @return the parsed AccountId
     * @throws IOException
     */
    public static AccountId read(XdrDataInputStream xdrDataInputStream) throws IOException
    {
        AccountId accountId = new AccountId();

        // Reads exactly what write emits, so the two stay symmetric.
        PublicKey pk = PublicKey.read(xdrDataInputStream);
        accountId.setPublicKey(pk);

        return accountId;
    }

}
