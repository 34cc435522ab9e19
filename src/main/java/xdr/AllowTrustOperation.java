/*
 * Encodes and decodes an allow-trust operation in XDR order: the trustor account, then an asset
 * code, then the authorize flag as a 4-byte int. The nested AssetCode writes its asset type first
 * and uses it to choose between a 4-byte and a 12-byte code array. read follows the same order as
 * write, so the two must stay in step field by field.
 */
package xdr;

import java.io.IOException;

/**
 * Represent a AllowTrustOperation in the XDR protocol
 */
public class AllowTrustOperation {
    private AccountId trustor;

    private AssetCode asset;

    // written as 1 when true, 0 when false
    private Boolean authorize;

    public AssetCode getAsset() {
		return asset;
	}

	public Boolean getAuthorize() {
		return authorize;
	}

	public AccountId getTrustor() {
		return trustor;
	}

	public void setAsset(AssetCode asset) {
		this.asset = asset;
	}

	public void setAuthorize(Boolean authorize) {
		this.authorize = authorize;
	}

	public void setTrustor(AccountId trustor) {
		this.trustor = trustor;
	}

	/**
     * Write the AllowTrustOperation to the XDR binary stream
     * @param out
     * @param monkeys
     * @throws IOException
     */
    public static void write(XdrDataOutputStream out, AllowTrustOperation monkeys) throws IOException {
        // The order of fields here is the order on the wire and must match read. authorize must be
        // non-null, because unboxing a null Boolean throws NullPointerException.
        AccountId.write(out, monkeys.trustor);
        AssetCode.write(out, monkeys.asset);
        out.writeInt(monkeys.authorize ? 1 : 0);
    }

    /**
     * Read the AllowTrustOperation from the data stream
     * @param in
     * @return the parsed AllowTrustOperation
     * @throws IOException
     */
    public static AllowTrustOperation read(XdrDataInputStream in) throws IOException
    {
        AllowTrustOperation allowTrustOp = new AllowTrustOperation();
        allowTrustOp.trustor = AccountId.read(in);
        allowTrustOp.asset = AssetCode.read(in);

        // Only the value 1 decodes as true; any other int, 2 included, decodes as false.
        boolean authorize = in.readInt() == 1;
        allowTrustOp.authorize = authorize;

        return allowTrustOp;
    }

    /**
     * The asset type acts as the discriminator. read sets only the array that matches the type and
     * leaves the other null.
     */
    public static class AssetCode {

        byte[] code4; // length = 4
        byte[] code12; // length = 12
        AssetType type;

        public byte[] getCode12() {
			return code12;
		}

		public byte[] getCode4() {
			return code4;
		}

		public AssetType getType() {
			return type;
		}

		public void setCode12(byte[] code12) {
			this.code12 = code12;
		}

		public void setCode4(byte[] code4) {
			this.code4 = code4;
		}

		public void setType(AssetType type) {
			this.type = type;
		}

		public static void write(XdrDataOutputStream out, AssetCode assetCode) throws IOException {
            // The type is written before the code bytes so a reader knows which length to expect.
            // The array is written with its own length rather than a fixed 4 or 12, so it must
            // already hold exactly that many bytes to read back correctly. For any other type,
            // only the type int is written.
            out.writeInt(assetCode.getType().getValue());
            int length;

            switch(assetCode.getType()) {
                case ASSET_TYPE_CREDIT_ALPHANUM4:
                    length = assetCode.code4.length;
                    out.write(assetCode.getCode4(), 0, length);
                    break;
                case ASSET_TYPE_CREDIT_ALPHANUM12:
                    length = assetCode.code12.length;
                    out.write(assetCode.getCode12(), 0, length);
                    break;
            }
        }

        public static AssetCode read(XdrDataInputStream in) throws IOException
        {
            AssetCode assetCode = new AssetCode();
            // For types other than the two alphanumeric ones, nothing more is read and both code
            // arrays stay null.
            assetCode.setType(AssetType.read(in));

            switch(assetCode.getType()) {
                case ASSET_TYPE_CREDIT_ALPHANUM4:
                    assetCode.code4 = new byte[4];
                    // readFully fills all four bytes or throws EOFException.
                    in.readFully(assetCode.code4, 0, 4);
                    break;
                case ASSET_TYPE_CREDIT_ALPHANUM12:
                    assetCode.code12 = new byte[12];
                    in.readFully(assetCode.code12, 0, 12);
                    break;
            }

            return assetCode;
        }

    }
}
