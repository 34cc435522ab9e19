/*
 * Decodes a transaction in this order: source account, fee, sequence number, time bounds, an
 * optional fee source account, a second time bounds, memo, preconditions, a counted list of
 * operations and an extension value. Only reading is provided, and only the source account and fee
 * have getters.
 */
package xdr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Transaction
 */
public class Transaction2 {
    private AccountId sourceAccount;
    private Int64Value fee;
    private SequenceNumber seqNum;
    private TimeBounds timeBounds;
    
    /**
     * In the stream this field is preceded by a 4-byte presence flag, and it stays null when that
     * flag is 0.
     */
    private AccountId feeSourceAccount;
    private TimeBounds extraTimeBounds;
    private Memo memo;
    private Preconditions preconditions;
    // operations
    private TransactionOperation []operations;
    //ignored extension point
    private Ext ext;

    public AccountId getSourceAccount() {
		return sourceAccount;
	}

	public Int64Value getFee() {
		return fee;
	}

	/**
     * Deserialize transaction
     * @param in
     * @return parsed Transaction
     * @throws IOException
     */
    public static Transaction2 read(XdrDataInputStream in) throws IOException
    {
        Transaction2 decodedTransaction2 = new Transaction2();
        decodedTransaction2.sourceAccount = AccountId.read(in);
        decodedTransaction2.fee = Int64Value.read(in);
        decodedTransaction2.seqNum = SequenceNumber.read(in);
        decodedTransaction2.timeBounds = TimeBounds.read(in);
        
        // Any non-zero flag means the fee source account follows.
        boolean feeSourceAccExist = in.readInt() != 0;
        if(feeSourceAccExist) {
        	decodedTransaction2.feeSourceAccount= AccountId.read(in);
        }
        decodedTransaction2.extraTimeBounds = TimeBounds.read(in);
        decodedTransaction2.memo = Memo.read(in);
        decodedTransaction2.preconditions = Preconditions.read(in);

        /* Deserialize the operations */
        int length = in.readInt();
        // Negative counts are rejected. Operations are read into a list, so memory grows only with
        // the operations actually decoded.
        if (length < 0) {
            throw new IOException("negative operation count: " + length);
        }
        List<TransactionOperation> operations = new ArrayList<>();
        for(int i=0; i < length; i++)
            operations.add(TransactionOperation.read(in));
        decodedTransaction2.operations = operations.toArray(new TransactionOperation[0]);

        decodedTransaction2.ext = Ext.read(in);

        return decodedTransaction2;
    }

    /**
     * Transaction Extension Point
     */
    public static class Ext {
        /**
         * Holds the raw discriminator read from the stream.
         */
        Integer value;

        /**
         * Read the extension value from XDR
         * @param in
         * @return parsed Ext
         * @throws IOException
         */
        public static Ext read(XdrDataInputStream in) throws IOException
        {
            Ext decodedExt = new Ext();

            int value = in.readInt();
            decodedExt.setValue(value);

            // Case 0 carries no extra data. Every other value is accepted too, and no further
            // bytes are read for it.
            switch(value) {
                case 0: break;
            }

            return decodedExt;
        }

		public Integer getValue() {
			return value;
		}

		public void setValue(Integer value) {
			this.value = value;
		}
    }
}
