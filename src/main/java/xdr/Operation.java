/*
 * Encodes and decodes one operation: an optional source account followed by a typed body. The
 * optional account is written as a 4-byte presence flag, 1 or 0, followed by the account only when
 * it is present. OperationBody writes its OperationType value, then switches on that type to hand
 * the rest to the one matching operation class, and read mirrors the same switch. After a read,
 * only the field for the decoded type is filled and the others stay null. Adding an operation kind
 * means adding the same case to both read and write.
 */
package xdr;

import java.io.IOException;

/**
 * Represents an Operation
 */
public class Operation {
    // sourceAccount is the source account for this operation.
    private AccountId sourceAccount;

    // contains the body of the operation.
    private OperationBody body;

    public Operation()
    {
        super();
    }

    public OperationBody getBody() {
		return body;
	}

	public AccountId getSourceAccount() {
		return sourceAccount;
	}

	public void setBody(OperationBody body) {
		this.body = body;
	}

	public void setSourceAccount(AccountId sourceAccount) {
		this.sourceAccount = sourceAccount;
	}

	/**
     * Serialize the operation
     * @param out
     * @param operation
     * @throws IOException
     */
    public static void write(XdrDataOutputStream out, Operation operation) throws IOException {
    	// A null source account is encoded as flag 0 with nothing after it. write only emits 1 or
    	// 0, and read treats any non-zero flag as present, so a value written here always reads
    	// back the same way.
    	boolean present = operation.sourceAccount != null;
    	out.writeInt(present ? 1 : 0);
    	if( present ) {
    		AccountId.write( out, operation.sourceAccount );
    	}

    	// The body must be non-null, because OperationBody.write calls getType on it at once.
    	OperationBody.write(out, operation.body);
    }

    /**
     * Deserialize the Operation
     * @param in
     * @return parsed Operation
     * @throws IOException
     */
    public static Operation read(XdrDataInputStream in) throws IOException
    {
        Operation decodedOperation = new Operation();

        // Any non-zero flag counts as present, which accepts more values than write ever emits.
        boolean present = in.readInt() != 0;
        if( present) {
        	decodedOperation.sourceAccount = AccountId.read( in );
        }

        // The body always follows the optional account, whether or not the account was present.
        OperationBody body = OperationBody.read(in);
        decodedOperation.body = body;

        return decodedOperation;
    }

    /**
     * OperationBody sub structure
     * required to get Xdr discriminator & dispatch
     */
    public static class OperationBody {

    	/**
    	 * type selects which one of the operation fields below is meaningful; read leaves the rest
    	 * null.
    	 */
    	OperationType type;
    	private CreateAccountOperation createAccountOp;
        private PaymentOperation paymentOp;
        private PathPaymentOperation pathPaymentOp;
        private ManageOfferOperation manageOfferOp;
        private CreatePassiveOfferOperation createPassiveOfferOp;
        private SetOptionsOperation setOptionsOp;
        private ChangeTrustOperation changeTrustOp;
        private AllowTrustOperation allowTrustOp;
        /**
         * An account merge carries only the destination account, so it reuses AccountId instead of
         * a dedicated operation class.
         */
        private AccountId accountMergeOp;
        private ManageDataOperation manageDataOp;
        /**
         * Deserialize an OperationBody
         * @param in
         * @return parsed OperationBody
         * @throws IOException
         */
        public static OperationBody read(XdrDataInputStream in) throws IOException
        {
            OperationBody decodedOperationBody = new OperationBody();

            // The type must be read before the switch, since it decides which bytes follow.
            decodedOperationBody.setType( OperationType.read(in) );

            switch( decodedOperationBody.getType() ) {
            case CREATE_ACCOUNT:
            	decodedOperationBody.createAccountOp = CreateAccountOperation.read(in);
            	break;
            case PAYMENT:
            	decodedOperationBody.paymentOp = PaymentOperation.read(in);
            	break;
            case PATH_PAYMENT:
            	decodedOperationBody.pathPaymentOp = PathPaymentOperation.read(in);
            	break;
            case MANAGE_OFFER:
            	decodedOperationBody.manageOfferOp = ManageOfferOperation.read(in);
            	break;
            case CREATE_PASSIVE_OFFER:
            	decodedOperationBody.createPassiveOfferOp = CreatePassiveOfferOperation.read(in);
            	break;
            case SET_OPTIONS:
            	decodedOperationBody.setOptionsOp = SetOptionsOperation.read(in);
            	break;
            case CHANGE_TRUST:
            	decodedOperationBody.changeTrustOp = ChangeTrustOperation.read(in);
            	break;
            case ALLOW_TRUST:
            	decodedOperationBody.allowTrustOp = AllowTrustOperation.read(in);
            	break;
            case ACCOUNT_MERGE:
            	decodedOperationBody.accountMergeOp = AccountId.read(in);
            	break;
            case MANAGE_DATA:
                decodedOperationBody.manageDataOp = ManageDataOperation.read(in);
                break;
            // A type with no case here reads no body bytes and leaves every operation field null.
            // The next item in the stream is then expected to start right after the type value.
            default:
            	break;
            }

            return decodedOperationBody;
        }

