/*
 * Mutable transaction record holding a reference string and a status; the nested enum maps
 * statuses to and from lowercase strings.
 */
package app.model2;

public class Transaction2 {

    private String reference;
    private TransactionStatus status;

    /**
     * Null until setStatus is called.
     */
    public TransactionStatus getStatus() {
        return this.status;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public enum TransactionStatus {

        PENDING("pending"),
        COMPLETED("completed"),
        FAILED("failed");

        private String value;

        TransactionStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the lowercase value, so string concatenation shows pending rather than PENDING.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Linear, case-sensitive match against each constant's value: completed gives COMPLETED,
         * while COMPLETED, unknown strings or null give null.
         */
        public static TransactionStatus fromValue(String value) {
            for(TransactionStatus status : TransactionStatus.values()) {
                if(String.valueOf(status.value).equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }
}