        /**
         * Serialize an OperationBody
         * @param out
         * @param operationBody
         * @throws IOException
         */
        public static void write(XdrDataOutputStream out, OperationBody operationBody) throws IOException {
            // The type value is written first, and the switch then uses that same type to pick the
            // field to write. setType and the matching setter must therefore agree: with type
            // PAYMENT, only paymentOp is written, whatever the other fields hold.
            out.writeInt( operationBody.getType().getValue() );
            switch( operationBody.getType() ) {
            case CREATE_ACCOUNT:
            	CreateAccountOperation.write( out, operationBody.createAccountOp );
            	break;
            case PAYMENT:
            	PaymentOperation.write( out, operationBody.paymentOp );
            	break;
            case PATH_PAYMENT:
            	PathPaymentOperation.write( out, operationBody.pathPaymentOp );
            	break;
            case MANAGE_OFFER:
            	ManageOfferOperation.write( out, operationBody.manageOfferOp );
            	break;
            case CREATE_PASSIVE_OFFER:
                CreatePassiveOfferOperation.write( out, operationBody.createPassiveOfferOp );
        		break;
            case SET_OPTIONS:
            	SetOptionsOperation.write( out, operationBody.setOptionsOp );
            	break;
            case CHANGE_TRUST:
            	ChangeTrustOperation.write( out, operationBody.changeTrustOp );
            	break;
            case ALLOW_TRUST:
            	AllowTrustOperation.write( out, operationBody.allowTrustOp );
            	break;
            case ACCOUNT_MERGE:
            	AccountId.write( out, operationBody.accountMergeOp );
            	break;
            case MANAGE_DATA:
                ManageDataOperation.write( out, operationBody.manageDataOp );
                break;
            // A type with no case here writes only its type value, which matches read, since read
            // then consumes no body.
            default:
            	break;
            }

        }

        public AllowTrustOperation getAllowTrustOp() {
			return allowTrustOp;
		}

		public ChangeTrustOperation getChangeTrustOp() {
			return changeTrustOp;
		}

		public CreateAccountOperation getCreateAccountOp() {
			return createAccountOp;
		}

		public CreatePassiveOfferOperation getCreatePassiveOfferOp() {
			return createPassiveOfferOp;
		}

		public AccountId getAccountMergeOp() {
			return accountMergeOp;
		}

		public OperationType getType() {
			return type;
		}

		public ManageDataOperation getManageDataOp() {
			return manageDataOp;
		}

		public ManageOfferOperation getManageOfferOp() {
			return manageOfferOp;
		}

		public PathPaymentOperation getPathPaymentOp() {
			return pathPaymentOp;
		}

		public PaymentOperation getPaymentOp() {
			return paymentOp;
		}

		public SetOptionsOperation getSetOptionsOp() {
			return setOptionsOp;
		}

		/**
		 * The setters do not change type, so callers must set the type and the matching operation
		 * together.
		 */
		public void setAllowTrustOp(AllowTrustOperation allowTrustOp) {
			this.allowTrustOp = allowTrustOp;
		}

		public void setChangeTrustOp(ChangeTrustOperation changeTrustOp) {
			this.changeTrustOp = changeTrustOp;
		}

		public void setCreateAccountOp(CreateAccountOperation createAccountOp) {
			this.createAccountOp = createAccountOp;
		}

		public void setCreatePassiveOfferOp(
				CreatePassiveOfferOperation createPassiveOfferOp) {
			this.createPassiveOfferOp = createPassiveOfferOp;
		}

		public void setAccountMergeOp(AccountId accountMergeOp) {
			this.accountMergeOp = accountMergeOp;
		}

		public void setType(OperationType type) {
			this.type = type;
		}

		public void setManageDataOp(ManageDataOperation manageDataOp) {
			this.manageDataOp = manageDataOp;
		}

		public void setManageOfferOp(ManageOfferOperation manageOfferOp) {
			this.manageOfferOp = manageOfferOp;
		}

		public void setPathPaymentOp(PathPaymentOperation pathPaymentOp) {
			this.pathPaymentOp = pathPaymentOp;
		}

		public void setPaymentOp(PaymentOperation paymentOp) {
			this.paymentOp = paymentOp;
		}

		public void setSetOptionsOp(SetOptionsOperation setOptionsOp) {
			this.setOptionsOp = setOptionsOp;
		}


    }
}
